/*
 * Renders the administrator settings page. It reads localized strings from the session's
 * GlobalStrings and stores the servlet context path as the request attribute baseServerURI. It
 * then writes a header band, a content cell and a closing band, each reaching the header image
 * through that path. The content cell and the footer come from two tag handlers, each run by its
 * own helper method. If either helper reports that its tag asked to skip the rest of the page, the
 * service method returns at once and writes nothing after that point.
 */
package products.hp_LaserJet_PhxFW;

import com.hp.webapp.tablerock.AdminPrefContentTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.ToolBoxJSPFooterTag;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class AdminPreferences extends HttpJspBase {


  public AdminPreferences( ) {
  }

  /**
   * Static, so one flag covers every request; after the first request runs _jspx_init, later
   * requests skip the lock.
   */
  private static boolean _jspx_inited = false;

  public final void _jspx_init() throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      // Checked again inside the lock so that two simultaneous first requests do not both run
      // _jspx_init.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;ISO-8859-1");
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");

	// init the string factory
	StringFactory resstr = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
	// Precondition: the session must hold GlobalStrings; otherwise getString throws
	// NullPointerException, and the catch block hands it to handlePageException.
	String hp_company 		= resstr.getString("res_hp_company");
	String hp_toolbox_app_title 	= resstr.getString("res_toolbox_title");
	String hp_header_title 		= resstr.getString("res_Admin_Settings_title");

 	// ------ START TEMPLATE JSP ---------------------------------------
   	// Get other common JSP vars
   	String baseServerURI = request.getContextPath();
   	// place a request attribute called baseServerURI with the value of the servlet context path.
   	request.setAttribute( "baseServerURI", baseServerURI);
	// END JSP TEMPLATE ----------------------------------------------------------

    out.write("\r\n\r\n<!-- Admin Prefs JSP -->\r\n\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n  <tr>\r\n    <td height=\"40\" valign=\"top\" align=\"left\" background=\"");
    out.print( baseServerURI );
    out.write("/images/Blue_line_header.gif\">\r\n      <font class=\"hf\">\r\n        ");
    out.print( hp_header_title );
    out.write("\r\n      </font>\r\n    </td>\r\n    <td background=\"");
    out.print( baseServerURI );
    out.write("/images/Blue_line_header.gif\">&nbsp;</td>\r\n  </tr>\r\n</table>\r\n<table  width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n  <tr>\r\n    <td><font class=\"if\">&nbsp;</font></td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n  <tr>\r\n    <td>\r\n        ");
    // The tag's output is placed inside this table cell; a true result means the tag ended with
    // SKIP_PAGE, so the closing band and the footer are never written.
    if (_jspx_meth_adm_AdminPrefContentTag_0(pageContext))
      return;
    out.write("\r\n    </td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n  <tr>\r\n    <td height=\"40\" valign=\"top\" align=\"left\" background=\"");
    out.print( baseServerURI );
    out.write("/images/Blue_line_header.gif\">\r\n        &nbsp;\r\n    </td>\r\n    <td background=\"");
    out.print( baseServerURI );
    out.write("/images/Blue_line_header.gif\">&nbsp;</td>\r\n  </tr>\r\n</table>\r\n\r\n");
    // A true result means the footer tag ended with SKIP_PAGE; the trailing line breaks are then
    // not written.
    if (_jspx_meth_tclient_ToolBoxJSPFooterTag_0(pageContext))
      return;
    out.write("\r\n\r\n");
  }
  catch( Throwable e ) {
      if( out != null ) {
        if( out.getBufferSize() != 0)
          out.clearBuffer();
      }
      // handlePageException works with an empty error page URL, so handling falls to the
      // container's default for this page.
      if ( pageContext != null) {
        pageContext.handlePageException(e);
      }

  }
  finally {
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
}

/**
 * Runs the handler as a plain tag with no parent: start tag, optional body, end tag. The tag
 * constants used are 0 for SKIP_BODY, 2 for EVAL_BODY_TAG or EVAL_BODY_AGAIN, and 5 for SKIP_PAGE.
 * The handler is released in finally even when doStartTag or doEndTag throws.
 */
private boolean _jspx_meth_adm_AdminPrefContentTag_0(PageContext _jspx_page_context)
	throws Throwable
{
  AdminPrefContentTag _jspx_th_adm_AdminPrefContentTag_0 = new AdminPrefContentTag();

  _jspx_th_adm_AdminPrefContentTag_0.setPageContext(_jspx_page_context);

  javax.servlet.jsp.JspWriter _jspx_out = _jspx_page_context.getOut();
  _jspx_th_adm_AdminPrefContentTag_0.setParent(null);

  try {
    int _jspx_eval_adm_AdminPrefContentTag_0 = _jspx_th_adm_AdminPrefContentTag_0.doStartTag();
    // EVAL_BODY_TAG asks for a buffered body, which only a BodyTag handler can receive, so it is
    // rejected here.
    if (_jspx_eval_adm_AdminPrefContentTag_0 == 2) {
      throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.AdminPrefContentTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    }

    // Any other nonzero start result, such as EVAL_BODY_INCLUDE, writes the literal body straight
    // to the page writer, repeating while doAfterBody returns EVAL_BODY_AGAIN.
    if (_jspx_eval_adm_AdminPrefContentTag_0 != 0) {
      do {
        _jspx_out.write("\r\n        ");
      } while (_jspx_th_adm_AdminPrefContentTag_0.doAfterBody() == 2);
    }

    // SKIP_PAGE: the rest of the page is not rendered
    if (_jspx_th_adm_AdminPrefContentTag_0.doEndTag() == 5) {
      return true;
    }
  } finally {
    _jspx_th_adm_AdminPrefContentTag_0.release();
  }
  // False tells the caller to continue writing the page.
  return false;
}

/**
 * Same start, body, end and release sequence as the content tag helper, applied to the footer
 * handler; its literal body is a single line break.
 */
private boolean _jspx_meth_tclient_ToolBoxJSPFooterTag_0(PageContext _jspx_page_context)
	throws Throwable
{
  ToolBoxJSPFooterTag _jspx_th_tclient_ToolBoxJSPFooterTag_0 = new ToolBoxJSPFooterTag();

  _jspx_th_tclient_ToolBoxJSPFooterTag_0.setPageContext(_jspx_page_context);

  javax.servlet.jsp.JspWriter _jspx_out = _jspx_page_context.getOut();
  _jspx_th_tclient_ToolBoxJSPFooterTag_0.setParent(null);

  try {
    int _jspx_eval_tclient_ToolBoxJSPFooterTag_0 = _jspx_th_tclient_ToolBoxJSPFooterTag_0.doStartTag();
    if (_jspx_eval_tclient_ToolBoxJSPFooterTag_0 == 2) {
      throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ToolBoxJSPFooterTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    }

    if (_jspx_eval_tclient_ToolBoxJSPFooterTag_0 != 0) {
      do {
        _jspx_out.write("\r\n");
      } while (_jspx_th_tclient_ToolBoxJSPFooterTag_0.doAfterBody() == 2);
    }

    // SKIP_PAGE: the rest of the page is not rendered
    if (_jspx_th_tclient_ToolBoxJSPFooterTag_0.doEndTag() == 5) {
      return true;
    }
  } finally {
    _jspx_th_tclient_ToolBoxJSPFooterTag_0.release();
  }
  // False lets the service method write the trailing markup after the footer.
  return false;
}
}

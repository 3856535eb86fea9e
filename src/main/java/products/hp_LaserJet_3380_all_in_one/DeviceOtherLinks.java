/*
 * Renders an "Other Links" HTML panel for one request by reading a localized string set from the
 * session. It then writes either a bordered table layout or, when the request carries a textMap
 * parameter, a plainer list layout. Both layouts print a registration link, then run two custom
 * tags in a fixed order: supplies ordering first, product support second. Each tag gets the shared
 * page context so it writes into the same buffered output. Any throwable clears that buffer and is
 * handed to the page context, and the page context is released in a finally block.
 */
package products.hp_LaserJet_3380_all_in_one;

import com.hp.webapp.tablerock.OrderSuppliesLinkTag;
import com.hp.webapp.tablerock.ProductSupportLinkTag;
import com.hp.webapp.tablerock.StringFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class DeviceOtherLinks extends HttpJspBase {


  /**
   * Static, so one flag covers every instance of the class; it makes the init hook run once before
   * the first request renders.
   */
  private static boolean _jspx_inited = false;

  /**
   * Init hook with an empty body; it is reached only through the guarded block in _jspService.
   */
  public final void _jspx_init() throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The flag is checked outside the lock so later requests skip synchronization, and checked
      // again inside so two concurrent first requests do not both run the init hook.
      if (! _jspx_inited) {
        synchronized (this) {
          if (! _jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;ISO-8859-1");
      // No error page URL, session required (so getSession below returns a session), an 8192-byte
      // buffer and autoflush on; the buffer lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                  "", true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!-- DeviceOtherLinksJSP -->\r\n\r\n");
	  out.write("\r\n");
	  out.write("\r\n");
	  out.write("\r\n");
	  out.write("\r\n");
 			        
              // The session has to be populated elsewhere before this page runs.
              String baseServerURI = (String) session.getAttribute("baseServerURI");
              
                  // The global StringFactory object.
                    StringFactory lngStrings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");

                  // Load the localized string for this file.
              String Other_Links = lngStrings.getString("res_Other_Links");

                
                  // Read localized strings.                  
                    String prodRegText = lngStrings.getString("res_prodRegText");
                    String prodRegHover = lngStrings.getString("res_prodRegHover");
                    String prodSupportText = lngStrings.getString("res_prodSupportText");
                    String prodSupportHover = lngStrings.getString("res_prodSupportHover");
              
              String textMapSuffix = "";
              //See if we're doing textMap stuff               
              String textMap = pageContext.getRequest().getParameter("textMap");
              // Example: a request with textMap=1 gives the suffix "&textMap=1"; without the
              // parameter the suffix stays empty.
              if (textMap != null) {
                  textMapSuffix = textMapSuffix + "&textMap="+textMap;
              }
              

      // The launchNew script is written before the branch, so both layouts include it.
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\n  function launchNew(URL)\r\n  {\r\n    remoteWindow = window.open(URL);\r\n  }\r\n</script>\r\n\r\n");
	  
              // An absent parameter picks the boxed table; any value present picks the textMap
              // layout below.
              if (textMap == null)
              {

      out.write("\r\n\r\n<table border=\"1\" bordercolor=\"#3366CC\" width=\"146\" cellpadding=\"0\" cellspacing=\"0\" >\r\n  <tr>\r\n    <td>\r\n\r\n      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" >\r\n        <tr>\r\n          <td width=\"100%\" height=\"16\" bgcolor=\"#CCCCCC\" style=\"padding-left: 5px\">\r\n            <font class=\"otf\"> ");
            out.print(Other_Links);
      out.write("</font>\r\n          </td>\r\n        </tr>\r\n\r\n        <tr>\r\n          <td width=\"100%\" height=\"16\" style=\"padding-left: 5px\"> <font class=\"olf\">\r\n            <a href=\"http://registration.example\" target=\"_blank\" title=\"");
            out.print(prodRegHover);
            out.write("\">");
            out.print(prodRegText);
      out.write("\r\n            </a><br>\r\n            </font> </td>\r\n        </tr>\r\n\r\n            <!-- Order Supplies link only appears with non-networked devices. -->\r\n            ");
              {
				// Tag lifecycle: setPageContext must precede doStartTag so the tag can reach the
				// request, session and writer, and a null parent marks a top-level tag.
				com.hp.webapp.tablerock.OrderSuppliesLinkTag _jspx_th_hp_orderSuppliesLink_0_119_0_rh = new com.hp.webapp.tablerock.OrderSuppliesLinkTag();
				_jspx_th_hp_orderSuppliesLink_0_119_0_rh.setPageContext(pageContext);
				_jspx_th_hp_orderSuppliesLink_0_119_0_rh.setParent(null);
				try {
				  int _jspx_eval_hp_orderSuppliesLink_0_119_0 = _jspx_th_hp_orderSuppliesLink_0_119_0_rh.doStartTag();
				  // A tag without a body cannot ask for its body to be buffered, so this return
				  // code is treated as an error.
				  if (_jspx_eval_hp_orderSuppliesLink_0_119_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.OrderSuppliesLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  // SKIP_PAGE ends the request here; the rest of the panel is never written, but
				  // the outer finally still releases the page context.
				  if (_jspx_th_hp_orderSuppliesLink_0_119_0_rh.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  // Runs even when doStartTag or doEndTag throws, so the handler is released on
				  // every path.
				  _jspx_th_hp_orderSuppliesLink_0_119_0_rh.release();
				}
              }

      out.write(" </font>\r\n        <tr>\r\n          <td width=\"100%\" height=\"16\" style=\"padding-left: 5px\"> <font class=\"olf\">\r\n            <!-- Product Support link must be build dynamically in order to\r\n               populate all the link parameters correctly.  -->\r\n            ");
              {
				// Same lifecycle as the supplies tag; it runs second, so its output appears below
				// the supplies link.
				com.hp.webapp.tablerock.ProductSupportLinkTag _jspx_th_hp_productSupportLink_0_133_0_rh = new com.hp.webapp.tablerock.ProductSupportLinkTag();
				_jspx_th_hp_productSupportLink_0_133_0_rh.setPageContext(pageContext);
				_jspx_th_hp_productSupportLink_0_133_0_rh.setParent(null);
				try {
				  int _jspx_eval_hp_productSupportLink_0_133_0 = _jspx_th_hp_productSupportLink_0_133_0_rh.doStartTag();
				  if (_jspx_eval_hp_productSupportLink_0_133_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ProductSupportLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  if (_jspx_th_hp_productSupportLink_0_133_0_rh.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  _jspx_th_hp_productSupportLink_0_133_0_rh.release();
				}
              }

      out.write("\r\n            </font> </td>\r\n        </tr>\r\n      </table>\r\n    \r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n\r\n");
            
              }
              else  // textMap layout
              {

      // The textMap layout uses a borderless table at 90% width, a bold heading and list items
      // instead of line breaks.
      out.write("\r\n\r\n<table border=\"0\" width=\"90%\">\r\n  <tr>\r\n    <td>\r\n\r\n      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" >\r\n\r\n        <tr>\r\n          <td width=\"100%\" >\r\n            <font class=\"clf\"> <b>");
            out.print(Other_Links);
      out.write("</b></font>\r\n          </td>\r\n        </tr>\r\n\r\n        <tr>\r\n          <td width=\"100%\" > <font class=\"if\">\r\n            <li><a href=\"http://registration.example\" target=\"_blank\" title=\"");
            out.print(prodRegHover);
            out.write("\">");
            out.print(prodRegText);
      out.write("\r\n            </a></li>\r\n            </font> </td>\r\n        </tr>\r\n\r\n            <!-- Order Supplies link only appears with non-networked devices. -->\r\n            ");
 {
				// Same tag and lifecycle as in the boxed layout, including the early return on
				// SKIP_PAGE.
				com.hp.webapp.tablerock.OrderSuppliesLinkTag _jspx_th_hp_orderSuppliesLink_0_171_0_rh = new com.hp.webapp.tablerock.OrderSuppliesLinkTag();
				_jspx_th_hp_orderSuppliesLink_0_171_0_rh.setPageContext(pageContext);
				_jspx_th_hp_orderSuppliesLink_0_171_0_rh.setParent(null);
				try {
				  int _jspx_eval_hp_orderSuppliesLink_0_171_0 = _jspx_th_hp_orderSuppliesLink_0_171_0_rh.doStartTag();
				  if (_jspx_eval_hp_orderSuppliesLink_0_171_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.OrderSuppliesLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  if (_jspx_th_hp_orderSuppliesLink_0_171_0_rh.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  _jspx_th_hp_orderSuppliesLink_0_171_0_rh.release();
				}
              }

      out.write(" </font>\r\n\r\n        <tr>\r\n          <td width=\"100%\"> <font class=\"if\">\r\n            <!-- Product Support link must be build dynamically in order to\r\n               populate all the link parameters correctly.  -->\r\n            ");
 {
				// Same support tag and lifecycle as in the boxed layout.
				com.hp.webapp.tablerock.ProductSupportLinkTag _jspx_th_hp_productSupportLink_0_185_0_rh = new com.hp.webapp.tablerock.ProductSupportLinkTag();
				_jspx_th_hp_productSupportLink_0_185_0_rh.setPageContext(pageContext);
				_jspx_th_hp_productSupportLink_0_185_0_rh.setParent(null);
				try {
				  int _jspx_eval_hp_productSupportLink_0_185_0 = _jspx_th_hp_productSupportLink_0_185_0_rh.doStartTag();
				  if (_jspx_eval_hp_productSupportLink_0_185_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ProductSupportLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  if (_jspx_th_hp_productSupportLink_0_185_0_rh.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  _jspx_th_hp_productSupportLink_0_185_0_rh.release();
				}
              }

      out.write("\r\n            </font> </td>\r\n        </tr>\r\n\r\n      </table>\r\n    \r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n\r\n");
 } 
    } catch (Throwable t) {
      // Resets out to the writer obtained from the page context. That writer stays null if the
      // failure came before getOut, and in that case nothing is cleared.
      out = _jspx_out;
      // Clearing throws away the unflushed partial HTML, so the exception handling starts from an
      // empty buffer.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // The factory is null only if getDefaultFactory was never reached. Otherwise the page
      // context is returned to the factory on every path, including normal completion, SKIP_PAGE
      // returns and exceptions.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

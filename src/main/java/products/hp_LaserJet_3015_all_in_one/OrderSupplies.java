/*
 * Renders the order-supplies page for one device. It finds the device whose id is in the request
 * attribute "device" through the session's "DeviceManager" enumerator, and takes localized text
 * from the session's "GlobalStrings" factory. It then writes HTML around three tag handlers: a
 * header, a privacy section and a footer. Each handler gets the page context, runs through start,
 * body and end calls, and is released in a finally block. A SKIP_PAGE result from any end tag
 * stops the page early, and any throwable clears the buffer and goes to the page context's
 * exception handling.
 */
package products.hp_LaserJet_3015_all_in_one;

import com.hp.webapp.tablerock.OrderSuppliesPrivacyPageTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.ToolBoxJSPFooterTag;
import com.hp.webapp.tablerock.ToolBoxJSPHeaderTag;
import com.hp.webapp.tablerock.ToolboxUtilities;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class OrderSupplies extends HttpJspBase {


  /**
   * Guards the one-time call to _jspx_init; it is tested both before and after taking the lock, so
   * later requests skip the synchronized block.
   */
  private static boolean _jspx_inited = false;

  /**
   * Empty hook, called once before the first request is served.
   */
  public final void _jspx_init() throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    JspWriter out = null;
    Object page = this;


    try {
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
      // The arguments give no error page URL (""), require a session, and ask for an 8192-byte
      // output buffer with autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                  "", true, 8192, true);
      application = pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");
	
 	// Context root is used below to build absolute image paths under /images.
 	String cpath = ToolboxUtilities.getContextRoot(application);
  // The device id is read only from a request attribute, not from a request parameter, so whatever
  // dispatches here must have set it.
  String devId = (String)pageContext.getRequest().getAttribute("device");

 	DeviceEnumerator de = (DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");
	Device d = de.getDevice(devId);

  StringFactory sf = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
  String tbtitle = sf.getString("res_toolbox_title");
  String address = (String)d.getElement("address");
  String title = sf.getString("res_Order_Supplies");
  
  // A model text starting with "res_" is a resource key and is looked up in the string factory,
  // e.g. "res_abc" becomes sf.getString("res_abc"); any other text is shown as is; a missing
  // modelText falls back to the device's "Model" element.
  String model = (String)d.getElement("modelText");
  String mText;
  if(model != null) {
    if(model.startsWith("res_")) {
      mText = sf.getString(model);
    }
    else  {
      mText = model;
    }
  }
  else mText = (String)d.getElement("Model");

  out.write("\r\n\r\n");
  {
    // The header shows the resolved model text and the toolbox title, with the device address as
    // its second line.
    ToolBoxJSPHeaderTag headerTag = new ToolBoxJSPHeaderTag();
    headerTag.setPageContext(pageContext);
    headerTag.setParent(null);
    headerTag.setTitle1( mText  );
    headerTag.setTitle2( tbtitle  );
    headerTag.setIncludeGlobal("true");
    headerTag.setSecondTitle1( address  );
    headerTag.setNoLink("true");
    try {
      int headerEval = headerTag.doStartTag();
      // Only BodyTag handlers may return EVAL_BODY_TAG, so that result from this plain tag is
      // rejected with an exception.
      if (headerEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
        throw new JspTagException("Since tag handler class " + "com.hp.webapp.tablerock.ToolBoxJSPHeaderTag" + " does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      }
      // The body is written once, then repeated only while doAfterBody keeps returning
      // EVAL_BODY_TAG.
      if (headerEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\r\n");
          int evalDoAfterBody = headerTag.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
            break;
        } while (true);
      }
      // SKIP_PAGE ends the response here; the finally blocks still release the tag and the page
      // context.
      if (headerTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return ;
      }
    } finally {
      // Release runs in finally so the handler is reset even when a tag call throws.
      headerTag.release();
    }
  }
  out.write("\r\n\r\n<!-- OrderSuppliesJSP -->\r\n\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\">\r\n      <!-- Table for header and the blue line underlining the header. -->\r\n      <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n        <tr><td width=\"100%\" nowrap=\"nowrap\"  height=\"40\" valign=\"top\" align=\"left\"   background=\"");
      out.print( cpath );
      out.write("/images/Blue_line_header.gif\">\r\n          <font class=\"hf\">\r\n            ");
      out.print( title );
      out.write("\r\n          </font>\r\n        </td></tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\" nowrap valign=\"top\">\r\n      &nbsp;\r\n    </td>\r\n    <td width=\"100%\" valign=\"top\">\r\n      <div>\r\n        ");
  {
    // The privacy tag takes no attributes; whatever it writes lands inside the surrounding div.
    OrderSuppliesPrivacyPageTag privacyTag = new OrderSuppliesPrivacyPageTag();
    privacyTag.setPageContext(pageContext);
    privacyTag.setParent(null);
    try {
      int privacyEval = privacyTag.doStartTag();
      if (privacyEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
        throw new JspTagException("Since tag handler class " + "com.hp.webapp.tablerock.OrderSuppliesPrivacyPageTag" + " does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      }
      if (privacyEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\r\n        ");
          int evalDoAfterBody = privacyTag.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
            break;
        } while (true);
      }
      if (privacyTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return ;
      }
    } finally {
      privacyTag.release();
    }
  }
  out.write("\r\n      </div>\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\" height=\"40\" valign=\"top\" align=\"left\"background=\"");
      out.print( cpath );
      out.write("/images/Blue_line_header.gif\"></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\"><font class=\"if\">&nbsp;</font></td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n</table>\r\n\r\n");
  {
    // The footer is set up like the header, with links turned off, and closes the page.
    ToolBoxJSPFooterTag footerTag = new ToolBoxJSPFooterTag();
    footerTag.setPageContext(pageContext);
    footerTag.setParent(null);
    footerTag.setNoLink("true");
    try {
      int footerEval = footerTag.doStartTag();
      if (footerEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
        throw new JspTagException("Since tag handler class " + "com.hp.webapp.tablerock.ToolBoxJSPFooterTag" + " does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      }
      if (footerEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\r\n");
          int evalDoAfterBody = footerTag.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
            break;
        } while (true);
      }
      if (footerTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return ;
      }
    } finally {
      footerTag.release();
    }
  }
  out.write("\r\n");
      } catch (Throwable t) {
      // Discards buffered, unsent output so a partial page is not mixed with the error response.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on success, early return and error alike, returning the page context to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

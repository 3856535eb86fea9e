/*
 * Serves the order-supplies page for one device. It looks up the device named by the request
 * attribute "device" through the session's "DeviceManager" and takes display text from the
 * session's "GlobalStrings". It then streams HTML in which a header tag, a privacy-page tag and a
 * footer tag run in that order between fixed table markup. Any throwable, including a
 * NullPointerException from a missing session object or device, has its buffered output cleared
 * and is passed to handlePageException. The page context is released in the finally block either
 * way.
 */
package products.hp_LaserJet_3020_3030_all_in_one;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.ToolboxUtilities;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

public class OrderSupplies  extends org.apache.jasper.runtime.HttpJspBase {


  public OrderSupplies( ) {
  }

  /**
   * Static, so once it is set every later request on any instance skips _jspx_init.
   */
  private static boolean _jspx_inited = false;

  public final void _jspx_init() throws org.apache.jasper.runtime.JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    JspWriter out = null;


    try {
      if (!_jspx_inited) {
        // The flag is tested again inside the lock so that two requests arriving together on this
        // instance before it is set run _jspx_init only once.
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;ISO-8859-1");
      // The arguments ask for no error page URL, a required session, an 8192-byte buffer and
      // auto-flush; the buffer is what lets the catch block discard half-written output.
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

    Device                device;

    String                  deviceName, address;
    String			contextRoot = null;
    String			modelText = null;

    // Prefix for the two absolute image URLs written below.
    contextRoot = ToolboxUtilities.getContextRoot(application);

    deviceName      = (String)pageContext.getRequest().getAttribute("device");
    // The name is passed to getDevice as found, even if null; if no device comes back, the
    // getElement call below throws and the outer catch handles it.
    device          = ((DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager")).getDevice(deviceName);
    StringFactory SF = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");

      String res_toolbox = SF.getString("res_toolbox_title");

    address               = (String) device.getElement("address");


    String res_order_supplies = SF.getString("res_Order_Supplies");
 

    // The element may be a literal model name or a string-resource key: "res_xyz" is looked up
    // through SF, any other text is shown as is, and null falls back to the device's "Model"
    // element.
    modelText = (String) device.getElement("modelText");

    // if we have a "res_" string, expand it
    if( modelText != null ) {
		if( modelText.startsWith("res_") ) {
		    modelText = SF.getString(modelText);
		}
    } else { modelText = (String)device.getElement("Model");}

    out.write("\r\n\r\n");
    com.hp.webapp.tablerock.ToolBoxJSPHeaderTag _jspx_th_ToolBoxJSPHeader_0 = new com.hp.webapp.tablerock.ToolBoxJSPHeaderTag();
    _jspx_th_ToolBoxJSPHeader_0.setPageContext(pageContext);
    _jspx_th_ToolBoxJSPHeader_0.setParent(null);
    // The header shows the model text beside the toolbox title, with the device address as its
    // secondary title.
    _jspx_th_ToolBoxJSPHeader_0.setTitle1(modelText);
    _jspx_th_ToolBoxJSPHeader_0.setTitle2(res_toolbox);
    _jspx_th_ToolBoxJSPHeader_0.setIncludeGlobal("true");
    _jspx_th_ToolBoxJSPHeader_0.setSecondTitle1(address);
    _jspx_th_ToolBoxJSPHeader_0.setNoLink("true");
    try {
      int _jspx_eval_ToolBoxJSPHeader_0 = _jspx_th_ToolBoxJSPHeader_0.doStartTag();
      // The handler is a plain Tag, so EVAL_BODY_TAG is rejected; otherwise the body (a line
      // break) is written once, and again each time doAfterBody returns EVAL_BODY_TAG.
      if (_jspx_eval_ToolBoxJSPHeader_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
        throw new javax.servlet.jsp.JspTagException("Since tag handler class com.hp.webapp.tablerock.ToolBoxJSPHeaderTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      if (_jspx_eval_ToolBoxJSPHeader_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\r\n");
        } while (_jspx_th_ToolBoxJSPHeader_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
      }
      // SKIP_PAGE ends the request here, so nothing after the header is written, though the outer
      // finally still releases the page context.
      if (_jspx_th_ToolBoxJSPHeader_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
    } finally {
      // This runs even when a tag method throws, so the handler is released before the exception
      // reaches the outer catch.
      _jspx_th_ToolBoxJSPHeader_0.release();
    }
    out.write("\r\n\r\n<!-- OrderSuppliesJSP -->\r\n\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\">\r\n      <!-- Table for header and the blue line underlining the header. -->\r\n      <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n        <tr><td width=\"100%\" nowrap=\"nowrap\"  height=\"40\" valign=\"top\" align=\"left\"   background=\"");
    out.print(contextRoot);
    out.write("/images/Blue_line_header.gif\">\r\n          <font class=\"hf\">\r\n            ");
    out.print(res_order_supplies);
    out.write("\r\n          </font>\r\n        </td></tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\" nowrap valign=\"top\">\r\n      &nbsp;\r\n    </td>\r\n    <td width=\"100%\" valign=\"top\">\r\n      <div>\r\n        ");
    // Writes the privacy content into the div opened just above, using the same start/body/end
    // sequence as the header tag.
    com.hp.webapp.tablerock.OrderSuppliesPrivacyPageTag _jspx_th_OrderSuppliesPrivacy_0 = new com.hp.webapp.tablerock.OrderSuppliesPrivacyPageTag();
    _jspx_th_OrderSuppliesPrivacy_0.setPageContext(pageContext);
    _jspx_th_OrderSuppliesPrivacy_0.setParent(null);
    try {
      int _jspx_eval_OrderSuppliesPrivacy_0 = _jspx_th_OrderSuppliesPrivacy_0.doStartTag();
      if (_jspx_eval_OrderSuppliesPrivacy_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
        throw new javax.servlet.jsp.JspTagException("Since tag handler class com.hp.webapp.tablerock.OrderSuppliesPrivacyPageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      if (_jspx_eval_OrderSuppliesPrivacy_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\r\n        ");
        } while (_jspx_th_OrderSuppliesPrivacy_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
      }
      if (_jspx_th_OrderSuppliesPrivacy_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
    } finally {
      _jspx_th_OrderSuppliesPrivacy_0.release();
    }
    out.write("\r\n      </div>\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\" height=\"40\" valign=\"top\" align=\"left\"background=\"");
    out.print(contextRoot);
    out.write("/images/Blue_line_header.gif\"></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\"><font class=\"if\">&nbsp;</font></td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n</table>\r\n\r\n");
    com.hp.webapp.tablerock.ToolBoxJSPFooterTag _jspx_th_ToolBoxJSPFooter_0 = new com.hp.webapp.tablerock.ToolBoxJSPFooterTag();
    _jspx_th_ToolBoxJSPFooter_0.setPageContext(pageContext);
    _jspx_th_ToolBoxJSPFooter_0.setParent(null);
    // The footer closes the page after the table; a SKIP_PAGE from it only drops the trailing line
    // break.
    _jspx_th_ToolBoxJSPFooter_0.setNoLink("true");
    try {
      int _jspx_eval_ToolBoxJSPFooter_0 = _jspx_th_ToolBoxJSPFooter_0.doStartTag();
      if (_jspx_eval_ToolBoxJSPFooter_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
        throw new javax.servlet.jsp.JspTagException("Since tag handler class com.hp.webapp.tablerock.ToolBoxJSPFooterTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      if (_jspx_eval_ToolBoxJSPFooter_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\r\n");
        } while (_jspx_th_ToolBoxJSPFooter_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
      }
      if (_jspx_th_ToolBoxJSPFooter_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
    } finally {
      _jspx_th_ToolBoxJSPFooter_0.release();
    }
    out.write("\r\n");
  } catch (Throwable t) {
    // A zero buffer size means output went straight to the client and cannot be withdrawn, so
    // clearing is attempted only for a buffered writer.
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException(t);
  } finally {
    // Runs on success, early return and failure alike; it is skipped only if the factory lookup
    // never completed.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }
}

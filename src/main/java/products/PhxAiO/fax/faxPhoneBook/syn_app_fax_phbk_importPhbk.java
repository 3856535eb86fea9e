/*
 * Renders the page for importing a fax phone book file into the selected device. It resolves the
 * device named by the "device" request parameter through the session's "DeviceManager" and reads
 * localized labels from the session's "GlobalStrings" table. It then writes a title bar and a
 * multipart HTML form that posts to the UI link for "FaxPhoneBookImportList". The form offers
 * three source choices under "faxPhoneBookType" and a file field "faxPhoneBookInfo". If either
 * session attribute is absent, the call on it throws, and the error is routed to the page
 * exception handler in the catch block.
 */
package products.PhxAiO.fax.faxPhoneBook;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.net.URLEncoder;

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

public class syn_app_fax_phbk_importPhbk extends HttpJspBase {


  public syn_app_fax_phbk_importPhbk( ) {
  }

  /**
   * Static, so it is shared by every instance of this page class; it records whether the one-time
   * _jspx_init call has already run.
   */
  private static boolean _jspx_inited = false;

  public final void _jspx_init() throws JspException {
  }

  /**
   * Handles each request in one pass: set up the page context, compute strings and the form
   * target, write HTML, then always release the context in the finally block.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      // The outer check skips locking once initialisation is done; the inner check under the lock
      // stops two concurrent first requests from both running _jspx_init.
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
      // Arguments are: no error page URL, session required, an 8192-character output buffer and
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("<!-- fax_phonebook.jsp -->\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      String deviceParamName = request.getParameter("device");
      // A missing "device" parameter passes null to getDevice; if "DeviceManager" is not in the
      // session, the call throws NullPointerException, which the outer catch hands to
      // handlePageException.
      Device currentDevice = ((DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager")).getDevice(deviceParamName);
      Attribute deviceInformationAttribute = (Attribute)currentDevice.getElement("DeviceInformationAttribute");
      Attribute dynamicData = (Attribute)request.getAttribute("deviceResponse");
      DebugOutput.println("fax_phonebook.jsp: Debug Level = 5", 5);
      // The request attribute is used only for debug logging at level 5, and null is reported
      // instead of dereferenced.
      if (dynamicData == null) {
        DebugOutput.println("dynamicData is null", 5);
      } else {
        String DebugDynamicDataString = dynamicData.toString();
        DebugOutput.println(DebugDynamicDataString, 5);
      }
      StringFactory strings = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
      String pageTitle = strings.getString("res_phbk_import_title");
      String linkText = strings.getString("res_back_to_phbk");
      String goBackAltText = strings.getString("res_back_to_phbk_descr");
      String buttonText = strings.getString("res_phbk_import_descr");
      String phBkMSOutlook = strings.getString("res_MSOutlook");
      String phBkMSOutlookEX = strings.getString("res_MSOutlookEX");
      String phBkLotusNotes = strings.getString("res_Lotus_Notes");
      String browseLabelText = strings.getString("res_cont_import");
      String buttonTextCont = strings.getString("res_Button_Continue");
      String buttonTextCancel = strings.getString("res_Button_Cancel");
      String packageName = (String)session.getAttribute("baseServerURI");
      String networkAddress = (String)currentDevice.getElement("address");
      String CategoryQuery = pageContext.getRequest().getParameter("cat");
      String PageQuery = pageContext.getRequest().getParameter("pos");
      String parameters = pageContext.getRequest().getParameter("textMap");
      // The form target starts as the import-list UI link for this device; a "textMap" request
      // value is carried onto it as an extra query parameter.
      StringBuffer link = new StringBuffer(UILink.getUILink("FaxPhoneBookImportList",currentDevice));
      // the request value is echoed into the form action, so it is URL-encoded
      if ( parameters != null )
        link.append("&").append("textMap").append("=").append(URLEncoder.encode(parameters, "ISO-8859-1"));


      out.write("\r\n");
      out.write("\r\n");
      // The title bar is rendered with the page title and with its print and help controls
      // switched off.
      TitleBarTag __tag1 = new TitleBarTag();
      __tag1.setPageContext(pageContext);
      __tag1.setParent(null);
      __tag1.setTitle( pageTitle );
      __tag1.setShowPrint( "false" );
      __tag1.setShowHelp( "false" );
      try {
        int _jspx_eval_tag1 = __tag1.doStartTag();
        // TitleBarTag is used as a plain Tag, so a return value asking for a buffered body is
        // treated as an error rather than processed.
        if (_jspx_eval_tag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
          throw new JspTagException("Since tag"
                   + " handler class com.hp.webapp.tablerock.TitleBarTag does not"
                   + " implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        }
        // Unless the tag returns SKIP_BODY, the body (a bare line break) is written again each
        // time doAfterBody returns EVAL_BODY_TAG.
        if (_jspx_eval_tag1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\r\n");
          } while(__tag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
        }
        // SKIP_PAGE from doEndTag ends the response here; the finally block below still releases
        // the tag.
        if (__tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        // Releasing in finally resets the handler's state on normal completion, early return or
        // exception alike.
        __tag1.release();
      }
      out.write("\r\n");
      out.write("\r\n");
      out.write("<p>\r\n  <a href=\"JavaScript:goBack();\" title=\"");
      out.print( goBackAltText );
      out.write("\">\r\n    <font class=\"ilf\">\r\n      ");
      out.print( linkText );
      // multipart/form-data is required for the browser to send the chosen file's contents, not
      // only its name.
      out.write("\r\n    </font>\r\n  </a>\r\n</p>\r\n\r\n<form name=\"FaxPhoneBookImport\" method=\"post\" enctype=\"multipart/form-data\" action=\"");
      out.print(link.toString());
      out.write("\" >\r\n  <table width=\"580\" border=\"0\" cellspacing=\"5\">\r\n    <tr>\r\n      <td colspan=\"3\">\r\n        <p><font class=\"if\">");
      out.print( pageTitle );
      // Radio values 1, 2 and 3 identify the three phone book formats; value 1 starts checked, so
      // one choice is always selected.
      out.write("</font></p>\r\n        <blockquote> \r\n          <p><font class=\"if\"> \r\n            <input type=\"radio\" name=\"");
      out.print( "faxPhoneBookType" );
      out.write("\" value=\"");
      out.print( "1" );
      out.write("\" checked>\r\n            ");
      out.print( phBkMSOutlook );
      out.write("<br>\r\n            </font><font class=\"if\"> \r\n            <input type=\"radio\" name=\"");
      out.print( "faxPhoneBookType" );
      out.write("\" value=\"");
      out.print( "2" );
      out.write("\">\r\n            ");
      out.print( phBkMSOutlookEX );
      out.write("<br>\r\n            <input type=\"radio\" name=\"");
      out.print( "faxPhoneBookType" );
      out.write("\" value=\"");
      out.print( "3" );
      out.write("\">\r\n            ");
      out.print( phBkLotusNotes );
      out.write("<br>\r\n            </font><font class=\"if\"> \r\n        </blockquote>\r\n        <p><font class=\"if\">");
      out.print( browseLabelText );
      out.write("</font> </p>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"50%\">\r\n        <div align=\"center\">\r\n          <input type=\"file\" name=\"");
      out.print( "faxPhoneBookInfo" );
      out.write("\">\r\n        </div>\r\n      </td>\r\n      <td>\r\n\t\t<div align=\"right\">\r\n          <input type=\"submit\" name=\"Submit\" value=\"");
      out.print( buttonTextCont );
      // Cancel does not submit; reload(true) refetches this page from the server, which clears the
      // radio choice and the chosen file.
      out.write("\" >\r\n        </div>\r\n      </td>\r\n      <td>\r\n        <div align=\"left\">\r\n          <input type=\"button\" name=\"Cancel\" value=\"");
      out.print( buttonTextCancel );
      out.write("\" onClick=\"window.location.reload(true)\" accesskey=\"c\" />\r\n        </div>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n</form>\r\n");
    } catch (Throwable t) {
      // Output still in the buffer is cleared so the error output is not mixed with half-written
      // HTML; anything already flushed by autoflush cannot be taken back.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
      } finally {
        // The page context is released even after an error, provided the factory was obtained.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
  }
}

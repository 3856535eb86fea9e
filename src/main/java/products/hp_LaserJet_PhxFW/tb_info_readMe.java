/*
 * Builds a read-me page for one device. It resolves the device name, looks the device up in the
 * session's device manager, and reads its UI configuration. When that configuration names a
 * documentation list file, the list supplies a read-me URL and a late-breaking-news URL, and any
 * listed document reported as not installed is swapped for a shared error page. Each URL left
 * non-null gets its own section with a button that passes it to launchNew, while a null URL omits
 * its section. A title header is always written, and failures clear the buffer and go to the page
 * context's exception handling.
 */
package products.hp_LaserJet_PhxFW;

import com.hp.webapp.tablerock.StringFactory;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class tb_info_readMe extends HttpJspBase {


    public tb_info_readMe( ) {
    }
    /**
     * Static once-only flag shared by all instances of this class, guarded by the double-checked
     * block in _jspService.
     */
    private static boolean _jspx_inited = false;
    public final void _jspx_init() throws JspException {
    }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException 
  {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      // Double-checked so that _jspx_init runs once even when first requests race, without locking
      // on later requests.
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
      // No error page URL, session required, 8192-character buffer, autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("<!-- ReadMe.jsp -->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");

    // A request attribute named "device" wins. The request parameter of the same name is read only
    // when that attribute is absent.
    String deviceName = (String)pageContext.getRequest().getAttribute("device");

    if (deviceName == null)
	deviceName = pageContext.getRequest().getParameter("device");

    com.hp.webapp.tablerock.devkit.DeviceEnumerator mgr 
				= (com.hp.webapp.tablerock.devkit.DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");
    // Requires a "DeviceManager" in the session and a device for this name. A null at either step
    // throws NullPointerException, which ends in handlePageException.
    com.hp.webapp.tablerock.devkit.Device device = mgr.getDevice(deviceName);
    String deviceModel = ((String)device.getElement("model"));

    //
    // retrieve an instance of the device configuration object
    //
    com.hp.webapp.tablerock.UIConfig deviceConfig = 
		(com.hp.webapp.tablerock.UIConfig)device.getElement("UIConfigurationAttribute");

    // display variables
    String readMeURL = null;
    String lbNewsURL = null;

    // With no UI configuration, both URLs stay null, so only the title header and the empty form
    // are written.
    if (deviceConfig != null) {
        String docFile = deviceConfig.getConfigurationValue("docListFile");
        if (docFile != null) {
            com.hp.webapp.tablerock.DocumentationList docList 
                                    = new com.hp.webapp.tablerock.DocumentationList(docFile, device);
            if (docList != null) {
                //
                // get the document URLs for the webpage buttons
                //
                readMeURL = docList.getListValue("readMe");
                lbNewsURL = docList.getListValue("lateBreaking");
                // A URL is replaced only when the list names it but docInstalled reports false.
                // For example, a "readMe" entry pointing to an uninstalled file becomes
                // "documentation/doc_error.htm", while a missing entry stays null.
                if ((readMeURL != null) && (!docList.docInstalled(readMeURL))) {
                    readMeURL = "documentation/doc_error.htm";
                }
                if ((lbNewsURL != null) && (!docList.docInstalled(lbNewsURL))) {
                    lbNewsURL = "documentation/doc_error.htm";
                }
        }
        }
        // Falls back to the configuration's own "readMeURL" only when the documentation list gave
        // none, either because there is no docListFile or no "readMe" entry. This fallback value
        // is not checked with docInstalled, and lbNewsURL has no fallback.
        if (readMeURL == null){
            readMeURL = deviceConfig.getConfigurationValue("readMeURL");
        }
    }
   
		// Globalize Strings
    StringFactory stringFactory = (StringFactory)session.getAttribute("GlobalStrings");
    // The page title, the read-me section header and the read-me button label all read the same
    // key, so they show the same text; the news header and button likewise share one key.
    String str_pos_read_me_title = stringFactory.getString("res_pos_read_me_title");
    String str_position_readme_title = stringFactory.getString("res_pos_read_me_title");
    String str_position_readme_button = stringFactory.getString("res_pos_read_me_title");
    String str_position_readme_descr = stringFactory.getString("res_pos_read_me_descr");
    
    String str_position_lbnews_title = stringFactory.getString("res_pos_lb_news_title");
    String str_position_lbnews_button = stringFactory.getString("res_pos_lb_news_title");
    String str_position_lbnews_descr = stringFactory.getString("res_pos_lb_news_descr");   

		


      out.write("\r\n\r\n<form name=\"ReadMe\" method=\"post\" >\r\n\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n  <tr>\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\"> ");
      out.print(str_pos_read_me_title);
      out.write(" </font> </td>\r\n  </tr>\r\n</table>\r\n\r\n");
// The read-me section, including its header, description and button, is written only when a URL
// was found.
if (readMeURL != null) {

      out.write("\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \".\">\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(str_position_readme_title);
      out.write("\r\n        </font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<p style=\"margin-left: 5\"><font class=\"if\">");
      out.print(str_position_readme_descr);
      out.write("</font></p>\r\n\r\n<p style=\"margin-left: 5; margin-top: 2\">&nbsp;\r\n<div>\r\n  <center>\r\n    <input type=\"button\" value=\"");
      out.print(str_position_readme_button);
      out.write("\" name=\"ReadMe\" onClick=\"launchNew('");
      // The URL is printed inside a single-quoted JavaScript string argument to launchNew.
      out.print(readMeURL);
      out.write("')\" accesskey=\"1\" />\r\n  </center>\r\n</div>\r\n<p style=\"margin-left: 5; margin-top: 2\">&nbsp;</p>\r\n\r\n");
}

      out.write("\r\n\r\n");
// The late-breaking-news section appears only when the documentation list supplied that entry,
// which also needs a UI configuration with a docListFile.
if (lbNewsURL != null) {

      out.write("\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \".\">\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(str_position_lbnews_title);
      out.write("\r\n        </font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<p style=\"margin-left: 5\"><font class=\"if\">");
      out.print(str_position_lbnews_descr);
      out.write("</font></p>\r\n\r\n<p style=\"margin-left: 5; margin-top: 2\">&nbsp;\r\n<div>\r\n  <center>\r\n    <input type=\"button\" value=\"");
      out.print(str_position_lbnews_button);
      out.write("\" name=\"ReadMe\" onClick=\"launchNew('");
      out.print(lbNewsURL);
      out.write("')\" accesskey=\"1\" />\r\n  </center>\r\n</div>\r\n<p style=\"margin-left: 5; margin-top: 2\">&nbsp;\r\n\r\n\r\n\r\n");
}

      out.write("\r\n\r\n</form>\r\n");
    } catch (Throwable t) {
      // Drops unflushed output before the exception is handed on; a zero-size buffer has nothing
      // to drop.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Releases the page context on every exit path once the factory has been obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

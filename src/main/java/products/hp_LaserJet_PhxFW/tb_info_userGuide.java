/*
 * Builds a user-guide page for one device, offering an interactive version and a print-friendly
 * version. The device comes from a request attribute or parameter and is looked up in the
 * session's device manager. Its UI configuration may name a documentation list that supplies the
 * two URLs, and any document not installed is redirected to a shared error page. Headers and
 * description texts for both sections are always written, but each button appears only when its
 * URL is non-null. The print-friendly button calls buttonLaunch, a script written at the end of
 * the page that chooses between launchNew and buttonLink by browser platform.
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

public class tb_info_userGuide extends HttpJspBase {


    public tb_info_userGuide( ) {
    }
    /**
     * Static flag shared across instances of this class, marking that _jspx_init has already run.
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
      // The re-check inside the lock keeps _jspx_init from running twice when two first requests
      // arrive together.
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


      out.write("<!-- UserGuide.jsp -->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");

    // The "device" request attribute takes precedence, and the parameter is consulted only when
    // the attribute is null.
    String deviceName = (String)pageContext.getRequest().getAttribute("device");

    if (deviceName == null)
	deviceName = pageContext.getRequest().getParameter("device");

    com.hp.webapp.tablerock.devkit.DeviceEnumerator mgr 
				= (com.hp.webapp.tablerock.devkit.DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");
    // Requires "DeviceManager" in the session and a device for the name. A null from either step
    // throws NullPointerException, which the catch block passes to handlePageException.
    com.hp.webapp.tablerock.devkit.Device device = mgr.getDevice(deviceName);
    String deviceModel = ((String)device.getElement("model"));

    //
    // retrieve an instance of the device configuration object
    //
    com.hp.webapp.tablerock.UIConfig deviceConfig = 
		(com.hp.webapp.tablerock.UIConfig)device.getElement("UIConfigurationAttribute");

    // display variables
    String userGuideCHMURL = null;
    String userGuidePDFURL = null;
    // These are printed inside each button tag after accesskey. They start empty and nothing in
    // this method reassigns them, so they add nothing to the markup.
    String userGuideCHMEXTRA = "";
    String userGuidePDFEXTRA = "";

    // Without a UI configuration or a docListFile, both URLs stay null. Both sections still show
    // their headers and texts, but neither shows a button.
    if (deviceConfig != null) {
            String docFile = deviceConfig.getConfigurationValue("docListFile");
            if (docFile != null) {
                com.hp.webapp.tablerock.DocumentationList docList 
                        = new com.hp.webapp.tablerock.DocumentationList(docFile, device);
                if (docList != null) {
                        // get the CHM & PDF User Guide URLs
                        userGuideCHMURL = docList.getListValue("userGuideCHM");
                        userGuidePDFURL = docList.getListValue("userGuidePDF");
                        // Only a URL the list names but docInstalled rejects is replaced. For
                        // example, an uninstalled "userGuidePDF" entry becomes
                        // "documentation/doc_error.htm", while an absent entry stays null and
                        // hides its button.
                        if ( (userGuideCHMURL != null)  && (!docList.docInstalled(userGuideCHMURL)) ) {
                                userGuideCHMURL = "documentation/doc_error.htm";
                        }
                        if ( (userGuidePDFURL != null)  && (!docList.docInstalled(userGuidePDFURL)) ) {
                                userGuidePDFURL = "documentation/doc_error.htm";
                        }
                }
            }
        }
    
   
	// Globalize Strings
	StringFactory stringFactory = (StringFactory)session.getAttribute("GlobalStrings");
	// Requires a StringFactory under "GlobalStrings" in the session. Each key is fetched once and
	// printed verbatim below.
	String str_UserGuide = stringFactory.getString("res_User_Guide");
	String str_currActive = stringFactory.getString("res_intActive_version");
	String str_UserGuideText = stringFactory.getString("res_user_guide_download2");
	String str_button_interactive = stringFactory.getString("res_buttonInteractive");
	String str_printFriendlyVersion = stringFactory.getString("res_printFriendly_version");
	String str_printFriendlyVersionText = stringFactory.getString("res_ug_pdf_download");
	String str_button_printFriendly = stringFactory.getString("res_buttonPrintFriendly");
	String str_adobeNote = stringFactory.getString("res_adobe_note");
	String str_adobeLinkText = stringFactory.getString("res_ug_s020");
	String str_adobeLinkTitle = stringFactory.getString("res_ug_s021");
		

      out.write("\r\n\r\n<form name=\"UserGuide\" method=\"post\" >\r\n\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n  <tr>\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\"> ");
      out.print(str_UserGuide);
      out.write(" </font> </td>\r\n  </tr>\r\n</table>\r\n<table  width=\"100%\" border=\"0\" summary = \".\">\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(str_currActive);
      out.write("\r\n        </font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<p style=\"margin-left: 5\">\r\n  <font class=\"if\">");
      out.print(str_UserGuideText);
      out.write("</font>\r\n</p>\r\n\r\n<p style=\"margin-left: 5; margin-top: 2\">&nbsp;\r\n<div>\r\n  <center>\r\n\r\n");
// The interactive button is a submit input inside a form with no action attribute. Besides running
// launchNew, a click submits the form by POST to the page's own address unless the event is
// cancelled.
if (userGuideCHMURL != null) {
      out.write("\r\n    <input type=\"submit\" value=\"");
      out.print(str_button_interactive);
      out.write("\" name=\"CHMUserGuide\" onClick=\"launchNew('");
      // The URL lands inside a single-quoted JavaScript string argument.
      out.print(userGuideCHMURL);
      out.write("')\" accesskey=\"1\" ");
      out.print(userGuideCHMEXTRA);
      out.write(" />\r\n");
}
      out.write("\r\n\r\n  </center>\r\n</div>\r\n<p style=\"margin-left: 5; margin-top: 2\">&nbsp;\r\n\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \".\">\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(str_printFriendlyVersion);
      out.write("\r\n        </font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<p style=\"margin-left: 5\">\r\n  <font class=\"if\">");
      out.print(str_printFriendlyVersionText);
      out.write("</font>\r\n</p>\r\n<p style=\"margin-left: 5\"><font class=\"if\">");
      // The note and its link text are written whether or not a PDF URL exists.
      out.print(str_adobeNote);
      out.write(" <a href=\"http://www.adobe.com/products/acrobat/readstep.html\" target=\"_blank\" title=\"");
      out.print(str_adobeLinkTitle);
      out.write("\">\r\n  ");
      out.print(str_adobeLinkText);
      out.write("</a></font></p>\r\n\r\n<p style=\"margin-left: 5; margin-top: 2\">&nbsp;\r\n<div>\r\n  <center>\r\n\r\n");
// The print-friendly button is a plain button, so a click runs only buttonLaunch and does not
// submit the form.
if (userGuidePDFURL != null) {
      out.write("\r\n    <input type=\"button\" value=\"");
      out.print(str_button_printFriendly);
      out.write("\" name=\"PDFUserGuide\" onClick=\"buttonLaunch('");
      out.print(userGuidePDFURL);
      out.write("')\" accesskey=\"2\" ");
      out.print(userGuidePDFEXTRA);
      out.write("/>\r\n");
}
      // buttonLaunch checks navigator.platform for "Win". For example, "Win32" routes to
      // launchNew, while "MacIntel" or "Linux x86_64" routes to buttonLink.
      out.write("\r\n\r\n  </center>\r\n</div>\r\n<p style=\"margin-left: 5; margin-top: 2\">&nbsp;\r\n\r\n</form>\r\n\r\n<script language=\"JavaScript\">\r\n\r\nfunction buttonLaunch(filename)\r\n{\r\n    if (navigator.platform.indexOf(\"Win\") != -1)\r\n    {\r\n        launchNew(filename);\r\n    }\r\n    else\r\n    {\r\n        buttonLink(filename);\r\n    }\r\n}\r\n\r\n</script>\r\n");
    } catch (Throwable t) {
      // Clears buffered output before the exception is handled, and skips the clear when the
      // writer is unbuffered.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Returns the page context to the factory on both normal and exceptional exit.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

/*
 * Renders the copy how-to section for one device. The device name comes from the request attribute
 * "device" or, failing that, the request parameter of the same name, and is resolved through the
 * session's "DeviceManager". The device's UIConfig names a documentation list file, whose entry
 * "hdi_copy_dev_settings" gives the help document path; a path whose document is not installed is
 * swapped for an error page. Strings from the session's "GlobalStrings" then fill a heading, an
 * introduction, a settings bar and one link to that path. Throwables clear buffered output and go
 * to handlePageException.
 */
package products.hp_LaserJet_3020_3030_all_in_one;

import com.hp.webapp.tablerock.DocumentationList;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

public class tb_info_copy_howTo  extends org.apache.jasper.runtime.HttpJspBase {


  public tb_info_copy_howTo( ) {
  }

  private static boolean _jspx_inited = false;

  public final void _jspx_init() throws org.apache.jasper.runtime.JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;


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
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

      out.write("<!-- Copy how to jsp -->\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");

		String	            deviceName;
		Device              device;
		UIConfig 			uc = null;
		DocumentationList 	docList = null;
		StringFactory SF;

		Attribute         config;
    Boolean             prototypeUI;

		String cat =  pageContext.getRequest().getParameter("cat");
		String pos =  pageContext.getRequest().getParameter("pos");
		String textMap =  pageContext.getRequest().getParameter("textMap");

      	deviceName          = (String)pageContext.getRequest().getAttribute("device");

	// This lets the page work whether the caller passed the name as a request attribute or as a
	// query parameter; the attribute wins when both exist.
	if(deviceName == null){
		deviceName = pageContext.getRequest().getParameter("device");
	 }

      	device              = ((DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager")).getDevice(deviceName);
	// Get the configuration objects.
        uc                  = (UIConfig)device.getElement("UIConfigurationAttribute");

	// Get the device information and the prototype UI flag.
	config              = (Attribute)device.getElement("DeviceInformationAttribute");
	prototypeUI         = (Boolean)device.getElement("prototypeUI");
	// A device without this element is treated as not using the prototype UI.
	if(prototypeUI == null){ prototypeUI = Boolean.FALSE; }

	String		docpath = null;

	String docListFile = null;

	/*
	 * The documentation list file is obtained from the UIConfig.
	 */
	if(uc != null){
		// docpath stays null unless uc, the docListFile setting and the list entry are all
		// present; a null path then prints as the text "null" in the link's href.
		docListFile = uc.getConfigurationValue("docListFile");
		// Check to see if we got Docuementation list file back
		if(docListFile != null){
			docList = new DocumentationList(docListFile, device);

			if(docList != null){
				docpath = docList.getListValue("hdi_copy_dev_settings");
				// check to see if the document is installed ... if not, use doc_error
                		if(docpath != null ) {
                       			// Only a path found in the list is checked; if docInstalled
                       			// reports it missing, the link points to the relative error
                       			// document instead.
                       			if(!docList.docInstalled(docpath) ){
                                		docpath = "documentation/doc_error.htm";
                        		}
                		}

			}			// null docList

			
		}			// null docListFile
	}			// null uc

    // Get the string factory object.
    SF                = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");

		// General copy how-to strings...
      	String res_title = SF.getString("res_cop_hDI_title");
      	String res_v01 = SF.getString("res_cop_hDI_v01");
	String res_settings = SF.getString("res_cop_hDI_settings");
	// Used as the visible link text below, whichever document the link points to.
	String res_docError = SF.getString("res_cop_hDI_default");

	// Access the duplex specific strings...
	String res_duplex = SF.getString("res_prn_hDI_duplex");

	// Access the paper size specific strings...
	String res_sizes = SF.getString("res_prn_hDI_sizes");

	// Access the print modes specific strings...
	String res_modes = SF.getString("res_prn_hDI_modes");

	// Read the base server URI from the session...
	String baseServerURI = (String)session.getAttribute("baseServerURI");

    String address          = (String) device.getElement("address");

	if(uc != null){
		uc.getNavEntryLink("FaxSettings",device);
		uc.getNavEntryLink("FaxSetupWizard",device);
	}
    out.write("\r\n<!-- Table for header and the blue line underlining the header. -->\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\">");
    out.print(res_title);
    out.write("</font></td>\r\n    </tr>\r\n</table>\r\n\r\n<!-- Fax How to topics  -->\r\n<p><font class=\"if\">");
    out.print(res_v01);
    out.write("</font></p>\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
    out.print(res_settings);
    out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
    // Opens the chosen document in a new browser window; the path is written as found, with no
    // context-root prefix.
    out.print(docpath);
    out.write("\" target=\"_blank\"><font class=\"ilf\">");
    out.print(res_docError);
    out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n");
  } catch (Throwable t) {
    // Clearing applies only to a buffered writer, so error output is not mixed with partial page
    // HTML.
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException(t);
  } finally {
    // Always returns the page context to the factory, including after handlePageException.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }
}

/*
 * Renders the print how-to topics page as an HTML fragment for one device. It follows the same
 * path as the fax how-to page: the device is found by name through the session's "DeviceManager",
 * the device's documentation list is found via its UI configuration, and labels come from the
 * session's "GlobalStrings". Here only four topic file names are resolved, and any name reported
 * as not installed becomes documentation/doc_error.htm. Each topic is written as a plain link that
 * opens in a new window, all under one settings heading.
 */
package products.hp_LaserJet_3380_all_in_one;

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
import javax.servlet.jsp.PageContext;

/**
 * Prints out the PrintTitle in Information/How To page.
 *
 */
public class tb_info_print_howTo extends org.apache.jasper.runtime.HttpJspBase {

    /**
     * Static, so it is shared by all instances; it turns true after _jspx_init has run once, under
     * the double-checked guard in _jspService.
     */
    private static boolean _jspx_inited = false;

    public final void _jspx_init() throws org.apache.jasper.runtime.JspException {
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        try {
            // The outer test avoids locking after the first request; the inner test keeps two
            // racing threads from both running _jspx_init.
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
            // No error page URL, a session is required, an 8192-character buffer, and autoflush
            // on.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;
            out.write("<!-- print how to jsp -->\r\n");
            out.write("\r\n");
            out.write("\r\n\r\n");

	/**
	 * This include file sets the device object.
	 */

    String deviceName = (String) pageContext.getRequest().getAttribute("device");
    // The request attribute "device" takes precedence, and the "device" query parameter is read
    // only when that attribute is absent.
    if (deviceName == null) {
	deviceName = pageContext.getRequest().getParameter("device");
    }
    // Requires "DeviceManager" in the session; without it, the call on dev throws a
    // NullPointerException, which the Throwable handler below receives.
    DeviceEnumerator dev = (DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager");
    Device device = dev.getDevice(deviceName);



/************** get common attributes *******************/

    UIConfig uiConfig = (UIConfig)device.getElement("UIConfigurationAttribute");
    Attribute devInfo = (Attribute)device.getElement("DeviceInformationAttribute");

    // Check to see if this is a seashell device
    Boolean isSeashell = (Boolean)device.getElement("prototypeUI");
    boolean isSeashellXML = false;
    if (isSeashell == null) {
	isSeashellXML=false;
    }

/* ************* Look up documentation file names ************* */

    String docListFile="";
    // Each name remains null when uiConfig, the "docListFile" value or the list entry is missing;
    // printing a null String into href writes the literal text "null".
    String hdi_print_dev_settings = null;
    String hdi_print_man_duplex = null;
    String hdi_print_env_custom = null; 
    String hdi_print_spec_media = null; 
    if (uiConfig !=null) {
        // get the docListFile
        docListFile = uiConfig.getConfigurationValue("docListFile");
           if (docListFile !=null) {
              DocumentationList docList = new DocumentationList(docListFile, device);
                 if (docList!=null) {
                    // here get the documentation filename from the docList obj
                    hdi_print_dev_settings   = docList.getListValue("hdi_print_dev_settings");
		    hdi_print_man_duplex   = docList.getListValue("hdi_print_man_duplex");
		    hdi_print_env_custom   = docList.getListValue("hdi_print_env_custom");
		    hdi_print_spec_media   = docList.getListValue("hdi_print_spec_media");
		    //Check that each of those documentations exist
		    // If they don't, redirect to the documentation error page
		    if ((hdi_print_dev_settings != null) 
			&& ( !docList.docInstalled(hdi_print_dev_settings)) ) {
			hdi_print_dev_settings = "documentation/doc_error.htm";
		    }
		    if ((hdi_print_man_duplex != null) 
			&& ( !docList.docInstalled(hdi_print_man_duplex)) ) {
			hdi_print_man_duplex = "documentation/doc_error.htm";
		    }
		    if ((hdi_print_env_custom != null) 
			&& ( !docList.docInstalled(hdi_print_env_custom)) ) {
			hdi_print_env_custom = "documentation/doc_error.htm";
		    }
		    if ((hdi_print_spec_media != null) 
			&& ( !docList.docInstalled(hdi_print_spec_media)) ) {
			hdi_print_spec_media = "documentation/doc_error.htm";
		    }
		}
	    }
    }

/* ************* Collect translated strings from global properties ************* */ 
    // Retrieve strings from global properties
StringFactory sfactory = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
    // page title string
    String res_prn_hDI_title = sfactory.getString("res_prn_hDI_title"); 
    // introductory text
    String res_prn_hDI_v01 = sfactory.getString("res_prn_hDI_v01");

//Collect strings for Topics list 
   String  res_prn_hDI_settings = sfactory.getString("res_prn_hDI_settings");
   String  res_prn_hDI_default = sfactory.getString("res_prn_hDI_default");
   String  res_prn_hDI_duplex = sfactory.getString("res_prn_hDI_duplex");
   String  res_prn_hDI_sizes = sfactory.getString("res_prn_hDI_sizes");
   String  res_prn_hDI_modes = sfactory.getString("res_prn_hDI_modes");

/* ******** To obtain application server URI for other solution areas ******** */
    String baseServerURI = (String) session.getAttribute("baseServerURI");
    String devAddress  = (String) device.getElement("address");


//Collect alternate strings from the query string

    String cat = pageContext.getRequest().getParameter("cat");
    String pos = pageContext.getRequest().getParameter("pos");
    String textMap = pageContext.getRequest().getParameter("textMap");

//String external hrefs   
    String extPrintSettingsHref = "";
    String extPrintSetupWizardHref = "";
   // When uiConfig is null, both hrefs stay "". The nav entries are looked up under the keys
   // "FaxSettings" and "FaxSetupWizard".
   if(uiConfig!=null) {

   extPrintSettingsHref = uiConfig.getNavEntryLink("FaxSettings",device );

   extPrintSetupWizardHref = uiConfig.getNavEntryLink("FaxSetupWizard",device);
    }  //ends of uiConfig null check
  
 // end of external hrefs

      out.write("\r\n<!-- Table for header and the blue line underlining the header. -->\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\">");
      out.print(res_prn_hDI_title );
      out.write("</font></td>\r\n    </tr>\r\n</table>\r\n\r\n<!-- Fax How to topics  -->\r\n<p><font class=\"if\">");
      out.print(res_prn_hDI_v01 );
      out.write("</font></p>\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(res_prn_hDI_settings);
      // Unlike the fax page, each file name goes straight into href with target _blank, so the
      // browser opens it in a new window rather than through openDocWindow.
      out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
      out.print(hdi_print_dev_settings );
      out.write("\" target=\"_blank\"><font class=\"ilf\">");
      out.print(res_prn_hDI_default  );
      // Pairing follows write order: hdi_print_man_duplex is labelled res_prn_hDI_duplex,
      // hdi_print_env_custom is labelled res_prn_hDI_sizes, and hdi_print_spec_media is labelled
      // res_prn_hDI_modes.
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
      out.print(hdi_print_man_duplex );
      out.write("\" target=\"_blank\"><font class=\"ilf\">");
      out.print(res_prn_hDI_duplex  );
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
      out.print(hdi_print_env_custom );
      out.write("\" target=\"_blank\"><font class=\"ilf\">");
      out.print(res_prn_hDI_sizes );
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
      out.print(hdi_print_spec_media );
      out.write("\" target=\"_blank\"><font class=\"ilf\">");
      out.print(res_prn_hDI_modes );
      out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n");

	}

	catch (Throwable t) {
	    // Clears output that is still buffered and not yet sent, so partial markup does not
	    // precede the error handling; nothing is cleared when the buffer size is 0.
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
		// A null pageContext means the failure happened before getPageContext returned; t is then
		// not passed on.
		if (pageContext != null)
	            pageContext.handlePageException(t);
	}
	finally {
           // Releases the page context on both success and failure, except when the factory was
           // never obtained.
           if (_jspxFactory != null)
               _jspxFactory.releasePageContext(pageContext);
	}
    }
}

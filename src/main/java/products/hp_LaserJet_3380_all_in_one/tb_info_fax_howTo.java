/*
 * Renders the fax how-to topics page as an HTML fragment for one device. The request finds its
 * device by name through the session's "DeviceManager". It reads that device's UI configuration to
 * locate a documentation list and resolves twelve topic file names from it, putting
 * documentation/doc_error.htm in place of any name the list reports as not installed. Localized
 * labels then come from the session's "GlobalStrings" factory, and the markup pairs each label
 * with one file name in three headed sections whose links call openDocWindow. Failures that occur
 * once the page context exists go to handlePageException, and the page context is released
 * whenever the factory was obtained.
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
 * Prints out the FaxTitle in Information/How To page.
 *
 */
public class tb_info_fax_howTo extends org.apache.jasper.runtime.HttpJspBase {


    /**
     * Static, so it is shared by every instance of this class; it turns true once _jspx_init has
     * run and is tested by the guard at the top of _jspService.
     */
    private static boolean _jspx_inited = false;

    /**
     * Empty init hook; because of the guard in _jspService, anything added here runs only on the
     * first request, not on each one.
     */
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
            // Double-checked guard: the outer test skips the lock once init is done, and the inner
            // test stops a second thread that also saw false from running _jspx_init again.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before getPageContext obtains the writer, so the content type is fixed before
            // any output is produced.
            response.setContentType("text/html;ISO-8859-1");
            // Arguments in order: no error page URL (""), a session is required (true), an
            // 8192-character buffer, and autoflush on (true).
            pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;
            out.write("<!-- fax how to jsp -->\r\n");
            out.write("\r\n");
            out.write("\r\n\r\n");

	/**
	 * This include file sets the device object.
	 */

    String deviceName = (String) pageContext.getRequest().getAttribute("device");
    // A request attribute named "device" wins over the query parameter; for example, a forwarding
    // page that set the attribute overrides "?device=..." in the URL.
    if (deviceName == null) {
	deviceName = pageContext.getRequest().getParameter("device");
    }
    // The session must already carry "DeviceManager"; if it does not, the call on dev throws a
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
    // Each of the twelve names stays null when uiConfig, the "docListFile" value or the list entry
    // is missing; out.print of a null String writes the text "null" into the openDocWindow
    // argument.
    String hdi_fax_cover_page = null;
    String hdi_fax_sendFrPC = null;
    String hdi_fax_sendFrDev = null;
    String hdi_fax_viewRecFaxes = null;
    String hdi_fax_fowardFaxes = null;
    String hdi_fax_recToPC = null;
    String hdi_fax_addDelContact = null;
    String hdi_fax_setUpSpeedDial = null;
    String hdi_fax_importContacts = null;
    String hdi_fax_createGroup = null;
    String hdi_fax_dev_settings = null; 
    String hdi_fax_optimize = null;
    // The lookup chain runs UIConfig, then the docListFile name, then a DocumentationList built
    // for this device, then one list value per topic key.
    if (uiConfig !=null) {
        // get the docListFile
        docListFile = uiConfig.getConfigurationValue("docListFile");
           if (docListFile !=null) {
              DocumentationList docList = new DocumentationList(docListFile, device);
                 if (docList!=null) {
                    // here get the documentation filename from the docList obj
                    hdi_fax_cover_page   = docList.getListValue("hdi_fax_cover_page");
                    hdi_fax_sendFrPC   = docList.getListValue("hdi_fax_sendFrPC");
                    hdi_fax_sendFrDev   = docList.getListValue("hdi_fax_sendFrDev");
                    hdi_fax_viewRecFaxes   = docList.getListValue("hdi_fax_viewRecFaxes");
                    hdi_fax_fowardFaxes   = docList.getListValue("hdi_fax_fowardFaxes");
                    hdi_fax_recToPC   = docList.getListValue("hdi_fax_recToPC");
                    hdi_fax_addDelContact   = docList.getListValue("hdi_fax_addDelContact");
                    hdi_fax_setUpSpeedDial   = docList.getListValue("hdi_fax_setUpSpeedDial");
                    hdi_fax_importContacts    = docList.getListValue("hdi_fax_importContacts");
                    hdi_fax_createGroup   = docList.getListValue("hdi_fax_createGroup");    
                    hdi_fax_dev_settings     = docList.getListValue("hdi_fax_dev_settings");
                    hdi_fax_optimize   = docList.getListValue("hdi_fax_optimize"); 
		    //Check that each of those documentations exist
		    // If they don't, redirect to the documentation error page
		    if ((hdi_fax_cover_page != null) 
			&& ( !docList.docInstalled(hdi_fax_cover_page)) ) {
			hdi_fax_cover_page = "documentation/doc_error.htm";
		    }
		    if ((hdi_fax_sendFrPC != null) 
			&& ( !docList.docInstalled(hdi_fax_sendFrPC)) ) {
			hdi_fax_sendFrPC = "documentation/doc_error.htm";
		    }
		    if ((hdi_fax_sendFrDev != null) 
			&& ( !docList.docInstalled(hdi_fax_sendFrDev)) ) {
			hdi_fax_sendFrDev = "documentation/doc_error.htm";
		    }
		    if ((hdi_fax_viewRecFaxes != null) 
			&& ( !docList.docInstalled(hdi_fax_viewRecFaxes)) ) {
			hdi_fax_viewRecFaxes = "documentation/doc_error.htm";
		    }
		    if ((hdi_fax_fowardFaxes != null) 
			&& ( !docList.docInstalled(hdi_fax_fowardFaxes)) ) {
			hdi_fax_fowardFaxes = "documentation/doc_error.htm";
		    }
		    if ((hdi_fax_recToPC != null) 
			&& ( !docList.docInstalled(hdi_fax_recToPC)) ) {
			hdi_fax_recToPC = "documentation/doc_error.htm";
		    }
		    if ((hdi_fax_addDelContact != null) 
			&& ( !docList.docInstalled(hdi_fax_addDelContact)) ) {
			hdi_fax_addDelContact = "documentation/doc_error.htm";
		    }
		    if ((hdi_fax_setUpSpeedDial != null) 
			&& ( !docList.docInstalled(hdi_fax_setUpSpeedDial)) ) {
			hdi_fax_setUpSpeedDial = "documentation/doc_error.htm";
		    }
		    if ((hdi_fax_importContacts != null) 
			&& ( !docList.docInstalled(hdi_fax_importContacts)) ) {
			hdi_fax_importContacts = "documentation/doc_error.htm";
		    }
		    if ((hdi_fax_createGroup != null) 
			&& ( !docList.docInstalled(hdi_fax_createGroup)) ) {
			hdi_fax_createGroup = "documentation/doc_error.htm";
		    }
		    if ((hdi_fax_dev_settings != null) 
			&& ( !docList.docInstalled(hdi_fax_dev_settings)) ) {
			hdi_fax_dev_settings = "documentation/doc_error.htm";
		    }
		    if ((hdi_fax_optimize != null) 
			&& ( !docList.docInstalled(hdi_fax_optimize)) ) {
			hdi_fax_optimize = "documentation/doc_error.htm";
		    }
		}
	    }
    }

/* ************* Collect translated strings from global properties ************* */ 
    // Retrieve strings from global properties
StringFactory sfactory = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
    // page title string
    String res_fax_hDI_title = sfactory.getString("res_fax_hDI_title"); 
    // introductory text
    String res_fax_hDI_v01 = sfactory.getString("res_fax_hDI_v01");

//Collect strings for Topics list 
   String  res_fax_hDI_sndRec = sfactory.getString("res_fax_hDI_sndRec");
   // Each label is fetched with a key equal to its variable name; the order of these calls does
   // not matter, because the write order below fixes where each label appears.
   String  res_fax_hDI_createCover = sfactory.getString("res_fax_hDI_createCover");
   String  res_fax_hDI_sendFrPC = sfactory.getString("res_fax_hDI_sendFrPC");
   String  res_fax_hDI_explore = sfactory.getString("res_fax_hDI_explore");
   String  res_fax_hDI_viewPr = sfactory.getString("res_fax_hDI_viewPr");
   String  res_fax_hDI_fwd = sfactory.getString("res_fax_hDI_fwd");
   String  res_fax_hDI_recToPC  = sfactory.getString("res_fax_hDI_recToPC");
   String  res_fax_hDI_phbk  = sfactory.getString("res_fax_hDI_phbk");
   String  res_fax_hDI_contact  = sfactory.getString("res_fax_hDI_contact");
   String  res_fax_hDI_spDial  = sfactory.getString("res_fax_hDI_spDial");
   String  res_fax_hDI_import   = sfactory.getString("res_fax_hDI_import");
   String  res_fax_hDI_group  = sfactory.getString("res_fax_hDI_group");
   String  res_fax_hDI_settings= sfactory.getString("res_fax_hDI_settings");
   String  res_fax_hDI_default= sfactory.getString("res_fax_hDI_default");
   String  res_fax_hDI_opt = sfactory.getString("res_fax_hDI_opt");

/* ******** To obtain application server URI for other solution areas ******** */
    String baseServerURI = (String) session.getAttribute("baseServerURI");
    String devAddress  = (String) device.getElement("address");

//Collect alternate strings from the query string

    String cat = pageContext.getRequest().getParameter("cat");
    String pos = pageContext.getRequest().getParameter("pos");
    String textMap = pageContext.getRequest().getParameter("textMap");

//String external hrefs   
    String extFaxSettingsHref = "";
    String extFaxSetupWizardHref = "";
    String extFaxHowToTest = "";
   // When uiConfig is null, these three hrefs keep their empty-string defaults.
   if(uiConfig!=null) {

   extFaxSettingsHref = uiConfig.getNavEntryLink("FaxSettings",device );

   extFaxSetupWizardHref = uiConfig.getNavEntryLink("FaxSetupWizard",device);
   extFaxHowToTest = uiConfig.getNavEntryLink("FaxHowToTest",device);
    }  //ends of uiConfig null check
  
 // end of external hrefs

      out.write("\r\n<!-- Table for header and the blue line underlining the header. -->\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\">");
      out.print(res_fax_hDI_title );
      out.write("</font></td>\r\n    </tr>\r\n</table>\r\n\r\n<!-- Fax How to topics  -->\r\n<p><font class=\"if\">");
      out.print(res_fax_hDI_v01 );
      // First section: the heading res_fax_hDI_sndRec, followed by six links. Each link row passes
      // a file name as a single-quoted argument to openDocWindow with target _self, then prints
      // its label.
      out.write("</font></p>\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(res_fax_hDI_sndRec);
      // File-to-label pairing is set only by the order of these print calls; for example,
      // hdi_fax_sendFrDev is shown under the label res_fax_hDI_explore, and hdi_fax_viewRecFaxes
      // under res_fax_hDI_viewPr.
      out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_cover_page );
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_createCover );
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_sendFrPC );
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_sendFrPC );
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_sendFrDev );
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_explore );
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_viewRecFaxes );
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_viewPr );
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_fowardFaxes );
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_fwd );
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_recToPC);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_recToPC  );
      // Second section: the heading res_fax_hDI_phbk, followed by four links for contacts, speed
      // dial, import and groups, in that order.
      out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(res_fax_hDI_phbk );
      out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_addDelContact);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_contact  );
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_setUpSpeedDial);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_spDial  );
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_importContacts);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_import   );
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_createGroup );
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_group  );
      // Third section: the heading res_fax_hDI_settings, followed by two links;
      // hdi_fax_dev_settings is shown with the label res_fax_hDI_default, and hdi_fax_optimize
      // with res_fax_hDI_opt.
      out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n<table  width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(res_fax_hDI_settings);
      out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_dev_settings );
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_default  );
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_optimize );
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(res_fax_hDI_opt   );
      out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n\r\n");

	}

	catch (Throwable t) {
	    // Discards buffered output that has not yet been sent, so half-built markup is not emitted
	    // ahead of the error handling. This is skipped when the buffer size is 0, and anything
	    // autoflush has already sent cannot be cleared.
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
		// pageContext is null only if the failure came before getPageContext returned, for example
		// in _jspx_init; in that case nothing further is done with t.
		if (pageContext != null)
	            pageContext.handlePageException(t);
	}
	finally {
           // Runs on success and on failure; the factory is null only if the failure came before
           // getDefaultFactory, and then there is no page context to release.
           if (_jspxFactory != null)
               _jspxFactory.releasePageContext(pageContext);
	}
    }
}

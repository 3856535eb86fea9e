/*
 * Renders an HTML form that lists the information pages this device can print, such as
 * configuration, demo, font lists, supplies status, menu structure and usage, each with a Print
 * button, plus an optional link to fax reports. _jspService takes the device name from a request
 * attribute or parameter and resolves it through the session's DeviceManager. It then reads one
 * page code per report from the device's DeviceInformationAttribute and writes a table row only
 * for each code that is non-null. A button's onClick copies its page code into the hidden
 * SpecialPages field, and the form posts to a URL built from the UI configuration's
 * PrintInfoPagesPost link, or to the Advanced controller when a synthesizer parameter is present.
 * Labels come from the session's GlobalStrings StringFactory.
 */
package products.hp_LaserJet_PhxFW;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

/**
 * Servlet whose request handling is all in _jspService; its only state is the static init flag.
 */
public class syn_app_printInfoPages extends org.apache.jasper.runtime.HttpJspBase {

    public syn_app_printInfoPages( ) {
    }

    /**
     * Static, so one flag covers every instance of the class; it becomes true only after
     * _jspx_init has returned.
     */
    private static boolean _jspx_inited = false;

    /**
     * Has an empty body, so the one-time init step does nothing, but _jspService still calls it
     * once before the first page is produced.
     */
    public final void _jspx_init() throws org.apache.jasper.runtime.JspException {
    }

    /**
     * Builds the page context, reads device data and localized strings, then writes the form. Any
     * Throwable clears unsent output and goes to handlePageException, and the finally block
     * releases the page context on both paths.
     */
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
            // Double-checked: the outer test skips the lock on every request after the first, and
            // the inner test stops a second thread that passed the outer test from running init
            // again.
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
            // Requests a session, an 8192-byte output buffer and autoflush; that buffer is what
            // lets the catch block discard a partly written page with clearBuffer.
            pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

out.write("<!-- syn_app_printInfopages.jsp -->\r\n");
out.write("<!-- Print out the special pages internal to the device -->\r\n");
out.write("\r\n");
out.write("\r\n<!-- import javax.servlet.jsp.tagext.*;-->\r\n<!-- import javax.servlet.jsp.*;-->\r\n<!-- import java.util.*;-->\r\n\r\n\r\n");

// The following variables are used to hold information as to whether
// or not the given special page can be printed.

			String pclFontSupported = null;

			String pclXlFontSupported = null;

			String psFontSupported = null;

			String suppliesSupported = null;        //SPS Support

			// A request attribute set by a forwarding component takes precedence, and the request
			// parameter is only the fallback when no attribute is present.
			String deviceName = (String)pageContext.getRequest().getAttribute("device");
			if (deviceName == null) {
				deviceName = pageContext.getRequest().getParameter("device");
			}

			DeviceEnumerator deviceEnumerator = null;
			Device device = null;
			UIConfig uiConfig = null;
			Attribute deviceInformation = null;

// setup variables for info Page Data strings

			String configPage = null;
			String demoPage = null;
			String pclfontListPage = null;
			String pclXlfontListPage = null;
			String psfontListPage = null;
			String suppliesStatus = null;
			String menuStructurePage = null;
			String usagePage = null;
			String faxFunctionality = null;



			// There are no null checks here. If the session lacks DeviceManager, or getDevice
			// yields null, the following calls throw and the catch block hands the error to
			// handlePageException.
			deviceEnumerator =  (DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");
			device = deviceEnumerator.getDevice(deviceName);
			uiConfig = (UIConfig)device.getElement("UIConfigurationAttribute");
			deviceInformation = (Attribute)device.getElement("DeviceInformationAttribute");

			// prototypeUI can be null if the attribute does not exist.
			Boolean prototypeUIAttribute = (Boolean)device.getElement("prototypeUI");
			if (prototypeUIAttribute == null) {
				prototypeUIAttribute = Boolean.FALSE;
			}

			// Each PrintInfoPagesSupport value serves two purposes: null means the device offers
			// no such page, and a non-null value is printed verbatim as the argument of that row's
			// setSpecialPagesValue call.
			configPage = (String)deviceInformation.getElement("PrintInfoPagesSupport.ConfigPage");

			demoPage = (String)deviceInformation.getElement("PrintInfoPagesSupport.DemoPage");
			pclfontListPage =
				(String)deviceInformation.getElement("PrintInfoPagesSupport.PclFontList");
			pclXlfontListPage =
				(String)deviceInformation.getElement("PrintInfoPagesSupport.PclXLFontList");
			psfontListPage = 
				(String)deviceInformation.getElement("PrintInfoPagesSupport.PSFontList");
			suppliesStatus =
				(String)deviceInformation.getElement("PrintInfoPagesSupport.SuppliesStatusReport");
			menuStructurePage =
				(String)deviceInformation.getElement("PrintInfoPagesSupport.MenuStructure");
			usagePage = (String)deviceInformation.getElement("PrintInfoPagesSupport.UsagePage");
			// Only the exact string "1" counts as fax support later on; null or any other value
			// selects the no-fax usage text and hides the fax reports row.
			faxFunctionality = (String)deviceInformation.getElement("FaxFunctionality");

// A page is available when the device reports a value for it.

			if (pclfontListPage != null) {
				// The flags set here are only ever "true" or null, so the later checks on them
				// come down to the same null test on the font-list and supplies values.
				pclFontSupported = "true";
			}

			if (pclXlfontListPage != null) {
				pclXlFontSupported = "true";
			}

			if (psfontListPage != null) {
				psFontSupported = "true";
			}

			if (suppliesStatus != null) {
				suppliesSupported = "true";
			}

// Width of the label column.

			String colWidth1 = "75%";

// Initialize LanguageSupport.

			StringFactory lang = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
			// The session must hold GlobalStrings; otherwise this first getString call throws and
			// the page falls through to the catch block.
			String resPrInfoPages = lang.getString("res_Pr_Infor_Pages");
			String resSpecialPagesDescr = lang.getString("res_Special_Pages_descr");

        //Strings for Print Configuration and button

			String resPrintConfiguration = lang.getString("res_Print_Configuration");
			String resPrintDemo = lang.getString("res_Print_Demo");
			String resPrintPCLFontList = lang.getString("res_Print_PCL_Font_List");
			String resPrintPCLXLFontList = lang.getString("res_Print_PCLXL_Font_List");
			String resPrintPSFontList = lang.getString("res_Print_PostScript_Font_List");
			String resPrintEventLog = lang.getString("res_Print_Event_Log");
			String resPrintSuppliesPage = lang.getString("res_Print_Supplies_Page");
			// Every row's button caption comes from this one res_Button_Print string, not from a
			// per-page key.
			String resButtonContinue = lang.getString("res_Button_Print");

			String resConfigDescr = lang.getString("res_Config_descr");
			String resDemoDescr = lang.getString("res_Demo_descr");
			String resPCLFontDescr = lang.getString("res_PCL_Font_descr");
			String resPCLXLFontDescr = lang.getString("res_PCLXL_Font_descr");
			String resPSFontDescr = lang.getString("res_PS_Font_descr");
			String resSuppliesPageDescr = lang.getString("res_Supplies_Page_descr");

			String resPrintMenuStruct = lang.getString("res_Print_Menu_Struct");
			String resMenuStructDescr = lang.getString("res_Menu_Struct_descr");

			String resUsagePage = lang.getString("res_Usage_Page");
			String resUsagePageDescr = lang.getString("res_Usage_Page_descr");
			String resUsagePageNoFaxDescr = lang.getString("res_Usage_Page_nofax_descr");
			String resGotoFaxReports = lang.getString("res_goto_fax_reports");

			String space = "";
			String colon = ":";
			 // French puts a space before the colon.
			 if(lang.getLanguage().compareToIgnoreCase("fr")==0)
			 {
				space = " ";
				// colon is printed after the configuration, demo, font-list and supplies labels.
				// With language "fr" (any case) a label renders as "Label :"; otherwise it renders
				// as "Label:".
				colon = " :";
			 }

			String percent = "% ";

			String dwnldmsg = "";

			String baseServerURI = (String)(session.getAttribute("baseServerURI"));
			// The device address becomes the value of advDevice or specialPagesDevice in the
			// form's post URL.
			String device_addr = (String)device.getElement("address");
			String cat = pageContext.getRequest().getParameter("cat");
			String pos = pageContext.getRequest().getParameter("pos");
			// textMap is optional. Only a value equal to "true", ignoring case, switches the fax
			// link to TextFaxReports, but any non-null value is appended to the post URL.
			String textMap = pageContext.getRequest().getParameter("textMap");
			String postData = null;
			int val = 0;
			String postStr = null;
			String connector = null;
			String faxReports = null;
			String resubTextFaxReports = null;
			String tempURI = null;

			// Without a UIConfigurationAttribute, faxReports and resubTextFaxReports both stay
			// null, so the fax link is not written later.
			if(uiConfig != null) {
				if((textMap != null) && (textMap.equalsIgnoreCase("true")))
				{
					// Appends textMap with the caller's own casing, e.g. "TRUE" gives
					// "...&textMap=TRUE".
					faxReports = uiConfig.getNavEntryLink("TextFaxReports", device)+"&"+"textMap"+"="+textMap;
				} else {
					faxReports = uiConfig.getNavEntryLink("FaxReports", device);
				}
				resubTextFaxReports = uiConfig.getNavEntryLink("PrintInfoPagesPost", device);
			}

			// Any synthesizer parameter, even an empty one, routes the post to Advanced.jsp with
			// advDevice; without it the post goes to the PrintInfoPagesPost link with
			// specialPagesDevice.
			if((pageContext.getRequest().getParameter("synthesizer")) != null)
			{
				tempURI = "servlet.controller?synthesizer=Advanced.jsp&advDevice=";
			}
			else
			{
				tempURI = resubTextFaxReports+"&"+"specialPagesDevice"+"=";	
			}
			String altURL = "/products/hp_LaserJet_PhxFW/syn_app_printInfoPages_result.jsp";
			// Example with synthesizer present and device address A:
			// servlet.controller?synthesizer=Advanced.jsp&advDevice=A&devRequest=/hp/device/set_config.html&altContent=/products/hp_LaserJet_PhxFW/syn_app_printInfoPages_result.jsp.
			postStr = tempURI+device_addr+"&"+
									"devRequest"+"="+"/hp/device/set_config.html"+"&"+
									"altContent"+"="+altURL;
			if((textMap != null))
			{
				// Encoded as UTF-8 form data, so a textMap of "a b" is appended as textMap=a+b.
				postStr = postStr+"&"+"textMap"+"="+java.net.URLEncoder.encode(textMap, "UTF-8");
			}

//Call to the print info pages controller.

out.write("\r\n\r\n<FORM name=\"PrintInfoPages\" method=\"post\" action=\"");
// The form action is the post URL assembled above, including the optional textMap.
out.print(postStr);
// SpecialPages starts at 255. Each Print button's onClick overwrites it with that row's page code
// before submit, so the posted value identifies the chosen page. submitSpecialPagesValue always
// returns true and never blocks the submission.
out.write("\" onSubmit=\"return submitSpecialPagesValue();\">\r\n  <input type=\"hidden\" name=\"SpecialPages\" value=\"255\">\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> ");
out.print(resPrInfoPages);
out.write(" </font> </td>\r\n    </tr>\r\n  </table>\r\n  <p><font class=\"if\"> ");
out.print(resSpecialPagesDescr);
out.write("</font></p>\r\n  <table  width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Special Pages that the device can print.\">\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 1 - The label in the first cell and the Print button in the next cell. -->\r\n");

// The configuration and demo rows test the raw device values, and the spacer rows after them are
// written even when the row itself is skipped.
if (configPage != null) { 

out.write("\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"> <font class=\"clf\"> ");
out.print(resPrintConfiguration);
out.print(colon);
out.write("&nbsp;&nbsp;</font>\r\n        <font class=\"if\"> ");
out.print(resConfigDescr);
out.write("</font> </td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
out.print(resButtonContinue);
out.write("\"  name=Configuration accesskey=\"c\"  onClick=\"setSpecialPagesValue(");
// The page code is printed unquoted inside the JavaScript call, so the value the device reports
// has to form a valid script literal such as a number.
out.print(configPage);
out.write(")\"/>\r\n      </td>\r\n    </tr>\r\n");
}
out.write("\r\n    <!-- End of line 1. -->\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 2 - The label in the first cell and the Print button in the next cell. -->\r\n");

if (demoPage != null) { 

out.write("\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"> <font class=\"clf\"> ");
out.print(resPrintDemo);
out.print(colon);
out.write("&nbsp;&nbsp;</font>\r\n        <font class=\"if\"> ");
out.print(resDemoDescr);
out.write("</font></td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
out.print(resButtonContinue);
out.write("\"  name=Demo accesskey=\"d\"  onClick=\"setSpecialPagesValue(");
out.print(demoPage);
out.write(")\"/>\r\n      </td>\r\n    </tr>\r\n");
}
out.write("\r\n    <!-- End of line 2. -->\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 3 (a & b) - The label in the first cell and the Print button in the next cell. -->\r\n\r\n");

     // check if the string value is equal to "true", which indicates
     // pcl font list printing is supported by the device. If so,
     // print out the title, button, and description

     if(pclFontSupported != null && pclFontSupported.equals("true")) { 

// Unlike the configuration and demo rows, the font-list rows carry their own trailing spacer, so a
// skipped font list leaves no blank spacer behind.
out.write("\r\n");
out.write("\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"> <font class=\"clf\"> ");
out.print(resPrintPCLFontList);
out.print(colon);
out.write("&nbsp;&nbsp;</font>\r\n        <font class=\"if\"> ");
out.print(resPCLFontDescr);
out.write("</font></td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
out.print(resButtonContinue);
out.write("\"  name=PCL_Font accesskey=\"p\"  onClick=\"setSpecialPagesValue(");
out.print(pclfontListPage);
out.write(")\"/>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n\r\n");

     // check if the string value is equal to "true", which indicates
     // PCL XL font list printing is supported by the device. If so,
     // print out the title, button, and description

     if(pclXlFontSupported != null && pclXlFontSupported.equals("true")) { 

out.write("\r\n");
out.write("\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"> <font class=\"clf\"> ");
out.print(resPrintPCLXLFontList);
out.print(colon);
out.write("&nbsp;&nbsp;</font>\r\n        <font class=\"if\"> ");
out.print(resPCLXLFontDescr);
out.write("</font></td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
out.print(resButtonContinue);
out.write("\"  name=PCL_Font accesskey=\"p\"  onClick=\"setSpecialPagesValue(");
out.print(pclXlfontListPage);
out.write(")\"/>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n\r\n");

     // check if the string value is equal to "true", which indicates
     // PS font list printing is supported by the device. If so,
     // print out the title, button, and description

     if(psFontSupported != null && psFontSupported.equals("true")) { 

out.write("\r\n");
out.write("\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"> <font class=\"clf\"> ");
out.print(resPrintPSFontList);
out.print(colon);
out.write("&nbsp;&nbsp;</font>\r\n        <font class=\"if\"> ");
out.print(resPSFontDescr);
out.write("</font></td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
out.print(resButtonContinue);
out.write("\" name=PS_Font accesskey=\"o\"  onClick=\"setSpecialPagesValue(");
out.print(psfontListPage);
out.write(")\"/>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n\r\n    <!-- End of line 3 (a & b). -->\r\n    <!-- Only show the Print Supplies Page if SPS is enabled -->\r\n\r\n");

// The supplies row appears only when SuppliesStatusReport was reported, and that report's value is
// what the button posts.
if (suppliesSupported != null && suppliesSupported.equals("true")) { 

out.write("\r\n");
out.write("\r\n    <!-- Start of line 5 - The label in the first cell and the Print button in the next cell. -->\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"> <font class=\"clf\"> ");
out.print(resPrintSuppliesPage);
out.print(colon);
out.write("&nbsp;&nbsp;</font>\r\n        <font class=\"if\"> ");
out.print(resSuppliesPageDescr);
out.write("</font></td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
out.print(resButtonContinue);
out.write("\" name=Supplies accesskey=\"s\" onClick=\"setSpecialPagesValue(");
out.print(suppliesStatus);
out.write(")\" />\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- End of line 5. -->\r\n\r\n");
}
out.write("\r\n\r\n\r\n");

if (menuStructurePage != null) { 

// The menu-structure label is printed without the colon string, unlike the rows above it.
out.write("\r\n");
out.write("\r\n    <!-- Start of line 6 - The label in the first cell and the Print button in the next cell. -->\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"> <font class=\"clf\"> ");
out.print(resPrintMenuStruct);
out.write("&nbsp;&nbsp;</font>\r\n        <font class=\"if\"> ");
out.print(resMenuStructDescr);
out.write("</font></td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
out.print(resButtonContinue);
out.write("\" name=MenuStructure accesskey=\"s\" onClick=\"setSpecialPagesValue(");
out.print(menuStructurePage);
out.write(")\" />\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- End of line 5. -->\r\n\r\n");
}
out.write("\r\n\r\n");

if (usagePage != null) { 

out.write("\r\n");
out.write("\r\n    <!-- Start of line 6 - The label in the first cell and the Print button in the next cell. -->\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"> <font class=\"clf\"> ");
out.print(resUsagePage);
out.write("&nbsp;&nbsp;</font>\r\n        <font class=\"if\"> \r\n");
// The usage row's description depends on FaxFunctionality: exactly "1" selects the fax-inclusive
// text, while anything else, including null, selects the no-fax text.
if(faxFunctionality != null && faxFunctionality.equals("1")) { 
out.write("\r\n\r\n\t\t  ");
out.print(resUsagePageDescr);
out.write("\r\n\r\n");
} else { 
out.write("\r\n\r\n\t\t  ");
out.print(resUsagePageNoFaxDescr);
out.write("\r\n\r\n");
} 
out.write("\r\n\r\n\r\n        </font></td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
out.print(resButtonContinue);
out.write("\" name=MenuStructure accesskey=\"s\" onClick=\"setSpecialPagesValue(");
out.print(usagePage);
out.write(")\" />\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- End of line 5. -->\r\n\r\n");
}
out.write("\r\n\r\n\r\n");

if (faxFunctionality != null && faxFunctionality.equals("1")) { 

// The fax row's button cell is empty; the row exists only to hold the link to fax reports.
out.write("\r\n\r\n    <!-- Start of line 6 - The label in the first cell and the Print button in the next cell. -->\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"> <font class=\"clf\">&nbsp;&nbsp;</font> <font class=\"if\"> \r\n        ");
// faxReports is null when there was no UI configuration, and the row then renders with no link
// text.
if(faxReports != null) { 
out.write("\r\n        <a href=\"");
out.print(faxReports);
out.write("\">");
out.print(resGotoFaxReports);
out.write("</a> \r\n        ");
}
out.write("\r\n        &nbsp; </font></td>\r\n      <td align=\"center\">&nbsp;\r\n        \r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"");
out.print(colWidth1);
out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- End of line 5. -->\r\n\r\n");
}
// Defines the two handlers that the buttons and the form's onSubmit call; setSpecialPagesValue
// writes into the SpecialPages input of the form named PrintInfoPages.
out.write("\r\n\r\n\r\n  </table>\r\n</form>\r\n<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n    function setSpecialPagesValue(valueToPost)\r\n    {\r\n        document.PrintInfoPages.SpecialPages.value = valueToPost;\r\n    }\r\n\r\n    function submitSpecialPagesValue()\r\n    {\r\n        return true;\r\n    }\r\n\r\n</script>\r\n");
          } catch (Throwable t) {
                // Discards buffered output that has not been sent, so an error page is not
                // appended to a half-written form; output already flushed past the 8192-byte
                // buffer stays with the client.
                if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(t);
      } finally {
        // Runs on success and on failure so the page context always goes back to the factory; the
        // null test covers a failure thrown before getDefaultFactory returned.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
    }
}

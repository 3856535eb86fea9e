/*
 * Renders a fax reports page as an HTML form for one device, chosen by request attribute or
 * parameter and looked up through the session's device manager. The device information attribute
 * decides which report rows appear. Each report whose support value is non-null gets a row with a
 * Print submit button, and clicking it copies that value into the hidden FaxReports field before
 * the form posts. The form action starts from either a synthesizer controller URL or the UI
 * configuration's Fax Reports post link. It is then extended with the device address, a request
 * target, an alternate content page and an optional textMap. Two navigation links below the table
 * come from the UI configuration and switch to text pages when textMap is true.
 */
package products.PhxAiO.fax;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;


public  class syn_app_fax_reports extends HttpJspBase {

    public  syn_app_fax_reports( ) {
    }
    /**
     * Shared by every request; _jspService checks it once without a lock and again inside the
     * synchronized block, so concurrent first requests do not both run _jspx_init.
     */
    private static boolean _jspx_inited = false;
    /**
     * Empty initialization hook, called from _jspService before the first page is written.
     */
    public final void _jspx_init() throws JspException {
    }
    /**
     * Builds the whole page in one pass: resolve the device and strings, compute the links and
     * form action, then write the HTML with each report row guarded by its support value. Any
     * Throwable clears buffered output and goes to the page context's exception handling, and the
     * page context is released in finally.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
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
            // The page context is created with session support, an 8192-byte buffer and autoflush,
            // and it supplies the session and writer used for the rest of the method.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();

        out.write("<!-- fax_reports.jsp --> \r\n<!-- Print out the fax reports internal to the device -->\r\n");
            out.write("\r\n");
            out.write("\r\n<!-- import javax.servlet.jsp.tagext.*;-->\r\n<!-- import javax.servlet.jsp.*;-->\r\n<!-- import java.util.*;-->\r\n\r\n\r\n");

// Local variables
Device d = null;
UIConfig uiConfig = null;
Attribute deviceInformation = null;
Boolean prototypeUi = null;

	// The request attribute takes precedence over the request parameter, so a page forwarding here
	// can choose the device; if neither is set, devName stays null when passed to getDevice.
	String devName = (String) pageContext.getRequest().getAttribute("device");
	if (devName == null) {
		devName = pageContext.getRequest().getParameter("device");
	}
	// The session must hold a DeviceEnumerator under DeviceManager that returns a device for
	// devName; otherwise the dereferences below throw, and the catch block hands the exception to
	// handlePageException.
	DeviceEnumerator de = (DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager");
	d = de.getDevice(devName);
	uiConfig = (UIConfig) d.getElement("UIConfigurationAttribute");
	deviceInformation = (Attribute) d.getElement("DeviceInformationAttribute");
	// A missing prototypeUI element is normalized to Boolean.FALSE, so later code never sees null
	// here.
	prototypeUi = (Boolean) d.getElement("prototypeUI");
	if (prototypeUi == null) {
		prototypeUi = Boolean.FALSE;
	}

	boolean isAdvanced = false;

	     	// Each support value does two jobs: null hides its report row, and a non-null value is
	     	// written verbatim as the argument of that row's setFaxReportsValue(...) call,
	     	// becoming the posted FaxReports value.
	     	String faxActivityLog = (String) deviceInformation.getElement("FaxReportsSupport.FaxActivityLog");
	     	String faxCallReport = (String) deviceInformation.getElement("FaxReportsSupport.FaxCallReport");
	     	String faxPhoneBook = (String) deviceInformation.getElement("FaxReportsSupport.FaxPhoneBook");
	     	String blockedFaxList = (String) deviceInformation.getElement("FaxReportsSupport.BlockedFaxList");
	     	String billingReport = (String) deviceInformation.getElement("FaxReportsSupport.BillingReport");
	     	String allFaxReports = (String) deviceInformation.getElement("FaxReportsSupport.AllFaxReports");
		// Width for the spacer and link cells at the bottom of the table; the report rows use a
		// literal 75% instead.
		String width = "75%";

    // Labels are looked up in the session's GlobalStrings factory, and every label is fetched up
    // front whether or not its row is rendered.
    StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
    String res_Fax_Reports = strings.getString("res_Fax_Reports");
    String res_Fax_Reports_descr = strings.getString("res_Fax_Reports_descr");
    String res_Fax_Activity_Log_colon = strings.getString("res_Fax_Activity_Log_colon");
    String res_Fax_Activity_Log_descr = strings.getString("res_Fax_Activity_Log_descr");
    String res_Fax_Call_Report_colon = strings.getString("res_Fax_Call_Report_colon");
    String res_Fax_Call_Report_descr = strings.getString("res_Fax_Call_Report_descr");
    String res_Fax_Phone_Book_colon = strings.getString("res_Fax_Phone_Book_colon");
    String res_Fax_Phone_Book_descr = strings.getString("res_Fax_Phone_Book_descr");
    String res_Blocked_Fax_List_colon = strings.getString("res_Blocked_Fax_List_colon");
    String res_Blocked_Fax_List_descr = strings.getString("res_Blocked_Fax_List_descr");
    String res_Billing_Report_colon = strings.getString("res_Billing_Report_colon");
    String res_Billing_Report_descr = strings.getString("res_Billing_Report_descr");
    String res_All_Fax_Reports_colon = strings.getString("res_All_Fax_Reports_colon");
    String res_All_Fax_Reports_descr = strings.getString("res_All_Fax_Reports_descr");
    String res_goto_pif = strings.getString("res_goto_pif");
    String res_goto_rptsettings = strings.getString("res_goto_rptsettings");
    String res_Button_Print = strings.getString("res_Button_Print");
    String res_Button_Apply = strings.getString("res_Button_Apply");
    String res_Button_Cancel = strings.getString("res_Button_Cancel");
    String baseServerURI = (String) session.getAttribute("baseServerURI");
	// The device address becomes the value of advDevice or specialPagesDevice in the form action.
	String deviceAddress = (String) d.getElement("address");

 	 String cat = pageContext.getRequest().getParameter("cat");
 	 String pos = pageContext.getRequest().getParameter("pos");
 	 // textMap affects two things: the choice between text and normal navigation links, and a
 	 // textMap parameter added to the form action.
 	 String textMap = pageContext.getRequest().getParameter("textMap");

	// All three links stay null when uiConfig is null, and the anchors that test printInfoLink and
	// faxSettingsLink are then left out.
	String printInfoLink = null;
	String faxSettingsLink = null;
	String faxReportLink = null;


	// Debug output at level 4, one line per support value, including the ones that are null.
	DebugOutput.println("syn_app_fax_reports.jsp: FaxReportsSupport.FaxActivityLog = "+faxActivityLog, 4);
	DebugOutput.println("syn_app_fax_reports.jsp: FaxReportsSupport.FaxCallReport = "+faxCallReport, 4);
	DebugOutput.println("syn_app_fax_reports.jsp: FaxReportsSupport.FaxPhoneBook = "+faxPhoneBook, 4);
	DebugOutput.println("syn_app_fax_reports.jsp: FaxReportsSupport.BlockedFaxList = "+blockedFaxList, 4);
	DebugOutput.println("syn_app_fax_reports.jsp: FaxReportsSupport.BillingReport = "+billingReport, 4);
	DebugOutput.println("syn_app_fax_reports.jsp: FaxReportsSupport.AllFaxReports = "+allFaxReports, 4);

	 // Load up the Navigation links
     if (uiConfig != null) {
     	// Get the Navigation entry for the Fax Reports post page
     	faxReportLink = uiConfig.getNavEntryLink("FaxReportsPost", d);

         // in text mode, use the text pages and pass the textMap parameter along
         if (textMap != null && textMap.equalsIgnoreCase("true")) {
	         // Text mode appends textMap to each link so the next page stays in text mode. The
	         // match ignores case but the raw value is kept, so textMap=TRUE gives link +
	         // "&textMap=TRUE".
	         printInfoLink = uiConfig.getNavEntryLink("TextPrintInfoPages", d) + "&" +
				             "textMap" + "=" + textMap;
	         faxSettingsLink = uiConfig.getNavEntryLink("TextFaxSettings", d) + "&" +
				              "textMap" + "=" + textMap;
	     } else {
	         printInfoLink = uiConfig.getNavEntryLink("PrintInfoPages", d);
	         faxSettingsLink = uiConfig.getNavEntryLink("FaxSettings", d);
	     }
     }


     boolean isSynth = false;
     String action = null;
     // Any synthesizer parameter, even an empty one, selects the synthesizer controller URL with
     // advDevice. Without it, the action posts to the Fax Reports nav link with
     // specialPagesDevice.
     if (pageContext.getRequest().getParameter("synthesizer") != null) {
         isSynth = true;
         action = "servlet.controller?synthesizer=Advanced.jsp&advDevice=";
     } else {
         action = faxReportLink + "&" + "specialPagesDevice" + "=";
         isSynth = false;
     }

     // Complete the action variable.
     action = action + deviceAddress + "&" +                         // <device address>&
              "devRequest" + "=" + "/hp/device/set_config.html" + "&" +
              "altContent" + "=" + "/products/hp_LaserJet_PhxFW/syn_app_printInfoPages_result.jsp";

     // pass the textMap parameter along
     if (textMap != null) {
         // Unlike the navigation links, the action gets textMap for any non-null value, not only
         // true, and encodes it as UTF-8. Example: no synthesizer, link L, address A and
         // textMap=true give L&specialPagesDevice=A&devRequest=...&altContent=...&textMap=true.
         action = action + "&" + "textMap" + "=" + URLEncoder.encode(textMap, "UTF-8");
	 }

    //**************** Begin the HTML code ****************
        out.write("\r\n\r\n<FORM name=\"FaxReportsPage\" method=\"post\" action=\"");
        out.print(action);
        // The hidden FaxReports field starts at 255; a Print button's onClick overwrites it with
        // that row's support value before the submit, so the post carries the clicked report's
        // value.
        out.write("\" onSubmit=\"return submitFaxReportsValue();\">\r\n  <input type=\"hidden\" name=\"FaxReports\" value=\"255\">\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> ");
        out.print(res_Fax_Reports);
        out.write(" </font> </td>\r\n    </tr>\r\n  </table>\r\n  <p><font class=\"if\"> ");
        out.print(res_Fax_Reports_descr);
        out.write("</font></p>\r\n  <table  width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Fax Reports that the device can print.\">\r\n    <tr>\r\n      <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 1 - The label in the first cell and the Print button in the next cell. -->\r\n");
// Rows come in a fixed order: activity log, call report, phone book, blocked list, billing, all
// reports. Each row pairs a label and description with a Print button and is followed by a spacer
// row.
if (faxActivityLog != null)
       {
               out.write("\r\n    <tr>\r\n      <td width=\"75%\">\r\n        <p><font class=\"clf\"> ");
               out.print(res_Fax_Activity_Log_colon);
               out.write("&nbsp;&nbsp;</font>\r\n          <font class=\"if\"> ");
               out.print(res_Fax_Activity_Log_descr);
               out.write("</font> </p>\r\n      </td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
               out.print(res_Button_Print);
               // Each row's submit button has its own name, so the browser also posts the pressed
               // button's name and label alongside FaxReports.
               out.write("\"  name=Configuration accesskey=\"c\"  onClick=\"setFaxReportsValue(");
               out.print(faxActivityLog);
               out.write(")\"/>\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 1. -->\r\n    <tr>\r\n      <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
       };
        out.write("\r\n\r\n");
 if (faxCallReport != null)
       {
        out.write("\r\n    <!-- Start of line 2 - The label in the first cell and the Print button in the next cell. -->\r\n    <tr>\r\n      <td width=\"75%\">\r\n        <p><font class=\"clf\"> ");
        out.print(res_Fax_Call_Report_colon);
        out.write("&nbsp;&nbsp;</font>\r\n          <font class=\"if\"> ");
        out.print(res_Fax_Call_Report_descr);
        out.write("</font></p>\r\n      </td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
        out.print(res_Button_Print );
        out.write("\"  name=Demo accesskey=\"d\"  onClick=\"setFaxReportsValue(");
        out.print(faxCallReport);
        out.write(")\"/>\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 2. -->\r\n    <tr>\r\n      <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
       };
        out.write("\r\n    <!-- Start of line 3  - The label in the first cell and the Print button in the next cell. -->\r\n");
  // Phone book row, shown only when the device reports a FaxPhoneBook value.
  if (faxPhoneBook != null) {
        out.write("\r\n    <tr>\r\n      <td width=\"75%\">\r\n        <p><font class=\"clf\"> ");
        out.print(res_Fax_Phone_Book_colon);
        out.write("&nbsp;&nbsp;</font>\r\n          <font class=\"if\"> ");
        out.print(res_Fax_Phone_Book_descr);
        out.write("</font></p>\r\n      </td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
        out.print(res_Button_Print);
        out.write("\"  name=PCL_Font accesskey=\"p\"  onClick=\"setFaxReportsValue(");
        out.print(faxPhoneBook);
        out.write(")\"/>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
   }
        out.write("\r\n");

  // Blocked fax list row, rendered with the same label, description and button layout as the rows
  // above it.
  if (blockedFaxList != null)  {
        out.write("\r\n    <tr>\r\n      <td width=\"75%\">\r\n        <p><font class=\"clf\"> ");
        out.print(res_Blocked_Fax_List_colon);
        out.write("&nbsp;&nbsp;</font>\r\n          <font class=\"if\"> ");
        out.print(res_Blocked_Fax_List_descr);
        out.write("</font></p>\r\n      </td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
        out.print(res_Button_Print );
        out.write("\" name=PS_Font accesskey=\"o\"  onClick=\"setFaxReportsValue(");
        out.print(blockedFaxList);
        out.write(")\"/>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");

}
        out.write("\r\n    <!-- End of line 4 -->\r\n");

// Billing report row, shown only when the device reports a BillingReport value.
if (billingReport  != null) {

        out.write("\r\n    <!-- Start of line 5 - The label in the first cell and the Print button in the next cell. -->\r\n    <tr>\r\n      <td width=\"75%\">\r\n        <p><font class=\"clf\"> ");
        out.print(res_Billing_Report_colon);
        out.write("&nbsp;&nbsp;</font>\r\n\t\t<font class=\"if\"> ");
        out.print(res_Billing_Report_descr);
        out.write("</font></p>\r\n      </td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
        out.print(res_Button_Print);
        out.write("\" name=Supplies accesskey=\"s\" onClick=\"setFaxReportsValue(");
        out.print(billingReport);
        out.write(")\" />\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- End of line 5. -->\r\n");
      };
        out.write("\r\n");
  // Shown only for a non-null AllFaxReports value; it does not depend on the individual report
  // rows, so it can appear even when none of them do.
  if (allFaxReports != null) {
        out.write("\r\n    <!-- Start of line 6 - The label in the first cell and the Print button in the next cell. -->\r\n    <tr>\r\n      <td width=\"75%\">\r\n        <p><font class=\"clf\"> ");
        out.print(res_All_Fax_Reports_colon);
        out.write("&nbsp;&nbsp;</font>\r\n\t\t<font class=\"if\"> ");
        out.print(res_All_Fax_Reports_descr);
        out.write("</font></p>\r\n      </td>\r\n      <td align=\"center\">\r\n        <input type=\"submit\" value=\"");
        out.print(res_Button_Print);
        out.write("\" name=MenuStructure accesskey=\"s\" onClick=\"setFaxReportsValue(");
        out.print(allFaxReports);
        out.write(")\" />\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- End of line 5. -->\r\n");
 }
        // Bottom section: spacer rows plus the two navigation links, each written only when the
        // earlier uiConfig block produced it.
        out.write("\r\n\r\n\r\n    <tr>\r\n      <td width=\"");
        out.print(width);
        out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"");
        out.print(width);
        out.write("\"> <font class=\"clf\">&nbsp;&nbsp;</font> <font class=\"ilf\"> \r\n");
// Null when uiConfig is null, or outside text mode when getNavEntryLink returns null; the
// text-mode concatenation always yields a non-null string.
if (printInfoLink != null)
       {
        out.write("\r\n        <a href=\"");
        out.print(printInfoLink);
        out.write("\">");
        out.print(res_goto_pif);
        out.write("</a> \r\n");
       };
        out.write("\r\n        &nbsp; </font></td>\r\n      <td align=\"center\">&nbsp;\r\n        \r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"");
        out.print(width);
        out.write("\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"");
        out.print(width);
        out.write("\"> <font class=\"clf\">&nbsp;&nbsp;</font>\r\n        <font class=\"ilf\">\r\n\r\n");
// Same rule as printInfoLink: null only without uiConfig, or outside text mode when the
// FaxSettings entry lookup returns null.
if (faxSettingsLink != null)
       {
        out.write("\r\n\r\n          <a href=\"");
        out.print(faxSettingsLink);
        out.write("\">");
        out.print(res_goto_rptsettings);
        out.write("</a> \r\n\r\n");
       };
        // submitFaxReportsValue returns true, so onSubmit never cancels the post, and the
        // FaxReports value set by the clicked button's onClick is what gets submitted.
        out.write("\r\n\r\n          &nbsp;\r\n        </font></td>\r\n      <td align=\"center\">&nbsp;\r\n        \r\n      </td>\r\n    </tr>\r\n\r\n  </table>\r\n</form>\r\n<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n    function setFaxReportsValue(valueToPost)\r\n    {\r\n        document.FaxReportsPage.FaxReports.value = valueToPost;\r\n    }\r\n\r\n    function submitFaxReportsValue()\r\n    {\r\n        return true;\r\n    }\r\n\r\n</script>\r\n");
        } catch (Throwable t) {
            // Buffered but unflushed output is discarded so that partial page HTML does not get
            // mixed with the error page; with autoflush on, anything already flushed stays sent.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // The page context is null only if the failure happened before getPageContext
            // returned, and in that case the exception is dropped here without further handling.
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // Returns the page context to the factory on every path, success or failure, once the
            // default factory has been obtained.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}

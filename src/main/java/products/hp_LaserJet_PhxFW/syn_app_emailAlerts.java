/*
 * Renders the email-alert settings form for one device as HTML. The form has two recipient address
 * boxes, a grid of eighteen event checkboxes (nine events, each for both addresses), the outgoing
 * SMTP server box, and apply, cancel and test-email buttons. On each request _jspService reads the
 * device id and the layout parameters and looks up the device through the session's device
 * manager. It takes the stored addresses and the per-address alert masks from the device response
 * held as a request attribute, and asks the device's alerts handler which boxes to check. Labels
 * come from the session's string factory. escapeHtmlAttribute guards the values placed inside
 * quoted attributes, including the post URI built from the session's base server URI.
 */
package products.hp_LaserJet_PhxFW;

import com.hp.webapp.tablerock.EmailAlertsMonitor;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import hp_LaserJet_PhxFW.XMLAlertsHandler;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * The container calls _jspService through HttpJspBase once per request. Apart from the static init
 * flag, all state lives in locals of that call, so concurrent requests share nothing but the flag.
 */
public class syn_app_emailAlerts extends HttpJspBase {

    /**
     * Static, so one flag serves every instance of the class. It turns true once _jspx_init has
     * run inside the locked block at the top of _jspService and is never reset.
     */
    private static boolean _jspx_inited = false;

    /**
     * Runs once, before the first request is served. Its body is empty, so the once-only step does
     * nothing but set the flag.
     */
    public final void _jspx_init() throws JspException {
    }

    /**
     * Builds the page in one pass. It first gathers device state into local strings, then loads
     * every localized label, then writes the form markup with those values in between. Any
     * throwable raised along the way, including a failed parse of an alert mask or a missing
     * session attribute, goes to the catch block. There the partial output is dropped and the page
     * context's exception handling takes over.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        // These locals start as null before the try, so the catch and finally blocks can tell how
        // far setup got before something threw.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        // Keeps the writer obtained from the page context, so the catch block can put out back to
        // it before clearing the buffer.
        JspWriter _jspx_out = null;


        try {
            // Double-checked start-up. The outer test skips the lock on every request after the
            // first. The inner test, made while holding the lock, stops two simultaneous first
            // requests from both running _jspx_init.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
	                _jspx_init();
	                _jspx_inited = true;
                    }
                }
            }
            // The default factory both lends the page context and takes it back. The finally block
            // returns the context only when this assignment was reached.
            _jspxFactory = JspFactory.getDefaultFactory();
            // The content type is set before the page context and its writer exist, so it is in
            // place before any markup is buffered.
            response.setContentType("text/html;ISO-8859-1");
            // The arguments mean: no error page URL, a session is required, an 8192-byte output
            // buffer, and auto-flush on. Because output is buffered, the catch block can throw
            // away partial markup as long as the buffer has not yet been flushed.
            pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // This session variable is used later to read the base server URI. The device manager
            // and the string factory are read through pageContext.getSession() instead, which
            // yields the same session.
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

	// This fixed markup is written before any parameter is read, so it lands in the buffer even
	// for requests that name no device.
	out.write("<!-- syn_set_alerts.jsp -->\r\n<!-- Alerts configuration items -->\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	// The device parameter selects which device's settings to show. The cat, pos and textMap
	// parameters are never interpreted here; they are only copied into the form's post URI. Any of
	// the four may be absent and come back null.
	String deviceID    = request.getParameter  ("device");
	String jspToInclude= pageContext.getRequest().getParameter("cat");
	String panelType   = pageContext.getRequest().getParameter("pos");
	String jspMapping  = pageContext.getRequest().getParameter("textMap");

        /* Strings for static form */
        String dyn_EmailAddr1 	= "";
        String dyn_EmailAddr2 	= "";

	// One flag string for each event and address pair. Each ends up either empty or " checked ",
	// and is printed bare inside its checkbox tag. The surrounding spaces keep the word apart from
	// the attributes on either side of it.
	String dyn_CartridgeLowAlertAddr1		  = "";
	String dyn_CartridgeLowAlertAddr2		  = "";
	String dyn_CartridgeMissingAlertAddr1	  = "";
	String dyn_CartridgeMissingAlertAddr2	  = "";
	String dyn_CloseDoorAlertAddr1		      = "";
	String dyn_CloseDoorAlertAddr2		      = "";
	String dyn_InsufficientMemoryAlertAddr1	  = "";
	String dyn_InsufficientMemoryAlertAddr2	  = "";
	String dyn_ManualFeedAlertAddr1		      = "";
	String dyn_ManualFeedAlertAddr2		      = "";
	String dyn_NonHP_SupplyDetectedAlertAddr1 = "";
	String dyn_NonHP_SupplyDetectedAlertAddr2 = "";
	String dyn_PaperOutAlertAddr1		      = "";
	String dyn_PaperOutAlertAddr2		      = "";
	String dyn_PrinterMispickAlertAddr1	      = "";
	String dyn_PrinterMispickAlertAddr2	      = "";
	String dyn_PaperJamAlertAddr1		      = "";
	String dyn_PaperJamAlertAddr2		      = "";

	// smtpServer is assigned only inside the device block below. domainName is printed only into
	// markup that sits inside an HTML comment.
	String domainName = null;
	String smtpServer = null;

	// All device lookups happen only when a device id was given. Without one, the addresses stay
	// empty, every box stays unchecked, and the rest of the page still renders.
	if (deviceID != null)
	{
	    /* Obtain a reference to the device object */
	    DeviceEnumerator deviceEnumerator = (DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");
	    Device device = deviceEnumerator.getDevice(deviceID);

	    /* Obtain a reference to the device information attribute */
	    Attribute deviceInformation = (Attribute) device.getElement("DeviceInformationAttribute");
	    // The device's current settings arrive as a request attribute that was set earlier in the
	    // same request. When it is absent, the addresses below become empty and both masks become
	    // 0.
	    Attribute dynamicData  = (Attribute)request.getAttribute("deviceResponse");

	    /* Get a reference to the device alerts handler */
	    XMLAlertsHandler deviceAlerts = (XMLAlertsHandler)device.getElement("DeviceAlertsHandler");

	    /* Put information in the text fields */
	    dyn_EmailAddr1 = (dynamicData != null) ? (String) dynamicData.getElement("EmailAddress1") : null;
	    dyn_EmailAddr2 = (dynamicData != null) ? (String) dynamicData.getElement("EmailAddress2") : null;

        // The per-address alert masks arrive as text and are parsed into Integers further down.
        String alertsEnabledAddress1  = (dynamicData != null) ? (String) dynamicData.getElement("AlertsEnabled.EmailAddress1Alerts") : null;
        String alertsEnabledAddress2  = (dynamicData != null) ? (String) dynamicData.getElement("AlertsEnabled.EmailAddress2Alerts") : null;

        // A missing value and the literal text null are both turned into an empty string. This way
        // the text box never displays the word null, whether the device response lacked the
        // element or stored that text.
        if( dyn_EmailAddr1 != null )
        {
            if(dyn_EmailAddr1.compareTo("null") == 0)
                dyn_EmailAddr1 = "";
        } else dyn_EmailAddr1="";

        if(dyn_EmailAddr2 != null)
        {
            if(dyn_EmailAddr2.compareTo("null") == 0)
                dyn_EmailAddr2 = "";
        } else dyn_EmailAddr2="";

        // Both masks start at 0 and are replaced just below, either by the parsed device value or
        // by 0 again when the value is missing.
        Integer alertsAddress1 = 0;
        Integer alertsAddress2 = 0;

        // new Integer parses decimal text, so "12" gives 12. Text that is not a number, such as
        // "abc", throws NumberFormatException; the page then stops and the error is passed to the
        // catch block.
        if(alertsEnabledAddress1 != null)
            alertsAddress1     = new Integer(alertsEnabledAddress1);
        else
            alertsAddress1     = new Integer("0");

        if(alertsEnabledAddress2 != null)
            alertsAddress2     = new Integer(alertsEnabledAddress2);
        else
            alertsAddress2     = new Integer("0");


        // Each of the nine event keys is tested twice, first with the address 1 mask and then with
        // the address 2 mask, making eighteen calls. A true answer sets that pair's flag to "
        // checked "; a false answer leaves the empty default.
        if( deviceAlerts != null )
        {
                 // The two calls in each pair differ only in the mask. As a result, the same event
                 // can be checked for one address and unchecked for the other.
                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.BlackCartridgeLow", alertsAddress1) )
                     { dyn_CartridgeLowAlertAddr1		  = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.BlackCartridgeLow", alertsAddress2) )
                     { dyn_CartridgeLowAlertAddr2		  = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintEngineCartridgeMissing", alertsAddress1) )
                     { dyn_CartridgeMissingAlertAddr1	  = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintEngineCartridgeMissing", alertsAddress2) )
                     { dyn_CartridgeMissingAlertAddr2	  = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintEngineDoorOpen", alertsAddress1) )
                     { dyn_CloseDoorAlertAddr1		      = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintEngineDoorOpen", alertsAddress2) )
                     { dyn_CloseDoorAlertAddr2		      = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintInsufficientMemory", alertsAddress1) )
                     { dyn_InsufficientMemoryAlertAddr1   = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintInsufficientMemory", alertsAddress2) )
                     { dyn_InsufficientMemoryAlertAddr2   = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintManualFeedMode", alertsAddress1) )
                     { dyn_ManualFeedAlertAddr1		      = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintManualFeedMode", alertsAddress2) )
                     { dyn_ManualFeedAlertAddr2		      = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.NonHPBlackCartridgeDetected", alertsAddress1) )
                     { dyn_NonHP_SupplyDetectedAlertAddr1 = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.NonHPBlackCartridgeDetected", alertsAddress2) )
                     { dyn_NonHP_SupplyDetectedAlertAddr2 = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintEnginePaperOut", alertsAddress1) )
                     { dyn_PaperOutAlertAddr1		      = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintEnginePaperOut", alertsAddress2) )
                     { dyn_PaperOutAlertAddr2		      = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintEngineMispick", alertsAddress1) )
                     { dyn_PrinterMispickAlertAddr1	      = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintEngineMispick", alertsAddress2) )
                     { dyn_PrinterMispickAlertAddr2	      = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintEnginePaperJam", alertsAddress1) )
                     { dyn_PaperJamAlertAddr1		      = " checked "; }

                 if( deviceAlerts.isEmailAlertChecked("EmailAddressAlertsSupport.PrintEnginePaperJam", alertsAddress2) )
                     { dyn_PaperJamAlertAddr2		      = " checked "; }


        }   /* if( deviceAlerts != null ... */

	    // The following println calls all pass level 5 and read only local values. Nothing they
	    // return feeds into the page.
	    DebugOutput.println( "syn_set_emailAlerts.jsp: Debug Level = 5", 5);

	    // Calling toString on a null response would throw, so a fixed message is logged in that
	    // case instead.
	    if( dynamicData == null )
        {
            DebugOutput.println( "dynamicData is null", 5);
        }
        else
        {
            DebugOutput.println( dynamicData.toString(), 5);
        }


	    //CartridgeLowAlertAddr1
		DebugOutput.println(" - dyn_CartridgeLowAlertAddr1         = " + dyn_CartridgeLowAlertAddr1,5);

	    //CartridgeLowAlertAddr2
		DebugOutput.println(" - dyn_CartridgeLowAlertAddr2         = " + dyn_CartridgeLowAlertAddr2,5);

	    //CartridgeMissingAlertAddr1
		DebugOutput.println(" - dyn_CartridgeMissingAlertAddr1     = " + dyn_CartridgeMissingAlertAddr1,5);

	    //CartridgeMissingAlertAddr2
		DebugOutput.println(" - dyn_CartridgeMissingAlertAddr2     = " + dyn_CartridgeMissingAlertAddr2,5);

	    //CloseDoorAlertAddr1
		DebugOutput.println(" - dyn_CloseDoorAlertAddr1            = " + dyn_CloseDoorAlertAddr1,5);

	    //CloseDoorAlertAddr2
		DebugOutput.println(" - dyn_CloseDoorAlertAddr2            = " + dyn_CloseDoorAlertAddr2,5);

	    //InsufficientMemoryAlertAddr1
		DebugOutput.println(" - dyn_InsufficientMemoryAlertAddr1   = " + dyn_InsufficientMemoryAlertAddr1,5);

	    //InsufficientMemoryAlertAddr2
		DebugOutput.println(" - dyn_InsufficientMemoryAlertAddr2   = " + dyn_InsufficientMemoryAlertAddr2,5);

	    //ManualFeedAlertAddr1
		DebugOutput.println(" - dyn_ManualFeedAlertAddr1           = " + dyn_ManualFeedAlertAddr1,5);

	    //ManualFeedAlertAddr2
		DebugOutput.println(" - dyn_ManualFeedAlertAddr2           = " + dyn_ManualFeedAlertAddr2,5);

	    //NonHP_SupplyDetectedAlertAddr1
		DebugOutput.println(" - dyn_NonHP_SupplyDetectedAlertAddr1 = "
			+ dyn_NonHP_SupplyDetectedAlertAddr1,5);

	    //NonHP_SupplyDetectedAlertAddr2
		DebugOutput.println(" - dyn_NonHP_SupplyDetectedAlertAddr2 = "
			+ dyn_NonHP_SupplyDetectedAlertAddr2,5);

	    //PaperOutAlertAddr1
		DebugOutput.println(" - dyn_PaperOutAlertAddr1             = " + dyn_PaperOutAlertAddr1,5);

	    //PaperOutAlertAddr2
		DebugOutput.println(" - dyn_PaperOutAlertAddr2             = " + dyn_PaperOutAlertAddr2,5);

	    //PrinterMispickAlertAddr1
		DebugOutput.println(" - dyn_PrinterMispickAlertAddr1       = " + dyn_PrinterMispickAlertAddr1,5);

	    //PrinterMispickAlertAddr2
		DebugOutput.println(" - dyn_PrinterMispickAlertAddr2       = " + dyn_PrinterMispickAlertAddr2,5);

	    //PaperJamAlertAddr1
		DebugOutput.println(" - dyn_PaperJamAlertAddr1             = " + dyn_PaperJamAlertAddr1,5);

	    //PaperJamAlertAddr2
		DebugOutput.println(" - dyn_PaperJamAlertAddr2             = " + dyn_PaperJamAlertAddr2,5);

        // The SMTP server shown in the form is read from the device's email alerts monitor
        // element, not from the device response.
        EmailAlertsMonitor emailAlertsMonitor = (EmailAlertsMonitor) device.getElement("EmailAlerts");

        if( emailAlertsMonitor != null)
        {
            smtpServer = emailAlertsMonitor.getSMTPServer();

            DebugOutput.println( "EmailAlerts JSP:  SMTP Server = " + smtpServer, 5);
        }
        else
        {
            // Without a monitor, a message text fills the SMTP box instead of a server name, so
            // the form shows that the monitor was missing rather than an empty field.
            smtpServer = "EmailAlertsMonitor is null!";
            DebugOutput.println( "EmailAlerts JSP:  EmailAlertsMonitor is null." , 5);
        }



	}  /*  if (deviceID != null)*/


    //********************************************************************************
    // Get a handle on the strings factory that contains the resource bundle.
    //********************************************************************************
    StringFactory strings = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");

    // From here on, every label comes from the string factory stored in the session under
    // GlobalStrings, which must be present. For German the title is read from a separate key,
    // res_Email_Alerts_nohyphen. The language test ignores case, so both DE and de select it.
    String str_Title;
    if (strings.getLanguage().compareToIgnoreCase("de") == 0) {
	str_Title 				= strings.getString("res_Email_Alerts_nohyphen");
    } else {
	str_Title 				= strings.getString("res_Email_Alerts");
    }
    // str_Address1 and str_Address2 are each printed twice: once as the label of the address text
    // box and once as a column header in the event table.
    String str_NotificationLists 	= strings.getString("res_Notification_Lists");
    String str_Address1				= strings.getString("res_Address_1");
    String str_Address2				= strings.getString("res_Address_2");
    String str_SelectEvents 		= strings.getString("res_Select_Events");
    String str_Events   		    = strings.getString("res_Events");
    // These nine labels head the nine checkbox rows, in the same order as the rows appear in the
    // form.
    String str_CartridgeLow 		= strings.getString("res_Cartridge_Low");
    String str_CartridgeMissing 	= strings.getString("res_Cartridge_Missing");
    String str_CloseDoor 			= strings.getString("res_Close_Door");
    String str_ManualFeed 			= strings.getString("res_Manual_Feed");
    String str_InsufficientMemory 	= strings.getString("res_Insufficient_Memory");
    String str_NonHP_TonerInstalled = strings.getString("res_Non_HP_Toner_Cartridge_Installed");
    String str_PaperOut 			= strings.getString("res_Paper_Out");
    String str_PrinterMispick 		= strings.getString("res_Printer_Mispick");
    String str_RemovePaperJam 		= strings.getString("res_Remove_Paper_Jam");

    // Not used...
    String str_BlackCartridgeThresholdTitle = strings.getString("res_Cart_Low_Threshold");
    String str_SetBlackCartridgeThreshold   = strings.getString("res_Set_Threshold");
    String str_Percent                      = strings.getString("res_percent");
    String str_SeeBlackCartridgeThreshold   = strings.getString("res_See_Threshold");

    // str_Note1 is printed under the notification list heading, and str_Note2 under the
    // select-events heading.
    String str_Note1				  = strings.getString("res_email_alert_note1");
    String str_Note2                      = strings.getString("res_email_alert_note2");
    String str_Note3                      = strings.getString("res_email_alert_note3");


    /* Config table */
    String str_ConfigEmail0               = strings.getString("res_Config_Email_0");
    // These strings fill the numbered list at the top of the page. Entry 0 is the list heading;
    // entries 1 to 5 are link texts that jump to the step anchors further down.
    String str_ConfigEmail1               = strings.getString("res_Config_Email_1");
    String str_ConfigEmail2               = strings.getString("res_Config_Email_2");
    String str_ConfigEmail3               = strings.getString("res_Config_Email_3");
    String str_ConfigEmail4               = strings.getString("res_Config_Email_4");
    String str_ConfigEmail5               = strings.getString("res_Config_Email_5");

    // Labels for the mail server section. str_Example and str_MailExample1 form the hint text that
    // follows the SMTP box.
    String str_EmailSettings	= strings.getString("res_Email_Settings");
    String str_SetOutgoingMail	= strings.getString("res_Set_Outgoing_mail");
    String str_SMTPServer 		= strings.getString("res_SMTP_Server");
    String str_DomainName 		= strings.getString("res_Domain_Name");
    String str_Example 			= strings.getString("res_Example");
    String str_Example1			= strings.getString("res_example1");
    String str_Example2 		= strings.getString("res_example2");
    String str_MailExample1 	= strings.getString("res_mail_example");
    String str_GoToTop 			= strings.getString("res_Go_To_Top");
    // str_EmailAlertInfo is shown below the SMTP box. str_EmailAlertError becomes the message of
    // the alert raised by the page's validation script.
    String str_EmailAlertInfo	= strings.getString("res_Email_Alert_Help");
    String str_EmailAlertError  = strings.getString("res_Email_Alert_Error");

    // Labels of the Apply and Cancel buttons near the bottom of the form.
    String str_ButtonApply 		= strings.getString("res_Button_Apply");
    String str_ButtonCancel		= strings.getString("res_Button_Cancel");

    /* TEST Email settings information */
    String str_TestEmail				= strings.getString("res_test_email_label");
    // Heading, description and button label for the test-email section that follows the Apply and
    // Cancel buttons.
    String str_TestEmailVersion1		= strings.getString("res_test_email_v1");
    String str_TestEmailSettings		= strings.getString("res_test_email_settings");

    // Punctuation defaults for most languages: no extra space, and a bare colon after each label.
    String str_Space 					= "";
    String str_BeforeColon = ":";

    String str_PercentSign = "% ";

    String str_BlackCartridgeCommand = "";

    // French sessions get a space before the colon. str_BeforeColon is appended after every field
    // label, so "Address 1" renders as "Address 1 :" instead of "Address 1:".
    if (strings.getLanguage().compareToIgnoreCase("fr") == 0)
    {
		str_Space          = " ";
        str_BeforeColon    = " :";
    }

	// Now get the URI.  It will be used in the POST action.
    String preExistingURI = (String) session.getAttribute("baseServerURI");

	// Example: with base /srv, device 7, cat a and pos b, the result is
	// /srv/controller/emailAlertDevice/7/syn_set_emailAlerts.jsp?emailAlertDevice=7&cat=a&pos=b.
	// The device id appears twice, once as a path segment and once as a query value. The values
	// are joined as given, without URL encoding.
	String URIString = preExistingURI + "/" + "controller" + "/" + "emailAlertDevice" + "/" + deviceID + "/" + "syn_set_emailAlerts.jsp" + "?" + "emailAlertDevice" + "=" + deviceID + "&" + "cat" + "=" + jspToInclude + "&" + "pos" + "=" + panelType;
	// textMap is added to the URI only when that parameter was sent.
	if (jspMapping != null)
	{
	    URIString += "&" + "textMap" + "=" + jspMapping;
	}

	/* Table */
	out.write("\r\n<a name=\"top\"></a>\r\n<FORM method=\"post\" name=\"EmailAlerts\" action=\"");
	// The whole URI passes through escapeHtmlAttribute, so each & separator is written as &amp;.
	// Browsers decode it back to & when they submit the form.
	out.print(escapeHtmlAttribute(URIString));
	// The hidden TestEmail field starts as false. Only the test button's onClick sets it to true
	// before its submit, so the posted value tells a test send apart from an apply. Both submit
	// buttons pass through validatePage via onSubmit.
	out.write("\" onSubmit=\"return validatePage();\" >\r\n  <input type=\"hidden\" name=\"TestEmail\" value=\"false\">\r\n\r\n\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> ");
	out.print(str_Title);
	out.write(" </font> </td>\r\n    </tr>\r\n  </table>\r\n  <p>\r\n  <font class=\"if\"> <lh>");
	// The numbered list links each step to an in-page anchor: step1 is the address section, step2
	// the events section, and further anchors sit in the server and button areas.
	out.print(str_ConfigEmail0);
	out.write("</lh>\r\n  <ol>\r\n    <li><a href=\"#step1\">");
	out.print(str_ConfigEmail1);
	out.write("</a></li>\r\n    <li><a href=\"#step2\">");
	out.print(str_ConfigEmail2);
	out.write("</a></li>\r\n    <li><a href=\"#step3\">");
	out.print(str_ConfigEmail3);
	out.write("</a></li>\r\n    <li><a href=\"#step4\">");
	out.print(str_ConfigEmail4);
	out.write("</a></li>\r\n    <li><a href=\"#step4\">");
	out.print(str_ConfigEmail5);
	out.write("</a></li>\r\n  </ol>\r\n  </font>\r\n  <p></p>\r\n  <br>\r\n  <!-- Notification Distribution Lists separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Notification Distribution Lists settings.\">\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <a name=\"step1\"></a> <font class=\"shf\">\r\n          ");
	out.print(str_NotificationLists);
	out.write(" </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n  <p><font class=\"if\"> ");
	out.print(str_Note1);
	// The address rows follow. Each label is tied to its text box through the for and id
	// attributes.
	out.write("</font></p>\r\n  <table width=100% border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Alerts information for this device.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 1 - The label in the first cell, the textbox in the next cell. -->\r\n    <tr>\r\n      <td width=\"30%\" align=left nowrap> <label for=\"EmailAddr1\"> <font class=\"clf\">\r\n        ");
	out.print(str_Address1);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"70%\" align=left> <font class=\"if\">\r\n        <input type=\"text\" name=\"EmailAddr1\" id=\"EmailAddr1\" maxlength=\"50\" size=\"51\" VALUE=\"");
	// Stored addresses go inside a double-quoted value attribute, so they pass through
	// escapeHtmlAttribute. An address containing a double quote becomes &quot; and cannot close
	// the attribute early.
	out.print(escapeHtmlAttribute(dyn_EmailAddr1));
	out.write("\" accesskey=\"1\" />\r\n        </font> </td>\r\n    </tr>\r\n    <!-- End of line 1. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 2 - The label in the first cell, the textbox in the next cell. -->\r\n    <tr>\r\n      <td width=\"30%\" align=left nowrap> <label for=\"EmailAddr2\"> <font class=\"clf\">\r\n        ");
	out.print(str_Address2);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"70%\" align=left> <font class=\"if\">\r\n        <input type=\"text\" name=\"EmailAddr2\" id=\"EmailAddr2\" maxlength=\"50\" size=\"51\" VALUE=\"");
	out.print(escapeHtmlAttribute(dyn_EmailAddr2));
	out.write("\" accesskey=\"2\" />\r\n        </font> </td>\r\n    </tr>\r\n    <!-- End of line 2. -->\r\n    <!-- Start of line 3 - The label in the first cell, the textbox in the next cell. -->\r\n    <tr>\r\n      <td width=\"30%\" align=left nowrap> <font class=\"if\"> &nbsp;&nbsp;</font>\r\n      </td>\r\n      <td width=\"70%\" align=left> <font class=\"if\"> ");
	out.print(str_Example1);
	out.write("&nbsp;&nbsp;</font>\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 3. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n  </table>\r\n  <br>\r\n  <!-- Select Events separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Select Events settings.\">\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <a name=\"step2\"></a> <font class=\"shf\">\r\n          ");
	out.print(str_SelectEvents);
	out.write(" </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n  <p><font class=\"if\"> ");
	out.print(str_Note2);
	// The events table has three columns: the event name, then one checkbox column per address, in
	// the same order as the address boxes above.
	out.write("</font></p>\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary=\"This table is used to display the Events for which alert information can be sent concerning this device.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Headers for the Select Events table -->\r\n    <tr>\r\n      <th align=\"left\"><font class=\"clf\"><u>");
	out.print(str_Events);
	out.write("</u></font></th>\r\n      <th width=\"25%\" align=\"center\"><font class=\"clf\"><u>");
	out.print(str_Address1);
	out.write("</u></font></th>\r\n      <th width=\"25%\" align=\"center\"><font class=\"clf\"><u>");
	out.print(str_Address2);
	out.write("</u></font></th>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 1 - The label in the first cell, the checkboxes in the next 2 cells. -->\r\n    <tr>\r\n      <td align=left nowrap> <label for=\"CartridgeLowAlertAddr1\"> <font class=\"clf\">\r\n        ");
	out.print(str_CartridgeLow);
	out.print(str_BeforeColon);
	out.write("</font></label>&nbsp;&nbsp; </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"CartridgeLowAlertAddr1\" name=\"CartridgeLowAlertAddr1\" ");
	// Prints either nothing or " checked " inside the tag. With the flag set, the output reads
	// <input type="checkbox" id="CartridgeLowAlertAddr1" name="CartridgeLowAlertAddr1"  checked
	// accesskey="l" />. The id and name values match the names the page script tests.
	out.print(dyn_CartridgeLowAlertAddr1);
	out.write(" accesskey=\"l\" />\r\n      </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"CartridgeLowAlertAddr2\" name=\"CartridgeLowAlertAddr2\" ");
	out.print(dyn_CartridgeLowAlertAddr2);
	out.write(" accesskey=\"w\" />\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 1. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 2 - The label in the first cell, the checkboxes in the next 2 cells. -->\r\n    <tr>\r\n      <td align=left nowrap> <label for=\"CartridgeMissingAlertAddr1\"> <font class=\"clf\">\r\n        ");
	out.print(str_CartridgeMissing);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"CartridgeMissingAlertAddr1\" name=\"CartridgeMissingAlertAddr1\" ");
	out.print(dyn_CartridgeMissingAlertAddr1);
	out.write(" accesskey=\"m\" />\r\n      </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"CartridgeMissingAlertAddr2\" name=\"CartridgeMissingAlertAddr2\" ");
	out.print(dyn_CartridgeMissingAlertAddr2);
	out.write(" accesskey=\"g\" />\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 2. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 3 - The label in the first cell, the checkboxes in the next 2 cells. -->\r\n    <tr>\r\n      <td align=left nowrap> <label for=\"CloseDoorAlertAddr1\"> <font class=\"clf\">\r\n        ");
	out.print(str_CloseDoor);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"CloseDoorAlertAddr1\" name=\"CloseDoorAlertAddr1\" ");
	out.print(dyn_CloseDoorAlertAddr1);
	out.write(" accesskey=\"d\" />\r\n      </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"CloseDoorAlertAddr2\" name=\"CloseDoorAlertAddr2\" ");
	out.print(dyn_CloseDoorAlertAddr2);
	out.write(" accesskey=\"v\" />\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 3. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 4 - The label in the first cell, the checkboxes in the next 2 cells. -->\r\n    <tr>\r\n      <td align=left nowrap> <label for=\"InsufficientMemoryAlertAddr1\"> <font class=\"clf\">\r\n        ");
	out.print(str_InsufficientMemory);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"InsufficientMemoryAlertAddr1\" name=\"InsufficientMemoryAlertAddr1\" ");
	out.print(dyn_InsufficientMemoryAlertAddr1);
	out.write(" accesskey=\"i\" />\r\n      </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"InsufficientMemoryAlertAddr2\" name=\"InsufficientMemoryAlertAddr2\" ");
	out.print(dyn_InsufficientMemoryAlertAddr2);
	out.write(" accesskey=\"t\" />\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 4. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 5 - The label in the first cell, the checkboxes in the next 2 cells. -->\r\n    <tr>\r\n      <td align=left nowrap> <label for=\"ManualFeedAlertAddr1\"> <font class=\"clf\">\r\n        ");
	out.print(str_ManualFeed);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"ManualFeedAlertAddr1\" name=\"ManualFeedAlertAddr1\" ");
	out.print(dyn_ManualFeedAlertAddr1);
	out.write(" accesskey=\"f\" />\r\n      </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"ManualFeedAlertAddr2\" name=\"ManualFeedAlertAddr2\" ");
	out.print(dyn_ManualFeedAlertAddr2);
	out.write(" accesskey=\"n\" />\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 5. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 6 - The label in the first cell, the checkboxes in the next 2 cells. -->\r\n    <tr>\r\n      <td align=left nowrap> <label for=\"NonHP_SupplyDetectedAlertAddr1\"> <font class=\"clf\">\r\n        ");
	out.print(str_NonHP_TonerInstalled);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"NonHP_SupplyDetectedAlertAddr1\" name=\"NonHP_SupplyDetectedAlertAddr1\" ");
	out.print(dyn_NonHP_SupplyDetectedAlertAddr1);
	out.write(" accesskey=\"s\" />\r\n      </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"NonHP_SupplyDetectedAlertAddr2\" name=\"NonHP_SupplyDetectedAlertAddr2\" ");
	out.print(dyn_NonHP_SupplyDetectedAlertAddr2);
	out.write(" accesskey=\"y\" />\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 6. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 7 - The label in the first cell, the checkboxes in the next 2 cells. -->\r\n    <tr>\r\n      <td align=left nowrap> <label for=\"PaperOutAlertAddr1\"> <font class=\"clf\">\r\n        ");
	out.print(str_PaperOut);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"PaperOutAlertAddr1\" name=\"PaperOutAlertAddr1\" ");
	out.print(dyn_PaperOutAlertAddr1);
	out.write(" accesskey=\"o\" />\r\n      </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"PaperOutAlertAddr2\" name=\"PaperOutAlertAddr2\" ");
	out.print(dyn_PaperOutAlertAddr2);
	out.write(" accesskey=\"u\" />\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 7. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 8 - The label in the first cell, the checkboxes in the next 2 cells. -->\r\n    <tr>\r\n      <td align=left nowrap> <label for=\"PrinterMispickAlertAddr1\"> <font class=\"clf\">\r\n        ");
	out.print(str_PrinterMispick);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"PrinterMispickAlertAddr1\" name=\"PrinterMispickAlertAddr1\" ");
	out.print(dyn_PrinterMispickAlertAddr1);
	out.write(" accesskey=\"p\" />\r\n      </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"PrinterMispickAlertAddr2\" name=\"PrinterMispickAlertAddr2\" ");
	out.print(dyn_PrinterMispickAlertAddr2);
	out.write(" accesskey=\"k\" />\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 8. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 9 - The label in the first cell, the checkboxes in the next 2 cells. -->\r\n    <tr>\r\n      <td align=left nowrap> <label for=\"PaperJamAlertAddr1\"> <font class=\"clf\">\r\n        ");
	out.print(str_RemovePaperJam);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"PaperJamAlertAddr1\" name=\"PaperJamAlertAddr1\" ");
	out.print(dyn_PaperJamAlertAddr1);
	out.write(" accesskey=\"j\" />\r\n      </td>\r\n      <td width=\"25%\" align=center>\r\n        <input type=\"checkbox\" id=\"PaperJamAlertAddr2\" name=\"PaperJamAlertAddr2\" ");
	out.print(dyn_PaperJamAlertAddr2);
	// The mail server section. Its SMTP text box is the one validatePage checks for emptiness.
	out.write(" accesskey=\"e\" />\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 9. -->\r\n  </table>\r\n  <br>\r\n  <!-- Email Server seperator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the settings for the email server.\">\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <a name=\"step3\"></a> <font class=\"shf\">\r\n          ");
	out.print(str_EmailSettings);
	out.write(" </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Email information for this device.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 1 - The label in the first cell. -->\r\n    <tr>\r\n      <td width=\"100%\" colspan=2> <font class=\"if\"> ");
	out.print(str_SetOutgoingMail);
	out.write("</font>\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 1. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 2 - The label in the first cell, the textbox in the next cell. -->\r\n    <tr>\r\n      <td width=\"30%\" align=left nowrap> <label for=\"SMTP_Server\"> <font class=\"clf\">\r\n        ");
	out.print(str_SMTPServer);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"70%\" align=left> <font class=\"if\">\r\n        <input type=\"text\" name=\"SMTP_Server\" maxlength=\"32\" size=\"32\" id=\"SMTP_Server\" VALUE=\"");
	// The SMTP value goes into a quoted attribute as well, so it is escaped the same way as the
	// addresses.
	out.print(escapeHtmlAttribute(smtpServer));
	out.write("\" accesskey=\"s\" />\r\n        &nbsp;(");
	out.print(str_Example);
	out.print(str_BeforeColon);
	out.write(" ");
	out.print(str_MailExample1);
	// The domain name row is written inside an HTML comment, so browsers do not display it, even
	// though its label and value are still printed into the comment.
	out.write(")</font> </td>\r\n    </tr>\r\n    <!-- End of line 2. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 3 - The label in the first cell, the textbox in the next cell. -->\r\n    <!--  Remove this for now, but we can add it in later if we need it.\r\n<tr>\r\n\r\n<td width=\"30%\" align=left nowrap=\"nowrap\">\r\n<label for=\"DomainName\">\r\n<font class=\"clf\">\r\n");
	out.print(str_DomainName);
	out.print(str_BeforeColon);
	out.write("&nbsp;&nbsp;</font></label>\r\n</td>\r\n\r\n\r\n<td width=\"70%\" align=left>\r\n<font class=\"if\">\r\n<input type=\"text\" name=\"DomainName\" maxlength=\"32\" size=\"32\" id=\"DomainName\" VALUE=\"");
	out.print(domainName);
	out.write("\" accesskey=\"d\" />&nbsp;(");
	out.print(str_Example);
	out.print(str_BeforeColon);
	out.write(" mail-domain.example)</font>\r\n</td>\r\n\r\n\r\n</tr>\r\n-->\r\n    <!-- End of line 3. -->\r\n    <!-- Start of line 4 -->\r\n    <tr>\r\n      <td width=\"100%\" colspan=2> <font class=\"if\"> &nbsp;</font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" colspan=2> <font class=\"if\"> ");
	out.print(str_EmailAlertInfo);
	// Apply submits the form. Cancel is a plain button that reloads the page, discarding unsaved
	// edits and showing the device values again.
	out.write("</font>\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 4 -->\r\n  </table>\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td height=\"15\"></td>\r\n    </tr>\r\n    <tr align=\"left\">\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> &nbsp; </font>\r\n      </td>\r\n    </tr>\r\n    <!-- Apply and Cancel buttons on the lower right hand side of the page. -->\r\n    <tr>\r\n      <td height=\"7\"></td>\r\n    </tr>\r\n    <td colspan=\"2\" align=\"right\"> <a name=\"step4\"></a>\r\n      <input type=\"submit\" value=\"");
	out.print(str_ButtonApply);
	out.write("\" name=\"Apply\" accesskey=\"a\" />\r\n      &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n      <input type=button onClick=\"window.location.reload()\" value=\"");
	out.print(str_ButtonCancel);
	out.write("\" name=Cancel accesskey=\"c\" />\r\n    </td>\r\n    </tr>\r\n    <tr>\r\n      <td height=\"7\"><a href=\"#top\"><font class=\"ilf\">");
	out.print(str_GoToTop);
	// The test-email section. Its button is a second submit button for the same form, told apart
	// only by the hidden TestEmail value.
	out.write("</font></a></td>\r\n    </tr>\r\n  </table>\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td height=\"15\"></td>\r\n    </tr>\r\n  </table>\r\n  <br>\r\n  <!-- Test Email Settings seperator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the settings for the email server.\">\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <a name=\"step3\"></a> <font class=\"shf\">\r\n          ");
	out.print(str_TestEmail);
	out.write(" </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Email information for this device.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 1 - The label in the first cell. -->\r\n    <tr>\r\n      <td width=\"100%\" colspan=2> <font class=\"if\"> ");
	out.print(str_TestEmailVersion1);
	out.write("</font>\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 1. -->\r\n    <tr>\r\n      <td>&nbsp; </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" colspan=2>\r\n        <div>\r\n          <center>\r\n            <input type=\"submit\" value=\"");
	out.print(str_TestEmailSettings);
	// validatePage raises str_EmailAlertError when both address boxes are empty, or when the SMTP
	// box is empty. setTestEmailValue writes its argument into the hidden TestEmail field; the
	// test button calls it with true.
	out.write("\" name=\"TestEmailAlerts\" accesskey=\"t\" onClick=\"setTestEmailValue(true)\" />\r\n          </center>\r\n        </div>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n</form>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n    function validatePage()\r\n    // This function validates the Email Alerts page only.\r\n    {\r\n        if (\r\n                 (\r\n                   (document.EmailAlerts.EmailAddr1.value.length < 1) &&\r\n                   (document.EmailAlerts.EmailAddr2.value.length < 1)\r\n                 )  ||\r\n                 (\r\n                   (document.EmailAlerts.SMTP_Server.value.length < 1)\r\n                 )\r\n           )\r\n        {\r\n            alert(\"");
	out.print(str_EmailAlertError);
	out.write("\");\r\n        }\r\n\r\n        return true;\r\n    }\r\n\r\n    function anyAlertsChecked()\r\n    {\r\n        returnValue = false;\r\n\r\n        if (document.EmailAlerts.CartridgeLowAlertAddr1.checked)         { returnValue = true }\r\n        if (document.EmailAlerts.CartridgeLowAlertAddr2.checked)         { returnValue = true }\r\n        if (document.EmailAlerts.CartridgeMissingAlertAddr1.checked)     { returnValue = true }\r\n        if (document.EmailAlerts.CartridgeMissingAlertAddr2.checked)     { returnValue = true }\r\n        if (document.EmailAlerts.CloseDoorAlertAddr1.checked)            { returnValue = true }\r\n        if (document.EmailAlerts.CloseDoorAlertAddr2.checked)            { returnValue = true }\r\n        if (document.EmailAlerts.InsufficientMemoryAlertAddr1.checked)   { returnValue = true }\r\n        if (document.EmailAlerts.InsufficientMemoryAlertAddr2.checked)   { returnValue = true }\r\n        if (document.EmailAlerts.ManualFeedAlertAddr1.checked)           { returnValue = true }\r\n        if (document.EmailAlerts.ManualFeedAlertAddr2.checked)           { returnValue = true }\r\n        if (document.EmailAlerts.NonHP_SupplyDetectedAlertAddr1.checked) { returnValue = true }\r\n        if (document.EmailAlerts.NonHP_SupplyDetectedAlertAddr2.checked) { returnValue = true }\r\n        if (document.EmailAlerts.PaperOutAlertAddr1.checked)             { returnValue = true }\r\n        if (document.EmailAlerts.PaperOutAlertAddr2.checked)             { returnValue = true }\r\n        if (document.EmailAlerts.PrinterMispickAlertAddr1.checked)       { returnValue = true }\r\n        if (document.EmailAlerts.PrinterMispickAlertAddr2.checked)       { returnValue = true }\r\n        if (document.EmailAlerts.PaperJamAlertAddr1.checked)             { returnValue = true }\r\n        if (document.EmailAlerts.PaperJamAlertAddr2.checked)             { returnValue = true }\r\n\r\n        return returnValue;\r\n    }\r\n\r\n\r\n    function setTestEmailValue(valueToPost)\r\n    {\r\n        document.EmailAlerts.TestEmail.value = valueToPost;\r\n    }\r\n\r\n\r\n</script>\r\n");
        } catch (Throwable t) {
            // Points out back at the writer obtained from the page context. Any buffered markup is
            // then discarded, so the error output does not follow a half-written form.
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // The page context exists only if setup got past getPageContext. Only then can the
            // throwable be handed on to its exception handling.
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // Runs after both success and failure, returning the page context to the factory that
            // supplied it.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    // Escapes text placed inside a double-quoted HTML attribute.
    private static String escapeHtmlAttribute(String text) {
        // Null passes straight through, so callers can hand over values that may be missing.
        if (text == null) {
            return null;
        }
        // The initial capacity equals the input length, which is enough when nothing needs
        // escaping; the buffer grows as entities are added.
        StringBuffer escaped = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Example: a"b<c becomes a&quot;b&lt;c. Each of the five characters & < > " ' is
            // replaced by its entity, and every other character is copied as is. Each character of
            // the input is handled once, so an entity added here is never escaped again in the
            // same call.
            switch (c) {
                case '&':  escaped.append("&amp;");  break;
                case '<':  escaped.append("&lt;");   break;
                case '>':  escaped.append("&gt;");   break;
                case '"':  escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;");  break;
                default:   escaped.append(c);
            }
        }
        return escaped.toString();
    }
}

/*
 * Renders a device service settings page as HTML. It pulls localized labels from a string factory
 * in the session, resolves the requested device and that device's last response from request and
 * session attributes, and writes forms whose actions point back through the controller servlet.
 * The Cleaning Mode and Resets sections are written unconditionally. The trace section, the
 * power-save section and the Apply/Cancel buttons appear only when the device response holds both
 * values, and each inner section is also guarded by its own value. Inline script functions fill
 * hidden fields before the form posts, and escapeHtml encodes the built URL before it goes into
 * the form's action attribute.
 */
package products.hp_LaserJet_PhxFW.system;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;

/**
 * Servlet page class whose single request entry point, _jspService, writes the whole response in
 * one pass, top to bottom.
 */
public class syn_set_dev_service extends org.apache.jasper.runtime.HttpJspBase
{
    /**
     * Static flag shared by every instance of this class; set once after _jspx_init has run and
     * checked on each request.
     */
    private static boolean _jspx_inited = false;
    /**
     * Empty one-time initialization hook; _jspService runs it before setting the flag, so any
     * setup added here happens once per class load.
     */
    public final void _jspx_init() throws org.apache.jasper.runtime.JspException {}
    /**
     * Any Throwable raised while writing is caught at the bottom and handed to the page context's
     * error handling, and the page context is released in the finally block on every path,
     * including the early returns after SKIP_PAGE.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        try
        {
            // Double-checked test: the outer check skips the lock once initialization is done, and
            // the inner check under the lock stops two first requests from both running
            // _jspx_init.
            if (!_jspx_inited)
            {
                synchronized (this)
                {
                    if (!_jspx_inited)
                    {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            // The page context is created with a session, an 8192-byte buffer and auto-flush;
            // session, out and the other implicit objects all come from it, so it must exist
            // before any of them are used.
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;ISO-8859-1");
            pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Kept alongside out so the catch block below can still reach the writer.
            _jspx_out = out;

            // output the response
            
            out.write("<!-- syn_set_config_service.jsp -->\r\n<!-- Resets configuration items -->\r\n\r\n");
            // Spacing between page directives, carried into the output as blank lines.
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n\r\n");
  // Set up the default value for our constants...
String sAllOff = "1";

// Don't need a jsp bean. Just lookup the strings from the session bean. This is done once
// per page load.
StringFactory sf = null;
// Strings from message file
String sPageTitle = "";
// Every label starts empty and is then overwritten from the string factory below, so the page
// prints factory text, not these defaults.
String sResets = ""; 
String sTesterTitle = ""; 
String sCleaningMode = ""; 
String sLessPaperCurl = "";

// String variables for strings from message file
String sBegCleanMode = "";
String sStart = "";
String sResetsVerbiage2 = "";
String sTransmissionVerbiage = "";
String sTransmission = "";

String sFactoryDefaults = "";
String sFactoryDefaultsVerbiage = "";
String sRestore = "";

String sPrintInfoPageVerbiage = "";
String sPrintInfoPage = "";

String sPrintInfoWarning = "";
String sResetsWarning = "";

String sLessPaperCurlTitle = "";

String sButtonApply = "";
String sButtonCancel = "";

// grab the StringFactory
sf = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");

// strings for tags
sPageTitle = sf.getString("res_Service");
// Variable names do not always match the keys: sTesterTitle holds the cleaning-mode heading and
// sCleaningMode holds the cleaning-mode note printed under the Start button.
sTesterTitle = sf.getString("res_Cleaning_Mode");
sBegCleanMode = sf.getString("res_Beg_Clean_Mode");
sCleaningMode = sf.getString("res_Clean_Mode_note");
sStart = sf.getString("res_Start");
sResets= sf.getString("res_Resets");
sFactoryDefaults = sf.getString("res_Restore_Factory_Settings");
sFactoryDefaultsVerbiage = sf.getString("res_Restore_Factory_Settings_Warning");
sRestore = sf.getString("res_Restore");
sResetsVerbiage2 = sf.getString("res_Resets_Verbiage2");
// sTransmissionVerbiage heads the lower section, while sTransmission and sPrintInfoPageVerbiage
// hold the T30 trace label and its description.
sTransmissionVerbiage = sf.getString("res_Other_Service");
sTransmission = sf.getString("res_T30_Trace");
sPrintInfoPageVerbiage = sf.getString("res_T30_Trace_descr");
// sPrintInfoPage labels the trace options list and sPrintInfoWarning becomes the caption of the
// T30Trace submit button.
sPrintInfoPage = sf.getString("res_Auto_Trace_Print");
sPrintInfoWarning = sf.getString("res_Print_now");
// sResetsWarning and sLessPaperCurl carry the power-save heading and explanatory text; they are
// printed only in the PowerSave section.
sResetsWarning = sf.getString("res_Power_Save_Time");
sLessPaperCurl = sf.getString("res_Poser_Save_verbiage");

sLessPaperCurlTitle = sf.getString("res_Less_Paper_Curl");
sButtonApply = sf.getString("res_Button_Apply");
sButtonCancel = sf.getString("res_Button_Cancel");

String baseServerURI = (String) session.getAttribute("baseServerURI");

// The device key comes from the request attribute "device" and is resolved through the
// DeviceEnumerator stored in the session as "DeviceManager"; the returned device is used without a
// null check.
String printer = (String) pageContext.getRequest().getAttribute("device");
DeviceEnumerator devEnum = (DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager");
Device myPrinter1 = devEnum.getDevice(printer);

// Two sources feed the lower sections: deviceInfo supplies the T30 trace support value, and the
// request attribute "deviceResponse" supplies the current trace option and power-save setting.
Attribute deviceInfo = (Attribute) myPrinter1.getElement("DeviceInformationAttribute");

Boolean prototypeUI = (Boolean)  myPrinter1.getElement("prototypeUI");
if (prototypeUI == null)
{
	prototypeUI = Boolean.FALSE;
}

Attribute syn = (Attribute) request.getAttribute("deviceResponse");

// sTransmissionValue is printed later, unquoted, as the argument to setT30TraceValue, so its text
// becomes script source.
String sTransmissionValue = (String) deviceInfo.getElement("FaxReportsSupport.T30Trace");
// These two values decide which lower sections render; either one being null hides the heading and
// the Apply/Cancel buttons.
String sPrintInfoPageValue = (String) syn.getElement("T30TraceOptions");
String sPowerSave = (String) syn.getElement("PowerSave");

// Diagnostic output at level 5 of the three values read above.
DebugOutput.println("T30TraceValue: " + sTransmissionValue, 5);
DebugOutput.println("T30TraceOptionsValue: " + sPrintInfoPageValue, 5);
DebugOutput.println("PowerSave: " + sPowerSave, 5);


// The device's "address" element is appended directly after the controller prefix to form the
// start of the action URL.
String ipAddress = (String) myPrinter1.getElement("address");
// cat and pos are copied into the URL as is; a missing parameter is null, and string concatenation
// turns it into the text "null".
String cat = pageContext.getRequest().getParameter("cat");
String pos = pageContext.getRequest().getParameter("pos");

// for talking text box
String textMap = pageContext.getRequest().getParameter("textMap");

String url = null;
boolean screenReader = false;

// Controller prefix for the action URL, chosen by whether a "synthesizer" request parameter is
// present at all.
String synthesizerApp = null;

   // first check for presence of synthesizer param
    if ( (pageContext.getRequest().getParameter("synthesizer")) != null )
    {
	screenReader = true;
        // textMap is compared case-insensitively, so "TRUE" or "true" selects DeviceTextMap.jsp,
        // while any other value or a missing parameter selects Advanced.jsp.
        if( textMap != null && textMap.equalsIgnoreCase("true") )
    	    synthesizerApp = "servlet.controller?synthesizer=DeviceTextMap.jsp&advDevice=";
	 else
	    synthesizerApp = "servlet.controller?synthesizer=Advanced.jsp&advDevice=";
    }
    else
    {
	screenReader = false;
	// Without the synthesizer parameter the URL addresses the device directly through the device=
	// prefix.
	synthesizerApp = "servlet.controller?device=";
    }

  // build the synthesizerController servlet URI
    url = synthesizerApp + ipAddress + 
		"&" + "devRequest" + "=" + "/hp/device/set_config.html" + 
		"&" + "cat" + "=" + cat + 
		"&" + "pos" + "=" + pos +
		"&" + "altContent" + "=" +  "/products/hp_LaserJet_PhxFW/syn_app_printInfoPages_result.jsp";

// textMap is appended whenever it is present, whatever its value; for example, with no synthesizer
// parameter, cat=a, pos=b and textMap=x, the URL becomes "servlet.controller?device=" + address +
// "&devRequest=...&cat=a&pos=b&altContent=...&textMap=x".
if( textMap != null )
		url +=  "&" + "textMap" + "=" + textMap;

            // The Service form carries three hidden fields preset to 255 and a proceed flag; the
            // script functions at the end of the page overwrite them before submission.
            out.write("\r\n\r\n<FORM name=\"Service\" method=\"post\" action=\"");
    // The URL includes raw request parameters, so it is entity-encoded before being placed inside
    // the double-quoted action attribute.
    out.print(escapeHtml(url));
            out.write("\" onSubmit=\"return submitService();\">\r\n  <input type=\"hidden\" name=\"CleaningMode\" value=\"255\">\r\n  <input type=\"hidden\" name=\"Resets\" value=\"255\">\r\n  <input type=\"hidden\" name=\"FaxReports\" value=\"255\">\r\n  <input type=\"hidden\" name=\"proceed\" value=\"true\" >\r\n  \r\n  <!-- Table for header and the blue line underlining the header. -->\r\n\r\n<body onLoad=\"loadSettings();\">\r\n\r\n  ");
    // Custom tag lifecycle: page context and parent must be set before the attributes and before
    // doStartTag, and release in the finally block runs even if the tag throws.
    com.hp.webapp.tablerock.TitleBarTag _jspx_th_tableRock_titleBar_0 = new com.hp.webapp.tablerock.TitleBarTag();
    _jspx_th_tableRock_titleBar_0.setPageContext(pageContext);
    _jspx_th_tableRock_titleBar_0.setParent(null);
    _jspx_th_tableRock_titleBar_0.setTitle(sPageTitle);
    _jspx_th_tableRock_titleBar_0.setShowPrint("false");
    _jspx_th_tableRock_titleBar_0.setShowHelp("false");
    _jspx_th_tableRock_titleBar_0.setHelpURL("documentation/help_how_to_example.htm");
    try {
      int _jspx_eval_tableRock_titleBar_0 = _jspx_th_tableRock_titleBar_0.doStartTag();
      // A buffered-body result is rejected because this handler is driven as a plain Tag here,
      // with no body content object to buffer into.
      if (_jspx_eval_tableRock_titleBar_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      // The tag body is only whitespace, repeated for as long as doAfterBody asks for another
      // pass.
      if (_jspx_eval_tableRock_titleBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\r\n  ");
        } while (_jspx_th_tableRock_titleBar_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      // SKIP_PAGE ends the response here; the finally blocks still release the tag and the page
      // context.
      if (_jspx_th_tableRock_titleBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_tableRock_titleBar_0.release();
    }
    out.write("\r\n\r\n\r\n  <!-- Cleaning Mode separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Cleaning Mode information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
    out.print(sTesterTitle);
    out.write("\r\n          </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Cleaning Mode information for this device.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 1 - The label in the first cell and the Print button in the next cell. -->\r\n    <tr>\r\n      <td width=\"50%\" nowrap> <font class=\"clf\"> ");
    out.print(sBegCleanMode);
    out.write("</font>\r\n      </td>\r\n      <td width=\"50%\">\r\n        <input type=\"submit\" value=\"");
    out.print(sStart);
    // The Start button is a submit button, so its onClick first copies sAllOff into the hidden
    // CleaningMode field and the form then posts.
    out.write("\" name=\"CleaningModeButton\" accesskey=\"m\" onClick=\"setCleaningModeValue(");
    out.print(sAllOff);
    out.write(")\" />\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 1. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 2 - The label in the first cell. -->\r\n    <tr>\r\n      <td width=\"100%\" colspan=2> <font class=\"if\"> ");
    out.print(sCleaningMode);
    out.write("</font>\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 2. -->\r\n  </table>\r\n\r\n\r\n  <!-- Resets separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Resets information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
    out.print(sResets);
    out.write("\r\n          </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Resets information for this device.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 3 - The label in the first cell and the checkbox in the next cell. -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Resets\"> <font class=\"clf\">\r\n        ");
    out.print(sFactoryDefaults);
    out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left>\r\n        <input type=\"submit\" value=\"");
    out.print(sRestore);
    // setResetsValue shows a confirm dialog; declining sets proceed to false, which makes
    // submitService cancel the post.
    out.write("\" name=\"RestoreDefaults\" accesskey=\"r\" onClick=\"setResetsValue(");
    out.print(sAllOff);
    out.write(")\" />\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 3. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 4 - The label in the first cell. -->\r\n    <tr>\r\n      <td width=\"100%\" colspan=2> <font class=\"if\"> ");
    out.print(sResetsVerbiage2);
    out.write("</font>\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 4. -->\r\n  </table>\r\n\r\n\r\n");
// The "Other" heading, both lower sections and the Apply/Cancel buttons all sit inside this block,
// so none of them render unless the device response holds both values.
if( sPrintInfoPageValue != null && sPowerSave != null ) 
{
// can't do anything on a null
// == Other Items (dropdowns, etc.) ======================================================================================================
            out.write("\r\n\r\n  <!-- Other Service Items separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Other information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
    out.print(sTransmissionVerbiage);
    out.write("\r\n          </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n\r\n");
if( sPrintInfoPageValue != null )
{
 // can't do anything on a null  
            out.write("\r\n  <table width=\"580\" border=\"0\" cellpadding=\"2\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Resets information for this device.\">\r\n    \r\n    <tr> \r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n    <tr> \r\n      <td width=\"100%\" colspan=2> \r\n        <p><font class=\"clf\"> ");
    out.print(sTransmission);
    out.write("&nbsp;&nbsp;</font><br>\r\n          <font class=\"if\"> ");
    out.print(sPrintInfoPageVerbiage);
    out.write("</font> </p>\r\n      </td>\r\n\t</tr>\r\n\r\n\t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n\r\n\t<tr> \r\n      <td width=\"50%\" align=left nowrap> \r\n          <font class=\"if\"> &nbsp;</font>\r\n      </td>\r\n\t  \r\n      <td width=\"50%\" align=\"left\"> \r\n          <div align=\"left\"><font class=\"if\"> \r\n\r\n            <input type=\"submit\" value=\"");
    out.print(sPrintInfoWarning);
    // The T30Trace button posts the Service form after copying the device's trace support value
    // into the hidden FaxReports field.
    out.write("\"  name=\"T30Trace\" accesskey=\"t\"  onClick=\"setT30TraceValue(");
    out.print(sTransmissionValue);
    // This write closes the Service form and opens ServiceTwo, leaving its action attribute open
    // for the ActionLinkTag output that follows.
    out.write(")\"/>\r\n\r\n          &nbsp;</font></div>\r\n      </td>\r\n\t</tr>\r\n    \r\n   </table>\r\n\r\n</form>\r\n\r\n<FORM name=\"ServiceTwo\" method=\"post\" action=\"");
    // The action link tag takes no attributes and has no body loop; only doStartTag and doEndTag
    // run, and its output fills the action attribute.
    com.hp.webapp.tablerock.synthesizer.ActionLinkTag _jspx_th_synthesizer_actionLink_0 = new com.hp.webapp.tablerock.synthesizer.ActionLinkTag();
    _jspx_th_synthesizer_actionLink_0.setPageContext(pageContext);
    _jspx_th_synthesizer_actionLink_0.setParent(null);
    try {
      int _jspx_eval_synthesizer_actionLink_0 = _jspx_th_synthesizer_actionLink_0.doStartTag();
      if (_jspx_eval_synthesizer_actionLink_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.ActionLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      if (_jspx_th_synthesizer_actionLink_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_synthesizer_actionLink_0.release();
    }
    // ServiceTwo posts only after validatePage, which returns true unconditionally.
    out.write("\" onSubmit=\"return validatePage();\">\r\n\r\n<table width=\"580\" border=\"0\" cellpadding=\"2\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Resets information for this device.\">\r\n\r\n    <tr> \r\n\r\n\t  <td width=\"50%\" rowspan=\"2\"> \r\n        <p><font class=\"clf\">&nbsp;</font><br>\r\n          <font class=\"if\">&nbsp;</font> </p>\r\n        \r\n      </td>\r\n\r\n      <td align=\"right\">\r\n          <div align=\"left\"><font class=\"if\">&nbsp;</font></div>\r\n      </td>\r\n\r\n      <td align=\"right\"> <font class=\"if\"> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
    out.print(sPrintInfoPage);
    out.write("</font> </td>\r\n      \r\n    </tr>\r\n\t\r\n\t<tr> \r\n\r\n      <td align=\"right\">\r\n        <div align=\"left\"><font class=\"if\">&nbsp;</font></div>\r\n      </td>\r\n\r\n      <td align=\"right\"> \r\n        <font class=\"if\"> ");
    // The list is filled from "T30TraceOptionsSupport" with the device's current option
    // preselected; the select is named T30TraceOptions, the same key read from the device
    // response.
    com.hp.webapp.tablerock.SelectListBoxTag _jspx_th_tablerock_selectListBox_0 = new com.hp.webapp.tablerock.SelectListBoxTag();
    _jspx_th_tablerock_selectListBox_0.setPageContext(pageContext);
    _jspx_th_tablerock_selectListBox_0.setParent(null);
    _jspx_th_tablerock_selectListBox_0.setListContents("T30TraceOptionsSupport");
    _jspx_th_tablerock_selectListBox_0.setSelectedItem(sPrintInfoPageValue);
    _jspx_th_tablerock_selectListBox_0.setSelectName("T30TraceOptions");
    _jspx_th_tablerock_selectListBox_0.setSelectId("T30TraceOptions");
    _jspx_th_tablerock_selectListBox_0.setSelectAccesskey("s");
    try {
      int _jspx_eval_tablerock_selectListBox_0 = _jspx_th_tablerock_selectListBox_0.doStartTag();
      if (_jspx_eval_tablerock_selectListBox_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      if (_jspx_eval_tablerock_selectListBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write(" ");
        } while (_jspx_th_tablerock_selectListBox_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_tablerock_selectListBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_tablerock_selectListBox_0.release();
    }
    out.write("\r\n        </font>\r\n      </td>\r\n\r\n    </tr>\r\n</table>\r\n\r\n<table width=\"100%\">\r\n    <tr> \r\n      <td nowrap  colspan=\"4\" height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\"></td>\r\n    </tr>\r\n    <tr> \r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n</table>\r\n");
 // sPrintInfoPageValue != null
}
            out.write("\r\n\r\n");
// Power-save section, shown only when the device response includes a PowerSave value.
if( sPowerSave != null ) {
            out.write("\r\n  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Resets information for this device.\">\r\n   \r\n   <tr>\r\n      <td width=\"100%\" colspan=\"2\"> <label for=\"PowerSave\">\r\n        <font class=\"clf\">");
    out.print(sResetsWarning);
    out.write("&nbsp;&nbsp;</font></label>\r\n        <br><font class=\"if\">");
    out.print(sLessPaperCurl);
    out.write("</font>\r\n      </td>\r\n   </tr>\r\n\r\n   <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n   </tr>\r\n\r\n   <tr>\r\n\t  <td width=\"50%\" align=\"left\"> \r\n        <font class=\"if\">&nbsp;</font> \r\n      </td>\r\n\r\n      <td width=\"50%\" align=\"right\">\r\n        <font class=\"if\"> ");
    // The ordered list draws its entries from "PowerSaveSupport" and preselects sPowerSave; the
    // select name PowerSave matches the response key.
    com.hp.webapp.tablerock.SelectOrderedListBoxTag _jspx_th_tablerock_selectOrderedListBox_0 = new com.hp.webapp.tablerock.SelectOrderedListBoxTag();
    _jspx_th_tablerock_selectOrderedListBox_0.setPageContext(pageContext);
    _jspx_th_tablerock_selectOrderedListBox_0.setParent(null);
    _jspx_th_tablerock_selectOrderedListBox_0.setListContents("PowerSaveSupport");
    _jspx_th_tablerock_selectOrderedListBox_0.setSelectedItem(sPowerSave);
    _jspx_th_tablerock_selectOrderedListBox_0.setSelectName("PowerSave");
    _jspx_th_tablerock_selectOrderedListBox_0.setSelectId("PowerSave");
    _jspx_th_tablerock_selectOrderedListBox_0.setSelectAccesskey("p");
    try {
      int _jspx_eval_tablerock_selectOrderedListBox_0 = _jspx_th_tablerock_selectOrderedListBox_0.doStartTag();
      if (_jspx_eval_tablerock_selectOrderedListBox_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectOrderedListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      if (_jspx_eval_tablerock_selectOrderedListBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write(" ");
        } while (_jspx_th_tablerock_selectOrderedListBox_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_tablerock_selectOrderedListBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_tablerock_selectOrderedListBox_0.release();
    }
    out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n\r\n  </table>\r\n");
 // can't do anything with null
}
            out.write("\r\n\r\n ");
    // Apply/Cancel buttons are written only inside the outer block, so pages without both device
    // values show no buttons.
    com.hp.webapp.tablerock.ApplyCancelButtonTag _jspx_th_tablerock_applyCancelButton_0 = new com.hp.webapp.tablerock.ApplyCancelButtonTag();
    _jspx_th_tablerock_applyCancelButton_0.setPageContext(pageContext);
    _jspx_th_tablerock_applyCancelButton_0.setParent(null);
    _jspx_th_tablerock_applyCancelButton_0.setBlueLineHeader("true");
    try {
      int _jspx_eval_tablerock_applyCancelButton_0 = _jspx_th_tablerock_applyCancelButton_0.doStartTag();
      if (_jspx_eval_tablerock_applyCancelButton_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      if (_jspx_eval_tablerock_applyCancelButton_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\r\n ");
        } while (_jspx_th_tablerock_applyCancelButton_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_tablerock_applyCancelButton_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_tablerock_applyCancelButton_0.release();
    }
    out.write("\r\n\r\n\r\n");
} // sPrintInfoPageValue != null && sPowerSave != null
    // loadSettings resets the three hidden fields on every page load. Assigning true to proceed
    // stores the string "true", and submitService blocks the post only when proceed holds exactly
    // "false". The confirm text comes from sFactoryDefaultsVerbiage.
    out.write("\r\n\r\n</form>\r\n\r\n<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n\tfunction loadSettings()\r\n\t{\r\n\t\tdocument.Service.CleaningMode.value = 255;\r\n\t\tdocument.Service.Resets.value = 255;\r\n\t\tdocument.Service.FaxReports.value = 255;\r\n\t}\r\n\r\n\r\n    function setCleaningModeValue(valueToPost)\r\n    {\r\n        document.Service.CleaningMode.value = valueToPost;\r\n    }\r\n\r\n\r\n\tfunction setResetsValue(valueToPost)\r\n    {\r\n\t\tif(confirm(\"");
    out.print(sFactoryDefaultsVerbiage);
    out.write("\"))\r\n\t\t{\r\n        \tdocument.Service.Resets.value = valueToPost;\r\n\t\t\tdocument.Service.proceed.value = true;\r\n\t\t}\r\n\t\telse\r\n\t\t{\r\n\t\t\tdocument.Service.proceed.value = false;\r\n\t\t}\r\n    }\r\n\r\n\r\n\tfunction setT30TraceValue(valueToPost)\r\n    {\r\n        document.Service.FaxReports.value = valueToPost;\r\n    }\r\n\r\n\r\n    function submitService()\r\n    {\r\n\t\tif (document.Service.proceed.value == \"false\")\r\n\t\t{\r\n        \treturn false;\r\n\t\t}\r\n\t\telse\r\n\t\t{\r\n\t\t\treturn true;\r\n\t\t}\t\r\n    }\r\n\r\n\r\n\tfunction validatePage()\r\n\t{\t\r\n\t\treturn true;\r\n\t}\r\n\r\n</script>\r\n");
  
}
catch (Throwable t)
{
	// Buffered, unflushed output is discarded so the error page is not appended to a half-written
	// form; this only helps while less than 8192 bytes have been written.
	if (out != null && out.getBufferSize() != 0)
    	out.clearBuffer();

    // pageContext is still null if the failure happened before getPageContext, and then the
    // exception is dropped here.
    if (pageContext != null) pageContext.handlePageException(t);
}
finally
{
    // Runs on success, on error and on the SKIP_PAGE returns, so every acquired page context is
    // handed back to the factory.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}
    }

    // Escapes markup characters so request values can't break out of an HTML attribute
    private static String escapeHtml(String value)
    {
        // A null input is returned unchanged, and out.print then writes the text "null".
        if (value == null)
            return null;
        // The buffer starts at the input length and grows whenever an entity replaces a single
        // character.
        StringBuffer escaped = new StringBuffer(value.length());
        // Each character is copied or replaced in order, for example a&b"c becomes a&amp;b&quot;c,
        // so the result is always at least as long as the input.
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                // The single quote uses a numeric entity so the result is also safe inside
                // single-quoted attributes.
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}

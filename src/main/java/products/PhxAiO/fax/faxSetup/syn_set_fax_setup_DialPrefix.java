/*
 * Renders the dial-prefix step of a fax setup wizard as an HTML form with a No/Yes radio pair and
 * a prefix text field. _jspService finds the device through the session's DeviceManager and takes
 * its initial values from one of two places: the session's faxSetupWizardContainer when the user
 * has gone back or has already seen this step, or else the deviceResponse request attribute. It
 * then resolves the form action and localized strings and writes markup, a title bar tag, the
 * fields, a back/next/cancel button tag and embedded JavaScript. On load the script sets the radio
 * and field state, and on submit it decides which URL goes into the hidden altContent field.
 */
package products.PhxAiO.fax.faxSetup;

import com.hp.webapp.tablerock.BackNextCancelButtonTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Stack;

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

/**
 * Holds no instance state apart from the static init flag, so every request runs the whole flow in
 * _jspService from the session and request alone.
 */
public class syn_set_fax_setup_DialPrefix extends org.apache.jasper.runtime.HttpJspBase {


    public syn_set_fax_setup_DialPrefix( ) {
    }

    /**
     * Static, so one flag is shared by every instance of the class and init runs at most once per
     * class load.
     */
    private static boolean _jspx_inited = false;

    /**
     * Empty, so the guarded call in _jspService only flips the flag.
     */
    public final void _jspx_init() throws org.apache.jasper.runtime.JspException {
    }

    /**
     * Replaces the five HTML-special characters with entities so a value can sit inside a quoted
     * attribute; for example a<"b' becomes a&lt;&quot;b&#39;. A null input returns null, and
     * JspWriter.print then writes the text "null".
     */
    private static String escapeHtml(String s) {
        if (s == null) return null;
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Runs the whole page per request; any Throwable is caught at the end, the buffered output is
     * cleared, and the exception goes to the page context handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse  response)
	throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
	JspWriter _jspx_out = null;


        try {
            // Double-checked guard: the unsynchronized test skips locking after the first call,
            // and the second test under the lock stops two first requests from both running init.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // Sets the response content type before the page context and its writer are created.
            response.setContentType("text/html;ISO-8859-1");
            // Requests a session, an 8192-byte buffer and autoflush; the buffer is what lets the
            // catch block discard a half-written page.
            pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

	// Writes only HTML comments and line breaks.
	out.write("<!-- syn_set_config_faxSetupDialPrefix.jsp -->\r\n<!-- Fax Setup Wizard - Dial Prefix Dialog -->\r\n\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n\r\n");
	out.write("\r\n\r\n");

  
        // Each branch below fills these two values; Used is later printed raw as the loadSettings
        // argument, so it is expected to be "0" or "1".
        String 	dyn_Dial_Prefix_Used = null;		// Dynamic data for the Dial Prefix setting
	String 	dyn_Dial_Prefix_Value = null;  		// Dynamic data for the Dial Prefix setting

  	/* Required Statements */
  	String 	deviceID = request.getParameter("device");
	// The device id comes from the "device" request parameter; a missing DeviceManager attribute
	// or an unknown id fails here and falls to the catch block.
	Device  device = ((DeviceEnumerator)(session.getAttribute("DeviceManager"))).getDevice(deviceID);
	Attribute	dynamicData = (Attribute)device.getElement("DeviceInformationAttribute"); 
	// May be null; the first-visit branch below checks for that before reading it.
	Attribute	dynamicDataRespAttr = (Attribute)request.getAttribute("deviceResponse");
	// Only logged.
	Boolean prototypeUI = (Boolean)device.getElement("prototypeUI");
	String product = (String) device.getElement("modelText");
	
	/* Debug */
	DebugOutput.println("syn_set_config_faxSetupDialPrefix.jsp: Debug Level = 5", 5);
	DebugOutput.println("prototypeUI = " + prototypeUI, 5);

	/* Back and Next Buttons */
	String backURL = (String)((Stack)session.getAttribute("backURLStack")).peek();
	DebugOutput.println("backURL = " + backURL, 5);

	// Compared against the literal "true" below; any other value, or null, counts as not gone
	// back.
	String goneBack = (String) session.getAttribute("goneBack");
	DebugOutput.println("goneBack = " + goneBack, 5);

	/* HashMap to save values. */
  	String seenDP = (String)((HashMap)session.getAttribute("seenValues")).get("seenDP");
	
	/* Test for back or no reload. Get the Fax Setup Wizard Container and save values to use. */
	if ( (goneBack != null && goneBack.compareTo("true") == 0) || (seenDP != null && seenDP.equals("true")) )
	{
		// Must exist in this branch; it is read without a null check.
		HashMap faxSetupWizardContainer = (HashMap)session.getAttribute("faxSetupWizardContainer");

		dyn_Dial_Prefix_Used 	= (String)faxSetupWizardContainer.get("DialPrefixUsed");
		dyn_Dial_Prefix_Value 	= (String)faxSetupWizardContainer.get("DialPrefixValue");

		// Only the value is normalized. Without it escapeHtml would return null and the text field
		// would show the word "null". Used may stay null.
		if (dyn_Dial_Prefix_Value == null) {dyn_Dial_Prefix_Value = "";}
	}

  	else 
	{

    		/* Get the dynamic data for the FAX page */
    		if (dynamicDataRespAttr == null)	
    		{
			// Both values stay null here, so the body's onLoad becomes loadSettings(null); in
			// JavaScript null equals neither 0 nor 1, so the select-error alert shows.
			DebugOutput.println("dynamicData is null", 5);
    		}

    		else
    		{	
			// DEBUG: Show the Attribute
			DebugOutput.println(dynamicDataRespAttr.toString(), 5);

			// The response attribute uses dotted keys, while the session container uses
			// DialPrefixUsed and DialPrefixValue.
			dyn_Dial_Prefix_Used = (String)dynamicDataRespAttr.getElement("DialPrefix.Used");
			dyn_Dial_Prefix_Value = (String)dynamicDataRespAttr.getElement("DialPrefix.Value");
			if (dyn_Dial_Prefix_Value == null) {dyn_Dial_Prefix_Value = "";}
    		}
	}

	/* Dispatch String */
	String faxSetupDispatchee = null;
	// The presence of a textMap parameter, whatever its value, chooses the TextFaxSetup link over
	// FaxSetup; the result becomes the form action.
	if (pageContext.getRequest().getParameter("textMap") != null)
	{
		faxSetupDispatchee = UILink.getUILink("TextFaxSetup", device);
	}
	else
	{
    		faxSetupDispatchee = UILink.getUILink("FaxSetup", device);
	} 
		
	DebugOutput.println("faxSetupDispatchee = " + faxSetupDispatchee, 5);

	/********* RES Variables ***********/
  	StringFactory strings = (StringFactory)((session).getAttribute("GlobalStrings"));

	/* Page Title */
	String res_Fax_Setup_Wizard 		= strings.getString("res_Fax_Setup_Wizard");
	String res_Fax_Setup_colon 		= strings.getString("res_Fax_Setup_colon");
	String res_Dial_Prefix 			= strings.getString("res_Dial_Prefix"); 	// Dial Prefix

	/* Titles and Content */
	String res_FSW_Dial_Prefix_Content 	= strings.getString("res_FSW_Dial_Prefix_Content");
	String res_FSW_Dial_Prefix_No 		= strings.getString("res_FSW_Dial_Prefix_No");
	String res_FSW_Dial_Prefix_Yes 		= strings.getString("res_FSW_Dial_Prefix_Yes");
	String res_asterisk 			= strings.getString("res_asterisk");
	String res_Dial_Prefix_colon 		= strings.getString("res_Dial_Prefix_colon");
	String res_Dial_Prefix_example 		= strings.getString("res_Dial_Prefix_example");

       	/* Required Field */
	String res_required_field = strings.getString("res_required_field");
	String res_FSW_Dial_Prefix_req_field_desc = strings.getString("res_FSW_Dial_Prefix_req_field_desc");

	/* validatePage() and onClickDPSChoice() alert messages */
	String res_dial_prefix_error 		= strings.getString("res_dial_prefix_error");
	String res_dial_prefix_empty 		= strings.getString("res_dial_prefix_empty");
	String res_dial_prefix_empty2 		= strings.getString("res_dial_prefix_empty2");
	String res_dial_prefix_empty4 		= strings.getString("res_dial_prefix_empty4");
	String res_dial_prefix_select_error 	= strings.getString("res_dial_prefix_select_error");

	/* isValidFaxNumber() alert messages */
	String res_range_error 			= strings.getString("res_range_error");
	String res_invalid_error 		= strings.getString("res_invalid_error");
	// Along with the valid-characters text, these are passed as the three arguments of
	// invalidFaxNumAlert in validatePage.
	String res_err_invDialPrefix 		= strings.getString("res_err_invDialPrefix");
	String res_err_invDialPrefix2 		= strings.getString("res_err_invDialPrefix2");
	String res_err_validChars 		= strings.getString("res_err_validChars");


      // Example: with Used equal to "1" the tag becomes onLoad="loadSettings(1);", which checks
      // Yes and enables the text field.
      out.write("\r\n\r\n\r\n<body onLoad=\"loadSettings(");
      out.print(dyn_Dial_Prefix_Used);
      // The form posts to the link chosen above, and validatePage can cancel the submit by
      // returning false.
      out.write(");\">\r\n<FORM method=\"post\" name=\"FaxSetupDialPrefix\" action=\"");
      out.print(faxSetupDispatchee);
      // The hidden altContent is empty until validatePage copies the back, cancel or validName URL
      // into it; validName names the distinctive-ring page as the next step.
      out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <!-- Hide variables to pass to JavaScript -->\r\n  <input type=\"hidden\" name=\"altContent\" value=\"\"/>  \r\n\r\n  <input type=\"hidden\" name=\"validName\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_DistinctiveRing.jsp\"/>\r\n \r\n  <input type=\"hidden\" name=\"goBack\" value=\"false\"/>\r\n  <input type=\"hidden\" name=\"thisURL\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_DialPrefix.jsp\"/>\r\n  <input type=\"hidden\" name=\"back\" value=\"");
      // Escaped because the back URL sits inside a quoted value attribute.
      out.print(escapeHtml(backURL));
      // Every submit of this form posts seenDP=true; the cancelPath hidden field starts empty and
      // is filled by setCancel.
      out.write("\" />\r\n  <input type=\"hidden\" name=\"seenDP\" value=\"true\" />\r\n\r\n  <input type=\"hidden\" name=\"cancelPath\" value=\"\" />\r\n\r\n<!--\r\n  <input type=\"hidden\" name=\"invalidName\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_InvalidEntry.jsp\"/>\r\n  <input type=\"hidden\" name=\"blankName\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_BlankEntry.jsp\"/>\r\n-->\r\n\r\n\t");
  {
    // Standard tag lifecycle: set the context and attributes, start, loop over the body while the
    // tag asks, end, and release in finally.
    TitleBarTag _jspx_th_TitleBar_0 = new TitleBarTag();
    _jspx_th_TitleBar_0.setPageContext(pageContext);
    _jspx_th_TitleBar_0.setParent(null);
    _jspx_th_TitleBar_0.setTitle(res_Fax_Setup_Wizard);
    _jspx_th_TitleBar_0.setShowPrint("false");
    _jspx_th_TitleBar_0.setShowHelp("false");
    try {
      int _jspx_eval_TitleBar_0 = _jspx_th_TitleBar_0.doStartTag();
      // Returning EVAL_BODY_TAG is rejected because this handler is not a BodyTag, so it has no
      // body content to buffer.
      if (_jspx_eval_TitleBar_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      if (_jspx_eval_TitleBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
	  out.write("\r\n  \t");
          _jspx_eval_TitleBar_0 = _jspx_th_TitleBar_0.doAfterBody();
        } while (_jspx_eval_TitleBar_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
      }
      // SKIP_PAGE returns at once, so the form fields and script are never written; both finally
      // blocks still run.
      if (_jspx_th_TitleBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
    } finally {
      // Runs even when the tag throws or the page is skipped.
      _jspx_th_TitleBar_0.release();
    }
  }
  out.write("\r\n\r\n\r\n  <!-- Fax Setup Welcome separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Setup Welcome information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(res_Fax_Setup_colon);
      out.write("&nbsp;\r\n          ");
      out.print(res_Dial_Prefix);
      out.write(" </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n  <br>\r\n\t<font class=\"if\">\r\n  ");
      out.print(res_FSW_Dial_Prefix_Content);
      // Both radios are written unchecked; loadSettings sets the checked one on load from the Used
      // value.
      out.write("\r\n\t</font>\r\n  <br>\r\n  <br>\r\n  <br>\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Dialing Prefix information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- DIAL PREFIX SETTINGS -->\r\n    <!-- NO -->\r\n    <tr>\r\n      <td align=left nowrap> <font class=\"if\">\r\n\r\n<!--\r\n% \r\n\tif ( dyn_Dial_Prefix_Used.compareTo(\"0\") == 0 )\r\n\t{\t\r\n%>\r\n    \t<input type=\"radio\" onClick=\"JavaScript:onClickDPSChoice(0)\" name=\"DialPrefixUsed\" value=\"0\" accesskey=\"o\" checked>\r\n%\r\n\t}\r\n\r\n\telse\r\n\t{\r\n%>\r\n\r\n\t\t<input type=\"radio\" onClick=\"JavaScript:onClickDPSChoice(0)\" name=\"DialPrefixUsed\" value=\"0\" accesskey=\"o\"\r\n%\r\n\t}\r\n%\r\n\r\n-->\r\n\r\n\t\r\n\t\t<input type=\"radio\" onClick=\"JavaScript:onClickDPSChoice(0)\" name=\"DialPrefixUsed\" value=\"0\" accesskey=\"o\" >\r\n\r\n        ");
      out.print(res_FSW_Dial_Prefix_No);
      out.write("</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- YES -->\r\n    <tr>\r\n      <td align=left nowrap> <font class=\"if\">\r\n\r\n<!--\r\n% \r\n\tif ( dyn_Dial_Prefix_Used.compareTo(\"1\") == 0 )\r\n\t{\t\r\n%>\r\n    \t<input type=\"radio\" onClick=\"JavaScript:onClickDPSChoice(1)\" name=\"DialPrefixUsed\" value=\"1\" accesskey=\"y\" checked>\r\n%\r\n\t}\r\n\r\n\telse\r\n\t{\r\n%>\r\n\t\t<input type=\"radio\" onClick=\"JavaScript:onClickDPSChoice(1)\" name=\"DialPrefixUsed\" value=\"1\" accesskey=\"y\" \r\n%\r\n\t}\r\n%\r\n-->\r\n\t\t<input type=\"radio\" onClick=\"JavaScript:onClickDPSChoice(1)\" name=\"DialPrefixUsed\" value=\"1\" accesskey=\"y\" >\r\n\r\n\r\n        ");
      out.print(res_FSW_Dial_Prefix_Yes);
      out.write("</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- DIAL PREFIX -->\r\n    <tr>\r\n      <td>\r\n        <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"center\">\r\n          <tr>\r\n            <td width=\"20%\" align=center nowrap> <label for=\"Dial_Prefix\"> <font class=\"clfr\">\r\n              ");
      out.print(res_asterisk);
      out.write("&nbsp;</font><font class=\"clf\">");
      out.print(res_Dial_Prefix_colon);
      // The field starts disabled, and browsers do not post disabled fields, so the value is sent
      // only after Yes enables it.
      out.write("&nbsp;&nbsp;</font></label></td>\r\n            <td align=left nowrap><font class=\"if\">\r\n              <INPUT type=\"text\" name=\"DialPrefixValue\" id=\"DialPrefixValue\" / SIZE=\"50\" MAXLENGTH=\"50\" VALUE=\"");
      // Escaped so quotes or angle brackets in a stored prefix cannot end the VALUE attribute.
      out.print(escapeHtml(dyn_Dial_Prefix_Value));
      out.write("\" accesskey=\"d\" disabled>\r\n              &nbsp; </font></td>\r\n          </tr>\r\n          <tr>\r\n            <td width=\"20%\" align=left nowrap> <label for=\"Dial_Prefix\"> <font class=\"clf\">\r\n              &nbsp;&nbsp;</font></label> </td>\r\n            <td align=left nowrap> <font class=\"if\">&nbsp;&nbsp; ");
      out.print(res_Dial_Prefix_example);
      out.write("</font></td>\r\n          </tr>\r\n        </table>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td align=left nowrap> <label for=\"Denotation\"> <font class=\"clfr\"> &nbsp;&nbsp;");
      out.print(res_asterisk);
      out.write("</font>\r\n\t<font class=\"if\">");
      out.print(res_FSW_Dial_Prefix_req_field_desc);
      out.write("</font></label></td>\r\n    </tr>\r\n  </table>\r\n\r\n\t");
  {
    // Same lifecycle as the title bar tag; only the blue line header attribute is set.
    BackNextCancelButtonTag _jspx_th_buttons_0 = new BackNextCancelButtonTag();
    _jspx_th_buttons_0.setPageContext(pageContext);
    _jspx_th_buttons_0.setParent(null);
    _jspx_th_buttons_0.setBlueLineHeader("true");
    try {
      int _jspx_eval_buttons_0 = _jspx_th_buttons_0.doStartTag();
      if (_jspx_eval_buttons_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BackNextCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      if (_jspx_eval_buttons_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
	  out.write("\r\n \t");
          _jspx_eval_buttons_0 = _jspx_th_buttons_0.doAfterBody();
        } while (_jspx_eval_buttons_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
      }
      // As with the title bar, SKIP_PAGE stops the page before the script is written.
      if (_jspx_th_buttons_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_buttons_0.release();
    }
  }
  // onClickDPSChoice keeps the radios and field in step: 0 checks No and disables the field, 1
  // checks Yes and enables it, and any other value alerts. loadSettings calls it and then focuses
  // the form's Next element.
  out.write("\r\n\r\n</FORM>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n<script language=\"JavaScript\">\r\n\r\nfunction loadSettings(DPUsed)\r\n{\r\n    onClickDPSChoice(DPUsed)\r\n\tdocument.FaxSetupDialPrefix.Next.focus();\r\n}\r\n\r\nfunction onClickDPSChoice(val)\r\n{\r\n    if (val == 0)\r\n    {\r\n\t\tdocument.FaxSetupDialPrefix.DialPrefixUsed[0].checked = true;\r\n\t\tdocument.FaxSetupDialPrefix.DialPrefixUsed[1].checked = false;\r\n        document.FaxSetupDialPrefix.DialPrefixValue.disabled = true;\r\n    }\r\n\r\n    else if (val == 1)\r\n    {\r\n\t\tdocument.FaxSetupDialPrefix.DialPrefixUsed[1].checked = true;\r\n        document.FaxSetupDialPrefix.DialPrefixUsed[0].checked = false;\r\n\t\tdocument.FaxSetupDialPrefix.DialPrefixValue.disabled = false;\r\n    }\r\n\r\n    else\r\n    {\r\n        alert(\"");
      out.print(res_dial_prefix_select_error);
      // validatePage checks back and cancel first, so leaving the step skips validation and
      // submits with altContent set to that URL. Otherwise, when Yes is chosen, an empty prefix or
      // one failing isValidFaxNumber shows an alert, clears the field and blocks the submit. Any
      // other case sets altContent to validName and submits.
      out.write("\");\r\n    }\r\n\r\n}\r\n\r\nfunction validatePage()\r\n{\t\t\r\n\tif (document.FaxSetupDialPrefix.goBack.value == \"true\")\r\n\t{\r\n\t\tvar backLink = document.FaxSetupDialPrefix.back.value;\r\n\r\n\t\tdocument.FaxSetupDialPrefix.altContent.value = backLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\t\r\n\telse if (document.FaxSetupDialPrefix.cancelPath.value != \"\")\r\n\t{\r\n\t\tvar cancelLink = document.FaxSetupDialPrefix.cancelPath.value;\r\n\r\n\t\tdocument.FaxSetupDialPrefix.altContent.value = cancelLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\r\n\tvar dialPrefixStr = document.FaxSetupDialPrefix.DialPrefixValue.value;\r\n\r\n\t//var blank = document.FaxSetupDialPrefix.blankName.value; \r\n\t//var invalid = document.FaxSetupDialPrefix.invalidName.value;\r\n\r\n\tvar valid = document.FaxSetupDialPrefix.validName.value;\r\n\t\r\n\t\tif ( (document.FaxSetupDialPrefix.DialPrefixUsed[1].checked == true) && (dialPrefixStr == \"\") )\r\n    \t{\r\n\t\t\t//document.FaxSetupDialPrefix.altContent.value = blank;\r\n\t\t\r\n\t\t\talert(\"");
      // The empty-prefix alert joins the prefix label, a space, the first message, a newline and
      // the second message.
      out.print(res_Dial_Prefix_colon);
      out.write(" ");
      out.print(res_dial_prefix_empty2);
      out.write("\" + \"\\n\" + \"");
      out.print(res_dial_prefix_empty4);
      out.write("\");\r\n\r\n    \t\tdocument.FaxSetupDialPrefix.DialPrefixValue.value = \"\";        \r\n        \treturn false;\r\n    \t}\t\r\n\r\n\t\telse if ( (document.FaxSetupDialPrefix.DialPrefixUsed[1].checked == true) && (!isValidFaxNumber(dialPrefixStr)) )\r\n\t\t{\r\n\t\t\t//document.FaxSetupDialPrefix.altContent.value = invalid;\r\n\t\t\r\n\t\t\tinvalidFaxNumAlert(\"");
      // Each message is wrapped in double quotes as a JavaScript string argument.
      out.print(res_err_invDialPrefix);
      out.write("\",\"");
      out.print(res_err_invDialPrefix2);
      out.write("\",\"");
      out.print(res_err_validChars);
      // setBack and setCancel only set hidden fields, and the next validatePage run reads them to
      // choose the exit URL.
      out.write("\");\r\n        \tdocument.FaxSetupDialPrefix.DialPrefixValue.value = \"\";\r\n        \treturn false;\r\n\t\t}\r\n        \r\n\t\telse\r\n\t\t{\r\n\t\t\tdocument.FaxSetupDialPrefix.altContent.value = valid;\r\n\t\t\treturn true;\r\n\t\t}\r\n}\r\n\r\n\r\nfunction setBack()\r\n{\r\n\tdocument.FaxSetupDialPrefix.goBack.value = \"true\";\r\n}\r\n\r\nfunction setCancel(cancel)\r\n{\r\n\tdocument.FaxSetupDialPrefix.cancelPath.value = cancel;\r\n}\r\n\r\n\r\n\r\n/*\r\nfunction onClickNext()\r\n{\r\n    if ( (document.FaxSetupDialPrefix.DialPrefixUsed[1].checked == true) && (document.FaxSetupDialPrefix.DialPrefixValue.value == \"\") )\r\n    {\r\n        advToolboxLink(document.FaxSetupDialPrefix.invalidDialPrefix.value);\r\n    }\r\n\r\n    else\r\n    {\r\n        advToolboxLink(document.FaxSetupDialPrefix.validDialPrefix.value);\r\n    }\r\n}\r\n\r\n\r\nfunction onClickDPS() \r\n{\r\n    var dps = document.FaxSetupDialPrefix.DialPrefixUsed[0].checked;\r\n\r\n    if (dps == true)\r\n    {\r\n        document.FaxSetupDialPrefix.DialPrefixValue.disabled = true;\r\n    }\r\n\r\n    else\r\n    {\r\n        document.FaxSetupDialPrefix.DialPrefixValue.disabled = false;\r\n    }\r\n}\r\n*/\r\n\r\n</script>\r\n");
    } catch (Throwable t) {
      // Switches back to the page's own writer and discards any unflushed output, so the error
      // handler does not write after a partial form.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Always returns the page context to the factory; it is skipped only when getDefaultFactory
      // was never reached.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

/*
 * Renders an HTML form for a device's general fax settings, served as a JSP page servlet.
 * _jspService finds the target device in the session's DeviceManager using the device request
 * parameter, then fills the form from two sources: the header name and phone number come from an
 * INI-style file under the HomePath preference, and the company name, fax number and reporting
 * flags come from the deviceResponse request attribute. Labels come from the session's
 * GlobalStrings, the form action from UILink, and the help link from the device's documentation
 * list. Text values pass through escapeAttribute before they are placed in attribute values. The
 * emitted validatePage script checks entries and copies checkbox states into hidden fields before
 * the form is submitted.
 */
package products.PhxAiO.fax;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.DocumentationList;
import com.hp.webapp.tablerock.SelectOrderedListBoxTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.devkit.Preferences;

import hp_LaserJet_PhxFW.XMLTextData;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * The servlet container calls _jspService once per request; the class holds no per-request state
 * in fields, so all page data lives in locals of that method.
 */
public class syn_set_fax_settingsGen extends HttpJspBase {

  /**
   * Set to true after _jspx_init has run the first time; it is static, so it is shared by every
   * instance of this page class.
   */
  private static boolean _jspx_inited = false;

  /**
   * One-time initialization hook run from _jspService under the _jspx_inited guard; its body is
   * empty, so the guard currently only flips the flag.
   */
  public final void _jspx_init() throws JspException {
  }

  // Escapes text for use inside a double-quoted HTML attribute value
  private static String escapeAttribute(String value) {
    // A null value is returned as null instead of an empty string, so callers get back exactly
    // what they passed when there is no text.
    if (value == null) {
      return null;
    }
    // Sized to the input length because most characters copy through unchanged; each of the five
    // special characters grows the output, so the buffer may expand.
    StringBuffer escaped = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Each of the five characters that could end or break a quoted attribute becomes an entity;
      // for example the input Tom's "Fax" & Co becomes Tom&#39;s &quot;Fax&quot; &amp; Co. Every
      // other character, including non-ASCII, is appended unchanged.
      switch (c) {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Builds the whole page in one pass: it sets up the page context, reads device and header data,
   * resolves labels and links, writes the form with its three custom tags, and writes the
   * validation script. Any Throwable is routed to the page's exception handling, and the page
   * context is always released at the end.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    JspWriter out = null;
    PageContext _jspx_page_context = null;

    try {
      // The flag is checked once without the lock and again inside it, so concurrent first
      // requests run _jspx_init only once while later requests skip the lock entirely.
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
      // The arguments are the error page URL (empty), whether a session is needed (true), an
      // 8192-character output buffer, and autoflush (true). Because a session is requested,
      // getSession below returns a session, creating one if needed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // These HTML comments and blank lines reach the client as part of the page body.
      out.write("<!-- syn_set_fax_settingsGen.jsp -->\r\n");
      out.write("<!-- General Fax Settings configuration items -->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
	
	String deviceName = null;
	String name = null;
	String phoneNumber = null;
	String companyName = null;
	String faxNumber = null;
	String errorCorrection = null;
	String v34 = null;
	String autoLogPrinting = null;
	String faxCallReport = null;
	String includeFirstPage = null;
	
	Device device = null;
        
	// The device parameter is a key into the DeviceEnumerator stored in the session as
	// DeviceManager. If that attribute or the matching device is missing, the later method calls
	// throw, and the exception goes to the catch block at the end.
	deviceName = request.getParameter("device");
	DeviceEnumerator de = (DeviceEnumerator)session.getAttribute("DeviceManager");
	device = de.getDevice(deviceName);

	device.getElement("DeviceInformationAttribute");
	
	Attribute dynamicData = null;
	
	// deviceResponse carries the settings read back from the device. When it is absent, every
	// field variable below stays null, the text inputs get no value, and all checkboxes render
	// unchecked.
	dynamicData = (Attribute)request.getAttribute("deviceResponse");
	Boolean prototypeUI = (Boolean)device.getElement("prototypeUI");
	
	// Both debug lines are at level 5 and only log the page name and the prototypeUI flag; they do
	// not change the output.
	DebugOutput.println("syn_set_fax_settingsGen.jsp: Debug Level = 5", 5);
	DebugOutput.println("prototypeUI = " + prototypeUI, 5);
	
	if (dynamicData == null)
	{
		DebugOutput.println("dynamicData is null", 5);
	}
	else
	{
		DebugOutput.println(dynamicData.toString(), 5);
		// The header file path is built by plain concatenation, so HomePath must end with a
		// separator: "/app/" gives "/app/defaults/faxHeader.txt", while "/app" would give
		// "/app/defaults" without the slash between HomePath and the folder name.
		String filePath = (String)Preferences.getValue("HomePath");	
		filePath = new StringBuffer(filePath).append("defaults").toString();
		File dataFile = new File(filePath, "faxHeader.txt");
		String absoluteFilePath = dataFile.getAbsolutePath();
		
		// Get Name
		name = Preferences.getINIFileString ("Name", absoluteFilePath);
		DebugOutput.println("Name = " + name, 5);
		// The INI reader's result is treated as missing both when it is null and when it is the
		// literal text "null", and in either case the field becomes empty. For example, a line
		// Name=null shows an empty Name box.
		if (name == null || name.compareTo("null") == 0)
		{
			name = "";
		}
		
		// Get Phone Number
		phoneNumber = Preferences.getINIFileString ("PhoneNumber", absoluteFilePath);
		DebugOutput.println("PhoneNumber = " + phoneNumber, 5);
		if (phoneNumber == null || phoneNumber.compareTo("null") == 0)
		{
			phoneNumber = "";
		}
		
		// Get Company Name
		companyName = (String)dynamicData.getElement("FaxHeader.FaxCompanyName");
		// Only the company name goes through XMLTextData.decode, because it comes from the
		// device's XML response; the name and phone number come from the local file and are used
		// as read.
		companyName = XMLTextData.decode(companyName);
		// The null check comes after the decode, so a null from either getElement or decode ends
		// up as an empty field.
		if (companyName == null)
		{
			companyName = "";
		}
		// Get Fax Number
		faxNumber = (String)dynamicData.getElement("FaxHeader.FaxNumber");
		if (faxNumber == null)
		{
			faxNumber = "";
		}
		
		// Reporting and Error Correction
		 errorCorrection = (String)dynamicData.getElement("ReportingErrorCorrection.ErrorCorrection");
		 v34 = (String)dynamicData.getElement("ReportingErrorCorrection.V34");
		 autoLogPrinting = (String)dynamicData.getElement("ReportingErrorCorrection.AutoLogPrinting");
		 faxCallReport = (String)dynamicData.getElement("ReportingErrorCorrection.FaxCallReport");
		 includeFirstPage = (String)dynamicData.getElement("ReportingErrorCorrection.IncludeFirstPage");
	}
      out.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
	
	String faxGeneralSettingsSubmit = null;
	String faxGeneralDispatchee = null;
	
	// The textMap parameter chooses between two link keys for the form's action URL: when it is
	// present, the TextFaxGeneral link is used; otherwise the FaxGeneral link is used.
	if ( pageContext.getRequest().getParameter("textMap") != null ) 
	{
		faxGeneralSettingsSubmit = UILink.getUILink("TextFaxGeneral" ,device);
	}
	else 
	{
		faxGeneralSettingsSubmit = UILink.getUILink("FaxGeneral" ,device);
	}
	
	// The dispatchee takes the same URL as the submit target and is only written to the debug log.
	faxGeneralDispatchee = faxGeneralSettingsSubmit; 
	DebugOutput.println("faxGeneralDispatchee" + " = " + faxGeneralDispatchee, 5);
	
  	// GlobalStrings must already be in the session; every label and alert message on this page is
  	// looked up from it by resource key.
  	StringFactory   strings = (StringFactory)session.getAttribute("GlobalStrings");
  	
  	String generalSettings = strings.getString("res_General_Settings");
  	String faxHeader = strings.getString("res_Fax_Header");
  	String nameStr = strings.getString("res_Name_colon");
  	String companyNameStr = strings.getString("res_Company_Name_colon");
  	String faxNumberStr = strings.getString("res_Fax_Number_colon");
  	String phoneNumberStr = strings.getString("res_Phone_Number_colon");
  	String reportingErrorCorrection = strings.getString("res_Reporting_Error_Correction");
  	String errorCorrectionStr = strings.getString("res_Error_Correction_colon");
  	String v34Str = strings.getString("res_V34_colon");
  	String autoLogPrintingStr = strings.getString("res_Auto_Log_Printing_colon");
  	String faxCallReportStr = strings.getString("res_Fax_Call_Report_colon");
  	String includeFirstPageStr = strings.getString("res_Include_First_Page");
  	strings.getString("res_fax_number_error");
  	strings.getString("res_phone_number_error");
  	strings.getString("res_range_error");
  	// These messages are printed into the validation script below, where they are joined with
  	// field labels to build alert text such as the company-name label followed by errInvChars.
  	String invalidError = strings.getString("res_invalid_error");
  	String invalidErrors = strings.getString("res_invalid_errors");
  	String errInvFaxNum = strings.getString("res_err_invFaxNum");
  	String errInvFaxNum2 = strings.getString("res_err_invFaxNum2");
  	String errInvPhoneNum = strings.getString("res_err_invPhoneNum");
  	String errInvPhoneNum2 = strings.getString("res_err_invPhoneNum2");
  	String faxAndPhoneNumber = strings.getString("res_Fax_and_Phone_Numbers");
  	String errInvFaxPhoneNum = strings.getString("res_err_invFaxPhoneNum");
  	String errInvFaxPhoneNum2 = strings.getString("res_err_invFaxPhoneNum2");
  	String errValidChars = strings.getString("res_err_validChars");
  	String errInvChars = strings.getString("res_err_invChars");
  	String errInvChars2 = strings.getString("res_err_invChars2");
  	
      out.write("\r\n\r\n\r\n\r\n<FORM method=\"post\" name=\"FaxGeneralSettings\" action=\"");
      out.print(faxGeneralSettingsSubmit);
      out.write("\" onSubmit=\"return validatePage();\" >\r\n");
      out.write("  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n");
      out.write("  <!-- Table for header and the blue line underlining the header. -->\r\n");
  
	String docListFile = null;
	String helpURL = null;
	DocumentationList docList = null;
	// The help URL is resolved in steps: the device's UI configuration names a documentation list
	// file, that list maps help_faxGeneralSets to a URL, and the URL is used only if that document
	// is installed. If any step yields null, helpURL stays null when it is handed to the title
	// bar.
	UIConfig uiConf = (UIConfig) device.getElement("UIConfigurationAttribute");
	if (uiConf != null)
	{
		docListFile = uiConf.getConfigurationValue("docListFile");

		if (docListFile != null) {
			docList = new DocumentationList(docListFile, device);
		
			if (docList != null) {
				helpURL = docList.getListValue("help_faxGeneralSets");
				if (helpURL != null)
				{
					if (!docList.docInstalled(helpURL))
					{
						// If the help document is listed but not installed, the link points to a
						// fixed documentation error page instead.
						helpURL = "documentation/doc_error.htm";
					}
				}
			}
		}
	}

      // These hidden fields are what submit the checkbox settings. They start at "1", and
      // validatePage overwrites each with "1" or "0" from its visible checkbox, which itself
      // carries an empty VALUE.
      out.write("<input type=\"hidden\" name=\"ErrorCorrection\"             value=\"1\" >\r\n");
      out.write("<input type=\"hidden\" name=\"V34\"             \t\t\tvalue=\"1\" >\r\n");
      out.write("<input type=\"hidden\" name=\"AutoLogPrinting\"\t            value=\"1\" >\r\n");
      out.write("<input type=\"hidden\" name=\"IncludeFirstPage\"\t        value=\"1\" >\r\n");
      out.write("\t\r\n\r\n  ");
  // Each custom tag follows the same lifecycle: set the page context and parent, set its
  // attributes, call doStartTag, write the body text while doAfterBody asks to repeat, and call
  // doEndTag. The finally block releases the handler whichever way the block exits.
  TitleBarTag _jspx_th_TitleBarTag_1 = new TitleBarTag();
  _jspx_th_TitleBarTag_1.setPageContext(_jspx_page_context);
  _jspx_th_TitleBarTag_1.setParent(null);
  _jspx_th_TitleBarTag_1.setTitle(generalSettings);
  _jspx_th_TitleBarTag_1.setShowPrint("false");
  _jspx_th_TitleBarTag_1.setShowHelp("true");
  _jspx_th_TitleBarTag_1.setHelpURL(helpURL);
  try {
    int _jspx_eval_TitleBarTag_1 = _jspx_th_TitleBarTag_1.doStartTag();
    // EVAL_BODY_TAG is rejected because this handler is used as a plain Tag without a body buffer,
    // so a buffered body could not be supported.
    if (_jspx_eval_TitleBarTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
      throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    }
    if (_jspx_eval_TitleBarTag_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\r\n  ");
      } while (_jspx_th_TitleBarTag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
    }
    // A SKIP_PAGE result stops the rest of the page from being written; the outer finally still
    // releases the page context.
    if (_jspx_th_TitleBarTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return;
    }
  } finally {
    _jspx_th_TitleBarTag_1.release();
  }
  out.write("\r\n\r\n");
  out.write("  <!-- Fax Header separator  -->\r\n");
  out.write("  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(faxHeader);
      out.write("</font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Fax Header information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- NAME -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Name\"> <font class=\"clf\">\r\n        ");
      out.print(nameStr);
      // The stored value goes through escapeAttribute because it sits inside a quoted VALUE
      // attribute. For example, a name containing a double quote would otherwise end the attribute
      // early.
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        <INPUT type=\"text\" name=\"Name\" id=\"Name\" / SIZE=\"40\" MAXLENGTH=\"40\" VALUE=\"");
      out.print(escapeAttribute(name));
      out.write("\" accesskey=\"c\">\r\n        </font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- COMPANY NAME -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"FaxCompanyName\"> <font class=\"clf\">\r\n        ");
      out.print(companyNameStr);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        <INPUT type=\"text\" name=\"FaxCompanyName\" id=\"FaxCompanyName\" / SIZE=\"40\" MAXLENGTH=\"40\" VALUE=\"");
      // The company name may contain quotes or ampersands from the device response. After
      // decoding, A "B" & C is written as A &quot;B&quot; &amp; C.
      out.print(escapeAttribute(companyName));
      out.write("\" accesskey=\"c\">\r\n        </font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- FAX NUMBER -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Fax_Number\"> <font class=\"clf\">\r\n        ");
      out.print(faxNumberStr);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        <INPUT type=\"text\" name=\"FaxNumber\" id=\"FaxNumber\" / SIZE=\"20\" MAXLENGTH=\"20\" VALUE=\"");
      out.print(escapeAttribute(faxNumber));
      out.write("\" accesskey=\"n\">\r\n        </font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- PHONE NUMBER -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Phone_Number\"> <font class=\"clf\">\r\n        ");
      out.print(phoneNumberStr);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        <INPUT type=\"text\" name=\"PhoneNumber\" id=\"PhoneNumber\" / SIZE=\"20\" MAXLENGTH=\"20\" VALUE=\"");
      out.print(escapeAttribute(phoneNumber));
      out.write("\" accesskey=\"n\">\r\n        </font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n");
      out.write("  <!-- Reporting and Error Correction separator  -->\r\n");
      out.write("  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Reporting and Error Correction information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(reportingErrorCorrection);
      out.write("</font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Reporting and Error Correction information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- ERROR CORRECTION -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"EC\"> <font class=\"clf\">\r\n        ");
      out.print(errorCorrectionStr);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\r\n");
      // The checkbox tag is left open here; the branch below closes it with either " checked>" or
      // ">", depending on whether the stored value is exactly "1".
      out.write("\t<INPUT type=\"checkbox\" name=\"EC\" id=\"EC\" VALUE=\"\" accesskey=\"e\"\r\n\r\n");
if ("1".equals(errorCorrection)){
      out.write("\r\n         checked>\r\n");
}else { // unset
      out.write("\r\n\t\t>\r\n");
}
      out.write("\r\n\r\n        </font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- V.34 -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Vdot34\"> <font class=\"clf\">\r\n        ");
      out.print(v34Str);
      out.write("&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\r\n");
      out.write("\t<INPUT type=\"checkbox\" name=\"Vdot34\" id=\"Vdot34\" VALUE=\"\" accesskey=\"v\"\r\n\r\n");
// V.34 uses the same "1" test as error correction, so any other value from the device leaves the
// box unchecked.
if ("1".equals(v34)){
      out.write("\r\n         checked>\r\n");
}else { // unset
      out.write("\r\n\t\t>\r\n");
}
      out.write("\r\n\r\n        </font></td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- AUTO LOG PRINTING -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"ALP\"> <font class=\"clf\">\r\n        ");
      out.print(autoLogPrintingStr);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\r\n");
      out.write("\t<INPUT type=\"checkbox\" name=\"ALP\" id=\"ALP\" VALUE=\"\" accesskey=\"u\"\r\n\r\n");
if ("1".equals(autoLogPrinting)){
      out.write("\r\n         checked>\r\n");
}else { // unset
      out.write("\r\n\t\t>\r\n");
}
      out.write("\r\n\r\n        </font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- FAX CALL REPORT -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"FaxCallReport\"> <font class=\"clf\">\r\n        ");
      out.print(faxCallReportStr);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\r\n");
      out.write("\t\t\t");
  // The drop-down takes its options from the FaxCallReportSupport list and marks faxCallReport as
  // selected. Unlike the checkboxes, it submits directly under the name FaxCallReport, with no
  // hidden-field copy.
  SelectOrderedListBoxTag _jspx_th_SelectOrderedListBoxTag_1 = new SelectOrderedListBoxTag();
  _jspx_th_SelectOrderedListBoxTag_1.setPageContext(_jspx_page_context);
  _jspx_th_SelectOrderedListBoxTag_1.setParent(null);
  _jspx_th_SelectOrderedListBoxTag_1.setListContents("FaxCallReportSupport");
  _jspx_th_SelectOrderedListBoxTag_1.setSelectedItem(faxCallReport);
  _jspx_th_SelectOrderedListBoxTag_1.setSelectName("FaxCallReport");
  _jspx_th_SelectOrderedListBoxTag_1.setSelectId("FaxCallReport");
  _jspx_th_SelectOrderedListBoxTag_1.setSelectAccesskey("r");
  try {
    int _jspx_eval_SelectOrderedListBoxTag_1 = _jspx_th_SelectOrderedListBoxTag_1.doStartTag();
    if (_jspx_eval_SelectOrderedListBoxTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
      throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectOrderedListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    }
    if (_jspx_eval_SelectOrderedListBoxTag_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\r\n          \t");
      } while (_jspx_th_SelectOrderedListBoxTag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
    }
    if (_jspx_th_SelectOrderedListBoxTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return;
    }
  } finally {
    _jspx_th_SelectOrderedListBoxTag_1.release();
  }
  out.write("\r\n\r\n        </font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"IFP\"></label>\r\n      </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\"> &nbsp;&nbsp;&nbsp;\r\n\r\n\r\n");
      out.write("\t<INPUT type=\"checkbox\" name=\"IFP\" id=\"IFP\" VALUE=\"\" accesskey=\"i\"\r\n\r\n");
// The Include First Page checkbox has an empty label element; its visible text is printed after
// the input instead.
if ("1".equals(includeFirstPage)){
      out.write("\r\n         checked>\r\n");
}else { // unset
      out.write("\r\n\t\t>\t\r\n");
}
      out.write("\r\n\r\n        ");
      out.print(includeFirstPageStr);
      out.write(" &nbsp;&nbsp;</font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n ");
  // Writes the Apply and Cancel buttons with a blue line header above them. The same SKIP_PAGE and
  // release handling applies as for the other tags.
  ApplyCancelButtonTag _jspx_th_ApplyCancelButtonTag_1 = new ApplyCancelButtonTag();
  _jspx_th_ApplyCancelButtonTag_1.setPageContext(_jspx_page_context);
  _jspx_th_ApplyCancelButtonTag_1.setParent(null);
  _jspx_th_ApplyCancelButtonTag_1.setBlueLineHeader("true");
  try {
    int _jspx_eval_ApplyCancelButtonTag_1 = _jspx_th_ApplyCancelButtonTag_1.doStartTag();
    if (_jspx_eval_ApplyCancelButtonTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
      throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    }
    if (_jspx_eval_ApplyCancelButtonTag_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\r\n ");
      } while (_jspx_th_ApplyCancelButtonTag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
    }
    if (_jspx_th_ApplyCancelButtonTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return;
    }
  } finally {
    _jspx_th_ApplyCancelButtonTag_1.release();
  }
  out.write("\r\n\r\n</FORM>\r\n");
  // validatePage runs on submit, and a false return cancels submission. It reads the company name,
  // fax number and phone number from the form named FaxGeneralSettings, so the form name and field
  // names above must stay in step with it.
  out.write("<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n\r\n<script language=\"JavaScript\">\r\n\r\nfunction validatePage()\r\n// This function validates the Fax and Phone Numbers entered\r\n{\r\n\tvar compNameStr = document.FaxGeneralSettings.FaxCompanyName.value;\r\n");
      out.write("    var faxNumStr  = document.FaxGeneralSettings.FaxNumber.value;\r\n\tvar phoneNumStr  = document.FaxGeneralSettings.PhoneNumber.value;\r\n");
      out.write("\r\n/*\r\n");
      out.write("//use this code if Fax and Phone number become required fields\r\n");
      out.write("\r\n\tif ( (document.FaxGeneralSettings.FaxNumber.value.length < 1) || (document.FaxGeneralSettings.PhoneNumber.value.length < 1) )\r\n\t{\r\n\t\tif ( (document.FaxGeneralSettings.FaxNumber.value.length < 1) && (document.FaxGeneralSettings.PhoneNumber.value.length < 1) )\r\n        {\r\n            alert(\"");
      out.print(faxAndPhoneNumber);
      out.write(" ");
      out.print(invalidErrors);
      out.write("\");\r\n            document.FaxGeneralSettings.FaxNumber.value = \"\";\r\n            document.FaxGeneralSettings.PhoneNumber.value = \"\";\r\n            return false;\r\n        }\r\n        \r\n        else if (document.FaxGeneralSettings.FaxNumber.value.length < 1)\r\n        {\r\n        \talert(\"");
      out.print(faxNumberStr);
      out.write(" ");
      out.print(invalidError);
      out.write("\");\r\n            document.FaxGeneralSettings.FaxNumber.value = \"\";\r\n        \treturn false;\r\n        }\r\n        \r\n        \r\n        else if (document.FaxGeneralSettings.PhoneNumber.value.length < 1)\r\n        {\r\n        \talert(\"");
      out.print(phoneNumberStr);
      out.write(" ");
      out.print(invalidError);
      out.write("\");\r\n            document.FaxGeneralSettings.PhoneNumber.value = \"\";\r\n        \treturn false;\r\n        }\r\n        \r\n        \r\n    }    \r\n*/\r\n");
      // The company name is checked only when it is non-empty. On failure, the field is cleared
      // and focused and submission is cancelled before the number checks run.
      out.write("\r\n//check for valid company name (if entered)      \r\n\tif ( (compNameStr.length > 0) && (!isValidGeckoString(compNameStr)) )\r\n\t{\r\n");
      out.write("\t\ttwoLineAlert(\"");
      out.print(companyNameStr);
      out.write(" ");
      out.print(errInvChars);
      out.write("\",\"");
      out.print(errInvChars2);
      out.write("\");\r\n        document.FaxGeneralSettings.FaxCompanyName.value = \"\";\r\n        document.FaxGeneralSettings.FaxCompanyName.focus();\r\n        return false;\t\r\n\t}\r\n      \r\n");
      // Both numbers are checked with isValidFaxNumber. If both fail, one combined alert clears
      // both fields; otherwise only the failing field is reported, cleared and focused. The first
      // failure found returns false.
      out.write("//check for valid fax and phone numbers (if entered)\r\n    if ( (!isValidFaxNumber(faxNumStr)) || (!isValidFaxNumber(phoneNumStr)) )\r\n    {\r\n        if ( (!isValidFaxNumber(faxNumStr)) && (!isValidFaxNumber(phoneNumStr)) )\r\n        {\r\n            invalidFaxNumAlert(\"");
      out.print(errInvFaxPhoneNum);
      out.write("\",\"");
      out.print(errInvFaxPhoneNum2);
      out.write("\",\"");
      out.print(errValidChars);
      out.write("\");\r\n            document.FaxGeneralSettings.FaxNumber.value = \"\";\r\n            document.FaxGeneralSettings.PhoneNumber.value = \"\";\r\n            return false;\r\n        }\r\n        \r\n        else if (!isValidFaxNumber(faxNumStr))\r\n        {\r\n        \tinvalidFaxNumAlert(\"");
      out.print(errInvFaxNum);
      out.write("\",\"");
      out.print(errInvFaxNum2);
      out.write("\",\"");
      out.print(errValidChars);
      out.write("\");\r\n            document.FaxGeneralSettings.FaxNumber.value = \"\";\r\n            document.FaxGeneralSettings.FaxNumber.focus();\r\n            return false;\r\n        }\r\n        \r\n        else if (!isValidFaxNumber(phoneNumStr))\r\n        {\r\n        \tinvalidFaxNumAlert(\"");
      out.print(errInvPhoneNum);
      out.write("\",\"");
      out.print(errInvPhoneNum2);
      out.write("\",\"");
      out.print(errValidChars);
      out.write("\");\r\n            document.FaxGeneralSettings.PhoneNumber.value = \"\";\r\n            document.FaxGeneralSettings.PhoneNumber.focus();\r\n            return false;\r\n        }\r\n    }\r\n    \r\n");
      // Checkboxes submit nothing when unchecked, so each state is copied into its hidden field as
      // "1" or "0". The checked case gives the server an explicit "1" and the unchecked case an
      // explicit "0".
      out.write("//check to see what checkboxes were checked    \r\n    if (document.FaxGeneralSettings.EC.checked == true)\r\n    {\r\n    \tdocument.FaxGeneralSettings.ErrorCorrection.value = \"1\";\r\n    }\r\n    else\r\n    {\r\n    \tdocument.FaxGeneralSettings.ErrorCorrection.value = \"0\";\r\n    }\r\n    \r\n    if (document.FaxGeneralSettings.Vdot34.checked == true)\r\n    {\r\n    \tdocument.FaxGeneralSettings.V34.value = \"1\";\r\n    }\r\n    else\r\n    {\r\n    \tdocument.FaxGeneralSettings.V34.value = \"0\";\r\n    }\r\n    \r\n    if (document.FaxGeneralSettings.ALP.checked == true)\r\n    {\r\n    \tdocument.FaxGeneralSettings.AutoLogPrinting.value = \"1\";\r\n    }\r\n    else\r\n    {\r\n    \tdocument.FaxGeneralSettings.AutoLogPrinting.value = \"0\";\r\n    }\r\n    \r\n    if (document.FaxGeneralSettings.IFP.checked == true)\r\n    {\r\n    \tdocument.FaxGeneralSettings.IncludeFirstPage.value = \"1\";\r\n    }\r\n    else\r\n    {\r\n    \tdocument.FaxGeneralSettings.IncludeFirstPage.value = \"0\";\r\n    }\r\n    \r\n\treturn true;\r\n}\r\n\r\n\r\n</script>\r\n\r\n");
    } catch (Throwable t) {
      // Buffered output is discarded before handlePageException so that partial page content is
      // not sent ahead of the error handling. A zero buffer size means there is nothing to clear.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE, so the page context
      // obtained from the factory is always handed back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

/*
 * Renders the Printing part of a device's print-settings HTML form. It reads localized labels from
 * a StringFactory kept in the session and finds the device named by the "device" request parameter
 * through a DeviceEnumerator, also kept in the session. From that device it takes the allowed
 * copies range and a help link, and it takes the current setting values from the request attribute
 * "deviceResponse". It then writes the form row by row, driving each tag handler through
 * doStartTag, doAfterBody and doEndTag and releasing it in a finally block; a handler that returns
 * SKIP_PAGE ends the page early. A client-side validatePage script at the end checks the Copies
 * field against the same range before the form can be submitted.
 */
package products.hp_LaserJet_PhxFW.print;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.BooleanSelectListBoxTag;
import com.hp.webapp.tablerock.DocumentationList;
import com.hp.webapp.tablerock.SelectListBoxTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import javax.servlet.jsp.JspTagException;

/**
 * JSP page to display Configuration: Print Settings information for
 * the printing items.
 */
public class syn_set_prn_printing extends org.apache.jasper.runtime.HttpJspBase {

	// Begin JSPT generated
	private static boolean _jspx_inited = false;

	/**
	 * Does nothing here; _jspService calls it at most once, guarded by the static _jspx_inited
	 * flag.
	 */
	public final void _jspx_init() 
		throws org.apache.jasper.runtime.JspException {
	}

  /**
   * Produces the whole page in one pass: set up the page context, load labels and device values,
   * write the form through tag handlers, then write the validation script. Any Throwable from
   * these steps reaches the catch at the end, and the page context is released whatever happens.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException {
	// End JSPT generated
		
		javax.servlet.jsp.JspFactory factory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		javax.servlet.http.HttpSession session = null;
		javax.servlet.ServletContext application = null;
		javax.servlet.ServletConfig config = null;
		javax.servlet.jsp.JspWriter out = null;
		java.lang.Object page = this;
		javax.servlet.jsp.JspWriter _jspx_out = null;
		
		try {
			// Begin JSPT generated
			if (!_jspx_inited) {
				// The flag is tested again inside the lock so that two requests arriving together
				// both see it unset, but only the first one to enter runs _jspx_init.
				synchronized (this) {
					if (!_jspx_inited) {
						_jspx_init();
						_jspx_inited = true;
					}
				}
			}			factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
			response.setContentType("text/html;ISO-8859-1");
			// The arguments are this servlet, the request and response, an empty error page URL, a
			// session requested (true), an 8192-byte output buffer and autoflush on; the session
			// obtained here is where the shared strings and device manager come from.
			pageContext = factory.getPageContext(this, request, response, "", true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;
		// End JSPT generated
		
		out.write("<!-- syn_set_config_print.jsp -->\r\n<!-- Printing configuration items -->\r\n");
		// === Misc JSP imports ===
		out.write("\r\n");
		out.write("\r\n");
		// === Misc Java imports ===
		out.write("\r\n");
		out.write("\r\n");
		out.write("\r\n\r\n");
		// === Misc custom imports ===
		
		// Variable Declarations
		String helpUrl = null;
		String courier = null;
		String personality = null;
		String copies = null;
		String orientation = null;
		String wideA4 = null;
		String copiesRangeBegin = null;
		String copiesRangeEnd = null;
		String deviceName = null;
		
		StringFactory strFactory = null;			
		// Localized labels start empty and are filled from strFactory before any HTML that uses
		// them is written.
		String title_label = "";
		String copies_lab = "";
		String copies_range = "";
		String wide_A4_lab = "";
		String wide_A4_No = "";
		String wide_A4_Yes = "";
		String courier_lab = "";
		String courier_Regular = "";
		String courier_Dark = "";
		String orientation_lab = "";
		String orientation_Portrait = "";
		String orientation_Landscape = "";
		String orientation_Unused = "";
		String jam_recovery_lab = "";
		String jam_recovery_Off = "";
		String jam_recovery_On = "";
		String apply_button = "";
		String cancel_button = "";
		String invalid_error = "";
		String range_error = "";
		
		// Defaults for English-style labels; the French branch below replaces labelDelimiter and
		// doNotWrap.
		String labelDelimiter = ":";
		String percent = "% ";
		String doNotWrap = "";
		
		
		// initialize StringFactory object
		strFactory = (StringFactory) session.getAttribute("GlobalStrings");	
		// strFactory is used without a null check, so the session must already hold a
		// StringFactory under "GlobalStrings" before this page runs.
		title_label = strFactory.getString("res_Printing");	
		copies_lab = strFactory.getString("res_Copies");
		copies_range = strFactory.getString("res_Copies_Range");
		strFactory.getString("res_Default_Paper_Size");
		strFactory.getString("res_Default_Paper_Type");
		wide_A4_lab = strFactory.getString("res_Wide_A4");
		wide_A4_Yes = strFactory.getString("res_Yes");
		wide_A4_No = strFactory.getString("res_No");
		courier_lab = strFactory.getString("res_Courier_Font");
		courier_Regular = strFactory.getString("res_Courier_Regular");
		courier_Dark = strFactory.getString("res_Courier_Dark");
		orientation_lab = strFactory.getString("res_Orientation");
		orientation_Portrait = strFactory.getString("res_Orientation_Portrait");
		orientation_Landscape = strFactory.getString("res_Orientation_Landscape");
		orientation_Unused = strFactory.getString("res_Manual_Feed");
		jam_recovery_lab = strFactory.getString("res_Personality");
		jam_recovery_Off = strFactory.getString("res_Off");
		jam_recovery_On = strFactory.getString("res_On");
		apply_button = strFactory.getString("res_Button_Apply");
		cancel_button = strFactory.getString("res_Button_Cancel");
		invalid_error = strFactory.getString("res_invalid_error");
		range_error = strFactory.getString("res_range_error");
		

		// Label strings for French.
		if( (strFactory.getLanguage()).compareToIgnoreCase("fr") == 0 )
		{
			// French puts a space before the colon, so a non-breaking space keeps "Copies :"
			// together on one line; compareToIgnoreCase also matches "FR".
			doNotWrap = "&nbsp;";
			labelDelimiter = "&nbsp;:";
		}

		//
		// get Device parameter from HTML post or URL:
		//
		deviceName = request.getParameter("device");
			
		Device device = null;
		DeviceEnumerator devManager = null;
		
		// All device lookups, the current values and the help link are read only inside this
		// block.
		if (deviceName != null)
		{
			devManager = (DeviceEnumerator) session.getAttribute("DeviceManager");
			// The DeviceEnumerator comes from the session under "DeviceManager" and resolves the
			// device by the name given in the request parameter.
			device = devManager.getDevice(deviceName);

			// Get the copies range from the device information, falling back
			// to the Settings entries when the PrintSettings ones are missing.
			Attribute devInfo = (Attribute)device.getElement("DeviceInformationAttribute");
			copiesRangeEnd = (String)devInfo.getElement("PrintSettings.Printing.Copies.dataRangeEnd");
			if ( copiesRangeEnd == null ) 
			{
				copiesRangeEnd = (String)devInfo.getElement("Settings.Printing.Copies.dataRangeEnd");
			}
			// Each bound falls back on its own, so the begin may come from the PrintSettings key
			// while the end comes from the Settings key; for example, a device that has only
			// PrintSettings...dataRangeEnd and Settings...dataRangeBegin still gets both bounds.
			copiesRangeBegin = (String)devInfo.getElement("PrintSettings.Printing.Copies.dataRangeBegin");
			if ( copiesRangeBegin == null ) 
			{
				copiesRangeBegin = (String)devInfo.getElement("Settings.Printing.Copies.dataRangeBegin");
			}
	        // Holds the current setting values for this device; its elements are read by key just
	        // below.
	        Attribute dynamicData = (Attribute)request.getAttribute("deviceResponse");

			//get the prototypeUI value
	      Boolean prototypeUI = (Boolean)device.getElement("prototypeUI");
		
			

		// debug output at level 5:
		DebugOutput.println("syn_set_config_print.jsp: Debug Level = 5",
							5);

		// Logs the whole response at debug level 5, or notes that it is absent.
		if (dynamicData == null)
				DebugOutput.println("dynamicData is null", 5);
				else 
				DebugOutput.println(dynamicData.toString(), 5);
					
		// Current values shown as the initial selection of each control; personality is also used
		// below to decide whether its row appears at all.
		copies = (String)dynamicData.getElement("Copies");
		wideA4 = (String)dynamicData.getElement("WideA4");
		courier = (String)dynamicData.getElement("Courier");
		orientation = (String)dynamicData.getElement("Orientation");
		personality = (String)dynamicData.getElement("Personality");
			
			// UI Configuration attribute 
			UIConfig deviceUICfg = null;
			// The help link is resolved in a chain: the UI config names a docListFile, the
			// DocumentationList built from it maps "help_printing" to a URL, and that URL is kept
			// only if docInstalled confirms it.
			deviceUICfg = (UIConfig) device.getElement( "UIConfigurationAttribute" );
			
			DocumentationList docList = null;
			String docMapFileName = null;

			if ( deviceUICfg != null )
		{
			docMapFileName = deviceUICfg.getConfigurationValue("docListFile");
			
			if (docMapFileName != null)
			{
			// Built only when the config names a file, so docList stays null otherwise and helpUrl
			// stays null.
			docList = new DocumentationList(docMapFileName, device);
			}

			if ( docList != null )
			{
			helpUrl = docList.getListValue("help_printing");
	
			if ( helpUrl != null )
			{
				// A help page that is listed but not installed is replaced by the common
				// documentation error page, so the title bar's help link still points to a real
				// page.
				if ( !(docList.docInstalled(helpUrl)) )
					helpUrl = "documentation/doc_error.htm";
			}
				
			} // end if ( docList != null )	
				
		} // end if ( deviceUICfg != null )
		
		} // end if (deviceName != null)
	
		// End Variable Declarations

		out.write("\r\n\r\n<FORM method=\"post\" name=\"PrintSettings\" action=\"");
		// === TagPlugIn tag begin ===
		com.hp.webapp.tablerock.synthesizer.ActionLinkTag theTagPlugIn1 = new com.hp.webapp.tablerock.synthesizer.ActionLinkTag();
		// This handler writes the form's action value between the quotes opened just above; it has
		// no body here.
		theTagPlugIn1.setPageContext(pageContext);
		theTagPlugIn1.setParent(null);
		try {
			// A return of 2 is EVAL_BODY_TAG, which only BodyTag handlers may return; a return of
			// 5 from doEndTag is SKIP_PAGE, which ends the response here while the finally still
			// releases the handler.
			if (theTagPlugIn1.doStartTag() == 2) 
				throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.ActionLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
			// SKIP_PAGE: stop rendering the rest of the page
			if (theTagPlugIn1.doEndTag() == 5)
				return;
		} finally {
			// Release runs on every exit path, including the early SKIP_PAGE return and thrown
			// exceptions.
			theTagPlugIn1.release();
		}
		// === TagPlugIn tag end ===
		out.write("\" onSubmit=\"return validatePage();\" >\r\n");
		out.write("  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n");
		out.write("  <!-- Table for header and the blue line underlining the header. -->\r\n");
		out.write("\r\n  ");
		
		// Title bar with the Printing label, no print link, and a help link to helpUrl, which may
		// be null when no help page was found.
		TitleBarTag  tbar = new TitleBarTag();
		tbar.setPageContext(pageContext);
		tbar.setParent(null);
		tbar.setTitle(title_label);
		tbar.setShowPrint("false");
		tbar.setShowHelp("true");
		tbar.setHelpURL(helpUrl);
		
		// Call TitleBarTag
		try {
			// A result of 0 (SKIP_BODY) skips the body; any other allowed result writes the
			// whitespace body once and repeats it while doAfterBody returns 2 (EVAL_BODY_AGAIN).
			int tbarStart = tbar.doStartTag();
			if (tbarStart == 2 )
				throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
			// write the tag body until the handler stops repeating it
			if (tbarStart != 0) {
				do {
					out.write("\r\n  ");
				} while (tbar.doAfterBody() == 2);
			}
			if (tbar.doEndTag() == 5)
				return;
		} finally {
			tbar.release();
		}
            
		// Fixed-width two-column table, each setting as a label cell and a control cell, with
		// spacer rows holding a non-breaking space between settings.
		out.write("\r\n\r\n\r\n  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Printing information about this device.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
		out.write("    <!-- COPIES  -->\r\n");
		out.write("    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Copies\"> <font class=\"clf\">\r\n        ");
		out.print(copies_lab);
		out.print(labelDelimiter);
		out.write("&nbsp;&nbsp;</font></label> </td>\r\n");
		out.write("      <td width=\"50%\" align=left> <font class=\"if\">\r\n");
		// The 3-character limit fits three-digit counts; the field is named Copies, which is the
		// name validatePage reads as document.PrintSettings.Copies.
		out.write("        <input type=\"text\" name=\"Copies\" maxlength=\"3\" size=\"3\" id=\"Copies\" accesskey=\"p\" VALUE=\"");
		out.print(copies);
		out.write("\" />\r\n");
		out.write("        </font> <font class=\"clf\"> (");
		// The allowed range is shown next to the field, for example "(1 - 999)" when the device
		// reports 1 and 999.
		out.print(copiesRangeBegin);
		out.write(" - ");
		out.print(copiesRangeEnd);
		out.write(")</font>\r\n      </td>\r\n    </tr>\r\n");
		out.write("    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
		// Wide A4
		out.write("    <!-- WIDE A4 -->\r\n");
		out.write("    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Wide_A4\"> <font class=\"clf\">\r\n        ");
		out.print(wide_A4_lab);
		out.print(labelDelimiter);
		out.write("&nbsp;&nbsp;</font></label> </td>\r\n");
		out.write("      <td width=\"50%\" align=left>\r\n        <font class=\"if\">\r\n          ");
		
		// Yes/No drop-down for Wide A4, listed No first by the "NoYes" format, with the device's
		// current WideA4 value preselected.
		BooleanSelectListBoxTag yesnolist = new BooleanSelectListBoxTag();
		yesnolist.setPageContext(pageContext);
		yesnolist.setParent(null);
		yesnolist.setListFormat("NoYes");
		yesnolist.setSelectedItem(wideA4);
		yesnolist.setSelectName("WideA4");
		yesnolist.setSelectId("WideA4");
		yesnolist.setSelectAccesskey("w");

		try {
			int yesnoStart = yesnolist.doStartTag();
			if (yesnoStart == 2 )
				throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BooleanSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
			if (yesnoStart != 0) {
				do {
					out.write("\r\n          ");
				} while (yesnolist.doAfterBody() == 2);
			}
			if (yesnolist.doEndTag() == 5)
				return;
		} finally {
			yesnolist.release();
		}
            
		out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n");
		out.write("    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
		// End of Wide A4

		// Courier
		out.write("    <!-- COURIER FONT -->\r\n");
		out.write("    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Courier_Font\"> <font class=\"clf\">\r\n        ");
		out.print(courier_lab);
		out.print(labelDelimiter);
		out.write("&nbsp;&nbsp;</font></label> </td>\r\n");
		out.write("      <td width=\"50%\" align=left>\r\n        <font class=\"if\">\r\n          ");
		// === TagPlugIn tag begin ===
		  SelectListBoxTag courList = new SelectListBoxTag();
		  courList.setPageContext(pageContext);
		  courList.setParent(null);
		  // Options come from the list named "CourierSupport", and the device's current Courier
		  // value is preselected.
		  courList.setListContents("CourierSupport");
		  courList.setSelectedItem(courier);
		  courList.setSelectName("Courier");
		  courList.setSelectId("Courier");
		  courList.setSelectAccesskey("f");
		try {
			int courStart = courList.doStartTag();
			if (courStart == 2) 
				throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
			if (courStart != 0) {
				do {
					out.write("\r\n          ");
				} while (courList.doAfterBody() == 2);
			}
			if (courList.doEndTag() == 5)
				return;
		} finally {
			courList.release();
		}
		// === TagPlugIn tag end ===
		out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n");
		out.write("    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
		// End of Courier

		// Orientation
		out.write("    <!-- ORIENTATION -->\r\n");
		out.write("    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Orientation\"> <font class=\"clf\">\r\n        ");
		out.print(orientation_lab);
		out.print(labelDelimiter);
		out.write("&nbsp;&nbsp;</font></label> </td>\r\n");
		out.write("      <td width=\"50%\" align=left>\r\n        <font class=\"if\">\r\n          ");
		// === TagPlugIn tag begin ===
		 SelectListBoxTag orList = new SelectListBoxTag();
		 orList.setPageContext(pageContext);
		 orList.setParent(null);
		 // Options come from the list named "OrientationSupport", and the current Orientation
		 // value is preselected.
		 orList.setListContents("OrientationSupport");
		 orList.setSelectedItem(orientation);
		 orList.setSelectName("Orientation");
		 orList.setSelectId("Orientation");
		 orList.setSelectAccesskey("o");
		try {
			int orStart = orList.doStartTag();
			if (orStart == 2) 
				throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
			if (orStart != 0) {
				do {
					out.write("\r\n          ");
				} while (orList.doAfterBody() == 2);
			}
			if (orList.doEndTag() == 5)
				return;
		} finally {
			orList.release();
		}

		// === TagPlugIn tag end ===
		out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n");
		out.write("    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
		// End of Orientation

		//if the device supports this feature, show it
		if( personality != null )
		{
			// Only a device that reported a Personality value gets this row; otherwise the table
			// ends after Orientation.
			out.write("\r\n\r\n");
			// Jam Recovery
			out.write("    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Jam_Recovery\"> <font class=\"clf\">\r\n        ");
			out.print(jam_recovery_lab);
			out.print(labelDelimiter);
			out.write("&nbsp;&nbsp;</font></label> </td>\r\n");
			out.write("      <td width=\"50%\" align=left>\r\n        <font class=\"if\">\r\n          ");
			// === TagPlugIn tag begin ===
			SelectListBoxTag  persList = new SelectListBoxTag();
			persList.setPageContext(pageContext);
			persList.setParent(null);
			// Options come from the list named "PersonalitySupport", and the current Personality
			// value is preselected.
			persList.setListContents("PersonalitySupport");
			persList.setSelectedItem(personality);
			persList.setSelectName("Personality");
			persList.setSelectId("Personality");
			persList.setSelectAccesskey("p");
			try {
				int persStart = persList.doStartTag();
				if (persStart == 2) 
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				if (persStart != 0) {
					do {
						out.write("\r\n          ");
					} while (persList.doAfterBody() == 2);
				}
				if (persList.doEndTag() == 5)
					return;
			} finally {
				persList.release();
			}
			// === TagPlugIn tag end ===
			out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n");
			out.write("\r\n");
		} // end if(personality...

		out.write("\r\n\r\n  </table>\r\n\r\n ");
		
				// Apply and Cancel buttons with a blue header line, placed inside the form so
				// Apply submits it and triggers onSubmit.
				ApplyCancelButtonTag applyCancelBut = new ApplyCancelButtonTag();
		applyCancelBut.setPageContext(pageContext);
		applyCancelBut.setParent(null);
		applyCancelBut.setBlueLineHeader("true");
		try {
			int applyStart = applyCancelBut.doStartTag();
			if (applyStart == 2) 
				throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
			if (applyStart != 0) {
				do {
					out.write("\r\n ");
				} while (applyCancelBut.doAfterBody() == 2);
			}
			if (applyCancelBut.doEndTag() == 5)
				return;
		} finally {
			applyCancelBut.release();
		}
		out.write("\r\n\r\n</form>\r\n");
		out.write("<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n");
		// validatePage runs on submit, and returning false stops the post; the first test rejects
		// text that is not a non-negative integer, for example "abc", then clears the field and
		// puts the cursor back in it.
		out.write("<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n    function validatePage()\r\n    // This function validates the Print Settings page only.\r\n    {\r\n        if ( !(isNonNegativeInt(document.PrintSettings.Copies.value)) )\r\n        {\r\n            alert(\"");
		out.print(copies_lab);
		out.print(labelDelimiter);
		out.write(" ");
		out.print(invalid_error);
		out.write("\");\r\n            document.PrintSettings.Copies.value = \"\";\r\n");
		out.write("\t\t\tdocument.PrintSettings.Copies.focus();\r\n            return false;\r\n        }\r\n");
		// The range values are written into the script as quoted strings and parsed on the client;
		// with a range of 1 to 999, "0" passes the first test but fails here, and the alert then
		// shows "(1 - 999)".
		out.write("        else if ( !( (parseInt(document.PrintSettings.Copies.value) >= parseInt(\"");
		out.print(copiesRangeBegin);
		out.write("\")) &&\r\n                  (parseInt(document.PrintSettings.Copies.value) <= parseInt(\"");
		out.print(copiesRangeEnd);
		out.write("\")) ) )\r\n        {\r\n            alert(\"");
		out.print(copies_lab);
		out.print(labelDelimiter);
		out.write(" ");
		out.print(invalid_error);
		out.write(" (");
		out.print(copiesRangeBegin);
		out.write(" - ");
		out.print(copiesRangeEnd);
		out.write(")\");\r\n            document.PrintSettings.Copies.value = \"\";\r\n");
		out.write("            document.PrintSettings.Copies.focus();\r\n            return false;\r\n        }\r\n");
		out.write("        return true;\r\n    }\r\n\r\n</script>\r\n");
		// JSP end
		} catch(Throwable e) {
			// Output still in the buffer is cleared so a half-written page is not sent before the
			// exception goes to handlePageException.
			if (out != null && out.getBufferSize() != 0)
			   out.clearBuffer();
			if (pageContext != null) pageContext.handlePageException(e);
		} finally {
			// Gives the page context back to the factory on every path; factory is null only if
			// the failure came before it was obtained.
			if (factory != null) factory.releasePageContext(pageContext);
		}
	}
	/* end _jspService */
}

/*
 * Renders the ring-pattern step of a fax setup wizard as an HTML form for the device named by the
 * request's device parameter. _jspService first picks the values to show. On a revisit they come
 * from the session's wizard container, otherwise from a device response placed on the request, and
 * they stay null when neither exists. It then resolves the form's post target, loads localized
 * strings, fills model-name placeholders, and writes markup interleaved with three tag handlers:
 * title bar, answer-pattern list and navigation buttons. Embedded JavaScript sets the radio state
 * on load and, on submit, stores the next page path in a hidden field.
 */
package products.PhxAiO.fax.faxSetup;

import com.hp.webapp.tablerock.BackNextCancelButtonTag;
import com.hp.webapp.tablerock.SelectListBoxTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.ToolboxUtilities;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;
import java.text.MessageFormat;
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * The container calls _jspService once per request and all per-request state is local to that
 * call, so the init flag is the only state shared across requests.
 */
public class syn_set_fax_setup_RingPattern extends HttpJspBase
{

	
	/**
	 * Shared by every instance and thread; set once after _jspx_init has run, guarded by the
	 * double check at the start of _jspService.
	 */
	private static boolean _jspx_inited = false;
	/**
	 * Runs before the first request is served; it does nothing, so the flag only records that this
	 * step happened.
	 */
	public final void _jspx_init() throws JspException
	{	}
	
	/**
	 * Builds the whole response in order: page context setup, value selection, dispatcher and
	 * strings, then markup and tags. Requires the session attributes DeviceManager, backURLStack,
	 * seenValues and GlobalStrings, plus faxSetupWizardContainer on a revisit; any missing one
	 * throws and reaches the catch at the end.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException
		{
			// Declared null before the try so the catch and finally can test which objects were
			// created before a failure.
			JspFactory _jspxFactory = null;
			javax.servlet.jsp.PageContext pageContext = null;
			HttpSession session = null;
			ServletContext application = null;
			ServletConfig config = null;
			JspWriter out = null;
			Object page = this;
			
			try {
				
				
				// Basic variable initialization
				if( _jspx_inited == false ) {
					// The second check inside the lock keeps two simultaneous first requests from
					// both running init.
					synchronized( this ) {
						if( _jspx_inited == false ) {
							_jspx_init();
							_jspx_inited = true;
						}
					}
				}
				
				
				_jspxFactory = JspFactory.getDefaultFactory();
				response.setContentType("text/html" + ";ISO-8859-1");
		        // Page context with a session, an 8192-character buffer and auto-flush; session,
		        // writer and servlet objects below all come from it, and it is released in the
		        // final finally block.
		        pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
				application = pageContext.getServletContext();
				config = pageContext.getServletConfig();
				session = pageContext.getSession();
				out = pageContext.getOut();
				
				// End Initial variable initialization //
				
				out.write("<!-- syn_set_fax_setup_RingPattern.jsp -->\r\n<!-- Fax Setup Wizard - Ring Pattern Dialog -->\r\n\r\n");
				
	//*********************************************************************************************************
	// This page is where you configure the appearance of the dialog in general.
	//*********************************************************************************************************
				out.write("\r\n");
				out.write("\r\n");
				out.write("\r\n");
				out.write("\r\n");
				out.write("\r\n\r\n");
				out.write("\r\n\r\n");
				// Initialize variables used in this JSP page
				String deviceName = null; // identify the accessory by name
				Device accessoryDevice = null; // device object for the accessory
				Attribute configAttribute = null; // config attribute of the accessory
				Boolean isPrototype;
				String modelName = null;
				
				String backURL = null;
				
				String RPType = null;
				String answerRP = null;
				
				// Get the device name from the request
				deviceName = request.getParameter("device");
	
				// Get the accessory's device object from the session
				accessoryDevice = ((DeviceEnumerator) session.
					getAttribute("DeviceManager")).getDevice(deviceName);
	
				// Get the config attribute from the accessory device					
				configAttribute = (Attribute)accessoryDevice.
					getElement("DeviceInformationAttribute");
				
				
				// Device response attached to the request before this page runs; may be null,
				// which on a first visit leaves both fields unset.
				Attribute dynamicData = (Attribute) request.getAttribute("deviceResponse");
				
				// isPrototype is only logged in this page.
				isPrototype = (Boolean) accessoryDevice.getElement("prototypeUI");
	
				modelName = (String) accessoryDevice.getElement("modelText");
	
				DebugOutput.println ("syn_set_fax_setup_RingPattern.jsp  : Debug Level = 5", 5);
				DebugOutput.println ("prototypeUI = " + isPrototype, 5);
	
				// Top of the back-navigation stack, read without popping; it becomes the hidden
				// back field that validatePage uses when goBack is true. Requires a non-empty
				// stack.
				backURL = (String) ((Stack)session.getAttribute("backURLStack")).peek();
				DebugOutput.println ("backURL = " + backURL, 5);
	
				String goneBack = (String)session.getAttribute("goneBack");
	
				DebugOutput.println("goneBack = " + goneBack, 5);
	
				// The form always posts seenRP as true; a "true" here, like goneBack, sends the
				// page to the container values.
				String seenRP = (String)(((HashMap)session.getAttribute("seenValues")).get("seenRP"));
	
				// A revisit wins over the device response. Example: goneBack is "true" and
				// dynamicData is non-null, so the container values are still used and the response
				// is ignored.
				if ((goneBack != null && goneBack.compareTo("true") == 0) || (seenRP != null && seenRP.equals("true")))
				{
					// Page revisited: restore the values kept in the wizard container
					HashMap container = (HashMap) session.getAttribute("faxSetupWizardContainer");
						
					RPType = (String) container.get("RingPatternType");
					answerRP = (String) container.get("WizardAnswerRingPattern");
				}
	
				else if (dynamicData == null)
				{
					// Neither source exists, so RPType and answerRP stay null: the list gets no
					// selected item and loadSettings receives the literal null.
					DebugOutput.println("dynamicData is null", 5);
				}
				
				else
				{
					DebugOutput.println(dynamicData.toString(), 5);				
					// Get the values from the device response
					RPType = (String) dynamicData.getElement("RingPattern.RingPatternType");
					answerRP = (String) dynamicData.getElement("RingPattern.WizardAnswerRingPattern");
				}
				
				String dispatchPage;
				String dispatchPath;
	
				// Only presence matters: any value, even an empty one, routes to the text
				// dispatcher.
				if (request.getParameter("textMap") != null)
				{
					//this is a text fax device send to the text dispatcher
					dispatchPage = "TextFaxSetup";
				}
				else
				{
					//a regular fax device send to a standard dispatcher
					dispatchPage = "FaxSetup";
				}
	
				// This path is the form's action, so every submit, including Back and Cancel,
				// posts to the chosen dispatcher.
				dispatchPath = UILink.getUILink(dispatchPage, accessoryDevice);
	
				//Debug output
				DebugOutput.println("faxSetupDispatchee = " + dispatchPath, 5);
				
				StringFactory str;
	
				// Get a reference to the StringFactory
				str = (StringFactory) session.getAttribute("GlobalStrings");
	
				// Every label comes from the session's GlobalStrings factory, read once here and
				// printed into the markup below.
				String dialogTitle = str.getString("res_Fax_Setup_Wizard");
				String faxSetupColon = str.getString("res_Fax_Setup_colon");
				String ringPattern = str.getString("res_Ring_Pattern");
				String ringPatternIntro = str.getString("res_FSW_Ring_Pattern_Intro");
				String ringPatternContent = str.getString("res_FSW_Ring_Pattern_Content");
				String ringPatternDescAllRingsFormat = str.getString("res_All_Rings_desc");
				String answerRingPattern = str.getString("res_Answer_Ring_Pattern");
				String allRingsString = str.getString("res_AllRings");
				String ringPatternErrorMsg = str.getString("res_ring_pattern_error");
								
				// The intro is a MessageFormat pattern, encoded before parsing and decoded after
				// formatting. Both arguments are the model name, so a pattern using {0} and {1}
				// shows the name in both places.
				String ringPatternIntroFormat = ToolboxUtilities.messageFormatEncode(ringPatternIntroFormat = ringPatternIntro);
				MessageFormat ringPatternIntroMSGFmt = new MessageFormat(ringPatternIntroFormat);				
				ringPatternIntro = ToolboxUtilities.messageFormatDecode(ringPatternIntroMSGFmt.format(new Object[]{modelName, modelName} ));
				
				
				String ringPatternDescAllRingsFmt = ToolboxUtilities.messageFormatEncode(ringPatternDescAllRingsFmt = ringPatternDescAllRingsFormat);
				// The same MessageFormat object is reused with the all-rings pattern and a single
				// argument, so only index 0 is filled.
				ringPatternIntroMSGFmt.applyPattern(ringPatternDescAllRingsFmt);				
				ringPatternDescAllRingsFormat = ToolboxUtilities.messageFormatDecode(ringPatternIntroMSGFmt.format(new Object[]{modelName} ));

				
				out.write("\r\n\r\n\r\n\r\n<body onLoad=\"loadSettings(");
				// Printed unquoted as a JavaScript argument. A null RPType prints as null, which
				// compares unequal to 0 in onClickRingPatternChoice, so the number-of-rings choice
				// ends up checked.
				out.print(RPType);
				out.write(");\">\r\n<FORM method=\"post\" name=\"FaxSetupRingPattern\" action=\"");
				out.print(dispatchPath);
				// numberRings and allRings hold the next page for each radio choice. goBack and
				// cancelPath are set by the script, and altContent carries the chosen destination
				// on submit.
				out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <!-- Hide variables to pass to JavaScript -->\r\n  <input type=\"hidden\" name=\"altContent\" value=\"\"/> \r\n  \r\n  <input type=\"hidden\" name=\"numberRings\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_FaxVoiceNumber.jsp\"/>\r\n  <input type=\"hidden\" name=\"allRings\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_FaxLine.jsp\"/>\r\n\r\n  <input type=\"hidden\" name=\"goBack\" value=\"false\"/>\r\n  <input type=\"hidden\" name=\"thisURL\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_RingPattern.jsp\"/>\r\n  <input type=\"hidden\" name=\"back\" value=\"");
				out.print(backURL);
				out.write("\" />\r\n  <input type=\"hidden\" name=\"seenRP\" value=\"true\" />\r\n\r\n  <input type=\"hidden\" name=\"cancelPath\" value=\"\" />\r\n\r\n\t");
				//  com.hp.webapp.tablerock:titleBar0
				com.hp.webapp.tablerock.TitleBarTag titleBarTag0 = new com.hp.webapp.tablerock.TitleBarTag();
				titleBarTag0.setPageContext(pageContext);
				titleBarTag0.setParent(null);
				//  Set values for all available parameters
				titleBarTag0.setTitle(dialogTitle);
				titleBarTag0.setShowHelp("false");
				titleBarTag0.setShowPrint("false");
				int __wo_evalDoEndTag;
				try {
					// Tag lifecycle: doStartTag, an optional body loop, doEndTag, then release in
					// the finally block even when a call throws.
					int __wo_evalDoStartTag = titleBarTag0.doStartTag();
					
					// A plain tag handler may not ask for buffered body content
					if (__wo_evalDoStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
						// This handler is a simple tag, so a request for buffered body content is
						// an error that jumps to the outer catch.
						throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
					}
					
					//  Check if we might have body content and skip invoking body if not
					if (__wo_evalDoStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						
						// Main Tag processing loop
						do {
							//  Handling of body passed into the custom tag
							
							out.write("\r\n  \t");
						} while (titleBarTag0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
						
					}
					
					__wo_evalDoEndTag = titleBarTag0.doEndTag();
				} finally {
					titleBarTag0.release();
				}
				
				//  Stop writing the page if the tag returned SKIP_PAGE
				if (__wo_evalDoEndTag == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					// SKIP_PAGE ends output here; the outer finally still releases the page
					// context.
					return;
				}
				out.write("\t\r\n\r\n  <!-- Fax Setup Ring Pattern separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Setup Ring Pattern information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
				out.print(faxSetupColon);
				out.write("\r\n          ");
				out.print(ringPattern);
				out.write("</font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n<table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Started information.\">\r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n\t<font class=\"if\">\r\n  \t\t");
				out.print(ringPatternIntro);
				out.write("\r\n\t</font>\r\n  </td>\r\n</tr> \r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n\t<font class=\"if\">  \t\r\n  \t\t");
				out.print(ringPatternContent);
				// This number-rings radio is RingPatternType[0] and the all-rings radio written
				// later is RingPatternType[1]; the script indexes them in that order.
				out.write(" \r\n  \t</font>\r\n  </td>\r\n</tr> \r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n</table>\r\n\r\n\r\n  <table  width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Ring Pattern information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- RING PATTERN SETTINGS -->\r\n    <!-- NUMBER RINGS -->\r\n    <tr>\r\n      <td align=left nowrap> \r\n      \t<font class=\"if\">\r\n        \t<input type=\"radio\" onClick=\"JavaScript:onClickRingPatternChoice(1)\" name=\"RingPatternType\" value=\"1\" accesskey=\"y\" >\r\n\t\t</font>\r\n\t  </td>\r\n\t  <td align=left nowrap> \r\n      \t<font class=\"if\">\r\n        \t");
				out.print(answerRingPattern);
				out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n\r\n    <tr>\r\n      <td align=left> \r\n      \t<font class=\"if\">&nbsp;\r\n      \t</font> \r\n      </td>\r\n\r\n\t  <td align=left> \r\n\t  \t<font class=\"if\">\r\n\t\t\t&nbsp;\r\n\r\n\t\t");
				//  com.hp.webapp.tablerock:selectListBox0
				com.hp.webapp.tablerock.SelectListBoxTag selectListBoxTag0 = new com.hp.webapp.tablerock.SelectListBoxTag();
				selectListBoxTag0.setPageContext(pageContext);
				selectListBoxTag0.setParent(null);
				//  Set values for all available parameters
				selectListBoxTag0.setListContents("WizardAnswerRingPatternSupport");
				// The select name matches the container key read on a revisit and the element the
				// script disables when all rings is chosen.
				selectListBoxTag0.setSelectName("WizardAnswerRingPattern");
				selectListBoxTag0.setSelectId("WizardAnswerRingPattern");
				// Pre-selects the restored or reported value, or nothing when both sources were
				// absent.
				selectListBoxTag0.setSelectedItem(answerRP);
				selectListBoxTag0.setSelectAccesskey("r");
				int __wo_evalDoEndTag0;
				try {
					int __wo_evalDoStartTag0 = selectListBoxTag0.doStartTag();
					
					// A plain tag handler may not ask for buffered body content
					if (__wo_evalDoStartTag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
						throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
					}
					
					//  Check if we might have body content and skip invoking body if not
					if (__wo_evalDoStartTag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						
						// Main Tag processing loop
						do {
							//  Handling of body passed into the custom tag
							
							out.write("\r\n        ");
						} while (selectListBoxTag0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
						
					}
					
					__wo_evalDoEndTag0 = selectListBoxTag0.doEndTag();
				} finally {
					selectListBoxTag0.release();
				}
				
				//  Stop writing the page if the tag returned SKIP_PAGE
				if (__wo_evalDoEndTag0 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					return;
				}
				// Value 0 is the all-rings choice; onClickRingPatternChoice(0) disables the
				// answer-pattern list.
				out.write("\r\n\r\n\r\n        </font> \r\n      </td>\r\n    </tr>\r\n\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n    <!-- NO -->\r\n    <tr>\r\n      <td align=left valign=top nowrap> \r\n      \t\t<font class=\"if\">\r\n        \t\t<input type=\"radio\" onClick=\"JavaScript:onClickRingPatternChoice(0)\" name=\"RingPatternType\" value=\"0\" accesskey=\"a\" >\r\n        \t</font>\r\n\t  </td>\r\n\r\n\t  <td align=left> \r\n      \t<font class=\"if\">\r\n\t\t\t");
				out.print(ringPatternDescAllRingsFormat);
				out.write("  \r\n\t\t</font>\r\n\t  </td>\r\n    </tr>\r\n\r\n  </table>\r\n\r\n\t");
				//  com.hp.webapp.tablerock:backNextCancelButton0
				com.hp.webapp.tablerock.BackNextCancelButtonTag backNextCancelButtonTag0 = new com.hp.webapp.tablerock.BackNextCancelButtonTag();
				backNextCancelButtonTag0.setPageContext(pageContext);
				backNextCancelButtonTag0.setParent(null);
				//  Set values for all available parameters
				backNextCancelButtonTag0.setBlueLineHeader("true");
				int __wo_evalDoEndTag1;
				try {
					int __wo_evalDoStartTag1 = backNextCancelButtonTag0.doStartTag();
					
					// A plain tag handler may not ask for buffered body content
					if (__wo_evalDoStartTag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
						throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BackNextCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
					}
					
					//  Check if we might have body content and skip invoking body if not
					if (__wo_evalDoStartTag1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						
						// Main Tag processing loop
						do {
							//  Handling of body passed into the custom tag
							
							out.write("\r\n \t");
						} while (backNextCancelButtonTag0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
						
					}
					
					__wo_evalDoEndTag1 = backNextCancelButtonTag0.doEndTag();
				} finally {
					backNextCancelButtonTag0.release();
				}
				
				//  Stop writing the page if the tag returned SKIP_PAGE
				if (__wo_evalDoEndTag1 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					return;
				}
				// loadSettings applies the initial radio state and focuses a control named Next.
				// validatePage lets Back win over Cancel, and Cancel over the radios, copying that
				// link into altContent. Otherwise a checked number-rings radio sends numberRings'
				// page and anything else sends allRings' page. setBack and setCancel are not
				// called from this page's own markup; validatePage only reads what they set.
				out.write("\r\n\r\n</FORM>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n\r\n<script language=\"JavaScript\">\r\n\r\nfunction loadSettings(RPChoice)\r\n{\r\n    onClickRingPatternChoice(RPChoice)\r\n\tdocument.FaxSetupRingPattern.Next.focus();\r\n}\r\n\r\nfunction onClickRingPatternChoice(val)\r\n{\r\n\t// if All Rings\r\n    if (val == 0)\r\n    {\r\n        document.FaxSetupRingPattern.WizardAnswerRingPattern.disabled = true;\r\n\t\tdocument.FaxSetupRingPattern.RingPatternType[0].checked = false;\r\n\t\tdocument.FaxSetupRingPattern.RingPatternType[1].checked = true;\r\n    }\r\n\r\n    else  \r\n    {\r\n        document.FaxSetupRingPattern.WizardAnswerRingPattern.disabled = false;\r\n\t\tdocument.FaxSetupRingPattern.RingPatternType[0].checked = true;\r\n\t\tdocument.FaxSetupRingPattern.RingPatternType[1].checked = false;\r\n    }\r\n\r\n}\r\n\r\nfunction validatePage()\r\n{\r\n\tif (document.FaxSetupRingPattern.goBack.value == \"true\")\r\n\t{\r\n\t\tvar backLink = document.FaxSetupRingPattern.back.value;\t\r\n\r\n\t\tdocument.FaxSetupRingPattern.altContent.value = backLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\r\n\telse if (document.FaxSetupRingPattern.cancelPath.value != \"\")\r\n\t{\r\n\t\tvar cancelLink = document.FaxSetupRingPattern.cancelPath.value;\r\n\r\n\t\tdocument.FaxSetupRingPattern.altContent.value = cancelLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\r\n\tvar choice = document.FaxSetupRingPattern.RingPatternType[0].checked;\r\n\r\n    var numberRingsFile = document.FaxSetupRingPattern.numberRings.value;\r\n    var allRingsFile = document.FaxSetupRingPattern.allRings.value;\r\n\r\n    if (choice == true)\r\n    {\r\n        document.FaxSetupRingPattern.altContent.value = numberRingsFile;\r\n    }\r\n\r\n    else //if (choice == false)\r\n    {\r\n        document.FaxSetupRingPattern.altContent.value = allRingsFile;\r\n    }\r\n\r\n\treturn true;\r\n}\r\n\r\nfunction setBack()\r\n{\r\n\tdocument.FaxSetupRingPattern.goBack.value = \"true\";\r\n}\r\n\r\nfunction setCancel(cancel)\r\n{\r\n\tdocument.FaxSetupRingPattern.cancelPath.value = cancel;\r\n}\r\n\r\n\r\n\r\n/*\r\nfunction onClickNext() {\r\n\r\n    var choice = document.FaxSetupRingPattern.RingPatternType[0].checked;\r\n    var numberRingsFile = document.FaxSetupRingPattern.numberRings.value;\r\n    var allRingsFile = document.FaxSetupRingPattern.allRings.value;\r\n\r\n    if (choice == true)\r\n    {\r\n        advToolboxLink(numberRingsFile);\r\n    }\r\n\r\n    else if (choice == false)\r\n    {\r\n        advToolboxLink(allRingsFile);\r\n    }\r\n\r\n    else\r\n    {\r\n        alert(\"Not sure where to go next\");\r\n    }\r\n}\r\n*/\r\n\r\n</script>\r\n");
			}catch( Throwable t ) {
				// Any failure, including tag errors, lands here; buffered output is discarded so
				// partial markup does not precede the error handling.
				if( out != null && out.getBufferSize() != 0 )
					out.clearBuffer();
				if( pageContext != null ) pageContext.handlePageException( t );
			} finally {
				// Runs on every exit, including the SKIP_PAGE returns, to hand the page context
				// back to the factory.
				if( _jspxFactory != null ) _jspxFactory.releasePageContext( pageContext );
			}
	}
}

/*
 * Renders the Distinctive Ring step of the fax setup wizard as an HTML form with a yes/no radio
 * pair, plus the JavaScript that preselects and routes that choice. _jspService reads the device,
 * the wizard state and localized strings from the session and request, decides which saved value
 * to preselect, then writes markup around the title bar and button bar tag handlers. Two escaping
 * helpers prepare the values that land inside the onLoad JavaScript call and a hidden attribute.
 * On submit, the browser script copies the next page's path into altContent before the form posts
 * to the dispatchee link.
 */
package products.PhxAiO.fax.faxSetup;

import com.hp.webapp.tablerock.BackNextCancelButtonTag;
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class syn_set_fax_setup_DistinctiveRing extends HttpJspBase
{
	/**
	 * Set by the double-checked block in _jspService so that _jspx_init runs only on the first
	 * request that reaches it.
	 */
	static private boolean _jspx_inited = false;

	private static String jsStringLiteral(String value)
	{
		if (value == null)
			return "null";
		StringBuffer sb = new StringBuffer("'");
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c < 128 && Character.isLetterOrDigit(c))
			{
				sb.append(c);
			}
			else
			{
				String hex = Integer.toHexString(c);
				sb.append("\\u").append("0000".substring(hex.length())).append(hex);
			}
		}
		sb.append("'");
		return sb.toString();
	}

	/**
	 * Escapes the five HTML-special characters so a value can sit inside a double-quoted
	 * attribute, e.g. a<b&"c" becomes a&lt;b&amp;&quot;c&quot;; other characters pass unchanged
	 * and null returns the text null.
	 */
	private static String htmlAttribute(String value)
	{
		if (value == null)
			return "null";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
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
	 * Hook for one-time setup; it has no body here.
	 */
	public final void _jspx_init() throws JspException
	{
	}

	/**
	 * Writes the whole page in one pass per request; any Throwable from the steps below, including
	 * one caused by a missing session attribute, ends in the catch that clears buffered output and
	 * hands the error to the page context.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{

		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;

		try
		{
			// The outer check skips locking after the first request; the inner check under the
			// lock stops two concurrent first requests from both running _jspx_init.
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
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;ISO-8859-1");
			// Requests session participation and an 8192-byte autoflushing buffer; the buffer is
			// what lets the error path discard partly written output.
			pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;

			out.write("<!-- syn_set_fax_setup_DistinctiveRing.jsp -->\r\n" +
"<!-- Fax Setup Wizard - Distinctive Ring Dialog -->\r\n" +
"\r\n" +
"");
			out.write("\r\n" +
"");

			out.write("\r\n" +
"");

			out.write("\r\n" +
"");

			out.write("\r\n" +
"");

			out.write("\r\n" +
"\r\n" +
"");
			out.write("\r\n" +
"\r\n" +
"");

	/////////////////////////////////////////////////////////////////
	// Locals
	/////////////////////////////////////////////////////////////////
	String back = null;
	// Stays null unless one of the branches below finds a saved or reported value; its text,
	// expected to be "0" or "1", decides which radio is preselected.
	String dyn_Distinctive_Ring_Used = null;
	String jsp_name = "/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_DistinctiveRing.jsp";
	String fax_setup_Wiz_title = "";
	String fax_setup_colon_lbl = "";
	String set_dis_ring_lbl = "";
	String distinctiveRingService_Content2 = "";
	String distinctiveRingService_Content3 = "";
	String yesChoice_Label = "";
	String noChoice_Label = "";
	String error_message = "";
  	String question_head = "";

	/////////////////////////////////////////////////////////////////
	// Get the model specific parameters from the device.
	/////////////////////////////////////////////////////////////////

	String deviceName = request.getParameter("device");

	// The session must already hold DeviceManager, backURLStack, seenValues,
	// faxSetupWizardContainer and GlobalStrings, and the request must name a known device; if any
	// is absent the later casts or calls throw and the page falls into the error handler.
	DeviceEnumerator deviceManager = (DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");

	Device device = deviceManager.getDevice(deviceName);

	Attribute DeviceInfo 						= (Attribute)device.getElement("DeviceInformationAttribute");
	Attribute deviceResponse                    = (Attribute)request.getAttribute("deviceResponse");
	Boolean prototypeUity						= (Boolean)device.getElement("prototypeUI");
	String modelText								= (String)device.getElement("modelText");

	DebugOutput.println("syn_set_fax_setup_DistinctiveRing.jsp : Debug Level = 5", 5);
	DebugOutput.println("prototypeUI = " + prototypeUity,5);

	// Only peeks, so the stack is left unchanged; the top entry becomes the hidden back field used
	// when the user presses Back.
	back = (String)((Stack)pageContext.getSession().getAttribute("backURLStack")).peek();

	DebugOutput.println("backURL = " + back,5);	

	String goneBack = (String)pageContext.getSession().getAttribute("goneBack");
	DebugOutput.println("goneBack = " + goneBack,5);	

	// seenValues is a session map of per-step flags; only the exact string "true" counts as seen.
	String seenDRS = (String)((HashMap)pageContext.getSession().getAttribute("seenValues")).get("seenDRS");

	// If the user came back or this step was already shown (seenDRS is posted as true by the
	// hidden field below), the value saved in the wizard container wins over the device's current
	// setting, so a choice made earlier in the wizard survives navigation. With no saved value and
	// no device response the value stays null.
	if ((goneBack != null && goneBack.compareTo("true")==0) || (seenDRS != null && seenDRS.equals("true")))
	{
		dyn_Distinctive_Ring_Used  = (String)((HashMap)pageContext.getSession().getAttribute("faxSetupWizardContainer")).get("DistinctiveRingServiceUsed");
	}
	else if (deviceResponse == null)
	{
		DebugOutput.println("dynamicData is null", 5);
	}
	else
	{
		DebugOutput.println(deviceResponse.toString(), 5);

		dyn_Distinctive_Ring_Used  = (String)deviceResponse.getElement("DistinctiveRingService.DistinctiveRingServiceUsed");

	}

	/////////////////////////////////////////////////////////////////
	// Pick the link for the next screen.
	/////////////////////////////////////////////////////////////////
	String faxLinkToUse = "";

	// A textMap request parameter with any value, even an empty one, selects the TextFaxSetup
	// link; otherwise FaxSetup is used. The resolved link becomes the form's action.
	if (pageContext.getRequest().getParameter("textMap")!=null)
		faxLinkToUse = "TextFaxSetup";
	else
		faxLinkToUse = "FaxSetup";

	String faxSetupDispatchee;	// Name of next screen to go to.
	faxSetupDispatchee = UILink.getUILink(faxLinkToUse, device);

	DebugOutput.println("faxSetupDispatchee = " + faxSetupDispatchee, 5);

	/////////////////////////////////////////////////////////////////
	// Tablerock locals
	/////////////////////////////////////////////////////////////////
	StringFactory sf   = (StringFactory)(pageContext.getSession().getAttribute("GlobalStrings"));

	/////////////////////////////////////////////////////////////////
	// Get strings to be displayed
	/////////////////////////////////////////////////////////////////
	fax_setup_Wiz_title = sf.getString("res_Fax_Setup_Wizard");
	fax_setup_colon_lbl = sf.getString("res_Fax_Setup_colon");
	set_dis_ring_lbl = sf.getString("res_Distinctive_Ring");
			
	distinctiveRingService_Content2 = sf.getString("res_FSW_Distinctive_Ring_Content2");

	distinctiveRingService_Content3 = sf.getString("res_FSW_Distinctive_Ring_Content3");	
	noChoice_Label = sf.getString("res_FSW_Distinctive_Ring_No");
	yesChoice_Label = sf.getString("res_FSW_Distinctive_Ring_Yes");	
	error_message = sf.getString("res_distinctive_ring_error");
	question_head = sf.getString("res_question");


	/////////////////////////////////////////////////////////////////
	// formatting
	/////////////////////////////////////////////////////////////////

	// Format strings, that have format characters in them.
	String Format3 = ToolboxUtilities.messageFormatEncode(distinctiveRingService_Content3);
	distinctiveRingService_Content3 = ToolboxUtilities.messageFormatDecode(MessageFormat.format(Format3, new Object[] { modelText }));

	/////////////////////////////////////////////////////////////////
	// write the body of the page.
	/////////////////////////////////////////////////////////////////

	out.print("\r\n" +
"\r\n" +
"<body onLoad=\"loadSettings(");
	// jsStringLiteral's output holds no double quote or angle bracket, so it cannot close the
	// double-quoted onLoad attribute; a null value prints as null, which equals neither 0 nor 1 in
	// onClickDRSChoice and so raises the error alert on load.
	out.print( jsStringLiteral(dyn_Distinctive_Ring_Used) );
	out.print(");\">\r\n" +
"<FORM method=\"post\" name=\"FaxSetupDistinctiveRing\" action=\"");
	out.print( faxSetupDispatchee );
	// validatePage reads the hidden yesSelected and noSelected paths to pick the next wizard page;
	// seenDRS posts as true, so a return visit takes the saved-value branch above.
	out.print("\" onSubmit=\"return validatePage();\" >\r\n" +
"  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n" +
"  <!-- Table for header and the blue line underlining the header. -->\r\n" +
"  <!-- Hide variables to pass to JavaScript -->\r\n" +
"  <input type=\"hidden\" name=\"altContent\" value=\"\"/> \r\n" +
"  \r\n" +
"  <input type=\"hidden\" name=\"yesSelected\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_RingPattern.jsp\"/>\r\n" +
"  <input type=\"hidden\" name=\"noSelected\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_FaxLine.jsp\"/>\r\n" +
"\r\n" +
"  <input type=\"hidden\" name=\"goBack\" value=\"false\"/>\r\n" +
"  <input type=\"hidden\" name=\"thisURL\" value=\"");
	out.print( jsp_name );
	out.print("\"/>\r\n" +
"  <input type=\"hidden\" name=\"back\" value=\"");
	// The back URL comes from session state and is attribute-escaped; jsp_name above is a constant
	// and is printed as is.
	out.print( htmlAttribute(back) );
	out.print("\" />\r\n" +
"  <input type=\"hidden\" name=\"seenDRS\" value=\"true\" />\r\n" +
"\r\n" +
"  <input type=\"hidden\" name=\"cancelPath\" value=\"\" />\r\n" +
"\r\n" +
"\t");

	// Tag handler protocol: doStartTag may not ask for a buffered body because the handler is not
	// a BodyTag, the body loop repeats only while doAfterBody asks for it, and SKIP_PAGE from
	// doEndTag stops the page; the finally releases the handler on every path.
	TitleBarTag titleBarTag = new TitleBarTag();
	titleBarTag.setPageContext(pageContext);
	titleBarTag.setParent(null);
	titleBarTag.setTitle(fax_setup_Wiz_title);
	titleBarTag.setShowPrint("false");
	titleBarTag.setShowHelp("false");
	try
	{
		int tagCount = titleBarTag.doStartTag();
		if(tagCount == BodyTag.EVAL_BODY_TAG)
	 	{
			throw new JspTagException("Since tag handler class " + "com.hp.webapp.tablerock.TitleBarTag" + " does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
	 	}
		if(tagCount != Tag.SKIP_BODY)
		{
			do
			{
				out.write("\r\n" +
"  \t");
			}
			while (titleBarTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
		}
		if(titleBarTag.doEndTag() == Tag.SKIP_PAGE)
		{
			// Returning here still passes through the outer finally, so the page context is
			// released.
			return;
		}
	}
	finally
	{
		titleBarTag.release();
	}

	out.print("\r\n" +
"\r\n" +
"  <!-- Fax Setup Distinctive Ring separator  -->\r\n" +
"  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Setup Distinctive Ring information.\">\r\n" +
"    <tr>\r\n" +
"      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n" +
"    </tr>\r\n" +
"    <tr>\r\n" +
"      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n" +
"        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
	out.print(fax_setup_colon_lbl);
	out.print("&nbsp;\r\n" +
"          ");
	out.print(set_dis_ring_lbl);
	out.print(" </font></p>\r\n" +
"      </td>\r\n" +
"    </tr>\r\n" +
"  </table>\r\n" +
"\r\n" +
"<table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Started information.\">\r\n" +
"\r\n" +
"<tr>\r\n" +
"      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n" +
"</tr>\r\n" +
"\r\n" +
"<tr>\r\n" +
"  <td>\r\n" +
"\t<font class=\"if\">\r\n" +
"\t\t");
	out.print( distinctiveRingService_Content2 );
	out.print("\r\n" +
"\t</font>\r\n" +
"  </td>\r\n" +
"</tr>\r\n" +
"\r\n" +
"<tr>\r\n" +
"      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n" +
"</tr>\r\n" +
"\r\n" +
"<tr>\r\n" +
"  <td>\r\n" +
"\t<font class=\"if\">\r\n" +
"\t\t");
	out.print(distinctiveRingService_Content3);
	out.print(" \r\n" +
"\t</font>\r\n" +
"  </td>\r\n" +
"</tr>\r\n" +
"\r\n" +
"<tr>\r\n" +
"      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n" +
"</tr>  \r\n" +
"\t\r\n" +
"</table>\r\n" +
"\r\n" +
"  <table  width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Distinctive Ring information settings.\">\r\n" +
"    <tr>\r\n" +
"      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n" +
"    </tr>\r\n" +
"    <!-- DISTINCTIVE RING SETTINGS -->\r\n" +
"    <!-- YES -->\r\n" +
"    <tr>\r\n" +
"      <td align=left nowrap> <font class=\"if\">\r\n");
out.print("<!--\r\n" +
"% \r\n");
	out.print("\tif ( dyn_Distinctive_Ring_Used.compareTo(\"1\") == 0 )\r\n" +
"\t{\t\r\n" +
"%>\r\n" +
"    \t<input type=\"radio\" name=\"DistinctiveRingServiceUsed\" value=\"1\" accesskey=\"y\" checked>\r\n" +
"%\r\n" +
"\t}\r\n" +
"\r\n" +
"\telse\r\n" +
"\t{\r\n" +
"%>\r\n" +
"\t\t<input type=\"radio\" name=\"DistinctiveRingServiceUsed\" value=\"1\" accesskey=\"y\" \r\n" +
"%\r\n" +
"\t}\r\n" +
"%\r\n" +
"-->\r\n" +
"\r\n" +
"\t<input type=\"radio\" name=\"DistinctiveRingServiceUsed\" value=\"1\" accesskey=\"y\" >\r\n" +
"\r\n" +
"\r\n" +
"        ");
	// Radio order matters: the script treats index 0 as yes (value 1) and index 1 as no (value 0),
	// so reordering these inputs would swap the meaning of loadSettings and validatePage.
	out.print( yesChoice_Label );
	out.print("</font></td>\r\n" +
"    </tr>\r\n" +
"    <tr>\r\n" +
"      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n" +
"    </tr>\r\n" +
"    <!-- NO -->\r\n" +
"    <tr>\r\n" +
"      <td align=left nowrap> <font class=\"if\">\r\n" +
"\r\n" +
"<!--\r\n" +
"% \r\n");
	out.print("\tif ( dyn_Distinctive_Ring_Used.compareTo(\"0\") == 0 )\r\n" +
"\t{\t\r\n" +
"%>\r\n" +
"    \t<input type=\"radio\" name=\"DistinctiveRingServiceUsed\" value=\"0\" accesskey=\"o\" checked>\r\n" +
"%\r\n" +
"\t}\r\n" +
"\r\n" +
"\telse\r\n" +
"\t{\r\n" +
"%>\r\n" +
"\t\t<input type=\"radio\" name=\"DistinctiveRingServiceUsed\" value=\"0\" accesskey=\"o\"\r\n" +
"%\r\n" +
"\t}\r\n" +
"%\r\n" +
"-->\r\n" +
"      <input type=\"radio\" name=\"DistinctiveRingServiceUsed\" value=\"0\" accesskey=\"o\">\r\n" +
"\r\n" +
"        ");
	out.print( noChoice_Label );
	out.print("</font></td>\r\n" +
"    </tr>\r\n" +
"  </table>\r\n" +
"\r\n" +
"\t");

	// Follows the same tag protocol as the title bar; the button bar is set to draw the blue
	// header line.
	BackNextCancelButtonTag buttonBar = new BackNextCancelButtonTag();
	buttonBar.setPageContext(pageContext);
	buttonBar.setParent(null);
	buttonBar.setBlueLineHeader("true");
	try
	{
		int tagCountButtonBar = buttonBar.doStartTag();
		if(tagCountButtonBar == BodyTag.EVAL_BODY_TAG)
		{
			throw new JspTagException("Since tag handler class " + "com.hp.webapp.tablerock.BackNextCancelButtonTag" + " does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
		}
		if(tagCountButtonBar != Tag.SKIP_BODY)
		{
			do
			{
				out.write("\r\n" +
" \t");
			}
			while (buttonBar.doAfterBody() == BodyTag.EVAL_BODY_TAG);
		}
		if(buttonBar.doEndTag() == Tag.SKIP_PAGE)
		{
			return;
		}
	}
	finally
	{
		buttonBar.release();
	}

	// loadSettings checks the radio that matches the preselected value and focuses the form's Next
	// element. validatePage runs on submit and writes one path into altContent, giving Back
	// priority over Cancel and both over the radio choice, and it always lets the form post. If
	// neither radio is checked, choice is false and the no path is used.
	out.print("\r\n" +
"\r\n" +
"</FORM>\r\n" +
"<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n" +
"\r\n" +
"<script language=\"JavaScript\">\r\n" +
"\r\n" +
"function loadSettings(DRSUsed)\r\n" +
"{\r\n" +
"    onClickDRSChoice(DRSUsed)\r\n" +
"\tdocument.FaxSetupDistinctiveRing.Next.focus();\r\n" +
"}\r\n" +
"\r\n" +
"function onClickDRSChoice(val)\r\n" +
"{\r\n" +
"\t//alert(val);\r\n" +
"\r\n" +
"    if (val == 0)\r\n" +
"    {\r\n" +
"\t\tdocument.FaxSetupDistinctiveRing.DistinctiveRingServiceUsed[1].checked = true;\r\n" +
"        document.FaxSetupDistinctiveRing.DistinctiveRingServiceUsed[0].checked = false;\r\n" +
"    }\r\n" +
"\r\n" +
"    else if (val == 1)\r\n" +
"    {\r\n" +
"\t\tdocument.FaxSetupDistinctiveRing.DistinctiveRingServiceUsed[1].checked = false;\r\n" +
"        document.FaxSetupDistinctiveRing.DistinctiveRingServiceUsed[0].checked = true;\r\n" +
"    }\r\n" +
"\r\n" +
"    else\r\n" +
"    {\r\n" +
"        alert(\"");
	// The error text is printed between the double quotes of the alert call.
	out.print( error_message );
	out.print("\");\r\n" +
"    }\r\n" +
"\r\n" +
"}\r\n" +
"\r\n" +
"function validatePage()\r\n" +
"{\r\n" +
"\tif (document.FaxSetupDistinctiveRing.goBack.value == \"true\")\r\n" +
"\t{\r\n" +
"\t\tvar backLink = document.FaxSetupDistinctiveRing.back.value;\t\r\n" +
"\r\n" +
"\t\tdocument.FaxSetupDistinctiveRing.altContent.value = backLink;\r\n" +
"\r\n" +
"\t\treturn true;\r\n" +
"\t}\r\n" +
"\r\n" +
"\telse if (document.FaxSetupDistinctiveRing.cancelPath.value != \"\")\r\n" +
"\t{\r\n" +
"\t\tvar cancelLink = document.FaxSetupDistinctiveRing.cancelPath.value;\r\n" +
"\r\n" +
"\t\tdocument.FaxSetupDistinctiveRing.altContent.value = cancelLink;\r\n" +
"\r\n" +
"\t\treturn true;\r\n" +
"\t}\r\n" +
"\r\n" +
"\tvar choice = document.FaxSetupDistinctiveRing.DistinctiveRingServiceUsed[0].checked;\r\n" +
"\t\r\n" +
"\tvar yesSelectedFile = document.FaxSetupDistinctiveRing.yesSelected.value;\r\n" +
"    var noSelectedFile = document.FaxSetupDistinctiveRing.noSelected.value;\r\n" +
"\r\n" +
"    if (choice == true)\r\n" +
"    {\r\n" +
"        document.FaxSetupDistinctiveRing.altContent.value = yesSelectedFile;\r\n" +
"    }\r\n" +
"\r\n" +
"    else //if (choice == false)\r\n" +
"    {\r\n" +
"        document.FaxSetupDistinctiveRing.altContent.value = noSelectedFile;\r\n" +
"    }\r\n" +
"\r\n" +
"\treturn true;\r\n" +
"}\r\n" +
"\r\n" +
"function setBack()\r\n" +
"{\r\n" +
"\tdocument.FaxSetupDistinctiveRing.goBack.value = \"true\";\r\n" +
"}\r\n" +
"\r\n" +
"function setCancel(cancel)\r\n" +
"{\r\n" +
"\tdocument.FaxSetupDistinctiveRing.cancelPath.value = cancel;\r\n" +
"}\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"/*\r\n" +
"function onClickNext() {\r\n" +
"\r\n" +
"    var choice = document.FaxSetupDistinctiveRing.DistinctiveRingServiceUsed[0].checked;\r\n" +
"    var yesSelectedFile = document.FaxSetupDistinctiveRing.yesSelected.value;\r\n" +
"    var noSelectedFile = document.FaxSetupDistinctiveRing.noSelected.value;\r\n" +
"\r\n" +
"    if (choice == true)\r\n" +
"    {\r\n" +
"        advToolboxLink(yesSelectedFile);\r\n" +
"    }\r\n" +
"\r\n" +
"    else //if (choice == false)\r\n" +
"    {\r\n" +
"        advToolboxLink(noSelectedFile);\r\n" +
"    }\r\n" +
"}\r\n" +
"*/\r\n" +
"\r\n" +
"</script>");
		}
		catch (Throwable t)
		{
			// Clears only when the writer is buffered, so unflushed partial HTML is dropped before
			// the error page is produced.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext != null)
				pageContext.handlePageException(t);
		}
		finally
		{
			// Runs after success, errors and early returns alike, returning the page context to
			// the factory; it is skipped only if the factory was never obtained.
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
	}
}

/*
 * Renders the Fax Line step of the fax setup wizard, an HTML form asking whether a dedicated fax
 * line is used. _jspService looks up the device and the wizard's session state and picks the
 * preselected answer, either from the wizard container or from the device response. It then writes
 * the form through the title bar and button tag handlers. The emitted script preselects a radio
 * button on load. On submit it puts the next page's path, the back URL or the cancel path into the
 * hidden altContent field. The session attributes DeviceManager, backURLStack, seenValues and
 * GlobalStrings are dereferenced without checks, so they must exist before a request arrives.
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

// Fax Setup Wizard - Fax Line dialog.
// The page's script dispatches to the fax voice number page if YES is selected
// and to the fax number page if NO is selected.

public class syn_set_fax_setup_FaxLine extends HttpJspBase {

    public syn_set_fax_setup_FaxLine( ) {
    }

    /**
     * Static, so it is shared by every instance; _jspService sets it once after _jspx_init runs,
     * using a check, a lock and a second check so concurrent first requests run the init only
     * once.
     */
    private static boolean _jspx_inited = false;

    /**
     * The body is empty, so the one-time init step amounts to setting _jspx_inited.
     */
    public final void _jspx_init() throws JspException {
    }

    /**
     * Escapes the five HTML-special characters so the value can sit inside a double-quoted
     * attribute, e.g. a"b<c becomes a&quot;b&lt;c; s must be non-null, which is why the caller
     * wraps it in String.valueOf.
     */
    private static String htmlAttr(String s) {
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
     * Produces a JavaScript numeric literal for the onLoad call: null, non-integer or
     * out-of-int-range text yields the word null, otherwise the trimmed value is parsed and
     * re-printed, e.g. " 1 " and "01" both give "1" and "yes" gives "null".
     */
    private static String jsNumber(String s) {
        if (s == null) return "null";
        try {
            return String.valueOf(Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            return "null";
        }
    }

/**
 * Reads request parameters device and textMap. Any Throwable clears the buffer and goes to
 * handlePageException. The page context is released in the finally block, including after an early
 * return from a tag.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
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
        // Setting the type before getPageContext lets the writer it creates use it.
        response.setContentType("text/html;ISO-8859-1");
        // Arguments: no error page URL, a session is required, an 8192-byte buffer and autoflush
        // on.
        pageContext = _jspxFactory.getPageContext(this, request, response,
					"", true, 8192, true);
        pageContext.getServletContext();
        pageContext.getServletConfig();
        session = pageContext.getSession();
        out = pageContext.getOut();

      out.write("<!-- syn_set_fax_setup_FaxLine.jsp -->\r\n<!-- Fax Setup Wizard - Fax Line Dialog -->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");

	// Stays null when neither source below supplies a value; jsNumber then writes
	// loadSettings(null), and since null == 0 and null == 1 are both false in JavaScript the page
	// shows the fax line error alert.
	String dedicatedFaxLineUsed = null;

	String deviceName = request.getParameter("device");
	DeviceEnumerator devEnum = (DeviceEnumerator)session.getAttribute("DeviceManager");
	// The device parameter is the key into the DeviceManager enumerator kept in the session.
	Device device = devEnum.getDevice(deviceName);
	Attribute dis = (Attribute)device.getElement("DeviceInformationAttribute");
	// May be null; the branch below then leaves dedicatedFaxLineUsed unset.
	Attribute dynamicData = (Attribute)request.getAttribute("deviceResponse");
	Boolean prototypeUI = null;
	prototypeUI = (Boolean)device.getElement("prototypeUI");
	
	String modelText = null;
	modelText = (String)device.getElement("modelText");
	
	// Level 5 messages are only printed when the debug level allows them.
	DebugOutput.println("syn_set_fax_setup_FaxLine.jsp : Debug Level = 5", 5);						
	DebugOutput.println("prototypeUI = " + prototypeUI, 5);															
	
	/*
	 * Check if using 'back' button.
	 */
	Stack backURLStack = (Stack)session.getAttribute("backURLStack");
	// peek leaves the entry on the stack; the top entry becomes the hidden back field that
	// validatePage copies into altContent when Back is used.
	String backURL = (String)backURLStack.peek();
	
	DebugOutput.println("backURL = " + backURL, 5);															

	String goneBack = (String)(session.getAttribute("goneBack"));
	
	DebugOutput.println("goneBack = " + goneBack, 5);															

	String seenFL     = null;	
	
	HashMap seenHash = (HashMap)session.getAttribute("seenValues");
	// The form posts seenFL=true, so once this page has been answered the flag in seenValues is
	// expected to read "true".
	seenFL = (String)seenHash.get("seenFL");
	
	//Gone back or page already seen: take the value kept in the wizard container
	if ( (goneBack != null && goneBack.compareTo("true") == 0) || (seenFL != null && seenFL.equals("true")) )
    {
		// The key matches the radio group name DedicatedFaxLineUsed.
		HashMap containerHash = (HashMap)session.getAttribute("faxSetupWizardContainer");
		dedicatedFaxLineUsed = (String)containerHash.get("DedicatedFaxLineUsed");
    }

	//Otherwise take the current value from the device response
    else if (dynamicData == null)
	{
		DebugOutput.println("dynamicData is null",5);
	}

	else
	{
		DebugOutput.println(dynamicData.toString(), 5);
		// The device response is keyed by section and setting, here FaxLine.DedicatedFaxLineUsed;
		// "1" preselects Yes and "0" No.
		dedicatedFaxLineUsed = (String)dynamicData.getElement("FaxLine.DedicatedFaxLineUsed");
	}

	String faxSetupDispatchee = null;	                             
// faxSetupDispatchee is the URL the Fax Setup Wizard form posts to.
// Based on devTextFlag being null or NOT, use the text or the regular fax setup link.

	String devTextFlag = pageContext.getRequest().getParameter("textMap");

	// Only presence matters: any textMap value, even an empty one, selects the TextFaxSetup link.
	if (devTextFlag != null)
       	faxSetupDispatchee = UILink.getUILink("TextFaxSetup", device) ;                   
          
	else
       	faxSetupDispatchee = UILink.getUILink("FaxSetup", device) ;

	DebugOutput.println("faxSetupDispatchee = " + faxSetupDispatchee, 5);
		
	// Localized UI strings; each res_ key below is looked up once and printed into the markup.
	StringFactory globalStrings = (StringFactory)session.getAttribute("GlobalStrings");

	String faxSetupWizard = globalStrings.getString("res_Fax_Setup_Wizard");
	String faxSetupColon = globalStrings.getString("res_Fax_Setup_colon");				
	String faxLine = globalStrings.getString("res_Fax_Line");
	String faxLineContent = globalStrings.getString("res_FSW_Fax_Line_Content");
	String faxLineNo = globalStrings.getString("res_FSW_Fax_Line_No");
	String faxLineYes = globalStrings.getString("res_FSW_Fax_Line_Yes");
	String faxLineError = globalStrings.getString("res_fax_line_error");
    // For a stored value "1" this writes onLoad="loadSettings(1);", which checks the Yes radio.
    out.write("\r\n\r\n\r\n<body onLoad=\"loadSettings(");
      out.print( jsNumber(dedicatedFaxLineUsed) );
      out.write(");\">\r\n<FORM method=\"post\" name=\"FaxSetupFaxLine\" action=\"");
      out.print( faxSetupDispatchee );
      // yesSelected and noSelected hold the page paths validatePage chooses between; goBack starts
      // as false and cancelPath as empty so a plain Next submit falls through to the radio choice.
      out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <!-- Hide variables to pass to JavaScript -->\r\n  <input type=\"hidden\" name=\"altContent\" value=\"\"/> \r\n\r\n  <input type=\"hidden\" name=\"yesSelected\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_FaxVoiceNumber.jsp\"/>\r\n  <input type=\"hidden\" name=\"noSelected\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_FaxNumber.jsp\"/>\r\n\r\n  <input type=\"hidden\" name=\"goBack\" value=\"false\"/>\r\n  <input type=\"hidden\" name=\"thisURL\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_FaxLine.jsp\"/>\r\n  <input type=\"hidden\" name=\"back\" value=\"");
      // The back URL is escaped because it lands inside a double-quoted attribute; a null entry
      // becomes the text "null".
      out.print( htmlAttr(String.valueOf(backURL)) );
      out.write("\" />\r\n  <input type=\"hidden\" name=\"seenFL\" value=\"true\" />\r\n\r\n  <input type=\"hidden\" name=\"cancelPath\" value=\"\" />\r\n\r\n\t");
	// The tag handler is driven by hand: set context and attributes, doStartTag, optional body
	// loop, doEndTag, then release in finally.
	TitleBarTag titleBar = new TitleBarTag();
	titleBar.setPageContext(pageContext);
	titleBar.setParent(null);
	titleBar.setTitle(faxSetupWizard);
	titleBar.setShowPrint("false");
	titleBar.setShowHelp("false");
	try {
		int titleBarEval = titleBar.doStartTag();
		// A handler that is not a BodyTag may not ask for a buffered body, so that return value is
		// rejected.
		if (titleBarEval == BodyTag.EVAL_BODY_TAG) {
			throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
		}
		if (titleBarEval != Tag.SKIP_BODY) {
			do {
      out.write("\r\n  \t");
			} while (titleBar.doAfterBody() == BodyTag.EVAL_BODY_TAG);
		}
		// SKIP_PAGE ends the response here; the outer finally still releases the page context.
		if (titleBar.doEndTag() == Tag.SKIP_PAGE) {
			return;
		}
	} finally {
		titleBar.release();
	}
      out.write("\r\n\r\n  <!-- Fax Setup Fax Line separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Setup Fax Line information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(faxSetupColon);
      out.write("&nbsp;\r\n          ");
      out.print(faxLine);
      out.write(" </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n<table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Started information.\">\r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n\t<font class=\"if\">\r\n  \t\t");
      out.print(faxLineContent);
      // Yes (value 1) is index 0 and No (value 0) is index 1 of the DedicatedFaxLineUsed group;
      // the script below relies on this order.
      out.write("\r\n\t</font>\r\n  </td>\r\n</tr>\r\n\r\n<tr>\r\n  <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n</table>  \r\n\r\n  <table  width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Fax Line information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- FAX LINE SETTINGS -->\r\n    <!-- YES -->\r\n    <tr>\r\n      <td align=left nowrap> <font class=\"if\">\r\n\r\n        <input type=\"radio\" name=\"DedicatedFaxLineUsed\" value=\"1\" accesskey=\"y\">\r\n\r\n        ");
      out.print(faxLineYes);
      out.write("</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- NO -->\r\n    <tr>\r\n      <td align=left nowrap> <font class=\"if\">\r\n\r\n        <input type=\"radio\" name=\"DedicatedFaxLineUsed\" value=\"0\" accesskey=\"o\">\r\n\r\n        ");
      out.print(faxLineNo);
      out.write("</font></td>\r\n    </tr>\r\n  </table>\r\n\r\n\t");
	// Same start, body, end and release sequence as the title bar, with the blue line header
	// enabled.
	BackNextCancelButtonTag buttons = new BackNextCancelButtonTag();
	buttons.setPageContext(pageContext);
	buttons.setParent(null);
	buttons.setBlueLineHeader("true");
	try {
		int buttonsEval = buttons.doStartTag();
		if (buttonsEval == BodyTag.EVAL_BODY_TAG) {
			throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BackNextCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
		}
		if (buttonsEval != Tag.SKIP_BODY) {
			do {
      out.write("\r\n \t");
			} while (buttons.doAfterBody() == BodyTag.EVAL_BODY_TAG);
		}
		if (buttons.doEndTag() == Tag.SKIP_PAGE) {
			return;
		}
	} finally {
		buttons.release();
	}
      // validatePage checks goBack first, then a non-empty cancelPath, then the radio choice; if
      // no radio is checked, index 0 reads false and the No path is used.
      out.write("\r\n\r\n</FORM>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n\r\n<script language=\"JavaScript\">\r\n\r\nfunction loadSettings(FLUsed)\r\n{\r\n    onClickFLChoice(FLUsed)\r\n\tdocument.FaxSetupFaxLine.Next.focus();\r\n}\r\n\r\nfunction onClickFLChoice(val)\r\n{\r\n\t//alert(val);\r\n\r\n    if (val == 0)\r\n    {\r\n\t\tdocument.FaxSetupFaxLine.DedicatedFaxLineUsed[1].checked = true;\r\n        document.FaxSetupFaxLine.DedicatedFaxLineUsed[0].checked = false;\r\n    }\r\n\r\n    else if (val == 1)\r\n    {\r\n\t\tdocument.FaxSetupFaxLine.DedicatedFaxLineUsed[1].checked = false;\r\n        document.FaxSetupFaxLine.DedicatedFaxLineUsed[0].checked = true;\r\n    }\r\n\r\n    else\r\n    {\r\n        alert(\"");
      // The localized error text is placed inside a double-quoted JavaScript string in the alert
      // call.
      out.print(faxLineError);
      out.write("\");\r\n    }\r\n\r\n}\r\n\r\nfunction validatePage()\r\n{\r\n\tif (document.FaxSetupFaxLine.goBack.value == \"true\")\r\n\t{\r\n\t\tvar backLink = document.FaxSetupFaxLine.back.value;\t\r\n\r\n\t\tdocument.FaxSetupFaxLine.altContent.value = backLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\r\n\telse if (document.FaxSetupFaxLine.cancelPath.value != \"\")\r\n\t{\r\n\t\tvar cancelLink = document.FaxSetupFaxLine.cancelPath.value;\r\n\r\n\t\tdocument.FaxSetupFaxLine.altContent.value = cancelLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\r\n\tvar choice = document.FaxSetupFaxLine.DedicatedFaxLineUsed[0].checked;\r\n\t\r\n\tvar yesSelectedFile = document.FaxSetupFaxLine.yesSelected.value;\r\n    var noSelectedFile = document.FaxSetupFaxLine.noSelected.value;\r\n\r\n    if (choice == true)\r\n    {\r\n        document.FaxSetupFaxLine.altContent.value = yesSelectedFile;\r\n    }\r\n\r\n    else //if (choice == false)\r\n    {\r\n        document.FaxSetupFaxLine.altContent.value = noSelectedFile;\r\n    }\r\n\r\n\treturn true;\r\n}\r\n\r\nfunction setBack()\r\n{\r\n\tdocument.FaxSetupFaxLine.goBack.value = \"true\";\r\n}\r\n\r\nfunction setCancel(cancel)\r\n{\r\n\tdocument.FaxSetupFaxLine.cancelPath.value = cancel;\r\n}\r\n\r\n\r\n\r\n/*\r\nfunction onClickNext() {\r\n\r\n    var choice = document.FaxSetupFaxLine.FaxLine[0].checked;\r\n    var yesSelectedFile = document.FaxSetupFaxLine.yesSelected.value;\r\n    var noSelectedFile = document.FaxSetupFaxLine.noSelected.value;\r\n\r\n    if (choice == true)\r\n    {\r\n        advToolboxLink(yesSelectedFile);\r\n    }\r\n\r\n    else //if (choice == false)\r\n    {\r\n        advToolboxLink(noSelectedFile);\r\n    }\r\n}\r\n*/\r\n\r\n</script>");
    } catch (Throwable t) {
	    // Discards partial output so the error handling starts from an empty buffer; a zero buffer
	    // size means nothing is held back to clear.
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    if (pageContext != null) pageContext.handlePageException(t);
    } finally {
        if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

/*
 * Renders the fax setup wizard step that asks for the line's fax number and posts it to the
 * device's fax setup dispatch link. _jspService works in one pass. It looks up the device and
 * wizard state in the session, picks the starting value, and loads localized strings. It then
 * writes the form, the title bar and button tags, and a script whose validatePage decides where
 * the post goes next. The session must already hold DeviceManager, backURLStack, seenValues and
 * GlobalStrings, because each is dereferenced without a check. getThisURL, getSeenName and
 * getContentKey are the per-page hooks that syn_set_fax_setup_FaxVoiceNumber overrides to reuse
 * the same rendering.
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

// Fax Setup Wizard - Fax Number dialog.
// Takes the fax number of the line (the device's fax header number) and goes on
// to the shared line confirmation. syn_set_fax_setup_FaxVoiceNumber is this page
// with its own URL, seen flag and text.

public class syn_set_fax_setup_FaxNumber extends HttpJspBase {

    public syn_set_fax_setup_FaxNumber( ) {
    }

    /**
     * Static, so one flag is shared by this class and its subclass; it stays true after the first
     * request has run _jspx_init.
     */
    private static boolean _jspx_inited = false;

    public final void _jspx_init() throws JspException {
    }

    protected String getThisURL() {
        return "/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_FaxNumber.jsp";
    }

    /**
     * The same key is used to read the seen flag from the session's seenValues map and to name the
     * hidden field posted with the value "true".
     */
    protected String getSeenName() {
        return "seenFN";
    }

    protected String getContentKey() {
        return "res_FSW_Fax_Number_Content";
    }

    /**
     * Escapes the five characters that could end or break a quoted HTML attribute, so that a"b
     * becomes a&quot;b. The buffer starts at the input's length and grows as entities are added. A
     * null argument throws, so callers pass only non-null strings.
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

public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;


    try {
        // Double check: requests after the first skip the lock, and the inner test keeps two first
        // requests from both running _jspx_init.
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
        // The arguments are: no error page, a session is required, an 8192-byte buffer, and
        // autoflush on. Until the buffer flushes, the catch block can still discard partial
        // output.
        pageContext = _jspxFactory.getPageContext(this, request, response,
					"", true, 8192, true);
        pageContext.getServletContext();
        pageContext.getServletConfig();
        session = pageContext.getSession();
        out = pageContext.getOut();

      out.write("<!-- syn_set_fax_setup_FaxNumber.jsp -->\r\n<!-- Fax Setup Wizard - Fax Number Dialog -->\r\n\r\n");

	String faxNumber = null;

	String deviceName = request.getParameter("device");
	// If the session has no DeviceManager the cast yields null, and the next line throws into the
	// catch block, which hands the error to handlePageException.
	DeviceEnumerator devEnum = (DeviceEnumerator)session.getAttribute("DeviceManager");
	Device device = devEnum.getDevice(deviceName);
	Attribute dynamicData = (Attribute)request.getAttribute("deviceResponse");
	String modelText = (String)device.getElement("modelText");

	DebugOutput.println("syn_set_fax_setup_FaxNumber.jsp : Debug Level = 5", 5);

	// peek leaves the previous page's URL on the stack; here it is only copied into the hidden
	// back field.
	String backURL = (String)((Stack)session.getAttribute("backURLStack")).peek();
	DebugOutput.println("backURL = " + backURL, 5);

	String goneBack = (String)(session.getAttribute("goneBack"));
	DebugOutput.println("goneBack = " + goneBack, 5);

	// The flag is read under getSeenName(), so each subclass tracks its own step in the shared
	// seenValues map.
	String seen = (String)((HashMap)session.getAttribute("seenValues")).get(getSeenName());

	//Gone back or page already seen: take the value kept in the wizard container
	if ( (goneBack != null && goneBack.compareTo("true") == 0) || (seen != null && seen.equals("true")) )
	{
		// If the container has no FaxNumber entry this yields null, and the null check below turns
		// it into an empty field.
		faxNumber = (String)((HashMap)session.getAttribute("faxSetupWizardContainer")).get("FaxNumber");
	}

	//Otherwise take the fax header's number from the device response
	else if (dynamicData == null)
	{
		DebugOutput.println("dynamicData is null", 5);
	}

	else
	{
		DebugOutput.println(dynamicData.toString(), 5);
		// Used only on a first visit with a device response; the number comes from the
		// FaxHeader.FaxNumber element.
		faxNumber = (String)dynamicData.getElement("FaxHeader.FaxNumber");
	}

	// All three branches can leave the value null, for example when there is no device response.
	// An empty string keeps htmlAttr from failing and shows a blank field.
	if (faxNumber == null)
	{
		faxNumber = "";
	}

	String faxSetupDispatchee = null;

	// The textMap parameter only selects the TextFaxSetup link; otherwise the FaxSetup link is
	// used as the form action.
	if (pageContext.getRequest().getParameter("textMap") != null)
		faxSetupDispatchee = UILink.getUILink("TextFaxSetup", device);
	else
		faxSetupDispatchee = UILink.getUILink("FaxSetup", device);

	DebugOutput.println("faxSetupDispatchee = " + faxSetupDispatchee, 5);

	StringFactory globalStrings = (StringFactory)session.getAttribute("GlobalStrings");

	String faxSetupWizard = globalStrings.getString("res_Fax_Setup_Wizard");
	String faxSetupColon = globalStrings.getString("res_Fax_Setup_colon");
	String faxNumberTitle = globalStrings.getString("res_Fax_Number");
	String faxNumberLabel = globalStrings.getString("res_Fax_Number_colon");
	// getContentKey lets a subclass show different text with the same layout.
	String faxNumberContent = globalStrings.getString(getContentKey());
	// These four messages are written into the client-side script as alert arguments for the blank
	// and invalid-number checks.
	String blankEntry = globalStrings.getString("res_FSW_Invalid_Entry_Blank");
	String errInvFaxNum = globalStrings.getString("res_err_invFaxNum");
	String errInvFaxNum2 = globalStrings.getString("res_err_invFaxNum2");
	String errValidChars = globalStrings.getString("res_err_validChars");

	// The resource text is encoded before MessageFormat parses it and decoded afterwards, with
	// modelText passed as argument 0.
	faxNumberContent = ToolboxUtilities.messageFormatDecode(
		new MessageFormat(ToolboxUtilities.messageFormatEncode(faxNumberContent)).format(new Object[] {modelText}));

      out.write("\r\n\r\n\r\n<body onLoad=\"loadSettings();\">\r\n<FORM method=\"post\" name=\"FaxSetupFaxNumber\" action=\"");
      out.print( faxSetupDispatchee );
      // altContent starts empty and is filled by validatePage. validName holds the shared
      // confirmation page used after a valid entry, and goBack and cancelPath are set by setBack
      // and setCancel.
      out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <!-- Hide variables to pass to JavaScript -->\r\n  <input type=\"hidden\" name=\"altContent\" value=\"\"/> \r\n\r\n  <input type=\"hidden\" name=\"validName\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_Shared.jsp\"/>\r\n\r\n  <input type=\"hidden\" name=\"goBack\" value=\"false\"/>\r\n  <input type=\"hidden\" name=\"thisURL\" value=\"");
      out.print( getThisURL() );
      out.write("\"/>\r\n  <input type=\"hidden\" name=\"back\" value=\"");
      // String.valueOf turns an empty stack top into the text "null", so htmlAttr never receives
      // null here.
      out.print( htmlAttr(String.valueOf(backURL)) );
      out.write("\" />\r\n  <input type=\"hidden\" name=\"");
      out.print( getSeenName() );
      out.write("\" value=\"true\" />\r\n\r\n  <input type=\"hidden\" name=\"cancelPath\" value=\"\" />\r\n\r\n\t");
	TitleBarTag titleBar = new TitleBarTag();
	titleBar.setPageContext(pageContext);
	titleBar.setParent(null);
	titleBar.setTitle(faxSetupWizard);
	titleBar.setShowPrint("false");
	titleBar.setShowHelp("false");
	try {
		// A result of EVAL_BODY_TAG is rejected because the handler is not a BodyTag. Any result
		// other than SKIP_BODY writes the body once, then again for as long as doAfterBody asks.
		// SKIP_PAGE from doEndTag stops the page, and the finally block still releases the tag.
		int titleBarEval = titleBar.doStartTag();
		if (titleBarEval == BodyTag.EVAL_BODY_TAG) {
			throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
		}
		if (titleBarEval != Tag.SKIP_BODY) {
			do {
      out.write("\r\n  \t");
			} while (titleBar.doAfterBody() == BodyTag.EVAL_BODY_TAG);
		}
		if (titleBar.doEndTag() == Tag.SKIP_PAGE) {
			return;
		}
	} finally {
		titleBar.release();
	}
      out.write("\r\n\r\n  <!-- Fax Setup Fax Number separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Setup Fax Number information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(faxSetupColon);
      out.write("&nbsp;\r\n          ");
      out.print(faxNumberTitle);
      out.write(" </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n<table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Fax Number information.\">\r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n\t<font class=\"if\">\r\n  \t\t");
      out.print(faxNumberContent);
      out.write("\r\n\t</font>\r\n  </td>\r\n</tr>\r\n\r\n<tr>\r\n  <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n</table>  \r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Fax Number setting.\">\r\n    <!-- FAX NUMBER -->\r\n    <tr>\r\n      <td width=\"30%\" align=left nowrap> <label for=\"FaxNumber\"> <font class=\"clf\">\r\n        ");
      out.print(faxNumberLabel);
      // MAXLENGTH limits browser input to 20 characters; the server does no length check here.
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"70%\" align=left> <font class=\"if\">\r\n\r\n        <INPUT type=\"text\" name=\"FaxNumber\" id=\"FaxNumber\" SIZE=\"20\" MAXLENGTH=\"20\" VALUE=\"");
      // The value is attribute-escaped so a stored number containing quotes cannot end the VALUE
      // attribute early.
      out.print( htmlAttr(faxNumber) );
      out.write("\" accesskey=\"f\">\r\n\r\n        &nbsp;</font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n\t");
	// Driven by the same tag protocol as the title bar; SKIP_PAGE here also ends the page before
	// the script is written.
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
      // Checks run in this order: back, then cancel, then the blank check, then the fax number
      // check. Back and cancel therefore post without validating, and only a number that passes
      // both checks routes to validName.
      out.write("\r\n\r\n</FORM>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n\r\n<script language=\"JavaScript\">\r\n\r\nfunction loadSettings()\r\n{\r\n\tdocument.FaxSetupFaxNumber.Next.focus();\r\n}\r\n\r\nfunction validatePage()\r\n{\r\n\tif (document.FaxSetupFaxNumber.goBack.value == \"true\")\r\n\t{\r\n\t\tdocument.FaxSetupFaxNumber.altContent.value = document.FaxSetupFaxNumber.back.value;\r\n\r\n\t\treturn true;\r\n\t}\r\n\r\n\telse if (document.FaxSetupFaxNumber.cancelPath.value != \"\")\r\n\t{\r\n\t\tdocument.FaxSetupFaxNumber.altContent.value = document.FaxSetupFaxNumber.cancelPath.value;\r\n\r\n\t\treturn true;\r\n\t}\r\n\r\n\tvar faxNumStr = document.FaxSetupFaxNumber.FaxNumber.value;\r\n\r\n\tif (faxNumStr == \"\")\r\n\t{\r\n\t\talert(\"");
      out.print(blankEntry);
      out.write("\");\r\n\t\tdocument.FaxSetupFaxNumber.FaxNumber.focus();\r\n\t\treturn false;\r\n\t}\r\n\r\n\telse if (!isValidFaxNumber(faxNumStr))\r\n\t{\r\n\t\tinvalidFaxNumAlert(\"");
      out.print(errInvFaxNum);
      out.write("\",\"");
      out.print(errInvFaxNum2);
      out.write("\",\"");
      out.print(errValidChars);
      // An invalid number is cleared and refocused, so the user re-enters it rather than editing
      // it.
      out.write("\");\r\n\t\tdocument.FaxSetupFaxNumber.FaxNumber.value = \"\";\r\n\t\tdocument.FaxSetupFaxNumber.FaxNumber.focus();\r\n\t\treturn false;\r\n\t}\r\n\r\n\tdocument.FaxSetupFaxNumber.altContent.value = document.FaxSetupFaxNumber.validName.value;\r\n\r\n\treturn true;\r\n}\r\n\r\nfunction setBack()\r\n{\r\n\tdocument.FaxSetupFaxNumber.goBack.value = \"true\";\r\n}\r\n\r\nfunction setCancel(cancel)\r\n{\r\n\tdocument.FaxSetupFaxNumber.cancelPath.value = cancel;\r\n}\r\n\r\n</script>");
    } catch (Throwable t) {
	    // Pending buffered output is discarded before the error page is produced, so half a form
	    // is not sent with it.
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    if (pageContext != null) pageContext.handlePageException(t);
    } finally {
        // Runs on success, on error and on the SKIP_PAGE returns, so the page context is released
        // on each path.
        if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

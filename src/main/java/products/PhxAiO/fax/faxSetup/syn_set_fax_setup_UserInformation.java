/*
 * Builds the user-information page of a fax setup wizard: an HTML form with a Name field and a
 * company-name field, plus client-side script that checks them before posting. The field values
 * come from the wizard's session map when the user came back to this page or has already seen it.
 * Otherwise the name comes from a defaults file and the company name from the device response
 * attribute. The session must already hold the device manager, the back-URL stack, the seen-values
 * map and the global strings. Any failure, including a missing session entry, goes to the catch
 * block and then to handlePageException.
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
import com.hp.webapp.tablerock.devkit.Preferences;

import hp_LaserJet_PhxFW.XMLTextData;

import java.io.File;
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Servlet form of the page; _jspService does all the work on every request, and the class holds no
 * per-request state in fields.
 */
public class syn_set_fax_setup_UserInformation extends HttpJspBase {

    public syn_set_fax_setup_UserInformation( ) {
    }

    /**
     * Static flag that makes _jspx_init run at most once per loaded class; it is read and set only
     * in _jspService.
     */
    private static boolean _jspx_inited = false;

    /**
     * Empty body, so the one-time init step has no effect beyond setting the flag.
     */
    public final void _jspx_init() throws JspException {
    }

    // Escapes characters that would break out of a quoted HTML attribute value.
    private static String escapeAttribute(String value) {
        // Null passes through as null. Single quotes are left as they are, since the values this
        // feeds sit in double-quoted attributes. Example: a "b" & c becomes a &quot;b&quot; &amp;
        // c.
        if (value == null)
            return null;
        // The input length is only the starting capacity; the buffer grows when an entity replaces
        // a single character.
        StringBuffer strBuf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': strBuf.append("&amp;"); break;
                case '<': strBuf.append("&lt;"); break;
                case '>': strBuf.append("&gt;"); break;
                case '"': strBuf.append("&quot;"); break;
                default: strBuf.append(c);
            }
        }
        return strBuf.toString();
    }

    /**
     * Runs in a fixed order: set up the page context, work out the field values and the form
     * target, emit the markup and both custom tags, then emit the validation script.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        JspWriter out = null;


        try {
            // Double-checked test under a lock on this servlet, so concurrent first requests call
            // _jspx_init only once.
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
            // Asks for a session, an 8192-byte output buffer and autoflush; the catch block relies
            // on that buffer to drop partial output.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();

      out.write("<!-- syn_set_fax_setup_UserInformation.jsp -->\r\n");
      out.write("<!-- Fax Setup Wizard - User Information Dialog -->\r\n\r\n\r\n");

	Device device = null;

	DeviceEnumerator dm = null;

	Attribute attr      	 = null;
	Attribute dynamicData 	 = null;
	
	Boolean	isPrototypeUI	= null;

	//Strings to be read
	String companyName = null, name = null;
	
      out.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");

	// The device URI from the request selects the device from the session's enumerator. If
	// DeviceManager is missing or the lookup returns null, the next calls throw and the error page
	// path handles it.
	String deviceURI		 = request.getParameter("device");
	dm 						 = (DeviceEnumerator)session.getAttribute("DeviceManager");
	device 					 = dm.getDevice(deviceURI);
	attr 					 = (Attribute)device.getElement("DeviceInformationAttribute");
	// The device response is a request attribute rather than a parameter, so it is only present
	// when earlier code set it on this request.
	dynamicData 			 = (Attribute)request.getAttribute("deviceResponse");
	isPrototypeUI		     = (Boolean)device.getElement("prototypeUI");
	String model				 = (String)device.getElement("modelText");

        String dispatchee = null;
	
	
	DebugOutput.println("syn_set_fax_setup_UserInformation.jsp: Debug Level = 5", 5);

	DebugOutput.println(("prototypeUI = " + isPrototypeUI), 5);
	
	String backURL = "";
        // peek reads the previous page's URL without popping it, so the stack is unchanged. An
        // empty stack throws EmptyStackException.
        Stack stack = (Stack)session.getAttribute("backURLStack");
        backURL = (String)stack.peek();
	
	DebugOutput.println(("backURL = " + backURL), 5);
	
	String gone = (String)session.getAttribute("goneBack");
	DebugOutput.println(("goneBack = " + gone), 5);
	
	String seenUI = null;
	// seenUI is stored as the text "true" once this page has been posted, matching the hidden
	// seenUI field emitted below.
	HashMap seen = (HashMap)session.getAttribute("seenValues");		
	seenUI = (String)seen.get("seenUI");

	// Going back, or having seen the page, means the user may already have edited the values. They
	// are then reloaded from the wizard container instead of from the defaults file or the device.
	if (    (gone != null && gone.compareTo("true") == 0) ||
		(seenUI != null && (seenUI.equals("true"))) )
	{
		HashMap container = (HashMap)session.getAttribute("faxSetupWizardContainer");
		
		name = (String)container.get("Name");
                // The literal text "null" counts as empty, so that word never appears in the
                // field.
                if ((name == null) || ( name.compareTo("null") == 0))
                {
                    name = "";
                }
                
		companyName = (String)container.get("FaxCompanyName");	

		// A missing company name shows as an empty field rather than the word null.
		if (companyName == null)
		{
			companyName = "";
		}

		
	}
	else if (dynamicData == null)
	{
		// Neither source is available here, so name and companyName stay null and reach
		// escapeAttribute as null.
		DebugOutput.println("dynamicData is null", 5);
	}
	else
	{
        	DebugOutput.println(dynamicData.toString(), 5);

		// The path is HomePath plus "defaults", then faxHeader.txt inside that folder. For
		// example, a HomePath of /app/ gives /app/defaults/faxHeader.txt. No separator is added
		// before "defaults", so HomePath must end with one.
		String tempName = (String)Preferences.getValue("HomePath");

                StringBuffer strBuf = new StringBuffer(tempName);
                strBuf.append("defaults");

                tempName = strBuf.toString();

                tempName = (new File(tempName, "faxHeader.txt")).getAbsolutePath();

                // Reads the "Name" entry from faxHeader.txt; the result may be null or the text
                // "null", and both become empty below.
                tempName = Preferences.getINIFileString("Name", tempName);

                DebugOutput.println(("Name = " + tempName), 5);

                name = tempName;

		
		if (name == null)
			name = "";

                if ( name.compareTo("null") == 0)
                {
                    name = "";
                }
                

		// The company name comes from the device response at key UserInformation.FaxCompanyName
		// and is passed through XMLTextData.decode before display.
		companyName = XMLTextData.decode((String)dynamicData.getElement("UserInformation.FaxCompanyName"));
		if (companyName == null)
			companyName = "";
	}

	// A textMap request parameter switches the form target to the TextFaxSetup link; without it
	// the form posts to the FaxSetup link. Both are resolved for the same device.
	if (pageContext.getRequest().getParameter("textMap") != null)
        {
        	dispatchee = UILink.getUILink("TextFaxSetup", device);
        }
        else
            dispatchee = UILink.getUILink("FaxSetup", device);

	DebugOutput.println(("faxSetupDispatchee = " + dispatchee), 5);

    // All visible labels and alert texts come from the session's GlobalStrings factory, so a
    // missing factory fails the page here.
    StringFactory stringFactory = (StringFactory)session.getAttribute("GlobalStrings");	

    String strTitle = stringFactory.getString("res_Fax_Setup_Wizard");
    String strFaxID = stringFactory.getString("res_Fax_ID_colon");
    String strHeader = stringFactory.getString("res_User_Info");
    String strExplanation = stringFactory.getString("res_FSW_UserInfo_Content");
    String strName = stringFactory.getString("res_Name_colon");
    String strCompanyName = stringFactory.getString("res_Company_Name_colon");
    String strRequired = stringFactory.getString("res_required_field");
    String strAsterisk = stringFactory.getString("res_asterisk");
    String strInvalidName = stringFactory.getString("res_invalid_error");
    String strInvalidNameBlank = stringFactory.getString("res_FSW_Invalid_Entry_Blank");
    stringFactory.getString("res_err_validChars");
    String strInvChars = stringFactory.getString("res_err_invChars");
    String strInvChars2 = stringFactory.getString("res_err_invChars2");

      out.write("\r\n\r\n\r\n<body onLoad=\"loadSettings();\">\r\n<FORM method=\"post\" name=\"FaxSetupUserInformation\" action=\"");
      out.print( dispatchee );
      // Hidden fields carry the routing: validName is the next page, back is the top of the back
      // stack, and goBack and cancelPath start unset. validatePage copies exactly one of these
      // into altContent. seenUI is posted as true, so a later visit to this page takes the
      // container branch.
      out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <!-- Hide variables to pass to JavaScript -->\r\n  <input type=\"hidden\" name=\"altContent\" value=\"\"/>\r\n  \r\n  <input type=\"hidden\" name=\"validName\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_DialPrefix.jsp\"/>\r\n\r\n  <input type=\"hidden\" name=\"goBack\" value=\"false\"/>\r\n  <input type=\"hidden\" name=\"thisURL\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_UserInformation.jsp\"/>\r\n  <input type=\"hidden\" name=\"back\" value=\"");
      out.print(backURL);
      out.write("\" />\r\n  <input type=\"hidden\" name=\"seenUI\" value=\"true\" />\r\n\r\n  <input type=\"hidden\" name=\"cancelPath\" value=\"\" />\r\n\r\n<!--  \r\n  <input type=\"hidden\" name=\"blankName\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_BlankEntry.jsp\"/>\r\n-->\r\n\r\n\t");
  // Standard tag lifecycle: page context and parent are set before doStartTag, the body loop runs
  // only if the tag asks for it, and release runs in finally even on an exception.
  TitleBarTag _jspx_th_TitleBar_0 =
  		new TitleBarTag();

	_jspx_th_TitleBar_0.setPageContext(pageContext);

	_jspx_th_TitleBar_0.setParent(null);

	_jspx_th_TitleBar_0.setTitle(strTitle);

	_jspx_th_TitleBar_0.setShowPrint("false");

	_jspx_th_TitleBar_0.setShowHelp("false");

	try {

		int _jspx_eval_TitleBar_0 = _jspx_th_TitleBar_0.doStartTag();

		// A non-BodyTag handler may not ask for a buffered body, so that return value is rejected
		// as an error.
		if (_jspx_eval_TitleBar_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {

			throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");

		}

		if (_jspx_eval_TitleBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

			int evalDoAfterBody=0;

			do {

      out.write("\r\n  \t");
				evalDoAfterBody = _jspx_th_TitleBar_0.doAfterBody();

				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)

					break;

			} while (true);

		}

		// SKIP_PAGE ends the request at once; the outer finally still releases the page context.
		if (_jspx_th_TitleBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)

			return;

	} finally {

		_jspx_th_TitleBar_0.release();

	}

      out.write("\t\r\n\r\n  <!-- Fax Setup User Information separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Setup User Information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print( strFaxID );
      out.write("&nbsp;");
      out.print( strHeader );
      out.write(" </font>\r\n          </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n  \r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Started information.\">\r\n\t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n\t</tr> \r\n\r\n\t<tr>\r\n\t\t<td>\r\n  \t\t\t<font class=\"if\"> ");
      out.print( strExplanation );
      out.write("</font>\r\n\t\t</td>\r\n\t</tr>\r\n\r\n\t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n\t</tr> \r\n  </table>\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display User Information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- NAME -->\r\n    <tr>\r\n      <td width=\"30%\" align=left nowrap> <label for=\"Name\"> <font class=\"clfr\">\r\n        ");
      out.print(strAsterisk);
      out.write("&nbsp;</font><font class=\"clf\">");
      out.print(strName);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"70%\" align=left> <font class=\"if\">\r\n\r\n        <INPUT type=\"text\" name=\"Name\" id=\"Name\" / SIZE=\"40\" MAXLENGTH=\"40\" VALUE=\"");
      // Both field values are escaped before they go into double-quoted VALUE attributes, so a
      // quote or angle bracket in stored data cannot end the attribute.
      out.print(escapeAttribute(name));
      out.write("\" accesskey=\"a\">\r\n\r\n        &nbsp;</font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- COMPANY -->\r\n    <tr>\r\n      <td width=\"30%\" align=left nowrap> <label for=\"Company\"> <font class=\"clf\">\r\n        &nbsp;&nbsp;");
      out.print(strCompanyName);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"70%\" align=left> <font class=\"if\">\r\n\r\n        <INPUT type=\"text\" name=\"FaxCompanyName\" id=\"FaxCompanyName\" / SIZE=\"40\" MAXLENGTH=\"40\" VALUE=\"");
      out.print(escapeAttribute(companyName));
      out.write("\" accesskey=\"c\">\r\n\r\n        &nbsp;</font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"30%\" align=left nowrap> <label for=\"Denotation\"> <font class=\"clfr\">\r\n        &nbsp;&nbsp;");
      out.print(strAsterisk);
      out.write("&nbsp;</font><font class=\"if\">");
      out.print(strRequired);
      out.write("</font></label>\r\n      </td>\r\n      <td width=\"70%\" align=left> <font class=\"if\">&nbsp; </font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n\t");
  // Emits the Back, Next and Cancel controls with the same tag lifecycle as the title bar;
  // setBlueLineHeader is the only attribute set.
  BackNextCancelButtonTag _jspx_th_BackNextCancelButton_0 =
  		new BackNextCancelButtonTag();

	_jspx_th_BackNextCancelButton_0.setPageContext(pageContext);

	_jspx_th_BackNextCancelButton_0.setParent(null);

	_jspx_th_BackNextCancelButton_0.setBlueLineHeader("true");

	try {

		int _jspx_eval_BackNextCancelButton_0 = _jspx_th_BackNextCancelButton_0.doStartTag();

		if (_jspx_eval_BackNextCancelButton_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {

			throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BackNextCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");

		}

		if (_jspx_eval_BackNextCancelButton_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

			int evalDoAfterBody=0;

			do {

      out.write("\r\n \t");
				evalDoAfterBody = _jspx_th_BackNextCancelButton_0.doAfterBody();

				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)

					break;

			} while (true);

		}

		if (_jspx_th_BackNextCancelButton_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)

			return;

	} finally {

		_jspx_th_BackNextCancelButton_0.release();

	}

      // The script uses a control named Next, which the button tag must render. validatePage
      // checks in a fixed order: a back request first, then a cancel path, then a blank Name, then
      // the company name. setBack and setCancel set the flags it reads. Only the first matching
      // case sets altContent and decides the result. Back and cancel submit without checking the
      // fields. A blank Name shows an alert and blocks the post. A non-empty company name that
      // fails isValidGeckoString is cleared and focused, and the post is blocked. Otherwise
      // altContent is set to the next page.
      out.write("\r\n\r\n</FORM>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n<script language=\"JavaScript\">\r\n\r\nfunction loadSettings()\r\n{\r\n\tdocument.FaxSetupUserInformation.Next.focus();\r\n}\r\n\r\n\r\nfunction validatePage()\r\n{\t\r\n\r\n\tif (document.FaxSetupUserInformation.goBack.value == \"true\")\r\n\t{\r\n\t\tvar backLink = document.FaxSetupUserInformation.back.value;\r\n\r\n\t\tdocument.FaxSetupUserInformation.altContent.value = backLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\t\r\n\telse if (document.FaxSetupUserInformation.cancelPath.value != \"\")\r\n\t{\r\n\t\tvar cancelLink = document.FaxSetupUserInformation.cancelPath.value;\r\n\r\n\t\tdocument.FaxSetupUserInformation.altContent.value = cancelLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\r\n\t//var blank = document.FaxSetupUserInformation.blankName.value;\r\n\r\n\tvar valid = document.FaxSetupUserInformation.validName.value;\r\n\t\r\n\tvar compNameStr = document.FaxSetupUserInformation.FaxCompanyName.value;\r\n\r\n\t\tif (document.FaxSetupUserInformation.Name.value == \"\")\r\n    \t{\r\n\t\t\t//document.FaxSetupUserInformation.altContent.value = blank;\r\n\r\n\t\t\t//alert(\"");
      out.print(strName);
      out.write(" ");
      out.print( strInvalidName );
      out.write("\");\r\n\t\t\talert(\"");
      out.print(strInvalidNameBlank);
      out.write("\");\r\n\r\n\t\t\tdocument.FaxSetupUserInformation.Name.focus();\t\t\t\r\n\r\n\t\t\treturn false;\r\n    \t}\r\n\r\n\t\t//check for valid company name (if entered)    \r\n\t\telse if( (compNameStr.length > 0) && (!isValidGeckoString(compNameStr)) )\r\n\t\t{\r\n\t\t\ttwoLineAlert(\"");
      out.print(strCompanyName);
      out.write(" ");
      out.print( strInvChars );
      out.write("\",\"");
      out.print( strInvChars2 );
      out.write("\");\r\n        \tdocument.FaxSetupUserInformation.FaxCompanyName.value = \"\";\r\n        \tdocument.FaxSetupUserInformation.FaxCompanyName.focus();\r\n        \treturn false;\t\r\n\t\t}\r\n\t\t\r\n\t\telse\r\n\t\t{\r\n\t\t\tdocument.FaxSetupUserInformation.altContent.value = valid;\r\n\t\t\r\n\t\t\treturn true;\r\n\t\t}\r\n\r\n}\r\n\r\nfunction setBack()\r\n{\r\n\tdocument.FaxSetupUserInformation.goBack.value = \"true\";\r\n}\r\n\r\nfunction setCancel(cancel)\r\n{\r\n\tdocument.FaxSetupUserInformation.cancelPath.value = cancel;\r\n}\r\n\r\n\r\n\r\n/*\r\nfunction onChangeName() {\r\n\r\n    if (document.FaxSetupUserInformation.Name.value != \"\")\r\n    {\r\n        document.FaxSetupUserInformation.Next.disabled = false;\r\n    }\r\n\r\n    else\r\n    {\r\n        document.FaxSetupUserInformation.Next.disabled = true;\r\n    }\r\n}\r\n\r\nfunction onClickNext()\r\n{\r\n    if (document.FaxSetupUserInformation.Name.value != \"\")\r\n    {\r\n        advToolboxLink(document.FaxSetupUserInformation.validName.value);\r\n    }\r\n\r\n    else\r\n    {\r\n        advToolboxLink(document.FaxSetupUserInformation.invalidName.value);\r\n    }\r\n}\r\n*/\r\n\r\n\r\n</script>\r\n");

        }  /* end of try */
        catch(Throwable t) {
            // Clearing the buffer discards half-written HTML, so the error page is not appended to
            // a partial form.
            if((out != null) && (out.getBufferSize() != 0 ))
               out.clearBuffer();
            if ( pageContext != null ) pageContext.handlePageException(t);
        }
        finally
        {
            // Runs on success, on early SKIP_PAGE returns and after errors, so the page context is
            // always returned to the factory.
            if ( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
        }
    }
}

/*
 * Renders the fax phone book page for adding or editing one entry. It loads the device and the
 * localized strings from the session, reads the entry's data from request attributes and its
 * settings from request parameters, and builds the form's post URL from those parameters. It then
 * writes a title bar, a form with entry number, contact name and fax number fields, and a script
 * that checks those fields before the form is submitted. The same field names and the same maximum
 * entry number are used in the form markup, the tag setup and the checking script, so they must
 * stay in step.
 */
package products.PhxAiO.fax.faxPhoneBook;

import PhxAiO.fax.faxPhoneBook.FaxPhoneBookEntry;
import PhxAiO.fax.faxPhoneBook.FaxPhoneBookJSVariablesTag;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;
import java.util.TreeSet;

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

public class syn_app_fax_phbk_entryEdit extends HttpJspBase {


  /**
   * Static flag that is set once _jspx_init has run, checked by _jspService before every request.
   */
  private static boolean _jspx_inited = false;

  /**
   * Hook run once by _jspService before the first request is handled; it does nothing here.
   */
  public final void _jspx_init() throws JspException {
  }

  // Escapes text for use inside an HTML attribute value
  private static String escapeHtml(String value) {
    if (value == null)
      return null;
    StringBuffer escaped = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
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

  // Formats a value as a JavaScript literal: digits as a number, anything else as a string
  private static String jsValue(String value) {
    if (value == null)
      return "null";
    // A value made only of ASCII digits, such as "5", is written unquoted so that the script
    // compares it as a number. The empty string does not match, because the pattern needs at least
    // one digit, so it becomes "".
    if (value.matches("[0-9]+"))
      return value;
    StringBuffer literal = new StringBuffer(value.length() + 2);
    literal.append('"');
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c < 128 && Character.isLetterOrDigit(c)) {
        literal.append(c);
      } else {
        String hex = Integer.toHexString(c);
        literal.append("\\u");
        for (int j = hex.length(); j < 4; j++)
          literal.append('0');
        literal.append(hex);
      }
    }
    literal.append('"');
    return literal.toString();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;
    Object page = this;


    try {
      // The flag is checked again inside the lock, so only one thread that gets past the first
      // check calls _jspx_init.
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
      // The page context is created with a session, an 8192-byte buffer and auto-flush on. It must
      // be released in the finally block below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

      out.write("<!-- fax_phonebook edit entry.jsp -->\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
 // page description: Phone book edit entry
 // page ID: edit entry.jsp
 
			String deviceName = request.getParameter("device");
			// The device manager comes from the session and the device from the "device" request
			// parameter. The page depends on both being present.
			DeviceEnumerator devman = (DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager");

			Device device = devman.getDevice(deviceName);
			Attribute deviceInfoAttribute = (Attribute) device.getElement("DeviceInformationAttribute");

TreeSet  faxPhoneBookResponse = (TreeSet) request.getAttribute("faxPhoneBookResponse");
// This attribute is set when an existing entry is being edited. When it is null, the page fills
// the form from the request parameters instead.
FaxPhoneBookEntry entryData = (FaxPhoneBookEntry) request.getAttribute("faxPhoneBookEntryResponse");
// Highest entry number. It is passed to the script-variables tag, used in the script's range check
// and shown in the range error message.
String maxEntry	= "120";

DebugOutput.println("syn_app_fax_phbk_editEntry.jsp: Debug Level = 4", 4);
if (entryData == null){
	DebugOutput.println("entryData is null", 4);
}
else{
	DebugOutput.println("  Entry name = " + entryData.getName().toString(), 4);
}

StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings"); 
String editEntryTitle = strings.getString("res_phbk_editEntry_title");
String addEntryTitle = strings.getString("res_phbk_editEntry_title");
String editEntryInfo = strings.getString("res_editEntryInfo");
String addEntryInfo = strings.getString("res_add_entry_info");

String entryNumLabel = strings.getString("res_Entry_num");
String contactNameLabel = strings.getString("res_Contact_Name");
String faxNumberLabel = strings.getString("res_Fax_Number");
String saveButton = strings.getString("res_Button_Save");
String cancelButton = strings.getString("res_Button_Cancel");
String backToPhoneBook = strings.getString("res_back_to_phbk");
String backToPhoneBookDescr = strings.getString("res_back_to_phbk_descr");
String invalidFaxNumError = strings.getString("res_err_invFaxNum");
String invalidFaxNumError2 = strings.getString("res_err_invFaxNum2");
String validCharsError = strings.getString("res_err_validChars");
String invalidCharsError = strings.getString("res_err_invChars");
String invalidCharsError2 = strings.getString("res_err_invChars2");
String invalidPbeError = strings.getString("res_err_invPBE");
String invalidPbeError2 = strings.getString("res_err_invPBE2");
String invalidError = strings.getString("res_invalid_error");
String rangeError = strings.getString("res_range_error");



String separator = "";
String labelSeparator = ":";

// French output puts a space before the colon. For example, "Entry:" becomes "Entry :" in every
// alert that labelSeparator is used for.
if (strings.getLanguage().compareToIgnoreCase("fr") == 0) {
	separator = " ";
	labelSeparator = " :";
}

String baseServerUri  = (String)session.getAttribute("baseServerURI");

String address = (String) device.getElement("address");

String cat 		= pageContext.getRequest().getParameter("cat");
String pos 		= pageContext.getRequest().getParameter("pos");
String textMap 	= pageContext.getRequest().getParameter("textMap");
String rangeMin = pageContext.getRequest().getParameter("rangeMin");
String rangeMax = pageContext.getRequest().getParameter("rangeMax");
String editEntry = pageContext.getRequest().getParameter("editEntry");
String individual = pageContext.getRequest().getParameter("individual");




// The form posts back to the phone book link with the range and entry parameters appended as they
// are. A parameter missing from the request is appended as the text "null" by StringBuffer.append.
StringBuffer uiLinkBuffer = new StringBuffer(UILink.getUILink("FaxPhoneBookNoRefresh",device));
StringBuffer formUrl = new StringBuffer(uiLinkBuffer.toString());
formUrl.append("&").append("rangeMin").append("=").append(rangeMin);
formUrl.append("&").append("rangeMax").append("=").append(rangeMax);
formUrl.append("&").append("editEntry").append("=").append(editEntry);

String title;
String heading;
String individualMode;
// Only "editUI", in any case, selects edit mode, which posts individual=edit. Any other value, or
// a missing parameter, selects add mode, which posts individual=new.
if (individual != null &&
		individual.compareToIgnoreCase("editUI") == 0) {
	title = editEntryTitle;
	heading = editEntryInfo;
	individualMode = "edit";
	formUrl.append("&").append("individual").append("=").append(individualMode);
}
else {
	title = addEntryTitle;
	heading = addEntryInfo;
	individualMode = "add";
	formUrl.append("&").append("individual").append("=").append("new");
}


// textMap is carried into the post URL only when the request has it.
if (textMap != null) {
	formUrl.append("&").append("textMap").append("=").append(textMap);
}




String entryNumValue;
String name;
String faxNumber;
// For an existing entry, all three fields are prefilled from it. Otherwise the entry number comes
// from the editEntry parameter and the name and fax number start empty.
if (entryData != null) {
	entryNumValue  = entryData.getEntryID().toString();
	name = entryData.getName();
	faxNumber = entryData.getFaxNumber();
}
else {
	entryNumValue = editEntry;
	name = "";
	faxNumber = "";
}

      out.write("\r\n\r\n");
      // JavaScript variables for the phone book entry range
      FaxPhoneBookJSVariablesTag _jspx_th_phx_ScriptTag_0 = new FaxPhoneBookJSVariablesTag();
      _jspx_th_phx_ScriptTag_0.setPageContext(pageContext);
      _jspx_th_phx_ScriptTag_0.setParent(null);
      _jspx_th_phx_ScriptTag_0.setMinEntry("1");
      _jspx_th_phx_ScriptTag_0.setMaxEntry(maxEntry);
      try {
        int _jspx_eval_phx_ScriptTag_0 = _jspx_th_phx_ScriptTag_0.doStartTag();
        // This handler is a plain Tag, so a request to buffer its body is treated as an error.
        if (_jspx_eval_phx_ScriptTag_0 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag handler class PhxAiO.fax.faxPhoneBook.FaxPhoneBookJSVariablesTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_phx_ScriptTag_0 != Tag.SKIP_BODY) {
          do {
            out.write("\r\n");
          } while (_jspx_th_phx_ScriptTag_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        // SKIP_PAGE ends the page here. The outer finally still releases the page context.
        if (_jspx_th_phx_ScriptTag_0.doEndTag() == Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_phx_ScriptTag_0.release();
      }
      out.write("\r\n\r\n");
      // title bar
      TitleBarTag _jspx_th_hp_titlebar_0 = new TitleBarTag();
      _jspx_th_hp_titlebar_0.setPageContext(pageContext);
      _jspx_th_hp_titlebar_0.setParent(null);
      _jspx_th_hp_titlebar_0.setTitle(title);
      _jspx_th_hp_titlebar_0.setShowPrint("false");
      _jspx_th_hp_titlebar_0.setShowHelp("false");
      try {
        int _jspx_eval_hp_titlebar_0 = _jspx_th_hp_titlebar_0.doStartTag();
        if (_jspx_eval_hp_titlebar_0 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_hp_titlebar_0 != Tag.SKIP_BODY) {
          do {
            out.write("\r\n");
          } while (_jspx_th_hp_titlebar_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_hp_titlebar_0.doEndTag() == Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_hp_titlebar_0.release();
      }
      out.write("\r\n\r\n<p>\r\n  <a href=\"JavaScript:goBack();\" title=\"");
      out.print(backToPhoneBookDescr);
      out.write("\">\r\n    <font class=\"ilf\">\r\n      ");
      out.print(backToPhoneBook);
      out.write("\r\n    </font>\r\n  </a>\r\n</p>\r\n\r\n<form name=\"AddFaxPhoneBookEntry\" method=\"post\" action=\"");
      // The post URL holds request parameters, so it is HTML-escaped before it goes into the
      // action attribute. The entry values printed below into value attributes are escaped the
      // same way.
      out.print(escapeHtml(formUrl.toString()));
      out.write("\" OnSubmit=\"return ValidateAddEntry();\" >\r\n  <table width=\"100%\" border=\"0\" summary= \"This table is used to display the fax phone book.\">\r\n    <tr>\r\n\t  <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n\t    <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\">");
      out.print(heading);
      out.write(" </font> </p>\r\n  \t  </td>\r\n    </tr>\r\n  </table>\r\n\r\n  <table width=\"580\" border=\"0\" cellspacing=\"5\">\r\n    <tr>\r\n      <td>&nbsp;</td>\r\n      <td><font class=\"clf\">");
      out.print(entryNumLabel);
      out.write("</font></td>\r\n      <td>&nbsp;</td>\r\n      <td><font class=\"clf\">");
      out.print(contactNameLabel);
      out.write("</font></td>\r\n      <td><font class=\"clf\">");
      out.print(faxNumberLabel);
      out.write("</font></td>\r\n      <td>&nbsp;</td>\r\n      <td>&nbsp;</td>\r\n    </tr>\r\n    <tr>\r\n      <td>&nbsp;</td>\r\n      <td>\r\n        <input type=\"text\" name=\"");
      // These field names are repeated in every document.AddFaxPhoneBookEntry reference in the
      // script below. Renaming one means changing all of its uses.
      out.print("Entry_Num");
      out.write("\" size=\"3\" maxlength=\"3\" value=\"");
      out.print(escapeHtml(entryNumValue));
      out.write("\">\r\n      </td>\r\n      <td>&nbsp;</td>\r\n      <td>\r\n        <input type=\"text\" name=\"");
      out.print("Contact_Name");
      out.write("\" size=\"16\" maxlength=\"16\" value=\"");
      out.print(escapeHtml(name));
      out.write("\">\r\n      </td>\r\n      <td>\r\n        <input type=\"text\" name=\"");
      out.print("Fax_Number");
      out.write("\" size=\"30\" maxlength=\"50\" value=\"");
      out.print(escapeHtml(faxNumber));
      out.write("\">\r\n      </td>\r\n      <td>\r\n        <input type=\"submit\" name=\"Save\" value=\"");
      out.print(saveButton);
      out.write("\">\r\n      </td>\r\n      <td>\r\n        <input type=\"button\" name=\"Cancel\" value=\"");
      out.print(cancelButton);
      // The checks run in a fixed order and stop at the first failure. That step shows an alert,
      // clears the offending field, focuses it and returns false, which cancels the submit. The
      // Cancel button does not validate and just reloads the page.
      out.write("\" onClick=\"window.location.reload(true)\" accesskey=\"c\" />\r\n      </td>\r\n    </tr>\r\n  </table>\r\n</form>\r\n\r\n<script language=\"JavaScript\">\r\n\r\nfunction ValidateAddEntry()\r\n{\r\n\r\n    if (document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      out.write(".value.length < 1)\r\n    {\r\n        alert(\"");
      out.print(entryNumLabel);
      out.print(labelSeparator);
      out.write(" ");
      out.print(invalidError);
      out.write("\");\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      out.write(".value = \"\";\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      // An entry number that isPositiveInt rejects fails here, before the occupancy and range
      // checks run.
      out.write(".focus();\r\n        return false;\r\n    }\r\n    else if ( !(isPositiveInt(document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      out.write(".value)) )\r\n    {\r\n        alert(\"");
      out.print(entryNumLabel);
      out.print(labelSeparator);
      out.write(" ");
      out.print(invalidError);
      out.write(" \" );\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      out.write(".value = \"\";\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      // The occupancy check is skipped when the number typed is the entry's own number. For
      // example, when editing entry 5, jsValue emits 5 and "5" == 5 is true in JavaScript. When
      // entryNumValue is null, jsValue emits null, the comparison is false and the occupancy check
      // always runs.
      out.write(".focus();\r\n        return false;\r\n    }\r\n    else if ( !(document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      out.write(".value == ");
      out.print(jsValue(entryNumValue));
      out.write(" ) && isEntryOccupied(document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      out.write(".value) )\r\n    {\r\n        twoLineAlert(\"");
      out.print(entryNumLabel);
      out.print(labelSeparator);
      out.write(" ");
      out.print(invalidPbeError);
      out.write("\", \"");
      out.print(invalidPbeError2);
      out.write("\" );\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      out.write(".value = \"\";\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      // JavaScript turns the field's text into a number for this comparison, so "121" > 120 fails
      // the check and "120" passes. The lower bound of 1 is left to the isPositiveInt check above.
      out.write(".focus();\r\n        return false;\r\n    }\r\n    else if (document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      out.write(".value > ");
      out.print(maxEntry);
      out.write(" )\r\n    {\r\n        alert(\"");
      out.print(entryNumLabel);
      out.print(labelSeparator);
      out.write(" ");
      out.print(rangeError);
      out.write(" (1 - ");
      out.print(maxEntry);
      out.write(")\");\r\n\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      out.write(".value = \"\";\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Entry_Num");
      out.write(".focus();\r\n        return false;\r\n    }\r\n\telse if (document.AddFaxPhoneBookEntry.");
      out.print("Contact_Name");
      out.write(".value.length < 1)\r\n\t{\r\n        alert(\"");
      out.print(contactNameLabel);
      out.print(labelSeparator);
      out.write(" ");
      out.print(invalidError);
      out.write("\");\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Contact_Name");
      out.write(".value = \"\";\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Contact_Name");
      // A name passes the empty-field check first and then must pass isValidGeckoString. Its
      // two-part error is shown with twoLineAlert.
      out.write(".focus();\r\n        return false;\t\r\n\t}\r\n\telse if ( !isValidGeckoString(document.AddFaxPhoneBookEntry.");
      out.print("Contact_Name");
      out.write(".value) )\r\n\t{\r\n        twoLineAlert(\"");
      out.print(contactNameLabel);
      out.print(labelSeparator);
      out.write(" ");
      out.print(invalidCharsError);
      out.write("\",\"");
      out.print(invalidCharsError2);
      out.write("\");\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Contact_Name");
      out.write(".value = \"\";\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Contact_Name");
      out.write(".focus();\r\n        return false;\t\r\n\t}\r\n\telse if (document.AddFaxPhoneBookEntry.");
      out.print("Fax_Number");
      out.write(".value.length < 1)\r\n\t{\r\n        alert(\"");
      out.print(faxNumberLabel);
      out.print(labelSeparator);
      out.write(" ");
      out.print(invalidError);
      out.write("\");\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Fax_Number");
      out.write(".value = \"\";\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Fax_Number");
      // A fax number that fails isValidFaxNumber gets a three-part message: two error lines and
      // the valid-character hint.
      out.write(".focus();\r\n        return false;\t\r\n\t}\r\n\telse if ( !isValidFaxNumber(document.AddFaxPhoneBookEntry.");
      out.print("Fax_Number");
      out.write(".value) )\r\n\t{\r\n        invalidFaxNumAlert(\"");
      out.print(invalidFaxNumError);
      out.write("\",\"");
      out.print(invalidFaxNumError2);
      out.write("\",\"");
      out.print(validCharsError);
      out.write("\");\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Fax_Number");
      out.write(".value = \"\";\r\n        document.AddFaxPhoneBookEntry.");
      out.print("Fax_Number");
      out.write(".focus();\r\n        return false;\t\r\n\t}\r\n        \r\n        \r\n    return true;\r\n}\r\n\r\n</script>");
    } catch (Throwable t) {
      // Buffered output is dropped before the error is handled, so the error page does not start
      // with a half-written form.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on success, on error and on the early SKIP_PAGE returns, so the page context is
      // always handed back to the factory once it was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

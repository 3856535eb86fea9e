/*
 * Builds the HTML form for a device's fax send settings and the JavaScript that checks and submits
 * it. Each request looks up a Device by the "device" request parameter in the session's
 * DeviceEnumerator. It reads the current values from the "deviceResponse" request attribute and
 * the labels from the session's StringFactory. It then writes the form through tag handlers and
 * inline HTML, so every value must be read before the markup that uses it is written. On the page,
 * loadSettings sets up the dial prefix controls, and validatePage checks the prefix and copies
 * checkbox states into hidden fields before the form is posted.
 */
package products.PhxAiO.fax;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.DocumentationList;
import com.hp.webapp.tablerock.RadioButtonGradientTag;
import com.hp.webapp.tablerock.SelectListBoxTag;
import com.hp.webapp.tablerock.SelectOrderedListBoxTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.synthesizer.ActionLinkTag;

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
 * Servlet class whose only per-class state is the one-time init flag; all page data lives in
 * locals of _jspService, so concurrent requests share nothing else.
 */
public class syn_set_fax_settingsSend extends HttpJspBase {


  /**
   * Static, so it is shared by every instance of this class; it turns true after _jspx_init has
   * run once.
   */
  private static boolean _jspx_inited = false;

  /**
   * The one-time init hook has no body, so the flag only keeps this empty call from repeating.
   */
  public final void _jspx_init() throws JspException {
  }

  // Escapes a value for use inside an HTML attribute.
  private static String escapeHtml(String value) {
    // A null value comes back as null rather than as an empty string, so callers must supply a
    // non-null value if they want an empty attribute.
    if (value == null)
      return null;
    // The buffer starts at the input length and grows as entities expand it; for example, the
    // 3-character a"b becomes the 8-character a&quot;b.
    StringBuffer escaped = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // These five characters could close the quoted attribute or start markup; every other
      // character, including non-ASCII, is copied unchanged.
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
   * Runs once per request. Every byte of the page goes through out, any Throwable is routed to the
   * page exception handler, and the page context is released on every exit path, including the
   * early returns after SKIP_PAGE.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;


    try {
      // Double-checked test: the unsynchronized read lets later requests skip the lock, and the
      // second read inside the lock stops two first requests from both running init.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // The header is set before the page context is created, because the writer comes from the
      // response that the page context wraps.
      response.setContentType("text/html;ISO-8859-1");
      // Requests a session, an 8192-character output buffer and autoflush; with autoflush on, a
      // page larger than the buffer is flushed as it goes instead of failing on overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      // The results of these three getter calls are discarded; the session used below is fetched
      // again from pageContext where it is needed.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();


      out.write("<!-- syn_set_fax_settingsSend.jsp -->\r\n<!-- Fax Send Settings configuration items -->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
 
  // These stay null unless deviceResponse is present, and each is filled only from the matching
  // element of that response.
  String faxResolution = null;
  String onBusy = null;
  String onNoAnswer = null;
  String onCommError = null;
  String dialMode = null;
  String dialPrefixUsed = null;
  String dialPrefixValue = null;
  String detectDialTone = null;

  String faxContrast = null;

  String billingCodes = null;

  String faxGlassPageSize = null;

  // The session must already hold a DeviceEnumerator under "DeviceManager"; hpDevice is whatever
  // it returns for this id and is dereferenced straight away.
  String device = request.getParameter("device");
  Device hpDevice = ((DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager")).getDevice(device);

  Attribute attr = (Attribute) hpDevice.getElement("DeviceInformationAttribute");
  // Set on the request by whatever forwards here. It carries the device's current send settings
  // under dotted keys such as "Redial.OnBusy".
  Attribute deviceResponse = (Attribute) request.getAttribute("deviceResponse");

  // Read only for the debug log below; it does not change the markup.
  Boolean prototypeUI = (Boolean)hpDevice.getElement("prototypeUI");
  DebugOutput.println("syn_set_fax_settingsSend.jsp: Debug Level = 5",5);
  DebugOutput.println("prototypeUI = "+prototypeUI,5);


  // With no response, only a debug line is written and every setting local keeps its null.
  if (deviceResponse == null)
  {
    DebugOutput.println("dynamicData is null",5);
  }

  else
  {
    DebugOutput.println((deviceResponse).toString(),5);

    // Each element is cast to String, so the response must store these settings as strings; a
    // different type throws ClassCastException and goes to the outer catch.
    faxResolution = (String)deviceResponse.getElement("FaxResolution");

    onBusy = (String)deviceResponse.getElement("Redial.OnBusy");

    onNoAnswer = (String)deviceResponse.getElement("Redial.OnNoAnswer");

    onCommError = (String)deviceResponse.getElement("Redial.OnCommError");

    dialMode = (String)deviceResponse.getElement("DialMode");

    dialPrefixUsed = (String)deviceResponse.getElement("DialPrefix.Used");

    dialPrefixValue = (String)deviceResponse.getElement("DialPrefix.Value");
    // Defaulting to an empty string keeps the text field from showing the word null, which is what
    // out.print writes for a null String.
    if (dialPrefixValue == null)
    {
      dialPrefixValue = "";
    }

    detectDialTone = (String)deviceResponse.getElement("DetectDialTone");

    faxContrast = (String)deviceResponse.getElement("FaxContrast");

    billingCodes = (String)deviceResponse.getElement("BillingCodes");

    // An absent FaxGlassPageSize leaves this null, and that later removes the whole glass page
    // size section from the form.
    faxGlassPageSize = (String)deviceResponse.getElement("FaxGlassPageSize");
  }


  // Chooses how contrast is drawn: only a value equal to "true" in any letter case selects the
  // ordered list; null or any other value selects the radio gradient.
  String textMap = pageContext.getRequest().getParameter("textMap");

  //Get localized Strings from globalization package.
  StringFactory factory = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
  // The factory must be in the session under "GlobalStrings". Each res_ key is looked up once, and
  // the results are later used both as HTML labels and inside JavaScript string literals.
  String loc_Send = factory.getString("res_Send");
  String loc_faxResolution_colon = factory.getString("res_FaxResolution_colon");
  String loc_redial_colon = factory.getString("res_Redial_colon");
  String loc_onBusy = factory.getString("res_OnBusy");
  String loc_onNoAnswer = factory.getString("res_OnNoAnswer");
  String loc_onCommErr = factory.getString("res_OnCommErr");
  String loc_dialMode_colon = factory.getString("res_Dial_Mode_colon");
  String loc_tone = factory.getString("res_Tone");
  String loc_pulse = factory.getString("res_Pulse");
  String loc_dialPrefix_colon = factory.getString("res_Dial_Prefix_colon");
  String loc_dialPrefix_desc = factory.getString("res_Dial_Prefix_desc");
  String loc_dialPrefix_example = factory.getString("res_Dial_Prefix_example");
  String loc_detectDialTone_colon = factory.getString("res_Detect_Dial_Tone_colon");
  String loc_contrast_colon = factory.getString("res_Contrast_colon");
  String loc_contrast = factory.getString("res_Contrast");
  String loc_billingCodes_colon = factory.getString("res_Billing_Codes_colon");
  String loc_glassPageSize_colon = factory.getString("res_Fax_From_Glass_Page_Size_colon");
  // For localized JavaScript message:
  String loc_dialPrefix_error = factory.getString("res_dial_prefix_error");
  String loc_dialPrefix_empty = factory.getString("res_dial_prefix_empty");
  String loc_dialPrefix_empty2 = factory.getString("res_dial_prefix_empty2");
  String loc_dialPrefix_empty3 = factory.getString("res_dial_prefix_empty3");
  String loc_dialPrefix_select_error = factory.getString("res_dial_prefix_select_error");
  String loc_range_error = factory.getString("res_range_error");
  String loc_invalid_error = factory.getString("res_invalid_error");

  // These three strings become the arguments of invalidFaxNumAlert when validatePage rejects the
  // prefix.
  String loc_err_invDialPrefix = factory.getString("res_err_invDialPrefix");
  String loc_err_invDialPrefix2 = factory.getString("res_err_invDialPrefix2");
  String loc_err_validChars = factory.getString("res_err_validChars");  	 

  // Logs the Used flag, which also becomes the argument of loadSettings in the body tag.
  DebugOutput.println("Dial Prefix = "+dialPrefixUsed,5);


  //get path to help file.
  UIConfig config = (UIConfig)hpDevice.getElement("UIConfigurationAttribute");
  // Help path chain: the docListFile entry from UIConfig, then the DocumentationList built from
  // it, then its "help_faxSendSets" entry. If any link is null, helpFilePath stays null and the
  // title bar gets a null help URL.
  DocumentationList docList = null;
  String helpFilePath = null;
  String strDocListFile= null;
  if ( config != null )
  {
    strDocListFile = config.getConfigurationValue("docListFile");
    if ( strDocListFile != null )
    {
      docList = new DocumentationList(strDocListFile, hpDevice);
      if ( docList != null )
      {
        helpFilePath = docList.getListValue("help_faxSendSets");
        if ( helpFilePath != null )
        {
          // For example, if the list maps help_faxSendSets to a path that docInstalled reports as
          // absent, the title bar links to documentation/doc_error.htm instead.
          if ( docList.docInstalled(helpFilePath) == false )
            helpFilePath = "documentation/doc_error.htm";
        }
      }
    }
  }


      // dialPrefixUsed is written as-is into the onLoad call. "0" or "1" sets the checkbox and the
      // text field state; any other value, including the word null printed for a null String,
      // reaches the alert branch of onClickDPUsed.
      out.write("\r\n\r\n<body onLoad=\"loadSettings(");
      out.print( dialPrefixUsed);
      // The form's action URL is whatever ActionLinkTag writes between these two quotes.
      out.write(");\">\r\n<FORM method=\"post\" name=\"FaxSendSettings\" action=\"");
      // Standard tag lifecycle: page context and a null parent mark it as a top-level tag, then
      // doStartTag. EVAL_BODY_TAG is rejected because the handler has no body support. SKIP_PAGE
      // from doEndTag ends the page at once, leaving the form unclosed, and finally always calls
      // release.
      ActionLinkTag _jspx_th_tablerock_actionLink_0 = new ActionLinkTag();
      _jspx_th_tablerock_actionLink_0.setPageContext(pageContext);
      _jspx_th_tablerock_actionLink_0.setParent(null);
      try {
        int _jspx_eval_tablerock_actionLink_0 = _jspx_th_tablerock_actionLink_0.doStartTag();
        if (_jspx_eval_tablerock_actionLink_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.ActionLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_th_tablerock_actionLink_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tablerock_actionLink_0.release();
      }
      // Hidden fields start at "1" and are rewritten to "1" or "0" by validatePage. They exist
      // because a browser sends nothing for an unchecked checkbox, while these always send an
      // explicit value.
      out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n<input type=\"hidden\" name=\"OnBusy\"             value=\"1\" >\r\n<input type=\"hidden\" name=\"OnNoAnswer\"         value=\"1\" >\r\n<input type=\"hidden\" name=\"OnCommError\"         value=\"1\" >\r\n<input type=\"hidden\" name=\"DialPrefixUsed\"\t   value=\"1\" >\r\n<input type=\"hidden\" name=\"DetectDialTone\"\t   value=\"1\" >\r\n<input type=\"hidden\" name=\"BillingCodes\"\t   value=\"1\" >\r\n\r\n  ");
      // Title bar with the localized Send title, the print button off and the help button pointing
      // at the path resolved above.
      TitleBarTag _jspx_th_tablerock_titlebar_0 = new TitleBarTag();
      _jspx_th_tablerock_titlebar_0.setPageContext(pageContext);
      _jspx_th_tablerock_titlebar_0.setParent(null);
      _jspx_th_tablerock_titlebar_0.setTitle(loc_Send);
      _jspx_th_tablerock_titlebar_0.setShowPrint("false");
      _jspx_th_tablerock_titlebar_0.setShowHelp("true");
      _jspx_th_tablerock_titlebar_0.setHelpURL(helpFilePath);
      try {
        int _jspx_eval_tablerock_titlebar_0 = _jspx_th_tablerock_titlebar_0.doStartTag();
        if (_jspx_eval_tablerock_titlebar_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        // Body loop: the body text is written once per pass and repeated only while doAfterBody
        // returns EVAL_BODY_AGAIN; SKIP_BODY from doStartTag skips the loop entirely.
        if (_jspx_eval_tablerock_titlebar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\r\n  ");
            int evalDoAfterBody = _jspx_th_tablerock_titlebar_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_tablerock_titlebar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tablerock_titlebar_0.release();
      }
      out.write("\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Resolution setting.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- RESOLUTION -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"FaxResolution\"> <font class=\"clf\">\r\n        ");
      out.print( loc_faxResolution_colon);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\t\t");
      // Fills the select from the "FaxResolutionSupport" list and marks faxResolution as selected.
      // Name and id are both FaxResolution, so the label's for attribute and the posted field name
      // match.
      SelectOrderedListBoxTag _jspx_th_tablerock_selectorderedlistbox_0 = new SelectOrderedListBoxTag();
      _jspx_th_tablerock_selectorderedlistbox_0.setPageContext(pageContext);
      _jspx_th_tablerock_selectorderedlistbox_0.setParent(null);
      _jspx_th_tablerock_selectorderedlistbox_0.setListContents("FaxResolutionSupport");
      _jspx_th_tablerock_selectorderedlistbox_0.setSelectedItem(faxResolution);
      _jspx_th_tablerock_selectorderedlistbox_0.setSelectName("FaxResolution");
      _jspx_th_tablerock_selectorderedlistbox_0.setSelectId("FaxResolution");
      _jspx_th_tablerock_selectorderedlistbox_0.setSelectAccesskey("r");
      try {
        int _jspx_eval_tablerock_selectorderedlistbox_0 = _jspx_th_tablerock_selectorderedlistbox_0.doStartTag();
        if (_jspx_eval_tablerock_selectorderedlistbox_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectOrderedListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_tablerock_selectorderedlistbox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\r\n        ");
            int evalDoAfterBody = _jspx_th_tablerock_selectorderedlistbox_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_tablerock_selectorderedlistbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tablerock_selectorderedlistbox_0.release();
      }
      out.write("\r\n\r\n        </font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> </font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Contrast information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Start of line 1 - The label in the first cell and the possible selection in the next cell. -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"FaxContrast\"> <font class=\"clf\">\r\n        ");
      out.print( loc_contrast_colon);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n\r\n      <td width=\"50%\" align=left>\r\n");
 // The two branches write the same form field name, FaxContrast, so the posted data has the same
 // key whichever control is drawn.
 if ( (textMap != null) && (textMap.equalsIgnoreCase("true")) ) { 
      out.write("\r\n\r\n\t\t\t");
      SelectOrderedListBoxTag _jspx_th_tablerock_selectorderedlistbox_1 = new SelectOrderedListBoxTag();
      _jspx_th_tablerock_selectorderedlistbox_1.setPageContext(pageContext);
      _jspx_th_tablerock_selectorderedlistbox_1.setParent(null);
      _jspx_th_tablerock_selectorderedlistbox_1.setListContents("ContrastSupport");
      _jspx_th_tablerock_selectorderedlistbox_1.setSelectedItem(faxContrast);
      _jspx_th_tablerock_selectorderedlistbox_1.setSelectName("FaxContrast");
      _jspx_th_tablerock_selectorderedlistbox_1.setSelectId("FaxContrast");
      // Only this list asks for its entries to be left untranslated; the other list tags leave
      // this unset.
      _jspx_th_tablerock_selectorderedlistbox_1.setNoLocalize("true");
      _jspx_th_tablerock_selectorderedlistbox_1.setSelectAccesskey("o");
      try {
        int _jspx_eval_tablerock_selectorderedlistbox_1 = _jspx_th_tablerock_selectorderedlistbox_1.doStartTag();
        if (_jspx_eval_tablerock_selectorderedlistbox_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectOrderedListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_tablerock_selectorderedlistbox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write(" \r\n            ");
            int evalDoAfterBody = _jspx_th_tablerock_selectorderedlistbox_1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_tablerock_selectorderedlistbox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tablerock_selectorderedlistbox_1.release();
      }
      out.write("\r\n\r\n");
 } else { 
      out.write("\t\r\n\t\t");
      // Draws 11 radio choices named FaxContrast, checks the one matching faxContrast, and uses
      // 9-unit cells with a border.
      RadioButtonGradientTag _jspx_th_tablerock_radiobuttongradient_0 = new RadioButtonGradientTag();
      _jspx_th_tablerock_radiobuttongradient_0.setPageContext(pageContext);
      _jspx_th_tablerock_radiobuttongradient_0.setParent(null);
      _jspx_th_tablerock_radiobuttongradient_0.setButtonName("FaxContrast");
      _jspx_th_tablerock_radiobuttongradient_0.setNumChoices("11");
      _jspx_th_tablerock_radiobuttongradient_0.setCheckedChoice(faxContrast);
      _jspx_th_tablerock_radiobuttongradient_0.setCellWidth("9");
      _jspx_th_tablerock_radiobuttongradient_0.setShowBorder("true");
      try {
        int _jspx_eval_tablerock_radiobuttongradient_0 = _jspx_th_tablerock_radiobuttongradient_0.doStartTag();
        if (_jspx_eval_tablerock_radiobuttongradient_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RadioButtonGradientTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_tablerock_radiobuttongradient_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\r\n \t\t");
            int evalDoAfterBody = _jspx_th_tablerock_radiobuttongradient_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_tablerock_radiobuttongradient_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tablerock_radiobuttongradient_0.release();
      }
      out.write("\r\n");
 } 
      out.write("\t\r\n      </td>\r\n\r\n    </tr>\r\n  </table>\r\n\r\n\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> </font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Dialing Mode information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- DAIL MODE SETTINGS -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"DialMode\"> <font class=\"clf\">\r\n        ");
      out.print( loc_dialMode_colon);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\t\t");
      // Dial mode uses the plain list tag rather than the ordered one, filled from
      // "DialModeSupport" with dialMode selected.
      SelectListBoxTag _jspx_th_tablerock_selectlistbox_0 = new SelectListBoxTag();
      _jspx_th_tablerock_selectlistbox_0.setPageContext(pageContext);
      _jspx_th_tablerock_selectlistbox_0.setParent(null);
      _jspx_th_tablerock_selectlistbox_0.setListContents("DialModeSupport");
      _jspx_th_tablerock_selectlistbox_0.setSelectedItem(dialMode);
      _jspx_th_tablerock_selectlistbox_0.setSelectName("DialMode");
      _jspx_th_tablerock_selectlistbox_0.setSelectId("DialMode");
      _jspx_th_tablerock_selectlistbox_0.setSelectAccesskey("m");
      try {
        int _jspx_eval_tablerock_selectlistbox_0 = _jspx_th_tablerock_selectlistbox_0.doStartTag();
        if (_jspx_eval_tablerock_selectlistbox_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_tablerock_selectlistbox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\r\n        ");
            int evalDoAfterBody = _jspx_th_tablerock_selectlistbox_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_tablerock_selectlistbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tablerock_selectlistbox_0.release();
      }
      out.write("\r\n\r\n\t\t</font> </td>\t\r\n\r\n    </tr>\r\n  </table>\r\n\r\n\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> </font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Redial information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n    <!-- ON BUSY -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"OB\"> <font class=\"clf\">\r\n        ");
      out.print( loc_redial_colon);
      out.write(" &nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\t\r\n\t<INPUT type=\"checkbox\" name=\"OB\" id=\"OB\" VALUE=\"\" accesskey=\"b\"\r\n\r\n");
      // The checkbox's open tag was written above, and this finishes it with or without checked.
      // Only the exact string "1" checks it, so "true" or " 1" leave it clear. onBusy must be
      // non-null here, since compareTo on null throws into the outer catch.
      if  (onBusy.compareTo("1") == 0) 
      {
 
      out.write("\r\n         checked>\r\n");
      }
      else
      {
 
      out.write("\r\n\t\t>\t\r\n");
       
      }
      out.write("\r\n\r\n        ");
      out.print( loc_onBusy);
      out.write("</font> </td>\r\n\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n    <!-- ON NO ANSWER -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"ONA\"> <font class=\"clf\">\r\n        </font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\t\r\n\t<INPUT type=\"checkbox\" name=\"ONA\" id=\"ONA\" VALUE=\"\" accesskey=\"n\"\r\n\r\n");
      // Same rule as On Busy: Redial.OnNoAnswer must be present, and only "1" checks the box.
      if  (onNoAnswer.compareTo("1") == 0) 
      {
 
      out.write("\r\n         checked>\r\n");
      }
      else
      {
 
      out.write("\r\n\t\t>\t\r\n");
       
      }
      out.write("\r\n\r\n        ");
      out.print( loc_onNoAnswer);
      out.write("</font> </td>\r\n\r\n    </tr>\r\n\r\n\t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n    <!-- ON COMM. ERROR -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"OCE\"> <font class=\"clf\">\r\n        </font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\t\r\n\t<INPUT type=\"checkbox\" name=\"OCE\" id=\"OCE\" VALUE=\"\" accesskey=\"n\"\r\n\r\n");
      // Same rule again for Redial.OnCommError; the checkbox's state reaches the server only
      // through the hidden OnCommError field.
      if  (onCommError.compareTo("1") == 0) 
      {
 
      out.write("\r\n         checked>\r\n");
      }
      else
      {
 
      out.write("\r\n\t\t>\t\r\n");
       
      }
      out.write("\r\n\r\n        ");
      out.print( loc_onCommErr);
      out.write("</font> </td>\r\n\r\n    </tr>\r\n\r\n  </table>\r\n\r\n\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> </font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Other information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- DIAL PREFIX -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"DialPrefixU\"> <font class=\"clf\">\r\n        ");
      out.print( loc_dialPrefix_colon);
      // The DPU checkbox is written with no checked attribute. loadSettings sets it on page load
      // from dialPrefixUsed, and each click runs onClickDPUsedChange to enable or disable the
      // prefix text field.
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\r\n\t<INPUT type=\"checkbox\" onClick=\"JavaScript:onClickDPUsedChange()\" name=\"DPU\" id=\"DPU\" VALUE=\"\" accesskey=\"d\">\t\r\n\r\n\t\t\r\n\t\t");
      out.print( loc_dialPrefix_desc);
      out.write("\r\n\r\n        </font></td>\r\n\r\n    </tr>\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"DialPrefixV\"> <font class=\"clf\">\r\n        &nbsp;&nbsp;</font></label> </td>\r\n\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        &nbsp;&nbsp;<INPUT type=\"text\" name=\"DialPrefixValue\" id=\"DialPrefixValue\" / SIZE=\"50\" MAXLENGTH=\"50\" VALUE=\"");
      // Escaped because the device value sits inside a double-quoted attribute; for example, 9"1
      // is written as 9&quot;1. MAXLENGTH caps browser input at 50 characters.
      out.print( escapeHtml(dialPrefixValue));
      out.write("\" accesskey=\"i\">\r\n        </font></td>\r\n    </tr>\r\n\r\n\t<tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"DialPrefixE\"> <font class=\"clf\">\r\n        &nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">&nbsp;&nbsp; ");
      out.print( loc_dialPrefix_example);
      out.write("</font></td>\r\n    </tr>\r\n\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- DETECT DIAL TONE -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"DDT\"> <font class=\"clf\">\r\n\t\t");
      out.print( loc_detectDialTone_colon);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\r\n\t<INPUT type=\"checkbox\" name=\"DDT\" id=\"DDT\" VALUE=\"\" accesskey=\"e\"\r\n\r\n");
      // DetectDialTone must be present, and only "1" checks DDT; validatePage copies that state
      // into the hidden DetectDialTone field.
      if  (detectDialTone.compareTo("1") == 0) 
      {
 
      out.write("\r\n         checked>\r\n");
      }
      else
      {
 
      out.write("\r\n\t\t>\t\r\n");
       
      }
      out.write("\r\n\r\n        </font></td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> </font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Redial information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- BILLING CODES -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"BC\"> <font class=\"clf\">\r\n        ");
      out.print( loc_billingCodes_colon);
      out.write(" &nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\r\n\r\n\t<INPUT type=\"checkbox\" name=\"BC\" id=\"BC\" VALUE=\"\" accesskey=\"l\"\r\n\r\n");
      // BillingCodes must be present, and only "1" checks BC; validatePage copies that state into
      // the hidden BillingCodes field.
      if  (billingCodes.compareTo("1") == 0) 
      {
 
      out.write("\r\n         checked>\r\n");
      }
      else
      {
 
      out.write("\r\n\t\t>\t\r\n");
       
      }
      out.write("\r\n\r\n        &nbsp;</font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n");
 	
	// The section is drawn only when the device reported FaxGlassPageSize; otherwise no
	// FaxGlassPageSize field exists and none is posted.
	if ( faxGlassPageSize != null )
	{ 
      out.write("\r\n\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> </font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Resolution setting.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- GLASS FAX SIZE -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"FaxGlassPageSize\"> <font class=\"clf\">\r\n        ");
      out.print( loc_glassPageSize_colon);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n\t\r\n\t\t");
      // Fills the select from "FaxGlassPageSizeSupport" with the reported size selected, and uses
      // the same name and id so the label's for attribute matches.
      SelectListBoxTag _jspx_th_tablerock_selectlistbox_1 = new SelectListBoxTag();
      _jspx_th_tablerock_selectlistbox_1.setPageContext(pageContext);
      _jspx_th_tablerock_selectlistbox_1.setParent(null);
      _jspx_th_tablerock_selectlistbox_1.setListContents("FaxGlassPageSizeSupport");
      _jspx_th_tablerock_selectlistbox_1.setSelectedItem(faxGlassPageSize);
      _jspx_th_tablerock_selectlistbox_1.setSelectName("FaxGlassPageSize");
      _jspx_th_tablerock_selectlistbox_1.setSelectId("FaxGlassPageSize");
      _jspx_th_tablerock_selectlistbox_1.setSelectAccesskey("g");
      try {
        int _jspx_eval_tablerock_selectlistbox_1 = _jspx_th_tablerock_selectlistbox_1.doStartTag();
        if (_jspx_eval_tablerock_selectlistbox_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_tablerock_selectlistbox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\r\n        ");
            int evalDoAfterBody = _jspx_th_tablerock_selectlistbox_1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_tablerock_selectlistbox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tablerock_selectlistbox_1.release();
      }
      out.write("\r\n\r\n        </font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n");
 	} 
      out.write("\r\n\r\n\r\n ");
      // Apply and cancel buttons with the blue line header. This is the last tag before the form
      // closes, so a SKIP_PAGE here leaves out the closing tag and all the script below.
      ApplyCancelButtonTag _jspx_th_tablerock_applycancel_0 = new ApplyCancelButtonTag();
      _jspx_th_tablerock_applycancel_0.setPageContext(pageContext);
      _jspx_th_tablerock_applycancel_0.setParent(null);
      _jspx_th_tablerock_applycancel_0.setBlueLineHeader("true");
      try {
        int _jspx_eval_tablerock_applycancel_0 = _jspx_th_tablerock_applycancel_0.doStartTag();
        if (_jspx_eval_tablerock_applycancel_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_tablerock_applycancel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\r\n ");
            int evalDoAfterBody = _jspx_th_tablerock_applycancel_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_tablerock_applycancel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tablerock_applycancel_0.release();
      }
      // onClickDPUsed maps 0 to an unchecked DPU with a disabled prefix field and 1 to a checked
      // DPU with an enabled field. Browsers do not post a disabled field, so an unchecked DPU also
      // means no DialPrefixValue is sent.
      out.write("\r\n\r\n</FORM>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n\r\n<script language=\"JavaScript\">\r\nfunction loadSettings(DPUsed)\r\n{\r\n    //alert(DPUsed);\r\n\r\n\tonClickDPUsed(DPUsed)\r\n\r\n\t//alert(\"%=loc_dial_prefix_error%>\");\r\n\t//alert(\"%=loc_dial_prefix_empty%>\");\r\n}\r\n\r\nfunction onClickDPUsed(val)\r\n{\r\n\t//alert(val);\r\n\r\n    if (val == 0)\r\n    {\r\n\t\tdocument.FaxSendSettings.DPU.checked = false;\r\n        document.FaxSendSettings.DialPrefixValue.disabled = true;\r\n    }\r\n\r\n    else if (val == 1)\r\n    {\r\n\t\tdocument.FaxSendSettings.DPU.checked = true;\r\n        document.FaxSendSettings.DialPrefixValue.disabled = false;\r\n    }\r\n\r\n    else\r\n    {\r\n        alert(\"");
      out.print( loc_dialPrefix_select_error);
      // onClickDPUsedChange acts only when the checkbox and the field disagree: checked while
      // disabled enables the field, and unchecked while enabled disables it. Any other combination
      // is left as it is.
      out.write("\");\r\n    }\r\n\r\n}\r\n\r\n\r\nfunction onClickDPUsedChange()\r\n{\r\n\r\n\tvar check = document.FaxSendSettings.DPU.checked;\r\n\tvar text = document.FaxSendSettings.DialPrefixValue.disabled;\t\r\n\r\n    if ( (check==true) && (text==true) )\r\n    {\r\n        document.FaxSendSettings.DialPrefixValue.disabled = false;\r\n    }\r\n\r\n    else if ( (check==false) && (text==false) )\r\n    {\r\n        document.FaxSendSettings.DialPrefixValue.disabled = true;\r\n    }\r\n\r\n/*\r\n    else\r\n    {\r\n        alert(\"");
      out.print( loc_dialPrefix_select_error);
      // Runs on submit, and false cancels the post. The prefix is checked only while DPU is
      // checked. Empty text shows an alert built from the label, empty2, a newline and empty3,
      // then clears the field.
      out.write("\");\r\n    }\r\n*/\r\n\r\n}\r\n\r\nfunction validatePage()\r\n// This function validates the Dial Prefix value entered\r\n{\r\n    var dialPrefixStr = document.FaxSendSettings.DialPrefixValue.value;\r\n\r\n\tif ( document.FaxSendSettings.DialPrefixValue.value.length < 1 && (document.FaxSendSettings.DPU.checked == true) )\r\n\t{\r\n\t\t\talert(\"");
      out.print( loc_dialPrefix_colon);
      out.write(" ");
      out.print( loc_dialPrefix_empty2 );
      out.write("\" + \"\\n\" + \"");
      out.print( loc_dialPrefix_empty3 );
      // A non-empty prefix that fails isValidFaxNumber calls invalidFaxNumAlert with the three
      // localized strings, clears the field and blocks the submit.
      out.write("\");\r\n    \t\tdocument.FaxSendSettings.DialPrefixValue.value = \"\";        \r\n            return false;\r\n    }    \r\n        \r\n\telse if (!isValidFaxNumber(dialPrefixStr) && (document.FaxSendSettings.DPU.checked == true) )\r\n    {\r\n        \tinvalidFaxNumAlert(\"");
      out.print( loc_err_invDialPrefix);
      out.write("\",\"");
      out.print( loc_err_invDialPrefix2 );
      out.write("\",\"");
      out.print( loc_err_validChars );
      // After the prefix check passes, each checkbox is copied into its hidden field as "1" when
      // checked and "0" otherwise. For example, if only OB and DDT are checked, OnBusy and
      // DetectDialTone post 1 and the other four post 0.
      out.write("\");\r\n            document.FaxSendSettings.DialPrefixValue.value = \"\";\r\n            return false;\r\n    }\r\n        \r\n        \r\n    //check to see what checkboxes were checked    \r\n    if (document.FaxSendSettings.OB.checked == true)\r\n    {\r\n    \tdocument.FaxSendSettings.OnBusy.value = \"1\";\r\n    }\r\n    else\r\n    {\r\n    \tdocument.FaxSendSettings.OnBusy.value = \"0\";\r\n    }\r\n    \r\n    \r\n    if (document.FaxSendSettings.ONA.checked == true)\r\n    {\r\n    \tdocument.FaxSendSettings.OnNoAnswer.value = \"1\";\r\n    }\r\n    else\r\n    {\r\n    \tdocument.FaxSendSettings.OnNoAnswer.value = \"0\";\r\n    }\r\n    \r\n    \r\n    if (document.FaxSendSettings.OCE.checked == true)\r\n    {\r\n    \tdocument.FaxSendSettings.OnCommError.value = \"1\";\r\n    }\r\n    else\r\n    {\r\n    \tdocument.FaxSendSettings.OnCommError.value = \"0\";\r\n    }\r\n    \r\n    \r\n    if (document.FaxSendSettings.DPU.checked == true)\r\n    {\r\n    \tdocument.FaxSendSettings.DialPrefixUsed.value = \"1\";\r\n    }\r\n    else\r\n    {\r\n    \tdocument.FaxSendSettings.DialPrefixUsed.value = \"0\";\r\n    }\r\n    \r\n    \r\n    if (document.FaxSendSettings.DDT.checked == true)\r\n    {\r\n    \tdocument.FaxSendSettings.DetectDialTone.value = \"1\";\r\n    }\r\n    else\r\n    {\r\n    \tdocument.FaxSendSettings.DetectDialTone.value = \"0\";\r\n    }    \r\n    \r\n    \r\n    if (document.FaxSendSettings.BC.checked == true)\r\n    {\r\n    \tdocument.FaxSendSettings.BillingCodes.value = \"1\";\r\n    }\r\n    else\r\n    {\r\n    \tdocument.FaxSendSettings.BillingCodes.value = \"0\";\r\n    }    \r\n        \r\n\treturn true;\r\n}\r\n\r\n</script>\r\n");
    } catch( Throwable t ) {
      // Clearing the buffer drops output still held in it; anything autoflush already sent stays
      // sent. The exception is then passed to handlePageException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // The factory is null only if a failure came before it was obtained, and in that case there
      // is no page context to release.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

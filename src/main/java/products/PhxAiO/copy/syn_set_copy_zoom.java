/*
 * Renders the reduce/enlarge copy settings form for one device as an HTML page. It looks up the
 * device named by the "device" request parameter in the session's device manager and reads the
 * custom zoom range from it. It reads the current settings from the request's "deviceResponse"
 * attribute, labels from the session string table, and a help URL from the device's documentation
 * list. It then writes one of two layouts of the same controls, chosen by the "textMap" parameter,
 * followed by apply/cancel buttons and client script. That script toggles the controls and checks
 * the custom percentage against the device range before submit. Any failure clears the pending
 * output and is passed to the page context's exception handling, and the page context is always
 * released.
 */
package products.PhxAiO.copy;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.DocumentationList;
import com.hp.webapp.tablerock.SelectListBoxTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.UIUtilities;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.synthesizer.ActionLinkTag;

import java.io.IOException;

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

/**
 * Servlet page with no instance state besides the shared init flag; every value it renders is a
 * local variable built per request inside _jspService.
 */
public class syn_set_copy_zoom extends HttpJspBase {


  public syn_set_copy_zoom( ) {
  }

  /**
   * Static and shared by every instance, so after the first request sets it, later requests skip
   * the synchronized init block entirely.
   */
  private static boolean _jspx_inited = false;

  /**
   * Empty body, so the one-time init step in _jspService does no work beyond setting the flag.
   */
  public final void _jspx_init() throws JspException {
  }

  /**
   * Builds the page strictly top to bottom: fetch device data, fetch strings, resolve help, then
   * write markup. It returns early, with nothing more written, if any tag handler's doEndTag
   * answers SKIP_PAGE.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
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
      // Checked once outside the lock for speed and again inside it, so two concurrent first
      // requests do not both run the init step.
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
      // Asks for a session-backed page context with an 8192-byte buffer that flushes automatically
      // when full; the session, writer and config below all come from it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Marker comment naming the page, written first so it heads the output of every layout.
      out.write("<!-- syn_set_copy_zoom.jsp -->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");


/* DEBUG CONTROL */
    String DebugLevel = "5"; // Debug Level setting

/* VARIABLES DEFINITIONS */
String standardSettings = null;
// Stays null when no dynamic data arrives; the select list then gets a null selected item.
String standardSizesSettings = null;
String pagesPerSheetSetting = null;
// Starts as an empty string so the orientation comparisons below have a value when no dynamic data
// arrived; an empty string matches neither "0" nor "1", so neither orientation radio is
// pre-checked.
String copyOrientationSetting = "";
String customSettings = null;

/*
 * GET INFO from MAP FILE
 */ 
    String dev = request.getParameter( "device" );
       // Gets the device the user selected

/*
 * GET INFORMATION from DYNAMIC ATTRIBUTE
 */
    Device theDevice = null;
    Attribute theDeviceInformation = null;

// Get the information for the device
    theDevice = ((DeviceEnumerator)session.getAttribute("DeviceManager")).getDevice(dev);
    // Device-level information holds fixed capabilities such as the custom range, as opposed to
    // the per-request settings read from the dynamic data below.
    theDeviceInformation = (Attribute)theDevice.getElement("DeviceInformationAttribute");

// Look for the custom tags to get the dataRangeBegin and dataRangeEnd
    String customRangeBegin = null;
    String customRangeEnd = null;

    // Both bounds are kept as raw strings. They are localized for display further down and are
    // also written unchanged into the validation script, where parseInt compares against them.
    customRangeBegin = (String)theDeviceInformation.getElement("CopySettings.ReduceEnlarge.Custom.dataRangeBegin");
    customRangeEnd = (String)theDeviceInformation.getElement("CopySettings.ReduceEnlarge.Custom.dataRangeEnd");


// get dynamic data
    Attribute theDynamicData = null;

    // Placed on the request by whatever forwarded here; when absent, the page renders with every
    // setting left at its default.
    theDynamicData = (Attribute)request.getAttribute( "deviceResponse" );

/*
 * COMPLETED RETRIEVAL OF STL INFORMAITON
 */

/********************************************** Grabbing Debug Attribute ***************************************/
Boolean prototypeUI = null;

    // Only logged below; no markup depends on it.
    prototypeUI = (Boolean)theDevice.getElement("prototypeUI"); // checks for the prototypeUI tag
  // The second argument is the debug level at which each line is printed; every message in this
  // page uses level 5.
  DebugOutput.println("syn_set_copy_zoom.jsp: Debug Level = " +  DebugLevel, 5);      // DebugLevel is set at the beginning of the file
  DebugOutput.println("prototypeUI = " + prototypeUI, 5);

    if (theDynamicData == null) {
        DebugOutput.println("dynamicData is null", 5);
    } else {
        DebugOutput.println(theDynamicData.toString(), 5);
        // Printed raw into the body's onLoad call. For example, "1" yields loadSettings(1), which
        // selects the pages-per-sheet choice when the page opens.
        standardSettings = (String)theDynamicData.getElement( "ReduceEnlargeSettings" ); // checks for the ReduceEnlargeSettings tag
        standardSizesSettings = (String)theDynamicData.getElement( "StandardSizes" ); // checks for the StandardSizes tag
        pagesPerSheetSetting = (String)theDynamicData.getElement( "PagesPerSheetSetting.PagesPerSheet" ); // checks for the PagesPerSheetSetting tag
        copyOrientationSetting = (String)theDynamicData.getElement( "PagesPerSheetSetting.CopyOrientation" ); // checks for the CopyOrientationSetting tag
        customSettings = (String)theDynamicData.getElement( "Custom" ); // checks for the customSettings tag
        // Replaced with an empty string so the Custom text box starts blank; printing a null
        // String would put the text "null" in its value.
        if ( customSettings == null ) {
          customSettings = "";
        }
    }

/********************************************** Grabbing String Dictionary locale strings ***************************************/
   String language = null;
   String res_Reduce_Enlarge = null;
   String res_Red_Elrg_stgs_colon = null;
   String res_Pages_per_Sheet = null;
   String res_StandardSizes = null;
   String res_Custom = null;
   String res_Orientation_Portrait = null;
   String res_Orientation_Landscape = null;
   String res_range_error = null;
   String res_invalid_error = null;
   String res_reduce_enlarge_error = null;
   String res_percent = null;

   String PercentMinBegin = null;
   String PercentMinEnd = null;

    String textMap = null;
    // Only the exact text "true", in any letter case, selects the plain text layout; anything
    // else, including a missing parameter, selects the table layout.
    textMap = pageContext.getRequest().getParameter("textMap");

    // Shared string table kept in the session; its language code also decides where the percent
    // sign is placed.
    StringFactory stringTable = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");


    // Language code compared further down against "tr" to put the percent sign before the custom
    // value instead of after it.
    language = stringTable.getLanguage();
    res_Reduce_Enlarge = stringTable.getString("res_Reduce_Enlarge");
    res_Red_Elrg_stgs_colon = stringTable.getString("res_Red_Elrg_stgs_colon");
    res_StandardSizes = stringTable.getString("res_StandardSizes");
    res_Pages_per_Sheet = stringTable.getString("res_Pages_per_Sheet");
    res_Custom = stringTable.getString("res_Custom");
    res_Orientation_Portrait = stringTable.getString("res_Orientation_Portrait");
    res_Orientation_Landscape = stringTable.getString("res_Orientation_Landscape");
    res_range_error = stringTable.getString("res_range_error");
    res_invalid_error = stringTable.getString("res_invalid_error");
    res_reduce_enlarge_error = stringTable.getString("res_reduce_enlarge_error");
    res_percent = stringTable.getString("res_percent");


// localize the customRangeBegin and customRangeEnd for display
    UIUtilities utilities = new UIUtilities();
    // Formatted only for display next to the Custom box; the raw bounds, not these, drive the
    // script's range check.
    PercentMinBegin = utilities.formatPercentString( language, customRangeBegin );
    PercentMinEnd = utilities.formatPercentString( language, customRangeEnd );


/********************************************** Domumentation Information *************************************************
description:  Get the documentation list
**************************************************************************************************************************/
    String help_copyReduceEnlarge = null; // Sets up the string to contain the help_copyReduceEnlarge

//	DocumentationList.java related code
    UIConfig uiConfig =
        (UIConfig)theDevice.getElement("UIConfigurationAttribute"); // Gets the UIConfigurationAttribute
        // for the device
    DocumentationList docList = null;
    
    String docListFile = null;

    // Help URL resolution is layered: without a UI config, a docListFile value or a list entry,
    // help_copyReduceEnlarge stays null and is handed to the title bar as is.
    if (uiConfig != null) {
        docListFile = uiConfig.getConfigurationValue("docListFile"); // Gets the docList file
        // specified in the UIConfigurationAttribute

        if (docListFile != null) { // gets the docList for the device
            docList = new DocumentationList(docListFile, theDevice);

            if (docList != null) { // Sets the help_copyReduceEnlarge
                help_copyReduceEnlarge = docList.getListValue("help_copyReduceEnlarge"); 
                // An entry whose document is not installed is replaced by the documentation error
                // page, so the help link still leads somewhere.
                if (help_copyReduceEnlarge != null && !docList.docInstalled(help_copyReduceEnlarge)) { // Documentation installed checking
                    help_copyReduceEnlarge = "documentation/doc_error.htm";
                }
            }
        }
    }

/********************************************** Generate HTML Page ***************************************************
description:
 Creates the rest of the page
**************************************************************************************************************************/
  out.write("\r\n\r\n<body onLoad=\"loadSettings(");
  // Printed straight into script. When no dynamic data arrived this is the text null, and
  // onClickREChoice then matches none of 0, 1 or 2 and shows the reduce/enlarge error alert on
  // load.
  out.print( standardSettings );
  out.write(");\">\r\n<FORM method=\"post\" name=\"CopyZoom\" action=\"");

    // Writes the form action link
    ActionLinkTag actionLinkTag = new ActionLinkTag();
    actionLinkTag.setPageContext(pageContext);
    actionLinkTag.setParent(null);
    try {
      // Each tag below follows this sequence: set context and attributes, doStartTag, reject a
      // body-tag answer, run doEndTag, and stop the page on SKIP_PAGE. The finally releases the
      // handler even when returning early.
      if (actionLinkTag.doStartTag() == BodyTag.EVAL_BODY_TAG) {
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.ActionLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      }
      if (actionLinkTag.doEndTag() == Tag.SKIP_PAGE) {
        // Returning here still runs the outer finally, so the page context is released.
        return;
      }
    } finally {
      actionLinkTag.release();
    }

  // The submit handler returns validatePage's result, so a false answer from the script cancels
  // the post.
  out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n\r\n  ");

    // Creates the title bar for this page
    TitleBarTag titleBarTag = new TitleBarTag();
    titleBarTag.setPageContext(pageContext);
    titleBarTag.setParent(null);
    titleBarTag.setTitle(res_Reduce_Enlarge);
    titleBarTag.setShowPrint("false");

    titleBarTag.setShowHelp("true");
    titleBarTag.setHelpURL(help_copyReduceEnlarge);
    try {
      int titleBarStart = titleBarTag.doStartTag();
      if (titleBarStart == BodyTag.EVAL_BODY_TAG) {
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      }
      // Writes the whitespace body once, then again for as long as doAfterBody asks to repeat it.
      if (titleBarStart != Tag.SKIP_BODY) {
        do {
          out.write("\r\n  ");
        } while (titleBarTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
      }
      if (titleBarTag.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
    } finally {
      titleBarTag.release();
    }

  out.write("\r\n\r\n");
 // Text layout: the same controls as the table branch with the same names and ids, so the shared
 // script below works with either one.
 if( textMap != null && textMap.equalsIgnoreCase("true") )  {
  out.write("\r\n\r\n\r\n<font class=\"clf\">");
  out.print( res_Red_Elrg_stgs_colon );
  // The three radios share one name, and their values 0, 1 and 2 must stay in this order: the
  // script addresses them by position as ReduceEnlargeSettings[0], [1] and [2].
  out.write("&nbsp;&nbsp;</font>\r\n<br>\r\n<font class=\"if\">\r\n  <input type=\"radio\" onClick=\"JavaScript:onClickREChoice(0)\" name=\"ReduceEnlargeSettings\" value=\"0\">&nbsp;");
  out.print( res_StandardSizes );
  out.write("\r\n  <br>\r\n  <input type=\"radio\" onClick=\"JavaScript:onClickREChoice(1)\" name=\"ReduceEnlargeSettings\" value=\"1\">&nbsp;");
  out.print( res_Pages_per_Sheet );
  out.write("\r\n  <br>\r\n  <input type=\"radio\" onClick=\"JavaScript:onClickREChoice(2)\" name=\"ReduceEnlargeSettings\" value=\"2\">&nbsp;");
  out.print( res_Custom );
  out.write("\r\n  <br>\r\n</font>\r\n<br>\r\n\r\n<font class=\"if\">\r\n\t\t\t");

// creates a select list box bean for StandardSizes
    SelectListBoxTag standardSizesListTag = new SelectListBoxTag();
    standardSizesListTag.setPageContext(pageContext);
    standardSizesListTag.setParent(null);
    standardSizesListTag.setListContents("StandardSizesSupport");
    standardSizesListTag.setSelectedItem(standardSizesSettings);
    standardSizesListTag.setSelectName("StandardSizes");
    standardSizesListTag.setSelectId("StandardSizes");
    // Access key "s" is also given to both orientation radios below.
    standardSizesListTag.setSelectAccesskey( "s" );
    try {
      int standardSizesStart = standardSizesListTag.doStartTag();
      if (standardSizesStart == BodyTag.EVAL_BODY_TAG) {
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      }
      if (standardSizesStart != Tag.SKIP_BODY) {
        do {
          out.write("\r\n          \t");
        } while (standardSizesListTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
      }
      if (standardSizesListTag.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
    } finally {
      standardSizesListTag.release();
    }

  out.write("\r\n</font>\r\n<br>\r\n\r\n<font class=\"if\">\r\n  \t\t\t");
// creates a select list box bean for Pages Per Sheet
    SelectListBoxTag pagesPerSheetSettingListBox = new SelectListBoxTag();
    pagesPerSheetSettingListBox.setPageContext(pageContext);
    pagesPerSheetSettingListBox.setParent(null);
    pagesPerSheetSettingListBox.setListContents("PagesPerSheetSupport");
    pagesPerSheetSettingListBox.setSelectedItem(pagesPerSheetSetting);
    pagesPerSheetSettingListBox.setSelectName("PagesPerSheetSetting");
    pagesPerSheetSettingListBox.setSelectId("PagesPerSheetSetting");
    pagesPerSheetSettingListBox.setSelectAccesskey("p");
    // Unlike the standard sizes list, this one sets NoLocalize to "true".
    pagesPerSheetSettingListBox.setNoLocalize("true");
    try {
      int pagesPerSheetStart = pagesPerSheetSettingListBox.doStartTag();
      if (pagesPerSheetStart == BodyTag.EVAL_BODY_TAG) {
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      }
      if (pagesPerSheetStart != Tag.SKIP_BODY) {
        do {
          out.write("\r\n          \t");
        } while (pagesPerSheetSettingListBox.doAfterBody() == BodyTag.EVAL_BODY_TAG);
      }
      if (pagesPerSheetSettingListBox.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
    } finally {
      pagesPerSheetSettingListBox.release();
    }


  // Both orientation radios share the id and name "CopyOrientation"; the script disables or
  // enables them together as CopyOrientation[0] and [1].
  out.write("\r\n</font>\r\n<br>\r\n\r\n<font class=\"if\">\r\n  <input type=\"radio\" id=\"CopyOrientation\" name=\"CopyOrientation\" value=\"0\" accesskey=\"s\"\r\n\r\n");

      // compareTo equals 0 only on an exact match, so only "0" pre-checks portrait; the closing
      // ">" is written in both branches.
      if (copyOrientationSetting.compareTo("0") == 0) {
         out.write("\r\n           checked>\r\n");

      } else {
         out.write("\r\n\t\t>\r\n");

      }
         out.write("\r\n\r\n  ");
    out.print( res_Orientation_Portrait );
  out.write("\r\n</font>\r\n<br>\r\n        \r\n<font class=\"if\">\r\n  <input type=\"radio\" id=\"CopyOrientation\" name=\"CopyOrientation\" value=\"1\" accesskey=\"s\"\r\n\r\n");

      // Likewise only an exact "1" pre-checks landscape, so at most one radio starts checked.
      if (copyOrientationSetting.compareTo("1") == 0) {
         out.write("\r\n          checked>\r\n");

      } else {
         out.write("\r\n\t\t>\r\n");

      }
         out.write("\r\n\r\n  ");
    out.print( res_Orientation_Landscape );
  out.write("\r\n</font>\r\n<br>\r\n\r\n<font class=\"if\">\r\n\r\n");

  // for Turkish the percent sign comes before the value
  if (language.compareToIgnoreCase("tr") == 0) {
out.write("\r\n\t");
    out.print( res_percent );
out.write("\r\n");
}
out.write("\r\n  <font class=\"if\">");
    out.print( res_Custom );
  // maxlength 3 caps the entry at three characters, so at most three digits reach the range check.
  out.write("</font> \r\n  <input type=\"text\" name=\"Custom\" maxlength=\"3\" size=\"3\" id=\"Custom\" accesskey=\"c\" VALUE=\"");
    out.print( customSettings );
  out.write("\" />\r\n");

  // For every language other than "tr", the sign follows the box along with two non-breaking
  // spaces.
  if (language.compareToIgnoreCase("tr") != 0) {
out.write("\r\n\t");
    out.print( res_percent );
out.write("&nbsp;&nbsp;\r\n");
}
  // Shows the localized range in parentheses next to the box as a hint; the check itself happens
  // in validatePage.
  out.write("\r\n\t\t\t(&nbsp;");
    out.print( PercentMinBegin );
  out.write("&nbsp;-&nbsp;");
    out.print( PercentMinEnd );
  out.write("&nbsp;)\r\n\r\n\r\n</font>\r\n\r\n");
} else {
  // Table layout: it writes the same radios, lists, orientation radios and Custom box as the text
  // branch, arranged in a three-column table with spacer rows.
  out.write("\t\r\n\r\n  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Reduce/Enlarge Copy information about this device.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"33%\" align=left> <label for=\"StandardSizes\"> <font class=\"clf\">\r\n        ");
    out.print( res_Red_Elrg_stgs_colon );
  out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"33%\" align=left>\r\n        <font class=\"if\">\r\n\r\n\r\n\t\t<input type=\"radio\" onClick=\"JavaScript:onClickREChoice(0)\" name=\"ReduceEnlargeSettings\" value=\"0\">&nbsp;\r\n\r\n          ");
    out.print( res_StandardSizes );
  out.write("\r\n        </font>\r\n      </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\r\n\r\n\t\t\t");

// creates a select list box bean for StandardSizes
    SelectListBoxTag standardSizesListTag2 = new SelectListBoxTag();
    standardSizesListTag2.setPageContext(pageContext);
    standardSizesListTag2.setParent(null);
    standardSizesListTag2.setListContents("StandardSizesSupport");
    standardSizesListTag2.setSelectedItem(standardSizesSettings);
    standardSizesListTag2.setSelectName("StandardSizes");
    standardSizesListTag2.setSelectId("StandardSizes");
    standardSizesListTag2.setSelectAccesskey( "s" );
    try {
      int standardSizesStart2 = standardSizesListTag2.doStartTag();
      if (standardSizesStart2 == BodyTag.EVAL_BODY_TAG) {
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      }
      if (standardSizesStart2 != Tag.SKIP_BODY) {
        do {
          out.write("\r\n          \t");
        } while (standardSizesListTag2.doAfterBody() == BodyTag.EVAL_BODY_TAG);
      }
      if (standardSizesListTag2.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
    } finally {
      standardSizesListTag2.release();
    }

  // The label cell for this row and the rows below holds only spaces; the visible caption is the
  // radio's text in the middle column.
  out.write("\r\n\r\n        </font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"33%\" align=left> <label for=\"PagesPerSheetSetting\"> <font class=\"clf\">\r\n        &nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"33%\" align=left>\r\n        <font class=\"if\">\r\n\r\n\t\t<input type=\"radio\" onClick=\"JavaScript:onClickREChoice(1)\" name=\"ReduceEnlargeSettings\" value=\"1\">&nbsp;\t\t\r\n\r\n          ");
    out.print( res_Pages_per_Sheet );
  out.write("\r\n        </font>\r\n      </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n  \r\n\r\n\t\t\t");

// creates a select list box bean for Pages Per Sheet
    SelectListBoxTag pagesPerSheetSettingListBox2 = new SelectListBoxTag();
    pagesPerSheetSettingListBox2.setPageContext(pageContext);
    pagesPerSheetSettingListBox2.setParent(null);
    pagesPerSheetSettingListBox2.setListContents("PagesPerSheetSupport");
    pagesPerSheetSettingListBox2.setSelectedItem(pagesPerSheetSetting);
    pagesPerSheetSettingListBox2.setSelectName("PagesPerSheetSetting");
    pagesPerSheetSettingListBox2.setSelectId("PagesPerSheetSetting");
    pagesPerSheetSettingListBox2.setSelectAccesskey("p");
    pagesPerSheetSettingListBox2.setNoLocalize("true");
    try {
      int pagesPerSheetStart2 = pagesPerSheetSettingListBox2.doStartTag();
      if (pagesPerSheetStart2 == BodyTag.EVAL_BODY_TAG) {
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      }
      if (pagesPerSheetStart2 != Tag.SKIP_BODY) {
        do {
          out.write("\r\n          \t");
        } while (pagesPerSheetSettingListBox2.doAfterBody() == BodyTag.EVAL_BODY_TAG);
      }
      if (pagesPerSheetSettingListBox2.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
    } finally {
      pagesPerSheetSettingListBox2.release();
    }

  out.write("\r\n        \r\n        </font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"33%\" align=left> <label for=\"PagesPerSheetSetting\"> <font class=\"clf\">\r\n        &nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"33%\" align=left>\r\n        <font class=\"if\">\r\n          &nbsp;\r\n        </font>\r\n      </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\r\n\r\n\t<input type=\"radio\" id=\"CopyOrientation\" name=\"CopyOrientation\" value=\"0\" accesskey=\"s\"\r\n\r\n");

      // Same exact-match pre-check as in the text layout, for portrait.
      if (copyOrientationSetting.compareTo("0") == 0) {
         out.write("\r\n           checked>\r\n");

      } else {
         out.write("\r\n\t\t>\r\n");

      }
         out.write("\r\n\r\n          ");
    out.print( res_Orientation_Portrait );
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"33%\" align=left> <label for=\"CopyOrientation\"> <font class=\"clf\">\r\n        &nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"33%\" align=left>\r\n        <font class=\"if\">\r\n          &nbsp;\r\n        </font>\r\n      </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\r\n\t <input type=\"radio\" id=\"CopyOrientation\" name=\"CopyOrientation\" value=\"1\" accesskey=\"s\"\r\n\r\n");

      // Same exact-match pre-check, for landscape.
      if (copyOrientationSetting.compareTo("1") == 0) {
         out.write("\r\n          checked>\r\n");

      } else {
         out.write("\r\n\t\t>\r\n");

      }
         out.write("\r\n\r\n          ");
    out.print( res_Orientation_Landscape );
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"33%\" align=left> <label for=\"Custom\"> <font class=\"clf\">\r\n        &nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"33%\" align=left>\r\n        <font class=\"if\">\r\n\r\n  \r\n\t\t<input type=\"radio\" onClick=\"JavaScript:onClickREChoice(2)\" name=\"ReduceEnlargeSettings\" value=\"2\">&nbsp;\r\n\t\r\n        ");
    out.print( res_Custom );
  out.write("\r\n        </font>\r\n      </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\r\n");

  // for Turkish the percent sign comes before the value
  if (language.compareToIgnoreCase("tr") == 0) {
out.write("\r\n\t");
    out.print( res_percent );
out.write("\r\n");
}
out.write("\r\n\r\n          <input type=\"text\" name=\"Custom\" maxlength=\"3\" size=\"3\" id=\"Custom\" accesskey=\"c\" VALUE=\"");
    out.print( customSettings );
  out.write("\" />\r\n");

  if (language.compareToIgnoreCase("tr") != 0) {
out.write("\r\n\t");
    out.print( res_percent );
out.write("&nbsp;&nbsp;\r\n");
}
  out.write("\r\n\t\t\t(&nbsp;");
    out.print( PercentMinBegin );
  out.write("&nbsp;-&nbsp;");
    out.print( PercentMinEnd );
  out.write("&nbsp;)\r\n\r\n\r\n        </font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n  </table>\r\n\r\n");
}
  // Both layouts rejoin here; the buttons and script that follow are shared.
  out.write("\t\r\n\r\n\r\n ");

// apply and cancel buttons
    ApplyCancelButtonTag applyCancelTagHandler = new ApplyCancelButtonTag();
    applyCancelTagHandler.setPageContext(pageContext);
    applyCancelTagHandler.setParent(null);
    // Passed as text, as are the other boolean-like tag settings on this page.
    applyCancelTagHandler.setBlueLineHeader("true");
    try {
      int applyCancelStart = applyCancelTagHandler.doStartTag();
      if (applyCancelStart == BodyTag.EVAL_BODY_TAG) {
        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
      }
      if (applyCancelStart != Tag.SKIP_BODY) {
        do {
          out.write("\r\n ");
        } while (applyCancelTagHandler.doAfterBody() == BodyTag.EVAL_BODY_TAG);
      }
      if (applyCancelTagHandler.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
    } finally {
      applyCancelTagHandler.release();
    }

  // onClickREChoice makes the three choices exclusive: it checks the chosen radio, enables only
  // that choice's controls and disables the rest. Pages per sheet also enables the two orientation
  // radios. Any value other than 0, 1 or 2 only raises the localized error alert.
  out.write("\r\n\r\n</form>\r\n\r\n<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n\r\n\tfunction loadSettings(RESettings)\r\n\t{\r\n    \tonClickREChoice(RESettings)\r\n\t}\r\n\r\n\tfunction onClickREChoice(val)\r\n\t{\r\n    \tif (val == 0)\r\n    \t{\r\n        \tdocument.CopyZoom.ReduceEnlargeSettings[0].checked = true;\r\n\t\t\tdocument.CopyZoom.StandardSizes.disabled = false;\r\n\r\n        \tdocument.CopyZoom.ReduceEnlargeSettings[1].checked = false;\r\n        \tdocument.CopyZoom.PagesPerSheetSetting.disabled = true;\r\n        \tdocument.CopyZoom.CopyOrientation[0].disabled = true;\r\n        \tdocument.CopyZoom.CopyOrientation[1].disabled = true;\r\n\r\n        \tdocument.CopyZoom.ReduceEnlargeSettings[2].checked = false;\r\n        \tdocument.CopyZoom.Custom.disabled = true;\r\n    \t}\r\n\r\n    \telse if (val == 1)\r\n    \t{\r\n        \tdocument.CopyZoom.ReduceEnlargeSettings[0].checked = false;\r\n\t\t\tdocument.CopyZoom.StandardSizes.disabled = true;\r\n\r\n        \tdocument.CopyZoom.ReduceEnlargeSettings[1].checked = true;\r\n        \tdocument.CopyZoom.PagesPerSheetSetting.disabled = false;\r\n        \tdocument.CopyZoom.CopyOrientation[0].disabled = false;\r\n        \tdocument.CopyZoom.CopyOrientation[1].disabled = false;\r\n\r\n        \tdocument.CopyZoom.ReduceEnlargeSettings[2].checked = false;\r\n        \tdocument.CopyZoom.Custom.disabled = true;\r\n    \t}\r\n\r\n\r\n\t\telse if (val == 2)\r\n    \t{\r\n        \tdocument.CopyZoom.ReduceEnlargeSettings[0].checked = false;\r\n\t\t\tdocument.CopyZoom.StandardSizes.disabled = true;\r\n\r\n        \tdocument.CopyZoom.ReduceEnlargeSettings[1].checked = false;\r\n        \tdocument.CopyZoom.PagesPerSheetSetting.disabled = true;\r\n        \tdocument.CopyZoom.CopyOrientation[0].disabled = true;\r\n        \tdocument.CopyZoom.CopyOrientation[1].disabled = true;\r\n\r\n        \tdocument.CopyZoom.ReduceEnlargeSettings[2].checked = true;\r\n        \tdocument.CopyZoom.Custom.disabled = false;\r\n    \t}\r\n\r\n    \telse\r\n    \t{\r\n        \talert(\"");
    out.print( res_reduce_enlarge_error );
  // validatePage checks the Custom box only when the third choice is selected; otherwise it
  // returns true and the form posts without checks.
  out.write("\");\r\n    \t}\r\n\r\n\t}\r\n\r\n\r\n\tfunction goBack() \r\n\t{\r\n    \tvar alpha = window.history.back();\r\n\t}\r\n\r\n    function validatePage()\r\n    // This function validates the Custom zoom percent entered\r\n    {\r\n\t  if (document.CopyZoom.ReduceEnlargeSettings[2].checked == true)\r\n      {\r\n\r\n        if ( !(isNonNegativeInt(document.CopyZoom.Custom.value)) )\r\n        {\r\n            alert(\"");
    out.print( res_Custom );
  out.write(" ");
    out.print( res_invalid_error);
  // The raw device bounds are written into the script as string literals. For example, with bounds
  // "25" and "400", an entry of "500" fails the upper test: the script shows the range alert,
  // clears the box and blocks the post.
  out.write("\");\r\n            document.CopyZoom.Custom.value = \"\";\r\n            return false;\r\n        }\r\n        else if ( !( (parseInt(document.CopyZoom.Custom.value) >= parseInt(\"");
    out.print( customRangeBegin );
  out.write("\")) &&\r\n                  (parseInt(document.CopyZoom.Custom.value) <= parseInt(\"");
    out.print( customRangeEnd );
  out.write("\")) ) )\r\n        {\r\n            alert(\"");
    out.print( res_Custom );
  out.write(" ");
    out.print( res_range_error );
  out.write(" (");
    // The alert repeats the raw, unlocalized bounds with a percent sign after each.
    out.print( customRangeBegin );
  out.write("% - ");
    out.print( customRangeEnd );
  out.write("%)\");\r\n            document.CopyZoom.Custom.value = \"\";\r\n            return false;\r\n        }\r\n      } \r\n        return true;\r\n    }\r\n    \r\n\r\n</script>");
    // Normal completion; the finally below still releases the page context.
    return;

    } catch (Throwable t) {
        // Restores the original writer before clearing, so the reset acts on the buffer the page
        // was writing to.
        out = _jspx_out;
        // Discards the buffered partial page so the error handling that follows does not mix with
        // half-written markup.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on success, early return and failure alike; the factory check covers a failure that
      // occurs before the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }

  }

}

/*
 * Renders the general copy settings form for one device and returns it as HTML. The request's
 * "device" parameter selects a device from the device manager held in the session. That device
 * supplies the allowed range for the number of copies, and the "deviceResponse" request attribute
 * supplies the current values. Localized labels come from the session's string table. Output is
 * written in order: the form opening, title bar, quality and contrast controls, collation list,
 * copy-count field, apply/cancel buttons, and a script that checks the copy count before the form
 * is submitted.
 */
package products.PhxAiO.copy;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.RadioButtonGradientTag;
import com.hp.webapp.tablerock.RadioButtonHorizontalTag;
import com.hp.webapp.tablerock.SelectListBoxTag;
import com.hp.webapp.tablerock.SelectOrderedListBoxTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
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
 * Servlet page class: each request runs through _jspService, which writes the whole page in one
 * pass from top to bottom.
 */
public class syn_set_copy_general extends HttpJspBase {

  public syn_set_copy_general( ) {
  }

  /**
   * Static flag shared by every instance, so the init hook below runs at most once per loaded
   * class.
   */
  private static boolean _jspx_inited = false;

  /**
   * Init hook with an empty body; _jspService calls it once, before the first request's output.
   */
  public final void _jspx_init() throws JspException {
  }

  /**
   * Gathers device data and localized strings first, then writes HTML and tag output in page
   * order, so the writes must keep their order for the markup to nest correctly.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;


    try {
      // Double-checked start: the unlocked test skips the lock on every later request, and the
      // test inside the lock stops two threads that both saw false from both running init.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the page context and writer are obtained, so the header is in place before any
      // body output.
      response.setContentType("text/html;ISO-8859-1");
      // Arguments: no error page URL, a session is joined or created, an 8192-character buffer,
      // and auto-flush on; the buffer is what the catch block can discard.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // Every write below goes through this buffered writer, not directly to the response.
      out = pageContext.getOut();

      out.write("<!-- syn_set_copy_general.jsp -->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");

    // These four stay null when the request carries no device response, and they are passed
    // unchanged to the tags and output further down.
    String numberCopies = null;
    String collation = null;
    String copyQuality = null;
    String copyContrast = null;

        //
        // The following line extracts the name of the device being used
        // from the syndication parameters.
        //
    String deviceName = request.getParameter("device");

        //
        // The following two lines look up the selected device in the device manager
        // stored in the session.
        //
    DeviceEnumerator deviceManager = (DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");
    // The session attribute is cast and dereferenced directly, so if it is absent the exception
    // here reaches the outer catch and the page context handles it.
    Device selectedDevice = deviceManager.getDevice(deviceName);

    // Keyed lookup of the device's static capability data, which is separate from the per-request
    // values in deviceResponse.
    Attribute myDeviceInformationAttribute = (Attribute)selectedDevice.getElement("DeviceInformationAttribute");

        //
        // The following two lines query the device information attribute for the range
        // of values for Number of Copies.
        //
    String minCopies = (String)myDeviceInformationAttribute.getElement("CopySettings.Copying.NumberCopies.dataRangeBegin");
    // Both bounds stay strings and are never parsed here; they are printed verbatim in the "( min
    // - max )" hint and inside the script's parseInt calls, so with "1" and "99" the hint reads "(
    // 1 - 99 )".
    String maxCopies = (String)myDeviceInformationAttribute.getElement("CopySettings.Copying.NumberCopies.dataRangeEnd");

        //
        // The following line extracts the deviceResponse Attribute instance from the Request
        // object.
        //
    Attribute dynamicData = (Attribute)request.getAttribute("deviceResponse");

    // prototypeUI is only logged; nothing below branches on it.
    Boolean prototypeUIObj = (Boolean)selectedDevice.getElement("prototypeUI");
    // Level 5 messages only appear when the debug output is set to that level.
    DebugOutput.println("syn_set_copy_general.jsp: Debug Level = 5", 5);
    DebugOutput.println("prototypeUI = " + prototypeUIObj, 5);

    // A missing attribute means the request has no device response, and the form is drawn with
    // null current values.
    if (dynamicData == null)  {
      DebugOutput.println("dynamicData is null", 5);
    } else {
      DebugOutput.println( dynamicData.toString(), 5);

            //
            // A device may not report a NumberCopies value in its response;
            // in that case an empty string is used instead.
            //
      numberCopies = (String)dynamicData.getElement("NumberCopies");
      // Only the copy count gets a fallback: a missing value becomes "", so the text field starts
      // empty, while the other three may stay null.
      if (numberCopies == null) { numberCopies = ""; }
      // Collation, quality and contrast are read as strings and later used as the selected or
      // checked item of their controls.
      collation = (String)dynamicData.getElement("Collation");
      copyQuality = (String)dynamicData.getElement("CopyQuality");
      copyContrast = (String)dynamicData.getElement("CopyContrast");
    }

    // Find out if a text table is available for the currently selected device
    String textMap = pageContext.getRequest().getParameter("textMap");

        //
        // Look up the localized strings for this page from the StringFactory
        // stored in the session.
        //
    StringFactory theStringFactory = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
    // Each label is fetched by resource key from the localized table in the session, in the page's
    // display language.
    String copyingLS = theStringFactory.getString("res_Copying");
    String numberOfCopiesLS = theStringFactory.getString("res_Number_of_Copies_colon");
    String collationLS = theStringFactory.getString("res_Collation_colon");
    String copyQualityLS = theStringFactory.getString("res_Copy_Quality_colon");
    String contrastLS = theStringFactory.getString("res_Contrast_colon");
    theStringFactory.getString("res_Copy_Quality");
    theStringFactory.getString("res_Contrast");
    String teextLS = theStringFactory.getString("res_Text");
    String draftLS = theStringFactory.getString("res_Draft");
    String photoLS = theStringFactory.getString("res_Photo");
    String bestPhotoLS =  theStringFactory.getString("res_Best_Photo");

    // The two error texts are only used in the script's alert messages, after the copy-count
    // label.
    String rangeErrorLS = theStringFactory.getString("res_range_error");
    String invalidErrorLS = theStringFactory.getString("res_invalid_error");

      // Opens the form tag and leaves the action attribute open; the action link tag writes the
      // URL between this write and the closing quote written after it.
      out.write("\r\n\r\n<FORM method=\"post\" name=\"CopyGeneral\" action=\"");

// Tag lifecycle used for every tag on this page: set the page context, set no parent (top level),
// doStartTag, doEndTag, and release in finally so the handler is released even when a call throws.
ActionLinkTag _jspx_th_tr_002dform_002daction_005f0 = new ActionLinkTag();
_jspx_th_tr_002dform_002daction_005f0.setPageContext(pageContext);
_jspx_th_tr_002dform_002daction_005f0.setParent(null);
try {
  int _jspx_eval_tr_002dform_002daction_005f0 = _jspx_th_tr_002dform_002daction_005f0.doStartTag();
  // EVAL_BODY_TAG is only valid for handlers that buffer a body, so getting it from this handler
  // is treated as an error instead of being silently ignored.
  if (_jspx_eval_tr_002dform_002daction_005f0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.ActionLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  // SKIP_PAGE stops the rest of the page from being written; the outer finally still releases the
  // page context.
  if (_jspx_th_tr_002dform_002daction_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
} finally {
  _jspx_th_tr_002dform_002daction_005f0.release();
}

      // The browser submits only when validatePage returns true; a false result keeps the form on
      // the page.
      out.write("\" onSubmit=\"return validatePage();\" >\r\n");
      out.write("  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n");
      out.write("  <!-- Table for header and the blue line underlining the header. -->\r\n\r\n  ");

// Title bar labeled with the localized "Copying" text; print and help are switched off, though a
// help URL is still supplied.
TitleBarTag _jspx_th_tr_002dtitle_002dbar_005f0 = new TitleBarTag();
_jspx_th_tr_002dtitle_002dbar_005f0.setPageContext(pageContext);
_jspx_th_tr_002dtitle_002dbar_005f0.setParent(null);
_jspx_th_tr_002dtitle_002dbar_005f0.setTitle(copyingLS);
_jspx_th_tr_002dtitle_002dbar_005f0.setShowPrint("false");
_jspx_th_tr_002dtitle_002dbar_005f0.setShowHelp("false");
_jspx_th_tr_002dtitle_002dbar_005f0.setHelpURL("documentation/help_how_to_example.htm");
try {
  int _jspx_eval_tr_002dtitle_002dbar_005f0 = _jspx_th_tr_002dtitle_002dbar_005f0.doStartTag();
  if (_jspx_eval_tr_002dtitle_002dbar_005f0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  // Body loop: the whitespace body is written once, then written again each time doAfterBody asks
  // for another pass with EVAL_BODY_AGAIN.
  if (_jspx_eval_tr_002dtitle_002dbar_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n  ");
    } while (_jspx_th_tr_002dtitle_002dbar_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  }
  // Same early stop as the form action tag if the title bar asks to skip the page.
  if (_jspx_th_tr_002dtitle_002dbar_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
} finally {
  _jspx_th_tr_002dtitle_002dbar_005f0.release();
}

      out.write("\r\n\r\n");
      out.write("  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the General Copy information about this device.\">\r\n");
      out.write("    <tr>\r\n");
      out.write("      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n");
      out.write("    </tr>\r\n    <!-- Start of line 0 - The label in the first cell and the possible selection in the next cell. -->\r\n\r\n");


      // These two vars are for radio buttons, only used when there is no text table available
      String radioTextLS = new StringBuffer().append(teextLS).append("-").append(draftLS).append("-").append(photoLS).append("-").append(bestPhotoLS).toString();
      // Fixed values in the same order as the labels above, so the n-th label matches the n-th
      // value; the fourth label pairs with "BestPhoto".
      String qualitySupport = new StringBuffer().append("Text").append("-").append("Draft").append("-").append("Photo").append("-").append("BestPhoto").toString();


      out.write("\r\n\r\n    <!-- Start of line 1 - The label in the first cell and the possible selection in the next cell. -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"CopyQuality\"> <font class=\"clf\">\r\n        ");
      out.print( copyQualityLS );
      out.write("&nbsp;&nbsp;</font></label>\r\n      </td>\r\n\r\n      <td width=\"50%\" align=left>\r\n");

  	// Picks the control type: a textMap of "true" in any case (for example "TRUE") gives an
  	// ordered list box, while null or any other value gives radio buttons.
  	if (textMap != null && textMap.equalsIgnoreCase("true")) {

      out.write("\r\n\r\n\t\t\t");

// Ordered list built from the "CopyQualitySupport" contents, preselecting the device's current
// quality; name and id "CopyQuality" match the label's for attribute, with access key q.
SelectOrderedListBoxTag _jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0 = new SelectOrderedListBoxTag();
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0.setPageContext(pageContext);
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0.setParent(null);
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0.setListContents("CopyQualitySupport");
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0.setSelectedItem(copyQuality);
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0.setSelectName("CopyQuality");
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0.setSelectId("CopyQuality");
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0.setSelectAccesskey("q");
try {
  int _jspx_eval_tr_002dselect_002dordered_002dlist_002dbox_005f0 = _jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0.doStartTag();
  if (_jspx_eval_tr_002dselect_002dordered_002dlist_002dbox_005f0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectOrderedListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_tr_002dselect_002dordered_002dlist_002dbox_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write(" \r\n            ");
    } while (_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  }
  // An early stop here also skips the rest of the page, including the closing table markup.
  if (_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
} finally {
  _jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f0.release();
}

      out.write("\r\n\r\n");
 } else {
      out.write("\t\r\n\t\t\t");

// Fallback when no text table is set: four radio buttons named "CopyQuality" with the device's
// current value checked, showing the localized labels and checked against "CopyQualitySupport"
// with the fixed value list.
RadioButtonHorizontalTag _jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0 = new RadioButtonHorizontalTag();
_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.setPageContext(pageContext);
_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.setParent(null);
_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.setButtonName("CopyQuality");
_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.setNumChoices("4");
_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.setCheckedChoice(copyQuality);
_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.setCellWidth("25");
_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.setShowBorder("true");
_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.setShowText("true");
_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.setTextString(radioTextLS);
_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.setSupportContents("CopyQualitySupport");
_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.setSupportString(qualitySupport);
try {
  int _jspx_eval_tr_002dradio_002dbutton_002dhorizontal_005f0 = _jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.doStartTag();
  if (_jspx_eval_tr_002dradio_002dbutton_002dhorizontal_005f0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RadioButtonHorizontalTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_tr_002dradio_002dbutton_002dhorizontal_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n \t\t\t");
    } while (_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
} finally {
  _jspx_th_tr_002dradio_002dbutton_002dhorizontal_005f0.release();
}

      out.write("\r\n");
 } 
      // Closes the quality row and adds a spacer row before the contrast row.
      out.write("\t\r\n\t  </td>\r\n\r\n    </tr>\r\n");
      out.write("    <tr>\r\n");
      out.write("      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n");
      out.write("    </tr>\r\n\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n    <!-- Start of line 1 - The label in the first cell and the possible selection in the next cell. -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Contrast\"> <font class=\"clf\">\r\n        ");
      out.print( contrastLS );
      out.write("&nbsp;&nbsp;</font></label>\r\n      </td>\r\n\r\n      <td width=\"50%\" align=left>\r\n");

  	// Same textMap test as the quality row, so quality and contrast always use the same kind of
  	// control.
  	if (textMap != null && textMap.equalsIgnoreCase("true")) {

      out.write("\r\n\r\n\t\t\t");

// Contrast list from "ContrastSupport", submitted as "CopyContrast" with access key o; unlike the
// quality list, it is flagged not to localize its entries.
SelectOrderedListBoxTag _jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1 = new SelectOrderedListBoxTag();
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.setPageContext(pageContext);
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.setParent(null);
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.setListContents("ContrastSupport");
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.setSelectedItem(copyContrast);
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.setSelectName("CopyContrast");
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.setSelectId("CopyContrast");
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.setNoLocalize("true");
_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.setSelectAccesskey("o");
try {
  int _jspx_eval_tr_002dselect_002dordered_002dlist_002dbox_005f1 = _jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.doStartTag();
  if (_jspx_eval_tr_002dselect_002dordered_002dlist_002dbox_005f1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectOrderedListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_tr_002dselect_002dordered_002dlist_002dbox_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write(" \r\n            ");
    } while (_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
} finally {
  _jspx_th_tr_002dselect_002dordered_002dlist_002dbox_005f1.release();
}

      out.write("\r\n\r\n");

} else {

      out.write("\t\r\n        ");

// Fallback contrast control: a gradient of 11 radio buttons, each cell width 9, named
// "CopyContrast" with the device's current contrast checked.
RadioButtonGradientTag _jspx_th_tr_002dradio_002dbutton_002dgradient_005f0 = new RadioButtonGradientTag();
_jspx_th_tr_002dradio_002dbutton_002dgradient_005f0.setPageContext(pageContext);
_jspx_th_tr_002dradio_002dbutton_002dgradient_005f0.setParent(null);
_jspx_th_tr_002dradio_002dbutton_002dgradient_005f0.setButtonName("CopyContrast");
_jspx_th_tr_002dradio_002dbutton_002dgradient_005f0.setNumChoices("11");
_jspx_th_tr_002dradio_002dbutton_002dgradient_005f0.setCheckedChoice(copyContrast);
_jspx_th_tr_002dradio_002dbutton_002dgradient_005f0.setCellWidth("9");
_jspx_th_tr_002dradio_002dbutton_002dgradient_005f0.setShowBorder("true");
try {
  int _jspx_eval_tr_002dradio_002dbutton_002dgradient_005f0 = _jspx_th_tr_002dradio_002dbutton_002dgradient_005f0.doStartTag();
  if (_jspx_eval_tr_002dradio_002dbutton_002dgradient_005f0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RadioButtonGradientTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_tr_002dradio_002dbutton_002dgradient_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n \t\t");
    } while (_jspx_th_tr_002dradio_002dbutton_002dgradient_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_tr_002dradio_002dbutton_002dgradient_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
} finally {
  _jspx_th_tr_002dradio_002dbutton_002dgradient_005f0.release();
}

      out.write("\r\n");
}
      // Closes the contrast row and adds a spacer row.
      out.write("\t\r\n      </td>\r\n\r\n    </tr>\r\n\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n    <!-- Start of line 1 - The label in the first cell and the possible selection in the next cell. -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Collation\"> <font class=\"clf\">\r\n        ");
      out.print( collationLS );
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left>\r\n        <font class=\"if\">\r\n\t\r\n\t\t\t");

// Collation always uses a plain list box from "CollationSupport", whatever textMap says, named
// "Collation" with access key c.
SelectListBoxTag _jspx_th_tr_002dselect_002dlist_002dbox_005f0 = new SelectListBoxTag();
_jspx_th_tr_002dselect_002dlist_002dbox_005f0.setPageContext(pageContext);
_jspx_th_tr_002dselect_002dlist_002dbox_005f0.setParent(null);
_jspx_th_tr_002dselect_002dlist_002dbox_005f0.setListContents("CollationSupport");
_jspx_th_tr_002dselect_002dlist_002dbox_005f0.setSelectedItem(collation);
_jspx_th_tr_002dselect_002dlist_002dbox_005f0.setSelectName("Collation");
_jspx_th_tr_002dselect_002dlist_002dbox_005f0.setSelectId("Collation");
_jspx_th_tr_002dselect_002dlist_002dbox_005f0.setSelectAccesskey("c");
try {
  int _jspx_eval_tr_002dselect_002dlist_002dbox_005f0 = _jspx_th_tr_002dselect_002dlist_002dbox_005f0.doStartTag();
  if (_jspx_eval_tr_002dselect_002dlist_002dbox_005f0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_tr_002dselect_002dlist_002dbox_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_tr_002dselect_002dlist_002dbox_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_tr_002dselect_002dlist_002dbox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
} finally {
  _jspx_th_tr_002dselect_002dlist_002dbox_005f0.release();
}

      out.write("\r\n\r\n        </font>\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 1. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"NumberCopies\"> <font class=\"clf\">\r\n        ");
      out.print( numberOfCopiesLS );
      // The copy count is a free text field capped at two characters and pre-filled with the
      // current value; validity is only checked by the script at submit time.
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left>\r\n        <font class=\"if\">\r\n          <input type=\"text\" name=\"NumberCopies\" maxlength=\"2\" size=\"2\" id=\"NumberCopies\" accesskey=\"n\" VALUE=\"");
      out.print( numberCopies );
      out.write("\" />\r\n        </font> <font class=\"clf\"> ( ");
      // Shows the device's range beside the field, for example "( 1 - 99 )".
      out.print( minCopies );
      out.write(" - ");
      out.print( maxCopies );
      out.write(" )</font>\r\n      </td>\r\n    </tr>\r\n    <!-- End of line 0. -->\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
      out.write("\r\n\r\n  </table>\r\n\r\n ");

// Apply and Cancel buttons below the table, drawn with a blue line header.
ApplyCancelButtonTag _jspx_th_tr_002dapply_002dcancel_002dbutton_005f0 = new ApplyCancelButtonTag();
_jspx_th_tr_002dapply_002dcancel_002dbutton_005f0.setPageContext(pageContext);
_jspx_th_tr_002dapply_002dcancel_002dbutton_005f0.setParent(null);
_jspx_th_tr_002dapply_002dcancel_002dbutton_005f0.setBlueLineHeader("true");
try {
  int _jspx_eval_tr_002dapply_002dcancel_002dbutton_005f0 = _jspx_th_tr_002dapply_002dcancel_002dbutton_005f0.doStartTag();
  if (_jspx_eval_tr_002dapply_002dcancel_002dbutton_005f0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_tr_002dapply_002dcancel_002dbutton_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n ");
    } while (_jspx_th_tr_002dapply_002dcancel_002dbutton_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_tr_002dapply_002dcancel_002dbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
} finally {
  _jspx_th_tr_002dapply_002dcancel_002dbutton_005f0.release();
}

      // Client-side check, run in order: a value that isNonNegativeInt rejects gets the invalid
      // alert; otherwise it must fall within min to max. With range "1" to "99", typing 0 passes
      // the first test but fails 0 >= 1, so the range alert shows and the field is cleared.
      out.write("\r\n\r\n</form>\r\n\r\n<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n    function validatePage()\r\n    // This function validates the Number of Copies entered\r\n    {\r\n        if ( !(isNonNegativeInt(document.CopyGeneral.NumberCopies.value)) )\r\n        {\r\n            alert(\"");
      out.print( numberOfCopiesLS  );
      // A single space separates the field label from the error text in the alert.
      out.write(' ');
      out.print( invalidErrorLS );
      // The bounds are placed inside quoted parseInt calls, so the comparison uses the device's
      // range strings exactly as reported.
      out.write("\");\r\n            document.CopyGeneral.NumberCopies.value = \"\";\r\n            return false;\r\n        }\r\n        else if ( !( (parseInt(document.CopyGeneral.NumberCopies.value) >= parseInt(\"");
      out.print( minCopies  );
      out.write("\")) &&\r\n                  (parseInt(document.CopyGeneral.NumberCopies.value) <= parseInt(\"");
      out.print( maxCopies  );
      out.write("\")) ) )\r\n        {\r\n            alert(\"");
      out.print( numberOfCopiesLS );
      out.write(' ');
      out.print( rangeErrorLS );
      out.write(" (");
      out.print( minCopies );
      out.write(" - ");
      out.print( maxCopies );
      // Both failure paths clear the field and return false, so the form is not submitted.
      out.write(")\");\r\n            document.CopyGeneral.NumberCopies.value = \"\";\r\n            return false;\r\n        }\r\n        return true;\r\n    }\r\n\r\n</script>\r\n");
    } catch (Throwable t) {
      // Clears output that has not been sent yet so it is not mixed with the error handling; a
      // zero-size buffer has nothing to clear, and output already flushed by auto-flush cannot be
      // taken back.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // The throwable goes to the page context, which handles it according to the page's error
      // settings; pageContext is still null only if the failure came before it was obtained.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on normal completion, on an early SKIP_PAGE return and after an exception, returning
      // the page context to the factory; the factory is null only if the failure came before it
      // was fetched.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

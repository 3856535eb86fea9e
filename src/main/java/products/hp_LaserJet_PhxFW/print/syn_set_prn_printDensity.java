/*
 * Renders the print density settings form for one device as an HTML page. When the request names a
 * device, the page reads the device from the session's DeviceManager, its current color densities
 * from the request's deviceResponse attribute, and the allowed range from the device's static
 * information. All display text comes from the session's GlobalStrings factory. The form has four
 * sections: contrast, highlights, midtones and shadows. Each section holds a range list for cyan,
 * magenta, yellow and black wherever the device reported that value. Each custom tag is
 * configured, run through start, body and end, then released, and a SKIP_PAGE end result stops
 * output at that point.
 */
package products.hp_LaserJet_PhxFW.print;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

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
 * Servlet form of the page: the container calls _jspService once per request, and the only state
 * kept between requests is the static init flag.
 */
public class syn_set_prn_printDensity extends HttpJspBase {

    /**
     * Set once _jspx_init has run. It is static, so one flag covers every instance of this class,
     * while the lock in _jspService is taken on the instance itself.
     */
    private static boolean _jspx_inited = false;

  /**
   * Called once, before the first request is rendered; its body is empty, so the once-only guard
   * in _jspService does nothing beyond setting the flag.
   */
  public final void _jspx_init() throws JspException {
    }

  /**
   * Builds the whole response for one request in a fixed order: set up the page context, read
   * device data only when a device parameter is present, resolve localized strings, then write the
   * form top to bottom. Output goes through the buffered JspWriter, so text written before a
   * failure can still be dropped by the catch block as long as the buffer has not been flushed.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // Declared before the try so the catch and finally blocks can reach them; they stay null if
    // setup fails early, which is why both blocks test for null before use.
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Holds the writer taken from the page context so the catch block can set out back to it
    // before clearing the buffer.
    JspWriter _jspx_out = null;


    try {
      // Double check: the test outside the lock lets every request after the first skip
      // synchronization, and the test inside the lock keeps two concurrent first requests from
      // both running _jspx_init.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      // The default factory hands out the PageContext here and takes it back in the finally block;
      // both calls must use the same factory.
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context and writer exist, so it is fixed before
      // any body text is buffered.
      response.setContentType("text/html;ISO-8859-1");
      // Arguments: this servlet, the request and response, an empty error page URL, a session
      // required, an 8192-character buffer and auto flush on. With auto flush on, a full buffer is
      // written to the client rather than raising an overflow, after which the catch block can no
      // longer discard that part.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      // The application and config objects are fetched for the page but not read by the rendering
      // below.
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // A session was requested above, so this is the session from which DeviceManager and
      // GlobalStrings are read later; both must already be stored there.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Leading markup comments and blank lines sit in the buffer first and are discarded by the
      // catch block if a later step throws before a flush.
      out.write("<!-- syn_set_config_printQuality.jsp -->\r\n<!-- Print Density configuration items -->\r\n\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n\r\n");


// Locals for one request; nothing assigned here outlives the call, so concurrent requests do not
// share these values.
DeviceEnumerator dm;
	Device dev;
	com.hp.webapp.tablerock.devkit.Attribute dynamicData;
	com.hp.webapp.tablerock.devkit.Attribute staticData;
	com.hp.webapp.tablerock.StringFactory res;
	com.hp.webapp.tablerock.UIConfig tableRockConfig;
	String decoration;
	//prototypeWML holds the device's prototypeUI flag
	java.lang.Boolean  prototypeWML;
	String titleString;
	String highlight;
	String shadows;
	String midtones;
	String contrasts;
	// Every density string starts as null and stays null unless the device returned a value; a
	// null later suppresses that row's label and list entirely.
	String helpFileString = null;
	String black_hilite = null;
	String black_midtone = null;
	String black_shadows = null;
	String black_contrast = null;
	String cyan_hilite = null;
	String cyan_midtone = null;
	String cyan_shadows = null;
	String cyan_contrast = null;
	String magenta_hilite = null;
	String magenta_midtone = null;
	String magenta_shadows = null;
	String magenta_contrast = null;
	String yellow_hilite = null;
	String yellow_midtone = null;
	String yellow_shadows = null;
	String yellow_contrast = null;
	// Lower and upper ends of the range offered by the lists; one pair is read and passed to all
	// sixteen lists on the page.
	String density_min = null;
	String density_max = null;
	String help_addend = null;

	//Get the name of the current device via the request parameter
	String currentDevice = request.getParameter("device");
	// Without a device parameter this whole block is skipped. Every density stays null, so the
	// page shows only the section headings, title bar and buttons. The help URL and range also
	// stay null.
	if (currentDevice != null) 
	{
		//Get handle to the Device Manager 
		dm = (DeviceEnumerator) session.getAttribute("DeviceManager");
		//Get device for currentDevice
		dev = dm.getDevice(currentDevice);
		//Get handle to the staticData
		staticData = (Attribute) dev.getElement("DeviceInformationAttribute");
		//Get handle to the dynamicData
		dynamicData = (Attribute) request.getAttribute("deviceResponse");
		//Get handle to the prototypeUI flag
		prototypeWML = (java.lang.Boolean) dev.getElement("prototypeUI");
		//Debug string used to print the debug level.
		DebugOutput.println("syn_set_config_printQuality.jsp: Debug Level = 5",5);
		//Check if no data was returned from the device to the classAction.
		if (dynamicData == null)
		{ DebugOutput.println("dynamicData is null",5); }
		else
		{ DebugOutput.println(dynamicData.toString(),5); }
		//Default to FALSE when the flag is not set.
		if (prototypeWML == null)
		{ prototypeWML = Boolean.FALSE; }
		
		// The sixteen values are read only when the device answered. Each is cast to String and
		// keyed by color and tone, and the same key later names the matching select field.
		if (dynamicData != null)
		{
		black_hilite = (String)dynamicData.getElement("BlackHighlightDensity");
		black_midtone = (String)dynamicData.getElement("BlackMidtoneDensity");
		black_shadows = (String)dynamicData.getElement("BlackShadowDensity");
		black_contrast = (String)dynamicData.getElement("BlackContrast");

		cyan_hilite = (String)dynamicData.getElement("CyanHighlightDensity");
		cyan_midtone = (String)dynamicData.getElement("CyanMidtoneDensity");
		cyan_shadows = (String)dynamicData.getElement("CyanShadowDensity");
		cyan_contrast = (String)dynamicData.getElement("CyanContrast");

		magenta_hilite = (String)dynamicData.getElement("MagentaHighlightDensity");
		magenta_midtone = (String)dynamicData.getElement("MagentaMidtoneDensity");
		magenta_shadows = (String)dynamicData.getElement("MagentaShadowDensity");
		magenta_contrast = (String)dynamicData.getElement("MagentaContrast");

		yellow_hilite = (String)dynamicData.getElement("YellowHighlightDensity");
		yellow_midtone = (String)dynamicData.getElement("YellowMidtoneDensity");
		yellow_shadows = (String)dynamicData.getElement("YellowShadowDensity");
		yellow_contrast = (String)dynamicData.getElement("YellowContrast");
		}

		//Pull the density range from the static data
		density_min = (String)staticData.getElement("Settings.Density.BlackHighlightDensity.dataRangeBegin");
		// The range for every color and tone comes from the black highlight entry, so all lists
		// share one span. For example, begin "0" and end "10" here would be passed unchanged to
		// each of the sixteen lists.
		density_max = (String)staticData.getElement("Settings.Density.BlackHighlightDensity.dataRangeEnd");
			
			//Pull the URL for the help file 
		tableRockConfig = (UIConfig) dev.getElement("UIConfigurationAttribute");

		// A device without a UI configuration still gets a help button; its URL is the fixed
		// placeholder text below instead of a configured value.
		if (tableRockConfig == null)
		{
			helpFileString = "help file not specified.";  
		}
		else
		{
			// Otherwise the help URL is whatever the device's UI configuration holds under
			// help_printDensity.
			helpFileString = tableRockConfig.getConfigurationValue("help_printDensity");
		}  
	}


	//Get reference to PrinterStrings
	res = (StringFactory) session.getAttribute("GlobalStrings");
	// These lookups run whether or not a device was given, so the session must hold GlobalStrings
	// on every request to this page, even the device-less path.
	titleString = res.getString("res_Print_Density");
	decoration = res.getString("res_Adjust_Color");
	// contrasts gets a value here and is overwritten a few lines down by res_Contrasts, which is
	// the text the contrast heading finally prints.
	contrasts = res.getString("res_Restore_Color_Values");
	String cyanString = res.getString("res_Cyan_Density");
	String magentaString = res.getString("res_Magenta_Density");
	String yellowString = res.getString("res_Yellow_Density");
	String blackString = res.getString("res_Black_Density");
	String yesString = res.getString("res_Yes"); 
	String noString = res.getString("res_No");
	String offString = res.getString("res_Off");
	String onString = res.getString("res_On");
	String lightString = res.getString("res_Light");
	String darkString = res.getString("res_Dark");
	String applyString = res.getString("res_Button_Apply");
	String cancelString = res.getString("res_Button_Cancel");
	// Headings for the four sections, printed in the order contrast, highlights, midtones,
	// shadows.
	highlight = res.getString("res_Highlights");
	midtones = res.getString("res_Midtones");
	contrasts = res.getString("res_Contrasts");
	shadows = res.getString("res_Shadows");
	// Separator printed right after each color label in every row; only the French branch below
	// changes it.
	String colon = ":";
	String percent = "% ";

	// French puts a non-breaking space before the colon
	String language = res.getLanguage();
	help_addend = "";
	// The comparison ignores case, so "fr" and "FR" both match, but a longer tag such as "fr_CA"
	// does not, because the whole string must equal "fr". For French the colon becomes "&nbsp;:",
	// so each label ends in a non-breaking space, the colon, and the two spaces written after it.
	if (language.compareToIgnoreCase("fr")==0)
		{
			String percent1 = "&nbsp;";
			colon = "&nbsp;" + colon;
			}


	//*************************;
	//** Start of HTML BODY ***;
	//*************************;

	
	out.write("\r\n\r\n<FORM method=\"post\" name=\"PrintDensity\" action=\"");
	// The form's action attribute is filled by whatever this tag writes from its start tag,
	// because the opening and closing quotes are written by the lines on either side of it.
	com.hp.webapp.tablerock.synthesizer.ActionLinkTag _jspx_th_actionlink_0 = new com.hp.webapp.tablerock.synthesizer.ActionLinkTag();
	_jspx_th_actionlink_0.setPageContext(pageContext);
	_jspx_th_actionlink_0.setParent(null);
	// Only the start tag runs here; no end-tag result is checked, so unlike the other tags this
	// one cannot stop the page.
	_jspx_th_actionlink_0.doStartTag();
	// Released straight after its start tag; the handler object is not used again.
	_jspx_th_actionlink_0.release();
	out.write("\">");
	out.write("\r\n\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n\r\n  ");
  // Title bar showing the page title, with the print button off and a help button pointing at
  // helpFileString, which may be null on the device-less path.
  com.hp.webapp.tablerock.TitleBarTag _jspx_th_titlebar_0 = new com.hp.webapp.tablerock.TitleBarTag();
  _jspx_th_titlebar_0.setPageContext(pageContext);
  _jspx_th_titlebar_0.setParent(null);
  _jspx_th_titlebar_0.setTitle(titleString);
  _jspx_th_titlebar_0.setShowPrint("false");
  _jspx_th_titlebar_0.setShowHelp("true");
  _jspx_th_titlebar_0.setHelpURL(helpFileString);
  int _jspx_eval_titlebar_0 = _jspx_th_titlebar_0.doStartTag();
  // These handlers follow the simple Tag contract, for which a body-tag result is not valid, so
  // rendering stops with a JspTagException that the catch block hands to the page context.
  if (_jspx_eval_titlebar_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  // When the tag asks for its body, the body (only whitespace here) is written, and it is written
  // again each time doAfterBody asks for another pass.
  if (_jspx_eval_titlebar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n  ");
    } while (_jspx_th_titlebar_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  // A SKIP_PAGE result ends rendering here: the handler is released and the method returns with
  // the rest of the form unwritten, while the finally block still releases the page context.
  if (_jspx_th_titlebar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_titlebar_0.release();
    return;
  }
  // Normal path: release the handler once its end tag has run, then continue with the next markup.
  _jspx_th_titlebar_0.release();
  // Opens the outer table with a spacer row, then the contrast section as a nested table whose
  // heading text is the res_Contrasts string.
  out.write("\r\n\r\n\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Print Quality information about this device.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n<!--------------------------- CONTRAST ADJUSTMENTS -------------------------------------------------------------------------------------------------------->\r\n\t<TR>\r\n  \t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Color Adjustment settings for the device\">\r\n\t<tr><div class=hpSection>");
out.print(contrasts);
out.write("</div></tr>\r\n");
// The cyan contrast row appears only when the device reported a cyan contrast; null leaves no
// label and no list.
if (cyan_contrast != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"CyanDensity\"> <font class=\"clf\">\r\n        ");
out.print(cyanString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n        \t");
  // Each list gets its own new handler instance, configured through setters before doStartTag,
  // with no parent tag.
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_0 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_0.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_0.setParent(null);
  // Preselects the device's current value within the shared range; with a reported "3" and a range
  // of "0" to "10", the tag receives selected "3", begin "0" and end "10".
  _jspx_th_rangeSelectListBox_0.setSelectedItem(cyan_contrast);
  _jspx_th_rangeSelectListBox_0.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_0.setRangeEnd(density_max);
  // Name and id equal the key read from deviceResponse, so the posted field carries the same name
  // as the device element it shows.
  _jspx_th_rangeSelectListBox_0.setSelectName("CyanContrast");
  _jspx_th_rangeSelectListBox_0.setSelectId("CyanContrast");
  // Every list on the page uses the access key "d".
  _jspx_th_rangeSelectListBox_0.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_0 = _jspx_th_rangeSelectListBox_0.doStartTag();
  if (_jspx_eval_rangeSelectListBox_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  // A SKIP_PAGE from any list leaves all later rows, the Apply/Cancel buttons and the closing form
  // tag unwritten.
  if (_jspx_th_rangeSelectListBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_0.release();
    return;
  }
  _jspx_th_rangeSelectListBox_0.release();
  // A spacer row follows each cyan, magenta and yellow row; the black row, last in each section,
  // closes without one.
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Magenta contrast row, built the same way as cyan's with its own handler and the field name
// MagentaContrast; skipped when magenta_contrast is null.
if (magenta_contrast != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"MagentaDensity\"> <font class=\"clf\">\r\n        ");
out.print(magentaString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\t\t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_1 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_1.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_1.setParent(null);
  _jspx_th_rangeSelectListBox_1.setSelectedItem(magenta_contrast);
  _jspx_th_rangeSelectListBox_1.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_1.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_1.setSelectName("MagentaContrast");
  _jspx_th_rangeSelectListBox_1.setSelectId("MagentaContrast");
  _jspx_th_rangeSelectListBox_1.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_1 = _jspx_th_rangeSelectListBox_1.doStartTag();
  if (_jspx_eval_rangeSelectListBox_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_1.release();
    return;
  }
  _jspx_th_rangeSelectListBox_1.release();
  out.write("        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Yellow contrast row, shown only for a non-null yellow_contrast and posted as YellowContrast.
if (yellow_contrast != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"YellowDensity\"> <font class=\"clf\">\r\n        ");
out.print(yellowString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\t\t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_2 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_2.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_2.setParent(null);
  _jspx_th_rangeSelectListBox_2.setSelectedItem(yellow_contrast);
  _jspx_th_rangeSelectListBox_2.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_2.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_2.setSelectName("YellowContrast");
  _jspx_th_rangeSelectListBox_2.setSelectId("YellowContrast");
  _jspx_th_rangeSelectListBox_2.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_2 = _jspx_th_rangeSelectListBox_2.doStartTag();
  if (_jspx_eval_rangeSelectListBox_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_2.release();
    return;
  }
  _jspx_th_rangeSelectListBox_2.release();
  out.write("        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Black contrast row, last in the section, so its closing markup adds no spacer row.
if (black_contrast != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"BlackDensity\"> <font class=\"clf\">\r\n        ");
out.print(blackString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\t\t   \t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_3 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_3.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_3.setParent(null);
  _jspx_th_rangeSelectListBox_3.setSelectedItem(black_contrast);
  _jspx_th_rangeSelectListBox_3.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_3.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_3.setSelectName("BlackContrast");
  _jspx_th_rangeSelectListBox_3.setSelectId("BlackContrast");
  _jspx_th_rangeSelectListBox_3.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_3 = _jspx_th_rangeSelectListBox_3.doStartTag();
  if (_jspx_eval_rangeSelectListBox_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_3.release();
    return;
  }
  _jspx_th_rangeSelectListBox_3.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n");
}
// Closes the contrast table and opens the highlights table, whose heading is the res_Highlights
// text.
out.write("\r\n</TABLE></TR> <!-- ------------------------------ END OF CONTRAST TABLE --------------------------------------------------------------------------------------------->\r\n\r\n<!-- ------------------------------ BEGINNING OF HILITE TABLE --------------------------------------------------------------------------------------------->\r\n\t<TR>\r\n  \t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Color Adjustment settings for the device\">\r\n    <tr>\r\n\t\t<DIV class=hpSection>");
out.print(highlight);
out.write("</DIV>\r\n    </tr>\r\n\r\n");
// Highlight rows follow the same cyan, magenta, yellow, black order and the same shared range as
// the contrast rows, with field names ending in HighlightDensity.
if (cyan_hilite != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"CyanDensity\"> <font class=\"clf\">\r\n        ");
out.print(cyanString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_4 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_4.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_4.setParent(null);
  _jspx_th_rangeSelectListBox_4.setSelectedItem(cyan_hilite);
  _jspx_th_rangeSelectListBox_4.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_4.setRangeEnd(density_max);
  // Posted as CyanHighlightDensity, the key read from the device response for this row.
  _jspx_th_rangeSelectListBox_4.setSelectName("CyanHighlightDensity");
  _jspx_th_rangeSelectListBox_4.setSelectId("CyanHighlightDensity");
  _jspx_th_rangeSelectListBox_4.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_4 = _jspx_th_rangeSelectListBox_4.doStartTag();
  if (_jspx_eval_rangeSelectListBox_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_4.release();
    return;
  }
  _jspx_th_rangeSelectListBox_4.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Magenta highlight row, present only when the device supplied MagentaHighlightDensity.
if (magenta_hilite != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"MagentaDensity\"> <font class=\"clf\">\r\n        ");
out.print(magentaString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_5 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_5.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_5.setParent(null);
  _jspx_th_rangeSelectListBox_5.setSelectedItem(magenta_hilite);
  _jspx_th_rangeSelectListBox_5.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_5.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_5.setSelectName("MagentaHighlightDensity");
  _jspx_th_rangeSelectListBox_5.setSelectId("MagentaHighlightDensity");
  _jspx_th_rangeSelectListBox_5.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_5 = _jspx_th_rangeSelectListBox_5.doStartTag();
  if (_jspx_eval_rangeSelectListBox_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_5.release();
    return;
  }
  _jspx_th_rangeSelectListBox_5.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Yellow highlight row, present only for a non-null yellow_hilite.
if (yellow_hilite != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"YellowDensity\"> <font class=\"clf\">\r\n        ");
out.print(yellowString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_6 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_6.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_6.setParent(null);
  _jspx_th_rangeSelectListBox_6.setSelectedItem(yellow_hilite);
  _jspx_th_rangeSelectListBox_6.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_6.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_6.setSelectName("YellowHighlightDensity");
  _jspx_th_rangeSelectListBox_6.setSelectId("YellowHighlightDensity");
  _jspx_th_rangeSelectListBox_6.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_6 = _jspx_th_rangeSelectListBox_6.doStartTag();
  if (_jspx_eval_rangeSelectListBox_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_6.release();
    return;
  }
  _jspx_th_rangeSelectListBox_6.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Black highlight row; it ends the section, so it writes no spacer after it.
if (black_hilite != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"BlackDensity\"> <font class=\"clf\">\r\n        ");
out.print(blackString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_7 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_7.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_7.setParent(null);
  _jspx_th_rangeSelectListBox_7.setSelectedItem(black_hilite);
  _jspx_th_rangeSelectListBox_7.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_7.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_7.setSelectName("BlackHighlightDensity");
  _jspx_th_rangeSelectListBox_7.setSelectId("BlackHighlightDensity");
  _jspx_th_rangeSelectListBox_7.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_7 = _jspx_th_rangeSelectListBox_7.doStartTag();
  if (_jspx_eval_rangeSelectListBox_7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_7.release();
    return;
  }
  _jspx_th_rangeSelectListBox_7.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t\r\n");
}
// Closes the highlights table and opens the midtones table under the res_Midtones heading.
out.write("\r\n</table></TR>\r\n<!-------------------------------- END OF HILITE TABLE --------------------------------------------------------------------------------------------->\r\n<!-------------------------------- BEGINNING OF MIDTONE TABLE --------------------------------------------------------------------------------------------->\r\n\t<TR>\r\n  \t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Color Adjustment settings for the device\">\r\n    <tr>\r\n\t\t<DIV class=hpSection>");
out.print(midtones);
out.write("</DIV>\r\n    </tr>\r\n\r\n");
// Midtone rows use the same order, the same shared range and the null check per value; field names
// end in MidtoneDensity.
if (cyan_midtone != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"CyanDensity\"> <font class=\"clf\">\r\n        ");
out.print(cyanString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_8 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_8.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_8.setParent(null);
  _jspx_th_rangeSelectListBox_8.setSelectedItem(cyan_midtone);
  _jspx_th_rangeSelectListBox_8.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_8.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_8.setSelectName("CyanMidtoneDensity");
  _jspx_th_rangeSelectListBox_8.setSelectId("CyanMidtoneDensity");
  _jspx_th_rangeSelectListBox_8.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_8 = _jspx_th_rangeSelectListBox_8.doStartTag();
  if (_jspx_eval_rangeSelectListBox_8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_8.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_8.release();
    return;
  }
  _jspx_th_rangeSelectListBox_8.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Magenta midtone row, written only when magenta_midtone is non-null.
if (magenta_midtone != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"MagentaDensity\"> <font class=\"clf\">\r\n        ");
out.print(magentaString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_9 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_9.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_9.setParent(null);
  _jspx_th_rangeSelectListBox_9.setSelectedItem(magenta_midtone);
  _jspx_th_rangeSelectListBox_9.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_9.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_9.setSelectName("MagentaMidtoneDensity");
  _jspx_th_rangeSelectListBox_9.setSelectId("MagentaMidtoneDensity");
  _jspx_th_rangeSelectListBox_9.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_9 = _jspx_th_rangeSelectListBox_9.doStartTag();
  if (_jspx_eval_rangeSelectListBox_9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_9.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_9.release();
    return;
  }
  _jspx_th_rangeSelectListBox_9.release();
  out.write("        \r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Yellow midtone row, written only when yellow_midtone is non-null.
if (yellow_midtone != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"YellowDensity\"> <font class=\"clf\">\r\n        ");
out.print(yellowString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_10 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_10.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_10.setParent(null);
  _jspx_th_rangeSelectListBox_10.setSelectedItem(yellow_midtone);
  _jspx_th_rangeSelectListBox_10.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_10.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_10.setSelectName("YellowMidtoneDensity");
  _jspx_th_rangeSelectListBox_10.setSelectId("YellowMidtoneDensity");
  _jspx_th_rangeSelectListBox_10.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_10 = _jspx_th_rangeSelectListBox_10.doStartTag();
  if (_jspx_eval_rangeSelectListBox_10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_10.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_10.release();
    return;
  }
  _jspx_th_rangeSelectListBox_10.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Black midtone row, last in the midtones section and without a trailing spacer row.
if (black_midtone != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"BlackDensity\"> <font class=\"clf\">\r\n        ");
out.print(blackString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n\t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_11 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_11.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_11.setParent(null);
  _jspx_th_rangeSelectListBox_11.setSelectedItem(black_midtone);
  _jspx_th_rangeSelectListBox_11.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_11.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_11.setSelectName("BlackMidtoneDensity");
  _jspx_th_rangeSelectListBox_11.setSelectId("BlackMidtoneDensity");
  _jspx_th_rangeSelectListBox_11.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_11 = _jspx_th_rangeSelectListBox_11.doStartTag();
  if (_jspx_eval_rangeSelectListBox_11 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_11.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_11.release();
    return;
  }
  _jspx_th_rangeSelectListBox_11.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t\r\n");
}
// Closes the midtones table and opens the shadows table under the res_Shadows heading.
out.write("\r\n</table></TR>\r\n<!-- ------------------------------ END OF MIDTONE TABLE --------------------------------------------------------------------------------------------->\r\n\r\n\r\n<!-------------------------------- BEGINNING OF SHADOW TABLE --------------------------------------------------------------------------------------------->\r\n\t<TR>\r\n  \t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Color Adjustment settings for the device\">\r\n    <tr>\r\n\t\t<DIV class=hpSection>");
out.print(shadows);
out.write("</DIV>\r\n    </tr>\r\n\r\n");
// Shadow rows repeat the same pattern, with field names ending in ShadowDensity and the range
// taken from the black highlight entry.
if (cyan_shadows != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"CyanDensity\"> <font class=\"clf\">\r\n        ");
out.print(cyanString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n   \t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_12 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_12.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_12.setParent(null);
  _jspx_th_rangeSelectListBox_12.setSelectedItem(cyan_shadows);
  _jspx_th_rangeSelectListBox_12.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_12.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_12.setSelectName("CyanShadowDensity");
  _jspx_th_rangeSelectListBox_12.setSelectId("CyanShadowDensity");
  _jspx_th_rangeSelectListBox_12.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_12 = _jspx_th_rangeSelectListBox_12.doStartTag();
  if (_jspx_eval_rangeSelectListBox_12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_12.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_12.release();
    return;
  }
  _jspx_th_rangeSelectListBox_12.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Magenta shadow row, written only for a non-null magenta_shadows.
if (magenta_shadows != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"MagentaDensity\"> <font class=\"clf\">\r\n        ");
out.print(magentaString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n   \t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_13 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_13.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_13.setParent(null);
  _jspx_th_rangeSelectListBox_13.setSelectedItem(magenta_shadows);
  _jspx_th_rangeSelectListBox_13.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_13.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_13.setSelectName("MagentaShadowDensity");
  _jspx_th_rangeSelectListBox_13.setSelectId("MagentaShadowDensity");
  _jspx_th_rangeSelectListBox_13.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_13 = _jspx_th_rangeSelectListBox_13.doStartTag();
  if (_jspx_eval_rangeSelectListBox_13 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_13.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_13.release();
    return;
  }
  _jspx_th_rangeSelectListBox_13.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Yellow shadow row, written only for a non-null yellow_shadows.
if (yellow_shadows != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"YellowDensity\"> <font class=\"clf\">\r\n        ");
out.print(yellowString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n   \t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_14 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_14.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_14.setParent(null);
  _jspx_th_rangeSelectListBox_14.setSelectedItem(yellow_shadows);
  _jspx_th_rangeSelectListBox_14.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_14.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_14.setSelectName("YellowShadowDensity");
  _jspx_th_rangeSelectListBox_14.setSelectId("YellowShadowDensity");
  _jspx_th_rangeSelectListBox_14.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_14 = _jspx_th_rangeSelectListBox_14.doStartTag();
  if (_jspx_eval_rangeSelectListBox_14 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_14.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_14.release();
    return;
  }
  _jspx_th_rangeSelectListBox_14.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
out.write("\r\n");
// Black shadow row, the last list on the page.
if (black_shadows != null) {
out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"BlackDensity\"> <font class=\"clf\">\r\n        ");
out.print(blackString);
out.print(colon);
out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n   \t \t\t");
  com.hp.webapp.tablerock.RangeSelectListBoxTag _jspx_th_rangeSelectListBox_15 = new com.hp.webapp.tablerock.RangeSelectListBoxTag();
  _jspx_th_rangeSelectListBox_15.setPageContext(pageContext);
  _jspx_th_rangeSelectListBox_15.setParent(null);
  _jspx_th_rangeSelectListBox_15.setSelectedItem(black_shadows);
  _jspx_th_rangeSelectListBox_15.setRangeBegin(density_min);
  _jspx_th_rangeSelectListBox_15.setRangeEnd(density_max);
  _jspx_th_rangeSelectListBox_15.setSelectName("BlackShadowDensity");
  _jspx_th_rangeSelectListBox_15.setSelectId("BlackShadowDensity");
  _jspx_th_rangeSelectListBox_15.setSelectAccesskey("d");
  int _jspx_eval_rangeSelectListBox_15 = _jspx_th_rangeSelectListBox_15.doStartTag();
  if (_jspx_eval_rangeSelectListBox_15 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_rangeSelectListBox_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n          \t");
    } while (_jspx_th_rangeSelectListBox_15.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  if (_jspx_th_rangeSelectListBox_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_rangeSelectListBox_15.release();
    return;
  }
  _jspx_th_rangeSelectListBox_15.release();
  out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t\r\n");
}
// Closes the shadows table and the outer table, so the buttons follow all four sections inside the
// form.
out.write("\r\n</table></TR>\r\n<!-- ------------------------------ END OF SHADOW TABLE --------------------------------------------------------------------------------------------->    \r\n\r\n</table>\r\n\r\n ");
  // Apply and Cancel buttons with a blue line header above them; the only setting passed to this
  // tag is that header flag.
  com.hp.webapp.tablerock.ApplyCancelButtonTag _jspx_th_applycancel_0 = new com.hp.webapp.tablerock.ApplyCancelButtonTag();
  _jspx_th_applycancel_0.setPageContext(pageContext);
  _jspx_th_applycancel_0.setParent(null);
  _jspx_th_applycancel_0.setBlueLineHeader("true");
  int _jspx_eval_applycancel_0 = _jspx_th_applycancel_0.doStartTag();
  if (_jspx_eval_applycancel_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
  if (_jspx_eval_applycancel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.write("\r\n ");
    } while (_jspx_th_applycancel_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
  }
  // A SKIP_PAGE here drops only the closing form markup that follows.
  if (_jspx_th_applycancel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_applycancel_0.release();
    return;
  }
  _jspx_th_applycancel_0.release();
  // Closing form tag and trailing markup end the response on the normal path.
  out.write("\r\n\r\n</form>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n\r\n</script>\r\n");
    } catch (Throwable t) {
        // out is set back to the writer taken from the page context before its buffer is touched.
        out = _jspx_out;
        // Pending output is cleared only when the writer is buffered, so the error handling does
        // not follow a half-written form; a zero buffer size skips the clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context passes the Throwable to the page's error handling; with no page context
        // yet, as when getPageContext itself threw, nothing further is done here.
        if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs after normal completion, after each early SKIP_PAGE return and after errors, handing
      // the page context back to the factory that created it; skipped only if the factory was
      // never obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

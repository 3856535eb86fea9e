/*
 * Renders an HTML settings page for a printer's PCL personality. For the device named by the
 * "device" request parameter, it reads the allowed ranges from the device information attribute
 * and the current values from the "deviceResponse" request attribute, localizes the decimal
 * values, and writes a form with font number, pitch, point size, symbol set, line termination and
 * form length fields. All work happens in one service method, which fills local variables in order
 * (device data, then resource strings, then localized text) before writing HTML, so every value
 * printed later must be set by the earlier steps. When PCL is not installed and the device is not
 * a prototype UI, a short "no options" table replaces the form, and a JavaScript validator written
 * at the end checks each field on submit against the same ranges the server printed.
 */
package products.hp_LaserJet_PhxFW.print;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.BooleanSelectListBoxTag;
import com.hp.webapp.tablerock.DocumentationList;
import com.hp.webapp.tablerock.SelectListBoxTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.synthesizer.ActionLinkTag;

import java.io.IOException;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;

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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Servlet page whose container calls _jspService once per request; the only state shared across
 * requests is the static init flag.
 */
public class syn_set_prn_pcl extends HttpJspBase {


    /**
     * Static flag so _jspx_init runs at most once for the class; it is read both outside and
     * inside the lock in _jspService.
     */
    private static boolean _jspx_inited = false;

    /**
     * Called once under the init guard before the first request is served; its body is empty, so
     * the guard only ends up setting the flag.
     */
    public final void _jspx_init() throws JspException {
    }

    /**
     * Builds the whole response in one pass: obtains the page context and writer, gathers device
     * and resource data into locals, then writes markup and tag output in document order. Any
     * Throwable goes to the page context's exception handling, and the page context is released in
     * the finally block, including on the early returns taken when a tag's doEndTag asks to skip
     * the rest of the page.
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
            // The unsynchronized read lets every request after the first skip the lock, and the
            // second read inside the lock stops two concurrent first requests from both running
            // init.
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
            // Arguments: no error page URL, a session is required, an 8192-byte buffer and
            // autoflush on; the buffer is what lets the catch block discard partial output on
            // error.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // Because the page context was asked for a session, this is the session the
            // "DeviceManager" and "GlobalStrings" attributes are read from below.
            session = pageContext.getSession();
            out = pageContext.getOut();

            // The blank lines written after the header comment only reproduce whitespace; they
            // carry no markup.
            out.write("<!-- syn_set_config_pcl.jsp -->\r\n<!-- PCL configuration items -->\r\n\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n\r\n");
            out.write("\r\n\r\n");

    // A null device name leaves usePcl null and prototypeUI defaulted to false, so the page then
    // shows only the title bar and the no-options table.
    String deviceName = request.getParameter("device");
    String usePcl = null;
    String fontNp = null;
    String fontPitch = null;
    String fontPSize = null;
    String symbolSet = null;
    String lineTerm = null;
    String formLines = null;

    // Range bounds stay strings: font number and form length bounds are printed and embedded in
    // the JavaScript as they are, while pitch and point-size bounds are also parsed to Float for
    // localized display.
    String minLinesStr = null;
    String maxLinesStr = null;
    String minNpStr= null;
    String maxNpStr= null;

    String minPitchStr= null;
    String maxPitchStr= null;
    String minFPStr= null;
    String maxFPStr= null;
    Float pitchVal = null;
    Float fPtSize = null;
    Float minPitchVal = null;
    Float maxPitchVal = null;
    Float minFPVal = null;
    Float maxFPVal = null;
    // Localized text forms of the Float values, filled only when PCL is installed.
    String pitchText = null;
    String fPtSizeText = null;
    String maxPitchText = null;
    String minPitchText = null;
    String maxFPText = null;
    String minFPText = null;

    Boolean prototypeUI = null;
 // is this used with a prototype UI device 
    String helpURL = null;
 // For help button on title bar 

	// Strings from resource file.

	// RESOURCE FILE
	String res_pcl = null;
    // Localized labels and messages, all looked up from the session's StringFactory after the
    // device block; they appear both in the HTML and inside the JavaScript alert strings.
    String res_Font_Number = null;
    String res_Font_Pitch = null;
    String res_Font_Point_Size = null;
    String res_Symbol_Set = null;
    String res_Append_CRLF = null;
    String res_Form_Length = null;
    String res_Button_Apply = null;
    String res_Button_Cancel = null;
    String res_Yes = null;
    String res_No = null;
    String res_invalid_error = null;
    String res_range_error = null;
    String res_No_options = null;

    // Separator printed after each label; the French branch below puts a non-breaking space before
    // the colon.
    String colon = ":";
    String percent = "% ";
    String space = "";


    // If deviceName is NULL, the data on this page will not be valid.
    if (deviceName != null)
    {
        // Set up the data on this page...
        Device device = ((DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager")).getDevice(deviceName);
		// The device information attribute supplies both the PCL installed flag and the range
		// bounds; the device comes from the session's DeviceManager, and it is dereferenced
		// directly, so the named device has to be found there.
		Attribute devInfo = (Attribute)device.getElement("DeviceInformationAttribute");
        // A non-null value here is the only sign of an installed PCL in this page; every range and
        // current value below is read only in that case, and later branches test usePcl again.
        usePcl = (String) devInfo.getElement("InstalledPersonalitiesSupport.PCL");
        if(usePcl != null)
        {
            // Ranges: prefer the PrintSettings path, fall back to the Settings path
            maxNpStr = (String) devInfo.getElement("PrintSettings.Pcl.FontNumber.dataRangeEnd"); 
                        // Each bound is looked up under the PrintSettings.Pcl path first and under
                        // Settings.Pcl only when that returns null; for example, a device that
                        // reports only Settings.Pcl.FontNumber.dataRangeEnd still gets a maximum
                        // font number.
                        if (maxNpStr == null)
                        {
                            maxNpStr = (String) devInfo.getElement("Settings.Pcl.FontNumber.dataRangeEnd");
                        }
            minNpStr = (String) devInfo.getElement("PrintSettings.Pcl.FontNumber.dataRangeBegin"); 
                        if (minNpStr == null)
                        {
                            minNpStr = (String) devInfo.getElement("Settings.Pcl.FontNumber.dataRangeBegin");
                        }
            maxPitchStr = (String) devInfo.getElement("PrintSettings.Pcl.FontPitch.dataRangeEnd"); 
                        if (maxPitchStr == null)
                        {
                            maxPitchStr = (String) devInfo.getElement("Settings.Pcl.FontPitch.dataRangeEnd");
                        }
            minPitchStr = (String) devInfo.getElement("PrintSettings.Pcl.FontPitch.dataRangeBegin"); 
                        if (minPitchStr == null)
                        {
                            minPitchStr = (String) devInfo.getElement("Settings.Pcl.FontPitch.dataRangeBegin");
                        }
            maxFPStr = (String) devInfo.getElement("PrintSettings.Pcl.FontPointSize.dataRangeEnd"); 
                        if (maxFPStr == null)
                        {
                            maxFPStr = (String) devInfo.getElement("Settings.Pcl.FontPointSize.dataRangeEnd");
                        }
            minFPStr = (String) devInfo.getElement("PrintSettings.Pcl.FontPointSize.dataRangeBegin"); 
                        if (minFPStr == null)
                        {
                            minFPStr = (String) devInfo.getElement("Settings.Pcl.FontPointSize.dataRangeBegin");
                        }
            maxLinesStr = (String) devInfo.getElement("PrintSettings.Pcl.FormLines.dataRangeEnd"); 
                        if (maxLinesStr == null)
                        {
                            maxLinesStr = (String) devInfo.getElement("Settings.Pcl.FormLines.dataRangeEnd");
                        }
            minLinesStr = (String) devInfo.getElement("PrintSettings.Pcl.FormLines.dataRangeBegin"); 
                        if (minLinesStr == null)
                        {
                            minLinesStr = (String) devInfo.getElement("Settings.Pcl.FormLines.dataRangeBegin");
                        }
            // Only pitch and point-size bounds become Float, because only those are shown through
            // the locale's NumberFormat; the font number and form-length bounds are printed as the
            // device sent them.
            maxPitchVal = new Float (maxPitchStr);
            minPitchVal = new Float (minPitchStr);
            maxFPVal = new Float (maxFPStr);
            minFPVal = new Float (minFPStr);
            // Current setting values come from the request attribute "deviceResponse", not from
            // devInfo; the debug lines below print it at level 5.
            Attribute dynamicData = (Attribute)request.getAttribute("deviceResponse");

            // Note: this is a hidden debug message
            DebugOutput.println("syn_set_config_pcl.jsp: Debug Level = 5", 5);
            if(dynamicData == null)
            {
                DebugOutput.println("dynamicData is null", 5);
            }
            else
            {
                DebugOutput.println(dynamicData.toString(), 5);
            }

            // Every value arrives as a string; FontNumber, SymbolSet, LineTermination and
            // FormLines go straight into the form, while pitch and point size are parsed next.
            fontNp = (String) dynamicData.getElement("FontNumber"); 
            String pitchStr = (String) dynamicData.getElement("FontPitch"); // in Pitches
            String fontPtSizeStr = (String) dynamicData.getElement("FontPointSize"); // in font points
            symbolSet = (String) dynamicData.getElement("SymbolSet");
            lineTerm = (String) dynamicData.getElement("LineTermination"); // boolean
            formLines = (String) dynamicData.getElement("FormLines");

            // Parsing uses Float's period-decimal string format; for example "10.50" becomes 10.5,
            // which the locale formatter later turns into text such as "10,5" for French.
            pitchVal = new Float (pitchStr);
            fPtSize = new Float (fontPtSizeStr);
        }
        // Read whether or not PCL is installed, because a prototype UI device gets the form even
        // without PCL.
        prototypeUI = (Boolean) device.getElement("prototypeUI"); 	// is this used with a prototype UI device 

        // The UI configuration names a document list file, the list maps "help_pcl" to a URL, and
        // a URL whose document is not installed is swapped for the error page; if any step yields
        // null, helpURL stays null and goes to the title bar as it is.
        UIConfig uiConfig = (UIConfig)device.getElement("UIConfigurationAttribute");
        String helpFile = null;
        if(uiConfig != null)
        {
            helpFile = uiConfig.getConfigurationValue("docListFile");
            if(helpFile != null)
            {
                DocumentationList docList = new DocumentationList(helpFile, device);


                if(docList != null)
                {
                    helpURL = docList.getListValue("help_pcl");

                    if( (helpURL != null) && (!docList.docInstalled(helpURL)) )
                    {
                        helpURL = "documentation/doc_error.htm";

                        // If the help file is not installed, set helpURL to a file that will display an error.
                    }
                }
            }
        }
    }
    // Defaults a missing flag to false so the unboxing in the branch test further down has a value
    // when no device was named or the device has no prototypeUI element.
    if(prototypeUI == null) prototypeUI = Boolean.FALSE;
    // Set up the strings on this page
    StringFactory sf = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");

    // RESOURCE FILE
    res_pcl = sf.getString("res_PCL");
    res_Font_Number = sf.getString("res_Font_Number");
    res_Font_Pitch = sf.getString("res_Font_Pitch");
    res_Font_Point_Size = sf.getString("res_Font_Point_Size");
    res_Symbol_Set = sf.getString("res_Symbol_Set");
    res_Append_CRLF = sf.getString("res_Append_CRLF");
    res_Form_Length = sf.getString("res_Form_Length");
    res_Button_Apply = sf.getString("res_Button_Apply");
    res_Button_Cancel = sf.getString("res_Button_Cancel");
    res_Yes = sf.getString("res_Yes");
    res_No = sf.getString("res_No");
    res_invalid_error = sf.getString("res_invalid_error");
    res_range_error = sf.getString("res_range_error");
    res_No_options = sf.getString("res_No_options");

    // Special conditions to check for 
    if (usePcl != null)
    {

        // localize float numbers
        String language = sf.getLanguage();
        String country = sf.getCountry();
        // NumberFormat.getInstance for the factory's locale uses that locale's decimal separator
        // and grouping, by default with at most three fraction digits and trailing zeros dropped:
        // 10.0 gives "10", 12.345678 gives "12.346", and 10.5 gives "10,5" under a French locale.
        Format nf = NumberFormat.getInstance(new Locale(language, country));
        pitchText = nf.format(pitchVal);
        fPtSizeText = nf.format(fPtSize);
        maxPitchText = nf.format(maxPitchVal);
        minPitchText = nf.format(minPitchVal);
        maxFPText = nf.format(maxFPVal);
        minFPText = nf.format(minFPVal);
    }
    // For French the colon gets a non-breaking space before it, so labels print as the label text,
    // then "&nbsp;" and ":".
    if (sf.getLanguage().compareToIgnoreCase ("fr") == 0)
    {
        space = "&nbsp;";
        colon = "&nbsp;:";
    }
    out.write("\r\n\r\n<!-- Table for header and the blue line underlining the header. -->\r\n\r\n  ");
    {
        // Title bar with the localized PCL title, help shown and print hidden; helpURL may be null
        // here.
        TitleBarTag _jspx_th_hp_titleBar_0 = null;
        _jspx_th_hp_titleBar_0 = new TitleBarTag();
        _jspx_th_hp_titleBar_0.setPageContext(pageContext);
        _jspx_th_hp_titleBar_0.setParent(null);
        _jspx_th_hp_titleBar_0.setTitle(res_pcl);
        _jspx_th_hp_titleBar_0.setShowPrint("false");
        _jspx_th_hp_titleBar_0.setShowHelp("true");
        _jspx_th_hp_titleBar_0.setHelpURL(helpURL);
        try {
            // Tag lifecycle: doStartTag, then the body repeats while doAfterBody returns
            // EVAL_BODY_TAG, then doEndTag; a handler that does not implement BodyTag may not
            // request a buffered body, hence the exception.
            int _jspx_eval_hp_titleBar_0 = _jspx_th_hp_titleBar_0.doStartTag();
            if (_jspx_eval_hp_titleBar_0 == BodyTag.EVAL_BODY_TAG) {
                throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            // The body here is only whitespace; it is written once, and again for each
            // EVAL_BODY_TAG from doAfterBody.
            if (_jspx_eval_hp_titleBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    out.write("\r\n  ");
                    int evalDoAfterBody = _jspx_th_hp_titleBar_0.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_TAG)
                    break;
                } while (true);
            }
            // SKIP_PAGE ends the response here; the finally blocks still release the handler and
            // the page context.
            if (_jspx_th_hp_titleBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
        } finally {
            // Runs on normal exit, early return and exception alike.
            _jspx_th_hp_titleBar_0.release();

        }
    }
    out.write("\r\n\r\n\r\n");

// Only a device without PCL that is not a prototype UI gets the message table; for example, a
// missing device parameter gives usePcl null and prototypeUI false, so this branch runs, while a
// prototype UI device without PCL falls through to the form.
if (usePcl == null && !prototypeUI)
{
	// Set up a "PCL is not installed on this device" table.

    out.write("\r\n\r\n<table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the PCL information about this device.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <!-- PCL is not installed on this device -->\r\n  <tr>\r\n    <td width=\"50%\" align=left nowrap> <font class=\"clf\"> ");
    out.print(res_No_options);
    out.write("&nbsp;</font>\r\n    </td>\r\n    <td width=\"50%\" align=left> <font class=\"if\">&nbsp;</font> </td>\r\n  </tr>\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n</table>\r\n\r\n");
 }// 'PCL is not installed' table.
else
{

    // The form's action attribute value is whatever ActionLinkTag writes between these quotes, and
    // submission goes through validatePage, which returns false to cancel it.
    out.write("\r\n\r\n<FORM method=\"post\" name=\"PCLSettings\" action=\"");
    {
        ActionLinkTag _jspx_th_protocol_applyAction_0 = null;
        _jspx_th_protocol_applyAction_0 = new com.hp.webapp.tablerock.synthesizer.ActionLinkTag();
        _jspx_th_protocol_applyAction_0.setPageContext(pageContext);
        _jspx_th_protocol_applyAction_0.setParent(null);

        try {
            // The tag is used without a body, so only the start and end calls are made.
            int _jspx_eval_protocol_applyAction_0 = _jspx_th_protocol_applyAction_0.doStartTag();
            if (_jspx_eval_protocol_applyAction_0 == BodyTag.EVAL_BODY_TAG) {
                throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.ActionLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (_jspx_th_protocol_applyAction_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
        } finally {
            _jspx_th_protocol_applyAction_0.release();

        }
    }
    // Each field row pairs a label with a text input prefilled from the device value and a range
    // hint; the names FontNumber, FontPitch, FontPointSize, SymbolSet, LineTermination and
    // FormLines are what the form posts and what the script reads.
    out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the PCL information about this device.\">\r\n    <!-- FONT NUMBER -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Font_Number\"> <font class=\"clf\">\r\n        ");
    out.print(res_Font_Number);
    out.print(colon);
    out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        <input type=\"text\" name=\"FontNumber\" maxlength=\"3\" size=\"3\" id=\"FontNumber\" accesskey=\"n\" VALUE=\"");
    // Font number and its range are printed exactly as the device strings, with no localization.
    out.print(fontNp);
    out.write("\" />\r\n        </font> <font class=\"clf\"> (");
    out.print(minNpStr);
    out.write(" - ");
    out.print(maxNpStr);
    out.write(")</font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- FONT PITCH -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Font_Pitch\"> <font class=\"clf\">\r\n        ");
    out.print(res_Font_Pitch);
    out.print(colon);
    out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        <input type=\"text\" name=\"FontPitch\" maxlength=\"5\" size=\"5\" id=\"FontPitch\" accesskey=\"p\" VALUE=\"");
    // Pitch value and range use the localized text, so a French page may show commas, which the
    // script converts before posting.
    out.print(pitchText);
    out.write("\" >\r\n        </font>\r\n        <font class=\"clf\">\r\n          (");
    out.print(minPitchText);
    out.write(" - ");
    out.print(maxPitchText);
    out.write(")\r\n        </font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- FONT POINT SIZE -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Font_Pitch\"> <font class=\"clf\">\r\n        ");
    out.print(res_Font_Point_Size);
    out.print(colon);
    out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        <input type=\"text\" name=\"FontPointSize\" maxlength=\"6\" size=\"6\" id=\"FontPointSize\" accesskey=\"t\" VALUE=\"");
    out.print(fPtSizeText);
    out.write("\" >\r\n        </font> <font class=\"clf\"> (");
    out.print(minFPText);
    out.write(" - ");
    out.print(maxFPText);
    out.write(")</font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- SYMBOL SET -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Symbol_Set\"> <font class=\"clf\">\r\n        ");
    out.print(res_Symbol_Set);
    out.print(colon);
    out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left>\r\n\t  \t<font class=\"if\">\r\n          ");
    {
        SelectListBoxTag _jspx_th_tablerock_selectBox_0 = null;
        _jspx_th_tablerock_selectBox_0 = new SelectListBoxTag();
        _jspx_th_tablerock_selectBox_0.setPageContext(pageContext);
        _jspx_th_tablerock_selectBox_0.setParent(null);
        // Configured with the list name SymbolSetSupport, the device's current symbolSet string as
        // the selected item, and SymbolSet as both name and id, matching the field names used
        // elsewhere in the form.
        _jspx_th_tablerock_selectBox_0.setListContents("SymbolSetSupport");
        _jspx_th_tablerock_selectBox_0.setSelectedItem(symbolSet);
        _jspx_th_tablerock_selectBox_0.setSelectName("SymbolSet");
        _jspx_th_tablerock_selectBox_0.setSelectId("SymbolSet");
        _jspx_th_tablerock_selectBox_0.setSelectAccesskey("s");
        _jspx_th_tablerock_selectBox_0.setNoLocalize("true");
        try {
            int _jspx_eval_tablerock_selectBox_0 = _jspx_th_tablerock_selectBox_0.doStartTag();
            if (_jspx_eval_tablerock_selectBox_0 == BodyTag.EVAL_BODY_TAG) {
                throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (_jspx_eval_tablerock_selectBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    out.write("\r\n          ");
                    int evalDoAfterBody = _jspx_th_tablerock_selectBox_0.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_TAG)
                    break;
                } while (true);
            }
            if (_jspx_th_tablerock_selectBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
        } finally {
            _jspx_th_tablerock_selectBox_0.release();
        }
    }
    out.write("\r\n        </font>\r\n\t  </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Append CR LF -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Line_Termination\"> <font class=\"clf\">\r\n        ");
    out.print(res_Append_CRLF);
    out.print(colon);
    out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left>\r\n        <font class=\"if\">\r\n          ");
    {
        BooleanSelectListBoxTag _jspx_th_tablerock_selectBox_1 = null;
        _jspx_th_tablerock_selectBox_1 = new BooleanSelectListBoxTag();
        _jspx_th_tablerock_selectBox_1.setPageContext(pageContext);
        _jspx_th_tablerock_selectBox_1.setParent(null);
        // Line termination uses the NoYes list format with lineTerm, the device's raw string, as
        // the selected item.
        _jspx_th_tablerock_selectBox_1.setListFormat("NoYes");
        _jspx_th_tablerock_selectBox_1.setSelectedItem(lineTerm);
        _jspx_th_tablerock_selectBox_1.setSelectName("LineTermination");
        _jspx_th_tablerock_selectBox_1.setSelectId("LineTermination");
        _jspx_th_tablerock_selectBox_1.setSelectAccesskey("w");
        try {
            int _jspx_eval_tablerock_selectBox_1 = _jspx_th_tablerock_selectBox_1.doStartTag();
            if (_jspx_eval_tablerock_selectBox_1 == BodyTag.EVAL_BODY_TAG) {
                throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BooleanSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (_jspx_eval_tablerock_selectBox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    out.write("\r\n          ");
                    int evalDoAfterBody = _jspx_th_tablerock_selectBox_1.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_TAG)
                    break;
                } while (true);
            }
            if (_jspx_th_tablerock_selectBox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
        } finally {
            _jspx_th_tablerock_selectBox_1.release();

        }
    }
    out.write("\r\n        </font>\r\n        <font class=\"clf\">&nbsp; </font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- FORM LENGTH -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Form_Length\"> <font class=\"clf\">\r\n        ");
    out.print(res_Form_Length);
    out.print(colon);
    out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        <input type=\"text\" name=\"FormLines\" maxlength=\"3\" size=\"3\" id=\"FormLines\" accesskey=\"l\" VALUE=\"");
    // Form length is printed like the font number, with raw strings for the value and bounds.
    out.print(formLines);
    out.write("\" />\r\n        </font> <font class=\"clf\"> (");
    out.print(minLinesStr);
    out.write(" - ");
    out.print(maxLinesStr);
    out.write(")</font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n  </table>\r\n\r\n ");
    {
        ApplyCancelButtonTag _jspx_th_hp_applyCancelButtons_0 = null;
        _jspx_th_hp_applyCancelButtons_0 = new ApplyCancelButtonTag();
        _jspx_th_hp_applyCancelButtons_0.setPageContext(pageContext);
        _jspx_th_hp_applyCancelButtons_0.setParent(null);
        // Apply and cancel buttons that close the form, with the blue line header option set.
        _jspx_th_hp_applyCancelButtons_0.setBlueLineHeader("true");
        try {
            int _jspx_eval_hp_applyCancelButtons_0 = _jspx_th_hp_applyCancelButtons_0.doStartTag();
            if (_jspx_eval_hp_applyCancelButtons_0 == BodyTag.EVAL_BODY_TAG) {
                throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (_jspx_eval_hp_applyCancelButtons_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    out.write("\r\n ");
                    int evalDoAfterBody = _jspx_th_hp_applyCancelButtons_0.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_TAG)
                    break;
                } while (true);
            }
            if (_jspx_th_hp_applyCancelButtons_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
        } finally {
            _jspx_th_hp_applyCancelButtons_0.release();

        }
    }
    out.write("\r\n\r\n</form>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n\r\n");
  }
    // validatePage checks fields in the order font number, pitch, point size, form length; the
    // first failure shows an alert built from the localized label and message, clears that field,
    // focuses it and returns false so nothing is posted. Pitch and point size first go through
    // commaFixUp so a comma decimal becomes a period.
    out.write("\r\n\r\n<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n    function validatePage()\r\n    // This function validates the PCL Settings page only.\r\n    {\r\n\r\n        // If numbers were entered with \"comma\"s as decimal points, they need to be converted to periods\r\n        // before posting them to the device.  The EWS can't accept commas.\r\n        // Fix up Font Pitch and Font Point Size\r\n        fontPitchVal = commaFixUp(document.PCLSettings.FontPitch.value);\r\n        fontPtSizeVal = commaFixUp(document.PCLSettings.FontPointSize.value);\r\n\r\n\r\n        // Check Font Number\r\n        if ( !(isNonNegativeInt(document.PCLSettings.FontNumber.value)) )\r\n        {\r\n            alert(\"");
    out.print(res_Font_Number);
    out.print(colon);
    out.write(" ");
    out.print(res_invalid_error);
    // The bounds are written into the script as string literals and parsed in the browser; with
    // bounds "0" and "50", entering 60 fails parseInt(60) <= parseInt("50") and shows the range
    // message ending in "(0 - 50)".
    out.write("\");\r\n            document.PCLSettings.FontNumber.value = \"\";\r\n\t\t\tdocument.PCLSettings.FontNumber.focus();\r\n            return false;\r\n        }\r\n        else if ( !( (parseInt(document.PCLSettings.FontNumber.value) >= parseInt(\"");
    out.print(minNpStr);
    out.write("\")) &&\r\n                  (parseInt(document.PCLSettings.FontNumber.value) <= parseInt(\"");
    out.print(maxNpStr);
    out.write("\")) ) )\r\n        {\r\n            alert(\"");
    out.print(res_Font_Number);
    out.print(colon);
    out.write(" ");
    out.print(res_range_error);
    out.write(" (");
    out.print(minNpStr);
    out.write(" - ");
    out.print(maxNpStr);
    out.write(")\");\r\n            document.PCLSettings.FontNumber.value = \"\";\r\n            document.PCLSettings.FontNumber.focus();\r\n            return false;\r\n        }\r\n\r\n\r\n        // Check Font Pitch\r\n        if (isNaN(fontPitchVal))\r\n        {\r\n            alert(\"");
    out.print(res_Font_Pitch);
    out.print(colon);
    out.write(" ");
    out.print(res_invalid_error);
    out.write("\");\r\n            document.PCLSettings.FontPitch.value = \"\";\r\n            document.PCLSettings.FontPitch.focus();\r\n            return false;\r\n        }\r\n        else if (isNaN(parseFloat(fontPitchVal)))\r\n        {\r\n            alert(\"");
    out.print(res_Font_Pitch);
    out.print(colon);
    out.write(" ");
    out.print(res_invalid_error);
    // Pitch comparison uses the raw device bound strings, while the range message below shows the
    // localized text; bounds "0.44" and "99.99" are compared as numbers, but a French user sees
    // "(0,44 - 99,99)".
    out.write("\");\r\n            document.PCLSettings.FontPitch.value = \"\";\r\n            document.PCLSettings.FontPitch.focus();\r\n            return false;\r\n        }\r\n        else if ( !( (parseFloat(fontPitchVal) >= parseFloat(\"");
    out.print(minPitchStr);
    out.write("\")) &&\r\n                  (parseFloat(fontPitchVal) <= parseFloat(\"");
    out.print(maxPitchStr);
    out.write("\")) ) )\r\n        {\r\n            alert(\"");
    out.print(res_Font_Pitch);
    out.print(colon);
    out.write(" ");
    out.print(res_range_error);
    out.write(" (");
    out.print(minPitchText);
    out.write(" - ");
    out.print(maxPitchText);
    // After passing, the field is overwritten with the converted value, so the post carries a
    // period decimal.
    out.write(")\");\r\n            document.PCLSettings.FontPitch.value = \"\";\r\n            document.PCLSettings.FontPitch.focus();\r\n            return false;\r\n        }\r\n        document.PCLSettings.FontPitch.value = fontPitchVal;\r\n\r\n\r\n        // Check Font Point Size\r\n        if (isNaN(fontPtSizeVal))\r\n        {\r\n            alert(\"");
    out.print(res_Font_Point_Size);
    out.print(colon);
    out.write(" ");
    out.print(res_invalid_error);
    out.write("\");\r\n            document.PCLSettings.FontPointSize.value = \"\";\r\n            document.PCLSettings.FontPointSize.focus();\r\n            return false;\r\n        }\r\n        else if (isNaN(parseFloat(fontPtSizeVal)))\r\n        {\r\n            alert(\"");
    out.print(res_Font_Point_Size);
    out.print(colon);
    out.write(" ");
    out.print(res_invalid_error);
    out.write("\");\r\n            document.PCLSettings.FontPointSize.value = \"\";\r\n            document.PCLSettings.FontPointSize.focus();\r\n            return false;\r\n        }\r\n        else if ( !( (parseFloat(fontPtSizeVal) >= parseFloat(\"");
    out.print(minFPStr);
    out.write("\")) &&\r\n                  (parseFloat(fontPtSizeVal) <= parseFloat(\"");
    out.print(maxFPStr);
    out.write("\")) ) )\r\n        {\r\n            alert(\"");
    out.print(res_Font_Point_Size);
    out.print(colon);
    out.write(" ");
    out.print(res_range_error);
    out.write(" (");
    out.print(minFPText);
    out.write(" - ");
    out.print(maxFPText);
    // Form length goes through the same integer checks as the font number, using its own bounds.
    out.write(")\");\r\n            document.PCLSettings.FontPointSize.value = \"\";\r\n            document.PCLSettings.FontPointSize.focus();\r\n            return false;\r\n        }\r\n        document.PCLSettings.FontPointSize.value = fontPtSizeVal;\r\n\r\n\r\n        // Check Form Length\r\n        if ( !(isNonNegativeInt(document.PCLSettings.FormLines.value)) )\r\n        {\r\n            alert(\"");
    out.print(res_Form_Length);
    out.print(colon);
    out.write(" ");
    out.print(res_invalid_error);
    out.write("\");\r\n            document.PCLSettings.FormLines.value = \"\";\r\n            document.PCLSettings.FormLines.focus();\r\n            return false;\r\n        }\r\n        else if ( !( (parseInt(document.PCLSettings.FormLines.value) >= parseInt(\"");
    out.print(minLinesStr);
    out.write("\")) &&\r\n                  (parseInt(document.PCLSettings.FormLines.value) <= parseInt(\"");
    out.print(maxLinesStr);
    out.write("\")) ) )\r\n        {\r\n            alert(\"");
    out.print(res_Form_Length);
    out.print(colon);
    out.write(" ");
    out.print(res_range_error);
    out.write(" (");
    out.print(minLinesStr);
    out.write(" - ");
    out.print(maxLinesStr);
    // commaFixUp splits on the comma and joins the first two parts with a period, so "10,5"
    // becomes "10.5"; without a comma it returns parseFloat of the input, so "12" becomes 12 and
    // "abc" becomes NaN, which the isNaN checks then reject.
    out.write(")\");\r\n            document.PCLSettings.FormLines.value = \"\";\r\n            document.PCLSettings.FormLines.focus();\r\n            return false;\r\n        }\r\n\r\n\r\n        return true;\r\n    }\r\n\r\n    function commaFixUp(inputString)\r\n    {\r\n        comma = inputString.search(\",\");\r\n        if (comma != -1)\r\n        {\r\n            strs = inputString.split(\",\");\r\n            returnString = strs[0] + \".\" + strs[1];\r\n        }\r\n        else\r\n        {\r\n            returnString = parseFloat(inputString);\r\n        }\r\n        return (returnString);\r\n    }\r\n\r\n\r\n</script>\r\n\r\n");
 } catch (Throwable t) {
     // With a buffered writer, pending output is discarded so the error handling does not follow a
     // half-written page.
     if (out != null && out.getBufferSize() != 0)
         out.clearBuffer();
     // Passes the original Throwable to the page context for error handling.
     if (pageContext != null) pageContext.handlePageException(t);
     } finally {
     // Returns the page context to the factory on every exit path, including the SKIP_PAGE
     // returns.
     if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
     }
     }
}

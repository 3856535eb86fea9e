/*
 * Renders the print quality settings form for one device as HTML, written through the servlet JSP
 * runtime. _jspService finds the device named by the request parameter "device" in the session's
 * DeviceManager. It reads current values from the "deviceResponse" request attribute, the black
 * density range from the device information attribute, and labels from the session's GlobalStrings
 * StringFactory. Color devices, flagged by the UI configuration value colorDevice, also get
 * calibration and optimization sections, and each setting row is written only when its current
 * value is non-null. Tablerock tag handlers write the form action, title bar, select lists and
 * Apply/Cancel buttons, each through a doStartTag, doEndTag and release sequence.
 */
package products.hp_LaserJet_PhxFW.print;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.BooleanSelectListBoxTag;
import com.hp.webapp.tablerock.DocumentationList;
import com.hp.webapp.tablerock.RangeSelectListBoxTag;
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Print quality settings page: reads the current print quality, color calibration
 * and print mode values from the device response and renders them as a form.
 */
public class syn_set_prn_printQuality extends HttpJspBase {

    /**
     * Static, so one flag covers every instance of this page class in the JVM. It is set only
     * after _jspx_init returns, so an init that throws is tried again on the next request.
     */
    private static boolean _jspx_inited = false;

    /**
     * Empty hook that _jspService calls once before the first page is rendered; per-request data
     * lives in _jspService locals instead, because one instance can serve several requests at
     * once.
     */
    public final void _jspx_init() throws JspException {
    }

    /**
     * Writes the whole page to the page context's writer for one request. A SKIP_PAGE result from
     * any tag's doEndTag returns at once, leaving the rest of the page unwritten. Any Throwable
     * from rendering clears the unflushed buffer and is handed to handlePageException, and the
     * finally block releases the page context on every path.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        // All of these start as null so the catch and finally blocks can tell how far setup got
        // before a failure; page and _jspx_out are assigned but not read again in this method.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
	    Object page = this;
        JspWriter _jspx_out = null;


        try {
            // The unsynchronized read skips the lock once init has run; the second test inside the
            // lock keeps a thread that waited on this instance's lock from calling _jspx_init a
            // second time.
            if (_jspx_inited == false) {
                synchronized (this) {
                    if (_jspx_inited == false) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            // The default factory supplies the page context and is needed again in the finally
            // block to release it, which is why it sits in a local declared outside the try.
            _jspxFactory = JspFactory.getDefaultFactory();
            // The content type is set before the page context and its writer exist, so it is in
            // place before any body text is buffered.
            response.setContentType("text/html;ISO-8859-1");
            // Arguments after the request and response are: no error page URL, a session is
            // required, an 8192-character output buffer, and autoflush on. The session is required
            // because the device manager and the string factory are both read from it.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        			"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // Later lookups depend on this session: the DeviceManager and GlobalStrings attributes
            // are read from it.
            session = pageContext.getSession();
            // Every write below goes through this buffered writer, which lets the catch block
            // discard partial output after a failure.
            out = pageContext.getOut();

            // Fixed HTML comments and line breaks are written as literal text ahead of any data
            // lookup, so they appear even for a request without a device.
            out.write("<!-- syn_set_config_printQuality.jsp -->\r\n");
            out.write("<!-- Print Quality configuration items -->\r\n\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n\r\n");

			// initialize data and display strings variables
			String dyn_Resolution = null;
			// This holder and its neighbours, with dyn_Resolution above, stay null unless the
			// device response carries the matching key, and a null holder hides its form row
			// further down.
			String dyn_Ret = null;
			String dyn_Density = null;
			String dyn_Economode = null;
			String dyn_Permutation = null;
			String dyn_PowerOnCalibration = null;
			String dyn_CalibrationTiming=null;
			String dyn_Calibration = null;
			String dyn_CyanDensity = null;
			String dyn_MagentaDensity = null;
			String dyn_YellowDensity = null;
			String dyn_BlackDensity = null;
			String dyn_CleaningPass = null;
			String dyn_ImageGhosting = null;
			String dyn_MoreITBCurrent = null;
			String dyn_LessITBCurrent = null;
			String dyn_MoreT2Current = null;
			String dyn_LessT2Current = null;
			
			// declare attribute, UIconfig, and stringFactory variables
			String minIndex = null;
            // minIndex and maxIndex, the ends of the black print density range, are kept as
            // strings. Both feed the range select list and the Light/Dark legend beside it, and
            // both stay null when no device is named.
            String maxIndex = null;
			// deviceInfo holds the static device description and dynamicData holds the live values
			// for this request; the two are read separately because the range ends and the current
			// settings come from different places.
			Attribute deviceInfo = null;
			Attribute dynamicData = null;
			Device dev = null;
			UIConfig uiConfig = null;
			StringFactory localString = null;			
			Object obj = null;
			String deviceName = null;
			// non-zero for color devices: shows the calibration, optimization and grayscale sections
			int MerlotFlag = 0;
			// Stays null unless a documentation list supplies a help entry; it is passed unchanged
			// to the title bar either way.
			String helpURL = null;
		
			// These have no initializer, so Java's definite-assignment rule only lets the page
			// print them after assignment. All the printed ones are assigned unconditionally after
			// the device block, whether or not a device was named.
			String 
				res_Color_Settings,	
				res_Print_Quality, 	
				res_Resolution, 
				res_RET, 
				res_Economode,
				res_Density, 
				res_Grayscale_Printing,
				res_Light,
				res_Dark,
				res_Optimize,
				res_Cleaning_Pass,
				res_Image_Ghosting,
				res_More_ITB_Current,
				res_Less_ITB_Current,
				res_More_T2_Current,
				res_Less_T2_Current,
				res_Film_Offset,
				res_Restore_Optimize,
				res_Adjust_Color,
				res_Restore_Color_Values, 
				res_Power_On_Calibration,
				res_color_cal,
				res_Calibration_Timing,
				res_Calibrate_Now,
				res_On,
				res_Off,
				res_Yes, 
				res_No,
				res_Cyan_Density,
				res_Magenta_Density,
				res_Yellow_Density,
				res_Black_Density,
				 
				res_Button_Apply, 
				res_Button_Cancel,
				spaceString, 
				colonString, 
				percentString, 
				bracketString;

			// retrieve current values and ranges
			deviceName = request.getParameter("device");
			
			// Without a device parameter the whole lookup is skipped. Every dyn_ value, both range
			// ends, uiConfig and helpURL then stay null and MerlotFlag stays 0, so the page writes
			// only the form action, the title bar, table markup and the buttons.
			if (deviceName != null) {
				// access current data from device and data sync
				DeviceEnumerator devEnum = (DeviceEnumerator) session.getAttribute("DeviceManager");
				// The session attribute DeviceManager is cast to DeviceEnumerator, and getDevice
				// resolves the requested name to the Device whose elements are read below.
				dev = devEnum.getDevice(deviceName);
				deviceInfo = (Attribute) dev.getElement("DeviceInformationAttribute");
                // The range ends come from the device information attribute, not from the live
                // response. The range list and its printed legend therefore use the same bounds.
                minIndex   = (String)  deviceInfo.getElement("Settings.PrintQuality.BlackPrintDensity.dataRangeBegin");
                maxIndex   = (String)  deviceInfo.getElement("Settings.PrintQuality.BlackPrintDensity.dataRangeEnd");
				// Current values come from the request attribute deviceResponse, not from the
				// session, so they reflect only the response attached to this request.
				dynamicData = (Attribute) request.getAttribute("deviceResponse");
				Boolean pUI = (Boolean) dev.getElement("prototypeUI");
                            
			// DebugOutput.println takes a message and a level, and all three trace lines here use
			// level 5. The null branch logs a fixed message so toString is never called on a
			// missing response.
			DebugOutput.println ("syn_set_config_printQuality.jsp: Debug Level = 5", 5);
			if (dynamicData == null) {
                                
				DebugOutput.println("dynamicData is null", 5);
			}
			else {
				DebugOutput.println(dynamicData.toString(), 5);
			};
			
			// A device without a prototypeUI element is treated as FALSE.
			if (pUI == null) {
				pUI = Boolean.FALSE;
			}
			
			// Each key is read and cast to String; a key absent from the response leaves its
			// holder null and suppresses that row. Dotted keys such as
			// Calibration.CalibratePowerOn are passed to getElement as whole strings.
			if (dynamicData != null) {
					dyn_Resolution = (String) dynamicData.getElement("Resolution");
					dyn_Ret = (String) dynamicData.getElement("Ret");
					dyn_Density = (String) dynamicData.getElement("BlackPrintDensity");
					dyn_Economode = (String) dynamicData.getElement("Economode");
					dyn_PowerOnCalibration = (String) dynamicData.getElement("Calibration.CalibratePowerOn");
					dyn_CalibrationTiming = (String) dynamicData.getElement("Calibration.CalibrateTimer");
					dyn_Calibration = (String) dynamicData.getElement("Calibration.CalibrateNow");
					dyn_CyanDensity = (String) dynamicData.getElement("CyanDensity");
					dyn_MagentaDensity = (String) dynamicData.getElement("MagentaDensity");
					dyn_YellowDensity = (String) dynamicData.getElement("YellowDensity");
					dyn_BlackDensity = (String) dynamicData.getElement("BlackDensity");
					dyn_CleaningPass = (String) dynamicData.getElement("OptimizePrintModes.CleaningPass");
					dyn_ImageGhosting = (String) dynamicData.getElement("OptimizePrintModes.ImageGhosting");	
					dyn_MoreITBCurrent = (String) dynamicData.getElement("OptimizePrintModes.MoreITBCurrent");
					dyn_LessITBCurrent = (String) dynamicData.getElement("OptimizePrintModes.LessITBCurrent");
					dyn_MoreT2Current = (String) dynamicData.getElement("OptimizePrintModes.MoreT2Current");
					dyn_LessT2Current = (String) dynamicData.getElement("OptimizePrintModes.LessT2Current");
			}
			
			// uiConfig is null when the device has no UIConfigurationAttribute; listValue is then
			// null too, and the color sections stay hidden.
			uiConfig = (UIConfig) dev.getElement("UIConfigurationAttribute");
			String listValue = (uiConfig != null) ? uiConfig.getConfigurationValue("colorDevice") : null;
			// Only the exact lowercase string "true" turns the color sections on, because equals
			// is case-sensitive; "TRUE", "yes" or a missing value leave MerlotFlag at 0.
			if ((listValue != null) && (listValue.equals("true"))) {
				MerlotFlag = 1;
			}

			// get documentation list (local) filename and create list object
 			String docFile = null;
			String imgName =  null;			
			// The help link is resolved in two steps. No docListFile or no help_printQuality entry
			// leaves helpURL null. An entry whose document is not installed is replaced by the
			// fixed documentation/doc_error.htm page.
			if (uiConfig != null) {
				docFile = uiConfig.getConfigurationValue("docListFile");	
                if (docFile != null) {
					// The list is built from the configured file name and the device, so each
					// device can point at its own documentation set.
					DocumentationList docList = new DocumentationList(docFile, dev);
					if (docList != null) {
						helpURL = docList.getListValue("help_printQuality");
						if (helpURL != null) {
							// The fallback happens only when an entry was found but docInstalled
							// reports its document missing.
							if (!docList.docInstalled(helpURL)) {
								helpURL = "documentation/doc_error.htm";
							}
						}
					}
				}
			}		
			}
			// get localized strings
			localString = (StringFactory) session.getAttribute("GlobalStrings");
				// The session's GlobalStrings factory supplies every label, and each key matches
				// the name of the variable it fills, for example "res_Resolution" into
				// res_Resolution. These lookups run even when no device was named.
				res_Print_Quality = localString.getString("res_Print_Quality");
				res_Resolution = localString.getString("res_Resolution");
				res_RET = localString.getString("res_RET");
				res_Density = localString.getString("res_Density");
				res_Economode = localString.getString("res_Economode");
				res_Color_Settings = localString.getString("res_Color_Settings");
				res_Power_On_Calibration = localString.getString("res_Power_On_Calibration");
				res_color_cal = localString.getString("res_color_cal");
				res_Calibration_Timing = localString.getString("res_Calibration_Timing");
				res_Calibrate_Now = localString.getString("res_Calibrate_Now");
				res_Adjust_Color  = localString.getString("res_Adjust_Color");
				res_Restore_Color_Values = localString.getString("res_Restore_Color_Values");
				res_Cyan_Density = localString.getString("res_Cyan_Density");
				res_Magenta_Density = localString.getString("res_Magenta_Density");
				res_Yellow_Density = localString.getString("res_Yellow_Density");
				res_Black_Density = localString.getString("res_Black_Density");
				res_Optimize = localString.getString("res_Optimize"); 
				res_Cleaning_Pass = localString.getString("res_Cleaning_Pass");
				res_Image_Ghosting = localString.getString("res_Image_Ghosting");
				res_Film_Offset = localString.getString("res_Film_Offset");
				res_More_ITB_Current = localString.getString("res_More_ITB_Current");
				res_Less_ITB_Current = localString.getString("res_Less_ITB_Current");
				res_More_T2_Current = localString.getString("res_More_T2_Current");
				res_Less_T2_Current = localString.getString("res_Less_T2_Current");
				res_Restore_Optimize = localString.getString("res_Restore_Optimize");
				res_Yes = localString.getString("res_Yes");
				res_No = localString.getString("res_No");
				res_Off = localString.getString("res_Off");
				res_On = localString.getString("res_On");
				res_Light = localString.getString("res_Light");
				res_Dark = localString.getString("res_Dark");
				res_Button_Apply = localString.getString("res_Button_Apply");
				res_Button_Cancel = localString.getString("res_Button_Cancel");
				res_Grayscale_Printing = localString.getString("res_Grayscale_Printing");
			// Defaults for every language except French: an empty space string and a bare colon
			// after each label.
			spaceString = "";
			colonString = ":";
			percentString = "% ";
			bracketString = "";

			// compareToIgnoreCase returns 0 only for an equal string ignoring case, so both "fr"
			// and "FR" match. Labels then end with "&nbsp;:" instead of ":", keeping the colon on
			// the same line as the label text.
			if (localString.getLanguage().compareToIgnoreCase("fr") == 0) {
				spaceString = "&nbsp;";
				colonString = "&nbsp;:";
			}
			
            // The first FORM start tag is split around ActionLinkTag. Whatever that tag writes
            // lands between the two literal quote fragments and becomes the action URL.
            out.write("\r\n\r\n<FORM method=\"post\" action=\"");
            // Each tag handler is created fresh and given the page context and a null parent,
            // because none of the page's tags is nested inside another tag.
            ActionLinkTag _jspx_th_composite_livelink_0 = new ActionLinkTag();
            _jspx_th_composite_livelink_0.setPageContext(pageContext);
            _jspx_th_composite_livelink_0.setParent(null);
            try {
                int _jspx_eval_composite_livelink_0 = _jspx_th_composite_livelink_0.doStartTag();
                // A handler that is not a BodyTag may not ask for body buffering. That return
                // value becomes a JspTagException, which the outer catch passes to
                // handlePageException.
                if (_jspx_eval_composite_livelink_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.ActionLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                // SKIP_PAGE from doEndTag ends the request here. The finally still releases the
                // handler, and the outer finally releases the page context.
                if (_jspx_th_composite_livelink_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return ;
                }
            } finally {
                // release runs on every exit path, including the early return and exceptions, so
                // each handler is released exactly once after use.
                _jspx_th_composite_livelink_0.release();
            }
            out.write("\">\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n\r\n  ");
            // The title bar gets the localized page title, hides the print control and shows a
            // help link to helpURL. That URL may be null, a documentation page or the error page,
            // depending on the lookup above.
            TitleBarTag _jspx_th_composite_TitleBar_0 = new TitleBarTag();
            _jspx_th_composite_TitleBar_0.setPageContext(pageContext);
            _jspx_th_composite_TitleBar_0.setParent(null);
            _jspx_th_composite_TitleBar_0.setTitle(res_Print_Quality);
            _jspx_th_composite_TitleBar_0.setShowPrint("false");
            _jspx_th_composite_TitleBar_0.setShowHelp("true");
            _jspx_th_composite_TitleBar_0.setHelpURL(helpURL);
            try {
                int _jspx_eval_composite_TitleBar_0 = _jspx_th_composite_TitleBar_0.doStartTag();
                if (_jspx_eval_composite_TitleBar_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                // Unlike the action link, this tag may evaluate its body. The body is only
                // whitespace, written once per round while doAfterBody returns EVAL_BODY_TAG.
                if (_jspx_eval_composite_TitleBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        out.write("\r\n  ");
                    } while (_jspx_th_composite_TitleBar_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_composite_TitleBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return ;
                }
            } finally {
                _jspx_th_composite_TitleBar_0.release();
            }
            out.write("\r\n\r\n\r\n \r\n");
            	// Color-only block: the calibration heading and rows, a second form for print mode
            	// optimization, and the restore checkbox; it closes just before the table markup
            	// written for every device.
            	if(MerlotFlag!=0) {
                // Writes the calibration heading bar and opens the table that holds the
                // calibration rows below.
                out.write("\r\n  <!-- Color Calibration separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Color Calibration information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
                out.print( res_color_cal );
                out.write("\r\n          </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Cleaning Mode information for this device.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n\r\n");
// Power-on calibration row. SelectListBoxTag takes its choices from the list named
// CalibratePowerOnSupport and preselects the device's current value, and the choice posts under
// the name PowerOnCalibration.
if (dyn_PowerOnCalibration != null) {
                out.write("\r\n  <!-- Cleaning Mode separator  -->\r\n\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"PowerOnCalibration\"> <font class=\"clf\">\r\n        ");
                out.print( res_Power_On_Calibration );
                // colonString is "&nbsp;:" for French and ":" otherwise, and it follows every row
                // label in the same way.
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n          ");
                SelectListBoxTag _jspx_th_composite_SelectListBox_0 = new SelectListBoxTag();
                _jspx_th_composite_SelectListBox_0.setPageContext(pageContext);
                _jspx_th_composite_SelectListBox_0.setParent(null);
                _jspx_th_composite_SelectListBox_0.setListContents("CalibratePowerOnSupport");
                _jspx_th_composite_SelectListBox_0.setSelectedItem(dyn_PowerOnCalibration);
                _jspx_th_composite_SelectListBox_0.setSelectName("PowerOnCalibration");
                _jspx_th_composite_SelectListBox_0.setSelectId("PowerOnCalibration");
                _jspx_th_composite_SelectListBox_0.setSelectAccesskey("P");
                // noLocalize is "false" here, while the resolution list further down passes
                // "true".
                _jspx_th_composite_SelectListBox_0.setNoLocalize("false");
                try {
                    int _jspx_eval_composite_SelectListBox_0 = _jspx_th_composite_SelectListBox_0.doStartTag();
                    if (_jspx_eval_composite_SelectListBox_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    // The select list tags follow the same body loop as the title bar, writing
                    // only whitespace between their start and end calls.
                    if (_jspx_eval_composite_SelectListBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n          ");
                        } while (_jspx_th_composite_SelectListBox_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_SelectListBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_SelectListBox_0.release();
                }
                out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
                out.write("\r\n\r\n");
// Calibration timing row: same pattern as the power-on row, with choices from
// CalibrateTimerSupport and posting as CalibrationTiming.
if (dyn_CalibrationTiming != null) {
                out.write("\r\n  <!-- Cleaning Mode separator  -->\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"CalibrationTiming\"> <font class=\"clf\">\r\n        ");
                out.print( res_Calibration_Timing );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n          ");
                SelectListBoxTag _jspx_th_composite_SelectListBox_1 = new SelectListBoxTag();
                _jspx_th_composite_SelectListBox_1.setPageContext(pageContext);
                _jspx_th_composite_SelectListBox_1.setParent(null);
                _jspx_th_composite_SelectListBox_1.setListContents("CalibrateTimerSupport");
                _jspx_th_composite_SelectListBox_1.setSelectedItem(dyn_CalibrationTiming);
                _jspx_th_composite_SelectListBox_1.setSelectName("CalibrationTiming");
                _jspx_th_composite_SelectListBox_1.setSelectId("CalibrationTiming");
                _jspx_th_composite_SelectListBox_1.setSelectAccesskey("C");
                _jspx_th_composite_SelectListBox_1.setNoLocalize("false");
                try {
                    int _jspx_eval_composite_SelectListBox_1 = _jspx_th_composite_SelectListBox_1.doStartTag();
                    if (_jspx_eval_composite_SelectListBox_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_eval_composite_SelectListBox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n          ");
                        } while (_jspx_th_composite_SelectListBox_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_SelectListBox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_SelectListBox_1.release();
                }
                out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
                out.write("\r\n\r\n");
// Calibrate-now is a plain checkbox. It appears when the response holds any CalibrateNow value,
// starts unchecked whatever that value is, and, as with any HTML checkbox, posts
// Calibrate_Now=checked only when ticked.
if (dyn_Calibration != null) {
                out.write("\r\n\t<tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Calibrate_Now\"> <font class=\"clf\">\r\n        ");
                out.print( res_Calibrate_Now );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left>\r\n        <input type=\"checkbox\" id=\"Calibrate_Now\" name=\"Calibrate_Now\" accesskey=\"m\" value=\"checked\" />\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
}
                // Writes a second FORM start tag named PrintModes, with its action from a new
                // ActionLinkTag instance.
                out.write("\r\n  </table>\r\n<!-- Color Calibration separator  -->\r\n<FORM method=\"post\" name=\"PrintModes\" action=\"");
                ActionLinkTag _jspx_th_composite_livelink_1 = new ActionLinkTag();
                _jspx_th_composite_livelink_1.setPageContext(pageContext);
                _jspx_th_composite_livelink_1.setParent(null);
                try {
                    int _jspx_eval_composite_livelink_1 = _jspx_th_composite_livelink_1.doStartTag();
                    if (_jspx_eval_composite_livelink_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.ActionLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_th_composite_livelink_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_livelink_1.release();
                }
                // onSubmit returns the result of submitValues(), so a false result from that
                // browser-side function cancels the post. The hidden RestorePrintModes field
                // always posts the fixed value 255, whatever the Restore_Modes checkbox holds.
                out.write("\" onSubmit=\"return submitValues();\">\r\n  <input type=\"hidden\" name=\"RestorePrintModes\" value=\"255\">\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Color Optimization settings\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
                // The optimization heading bar is written for every color device, even when none
                // of the optimization values below are present.
                out.print( res_Optimize );
                out.write("\r\n          </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Color Optimization settings\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
// Cleaning pass row: BooleanSelectListBoxTag in OffOn format offers the two choices, preselects
// the device's current value and posts as CleaningPass.
if (dyn_CleaningPass != null) {
                out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"CleaningPass\"> <font class=\"clf\">\r\n        ");
                out.print( res_Cleaning_Pass );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n           ");
                BooleanSelectListBoxTag _jspx_th_composite_BooleanSelectListBox_0 = new BooleanSelectListBoxTag();
                _jspx_th_composite_BooleanSelectListBox_0.setPageContext(pageContext);
                _jspx_th_composite_BooleanSelectListBox_0.setParent(null);
                _jspx_th_composite_BooleanSelectListBox_0.setListFormat("OffOn");
                _jspx_th_composite_BooleanSelectListBox_0.setSelectedItem(dyn_CleaningPass);
                _jspx_th_composite_BooleanSelectListBox_0.setSelectName("CleaningPass");
                _jspx_th_composite_BooleanSelectListBox_0.setSelectId("CleaningPass");
                _jspx_th_composite_BooleanSelectListBox_0.setSelectAccesskey("a");
                try {
                    int _jspx_eval_composite_BooleanSelectListBox_0 = _jspx_th_composite_BooleanSelectListBox_0.doStartTag();
                    if (_jspx_eval_composite_BooleanSelectListBox_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BooleanSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_eval_composite_BooleanSelectListBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n          ");
                        } while (_jspx_th_composite_BooleanSelectListBox_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_BooleanSelectListBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_BooleanSelectListBox_0.release();
                }
                out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
}
                out.write("\r\n");
// The ITB current options use the same Off/On pattern; each field name matches the response key it
// was read from, minus the OptimizePrintModes prefix.
if (dyn_MoreITBCurrent != null) {
                out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"MoreITBCurrent\"> <font class=\"clf\">\r\n        ");
                out.print( res_More_ITB_Current );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n           ");
                BooleanSelectListBoxTag _jspx_th_composite_BooleanSelectListBox_1 = new BooleanSelectListBoxTag();
                _jspx_th_composite_BooleanSelectListBox_1.setPageContext(pageContext);
                _jspx_th_composite_BooleanSelectListBox_1.setParent(null);
                _jspx_th_composite_BooleanSelectListBox_1.setListFormat("OffOn");
                _jspx_th_composite_BooleanSelectListBox_1.setSelectedItem(dyn_MoreITBCurrent);
                _jspx_th_composite_BooleanSelectListBox_1.setSelectName("MoreITBCurrent");
                _jspx_th_composite_BooleanSelectListBox_1.setSelectId("MoreITBCurrent");
                _jspx_th_composite_BooleanSelectListBox_1.setSelectAccesskey("a");
                try {
                    int _jspx_eval_composite_BooleanSelectListBox_1 = _jspx_th_composite_BooleanSelectListBox_1.doStartTag();
                    if (_jspx_eval_composite_BooleanSelectListBox_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BooleanSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_eval_composite_BooleanSelectListBox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n          ");
                        } while (_jspx_th_composite_BooleanSelectListBox_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_BooleanSelectListBox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_BooleanSelectListBox_1.release();
                }
                out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
}
                out.write("\r\n");
// Same Off/On row for LessITBCurrent, shown only when the response carries that key.
if (dyn_LessITBCurrent != null) {
                out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"LessITBCurrent\"> <font class=\"clf\">\r\n        ");
                out.print( res_Less_ITB_Current );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n           ");
                BooleanSelectListBoxTag _jspx_th_composite_BooleanSelectListBox_2 = new BooleanSelectListBoxTag();
                _jspx_th_composite_BooleanSelectListBox_2.setPageContext(pageContext);
                _jspx_th_composite_BooleanSelectListBox_2.setParent(null);
                _jspx_th_composite_BooleanSelectListBox_2.setListFormat("OffOn");
                _jspx_th_composite_BooleanSelectListBox_2.setSelectedItem(dyn_LessITBCurrent);
                _jspx_th_composite_BooleanSelectListBox_2.setSelectName("LessITBCurrent");
                _jspx_th_composite_BooleanSelectListBox_2.setSelectId("LessITBCurrent");
                _jspx_th_composite_BooleanSelectListBox_2.setSelectAccesskey("a");
                try {
                    int _jspx_eval_composite_BooleanSelectListBox_2 = _jspx_th_composite_BooleanSelectListBox_2.doStartTag();
                    if (_jspx_eval_composite_BooleanSelectListBox_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BooleanSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_eval_composite_BooleanSelectListBox_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n          ");
                        } while (_jspx_th_composite_BooleanSelectListBox_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_BooleanSelectListBox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_BooleanSelectListBox_2.release();
                }
                out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
}
                out.write("\r\n");
// Same Off/On row for MoreT2Current, shown only when the response carries that key.
if (dyn_MoreT2Current != null) {
                out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"MoreT2Current\"> <font class=\"clf\">\r\n        ");
                out.print( res_More_T2_Current );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n           ");
                BooleanSelectListBoxTag _jspx_th_composite_BooleanSelectListBox_3 = new BooleanSelectListBoxTag();
                _jspx_th_composite_BooleanSelectListBox_3.setPageContext(pageContext);
                _jspx_th_composite_BooleanSelectListBox_3.setParent(null);
                _jspx_th_composite_BooleanSelectListBox_3.setListFormat("OffOn");
                _jspx_th_composite_BooleanSelectListBox_3.setSelectedItem(dyn_MoreT2Current);
                _jspx_th_composite_BooleanSelectListBox_3.setSelectName("MoreT2Current");
                _jspx_th_composite_BooleanSelectListBox_3.setSelectId("MoreT2Current");
                _jspx_th_composite_BooleanSelectListBox_3.setSelectAccesskey("a");
                try {
                    int _jspx_eval_composite_BooleanSelectListBox_3 = _jspx_th_composite_BooleanSelectListBox_3.doStartTag();
                    if (_jspx_eval_composite_BooleanSelectListBox_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BooleanSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_eval_composite_BooleanSelectListBox_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n          ");
                        } while (_jspx_th_composite_BooleanSelectListBox_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_BooleanSelectListBox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_BooleanSelectListBox_3.release();
                }
                out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
}
                out.write("\r\n");
// Same Off/On row for LessT2Current, shown only when the response carries that key.
if (dyn_LessT2Current != null) {
                out.write("\r\n\r\n    <tr>\r\n      <td width=\"320\" align=left nowrap> <label for=\"LessT2Current\"> <font class=\"clf\">\r\n        ");
                out.print( res_Less_T2_Current );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n           ");
                BooleanSelectListBoxTag _jspx_th_composite_BooleanSelectListBox_4 = new BooleanSelectListBoxTag();
                _jspx_th_composite_BooleanSelectListBox_4.setPageContext(pageContext);
                _jspx_th_composite_BooleanSelectListBox_4.setParent(null);
                _jspx_th_composite_BooleanSelectListBox_4.setListFormat("OffOn");
                _jspx_th_composite_BooleanSelectListBox_4.setSelectedItem(dyn_LessT2Current);
                _jspx_th_composite_BooleanSelectListBox_4.setSelectName("LessT2Current");
                _jspx_th_composite_BooleanSelectListBox_4.setSelectId("LessT2Current");
                _jspx_th_composite_BooleanSelectListBox_4.setSelectAccesskey("a");
                try {
                    int _jspx_eval_composite_BooleanSelectListBox_4 = _jspx_th_composite_BooleanSelectListBox_4.doStartTag();
                    if (_jspx_eval_composite_BooleanSelectListBox_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BooleanSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_eval_composite_BooleanSelectListBox_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n          ");
                        } while (_jspx_th_composite_BooleanSelectListBox_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_BooleanSelectListBox_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_BooleanSelectListBox_4.release();
                }
                out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n \t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
}
                // The restore checkbox is written for every color device, whatever the response
                // holds, and posts Restore_Modes=checked only when ticked.
                out.write("\r\n    <!-- -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Restore_Modes\"> <font class=\"clf\">\r\n        ");
                out.print( res_Restore_Optimize );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left>\r\n        <input type=\"checkbox\" id=\"Restore_Modes\" name=\"Restore_Modes\" accesskey=\"m\" value=\"checked\" />\r\n      </td>\r\n    </tr>\r\n\t<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
 }
                // From here on the markup is written for every device, color or not, starting the
                // print quality table that holds resolution, RET, economode and density.
                out.write(" <!--     if (dyn_Calibration != null) -->\r\n</table>\r\n\r\n <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Print Quality information about this device.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
 // The grayscale heading only appears for color devices, where it separates these general settings
 // from the color sections above.
 if(MerlotFlag!=0) {
 
                out.write("\r\n\t<tr>\r\n\t\t<div class=hpSection>");
                out.print( res_Grayscale_Printing);
                out.write("</div>\r\n\t<tr>\r\n");
 } 
                out.write("\r\n\r\n");
// Resolution row: SelectOrderedListBoxTag takes its choices from ResolutionSupport with noLocalize
// "true", preselects the current value and posts as Resolution.
if (dyn_Resolution != null) {
                out.write("\r\n    <!-- RESOLUTION -->\r\n    <tr>\r\n      <td width=\"50%\" align=\"left\" nowrap> <label for=\"Resolution\"> <font class=\"clf\">\r\n        ");
                out.print( res_Resolution );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=\"left\">\r\n        <font class=\"if\">\r\n          ");
                SelectOrderedListBoxTag _jspx_th_composite_SelectOrderedListBox_0 = new SelectOrderedListBoxTag();
                _jspx_th_composite_SelectOrderedListBox_0.setPageContext(pageContext);
                _jspx_th_composite_SelectOrderedListBox_0.setParent(null);
                _jspx_th_composite_SelectOrderedListBox_0.setListContents("ResolutionSupport");
                _jspx_th_composite_SelectOrderedListBox_0.setSelectedItem(dyn_Resolution);
                _jspx_th_composite_SelectOrderedListBox_0.setSelectName("Resolution");
                _jspx_th_composite_SelectOrderedListBox_0.setSelectId("Resolution");
                _jspx_th_composite_SelectOrderedListBox_0.setSelectAccesskey("r");
                _jspx_th_composite_SelectOrderedListBox_0.setNoLocalize("true");
                try {
                    int _jspx_eval_composite_SelectOrderedListBox_0 = _jspx_th_composite_SelectOrderedListBox_0.doStartTag();
                    if (_jspx_eval_composite_SelectOrderedListBox_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectOrderedListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_eval_composite_SelectOrderedListBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n          ");
                        } while (_jspx_th_composite_SelectOrderedListBox_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_SelectOrderedListBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_SelectOrderedListBox_0.release();
                }
                out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
}
                out.write("\r\n");
// RET row: an Off/On boolean list preselected from the response's Ret value and posted as Ret.
if (dyn_Ret != null) {
                out.write("\r\n\r\n    <!-- RET -->\r\n    <tr>\r\n      <td width=\"50%\" align=\"left\" nowrap> <label for=\"Ret\"> <font class=\"clf\">\r\n        ");
                out.print( res_RET );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=\"left\">\r\n        <font class=\"if\">\r\n          ");
                BooleanSelectListBoxTag _jspx_th_composite_BooleanSelectListBox_5 = new BooleanSelectListBoxTag();
                _jspx_th_composite_BooleanSelectListBox_5.setPageContext(pageContext);
                _jspx_th_composite_BooleanSelectListBox_5.setParent(null);
                _jspx_th_composite_BooleanSelectListBox_5.setListFormat("OffOn");
                _jspx_th_composite_BooleanSelectListBox_5.setSelectedItem(dyn_Ret);
                _jspx_th_composite_BooleanSelectListBox_5.setSelectName("Ret");
                _jspx_th_composite_BooleanSelectListBox_5.setSelectId("Ret");
                _jspx_th_composite_BooleanSelectListBox_5.setSelectAccesskey("t");
                try {
                    int _jspx_eval_composite_BooleanSelectListBox_5 = _jspx_th_composite_BooleanSelectListBox_5.doStartTag();
                    if (_jspx_eval_composite_BooleanSelectListBox_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BooleanSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_eval_composite_BooleanSelectListBox_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n          ");
                        } while (_jspx_th_composite_BooleanSelectListBox_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_BooleanSelectListBox_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_BooleanSelectListBox_5.release();
                }
                out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
}
                out.write("\r\n\r\n\r\n");
// Economode row: the same Off/On boolean list, posting as Economode.
if (dyn_Economode != null) {
                out.write("\r\n\r\n    <!-- ECONOMODE -->\r\n    <tr>\r\n      <td width=\"50%\" align=\"left\" nowrap> <label for=\"Economode\"> <font class=\"clf\">\r\n        ");
                out.print( res_Economode );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left>\r\n        <font class=\"if\">\r\n          ");
                BooleanSelectListBoxTag _jspx_th_composite_BooleanSelectListBox_6 = new BooleanSelectListBoxTag();
                _jspx_th_composite_BooleanSelectListBox_6.setPageContext(pageContext);
                _jspx_th_composite_BooleanSelectListBox_6.setParent(null);
                _jspx_th_composite_BooleanSelectListBox_6.setListFormat("OffOn");
                _jspx_th_composite_BooleanSelectListBox_6.setSelectedItem(dyn_Economode);
                _jspx_th_composite_BooleanSelectListBox_6.setSelectName("Economode");
                _jspx_th_composite_BooleanSelectListBox_6.setSelectId("Economode");
                _jspx_th_composite_BooleanSelectListBox_6.setSelectAccesskey("e");
                try {
                    int _jspx_eval_composite_BooleanSelectListBox_6 = _jspx_th_composite_BooleanSelectListBox_6.doStartTag();
                    if (_jspx_eval_composite_BooleanSelectListBox_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BooleanSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_eval_composite_BooleanSelectListBox_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n          ");
                        } while (_jspx_th_composite_BooleanSelectListBox_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_BooleanSelectListBox_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_BooleanSelectListBox_6.release();
                }
                out.write("\r\n        </font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n");
}
                out.write("\r\n");
// Density row. RangeSelectListBoxTag builds its choices from minIndex to maxIndex with the current
// BlackPrintDensity selected, and it posts under that same name.
if (dyn_Density != null) {
                out.write("\r\n\r\n    <!-- DENSITY -->\r\n    <tr>\r\n      <td width=\"50%\" align=\"left\" nowrap> <label for=\"Density\"> <font class=\"clf\">\r\n        ");
                out.print( res_Density );
                out.print( colonString );
                out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=\"left\">\r\n        <font class=\"if\">\r\n          ");
                RangeSelectListBoxTag _jspx_th_composite_RangeSelectListBox_0 = new RangeSelectListBoxTag();
                _jspx_th_composite_RangeSelectListBox_0.setPageContext(pageContext);
                _jspx_th_composite_RangeSelectListBox_0.setParent(null);
                _jspx_th_composite_RangeSelectListBox_0.setSelectedItem(dyn_Density);
                _jspx_th_composite_RangeSelectListBox_0.setRangeBegin(minIndex);
                _jspx_th_composite_RangeSelectListBox_0.setRangeEnd(maxIndex);
                _jspx_th_composite_RangeSelectListBox_0.setSelectName("BlackPrintDensity");
                _jspx_th_composite_RangeSelectListBox_0.setSelectId("BlackPrintDensity");
                _jspx_th_composite_RangeSelectListBox_0.setSelectAccesskey("d");
                try {
                    int _jspx_eval_composite_RangeSelectListBox_0 = _jspx_th_composite_RangeSelectListBox_0.doStartTag();
                    if (_jspx_eval_composite_RangeSelectListBox_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RangeSelectListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_eval_composite_RangeSelectListBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n          ");
                        } while (_jspx_th_composite_RangeSelectListBox_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_RangeSelectListBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_RangeSelectListBox_0.release();
                }
                // The legend repeats the range ends beside the list: with a range of 1 to 5 it
                // reads "( 1 = " light label "; 5 = " dark label " )". If the device information
                // lacks an end, JspWriter.print writes the text null in its place.
                out.write("\r\n        &nbsp;\r\n        </font>\r\n        <font class=\"clf\">( ");
                out.print( minIndex);
                out.write(" = ");
                out.print( res_Light );
                out.write("; ");
                out.print( maxIndex);
                out.write(" = ");
                out.print( res_Dark);
                out.write(" ) </font>\r\n      </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
}
                out.write("\r\n</table>\r\n\r\n\r\n ");
                // Apply/Cancel buttons come from ApplyCancelButtonTag with its blue line header
                // set to "true"; their text is whatever that tag writes.
                ApplyCancelButtonTag _jspx_th_composite_ApplyCancelButton_0 = new ApplyCancelButtonTag();
                _jspx_th_composite_ApplyCancelButton_0.setPageContext(pageContext);
                _jspx_th_composite_ApplyCancelButton_0.setParent(null);
                _jspx_th_composite_ApplyCancelButton_0.setBlueLineHeader("true");
                try {
                    int _jspx_eval_composite_ApplyCancelButton_0 = _jspx_th_composite_ApplyCancelButton_0.doStartTag();
                    if (_jspx_eval_composite_ApplyCancelButton_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if (_jspx_eval_composite_ApplyCancelButton_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n ");
                        } while (_jspx_th_composite_ApplyCancelButton_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_composite_ApplyCancelButton_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return ;
                    }
                } finally {
                    _jspx_th_composite_ApplyCancelButton_0.release();
                }
                // Closes the form after the buttons, so they submit whichever form start tag is
                // still open.
                out.write("\r\n\r\n</form>\r\n\r\n");
            
        } catch (Throwable t) {
            // Buffered output that has not been flushed is dropped, so the exception handling does
            // not append to a half-written page; a writer with buffer size 0 holds nothing to
            // clear.
            if (out != null && out.getBufferSize() != 0) {
                out.clearBuffer();
            }
            // If the failure happened before the page context existed, the throwable is not passed
            // on here and the request ends without page output.
            if (pageContext != null) pageContext.handlePageException(t);
        }
        finally {
            // Returns the page context to the factory after a normal end, an early SKIP_PAGE
            // return or an exception; the null check covers a failure before the factory was
            // obtained.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}

/*
 * Renders the System Setup form for one device. It finds the device named by the "device" request
 * parameter in the session's device manager, reads fixed capabilities from that device's
 * information attribute, and reads current settings from the "deviceResponse" request attribute.
 * It then writes an HTML table in which each setting's row appears only when the device reported
 * that setting. Each control is written by a tag handler that goes through the same start, body,
 * end and release sequence, and a SKIP_PAGE end result stops the page early. The page ends with a
 * validatePage script that checks the cartridge threshold and copies the density and language
 * choices into hidden fields before the form posts.
 */
package products.hp_LaserJet_PhxFW.system;

import com.hp.webapp.tablerock.DocumentationList;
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Handles every request to the page in _jspService, which writes the whole response through one
 * buffered JspWriter. Any throwable is caught there: unflushed output is cleared and the throwable
 * is handed to the page context's exception handling.
 */
public class syn_set_dev_systemSetup extends HttpJspBase {
  /**
   * Static, so every instance of this class shares it. It records whether _jspx_init has run.
   * _jspService reads it first without a lock and checks it again inside the synchronized block.
   */
  private static boolean _jspx_inited = false;

  /**
   * Has an empty body, so the one-time initialisation step in _jspService only sets the flag.
   */
  public final void _jspx_init() throws JspException {
  }

  /**
   * All device lookups and string fetches happen after the header comments are written and before
   * any form markup. A failure during them therefore leaves only those few comment lines in the
   * buffer, and the catch block clears them.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;

    try {
      // The outer test keeps the common path free of locking. The inner test stops two threads
      // that both saw false from each running _jspx_init. The lock is taken on this instance while
      // the flag is static.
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
      // The arguments are the servlet, request and response, an empty error-page URL, a session
      // requirement, an 8192-character buffer and auto-flush. The context obtained here must be
      // given back through releasePageContext, which the outer finally block does on every exit.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                                      "", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // out stays null until this assignment succeeds, which is why the catch block tests it
      // before clearing the buffer.
      out = pageContext.getOut();
      out.write("<!-- syn_set_device_systemSetup.jsp -->\r\n"
	      + "<!-- System Setup configuration items -->\r\n"
	      + "\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n"
	      + "\r\n");
      // Handler references are declared up front. Each handler is created, configured and released
      // only inside the branch that renders its control, so most of them stay null when the device
      // reports few settings.
      com.hp.webapp.tablerock.synthesizer.ActionLinkTag myDeviceHeaderTag = null;
      com.hp.webapp.tablerock.RadioButtonGradientTag bpdRadioTag = null;
      com.hp.webapp.tablerock.SelectListBoxTag deviceLanguageSetupTag = null;
      com.hp.webapp.tablerock.SelectListBoxTag personalityTag = null;
      com.hp.webapp.tablerock.SelectListBoxTag jamRecoveryTag = null;
      com.hp.webapp.tablerock.BooleanSelectListBoxTag autoContinueTag = null;
      com.hp.webapp.tablerock.BooleanSelectListBoxTag TPTag = null;
      com.hp.webapp.tablerock.BooleanSelectListBoxTag fastFirstPageOutTag = null;
      com.hp.webapp.tablerock.BooleanSelectListBoxTag economodeTag = null;
      com.hp.webapp.tablerock.SelectOrderedListBoxTag bpdSelectTag = null;
      com.hp.webapp.tablerock.TitleBarTag titleBarTag = null;
      com.hp.webapp.tablerock.DocumentationList myDocList = null;
      com.hp.webapp.tablerock.ApplyCancelButtonTag applyCancelTag = null;

      String myDeviceName = null;
      // The device name is used to look up the device in the DeviceManager.
      myDeviceName = request.getParameter ("device");

      // The device manager must already be in the session under "DeviceManager". If it is absent,
      // or getDevice returns null, the following dereference throws NullPointerException. The
      // outer catch then hands that exception to page exception handling.
      DeviceEnumerator myDevMgr =
        (DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager");
      Device myDevice = myDevMgr.getDevice ( myDeviceName );
      Attribute myDevInfo = (Attribute) myDevice.getElement ("DeviceInformationAttribute");
      // This is null when the device has no "prototypeUI" element. It is logged as null first and
      // defaulted to FALSE afterwards.
      Boolean myPrototypeUIInstalled = (Boolean) myDevice.getElement ("prototypeUI");
      String personalityData = null;  
      // This fixed capability decides whether the Personality row is offered at all, whatever the
      // dynamic data holds.
      String tmpPersonalityDataType = (String) myDevInfo.getElement ("Settings.SystemSetup.Personality.dataType");  
  
    // Check to see if Personality information is supported. 
    // Check to see if the dataType is exactly the same as enumeration
    if ( tmpPersonalityDataType != null && tmpPersonalityDataType.compareTo("enumeration") == 0)
    {
      // compareTo is exact and case-sensitive. "enumeration" yields "true". "Enumeration",
      // "enumeration " with a trailing space, and null all yield "false", and the Personality row
      // is then hidden.
      personalityData = "true";
    } else {
      personalityData = "false";      
    }
    
    // Level-5 debug output, like every DebugOutput call on this page. None of these calls affects
    // the HTML that is written.
    DebugOutput.println("personalityData = " + personalityData, 5);

     // Both bounds stay strings. They are printed verbatim into the threshold row's range text and
     // into the validation script's parseInt calls. A missing element is printed as the text
     // "null" by JspWriter.print.
     String cartridgeLowBegin = (String) myDevInfo.getElement ("Settings.SystemSetup.CartridgeLowThreshold.dataRangeBegin");
     String cartridgeLowEnd = (String) myDevInfo.getElement ("Settings.SystemSetup.CartridgeLowThreshold.dataRangeEnd");

     // Current values come from a request attribute rather than the session, so whatever
     // dispatched to this page must store "deviceResponse" first. When it is absent, every dyn_
     // variable below stays null and each row gated on one of them is left out.
     Attribute dynamicDeviceAttrs =
        (Attribute) request.getAttribute ("deviceResponse");
     String dyn_Black_Print_Density = null;
     String dyn_Device_Language = null;
     String dyn_Personality = null;
     String dyn_Jam_Recovery_State = null;
     String dyn_Auto_Continue_State = null;
     String dyn_Fast_First_Page_Out_State = null;
     String dyn_Cartridge_Low_Threshold = null;
     String dyn_Drum_Low_Threshold = null;
     String dyn_Economode_State = null;
     String dyn_Print_In_Mono_State = null;

     //
     // Check to see if fax is supported via the device information.
     // The result selects the note that is printed for the user.
     //    
     String faxFunctionalityStr = (String) myDevInfo.getElement("FaxFunctionality");
     DebugOutput.println("Fax Supported = "+faxFunctionalityStr, 5);
     
     //
     // Check to see if copy is supported via the device information 
     //
     String copyFunctionalityStr = (String) myDevInfo.getElement("CopyFunctionality"); 
     DebugOutput.println("Copy Supported = "+copyFunctionalityStr, 5);
     
     //
     // Check to see if scan is supported via the device information 
     //
     String scanFunctionalityStr = (String) myDevInfo.getElement("ScanFunctionality"); 
     DebugOutput.println("Scan Supported = "+scanFunctionalityStr, 5);

     DebugOutput.println ("syn_set_dev_systemSetup.jsp: Debug Level = 5", 5);

     DebugOutput.println ("prototypeUI = " + myPrototypeUIInstalled, 5);

     // Logs the full dynamic attribute set when present, or a marker line when no dynamic data
     // came with the request.
     if (dynamicDeviceAttrs != null) {
       DebugOutput.println (dynamicDeviceAttrs.toString(), 5);
     }
     else {
       DebugOutput.println ("dynamicData is null", 5);
     }
     // The default is applied after the log line, so the log still shows null when the element was
     // missing.
     if (myPrototypeUIInstalled == null)
       {
         myPrototypeUIInstalled = Boolean.FALSE;
       }

      // Reads all ten current values in one pass, each cast to String. A non-String element would
      // throw ClassCastException, which goes to the outer catch. Any element the device omitted
      // stays null and hides its row.
      if (dynamicDeviceAttrs != null) {
      dyn_Black_Print_Density =
        (String) dynamicDeviceAttrs.getElement( "BlackPrintDensity");
      
      
      DebugOutput.println ("dyn_Black_Print_Density = " + dyn_Black_Print_Density, 5);
  
      dyn_Device_Language =
          (String) dynamicDeviceAttrs.getElement( "DeviceLanguage");
      dyn_Personality =
          (String) dynamicDeviceAttrs.getElement( "Personality");
      dyn_Jam_Recovery_State =
          (String) dynamicDeviceAttrs.getElement( "JamRecovery");
      dyn_Auto_Continue_State =
          (String) dynamicDeviceAttrs.getElement( "AutoContinue");
      dyn_Fast_First_Page_Out_State =
          (String) dynamicDeviceAttrs.getElement( "FastFirstPageOut");
      dyn_Cartridge_Low_Threshold =
          (String) dynamicDeviceAttrs.getElement( "CartridgeLowThreshold");
      dyn_Drum_Low_Threshold =
          (String) dynamicDeviceAttrs.getElement( "DrumLowThreshold");
      dyn_Economode_State =
          (String) dynamicDeviceAttrs.getElement( "Economode");
      dyn_Print_In_Mono_State =
          (String) dynamicDeviceAttrs.getElement( "PrintInMonoOnColorEmpty");
      }

      
      //
      // Get the text only mode data value.
      //
      String textOnlyMode = "false";
      // textMap selects a select list instead of a radio-button gradient for density. Any case of
      // "true" ("TRUE", "True") enables it, while other values or no parameter keep "false". The
      // string is posted back in the hidden TextOnlyMode field so the submit script knows which
      // density control exists.
      String textOnlyModeParameter = pageContext.getRequest().getParameter("textMap");
      if (textOnlyModeParameter != null && textOnlyModeParameter.equalsIgnoreCase("true")) 
      {
        textOnlyMode = "true";        
      }
      
      // Localised strings come from the session attribute "GlobalStrings". Each key is fetched
      // once here, and the results are printed into labels, the note row and the script's alert
      // text below.
      StringFactory stringFactory = (StringFactory)
          pageContext.getSession().getAttribute("GlobalStrings");

      String resSystemSetup = stringFactory.getString("res_System_Setup");
      String resJamRecovery = stringFactory.getString("res_Jam_Recovery");
      String resAutoContinue = stringFactory.getString("res_Auto_Continue");
      String resPrintInMono = stringFactory.getString("res_Print_In_Mono");
      String resPersonality = stringFactory.getString("res_Personality");
      String resPCL = stringFactory.getString("res_PCL");
      String resPS = stringFactory.getString("res_PostScript");
      String resFastFirstPage = stringFactory.getString("res_Fast_First_Page");
      String resCartLowThreshold = stringFactory.getString("res_Cart_Low_Threshold");
      String resDrumLowThreshold = stringFactory.getString("res_Drum_Low_Threshold");
      String resPercent = stringFactory.getString("res_percent");
      String resDensity = stringFactory.getString("res_Density");
      String resEconomode = stringFactory.getString("res_Economode");
	  String resDeviceLanguage = stringFactory.getString("res_Device_Language_colon");
	  String resDeviceLanguageNote = stringFactory.getString("res_dl_reboot_note");
      String resAuto = stringFactory.getString("res_Auto"); 
      String resYes = stringFactory.getString("res_Yes");
      String resNo = stringFactory.getString("res_No");
      String resOff = stringFactory.getString ("res_Off");
      String resOn = stringFactory.getString ("res_On");
      String resApply = stringFactory.getString ("res_Button_Apply");
      String resCancel = stringFactory.getString ("res_Button_Cancel");
      String resRangeError = stringFactory.getString ("res_range_error");
      String resInvalidError = stringFactory.getString ("res_invalid_error");
      String resSysNote = null;

      //
      // If faxFunctionalityStr is "1", fax is supported and the fax
      // note is used; otherwise the no-fax note is used.
      //  
      if (faxFunctionalityStr != null && faxFunctionalityStr.equals("1"))
      {  
        // Only the exact string "1" picks the fax note. "0", "true" or null all fall to the no-fax
        // variant in the else branch.
        resSysNote = stringFactory.getString("res_sys_setup_note");
        DebugOutput.println("Fax Supported", 5);
      }
      else
      {  
        resSysNote = stringFactory.getString("res_sys_setup_note_nofax");
        DebugOutput.println("Fax Not Supported", 5);      
      }
      
      String resSpaceOrEmpty = ""; // this will work for most languages.
      String resColon = ":";    // this will work for most languages.
      String resPercentSpaceOrEmpty = "% "; 
      String resSpaceOrEmptyBlank = ""; // this will work for most languages.
      // Only French changes the separator. compareToIgnoreCase matches "fr" or "FR" but not a
      // longer tag such as "fr-CA", because the whole string is compared. With French, a label
      // prints as the label text followed by "&nbsp;:" instead of ":". resColon follows every
      // label except the device-language one.
      if ( stringFactory.getLanguage().compareToIgnoreCase ("fr") == 0 ) {
         resSpaceOrEmpty = "&nbsp;"; 
         resColon = "&nbsp;:";
      }


      UIConfig uiConfig = (UIConfig) myDevice.getElement( "UIConfigurationAttribute");
      String help_url = null;
      String devDocListName = null;

      // help_url stays null unless the UI configuration names a docListFile and that list has a
      // "help_systemSetup" entry. An entry whose document is not installed is replaced by the
      // error-page path. The result, null or not, is passed to the title bar's help link.
      if ( uiConfig != null ) {
        devDocListName = uiConfig.getConfigurationValue("docListFile");
        if ( devDocListName != null ) { 
          myDocList = new DocumentationList(devDocListName, myDevice);
          if ( myDocList != null ) {
            help_url = myDocList.getListValue("help_systemSetup"); 
            if ( help_url != null ) {
              if ( ! myDocList.docInstalled(help_url) )
                help_url = "documentation/doc_error.htm";
            }
          }
        }
      }

      // The ActionLinkTag's output lands between the quotes of the form's action attribute, so it
      // supplies the URL the form posts to.
      out.write("\r\n"
	      + "\r\n"
	      + "<FORM method=\"post\" name=\"SystemSetup\" action=\"");
      // Every control uses the same lifecycle. Set the page context and a null parent, apply
      // attributes, then call doStartTag. EVAL_BODY_TAG is rejected with JspTagException. A
      // SKIP_PAGE from doEndTag returns at once and leaves the rest of the page unwritten. release
      // runs in finally on every path. This tag has no body loop, so its start result goes
      // straight to doEndTag.
      myDeviceHeaderTag = new com.hp.webapp.tablerock.synthesizer.ActionLinkTag();
      myDeviceHeaderTag.setPageContext(pageContext);
      myDeviceHeaderTag.setParent(null);
      // One int is reused for every tag's doStartTag result below.
      int tag;
      try {
        tag = myDeviceHeaderTag.doStartTag();
        if (tag == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class " +
                      "com.hp.webapp.tablerock.synthesizer.ActionLinkTag does " +
                      "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (myDeviceHeaderTag.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        myDeviceHeaderTag.release();
      }
      // The form submits only when validatePage returns true. DeviceLanguage and BlackPrintDensity
      // start empty and are filled only by that script. CurrentDeviceLanguage carries the device's
      // current language for comparison, and prints "null" when there was no dynamic data.
      out.write("\" onSubmit=\"return validatePage();\" >\r\n"
	      + "<input type=\"hidden\" name=\"DeviceLanguage\"        value=\"\">\r\n"
			  + "<input Type=\"hidden\" name=\"CurrentDeviceLanguage\" value=\"");
      out.print(dyn_Device_Language);
      out.write("\">\r\n"
	      + "<input type=\"hidden\" name=\"BlackPrintDensity\"     value=\"\" >\r\n"
	      + "<input type=\"hidden\" name=\"TextOnlyMode\"          value=\"");
      out.print(textOnlyMode);
      out.write("\" >\r\n"
	      + "\r\n"
	      + "  ");
      // The title bar shows the page title and the help link chosen above, and hides the print
      // link.
      titleBarTag = new com.hp.webapp.tablerock.TitleBarTag();
      titleBarTag.setPageContext(pageContext);
      titleBarTag.setParent(null);
      titleBarTag.setTitle(resSystemSetup);
      titleBarTag.setShowPrint("false");
      titleBarTag.setShowHelp("true");
      titleBarTag.setHelpURL(help_url);
      try {
        tag = titleBarTag.doStartTag();
        if (tag == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class " +
                      "com.hp.webapp.tablerock.TitleBarTag does " +
                      "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        // The body loop writes whitespace once, and then again for each doAfterBody call that
        // returns EVAL_BODY_TAG. If doStartTag returned SKIP_BODY, the loop is skipped.
        if (tag != Tag.SKIP_BODY) {
          do {
            out.write("\r\n"
		    + "  ");
          } while (titleBarTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        if (titleBarTag.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        titleBarTag.release();
      }
      // The table is 580 wide. Each setting below follows the same pattern: a spacer row, then a
      // row with a 48% label cell, a 4% gap cell and a 48% control cell.
      out.write("\r\n"
	      + "\r\n"
	      + "  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" "
	      + "valign=\"top\" summary = \"This table is used to display the System "
	      + "Setup information about this device.\">\r\n"
	      + "    <tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n"
	      + "    <!-- Start of line 0 - The label in the first cell and the possible selection in the next cell. -->\r\n"
	      + "    \r\n"
	    );
      
      //
      // The note is shown only when the device reports fax, copy
      // and scan functionality.
      //
      if ( (faxFunctionalityStr!= null) && (copyFunctionalityStr!= null) && (scanFunctionalityStr!= null) )
      {
      // This is a presence test only: the three values are not checked. A device that reports "0"
      // for fax still gets the note row, showing the no-fax variant.
      out.write("    \r\n"
		+ "    <tr>\r\n"
		+ "      <td colspan=\"3\"><font class=\"if\" >");
      out.print(resSysNote);
      out.write("</font></td>\r\n"
		+ "    </tr>\r\n");
        }
      out.write("\t\r\n"
	      + "\r\n"
	      + "\r\n");

    //******************************************************************************
    // Personality dyn_Personality             
    // This item will display only if the device information reports the
    // Personality data type as an enumeration.
    //******************************************************************************  
      
     if (personalityData == "true")
     {
      // Gated by the capability check, not by a dynamic value. With no dynamic data the row still
      // appears when the data type is an enumeration, and the list gets a null selected item.
      out.write("\r\n"
		+ "\r\n"
		+ "\t<tr>\r\n"
		+ "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
		+ "    </tr>\r\n"
		+ "\r\n"
		+ "    <tr>\r\n"
		+ "      <td width=\"48%\" align=left nowrap> <label for=\"Personality\"> <font class=\"clf\">\r\n"
		+ "        ");
      // Label text and then the language-dependent separator, as in every labelled row below.
      out.print(resPersonality);
      out.print(resColon);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n"
	      + "\t  \r\n"
	      + "\t  <td width=\"4%\" align=left> <font class=\"clf\"> &nbsp;</font> </td>\r\n"
	      + "\r\n"
	      + "      <td width=\"48%\" align=left>\r\n"
	      + "        <font class=\"if\">\r\n"
	      + "          ");
      // The list is given the name "PersonalitySupport" and the device's current value as its
      // selected item. The chosen value posts under "Personality".
      personalityTag = new com.hp.webapp.tablerock.SelectListBoxTag();
      personalityTag.setPageContext(pageContext);
      personalityTag.setParent(null);
      personalityTag.setListContents("PersonalitySupport");
      personalityTag.setSelectedItem(dyn_Personality);
      personalityTag.setSelectName("Personality");
      personalityTag.setSelectId("Personality");
      personalityTag.setSelectAccesskey("p");
      try {
        tag = personalityTag.doStartTag();
        if (tag == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class " +
                      "com.hp.webapp.tablerock.SelectListBoxTag does " +
                      "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (tag != Tag.SKIP_BODY) {
          do {
            out.write("\r\n"
		    + "          ");
          } while (personalityTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        if (personalityTag.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        personalityTag.release();
      }
      out.write("\r\n"
	      + "        </font>\r\n"
	      + "      </td>\r\n"
	      + "    </tr>\r\n"
	      + "\r\n"
	      + "\t<tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n"
        + " \t<!-- Start of line 4 - The label in the first cell and the possible selection in the next cell. -->\r\n"
        + "   \r\n"
	    );
     }
      out.write("\r\n"
	      + "\r\n"
	      + "\r\n"
	      + "    \r\n"
	    );
    //******************************************************************************
    // Jam Recovery Setup
    // This item will display only if the device returns a Jam Recovery state.
    //******************************************************************************      
       if (dyn_Jam_Recovery_State != null) 
        { // begin not null if statement
      // Jam Recovery row; it appears only when the dynamic data holds a JamRecovery value.
      out.write("\r\n"
		+ "\r\n"
		+ "\t<!-- End of line 0. -->\r\n"
		+ "    <tr>\r\n"
		+ "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
		+ "    </tr>\r\n"
		+ "    <!-- Start of line 1 - The label in the first cell and the possible selection in the next cell. -->\r\n"
		+ "\r\n"
		+ "    <tr>\r\n"
		+ "      <td width=\"48%\" align=left nowrap> <label for=\"Jam_Recovery\"> <font class=\"clf\">\r\n"
		+ "        ");
      out.print(resJamRecovery);
      out.print(resColon);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n"
	      + "      \r\n"
	      + "      <td width=\"4%\" align=left> <font class=\"clf\"> &nbsp;</font> </td>\r\n"
	      + "      \r\n"
	      + "      <td width=\"48%\" align=left>\r\n"
	      + "        <font class=\"if\">\r\n"
	      + "          ");
      // Same lifecycle as the Personality select. This one posts as "JamRecovery" with access key
      // "j".
      jamRecoveryTag = new com.hp.webapp.tablerock.SelectListBoxTag();
      jamRecoveryTag.setPageContext(pageContext);
      jamRecoveryTag.setParent(null);
      jamRecoveryTag.setListContents("JamRecoverySupport");
      jamRecoveryTag.setSelectedItem(dyn_Jam_Recovery_State);
      jamRecoveryTag.setSelectName("JamRecovery");
      jamRecoveryTag.setSelectId("JamRecovery");
      jamRecoveryTag.setSelectAccesskey("j");
      try {
        tag = jamRecoveryTag.doStartTag();
        if (tag == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class " +
                      "com.hp.webapp.tablerock.SelectListBoxTag does " +
                      "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (tag != Tag.SKIP_BODY) {
          do {
            out.write("\r\n"
		    + "          ");
          } while (jamRecoveryTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        if (jamRecoveryTag.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        jamRecoveryTag.release();
      }
      out.write("\r\n"
	      + "        </font>\r\n"
	      + "      </td>\r\n"
	      + "    </tr>\r\n"
	      + "    <!-- End of line 1. -->\r\n"
	      + "\r\n"
	      + "\t<tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n"
        + " \t<!-- Start of line 4 - The label in the first cell and the possible selection in the next cell. -->\r\n"
        + "   \r\n"
	    );
      } // end not null if statement
      out.write("\r\n"
	      + "\r\n"
	      + "\r\n"
	      + "    \r\n"
	    );
    //******************************************************************************
    // Auto Continue Setup
    // This item will display only if the device returns an Auto Continue state.
    //******************************************************************************      
       if (dyn_Auto_Continue_State != null) 
        { // begin not null if statement
      // Auto Continue row, gated on the dynamic AutoContinue value.
      out.write("\r\n"
		+ "\r\n"
		+ "\t<tr>\r\n"
		+ "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
		+ "    </tr>\r\n"
		+ "    <!-- Start of line 2 - The label in the first cell and the possible selection in the next cell. -->\r\n"
		+ "\r\n"
		+ "    <tr>\r\n"
		+ "      <td width=\"48%\" align=left nowrap> <label for=\"Auto_Continue\"> <font class=\"clf\">\r\n"
		+ "        ");
      out.print(resAutoContinue);
      out.print(resColon);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n"
	      + "      \r\n"
	      + "      <td width=\"4%\" align=left> <font class=\"clf\"> &nbsp;</font> </td>\r\n"
	      + "      \r\n"
	      + "      <td width=\"48%\" align=left>\r\n"
	      + "        <font class=\"if\">\r\n"
	      + "          ");
      // A Boolean select in the "OffOn" format, preset to the device's current state. It posts as
      // "AutoContinue".
      autoContinueTag = new com.hp.webapp.tablerock.BooleanSelectListBoxTag();
      autoContinueTag.setPageContext(pageContext);
      autoContinueTag.setParent(null);
      autoContinueTag.setListFormat("OffOn");
      autoContinueTag.setSelectedItem(dyn_Auto_Continue_State);
      autoContinueTag.setSelectName("AutoContinue");
      autoContinueTag.setSelectId("AutoContinue");
      autoContinueTag.setSelectAccesskey("u");
      try {
        tag = autoContinueTag.doStartTag();
        if (tag == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class " +
                      "com.hp.webapp.tablerock.BooleanSelectListBoxTag does " +
                      "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (tag != Tag.SKIP_BODY) {
          do {
            out.write("\r\n"
		    + "          ");
          } while (autoContinueTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        if (autoContinueTag.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        autoContinueTag.release();
      }
      out.write("\r\n"
	      + "        </font>\r\n"
	      + "      </td>\r\n"
	      + "    </tr>\r\n"
	      + "    <!-- End of line 2. -->\r\n"
	      + "\r\n"
	      + "\t<tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n"
        + " \t<!-- Start of line 4 - The label in the first cell and the possible selection in the next cell. -->\r\n"
        + "   \r\n"
	    );
      } // end not null if statement
      out.write("\r\n"
	      + "\r\n"
	      + "    \r\n"
	    );
    //******************************************************************************
    // Print in Mono on Color Empty
    // This item will display only if the device returns a Print in Mono on
    // Color Empty state.
    //******************************************************************************      
       if (dyn_Print_In_Mono_State != null) 
        { // begin not null if statement
      // Print in Mono on Color Empty row, gated on the dynamic PrintInMonoOnColorEmpty value.
      out.write("\r\n"
		+ "\t<tr>\r\n"
		+ "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
		+ "    </tr>\r\n"
		+ "    <!-- Start of line 3 - The label in the first cell and the possible selection in the next cell. -->\r\n"
		+ "\r\n"
		+ "\r\n"
		+ "    <tr>\r\n"
		+ "      <td width=\"48%\" align=left nowrap> <label for=\"Print_In_Mono\"> <font class=\"clf\">\r\n"
		+ "        ");
      out.print(resPrintInMono);
      out.print(resColon);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n"
	      + "      \r\n"
	      + "      <td width=\"4%\" align=left> <font class=\"clf\"> &nbsp;</font> </td>\r\n"
	      + "      \r\n"
	      + "      <td width=\"48%\" align=left>\r\n"
	      + "        <font class=\"if\">\r\n"
	      + "          ");
      // The same Boolean "OffOn" select pattern, posting as "Print_In_Mono".
      TPTag = new com.hp.webapp.tablerock.BooleanSelectListBoxTag();
      TPTag.setPageContext(pageContext);
      TPTag.setParent(null);
      TPTag.setListFormat("OffOn");
      TPTag.setSelectedItem(dyn_Print_In_Mono_State);
      TPTag.setSelectName("Print_In_Mono");
      TPTag.setSelectId("Print_In_Mono");
      TPTag.setSelectAccesskey("u");
      try {
        tag = TPTag.doStartTag();
        if (tag == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class " +
                      "com.hp.webapp.tablerock.BooleanSelectListBoxTag does " +
                      "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (tag != Tag.SKIP_BODY) {
          do {
            out.write("\r\n"
		    + "          ");
          } while (TPTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        if (TPTag.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        TPTag.release();
      }
      out.write("\r\n"
	      + "        </font>\r\n"
	      + "      </td>\r\n"
	      + "    </tr>\r\n"
	      + "    <!-- End of line 3. -->\r\n"
	      + "\r\n"
	      + "\t<tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n"
        + " \t<!-- Start of line 4 - The label in the first cell and the possible selection in the next cell. -->\r\n"
        + "   \r\n"
	      + "\r\n"
	    );
      } // end not null if statement
      out.write("\r\n"
	      + "\r\n"
	      + "    \r\n"
	      + "\r\n"
	    );
    //******************************************************************************
    // Fast First Page Out
    // This item will display only if the device returns a Fast First Page Out
    // state.
    //******************************************************************************      
       if (dyn_Fast_First_Page_Out_State != null) 
        { // begin not null if statement
      // Fast First Page Out row, gated on the dynamic FastFirstPageOut value.
      out.write("\r\n"
		+ "\t<tr>\r\n"
		+ "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
		+ "    </tr>\r\n"
        + " \t<!-- Start of line 4 - The label in the first cell and the possible selection in the next cell. -->  \r\n"
		+ "\r\n"
		+ "\t<tr>\r\n"
		+ "      <td width=\"48%\" align=left nowrap> <label for=\"Fast_First_Page_Out\"> <font class=\"clf\">\r\n"
		+ "        ");
      out.print(resFastFirstPage);
      out.print(resColon);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n"
	      + "      \r\n"
	      + "      <td width=\"4%\" align=left> <font class=\"clf\"> &nbsp;</font> </td>\r\n"
	      + "      \r\n"
	      + "      <td width=\"48%\" align=left>\r\n"
	      + "        <font class=\"if\">\r\n"
	      + "          ");
      // A Boolean "OffOn" select posting as "FastFirstPageOut" with access key "f".
      fastFirstPageOutTag = new com.hp.webapp.tablerock.BooleanSelectListBoxTag();
      fastFirstPageOutTag.setPageContext(pageContext);
      fastFirstPageOutTag.setParent(null);
      fastFirstPageOutTag.setListFormat("OffOn");
      fastFirstPageOutTag.setSelectedItem(dyn_Fast_First_Page_Out_State);
      fastFirstPageOutTag.setSelectName("FastFirstPageOut");
      fastFirstPageOutTag.setSelectId("FastFirstPageOut");
      fastFirstPageOutTag.setSelectAccesskey("f");
      try {
        tag = fastFirstPageOutTag.doStartTag();
        if (tag == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class " +
                      "com.hp.webapp.tablerock.BooleanSelectListBoxTag does " +
                      "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (tag != Tag.SKIP_BODY) {
          do {
            out.write("\r\n"
		    + "          ");
          } while (fastFirstPageOutTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        if (fastFirstPageOutTag.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        fastFirstPageOutTag.release();
      }
      out.write("\r\n"
	      + "        </font>\r\n"
	      + "      </td>\r\n"
	      + "    </tr>\r\n"
	      + "    <!-- End of line 4. -->\r\n"
	      + "    <tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n"
	      + "\r\n"
	    );
      
    } // end not null if statement
      out.write("\r\n"
	      + "\r\n"
	      + "\r\n"
      );
    //******************************************************************************
    // CARTRIDGE_LOW_THRESHOLD_STATE
    // This item will be displayed only if the device returns a
    // Cartridge Low Threshold value.
    //******************************************************************************      
      if (dyn_Cartridge_Low_Threshold != null) 
        { // begin not null if statement
      // The Cartridge Low Threshold row uses a plain text input rather than a tag handler. Its
      // maxlength of 2 limits typing to two characters. It is prefilled with the device's current
      // value and followed by the percent label and the range.
      out.write("\r\n"
		+ "\t<tr>\r\n"
		+ "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
		+ "    </tr>\r\n"
        + " \t<!-- Start of line 4 - The label in the first cell and the possible selection in the next cell. -->\r\n"
        + "   \r\n"
	      + "\r\n"
	      + "    <!-- Start of line 5 - The label in the first cell and the possible selection in the next cell. -->\r\n"
	      + "    <tr>\r\n"
	      + "      <td width=\"48%\" align=left nowrap> <label for=\"Threshold\"> <font class=\"clf\">\r\n"
	      + "        <a name=\"Threshold\"></a>");
      out.print(resCartLowThreshold);
      out.print(resColon);
      out.write("&nbsp;&nbsp;</font></label>\r\n"
	      + "      </td>\r\n"
	      + "      \r\n"
	      + "\t  <td width=\"4%\" align=left> <font class=\"clf\"> &nbsp;</font> </td>      \r\n"
	      + "\r\n"
	      + "      <td width=\"48%\" align=left> <font class=\"if\">\r\n"
	      + "        <input type=\"text\" name=\"CartridgeLowThreshold\" id=\"CartridgeLowThreshold\" maxlength=\"2\" "
	      + "size=\"3\" VALUE=\"");
      // Printed unescaped into the VALUE attribute, exactly as the device returned it.
      out.print(dyn_Cartridge_Low_Threshold);
      out.write("\" accesskey=\"t\">\r\n"
	      + "        </font>\r\n"
	      + "        <font class=\"clf\"> ");
      out.print(resPercent);
      out.write(" ( ");
      // The range text reads "( begin - end)", using the capability bounds read near the start.
      out.print(cartridgeLowBegin);
      out.write(" - ");
      out.print(cartridgeLowEnd);
      out.write(") </font>\r\n"
	      + "      </td>\r\n"
	      + "    </tr>\r\n"
	      + "    <tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n" 
	      + "    <!-- End of line 5. -->\r\n"
	      + "\r\n"
		 );
      
      
    } // end not null if statement
      out.write("\r\n"
	      + "\r\n"
	    );
    //******************************************************************************
    // DRUM_LOW_THRESHOLD_STATE
    // This item will be displayed only if the device returns a
    // Drum Low Threshold value.
    //******************************************************************************
     if (dyn_Drum_Low_Threshold != null) 
        { // begin not null if statement
      // Drum Low Threshold row, gated on the dynamic DrumLowThreshold value. Its input posts as
      // "DrumLowThreshold" with access key "d".
      out.write("\r\n"
		+ "\t<tr>\r\n"
		+ "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
		+ "    </tr>\r\n"
        + " \t<!-- Start of line 5 - The label in the first cell and the possible selection in the next cell. -->\r\n"
        + "   \r\n"
	      + "\r\n"
	      + "    <!-- Start of line 6 - The label in the first cell and the possible selection in the next cell. -->\r\n"
	      + "    <tr>\r\n"
	      + "      <td width=\"48%\" align=left nowrap> <label for=\"Threshold\"> <font class=\"clf\">\r\n"
	      + "        <a name=\"Threshold\"></a>");
      out.print(resDrumLowThreshold);
      out.print(resColon);
      out.write("&nbsp;&nbsp;</font></label>\r\n"
	      + "      </td>\r\n"
	      + "      \r\n"
	      + "\t  <td width=\"4%\" align=left> <font class=\"clf\"> &nbsp;</font> </td>      \r\n"
	      + "\r\n"
	      + "      <td width=\"48%\" align=left> <font class=\"if\">\r\n"
	      + "        <input type=\"text\" name=\"DrumLowThreshold\" id=\"DrumLowThreshold\" maxlength=\"2\" "
	      + "size=\"3\" VALUE=\"");
      // The device's current drum threshold, prefilled unescaped.
      out.print(dyn_Drum_Low_Threshold);
      out.write("\" accesskey=\"d\">\r\n"
	      + "        </font>\r\n"
	      + "        <font class=\"clf\"> ");
      out.print(resPercent);
      out.write(" ( ");
      out.print(cartridgeLowBegin);
      out.write(" - ");
      out.print(cartridgeLowEnd);
      out.write(") </font>\r\n"
	      + "      </td>\r\n"
	      + "    </tr>\r\n"
	      + "    <tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n"	      
	      + "    <!-- End of line 6. -->\r\n"
	      + "\r\n"      
		 );
      
      
    } // end not null if statement
      out.write("\r\n"
	      + "\r\n"
	    );
  //******************************************************************************
  // Black Print Density Setting
  // This item will be displayed only if the device returns a
  // Black Print Density value.
  //******************************************************************************      
    if (dyn_Black_Print_Density != null) 
    { // begin not null if statement
      
      // Holds the zero-based radio index for the gradient control. It stays null when the device
      // value is not recognised.
      String selectedMainDensity = null;      
            
      // Map the device density (1 - 5) to the zero-based choice index.
  		  if (dyn_Black_Print_Density.compareTo("1") == 0)
  		  {
  		    // The device scale is 1 to 5 and the radio index is 0 to 4. For example, device "3"
  		    // gives "2", which checks the third button. Any other string, such as "0" or "6",
  		    // leaves the index null and only logs.
  		    selectedMainDensity = "0";  
  		  }
  			
  			else if (dyn_Black_Print_Density.compareTo("2") == 0)  
      	{
  			  selectedMainDensity = "1";
  			}
  			
  			else if (dyn_Black_Print_Density.compareTo("3") == 0)
      	{
  			  selectedMainDensity = "2";  
  			}
  			
  			else if (dyn_Black_Print_Density.compareTo("4") == 0)
      	{
  			  selectedMainDensity = "3";
  			}
  			
  			else if (dyn_Black_Print_Density.compareTo("5") == 0)
      	{
  			  selectedMainDensity = "4"; 
  			}
  			else
  			{
  			  DebugOutput.println("A valid Density choice was not returned", 5);
  			}         
            

      // Density row, written only when the device returned a BlackPrintDensity value.
      out.write("\r\n"
		+ "\r\n"
		+ "\t<tr>\r\n"
		+ "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
		+ "    </tr>\r\n"
        + " \t<!-- Start of line 4 - The label in the first cell and the possible selection in the next cell. -->\r\n"
        + "   \r\n"
	      + "\r\n"
	      + "    <!-- Begin of line 6. -->\r\n"
	      + "    <tr>\r\n"
	      + "      <td width=\"48%\" align=left nowrap> <label for=\"BlackPrintDensity\"> <font class=\"clf\">\r\n"
	      + "        <a name=\"BlackPrintDensity\"></a>");
      out.print(resDensity);
      out.print(resColon);
      out.write("&nbsp;&nbsp;</font></label>\r\n"
	      + "      </td>\r\n"
	      + "      \r\n"
	      + "\t<td width=\"4%\" align=left> <font class=\"clf\"> &nbsp;</font> </td>\r\n"
        + "      <td width=\"48%\" align=left>\r\n"
	      + "\r\n"
	    );
    
	    //
      //  Depending on the value of the text only mode flag, we will 
      //  display either the combo box (or ordered select list box) 
      //  or the radio button gradient tag
      //
      if ( (textOnlyModeParameter != null) && textOnlyModeParameter.equalsIgnoreCase ("true"))
      {
        // The raw parameter is checked again here. It gives the same outcome as the textOnlyMode
        // flag computed earlier.
        out.write("\r\n"
		+ "\r\n"
		+ "\t\t\t");
      
			// The text-mode select is preset to the raw device value rather than the zero-based
			// index. It is marked with NoLocalize and posts as "BPDSelect". The submit script
			// copies its value into the hidden BlackPrintDensity field.
			bpdSelectTag = new com.hp.webapp.tablerock.SelectOrderedListBoxTag();
			bpdSelectTag.setPageContext(pageContext);
			bpdSelectTag.setParent(null);
			bpdSelectTag.setListContents("DensitySupport");
			bpdSelectTag.setSelectedItem(dyn_Black_Print_Density);
			bpdSelectTag.setSelectName("BPDSelect");
			bpdSelectTag.setSelectId("BPDSelect");
			bpdSelectTag.setNoLocalize("true");
			bpdSelectTag.setSelectAccesskey("o");
			try {
			  tag = bpdSelectTag.doStartTag();
			  if (tag == BodyTag.EVAL_BODY_TAG)
			    throw new JspTagException("Since tag handler class " +
			                "com.hp.webapp.tablerock.SelectOrderedListBoxTag does " +
			                "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
			  if (tag != Tag.SKIP_BODY) {
			    do {
			      out.write(" \r\n"
					    + "            ");
			    } while (bpdSelectTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
			  }
			  if (bpdSelectTag.doEndTag() == Tag.SKIP_PAGE) return;
			} finally {
			  bpdSelectTag.release();
			}
			out.write("\r\n"
			+ "\r\n"
			);
      }
      else
      {
        out.write("\t\r\n"
		+ "\r\n"
		+ "\t\t");
      // Five radio buttons named "BPD", with the checked choice set to the zero-based index from
      // above, or null. The submit script maps the checked position back to the device scale, so
      // BPD[2] becomes "3".
      bpdRadioTag = new com.hp.webapp.tablerock.RadioButtonGradientTag();
      bpdRadioTag.setPageContext(pageContext);
      bpdRadioTag.setParent(null);
      bpdRadioTag.setButtonName("BPD");
      bpdRadioTag.setNumChoices("5");
      bpdRadioTag.setCheckedChoice(selectedMainDensity);
      bpdRadioTag.setCellWidth("20");
      bpdRadioTag.setShowBorder("true");
      try {
        tag = bpdRadioTag.doStartTag();
        if (tag == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class " +
                      "com.hp.webapp.tablerock.RadioButtonGradientTag does " +
                      "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (tag != Tag.SKIP_BODY) {
          do {
            out.write("\r\n"
		    + " \t\t");
          } while (bpdRadioTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        if (bpdRadioTag.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        bpdRadioTag.release();
      }
      out.write("\r\n"
		);
      }
     
       // Closes the control cell and the density row, then adds a spacer row.
       out.write("\t\r\n"
	      + "\r\n"
	      + "      </td>\r\n"
	      + "    </tr>\r\n"
	      + "\r\n"
	      + "    <tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n"
	      + "    <!-- End of line 6. -->\r\n"
	      + "\r\n"
	 	   );
      
      
    } // end not null if statement
      out.write("\r\n"
	      + "\r\n"	 	   
	    );  
  //******************************************************************************
  // Economode Setting
  // This item will be displayed only if the device returns an
  // Economode state.
  //******************************************************************************      
    if (dyn_Economode_State != null) 
    { // begin not null if statement
      // Unlike the other rows, the Economode row has only two cells: a 320-wide label cell and the
      // control cell, with no gap column.
      out.write("\r\n"
		+ "\t<tr>\r\n"
		+ "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
		+ "    </tr>\r\n"
        + " \t<!-- Start of line 4 - The label in the first cell and the possible selection in the next cell. -->\r\n"
        + "   \r\n"
	      + "\r\n"
	      + "    <!-- ECONOMODE -->\r\n"
	      + "    <tr>\r\n"
	      + "      <td width=\"320\" align=left nowrap> <label for=\"Economode\"> <font class=\"clf\">\r\n"
	      + "        ");
      out.print(resEconomode);
      out.print(resColon);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n"
	      + "      <td align=left>\r\n"
	      + "        <font class=\"if\">\r\n"
	      + "          ");
      // A Boolean "OffOn" select preset to the device's Economode state. It posts as "Economode"
      // with access key "e".
      economodeTag = new com.hp.webapp.tablerock.BooleanSelectListBoxTag();
      economodeTag.setPageContext(pageContext);
      economodeTag.setParent(null);
      economodeTag.setListFormat("OffOn");
      economodeTag.setSelectedItem(dyn_Economode_State);
      economodeTag.setSelectName("Economode");
      economodeTag.setSelectId("Economode");
      economodeTag.setSelectAccesskey("e");
      try {
        tag = economodeTag.doStartTag();
        if (tag == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class " +
                      "com.hp.webapp.tablerock.BooleanSelectListBoxTag does " +
                      "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (tag != Tag.SKIP_BODY) {
          do {
            out.write("\r\n"
		    + "          ");
          } while (economodeTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        if (economodeTag.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        economodeTag.release();
      }
      out.write("\r\n"
	      + "        </font>\r\n"
	      + "      </td>\r\n"
	      + "    </tr>\r\n"
	      + "    <tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n"
	    );
            

      out.write("\r\n"
	    );
      
      
    } // end not null if statement
      out.write("\r\n"
	      + "\r\n"
	      + "\r\n"
	    );
      
    
      // The Device Language row appears only when the device reports a language. Its label string
      // key already ends in a colon, so no resColon is added, and the localised reboot note is
      // printed under it.
      if (dyn_Device_Language != null) {
   
      out.write("\r\n"
	      + "\t<tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n"
        + " \t<!-- Start of line 4 - The label in the first cell and the possible selection in the next cell. -->\r\n"
        + "   \r\n"	      
	      + "\r\n"	      
	      + "    <!-- Begin of line 7. -->\r\n"
	      + "    <tr>\r\n"
	      + "      <td width=\"48%\" align=left> <label for=\"DeviceLanguage\"> <font class=\"clf\">\r\n"
	      + "        <a name=\"DeviceLanguage\"></a>");
      out.print(resDeviceLanguage);
      out.write("&nbsp;&nbsp;</font></label>\r\n"
		+ "\t\t<br><font class=\"if\">");
      out.print(resDeviceLanguageNote);
      out.write("</font>\r\n"
	      + "      </td>\r\n"
	      + "\r\n"
	      + "\t<td width=\"4%\" align=left> <font class=\"clf\"> &nbsp;</font> </td>\r\n"
	      + "\r\n"
	      + "      <td width=\"48%\" align=left>\r\n"
	      + "\t\t<font class=\"if\">\r\n"
	      + "\t\t\r\n"
	      + "\t\t");
      // The select posts as "SelectedDeviceLanguage". The submit script compares it with the
      // hidden CurrentDeviceLanguage value.
      deviceLanguageSetupTag = new com.hp.webapp.tablerock.SelectListBoxTag();
      deviceLanguageSetupTag.setPageContext(pageContext);
      deviceLanguageSetupTag.setParent(null);
      deviceLanguageSetupTag.setListContents("DeviceLanguageSupport");
      deviceLanguageSetupTag.setSelectedItem(dyn_Device_Language);
      deviceLanguageSetupTag.setSelectName("SelectedDeviceLanguage");
      deviceLanguageSetupTag.setSelectId("SelectedDeviceLanguage");
      deviceLanguageSetupTag.setSelectAccesskey("u");
      try {
        tag = deviceLanguageSetupTag.doStartTag();
        if (tag == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class " +
                      "com.hp.webapp.tablerock.SelectListBoxTag does " +
                      "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (tag != Tag.SKIP_BODY) {
          do {
            out.write("\r\n"
		    + "        ");
          } while (deviceLanguageSetupTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        if (deviceLanguageSetupTag.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        deviceLanguageSetupTag.release();
      }
      out.write("\r\n"
	      + "\r\n"
	      + "\t\t</font>\r\n"
	      + "      </td>\r\n"
	      + "    </tr>\r\n"
	      + "    <tr>\r\n"
	      + "      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n"
	      + "    </tr>\r\n"
	      + "    <!-- End of line 7. -->\r\n"
				+"\r\n"
	    );
    }
      
      // Closes the settings table before the Apply and Cancel buttons.
      out.write("\r\n"
	      + "\r\n"
	      + "\r\n"
	      + "  </table>\r\n"
	      + "\r\n"
	      + " ");
      // The Apply/Cancel button tag, with a blue-line header, follows the same lifecycle as the
      // other controls.
      applyCancelTag = new com.hp.webapp.tablerock.ApplyCancelButtonTag();
      applyCancelTag.setPageContext(pageContext);
      applyCancelTag.setParent(null);
      applyCancelTag.setBlueLineHeader("true");
      try {
        tag = applyCancelTag.doStartTag();
        if (tag == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class " +
                      "com.hp.webapp.tablerock.ApplyCancelButtonTag does " +
                      "not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (tag != Tag.SKIP_BODY) {
          do {
            out.write("\r\n"
		    + " ");
          } while (applyCancelTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        if (applyCancelTag.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        applyCancelTag.release();
      }
      // From here to the end, the page writes validatePage, the function the form's onSubmit
      // handler returns.
      out.write("\r\n"
	      + "\r\n"
	      + "</form>\r\n"
	      + "<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n"
	      + "\r\n"
	      + "<!-- JavaScript functions for this page -->\r\n"
	      + "<script language=\"JavaScript\">\r\n"
	      + "\r\n"
	      + "    function validatePage()\r\n"
	      + "    // This function validates the PostScript Settings page only.\r\n"
	      + "    {\r\n"
	      + "\r\n"
	    );

    //******************************************************************************
    // The generated script checks that the Cartridge Low Threshold value 
    // is within the valid range.  
    //******************************************************************************
      out.write("\t  \tif (");
      // The Java value is printed as JavaScript source ahead of "!= null". A device value of "20"
      // produces "if (20 != null)", which is true, so the checks run. A null Java value produces
      // "if (null != null)", so validation is skipped when the row was not rendered.
      out.print(dyn_Cartridge_Low_Threshold);
      out.write(" != null)\r\n"
		+ "\t  \t{\r\n"
		+ "\t\t\t//alert(\"Here2\");\r\n"
		+ "\r\n"
		+ "        \tif (document.SystemSetup.CartridgeLowThreshold.value.length < 1)\r\n"
		+ "\t        {\r\n"
		+ "\t            alert(\"");
      // An empty field shows an alert made of the label, the separator and the invalid-value
      // message. The script then clears the field and returns false, which stops the post.
      out.print(resCartLowThreshold);
      out.print(resColon);
      out.write(" ");
      out.print(resInvalidError);
      out.write("\");\r\n"
		+ "\t            document.SystemSetup.CartridgeLowThreshold.value = \"\";\r\n"
		+ "\t            return false;\r\n"
		+ "\t        }\r\n"
		+ "\t        else if ( !( (parseInt(document.SystemSetup.CartridgeLowThreshold.value) >= parseInt(\"");
      // Both bounds and the input go through parseInt. With bounds "1" and "20", input "25" fails
      // the upper test and the range alert shows "(1 - 20)". Input "07" parses to 7 and passes.
      // Input "ab" parses to NaN, both comparisons are false, and the range alert fires.
      out.print(cartridgeLowBegin);
      out.write("\")) &&\r\n"
		+ "                  (parseInt(document.SystemSetup.CartridgeLowThreshold.value) <= parseInt(\"");
      out.print(cartridgeLowEnd);
      out.write("\")) ) )\r\n"
		+ "\t        {\r\n"
		+ "\t            alert(\"");
      out.print(resCartLowThreshold);
      out.print(resColon);
      out.write(" ");
      out.print(resRangeError);
      out.write(" (");
      out.print(cartridgeLowBegin);
      out.write(" - ");
      out.print(cartridgeLowEnd);
      out.write(")\");\r\n"
		+ "\t            document.SystemSetup.CartridgeLowThreshold.value = \"\";\r\n"
		+ "\t            return false;\r\n"
		+ "\t        }\r\n"
		+ "      \t}  \r\n"
		+ "        \r\n"
		);
      // The density script is written only when the density row exists, so its references to BPD
      // or BPDSelect point at rendered controls. In text mode it copies the select's value.
      // Otherwise it maps the first checked radio to "1" through "5", and with none checked the
      // hidden field stays empty.
      if (dyn_Black_Print_Density != null) {
      out.write("\t\tif (document.SystemSetup.TextOnlyMode.value == \"true\")\r\n"
	      + "\t\t{     \r\n"
	      + "alert(\"Text only mode\");\t\r\n"
	      + "\t\t\tdocument.SystemSetup.BlackPrintDensity.value = document.SystemSetup.BPDSelect.value;\r\n"
	      + "        }\r\n"
	      + "        else\r\n"
	      + "        {\r\n"
	      + "\t        if (document.SystemSetup.BPD[0].checked == true)\r\n"
	      + "\t        {\r\n"
	      + "\t        \tdocument.SystemSetup.BlackPrintDensity.value = \"1\";\r\n"
	      + "\t        }\r\n"
	      + "\t        \r\n"
	      + "\t        else if (document.SystemSetup.BPD[1].checked == true)\r\n"
	      + "\t        {\r\n"
	      + "\t        \tdocument.SystemSetup.BlackPrintDensity.value = \"2\";\r\n"
	      + "\t        }\r\n"
	      + "\t        \r\n"
	      + "\t        else if (document.SystemSetup.BPD[2].checked == true)\r\n"
	      + "\t        {\r\n"
	      + "\t        \tdocument.SystemSetup.BlackPrintDensity.value = \"3\";\r\n"
	      + "\t        }\r\n"
	      + "\t        \r\n"
	      + "\t        else if (document.SystemSetup.BPD[3].checked == true)\r\n"
	      + "\t        {\r\n"
	      + "\t        \tdocument.SystemSetup.BlackPrintDensity.value = \"4\";\r\n"
	      + "\t        }\r\n"
	      + "\t        \r\n"
	      + "\t        else if (document.SystemSetup.BPD[4].checked == true)\r\n"
	      + "\t        {\r\n"
	      + "\t        \tdocument.SystemSetup.BlackPrintDensity.value = \"5\";\r\n"
	      + "\t        }\r\n"
	      + "        \r\n"
	      + "        }\r\n"
	    );
      }
      // Copies the selected language into DeviceLanguage only when it differs from
      // CurrentDeviceLanguage, so an unchanged choice posts DeviceLanguage empty. Reaching the
      // final return true lets the form submit.
      out.write("        \r\n"
	      + "        if (document.SystemSetup.SelectedDeviceLanguage.value != document.SystemSetup.CurrentDeviceLanguage.value)\r\n"
	      + "        {\r\n"
	      + "        \tdocument.SystemSetup.DeviceLanguage.value = document.SystemSetup.SelectedDeviceLanguage.value;\r\n"
	      + "        }\r\n"
	      + "        \r\n"
	      + "        return true;\r\n"
	      + "    }\r\n"
	      + "\r\n"
	      + "</script>\r\n"
	    );
    } catch (Throwable t) {
      // Clears only output still in the buffer. Anything already auto-flushed after the
      // 8192-character buffer filled has reached the client and stays there.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // The page context is null only when getPageContext itself failed. In that case the
      // throwable is not passed on.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on every exit, including the early returns after a SKIP_PAGE end result and the path
      // through the catch block.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

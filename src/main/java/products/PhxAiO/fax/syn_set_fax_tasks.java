/*
 * Renders the fax tasks page for one device as a JSP page class. It finds the device named by the
 * request in the session's device enumerator and reads the fax receive settings stored in request
 * attribute "faxReceiveSettingsResponse". It then writes HTML: a title bar, two command forms,
 * and, when settings are present, a receive-settings form with apply/cancel buttons and a script.
 * The settings decide which receive-mode radio starts selected and which checkboxes and the
 * forward-number field start disabled. Those choices reach the browser as literals inside the
 * generated loadSettings function, which the body's onLoad runs. One page context is obtained at
 * the start and released in the outer finally.
 */
package products.PhxAiO.fax;

import PhxAiO.fax.faxTasks.FaxReceiveSettings;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.ToolboxUtilities;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;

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
 * Page class whose request entry point is _jspService; its one field is the init flag, and
 * escapeHtml is its only helper.
 */
public class syn_set_fax_tasks extends HttpJspBase {
    
    /**
     * Static, so every instance of the page shares it. It is set to true once _jspx_init has run
     * and is never reset.
     */
    private static boolean _jspx_inited = false;
    
    /**
     * Hook run once before the first request is served; its body is empty, so the guard in
     * _jspService only flips the flag.
     */
    public final void _jspx_init() throws JspException {
    }
    
    /**
     * Builds the whole response in one pass: resolve the device, derive the host ID, map the
     * receive settings onto form state, load localized strings, build the form URLs, then write
     * markup and script. Any Throwable along the way ends in the catch at the bottom, including a
     * failed lookup or a failed number parse.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        
          // These are declared before the try so that the catch and finally blocks can test them
          // for null.
          JspFactory _jspxFactory = null;
          PageContext pageContext = null;
          HttpSession session = null;
          JspWriter out = null;
          Object page = this;
        try {
            // Check, lock, check again: the second test stops two threads that both saw false from
            // running _jspx_init twice.
            if (!_jspx_inited) {
              synchronized (this) {
                if (!_jspx_inited) {
                  _jspx_init();
                  _jspx_inited = true;
                }
              }
            }
            // The default factory supplies the page context for the writer and session, and is
            // kept so the finally block can give that context back.
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;ISO-8859-1");
            // The arguments ask for no error page URL, a session, an 8192-character output buffer
            // and auto-flush. The session is required because the device manager and the localized
            // strings are read from it.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            session = pageContext.getSession();
            // Every piece of markup and script below goes through this buffered writer.
            out = pageContext.getOut();
            out.write("<!-- syn_set_fax_tasks.jsp -->\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");

    // These are form-state defaults, overwritten only when receive settings are present. The
    // strings are spliced verbatim into the generated JavaScript, so "true" and "false" become
    // boolean literals and the receive mode becomes a number literal.
    String faxForwardNumber	    = null;
    boolean printCheckValue         = false;
    boolean receiveCheckValue       = false;
    boolean activityCheckValue      = false;
    String faxOption1 	            = "true";
    String faxOption2 	            = "false";
    String faxOption3 	            = "false";  /* "false" means enable controls,"true" means disable controls */
    // Receive mode 0, 1 or 2 makes loadSettings check the first, second or third FaxReceiveMode
    // radio; any other value falls back to the first.
    String faxReceiveMode           = "0";
    // Each of these three is written to a control's disabled property. "true" disables the
    // print-message checkbox, the receive-message checkbox or the forward-number field
    // respectively.
    String printOptionEnable        = "false";
    String receiveOptionEnable      = "true";
    String forwardNumberEnable      = "true";   


    // A request attribute named "device" takes precedence over a request parameter of the same
    // name.
    String deviceName = (String) pageContext.getRequest().getAttribute("device");
    if (deviceName == null)
    {
      deviceName = pageContext.getRequest().getParameter("device");
    }  
    // The session must already hold the enumerator under "DeviceManager". If it does not, the next
    // line throws a NullPointerException, which the outer catch passes to the page's exception
    // handling.
    DeviceEnumerator enumerator = (DeviceEnumerator)session.getAttribute("DeviceManager");
    Device device = enumerator.getDevice(deviceName); 

    // Get the UIConfiguration and DeviceInformation Elements...
    UIConfig uiConfigElement = (UIConfig) device.getElement("UIConfigurationAttribute");
    Attribute devInfoElement = (Attribute) device.getElement("DeviceInformationAttribute");

    // Get Current Settings
    String hostName = ToolboxUtilities.getComputerName();
    // The length limit arrives as a string element. The Integer constructor throws
    // NumberFormatException for a null or non-decimal value, and rendering then ends in the outer
    // catch.
    String hostNameMaxLength = (String) devInfoElement.getElement("FaxSettings.FaxTasks.FaxMasterHostID.dataLength"); 
    int maxLength = (new Integer(hostNameMaxLength)).intValue();
    String hostID;
    StringBuffer buffer;
    
    // The host ID is the computer name, cut to the length the device accepts
    if (hostName.length() <= maxLength)
    {
      buffer = new StringBuffer(hostName);
    }
    else
    {
      // Example: the computer name "WORKSTATION-01" (14 characters) with a limit of 8 gives the
      // host ID "WORKSTAT". A name of 8 or fewer characters passes through whole.
      buffer = new StringBuffer(hostName.substring(0,maxLength));
    }

    // hostID serves twice: as the key compared with the device's master host ID, and as the hidden
    // FaxMasterHostID value posted with the settings.
    hostID = buffer.toString();

    // The attribute may be absent. Every later read of it first checks for null, and its absence
    // selects the error paragraph instead of the settings form.
    FaxReceiveSettings faxRecvSettings = (FaxReceiveSettings) pageContext.getRequest().getAttribute("faxReceiveSettingsResponse");
    DebugOutput.println("syn_set_faxTasks.jsp: Debug Level = 4", 4);
    if (faxRecvSettings == null)
    {
      DebugOutput.println("FaxReceiveSettings object is null", 4);
    }
    else
    {
      DebugOutput.println(faxRecvSettings.toString(), 5);
      DebugOutput.println("syn_set_faxTasks.jsp: hostID = " + hostID.toString(), 4);
    }
    Boolean prototype = (Boolean)device.getElement("prototypeUI");
    if (prototype == null)
      prototype = Boolean.FALSE;

    // This block maps the device's settings onto form state with four outcomes: forwarding on, no
    // master host recorded, this computer is the master, or another computer is the master.
    if (faxRecvSettings != null)
    {
      boolean receiveToPC = faxRecvSettings.getReceiveToPC();
      boolean faxForward = faxRecvSettings.getFaxForward();

      // Forwarding takes priority. When it is on, the master host ID and the receive-to-PC flag
      // are never consulted.
      if (faxForward == true)
      {
        faxForwardNumber = faxRecvSettings.getFaxForwardNumber(); 
      }
      else
      {
        // An empty string rather than null is used because JspWriter.print of a null String writes
        // the word null, and this value is printed into the forward field on load.
        faxForwardNumber = "";
      }

      // This value is consulted only when forwarding is off. A null or empty ID leaves the
      // defaults: first radio selected, only the print-message checkbox enabled.
      String masterHostID = faxRecvSettings.getMasterHostID();

      // All three checkbox states are copied whatever the mode. loadSettings always applies the
      // print and receive states, but applies the activity state only when that checkbox is
      // rendered.
      printCheckValue = faxRecvSettings.getDisplayMsgWhenFaxPrinted();
      receiveCheckValue = faxRecvSettings.getDisplayMsgWhenFaxReceived();
      activityCheckValue = faxRecvSettings.getDisplayMsgWhenFaxActivity();

      //******************************************************
      //
      // Initial defaults
      //

      faxOption1 	 	= "true";
      faxOption2 	 	= "false";
      faxOption3 	   	= "false"; 
      faxReceiveMode            = "0";
      printOptionEnable         = "false";
      receiveOptionEnable       = "true";
      forwardNumberEnable       = "true";   


      //******************************************************

      if (faxForward == true)
      {
        faxOption1 	 	= "true";
        faxOption2 	 	= "false";
        faxOption3    	= "false"; 
        // Forwarding case: the third radio is selected, both message checkboxes are disabled, and
        // the forward-number field is enabled so it can be edited and posted.
        faxReceiveMode        = "2";
        printOptionEnable     = "true";
        receiveOptionEnable   = "true";
        forwardNumberEnable   = "false";    
      }
      else if (masterHostID == null || masterHostID.length() <= 0)
      {
        // Stale Master HostID or no host ID set
      }
      else
      {  
        // The match ignores case and uses the truncated host ID. With host ID "WORKSTAT", a
        // recorded master "workstat" counts as this computer. If receive-to-PC is off, in this
        // branch or the next, the defaults remain.
        if (masterHostID.equalsIgnoreCase(hostID.toString()))
        {
          if (receiveToPC == true)
          {
            faxOption1 	= "true";
            faxOption2 	= "false";
            // This computer is the master and receives to the PC: the second radio is selected,
            // the receive-message checkbox is enabled, and the print checkbox and forward field
            // are disabled.
            faxReceiveMode        = "1";
            printOptionEnable     = "true";
            receiveOptionEnable   = "false";
            forwardNumberEnable   = "true";    
          }
        }
        else
        {
          if (receiveToPC == true)
          {
            DebugOutput.println("syn_set_faxTasks.jsp: Other Master Host detected: " + masterHostID, 4);
            // Another computer is the master. faxOption3 disables all three radios, and both
            // message checkboxes and the forward field are disabled too. faxOption2 adds the
            // activity checkbox, left editable, and faxOption1 switches the note to its second
            // text.
            faxOption1  = "false";
            faxOption2  = "true";
            faxOption3  = "true";
            faxReceiveMode        = "1";
            printOptionEnable     = "true";
            receiveOptionEnable   = "true";
            forwardNumberEnable   = "true";
          }
        }
      }
    }

    //***********************************************************************
    // Localized strings from the StringFactory
    StringFactory sf = (StringFactory) session.getAttribute("GlobalStrings");
    // Every label, button caption and alert text comes from the session's "GlobalStrings" factory,
    // looked up by resource key.
    String STR_FAX_TASKS_TITLE = sf.getString("res_Fax_Tasks_Title");
    String STR_FAX_FUNCTIONS_HEADER = sf.getString("res_Fax_Functions");

    String STR_FAX_LAUNCHERS_FAX_SEND = sf.getString("res_Send_Fax");
    String STR_FAX_LAUNCHERS_FAX_SEND_DESC = sf.getString("res_Send_Fax_descr");
    String STR_FAX_LAUNCHERS_FAX_SEND_BUTTON = sf.getString("res_Send_Fax_button");

    String STR_FAX_FUNCTIONS_REPRINT_FAX = sf.getString("res_Reprint_Fax");
    String STR_FAX_FUNCTIONS_DESC = sf.getString("res_Reprint_Fax_descr");
    String STR_FAX_FUNCTIONS_REPRINT_FAX_BUTTON = sf.getString("res_Reprint_Fax_button");

    String STR_FAX_FUNCTIONS_CLEAR_FAX = sf.getString("res_Clear_Fax");
    String STR_FAX_FUNCTIONS_CLEAR_DESC = sf.getString("res_Clear_Fax_descr");
    String STR_FAX_FUNCTIONS_CLEAR_FAX_BUTTON = sf.getString("res_Clear_Fax_button");

    String STR_FAX_FUNCTIONS_REC_MODE = sf.getString("res_Fax_rec_mode");
    String STR_FAX_FUNCTIONS_REC_MODE_DESC = sf.getString("res_Fax_rec_mode_descr");
    String STR_FAX_FUNCTIONS_PRINT = sf.getString("res_Fax_Print");
    String STR_FAX_FUNCTIONS_PRINT_MSG = sf.getString("res_check_fax_prn_msg");

    String STR_FAX_FUNCTIONS_RECEIVE_NOTE_1 = sf.getString("res_Fax_Receive_note1");
    String STR_FAX_FUNCTIONS_RECEIVE_NOTE_2 = sf.getString("res_Fax_Receive_note2");

    String STR_FAX_FUNCTIONS_RECEIVE_PC = sf.getString("res_Receive_to_PC");
    String STR_FAX_FUNCTIONS_RECEIVE_MSG = sf.getString("res_check_fax_rec_msg");

    String STR_FAX_FUNCTIONS_FORWARD = sf.getString("res_Fax_forward");
    String STR_FAX_FUNCTIONS_FORWARD_NUMBER = sf.getString("res_Fax_Forward_Number");
    String STR_FAX_FUNCTIONS_FAX_FORWARD_DEFAULT = sf.getString("res_Enter_Number");

    sf.getString("res_Detail_Fax_Settings");
    sf.getString("res_Fax_setup_col");
    sf.getString("res_Fax_setup_descr");
    sf.getString("res_goto_fax_setup");
    sf.getString("res_Fax_settings_col");
    sf.getString("res_Fax_settings_descr");
    sf.getString("res_goto_fax_settings");
    String STR_FAX_FUNCTIONS_ACTIVITY_MSG = sf.getString("res_check_fax_act_msg");

    // These three texts are passed as separate arguments to invalidFaxNumAlert in the generated
    // validatePage.
    String STR_FAX_FUNCTIONS_ERROR_MSG_1 = sf.getString("res_err_invFaxNum");
    String STR_FAX_FUNCTIONS_ERROR_MSG_2 = sf.getString("res_err_invFaxNum2");
    String STR_FAX_FUNCTIONS_ERROR_MSG_3 = sf.getString("res_err_validChars");
    // This text appears in the empty-number alert, after the forward-number label and
    // STR_FAX_COLON.
    String STR_FAX_INVALID       = sf.getString("res_invalid_error");

    String STR_FAX_COLON         = "";

    // Only a language code equal to "fr", ignoring case, gets a space before the colon. Any other
    // code, such as "en" or "fr-CA", gets a bare colon.
    if (0 == sf.getLanguage().compareToIgnoreCase("fr"))
    {
      STR_FAX_COLON         = " :";
    }
    else
    {
      STR_FAX_COLON         = ":";
    }

    // This is the base URL of the FaxTasks page for this device. The first form posts to it
    // directly; the other two post to copies with an altContent parameter added.
    StringBuffer urlStrBuf = new StringBuffer(UILink.getUILink("FaxTasks", device));
    String textMapValue = pageContext.getRequest().getParameter("textMap");      

    if (textMapValue != null)
    { 
      // textMap is carried forward only when the request has it. escapeHtml turns &, <, >, double
      // quotes and apostrophes into entities, so a value such as a"b cannot end the quoted form
      // action attribute it is printed into.
      urlStrBuf.append("&").append("textMap").append("=").append(escapeHtml(textMapValue));
    }
    // Both copies are taken after textMap is appended, so they carry it as well. FaxTasksCommands
    // posts to the commands result page and FaxTasksSettings posts to the settings result page.
    StringBuffer commandsURLStrBuf = new StringBuffer(urlStrBuf.toString()).append("&").append("altContent").append("=").append("/products/PhxAiO/fax/syn_app_faxCommands_result.jsp");
    StringBuffer settingsURLStrBuf = new StringBuffer(urlStrBuf.toString()).append("&").append("altContent").append("=").append("/products/PhxAiO/fax/syn_app_faxSettings_result.jsp");

    //***********************************************************************
  
                out.write("\r\n<body onLoad=\"loadSettings();\">\r\n");

    // The tag handler is driven by hand: set its properties, call doStartTag, write the optional
    // body, call doEndTag, and release it in finally even if a step throws.
    TitleBarTag titlebar_tag = null;
    titlebar_tag = new TitleBarTag();
    titlebar_tag.setPageContext(pageContext);
    titlebar_tag.setParent(null);
    
                titlebar_tag.setTitle(STR_FAX_TASKS_TITLE);
                titlebar_tag.setShowPrint("false");
                titlebar_tag.setShowHelp("false");
            try {
              int titlebarStart = titlebar_tag.doStartTag();
              // The handler does not implement BodyTag, so this return value is rejected with an
              // exception.
              if (titlebarStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
              // The body is a single line break, written again each time doAfterBody asks for
              // another evaluation.
              if (titlebarStart != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
              {
                do {
                  out.write("\r\n");
                } while (titlebar_tag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
              }
              // SKIP_PAGE stops the page here. The return still passes through the outer finally,
              // so the page context is released.
              if (titlebar_tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
            } finally {
              titlebar_tag.release();
            }
                out.write("\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\">");
                      out.print(STR_FAX_FUNCTIONS_HEADER);
                out.write("</font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n  \r\n<table  width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Fax Header information settings.\">\r\n  <tr> \r\n    <td align=left>&nbsp;</td>\r\n    <td width=\"75%\"nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    <td align=left>&nbsp;</td>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    <td align=left>&nbsp;</td>\r\n  </tr>\r\n  <form method=\"post\" name=\"FaxAppCommands\" action=\"");
                      out.print(urlStrBuf.toString());
                // In the first form the hidden field starts at 255, and the Send button's onClick
                // sets it to 99 through onClickAppButtonPress just before the post.
                out.write("\" >\r\n    <input type=\"hidden\" name=\"");
                      out.print("FaxAppButtonPressValue");
                out.write("\" value=\"");
                      out.print("255");
                out.write("\" >\r\n    <tr> \r\n      <td align=left>&nbsp;</td>\r\n      <td width=\"75%\"> \r\n        <p><font class=\"clf\">");
                      out.print(STR_FAX_LAUNCHERS_FAX_SEND);
                out.write("&nbsp;&nbsp;</font> <font class=\"if\">");
                      out.print(STR_FAX_LAUNCHERS_FAX_SEND_DESC);
                out.write("</font> \r\n        </p>\r\n      </td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=\"left\"> \r\n        <input type=\"submit\" value=\"");
                      out.print(STR_FAX_LAUNCHERS_FAX_SEND_BUTTON);
                out.write("\"  name=\"");
                      out.print("FaxLaunchFaxSend");
                out.write("\" accesskey=\"s\" onClick=\"onClickAppButtonPress(");
                      out.print("99");
                out.write(")\">\r\n      </td>\r\n      <td align=\"center\"> &nbsp;&nbsp; </td>\r\n    </tr>\r\n  </form>\r\n  <tr> \r\n    <td align=left>&nbsp;</td>\r\n    <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    <td align=left>&nbsp;</td>\r\n    <td align=left>&nbsp;</td>\r\n    <td align=left>&nbsp;</td>\r\n  </tr>\r\n  <form method=\"post\" name=\"FaxTasksCommands\" action=\"");
                      out.print(commandsURLStrBuf.toString());
                // The second form's two submit buttons share one hidden ButtonPressValue field,
                // which starts at 255. onClickButtonPress writes 1 for reprint or 2 for clear
                // before the post.
                out.write("\" >\r\n    <input type=\"hidden\" name=\"");
                      out.print("ButtonPressValue");
                out.write("\" value=\"");
                      out.print("255");
                out.write("\" >\r\n    <tr> \r\n      <td align=left>&nbsp;</td>\r\n      <td width=\"75%\"> \r\n        <p><font class=\"clf\">");
                      out.print(STR_FAX_FUNCTIONS_REPRINT_FAX);
                out.write("&nbsp;&nbsp;</font> <font class=\"if\">");
                      out.print(STR_FAX_FUNCTIONS_DESC);
                out.write("</font> \r\n        </p>\r\n      </td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=left> \r\n        <input type=\"submit\" value=\"");
                      out.print(STR_FAX_FUNCTIONS_REPRINT_FAX_BUTTON);
                out.write("\"  name=\"");
                      out.print("ReprintLastFaxes");
                out.write("\" accesskey=\"r\" onClick=\"onClickButtonPress(");
                      out.print("1");
                out.write(")\">\r\n      </td>\r\n      <td align=\"center\"> &nbsp;&nbsp; </td>\r\n    </tr>\r\n    <tr> \r\n      <td align=left>&nbsp;</td>\r\n      <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=left>&nbsp;</td>\r\n    </tr>\r\n    <tr> \r\n      <td align=left>&nbsp;</td>\r\n      <td width=\"75%\"> \r\n        <p><font class=\"clf\"> ");
                      out.print(STR_FAX_FUNCTIONS_CLEAR_FAX);
                out.write("&nbsp;&nbsp;</font> <font class=\"if\"> \r\n          ");
                      out.print(STR_FAX_FUNCTIONS_CLEAR_DESC);
                out.write("</font> </p>\r\n      </td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=\"left\"> \r\n        <input type=\"submit\" value=\"");
                      out.print(STR_FAX_FUNCTIONS_CLEAR_FAX_BUTTON);
                out.write("\" name=\"");
                      out.print("ClearStoredFaxes");
                out.write("\" accesskey=\"c\" onClick=\"onClickButtonPress(");
                      out.print("2");
                out.write(")\">\r\n      </td>\r\n      <td align=\"center\"> &nbsp;&nbsp; </td>\r\n    </tr>\r\n  </form>\r\n</table>\r\n\r\n  <!-- Fax Receive Settings  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Receive information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
                      out.print(STR_FAX_FUNCTIONS_REC_MODE);
                out.write("</font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n  \r\n");
                      // Without receive settings, the settings form, the apply/cancel buttons and
                      // the script are all skipped, and the else branch writes an initialization
                      // error instead.
                      if (faxRecvSettings != null)
                      {
                out.write("\r\n\r\n<form method=\"post\" name=\"FaxTasksSettings\" action=\"");
                      out.print(settingsURLStrBuf.toString());
                // onSubmit returns validatePage's result, so a false return cancels the post.
                out.write("\" onSubmit=\"return validatePage();\">\r\n  <input type=\"hidden\" name=\"");
                      out.print("FaxMasterHostID");
                out.write("\" value=\"");
                      // The truncated host ID is posted with the settings. It is the same value
                      // that was compared with the device's master host ID above.
                      out.print(hostID.toString());
                out.write("\" >\r\n  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Receive Faxes information about this device.\">\r\n    <tr> \r\n      <td height=\"2\" align=left width=\"10\">&nbsp; </td>\r\n      <td height=\"2\" align=left>&nbsp;</td>\r\n    </tr>\r\n    <tr> \r\n      <td nowrap width=\"10\"><font class=\"clf\"> </font></td>\r\n      <td nowrap valign=\"top\"><font class=\"clf\">");
                      out.print(STR_FAX_FUNCTIONS_REC_MODE_DESC);
                out.write("</font></td>\r\n    </tr>\r\n  </table> \r\n  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Receive Faxes information about this device.\">\r\n    <tr> \r\n      <td nowrap width=\"20\"><font class=\"clf\"> </font></td>\r\n      <td align=left> \r\n        <input type=\"radio\" name=\"");
                      // Three radios share the name FaxReceiveMode and are written in value order
                      // 0, 1, 2, so the script's FaxReceiveMode[0], [1] and [2] line up with the
                      // mode numbers.
                      out.print("FaxReceiveMode");
                out.write("\" value=\"");
                      out.print("0");
                out.write("\" onClick=\"onClickFaxReceiveMode(");
                      out.print("0");
                out.write(")\">\r\n      </td>\r\n      <td align=left><font class=\"if\">");
                      out.print(STR_FAX_FUNCTIONS_PRINT);
                out.write("</font></td>\r\n    </tr>\r\n    <tr> \r\n      <td nowrap width=\"20\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=left> \r\n        <input type=\"checkbox\" name=\"");
                      out.print("DisplayMessageFaxPrinted");
                out.write("\" value=\"");
                      out.print("1");
                out.write("\">\r\n        <font class=\"if\">");
                      out.print(STR_FAX_FUNCTIONS_PRINT_MSG);
                out.write("</font> </td>\r\n    </tr>\r\n    <tr> \r\n      <td nowrap width=\"20\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=left>&nbsp;</td>\r\n    </tr>\r\n    <tr> \r\n      <td nowrap width=\"20\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td align=left> \r\n        <input type=\"radio\" name=\"");
                      out.print("FaxReceiveMode");
                out.write("\" value=\"");
                      out.print("1");
                out.write("\" onClick=\"onClickFaxReceiveMode(");
                      out.print("1");
                out.write(")\">\r\n      </td>\r\n      <td align=left><font class=\"if\">");
                      out.print(STR_FAX_FUNCTIONS_RECEIVE_PC);
                out.write("</font></td>\r\n    </tr>\r\n    <tr> \r\n      <td nowrap width=\"20\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=left> \r\n        <input type=\"checkbox\" name=\"");
                      out.print("DisplayMessageFaxReceive");
                out.write("\" value=\"");
                      out.print("1");
                out.write("\">\r\n        <font class=\"if\">");
                      out.print(STR_FAX_FUNCTIONS_RECEIVE_MSG);
                out.write("</font> </td>\r\n    </tr>\r\n    <tr> \r\n      <td nowrap width=\"20\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=left>&nbsp;</td>\r\n    </tr>\r\n    <tr> \r\n      <td nowrap width=\"20\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td align=left> \r\n        <input type=\"radio\" name=\"");
                      out.print("FaxReceiveMode");
                out.write("\" value=\"");
                      out.print("2");
                out.write("\" onClick=\"onClickFaxReceiveMode(");
                      out.print("2");
                out.write(")\">\r\n      </td>\r\n      <td align=left><font class=\"if\">");
                      out.print(STR_FAX_FUNCTIONS_FORWARD);
                out.write("</font></td>\r\n    </tr>\r\n    <tr> \r\n      <td nowrap width=\"20\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=left><font class=\"if\">&nbsp;&nbsp;&nbsp;");
                      out.print(STR_FAX_FUNCTIONS_FORWARD_NUMBER);
                out.write(" \r\n        &nbsp; \r\n        <input type=\"text\" name=\"");
                      out.print("FaxForwardNumber");
                out.write("\" id=\"");
                      out.print("FaxForwardNumber");
                out.write("\" size=\"");
                      out.print("15");
                out.write("\" maxlength=\"");
                      out.print("15");
                out.write("\" value=\"");
                      // The localized prompt is only the initial text. loadSettings replaces it on
                      // load with faxForwardNumber, which is empty unless forwarding is on.
                      out.print(STR_FAX_FUNCTIONS_FAX_FORWARD_DEFAULT);
                out.write("\" accesskey=\"f\" >\r\n        </font> </td>\r\n    </tr>\r\n    ");
                      // The activity message option is only offered when another host is the master
                      if (faxOption2.equalsIgnoreCase("true"))
                      {
                // This checkbox is rendered only in the other-master case. The matching line in
                // loadSettings has the same guard, because setting checked on a missing element
                // would throw and stop loadSettings before it applies the disabled states.
                out.write("\r\n    <tr> \r\n      <td nowrap width=\"20\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=left>&nbsp;</td>\r\n    </tr>\r\n    <tr> \r\n      <td nowrap width=\"20\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td align=left>&nbsp;</td>\r\n      <td align=left> \r\n        <input type=\"checkbox\" name=\"");
                      out.print("DisplayMessageFaxActivity");
                out.write("\" value=\"");
                      out.print("1");
                out.write("\">\r\n        <font class=\"if\">");
                      out.print(STR_FAX_FUNCTIONS_ACTIVITY_MSG);
                out.write("</font> </td>\r\n    </tr>\r\n    ");
                      }
                out.write("\r\n  </table>\r\n  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Receive Faxes information about this device.\">\r\n    <tr>\r\n\t  <td align=left>&nbsp;</td>\r\n      <td nowrap height=\"18\" colspan=\"3\">&nbsp;</td>\r\n    </tr>\r\n    <tr>\r\n\t  <td align=left>&nbsp;</td>\r\n      <td align=left>\r\n        <font class=\"if\">\r\n");
                      // Only the other-master case sets faxOption1 to "false", so every other
                      // state shows the first note.
                      if (faxOption1.equalsIgnoreCase("true"))
                      {
                out.write("\r\n        ");
                      out.print(STR_FAX_FUNCTIONS_RECEIVE_NOTE_1);
                out.write(" \r\n");
                      }
                      else
                      {
                out.write("\r\n        ");
                      out.print(STR_FAX_FUNCTIONS_RECEIVE_NOTE_2);
                out.write(" \r\n");
                      }
                out.write("\r\n\r\n        </font>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n");
                
    // This tag follows the same manual lifecycle as the title bar. Its output is written before
    // the closing tag of the settings form.
    ApplyCancelButtonTag apply_cancel_buttons_tag = null;
    apply_cancel_buttons_tag = new ApplyCancelButtonTag();
    apply_cancel_buttons_tag.setPageContext(pageContext);
    apply_cancel_buttons_tag.setParent(null);
    
                apply_cancel_buttons_tag.setBlueLineHeader("true");
              try {
                int applyCancelStart = apply_cancel_buttons_tag.doStartTag();
                if (applyCancelStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                  throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (applyCancelStart != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                {
                  do {
                    out.write("\r\n");
                  } while (apply_cancel_buttons_tag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                // SKIP_PAGE here ends the response without the closing form tag or the script.
                if (apply_cancel_buttons_tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                  return;
              } finally {
                apply_cancel_buttons_tag.release();
              }
            out.write("\r\n\r\n</form>\r\n\r\n");
                out.write("<script language=\"JavaScript\">\r\n\r\nfunction loadSettings()\r\n{\r\n    var FaxReceiveModeSetting = ");
                      // Server values become script literals here. Example for this computer as
                      // master: 1 is printed, so the second radio is checked. The disabled flags
                      // print false for the receive checkbox and true for the print checkbox and
                      // forward field.
                      out.print(faxReceiveMode);
                out.write(";\r\n\r\n    if (FaxReceiveModeSetting == ");
                      out.print("1");
                out.write(")\r\n    {\r\n        document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("0");
                out.write("].checked = false;\r\n        document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("1");
                out.write("].checked = true;\r\n        document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("2");
                out.write("].checked = false;\r\n    }\r\n    else if (FaxReceiveModeSetting == ");
                      out.print("2");
                out.write(")\r\n    {\r\n        document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("0");
                out.write("].checked = false;\r\n        document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("1");
                out.write("].checked = false;\r\n        document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("2");
                out.write("].checked = true;\r\n    }\r\n    else\r\n    {\r\n        document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("0");
                out.write("].checked = true;\r\n        document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("1");
                out.write("].checked = false;\r\n        document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("2");
                out.write("].checked = false;\r\n    }\r\n\r\n    document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".value = \"");
                      // The value is printed inside double quotes in the script, so the number
                      // arrives as a string.
                      out.print(faxForwardNumber);
                out.write("\";\r\n    document.FaxTasksSettings.");
                      out.print("DisplayMessageFaxPrinted");
                out.write(".checked = ");
                      out.print(printCheckValue);
                out.write(";\r\n    document.FaxTasksSettings.");
                      out.print("DisplayMessageFaxReceive");
                out.write(".checked = ");
                      out.print(receiveCheckValue);
                out.write(";\r\n\r\n");
                      if (faxOption2.equalsIgnoreCase("true"))
                      {
                out.write("\r\n\r\n    document.FaxTasksSettings.");
                      out.print("DisplayMessageFaxActivity");
                out.write(".checked = ");
                      out.print(activityCheckValue);
                out.write(";\r\n\r\n");
                      }
                out.write("\r\n\r\n    document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("0");
                out.write("].disabled = ");
                      // faxOption3 enables or disables all three radios together; it is "true"
                      // only when another computer is the master.
                      out.print(faxOption3);
                out.write(";\r\n    document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("1");
                out.write("].disabled = ");
                      out.print(faxOption3);
                out.write(";\r\n    document.FaxTasksSettings.");
                      out.print("FaxReceiveMode");
                out.write("[");
                      out.print("2");
                out.write("].disabled = ");
                      out.print(faxOption3);
                out.write(";\r\n    document.FaxTasksSettings.");
                      out.print("DisplayMessageFaxPrinted");
                out.write(".disabled = ");
                      out.print(printOptionEnable);
                out.write(";\r\n    document.FaxTasksSettings.");
                      out.print("DisplayMessageFaxReceive");
                out.write(".disabled = ");
                      out.print(receiveOptionEnable);
                out.write(";\r\n    document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".disabled  = ");
                      out.print(forwardNumberEnable);
                // onClickFaxReceiveMode runs when the user picks a radio. It recomputes the three
                // disabled states from the chosen mode alone. Browsers leave disabled fields out
                // of a post, so choosing mode 0 or 1 keeps the forward number from being sent.
                out.write(";\r\n}\r\n\r\n\r\nfunction onClickFaxReceiveMode(mode)\r\n{\r\n   if (mode == ");
                      out.print("0");
                out.write(")\r\n   {\r\n\t\tdocument.FaxTasksSettings.");
                      out.print("DisplayMessageFaxPrinted");
                out.write(".disabled = false;\r\n\t\tdocument.FaxTasksSettings.");
                      out.print("DisplayMessageFaxReceive");
                out.write(".disabled = true;\r\n        document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".disabled = true;\r\n   }\r\n   else if (mode == ");
                      out.print("1");
                out.write(")\r\n   {\r\n\t\tdocument.FaxTasksSettings.");
                      out.print("DisplayMessageFaxPrinted");
                out.write(".disabled = true;\r\n\t\tdocument.FaxTasksSettings.");
                      out.print("DisplayMessageFaxReceive");
                out.write(".disabled = false;\r\n        document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".disabled = true;\r\n\r\n   }\r\n   else if (mode == ");
                      out.print("2");
                out.write(")\r\n   {\r\n\t\tdocument.FaxTasksSettings.");
                      out.print("DisplayMessageFaxPrinted");
                out.write(".disabled = true;\r\n\t\tdocument.FaxTasksSettings.");
                      out.print("DisplayMessageFaxReceive");
                out.write(".disabled = true;\r\n        document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                // Mode 2 also moves focus into the forward-number field so a number can be typed
                // at once.
                out.write(".disabled = false;\r\n        document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".focus();\r\n   }\r\n}\r\n\r\n\r\nfunction onClickButtonPress(newValue)\r\n{\r\n\tdocument.FaxTasksCommands.");
                      out.print("ButtonPressValue");
                out.write(".value = newValue;\r\n}\r\n\r\n\r\nfunction onClickAppButtonPress(newValue)\r\n{\r\n\tdocument.FaxAppCommands.");
                      out.print("FaxAppButtonPressValue");
                // validatePage checks the forward number only while its field is enabled. An empty
                // value triggers an alert with the label, the colon and the invalid text. A
                // non-empty value failing isValidFaxNumber triggers an alert with the three error
                // strings. In both cases the field is cleared and focused, and false is returned,
                // which cancels the submit.
                out.write(".value = newValue;\r\n}\r\n\r\n\r\nfunction validatePage()\r\n{\r\n\tvar faxFwdStr  = document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".value;\r\n\r\n\tif (!document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".disabled)\r\n    {\r\n\t\tif (document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".value.length < ");
                      out.print("1");
                out.write(")\r\n        {\r\n            alert(\"");
                      out.print(STR_FAX_FUNCTIONS_FORWARD_NUMBER);
                // With French the alert reads label, " :", a space, then the invalid text; with
                // any other language the colon follows the label directly.
                out.print(STR_FAX_COLON);
                out.write(" ");
                      out.print(STR_FAX_INVALID);
                out.write("\");\r\n            document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".value = \"\";\r\n            document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".focus();\r\n            return false;\r\n        }\r\n        else if ( !isValidFaxNumber(faxFwdStr) )\r\n        {\r\n            invalidFaxNumAlert(\"");
                      out.print(STR_FAX_FUNCTIONS_ERROR_MSG_1);
                out.write("\",\"");
                      out.print(STR_FAX_FUNCTIONS_ERROR_MSG_2);
                out.write("\",\"");
                      out.print(STR_FAX_FUNCTIONS_ERROR_MSG_3);
                out.write("\");\r\n            document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".value = \"\";\r\n            document.FaxTasksSettings.");
                      out.print("FaxForwardNumber");
                out.write(".focus();\r\n            return false;\r\n        }\r\n    }\r\n\t\r\n\treturn true;\r\n}\r\n\r\n\r\n</script>\r\n\r\n\r\n\r\n\r\n");
                      }
                      else
                      {
                // This paragraph is written instead of the settings form whenever the request held
                // no receive settings.
                out.write("\r\n\r\n<p>\r\nInitialization Error.\r\n<br>\r\nReboot your PC, and try this page again.\r\n</p>\r\n\r\n");
                      }
                out.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
            
        } catch (Throwable e) {
          // Clearing discards output still held in the buffer so that error handling does not
          // follow a half-written page. Content already auto-flushed past 8192 characters cannot
          // be taken back.
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          // pageContext is null only when the failure happened before getPageContext returned.
          if (pageContext != null) pageContext.handlePageException(e);
        }
        finally {
          // The page context is released on every path, including the early returns after
          // SKIP_PAGE.
          if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    // Escapes text for use inside an HTML attribute value
    private static String escapeHtml(String text) {
        // The initial capacity is the input length, and the buffer grows when entities lengthen
        // the text: "a&b" (3 characters) becomes "a&amp;b" (7 characters). The caller checks for
        // null first, since a null text would throw here.
        StringBuffer escaped = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                // Apostrophes become a numeric character reference, so single-quoted attributes
                // are covered as well.
                case '\'': escaped.append("&#39;"); break;
                // Every other character, including non-ASCII ones, is copied unchanged.
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}

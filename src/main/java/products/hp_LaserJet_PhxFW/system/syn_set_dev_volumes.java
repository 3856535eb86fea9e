/*
 * Renders an HTML form for viewing and changing up to four volume settings (line monitor, alarm,
 * ring, key press) of the device named by the "device" request parameter. Current levels come from
 * the "deviceResponse" request attribute, and labels come from the session's "GlobalStrings"
 * string factory. The "textMap" parameter decides whether each setting is drawn as an ordered list
 * box or as a row of four radio buttons under an Off/Soft/Medium/Loud header. Each custom tag
 * handler is created, configured, run through doStartTag, doAfterBody and doEndTag, then released
 * in a finally block; a SKIP_PAGE result ends the page early. Any failure clears the buffered
 * output and goes to the page context's exception handling, and the page context is released in
 * every case.
 */
package products.hp_LaserJet_PhxFW.system;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.RadioButtonHorizontalTag;
import com.hp.webapp.tablerock.SelectOrderedListBoxTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.synthesizer.ActionLinkTag;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Servlet page class whose only real work is in _jspService; it keeps no per-request state in
 * fields, so one instance can serve concurrent requests.
 */
public class syn_set_dev_volumes extends HttpJspBase {
  public syn_set_dev_volumes( ) {
  }
  /**
   * Static, so the one-time init is shared by every instance of this class in the JVM, while the
   * lock in _jspService is taken on the instance.
   */
  private static boolean _jspx_inited = false;
  /**
   * Empty hook, called once before the first request is served; it needs no setup here.
   */
  public final void _jspx_init() throws JspException {
  }
  /**
   * Builds the whole form in one pass, writing straight into the page's buffered JspWriter;
   * control returns early only when a tag's doEndTag asks to skip the rest of the page.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
       throws java.io.IOException, ServletException {
    // Declared null outside the try so the catch and finally blocks can test what was set up
    // before a failure.
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    try {
      // Double-checked flag: the unsynchronized test skips locking on most requests, and the
      // second test inside the lock stops two threads that both saw false from running init twice.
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
      // Arguments: no error page URL, join a session, 8192-byte output buffer, auto-flush on; the
      // buffer is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static markup and blank lines from the page template; they add whitespace only.
      out.write("<!-- syn_set_device_volumes.jsp -->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");

      // These four stay null unless a device response is present, and a null monitor or ring value
      // hides that row entirely.
      String keyPress = null;
      String alarm = null;
      String ring = null;
      String monitor = null;
      
      String volSupport = null;

      
      // The "DeviceManager" session attribute must already hold a DeviceEnumerator, and the
      // "device" parameter selects which device it returns.
      String devName = request.getParameter("device");
      DeviceEnumerator de = (DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");
      Device dev = de.getDevice(devName);
      // Get the system information attribute.
      Attribute devInfo = (Attribute)dev.getElement("DeviceInformationAttribute");
      // Check for a device response.
      Attribute deviceResponse = (Attribute)request.getAttribute("deviceResponse");
      // Read from the device element and only written to the debug log.
      Boolean prototypeUI = (Boolean)dev.getElement("prototypeUI");
      // Debug lines here are all logged at level 5.
      DebugOutput.println("syn_set_dev_volumes.jsp: Debug Level = 5",5);
      DebugOutput.println("prototypeUI = "+prototypeUI,5);
      // With no response, all four values stay null: the monitor and ring rows are left out, while
      // the alarm and key-press rows still render with a null selection.
      if (deviceResponse == null) 
      {
        DebugOutput.println("dynamicData is null",5);
      } 
      else 
      {
          DebugOutput.println(deviceResponse.toString(),5);
          // Get the dynamic data from the device response.
          keyPress = (String)deviceResponse.getElement("KeyPressVolume");
          alarm = (String)deviceResponse.getElement("AlarmVolume");
          ring = (String)deviceResponse.getElement("RingVolume");
          monitor = (String)deviceResponse.getElement("LineMonitorVolume");
      }
      
      // Set up strings for localization.
      String s = pageContext.getRequest().getParameter("textMap");
      // Every label below is looked up by resource key from the session string factory, so text
      // mode and radio mode show the same localized wording.
      StringFactory gs = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
      String auPageTitle = gs.getString("res_Volumes");
      String auOff = gs.getString("res_Vol_Off");
      String auSoft = gs.getString("res_Vol_Soft");
      String auMedium = gs.getString("res_Vol_Med");
      String auLoud = gs.getString("res_Vol_Loud");
      String auVolKeyPress = gs.getString("res_Key_Press_colon");
      String auDescrKeyPress = gs.getString("res_Key_Press_descr");
      String auVolAlarm = gs.getString("res_Alarm_colon");
      String auDescrAlarm = gs.getString("res_Alarm_descr");
      String auVolRing = gs.getString("res_Ring_colon");
      String auDescrRing = gs.getString("res_Ring_descr");
      String auVolMonitor = gs.getString("res_Line_Monitor_colon");
      String auDescrMonitor = gs.getString("res_Line_Mon_descr");
      
      // The form action's URL is written by the ActionLinkTag between the two quote characters, so
      // nothing may be written between these two writes.
      out.write("\r\n\r\n<FORM method=\"post\" name=\"Volumes\" action=\"");
      ActionLinkTag _jspx_th_t_postInstallReboot_webapp_createActionLink_0 = new ActionLinkTag();
      _jspx_th_t_postInstallReboot_webapp_createActionLink_0.setPageContext(pageContext);
      _jspx_th_t_postInstallReboot_webapp_createActionLink_0.setParent(null);
      try {
        int _jspx_eval_t_postInstallReboot_webapp_createActionLink_0 = _jspx_th_t_postInstallReboot_webapp_createActionLink_0.doStartTag();
        // A handler that is not a BodyTag cannot ask for body buffering, so that return value is
        // treated as an error.
        if (_jspx_eval_t_postInstallReboot_webapp_createActionLink_0 == BodyTag.EVAL_BODY_TAG) {
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.ActionLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        }
        // Returning here still runs the inner finally (tag release) and the outer finally (page
        // context release), but the rest of the form is never written.
        if (_jspx_th_t_postInstallReboot_webapp_createActionLink_0.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        // Release runs whether the tag succeeds or throws, so the handler drops its page context
        // and attributes before the next tag starts.
        _jspx_th_t_postInstallReboot_webapp_createActionLink_0.release();
      }
      out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n\r\n  ");
      TitleBarTag _jspx_th_t_title_webapp_titleBar_1 = new TitleBarTag();
      _jspx_th_t_title_webapp_titleBar_1.setPageContext(pageContext);
      _jspx_th_t_title_webapp_titleBar_1.setParent(null);
      // The localized "res_Volumes" string becomes the title; print and help links are turned off,
      // so the help URL is set but not shown.
      _jspx_th_t_title_webapp_titleBar_1.setTitle(auPageTitle);
      _jspx_th_t_title_webapp_titleBar_1.setShowPrint("false");
      _jspx_th_t_title_webapp_titleBar_1.setShowHelp("false");
      _jspx_th_t_title_webapp_titleBar_1.setHelpURL("documentation/help_how_to_example.htm");
      try {
        int _jspx_eval_t_title_webapp_titleBar_1 = _jspx_th_t_title_webapp_titleBar_1.doStartTag();
        if (_jspx_eval_t_title_webapp_titleBar_1 == BodyTag.EVAL_BODY_TAG) {
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        }
        // The loop writes the tag body (only whitespace) once, then again each time doAfterBody
        // asks to evaluate the body again.
        if (_jspx_eval_t_title_webapp_titleBar_1 != Tag.SKIP_BODY) {
          do {
            out.write("\r\n  ");
          } while (_jspx_th_t_title_webapp_titleBar_1.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        if (_jspx_th_t_title_webapp_titleBar_1.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_t_title_webapp_titleBar_1.release();
      }
      out.write("\r\n\r\n\r\n\r\n  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n\r\n\t<tr> \r\n        <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\t\r\n\t<tr> \r\n        <td width=\"50%\" align=left nowrap> <font class=\"clf\">&nbsp;</font> </td>\r\n        <td width=\"50%\" align=left> \r\n          <table width=\"90%\" cellpadding=\"0\" cellspacing=\"0\">\r\n            <tr> \r\n              <td border=\"0\"> \r\n\r\n");
// The four column labels line up over the four 25%-wide radio cells, so they are only needed in
// radio mode; text mode puts a non-breaking space in their place.
if (s != null && s.equalsIgnoreCase("true")) {
      out.write("\r\n\r\n\t\t\t\t&nbsp;\r\n\r\n");
} else {
      out.write("\t\r\n\r\n                <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n                  <tr> \r\n                    <td width=\"25%\" align=\"center\"><font class=\"clf\">");
      out.print(auOff);
      out.write("</font></td>\r\n                    <td width=\"25%\" align=\"center\"><font class=\"clf\">");
      out.print(auSoft);
      out.write("</font></td>\r\n                    <td width=\"25%\" align=\"center\"><font class=\"clf\">");
      out.print(auMedium);
      out.write("</font></td>\r\n                    <td width=\"25%\" align=\"center\"><font class=\"clf\">");
      out.print(auLoud);
      out.write("</font></td>\r\n                  </tr>\r\n                </table>\r\n\r\n");
}
      out.write("\t\r\n\r\n              </td>\r\n            </tr>\r\n          </table>\r\n        </td>\r\n      </tr>\r\n      <!-- End of line 0. -->\r\n      <tr> \r\n        <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      </tr>\r\n\r\n");
 
          // Four hyphen-separated choice names, in the same order as the Off/Soft/Medium/Loud
          // header, handed to every radio row together with NumChoices "4".
          String selList = "Off-Soft-Medium-Loud";

		
      out.write("\r\n\r\n");
// The line-monitor row is written only when the device response holds a LineMonitorVolume value.
if (monitor != null) 
          {
          out.write("\t\r\n\r\n\t  <tr> \r\n        <td width=\"50%\" align=left> <label for=\"LineMonitorVolume\"> <font class=\"clf\">");
      out.print(auVolMonitor);
      out.write("\r\n        </font>&nbsp;<font class=\"if\">");
      out.print(auDescrMonitor);
      out.write("</font></label></td>\r\n        <td width=\"50%\" align=left>\t\t\r\n\r\n");
// Text mode: the current level is preselected in an ordered list box instead of a radio row.
if (s != null && s.equalsIgnoreCase("true")) {
      out.write("\r\n\r\n\t\t\t");
				SelectOrderedListBoxTag _jspx_th_t_listbox_webapp_selectorderedlistbox_2 = new SelectOrderedListBoxTag();
				_jspx_th_t_listbox_webapp_selectorderedlistbox_2.setPageContext(pageContext);
				_jspx_th_t_listbox_webapp_selectorderedlistbox_2.setParent(null);
				// Line monitor uses its own "LineMonitorVolumeSupport" list, while alarm, ring and
				// key press all share "OtherVolumesSupport".
				_jspx_th_t_listbox_webapp_selectorderedlistbox_2.setListContents("LineMonitorVolumeSupport");
				_jspx_th_t_listbox_webapp_selectorderedlistbox_2.setSelectedItem(monitor);
				// Name and id both "LineMonitorVolume", so the submitted field matches the
				// response element's key and the label's for attribute above.
				_jspx_th_t_listbox_webapp_selectorderedlistbox_2.setSelectName("LineMonitorVolume");
				_jspx_th_t_listbox_webapp_selectorderedlistbox_2.setSelectId("LineMonitorVolume");
				// Access key "l"; the other rows use "a", "r" and "k", so each control has its own
				// keyboard shortcut.
				_jspx_th_t_listbox_webapp_selectorderedlistbox_2.setSelectAccesskey("l");
				try {
				  int _jspx_eval_t_listbox_webapp_selectorderedlistbox_2 = _jspx_th_t_listbox_webapp_selectorderedlistbox_2.doStartTag();
				  if (_jspx_eval_t_listbox_webapp_selectorderedlistbox_2 == BodyTag.EVAL_BODY_TAG) {
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectOrderedListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  }
				  // The list box body is whitespace only and is written once per body pass.
				  if (_jspx_eval_t_listbox_webapp_selectorderedlistbox_2 != Tag.SKIP_BODY) {
					do {
					  out.write(" \r\n            ");
					} while (_jspx_th_t_listbox_webapp_selectorderedlistbox_2.doAfterBody() == BodyTag.EVAL_BODY_TAG);
				  }
				  if (_jspx_th_t_listbox_webapp_selectorderedlistbox_2.doEndTag() == Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  _jspx_th_t_listbox_webapp_selectorderedlistbox_2.release();
				}
				out.write("\r\n\r\n");
 
			  } else 
              {
			  out.write("\t\r\n\t\t\t");
				// Radio mode for the same setting: a horizontal row of buttons, checked at the
				// current value.
				RadioButtonHorizontalTag _jspx_th_t_radio_webapp_radHori_3 = new RadioButtonHorizontalTag();
				_jspx_th_t_radio_webapp_radHori_3.setPageContext(pageContext);
				_jspx_th_t_radio_webapp_radHori_3.setParent(null);
				_jspx_th_t_radio_webapp_radHori_3.setButtonName("LineMonitorVolume");
				// Four choices at cell width "25" give 4 × 25 = 100, the same split as the 25%
				// header columns, so each button sits under its label.
				_jspx_th_t_radio_webapp_radHori_3.setNumChoices("4");
				_jspx_th_t_radio_webapp_radHori_3.setCheckedChoice(monitor);
				_jspx_th_t_radio_webapp_radHori_3.setCellWidth("25");
				_jspx_th_t_radio_webapp_radHori_3.setShowBorder("false");
				// Button text is hidden because the header row already names the four levels.
				_jspx_th_t_radio_webapp_radHori_3.setShowText("false");
				// Same support list name as the list box branch, so both modes refer to the same
				// device list.
				_jspx_th_t_radio_webapp_radHori_3.setSupportContents("LineMonitorVolumeSupport");
				_jspx_th_t_radio_webapp_radHori_3.setSupportString(selList);
				try {
				  int _jspx_eval_t_radio_webapp_radHori_3 = _jspx_th_t_radio_webapp_radHori_3.doStartTag();
				  if (_jspx_eval_t_radio_webapp_radHori_3 == BodyTag.EVAL_BODY_TAG) {
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RadioButtonHorizontalTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  }
				  if (_jspx_eval_t_radio_webapp_radHori_3 != Tag.SKIP_BODY) {
					do {
					  out.write("\r\n \t\t\t");
					} while (_jspx_th_t_radio_webapp_radHori_3.doAfterBody() == BodyTag.EVAL_BODY_TAG);
				  }
				  if (_jspx_th_t_radio_webapp_radHori_3.doEndTag() == Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  _jspx_th_t_radio_webapp_radHori_3.release();
				}
				out.write("\r\n");
}
      // Closes the cell and row opened for the line-monitor setting; it is inside the monitor
      // check, so no empty row is left when the setting is absent.
      out.write("\t\r\n      \t</td>\r\n\t  </tr>\r\n");
}
      // The alarm row has no null check and is always written, even when no device response
      // arrived.
      out.write("\t\r\n\r\n\t  <tr> \r\n        <td width=\"50%\" align=left> <label for=\"AlarmVolume\"> <font class=\"clf\">");
      out.print(auVolAlarm);
      out.write("\r\n        </font>&nbsp;<font class=\"if\">");
      out.print(auDescrAlarm);
      out.write("</font></label></td>\r\n        <td width=\"50%\" align=left>\t\t\r\n");
// Same text-mode test as the other rows; each setting repeats it so all four controls follow one
// mode.
if (s != null && s.equalsIgnoreCase("true")) {
      out.write("\r\n\r\n\t\t\t");
				SelectOrderedListBoxTag _jspx_th_t_listbox_webapp_selectorderedlistbox_4 = new SelectOrderedListBoxTag();
				_jspx_th_t_listbox_webapp_selectorderedlistbox_4.setPageContext(pageContext);
				_jspx_th_t_listbox_webapp_selectorderedlistbox_4.setParent(null);
				// Alarm shares the "OtherVolumesSupport" list with ring and key press.
				_jspx_th_t_listbox_webapp_selectorderedlistbox_4.setListContents("OtherVolumesSupport");
				_jspx_th_t_listbox_webapp_selectorderedlistbox_4.setSelectedItem(alarm);
				_jspx_th_t_listbox_webapp_selectorderedlistbox_4.setSelectName("AlarmVolume");
				_jspx_th_t_listbox_webapp_selectorderedlistbox_4.setSelectId("AlarmVolume");
				// Access key "a" for the alarm list box.
				_jspx_th_t_listbox_webapp_selectorderedlistbox_4.setSelectAccesskey("a");
				try {
				  int _jspx_eval_t_listbox_webapp_selectorderedlistbox_4 = _jspx_th_t_listbox_webapp_selectorderedlistbox_4.doStartTag();
				  if (_jspx_eval_t_listbox_webapp_selectorderedlistbox_4 == BodyTag.EVAL_BODY_TAG) {
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectOrderedListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  }
				  if (_jspx_eval_t_listbox_webapp_selectorderedlistbox_4 != Tag.SKIP_BODY) {
					do {
					  out.write(" \r\n            ");
					} while (_jspx_th_t_listbox_webapp_selectorderedlistbox_4.doAfterBody() == BodyTag.EVAL_BODY_TAG);
				  }
				  if (_jspx_th_t_listbox_webapp_selectorderedlistbox_4.doEndTag() == Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  _jspx_th_t_listbox_webapp_selectorderedlistbox_4.release();
				}
				out.write("\r\n\r\n");
 
			  } else 
              {
			  out.write("\t\r\n\t\t\t");
				// Radio-mode alarm row, built like the line-monitor row but with the shared
				// support list.
				RadioButtonHorizontalTag _jspx_th_t_radio_webapp_radHori_5 = new RadioButtonHorizontalTag();
				_jspx_th_t_radio_webapp_radHori_5.setPageContext(pageContext);
				_jspx_th_t_radio_webapp_radHori_5.setParent(null);
				_jspx_th_t_radio_webapp_radHori_5.setButtonName("AlarmVolume");
				// Four choices, matching the four names in selList and the four header columns.
				_jspx_th_t_radio_webapp_radHori_5.setNumChoices("4");
				_jspx_th_t_radio_webapp_radHori_5.setCheckedChoice(alarm);
				_jspx_th_t_radio_webapp_radHori_5.setCellWidth("25");
				_jspx_th_t_radio_webapp_radHori_5.setShowBorder("false");
				_jspx_th_t_radio_webapp_radHori_5.setShowText("false");
				_jspx_th_t_radio_webapp_radHori_5.setSupportContents("OtherVolumesSupport");
				_jspx_th_t_radio_webapp_radHori_5.setSupportString(selList);
				try {
				  int _jspx_eval_t_radio_webapp_radHori_5 = _jspx_th_t_radio_webapp_radHori_5.doStartTag();
				  if (_jspx_eval_t_radio_webapp_radHori_5 == BodyTag.EVAL_BODY_TAG) {
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RadioButtonHorizontalTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  }
				  if (_jspx_eval_t_radio_webapp_radHori_5 != Tag.SKIP_BODY) {
					do {
					  out.write("\r\n \t\t\t");
					} while (_jspx_th_t_radio_webapp_radHori_5.doAfterBody() == BodyTag.EVAL_BODY_TAG);
				  }
				  if (_jspx_th_t_radio_webapp_radHori_5.doEndTag() == Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  _jspx_th_t_radio_webapp_radHori_5.release();
				}
				out.write("\r\n");
}
      // A spacer row follows the alarm setting to separate it from the ring setting.
      out.write("\t\r\n      \t</td>\r\n\t  </tr>\r\n\t\t\r\n\t  <tr> \r\n        <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      </tr>\t\r\n\r\n");
// Like line monitor, the ring row appears only when the response holds a RingVolume value.
if (ring != null) 
          {
          out.write("\r\n\t  <tr> \r\n        <td width=\"50%\" align=left> <label for=\"RingVolume\"> <font class=\"clf\">");
      out.print(auVolRing);
      out.write("\r\n        </font>&nbsp;<font class=\"if\">");
      out.print(auDescrRing);
      out.write("</font></label></td>\r\n        <td width=\"50%\" align=left>\t\t\r\n");
if (s != null && s.equalsIgnoreCase("true")) {
      out.write("\r\n\r\n\t\t\t");
				SelectOrderedListBoxTag _jspx_th_t_listbox_webapp_selectorderedlistbox_6 = new SelectOrderedListBoxTag();
				_jspx_th_t_listbox_webapp_selectorderedlistbox_6.setPageContext(pageContext);
				_jspx_th_t_listbox_webapp_selectorderedlistbox_6.setParent(null);
				// Ring reads its choices from the shared "OtherVolumesSupport" list.
				_jspx_th_t_listbox_webapp_selectorderedlistbox_6.setListContents("OtherVolumesSupport");
				_jspx_th_t_listbox_webapp_selectorderedlistbox_6.setSelectedItem(ring);
				_jspx_th_t_listbox_webapp_selectorderedlistbox_6.setSelectName("RingVolume");
				_jspx_th_t_listbox_webapp_selectorderedlistbox_6.setSelectId("RingVolume");
				// Access key "r" for the ring list box.
				_jspx_th_t_listbox_webapp_selectorderedlistbox_6.setSelectAccesskey("r");
				try {
				  int _jspx_eval_t_listbox_webapp_selectorderedlistbox_6 = _jspx_th_t_listbox_webapp_selectorderedlistbox_6.doStartTag();
				  if (_jspx_eval_t_listbox_webapp_selectorderedlistbox_6 == BodyTag.EVAL_BODY_TAG) {
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectOrderedListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  }
				  if (_jspx_eval_t_listbox_webapp_selectorderedlistbox_6 != Tag.SKIP_BODY) {
					do {
					  out.write(" \r\n            ");
					} while (_jspx_th_t_listbox_webapp_selectorderedlistbox_6.doAfterBody() == BodyTag.EVAL_BODY_TAG);
				  }
				  if (_jspx_th_t_listbox_webapp_selectorderedlistbox_6.doEndTag() == Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  _jspx_th_t_listbox_webapp_selectorderedlistbox_6.release();
				}
				out.write("\r\n\r\n");
 
			  } else 
              {
			  out.write("\t\r\n\t\t\t");
				// Radio-mode ring row; the checked choice is the ring value read from the device
				// response.
				RadioButtonHorizontalTag _jspx_th_t_radio_webapp_radHori_7 = new RadioButtonHorizontalTag();
				_jspx_th_t_radio_webapp_radHori_7.setPageContext(pageContext);
				_jspx_th_t_radio_webapp_radHori_7.setParent(null);
				_jspx_th_t_radio_webapp_radHori_7.setButtonName("RingVolume");
				_jspx_th_t_radio_webapp_radHori_7.setNumChoices("4");
				_jspx_th_t_radio_webapp_radHori_7.setCheckedChoice(ring);
				_jspx_th_t_radio_webapp_radHori_7.setCellWidth("25");
				_jspx_th_t_radio_webapp_radHori_7.setShowBorder("false");
				_jspx_th_t_radio_webapp_radHori_7.setShowText("false");
				_jspx_th_t_radio_webapp_radHori_7.setSupportContents("OtherVolumesSupport");
				_jspx_th_t_radio_webapp_radHori_7.setSupportString(selList);
				try {
				  int _jspx_eval_t_radio_webapp_radHori_7 = _jspx_th_t_radio_webapp_radHori_7.doStartTag();
				  if (_jspx_eval_t_radio_webapp_radHori_7 == BodyTag.EVAL_BODY_TAG) {
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RadioButtonHorizontalTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  }
				  if (_jspx_eval_t_radio_webapp_radHori_7 != Tag.SKIP_BODY) {
					do {
					  out.write("\r\n \t\t\t");
					} while (_jspx_th_t_radio_webapp_radHori_7.doAfterBody() == BodyTag.EVAL_BODY_TAG);
				  }
				  if (_jspx_th_t_radio_webapp_radHori_7.doEndTag() == Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  _jspx_th_t_radio_webapp_radHori_7.release();
				}
				out.write("\r\n");
}
      // Row close and spacer sit inside the ring check, so leaving out the ring setting removes
      // its spacer too.
      out.write("\t\r\n      \t</td>\r\n\t  </tr>\r\n\t\t\r\n\t  <tr> \r\n        <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      </tr>\t\r\n");
}
      // The key-press row, like alarm, is always written whatever the response contains.
      out.write("\r\n\r\n\t  <tr> \r\n        <td width=\"50%\" align=left> <label for=\"KeyPressVolume\"> <font class=\"clf\">");
      out.print(auVolKeyPress);
      out.write("\r\n        </font>&nbsp;<font class=\"if\">");
      out.print(auDescrKeyPress);
      out.write("</font></label></td>\r\n        <td width=\"50%\" align=left>\t\t\r\n");
if (s != null && s.equalsIgnoreCase("true")) {
      out.write("\r\n\r\n\t\t\t");
				SelectOrderedListBoxTag _jspx_th_t_listbox_webapp_selectorderedlistbox_8 = new SelectOrderedListBoxTag();
				_jspx_th_t_listbox_webapp_selectorderedlistbox_8.setPageContext(pageContext);
				_jspx_th_t_listbox_webapp_selectorderedlistbox_8.setParent(null);
				// Key press also reads its choices from "OtherVolumesSupport".
				_jspx_th_t_listbox_webapp_selectorderedlistbox_8.setListContents("OtherVolumesSupport");
				_jspx_th_t_listbox_webapp_selectorderedlistbox_8.setSelectedItem(keyPress);
				_jspx_th_t_listbox_webapp_selectorderedlistbox_8.setSelectName("KeyPressVolume");
				_jspx_th_t_listbox_webapp_selectorderedlistbox_8.setSelectId("KeyPressVolume");
				// Access key "k" for the key-press list box.
				_jspx_th_t_listbox_webapp_selectorderedlistbox_8.setSelectAccesskey("k");
				try {
				  int _jspx_eval_t_listbox_webapp_selectorderedlistbox_8 = _jspx_th_t_listbox_webapp_selectorderedlistbox_8.doStartTag();
				  if (_jspx_eval_t_listbox_webapp_selectorderedlistbox_8 == BodyTag.EVAL_BODY_TAG) {
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SelectOrderedListBoxTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  }
				  if (_jspx_eval_t_listbox_webapp_selectorderedlistbox_8 != Tag.SKIP_BODY) {
					do {
					  out.write(" \r\n            ");
					} while (_jspx_th_t_listbox_webapp_selectorderedlistbox_8.doAfterBody() == BodyTag.EVAL_BODY_TAG);
				  }
				  if (_jspx_th_t_listbox_webapp_selectorderedlistbox_8.doEndTag() == Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  _jspx_th_t_listbox_webapp_selectorderedlistbox_8.release();
				}
				out.write("\r\n\r\n");
 
			  } else 
              {
			  out.write("\t\r\n\t\t\t");
				// Radio-mode key-press row, the last setting in the table.
				RadioButtonHorizontalTag _jspx_th_t_radio_webapp_radHori_9 = new RadioButtonHorizontalTag();
				_jspx_th_t_radio_webapp_radHori_9.setPageContext(pageContext);
				_jspx_th_t_radio_webapp_radHori_9.setParent(null);
				_jspx_th_t_radio_webapp_radHori_9.setButtonName("KeyPressVolume");
				_jspx_th_t_radio_webapp_radHori_9.setNumChoices("4");
				_jspx_th_t_radio_webapp_radHori_9.setCheckedChoice(keyPress);
				_jspx_th_t_radio_webapp_radHori_9.setCellWidth("25");
				_jspx_th_t_radio_webapp_radHori_9.setShowBorder("false");
				_jspx_th_t_radio_webapp_radHori_9.setShowText("false");
				_jspx_th_t_radio_webapp_radHori_9.setSupportContents("OtherVolumesSupport");
				_jspx_th_t_radio_webapp_radHori_9.setSupportString(selList);
				try {
				  int _jspx_eval_t_radio_webapp_radHori_9 = _jspx_th_t_radio_webapp_radHori_9.doStartTag();
				  if (_jspx_eval_t_radio_webapp_radHori_9 == BodyTag.EVAL_BODY_TAG) {
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.RadioButtonHorizontalTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				  }
				  if (_jspx_eval_t_radio_webapp_radHori_9 != Tag.SKIP_BODY) {
					do {
					  out.write("\r\n \t\t\t");
					} while (_jspx_th_t_radio_webapp_radHori_9.doAfterBody() == BodyTag.EVAL_BODY_TAG);
				  }
				  if (_jspx_th_t_radio_webapp_radHori_9.doEndTag() == Tag.SKIP_PAGE) {
					return;
				  }
				} finally {
				  _jspx_th_t_radio_webapp_radHori_9.release();
				}
				out.write("\r\n");
}
      // Ends the settings table before the buttons, so they sit below all the rows.
      out.write("\t\r\n      \t</td>\r\n\t  </tr>\r\n\t\t\r\n\t  <tr> \r\n        <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      </tr>\r\n\r\n  </table>\r\n\r\n ");
      // Apply and cancel buttons, with a blue divider line drawn above them.
      ApplyCancelButtonTag _jspx_th_t_applyCancelButtons_0 = new ApplyCancelButtonTag();
      _jspx_th_t_applyCancelButtons_0.setPageContext(pageContext);
      _jspx_th_t_applyCancelButtons_0.setParent(null);
      _jspx_th_t_applyCancelButtons_0.setBlueLineHeader("true");
      try {
        int _jspx_eval_t_applyCancelButtons_0 = _jspx_th_t_applyCancelButtons_0.doStartTag();
        if (_jspx_eval_t_applyCancelButtons_0 == BodyTag.EVAL_BODY_TAG) {
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        }
        if (_jspx_eval_t_applyCancelButtons_0 != Tag.SKIP_BODY) {
          do {
            out.write("\r\n ");
          } while (_jspx_th_t_applyCancelButtons_0.doAfterBody() == BodyTag.EVAL_BODY_TAG);
        }
        // Same early exit as the other tags; the closing form tag and script below are skipped in
        // that case.
        if (_jspx_th_t_applyCancelButtons_0.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_t_applyCancelButtons_0.release();
      }
      // validatePage always returns true, so the form's onSubmit never blocks submission.
      out.write("\r\n\r\n</form>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\t\r\n\r\n<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n    function validatePage()\r\n    {\r\n        return true;\r\n    }\r\n\r\n</script>\t\r\n");
    } catch (Throwable t) {
      out = _jspx_out;
      // Drops any HTML still buffered so a half-built form is not sent before the error handling
      // output; an unbuffered writer has nothing to clear.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // Only called when the page context exists, because a failure before getPageContext leaves
      // it null.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Returns the page context to the factory on every path, including the early SKIP_PAGE
      // returns.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

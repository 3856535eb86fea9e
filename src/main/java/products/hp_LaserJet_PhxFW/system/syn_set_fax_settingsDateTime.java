/*
 * Renders the fax date and time settings form for one device and the browser script that drives
 * it. The request's "device" parameter selects a Device from the session's DeviceManager. The
 * device's last reply, taken from the "deviceResponse" request attribute, is split into year,
 * month, day, hour and minute, and converted to 12-hour form when the device reports that format.
 * Those values fill a form with a title bar, a date picker tag, hour and minute fields, an AM/PM
 * list, 12/24-hour radio buttons and apply/cancel buttons. Embedded JavaScript enables or disables
 * the manual fields, converts the hour when the format changes, pads digits and validates the form
 * before it is posted to a link chosen by the "textMap" parameter.
 */
package products.hp_LaserJet_PhxFW.system;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.ToolboxUtilities;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import hp_LaserJet_PhxFW.system.DateTimeSetupTag;

import java.io.IOException;
import java.text.MessageFormat;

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
 * Servlet page whose whole per-request work happens in _jspService; it keeps no per-request state
 * in fields.
 */
public class syn_set_fax_settingsDateTime extends HttpJspBase {


  /**
   * Static, so it is shared by every instance of the page; it turns true after the first request
   * has run _jspx_init and stays true after that.
   */
  private static boolean _jspx_inited = false;

  /**
   * One-time setup hook. Its body is empty, and _jspService calls it at most once per class under
   * the guard below.
   */
  public final void _jspx_init() throws JspException {
  }

  /**
   * Steps run in a fixed order: get the page context and writer, read the device data, derive the
   * form values, write the HTML and script. Any Throwable goes to the page's exception handler,
   * and the page context is released in every case.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;


    try {
      // The outer test avoids taking the lock on every request. The re-test inside the lock stops
      // two threads that both passed the outer test from both running the init.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context creates its writer, so it applies to all
      // of the output below.
      response.setContentType("text/html;ISO-8859-1");
      // Arguments: no error page URL, a session is required, an 8192-byte buffer, and autoflush
      // on. The buffer is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      // The session must exist because the DeviceManager and GlobalStrings objects are read from
      // it below.
      session = pageContext.getSession();
      out = pageContext.getOut();

      out.write("<!-- syn_set_fax_settingsDateTime.jsp -->\r\n");
      out.write("<!-- Fax Date/Time Settings configuration items -->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");


// Form values. They stay null until either the device-data branch or the default branch of step 1
// fills them.
String dateTimeValue = null;
String dateYear= null;
String dateMonth= null;
String dateDay= null;
String hour= null;
String minute= null;
String hourType= null;
String AMPM= null;
	// The device is looked up by the name in the "device" query parameter. A missing DeviceManager
	// or an unknown name fails later and ends up in the catch block at the bottom.
	String deviceName = request.getParameter("device");
	DeviceEnumerator deviceManager = (DeviceEnumerator)session.getAttribute("DeviceManager");
	Device device = deviceManager.getDevice(deviceName);

	Attribute deviceInformation = (Attribute)device.getElement("DeviceInformationAttribute");
	// Carries the device's latest reply. When it is absent, dateTimeValue stays null and the fixed
	// defaults in step 1 are used.
	Attribute dynamicData = (Attribute)request.getAttribute("deviceResponse");
  // prototypeUI is only logged. modelText is inserted into the automatic-mode description in step
  // 4.
  Boolean prototypeUI = (Boolean)device.getElement("prototypeUI");
  String modelText = (String)device.getElement("modelText");

	// Level-5 debug trace. The concatenation always prints the constant 5.
	DebugOutput.println("syn_set_fax_settingsDateTime.jsp: Debug Level = "+5, 5);
  DebugOutput.println("prototypeUI = " + prototypeUI, 5);
   if (dynamicData==null)
  {
      DebugOutput.println("dynamicData is null", 5);
  }
  else
  {
    DebugOutput.println(dynamicData.toString(), 5);
     // Expected to be a run of at least 14 digits laid out as year, month, day, hour, minute,
     // second. For example, "20240315143005" gives 2024, 03, 15, 14, 30, 05.
     String Datevalue = (String)dynamicData.getElement("DateTimeValue");
     dateTimeValue = Datevalue;
     DebugOutput.println("DateTimeValue (from device) = " + dateTimeValue, 5);

     // "0" means 12-hour and "1" means 24-hour, as the checks below and the radio buttons further
     // down use them.
     hourType = (String)dynamicData.getElement("HourType");


  }

  //1) Set variables based on values returned from device
  if (dateTimeValue != null)
  {
    // Fixed positions: 0-4 year, 4-6 month, 6-8 day, 8-10 hour, 10-12 minute, 12-14 second. A
    // string shorter than 14 characters throws StringIndexOutOfBoundsException, which reaches the
    // page exception handler.
    dateYear = dateTimeValue.substring(0,4);
    dateMonth = dateTimeValue.substring(4,6);
    dateDay = dateTimeValue.substring(6,8);
    hour = dateTimeValue.substring(8,10);
    minute = dateTimeValue.substring(10,12);
    String second = dateTimeValue.substring(12,14);

    DebugOutput.println("dateYear = " + dateYear, 5);
    DebugOutput.println("dateMonth = " + dateMonth, 5);
    DebugOutput.println("dateDay = " + dateDay, 5);

    //Convert from 24-hour to 12-hour (if 12-hour selected)
    int NewHour = Integer.parseInt(hour, 10);
    DebugOutput.println("NewHour = " + NewHour, 5);

    // 12-hour mapping: "14" becomes "2" with PM, "12" stays "12" with PM, "00" becomes "12" with
    // AM, and "09" keeps its text "09" with AM because hour is only rewritten in the first two
    // cases.
    if (hourType.compareTo("0") == 0) //if 12-hour selected
    {
      if (NewHour >= 12) //afternoon (PM)
      {
        if (NewHour > 12) //if Hour is 13-23, change to 1-11
        {
          // Integer.toString gives no leading zero, so 13 to 23 become "1" to "11". For example,
          // 23 - 12 = 11.
          int TempHour = NewHour - 12;
          String TempHourStr = Integer.toString(TempHour);
          hour = TempHourStr;
        }

        // "1" selects the PM option and "0" the AM option when the select list is written.
        AMPM = "1";
      }

      else if (NewHour==0) //if Hour is '00', change to '12'; set to AM
      {
        hour = "12";
        AMPM = "0";
      }

      else //if Hour is 1-11, set to AM
      {
        AMPM = "0";
      }
    }

    // if 24-hour selected
    else
    {

      // In 24-hour mode the hour text is kept as is (for example "17"). AMPM only preselects the
      // list, which the script disables in this mode. Hours 0 to 12 give "0", and 13 to 23 give
      // "1".
      if (NewHour > 12) //if Hour is 13-23
      {
        AMPM = "1";
      }
      else
      {
        AMPM = "0";
      }

    }

    DebugOutput.println("Final AMPM = " + AMPM, 5);

  }

  else
  {
    // Used when the device gave no date/time: 2004-01-01 at 12:00 AM. hourType stays null here, so
    // neither hour-format radio button is written as checked.
    dateYear = "2004";
    dateMonth = "01";
    dateDay = "01";
    hour = "12";
    minute = "00";
    String second = "00";
    AMPM = "0";
  }

  //2) Get links for buttons
  String dateTimeSetupDispatchee = null;
  // Chooses the form action: the "TextDateTimeSetup" link when a textMap parameter is present,
  // otherwise the "DateTimeSetup" link.
  if ( pageContext.getRequest().getParameter("textMap") != null ) // if text map is behind this page
    dateTimeSetupDispatchee = UILink.getUILink("TextDateTimeSetup", device);
  else  //if graphical page is behind this page
    dateTimeSetupDispatchee = UILink.getUILink("DateTimeSetup", device);

  DebugOutput.println("dateTimeSetupDispatchee = " + dateTimeSetupDispatchee, 5);


  //3) Get all of the UI strings
  StringFactory strings = (StringFactory)session.getAttribute("GlobalStrings");
  String res_Date_Time_title = strings.getString("res_Date_Time_title");
  String res_Automatic = strings.getString("res_Automatic");
  String res_Automatic_desc = strings.getString("res_Automatic_desc");
  String res_Manual = strings.getString("res_Manual");
  String res_Date_colon = strings.getString("res_Date_colon");
  String res_Time_colon = strings.getString("res_Time_colon");
  String res_Year = strings.getString("res_Year");

  String res_Month = strings.getString("res_Month");
  String res_January = strings.getString("res_January");
  String res_February = strings.getString("res_February");
  String res_March = strings.getString("res_March");
  String res_April = strings.getString("res_April");
  String res_May = strings.getString("res_May");
  String res_June = strings.getString("res_June");
  String res_July = strings.getString("res_July");
  String res_August = strings.getString("res_August");
  String res_September = strings.getString("res_September");
  String res_October = strings.getString("res_October");
  String res_November = strings.getString("res_November");
  String res_December = strings.getString("res_December");
  String res_Day = strings.getString("res_Day");
  String res_12hour = strings.getString("res_12hour");
  String res_24hour = strings.getString("res_24hour");
  String res_AM = strings.getString("res_AM");
  String res_PM = strings.getString("res_PM");
  String res_date_error = strings.getString("res_date_error");
  String res_time_error = strings.getString("res_time_error");
  String res_date_time_error = strings.getString("res_date_time_error");
  String res_range_error = strings.getString("res_range_error");
  String res_invalid_error = strings.getString("res_invalid_error");
  String res_invalid_error_date = strings.getString("res_invalid_error_date");
  String res_Time_Seperator = strings.getString("res_Time_Seperator");
  String res_Time_Hour = strings.getString("res_Time_Hour");
  String res_Time_Minute = strings.getString("res_Time_Minute");
  String res_colon = strings.getString("res_colon");
  String res_period = strings.getString("res_period");

  //4) Format description for automatic Date/Time
  String safeString = ToolboxUtilities.messageFormatEncode(res_Automatic_desc);
  MessageFormat msg = new MessageFormat(safeString);
  Object[] args = {modelText};
  safeString = msg.format(args);
  res_Automatic_desc = ToolboxUtilities.messageFormatDecode(safeString);

	String timeSeperator = null;
	// French and Italian separate hour and minute with res_period. Every other language uses
	// res_colon. The language code is compared ignoring case.
	String lang = strings.getLanguage();
	if (lang.equalsIgnoreCase("fr") || lang.equalsIgnoreCase("it") )
	{
	  timeSeperator = res_period;
	}
	else
	{
	  timeSeperator = res_colon;
	}

    // onLoad calls loadSettings(0), so the page opens in Automatic mode with the manual fields
    // disabled, matching the pre-checked value-0 radio button. When validatePage returns false,
    // the post is blocked.
    out.write("\r\n\r\n\r\n\r\n<body onLoad=\"loadSettings(0);\">\r\n<FORM method=\"post\" name=\"FaxDateTimeSettings\" action=\"");
    out.print(dateTimeSetupDispatchee);
    out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n\r\n   ");

    {
      // Tag lifecycle: set the context, then the attributes, then call doStartTag. EVAL_BODY_TAG
      // is rejected because the handler is not a BodyTag. The whitespace body repeats while
      // doAfterBody asks for it. SKIP_PAGE ends the service method, and release always runs.
      TitleBarTag _jspx_th_web_TitleBarTag_0 = new TitleBarTag();
      _jspx_th_web_TitleBarTag_0.setPageContext(pageContext);
      _jspx_th_web_TitleBarTag_0.setParent(null);
      _jspx_th_web_TitleBarTag_0.setTitle(res_Date_Time_title);
      _jspx_th_web_TitleBarTag_0.setShowPrint("false");
      _jspx_th_web_TitleBarTag_0.setShowHelp("false");
      try {
        int _jspx_eval_web_TitleBarTag_0 = _jspx_th_web_TitleBarTag_0.doStartTag();
        if (_jspx_eval_web_TitleBarTag_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        }
        if (_jspx_eval_web_TitleBarTag_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
    out.write("\r\n  ");
          } while (_jspx_th_web_TitleBarTag_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
        }
        // Returning here skips the rest of the page, but the outer finally still releases the page
        // context.
        if (_jspx_th_web_TitleBarTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_web_TitleBarTag_0.release();
      }
    }
    // Five-column layout table. The first row of empty cells fixes the column count used by the
    // colspans below.
    out.write("\r\n\r\n  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Date/Time information about this device.\">\r\n");
    out.write("    <tr> \r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\"></font></td>\r\n");
    out.write("      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\"></font></td>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\"></font></td>\r\n");
    out.write("      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\"></font></td>\r\n");
    out.write("      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\"></font></td>\r\n");
    out.write("    </tr>\r\n");
    out.write("    <tr> \r\n      <td width=\"20%\" align=left nowrap> <font class=\"clf\"> \r\n");
    // Radio order matters: the script addresses DateandTime[0] as Automatic and DateandTime[1] as
    // Manual.
    out.write("        <input type=\"radio\" onClick=\"JavaScript:onClickDTChoice(0)\" name=\"DateandTime\" value=\"0\" checked>\r\n");
    out.write("        ");
        out.print(res_Automatic);
    out.write("&nbsp;&nbsp;&nbsp; </font>");
    out.write(" </td>\r\n      ");
    out.write("<td colspan=\"3\" align=left> <font class=\"if\">");
        out.print(res_Automatic_desc);
    out.write("</font> \r\n        <font class=\"if\">&nbsp; </font> </td>\r\n");
    out.write("      <td align=left>&nbsp;</td>\r\n    </tr>\r\n");
    out.write("    <tr> \r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"3\">&nbsp;</font></td>\r\n");
    out.write("      <td nowrap><font face=\"Arial,Helvetica\" size=\"3\">&nbsp;</font></td>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"3\">&nbsp;</font></td>\r\n");
    out.write("      <td nowrap><font face=\"Arial,Helvetica\" size=\"3\">&nbsp;</font></td>\r\n");
    out.write("      <td nowrap><font face=\"Arial,Helvetica\" size=\"3\">&nbsp;</font></td>\r\n");
    out.write("    </tr>\r\n");
    out.write("    <tr> \r\n      <td width=\"20%\" align=left nowrap> <font class=\"clf\"> \r\n");
    out.write("        <input type=\"radio\" onClick=\"JavaScript:onClickDTChoice(1)\" name=\"DateandTime\" value=\"1\">\r\n");
    out.write("        ");
    out.print(res_Manual);
    out.write("&nbsp; </font> </td>\r\n");
    out.write("      <td width=\"10%\" align=left> <font class=\"if\">");
        out.print(res_Date_colon);
    out.write(" </font> </td>\r\n     \r\n");
    out.write("\t  <td align=left colspan=\"3\"> \r\n\r\n\t\t");

    {
      // The date controls the script reads (DateYear, DateMonth, DateDay) are not written anywhere
      // else on this page, so they come from this tag, seeded with the year, month and day strings
      // from step 1.
      DateTimeSetupTag _jspx_th_DateTimeSetupTag_0 = new DateTimeSetupTag();
      _jspx_th_DateTimeSetupTag_0.setPageContext(pageContext);
      _jspx_th_DateTimeSetupTag_0.setParent(null);
      _jspx_th_DateTimeSetupTag_0.setDynDateYear(dateYear);
      _jspx_th_DateTimeSetupTag_0.setDynDateMonth(dateMonth);
      _jspx_th_DateTimeSetupTag_0.setDynDateDay(dateDay);
      try {
        int _jspx_eval_DateTimeSetupTag_0 = _jspx_th_DateTimeSetupTag_0.doStartTag();
        if (_jspx_eval_DateTimeSetupTag_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
          throw new JspTagException("Since tag handler class hp_LaserJet_PhxFW.system.DateTimeSetupTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        }
        if (_jspx_eval_DateTimeSetupTag_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
    out.write("\r\n\t\t\r\n\t\t");
          } while (_jspx_th_DateTimeSetupTag_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
        }
        if (_jspx_th_DateTimeSetupTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_DateTimeSetupTag_0.release();
      }
    }
    out.write("\r\n\r\n\r\n");
    out.write("      </td>\r\n    </tr>\r\n\r\n");
    out.write("    <tr> \r\n      <td height=\"20\">&nbsp;</td>\r\n      <td height=\"20\">&nbsp;</td>\r\n");
    out.write("      <td height=\"20\">&nbsp;</td>\r\n      <td height=\"20\">&nbsp;</td>\r\n      <td height=\"20\">&nbsp;</td>\r\n");
    out.write("    </tr>\r\n");

	
    out.write("    <tr> \r\n      <td width=\"20%\" align=left><font class=\"clf\"> &nbsp;&nbsp;</font> </td>\r\n");
    out.write("      <td width=\"10%\" align=left valign=top> <font class=\"if\">");
    out.print(res_Time_colon);
    out.write(" </font> </td>\r\n      <td align=left colspan=\"3\"> \r\n\r\n");
    out.write("        <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n");
    out.write("          <tr> \r\n\r\n            <td align=left width=\"10%\" nowrap><font class=\"if\"> \r\n");
    // maxlength 2 matches the two-digit hour. The value is the converted text from step 1, so a
    // 12-hour value may be one digit, for example "2".
    out.write("              <input type=\"text\" name=\"Hour\" id=\"Hour\" SIZE=\"2\" maxlength=\"2\" value=\"");
out.print(hour);
    out.write("\" onChange=\"JavaScript:onChangeHour()\" accesskey=\"h\">\r\n\t\t\t\t");
    out.print(timeSeperator);
    out.write("\r\n");
    out.write("\t\t\t  <input type=\"text\" name=\"Minute\" id=\"Minute\" SIZE=\"2\" maxlength=\"2\" value=\"");
    out.print(minute);
    out.write("\" onChange=\"JavaScript:onChangeMinute()\" accesskey=\"m\">\r\n");
    out.write("              &nbsp;&nbsp;&nbsp; </font></td>\r\n\r\n<!--\r\n");
    out.write("\t\t<td align=left width=\"2%\"><font class=\"if\">&nbsp;&nbsp;</font></td>\r\n-->\r\n\r\n");
    out.write("            <td align=left width=\"8%\" nowrap><font class=\"if\"> \r\n\r\n\r\n");
    // Option value 0 is AM and 1 is PM, the same codes AMPM holds.
    out.write("\t<select id=\"AMPM\" name=\"AMPM\" accesskey=\"d\" >\r\n\r\n");
    out.write("\t\t<option value=0\r\n\t\t\r\n");

// AMPM is never null here: every branch of step 1 that reaches this point assigns "0" or "1", so
// exactly one option gets "selected".
if ( AMPM.equals("0"))
		{
		
    out.write("\r\n              \r\n                 selected>\r\n");

		}
		else
		{
		
    out.write("\r\n\t\t\t\t>\r\n");

		}
		
    out.write("\r\n\r\n\t\t\t\t\t");
    out.print(res_AM);
    out.write("</option>\r\n\r\n");
    out.write("     <option value=1\r\n     \r\n");

		if ( AMPM.equals("1"))
		{
		
    out.write("\r\n              \r\n                 selected>\r\n");

		}
		else
		{

		
    out.write("\r\n\t\t\t\t>\r\n");

		}
		
    out.write("\r\n\r\n\t\t\t\t");
    out.print(res_PM);
    out.write("</option>\r\n");
    out.write("     \r\n         </select>\r\n\r\n\r\n");
    out.write("              &nbsp;</font></td>\r\n\r\n<!--\r\n");
    out.write("\t\t<td align=left width=\"2%\"><font class=\"if\">&nbsp;&nbsp;</font></td>\r\n-->\r\n\r\n");
    out.write("            <td align=left nowrap><font class=\"if\"><font class=\"if\"> \r\n\r\n");




// 12-hour selected 
if ( ("0".equals(hourType)) )
{
  
    out.write("\r\n");
    // Radio order matters: the script treats HourType[0] as 12-hour and HourType[1] as 24-hour.
    out.write("              <input type=\"radio\" onClick=\"JavaScript:onClickHourChoice()\" name=\"HourType\" value=\"0\" checked >\r\n");

}
else 
{ 
  
    out.write("\r\n");
    out.write("              <input type=\"radio\" onClick=\"JavaScript:onClickHourChoice()\" name=\"HourType\" value=\"0\" >\r\n");

}

	
    out.write("\r\n              ");
    out.print(res_12hour);
    out.write(" </font>&nbsp;</font></td>\r\n          </tr>\r\n");

// 24-hour selected
    out.write("          <tr> \r\n            <td align=left width=\"10%\"><font class=\"if\">&nbsp; </font></td>\r\n");
    out.write("<!--\r\n");
    out.write("\t\t<td align=left width=\"2%\"><font class=\"if\">&nbsp;&nbsp;</font></td>\r\n-->\r\n");
    out.write("            <td align=left width=\"8%\"><font class=\"if\"> &nbsp;</font></td>\r\n");
    out.write("<!--\t\r\n");
    out.write("\t\t<td align=left width=\"2%\"><font class=\"if\">&nbsp;&nbsp;</font></td>\r\n-->\r\n\r\n");
    out.write("            <td align=left nowrap><font class=\"if\"><font class=\"if\"> \r\n              ");


// Same null-tolerant test for the 24-hour button, which becomes HourType[1].
if ( ("1".equals(hourType)) ) //24-hour selected 
{
  
    out.write("\r\n              <input type=\"radio\" onClick=\"JavaScript:onClickHourChoice()\" name=\"HourType\" value=\"1\" checked >\r\n              ");

}
else //12-hour selected
{
  
    out.write("\r\n              <input type=\"radio\" onClick=\"JavaScript:onClickHourChoice()\" name=\"HourType\" value=\"1\" >\r\n              ");

}

	
    out.write("\r\n              ");
    out.print(res_24hour);
    out.write(" </font> <font class=\"if\"> </font>&nbsp; </font></td>\r\n          </tr>\r\n");
    out.write("        </table>\r\n");
    out.write("      </td>\r\n    </tr>\r\n    <tr> \r\n      <td width=\"20%\" align=left> <font class=\"clf\"> &nbsp;</font> </td>\r\n");
    out.write("      <td width=\"10%\" align=left> <font class=\"if\"> &nbsp;</font> </td>\r\n");
    out.write("      <td align=left colspan=\"3\"> <font class=\"if\"> &nbsp;</font></td>\r\n    </tr>\r\n");
    out.write("  </table>\r\n\r\n\r\n ");

    {
      // Same tag lifecycle as the title bar. This tag writes the apply and cancel buttons under a
      // blue header line.
      ApplyCancelButtonTag _jspx_th_web_ApplyCancelButtonTag_1 = new ApplyCancelButtonTag();
      _jspx_th_web_ApplyCancelButtonTag_1.setPageContext(pageContext);
      _jspx_th_web_ApplyCancelButtonTag_1.setParent(null);
      _jspx_th_web_ApplyCancelButtonTag_1.setBlueLineHeader("true");
      try {
        int _jspx_eval_web_ApplyCancelButtonTag_1 = _jspx_th_web_ApplyCancelButtonTag_1.doStartTag();
        if (_jspx_eval_web_ApplyCancelButtonTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        }
        if (_jspx_eval_web_ApplyCancelButtonTag_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
    out.write("\r\n ");
          } while (_jspx_th_web_ApplyCancelButtonTag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
        }
        if (_jspx_th_web_ApplyCancelButtonTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_web_ApplyCancelButtonTag_1.release();
      }
    }
    out.write("\r\n\r\n");
    // Mode 0 checks Automatic and disables every manual control. By the HTML standard, disabled
    // controls are left out of the post, so only DateandTime=0 is sent. Mode 1 enables them, with
    // AMPM enabled only while 12-hour is checked.
    out.write("</FORM>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n<script language=\"JavaScript\">\r\n\r\nfunction loadSettings(DTMode)\r\n{\r\n    onClickDTChoice(DTMode)\r\n}\r\n\r\nfunction onClickDTChoice(val)\r\n{\r\n\t//alert(val);\r\n\r\n    if (val == 0)\r\n    {\r\n\t\tdocument.FaxDateTimeSettings.DateandTime[0].checked = true;\r\n        document.FaxDateTimeSettings.DateYear.disabled = true;\r\n        document.FaxDateTimeSettings.DateMonth.disabled = true;\r\n        document.FaxDateTimeSettings.DateDay.disabled = true;\r\n        document.FaxDateTimeSettings.Hour.disabled = true;\r\n");
    out.write("\t\tdocument.FaxDateTimeSettings.Minute.disabled = true;\r\n        document.FaxDateTimeSettings.AMPM.disabled = true;\r\n");
    out.write("        document.FaxDateTimeSettings.HourType[0].disabled = true;\r\n        document.FaxDateTimeSettings.HourType[1].disabled = true;\r\n    }\r\n\r\n");
    out.write("    else if (val == 1)\r\n    {\r\n\t\tdocument.FaxDateTimeSettings.DateandTime[1].checked = true;\r\n");
    out.write("        document.FaxDateTimeSettings.DateYear.disabled = false;\r\n        document.FaxDateTimeSettings.DateMonth.disabled = false;\r\n        document.FaxDateTimeSettings.DateDay.disabled = false;\r\n        document.FaxDateTimeSettings.Hour.disabled = false;\r\n");
    out.write("\t\tdocument.FaxDateTimeSettings.Minute.disabled = false;\r\n\r\n        document.FaxDateTimeSettings.HourType[0].disabled = false;\r\n");
    out.write("        document.FaxDateTimeSettings.HourType[1].disabled = false;\r\n\r\n            if (document.FaxDateTimeSettings.HourType[0].checked == true)\r\n");
    out.write("            {\r\n                document.FaxDateTimeSettings.AMPM.disabled = false;\r\n            }\r\n\r\n");
    out.write("\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tdocument.FaxDateTimeSettings.AMPM.disabled = true;\r\n");
    out.write("\t\t\t}\r\n    }\r\n\r\n    else\r\n    {\r\n        alert(\"");
    // Any mode other than 0 or 1 shows the localized date/time error text.
    out.print(res_date_time_error);
    // onClickHourChoice rewrites the shown hour when the format flips. Switching to 12-hour, "15"
    // becomes 3 with PM and "00" becomes "12" with AM. Switching to 24-hour, PM 7 becomes 19, AM
    // "7" becomes "07", and AM 12 becomes "00".
    out.write("\");\r\n    }\r\n\r\n}\r\n\r\nfunction onClickHourChoice()\r\n{\r\n\r\n\tvar currentHour = document.FaxDateTimeSettings.Hour.value;\r\n\r\n\t// if changing to 12-hour format\r\n");
    out.write("    if (document.FaxDateTimeSettings.HourType[0].checked == true)\r\n    {\r\n        document.FaxDateTimeSettings.AMPM.disabled = false;\r\n\r\n");
    out.write("\t\t// if Hour is 13 - 23, subtract 12 from it, and set AMPM value to PM \r\n");
    out.write("\t\tif ( (parseInt(currentHour, 10) > 12) &&  (parseInt(currentHour, 10) < 24) )\r\n\t\t{\r\n");
    out.write("\t\t\tdocument.FaxDateTimeSettings.Hour.value = parseInt(currentHour, 10) - 12;\r\n\t\t\t\r\n");
    out.write("\t\t\tdocument.FaxDateTimeSettings.AMPM.value = 1;\r\n\t\t}\r\n\t\t\r\n");
    out.write("\t\t// if Hour is '00', change to '12' and set AMPM to AM\r\n\t\telse if (currentHour == \"00\")\r\n\t\t{\r\n");
    out.write("\t\t\tdocument.FaxDateTimeSettings.Hour.value = \"12\";\r\n\t\t\t\t\r\n");
    out.write("\t\t\tdocument.FaxDateTimeSettings.AMPM.value = 0;\r\n\t\t}\r\n\t\t\r\n");
    out.write("\t\t// if Hour is 1 - 9, remove leading '0', and set AMPM value to AM\r\n\t\telse if ( (parseInt(currentHour, 10) >= 1) &&  (parseInt(currentHour, 10) <= 9) )\r\n\t\t{\r\n");
    out.write("\t\t\tdocument.FaxDateTimeSettings.Hour.value = parseInt(currentHour.substr(1,1));\r\n\t\t\t\t\r\n");
    out.write("\t\t\tdocument.FaxDateTimeSettings.AMPM.value = 0;\r\n\t\t} \r\n    }\r\n\r\n");
    out.write("\t// if changing to 24-hour format\r\n    else \r\n    {\r\n        document.FaxDateTimeSettings.AMPM.disabled = true;\r\n\r\n");
    out.write("\t\t// if AMPM value is PM, and Hour is 1 - 11, add 12 to it\r\n");
    out.write("\t\tif ( (document.FaxDateTimeSettings.AMPM.value == 1) && ( (parseInt(currentHour, 10) >= 1) && (parseInt(currentHour, 10) <= 11) ) )\r\n\t\t{\r\n");
    out.write("\t\t\tdocument.FaxDateTimeSettings.Hour.value = parseInt(currentHour, 10) + 12;\r\n\t\t}\r\n\r\n");
    out.write("\t\t// if AMPM value is AM, and Hour is 0-9, than add a '0' to the front\t\t\r\n");
    out.write("\t\telse if ( (document.FaxDateTimeSettings.AMPM.value == 0) && (currentHour.length == 1) && ( (parseInt(currentHour, 10) >= 0) && (parseInt(currentHour, 10) <= 9) ) )\r\n\t\t{\r\n");
    out.write("\t\t\tdocument.FaxDateTimeSettings.Hour.value = \"0\" + currentHour;\t\r\n\t\t} \r\n\t\t\r\n");
    out.write("\t\t// if Hour is '12', change to '00' if AMPM value is AM; if PM, leave alone \r\n");
    out.write("\t\telse if ( parseInt(currentHour, 10) == 12)\r\n\t\t{\r\n");
    out.write("\t\t\tif (document.FaxDateTimeSettings.AMPM.value == 0)\r\n\t\t\t{\r\n");
    out.write("\t\t\t\tdocument.FaxDateTimeSettings.Hour.value = \"00\";\r\n\t\t\t}\r\n\t\t\t\r\n");
    out.write("\t\t\telse if (document.FaxDateTimeSettings.AMPM.value == 1)\r\n\t\t\t{\r\n");
    // onChangeHour pads a one-digit 24-hour entry to two digits, so "7" becomes "07".
    out.write("\t\t\t\tdocument.FaxDateTimeSettings.Hour.value = currentHour;\r\n\t\t\t}\r\n\t\t}  \t\r\n    }\r\n}\r\n\r\n\r\nfunction onChangeHour()\r\n{\r\n\tvar currentHour = document.FaxDateTimeSettings.Hour.value;\r\n\r\n\t//Correct 12-hour (values 1-9)\r\n");
    out.write("\tif (document.FaxDateTimeSettings.HourType[0].checked == true)\r\n    {\r\n\t\tif ( (currentHour.length == 1) && parseInt(currentHour, 10) > 0 && parseInt(currentHour, 10) <= 9)\r\n");
    out.write("\t\t{\r\n");
    out.write("\t\t\t//document.FaxDateTimeSettings.Hour.value = \"0\" + currentHour;\r\n");
    out.write("\t\t}\r\n\t}\r\n\t\r\n\t//Correct 24-hour (values 0-9)\r\n");
    out.write("\telse if (document.FaxDateTimeSettings.HourType[1].checked == true)\r\n    {\r\n");
    out.write("\t\tif ( (currentHour.length == 1) && parseInt(currentHour, 10) >= 0 && parseInt(currentHour, 10) <= 9)\r\n");
    out.write("\t\t{\r\n\t\t\tdocument.FaxDateTimeSettings.Hour.value = \"0\" + currentHour;\r\n");
    // onChangeMinute pads a one-digit minute, so "5" becomes "05".
    out.write("\t\t}\r\n\t}\r\n}\r\n\r\nfunction onChangeMinute()\r\n{\r\n");
    out.write("\tvar currentMinute = document.FaxDateTimeSettings.Minute.value;\r\n\r\n");
    out.write("\t//Correct minute (values 0-9)\r\n\tif ( (currentMinute.length == 1) && parseInt(currentMinute, 10) >= 0 && parseInt(currentMinute, 10) <= 9)\r\n");
    out.write("\t{\r\n\t\tvar appendMinute = document.FaxDateTimeSettings.Minute.value;\r\n\t\t\r\n");
    out.write("\t\tdocument.FaxDateTimeSettings.Minute.value = \"0\" + appendMinute;\r\n\t}\r\n}\r\n\r\n\r\n");
    // validatePage accepts Automatic at once. For Manual it checks day against month, digits, then
    // hour and minute ranges, and pads before returning true. Each failure alerts, clears or
    // focuses the field, and returns false.
    out.write("function validatePage() \r\n{\r\n\tvar currentHour = document.FaxDateTimeSettings.Hour.value;\r\n");
    out.write("\tvar currentMinute = document.FaxDateTimeSettings.Minute.value;\r\n\r\n");
    out.write("\t//Auto\r\n\tif ( document.FaxDateTimeSettings.DateandTime[0].checked == true)   \r\n\t{\r\n\t\treturn true;\r\n");
    out.write("\t}\r\n\r\n");
    out.write("\telse //Manual\r\n\t{\r\n");
    // February gets its own day-of-month check, with the limit depending on the year test below.
    out.write("\t\t//Check if valid date entered\r\n\t\tif (document.FaxDateTimeSettings.DateMonth.value == \"02\")\r\n\t\t{\r\n");
    out.write("\t\t\tif ( (document.FaxDateTimeSettings.DateYear.value == \"2004\") || (document.FaxDateTimeSettings.DateYear.value == \"2008\") ||\r\n");
    out.write("\t\t\t\t\t(document.FaxDateTimeSettings.DateYear.value == \"2012\") )\t\r\n\t\t\t{\r\n");
    out.write("\t\t\t\tif( (document.FaxDateTimeSettings.DateDay.value == \"30\") || (document.FaxDateTimeSettings.DateDay.value == \"31\") ) \r\n");
    out.write("\t\t\t\t{\r\n\t\t\t\t\talert(\"");
    out.print(res_Date_colon);
    out.write(" ");
    out.print(res_invalid_error_date);
    out.write("\");\r\n");
    out.write("\t\t\t\t\tdocument.FaxDateTimeSettings.DateDay.focus();\r\n\t        \t\treturn false;\r\n");
    out.write("\t\t\t\t}\r\n\t\t\t}\t\r\n\t\t\t\r");
    out.write("\r\n\t\t\telse\r\n\t\t\t{\r\n");
    out.write("\t\t\t\tif( (document.FaxDateTimeSettings.DateDay.value == \"29\") || (document.FaxDateTimeSettings.DateDay.value == \"30\") ||\r\n\t\t\t\t\t(document.FaxDateTimeSettings.DateDay.value == \"31\") )\r\n\t\t\t\t{\r\n");
    out.write("\t\t\t\t\talert(\"");
    out.print(res_Date_colon);
    out.write(" ");
    out.print(res_invalid_error_date);
    out.write("\");\r\n");
    out.write("\t\t\t\t\tdocument.FaxDateTimeSettings.DateDay.focus();\r\n\t        \t\treturn false;\r\n");
    // April, June, September and November reject day 31. The other months get no day check here.
    out.write("\t\t\t\t}\r\n\t\t\t}\r\n\t\t}\r\n\t\t\r\n\t\t\telse if (document.FaxDateTimeSettings.DateMonth.value == \"04\")\r\n\t\t\t{\r\n");
    out.write("\t\t\t\tif( (document.FaxDateTimeSettings.DateDay.value == \"31\") )\r\n\t\t\t\t{\r\n");
    out.write("\t\t\t\t\talert(\"");
    out.print(res_Date_colon);
    out.write(" ");
    out.print(res_invalid_error_date);
    out.write("\");\r\n");
    out.write("\t\t\t\t\tdocument.FaxDateTimeSettings.DateDay.focus();\r\n\t        \t\treturn false;\r\n");
    out.write("\t\t\t\t}\r\n\t\t\t}\r\n\t\t\r\n\t\t\telse if (document.FaxDateTimeSettings.DateMonth.value == \"06\")\r\n\t\t\t{\r\n");
    out.write("\t\t\t\tif( (document.FaxDateTimeSettings.DateDay.value == \"31\") )\r\n\t\t\t\t{\r\n");
    out.write("\t\t\t\t\talert(\"");
    out.print(res_Date_colon);
    out.write(" ");
    out.print(res_invalid_error_date);
    out.write("\");\r\n");
    out.write("\t\t\t\t\tdocument.FaxDateTimeSettings.DateDay.focus();\r\n\t        \t\treturn false;\r\n");
    out.write("\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\telse if (document.FaxDateTimeSettings.DateMonth.value == \"09\")\r\n\t\t\t{\r\n");
    out.write("\t\t\t\tif( (document.FaxDateTimeSettings.DateDay.value == \"31\") )\r\n\t\t\t\t{\r\n");
    out.write("\t\t\t\t\talert(\"");
    out.print(res_Date_colon);
    out.write(" ");
    out.print(res_invalid_error_date);
    out.write("\");\r\n");
    out.write("\t\t\t\t\tdocument.FaxDateTimeSettings.DateDay.focus();\r\n\t        \t\treturn false;\r\n");
    out.write("\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\telse if (document.FaxDateTimeSettings.DateMonth.value == \"11\")\r\n\t\t\t{\r\n");
    out.write("\t\t\t\tif( (document.FaxDateTimeSettings.DateDay.value == \"31\") )\r\n\t\t\t\t{\r\n");
    out.write("\t\t\t\t\talert(\"");
    out.print(res_Date_colon);
    out.write(" ");
    out.print(res_invalid_error_date);
    out.write("\");\r\n");
    out.write("\t\t\t\t\tdocument.FaxDateTimeSettings.DateDay.focus();\r\n\t        \t\treturn false;\r\n");
    out.write("\t\t\t\t}\r\n\t\t\t}\r\n\t\t\r\n\t\t\r\n");
    // The digits-only test comes first, so the parseInt range checks that follow only see numeric
    // text.
    out.write("\t\t//Check if valid time entered (non-numerical characters)\r\n\t\tif ( !(isNonNegativeInt(currentHour)) ) \r\n        {\r\n            alert(\"");
    out.print(res_Time_Hour);
    out.write(" ");
    out.print(res_invalid_error);
    out.write("\");\r\n");
    out.write("            document.FaxDateTimeSettings.Hour.value = \"\";\r\n            document.FaxDateTimeSettings.Hour.focus();\r\n");
    out.write("            return false;\r\n        }\r\n\t\t\r\n\t\t\telse if ( !(isNonNegativeInt(currentMinute)) )\r\n\t\t\t{\r\n\t\t\t\talert(\"");
    out.print(res_Time_Minute);
    out.write(" ");
    out.print(res_invalid_error);
    out.write("\");\r\n");
    out.write("\t            document.FaxDateTimeSettings.Minute.value = \"\";\r\n\t            document.FaxDateTimeSettings.Minute.focus();\r\n");
    out.write("\t            return false;\r\n\t\t\t}\r\n\t\t\r\n\t\t\r\n");
    // 12-hour accepts 1 to 12, so "0" and "13" both fail. 24-hour accepts 0 to 23.
    out.write("\t\t//Check if valid time entered (valid Hour range)\r\n\t\tif (document.FaxDateTimeSettings.HourType[0].checked == true)\r\n\t\t{\r\n");
    out.write("\t\t\tif ( parseInt(currentHour, 10) <= 0 || parseInt(currentHour, 10) > 12 )\r\n\t\t\t{\r\n");
    out.write("\t\t\t\talert(\"");
    out.print(res_Time_Hour);
    out.write(" ");
    out.print(res_range_error);
    out.write(" (1 - 12)\");\r\n");
    out.write("\t\t\t\tdocument.FaxDateTimeSettings.Hour.value = \"\";\r\n");
    out.write("\t\t\t\tdocument.FaxDateTimeSettings.Hour.focus();\r\n");
    out.write("\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t}\r\n\t\t\r");
    out.write("\r\n\t\t\telse if (document.FaxDateTimeSettings.HourType[1].checked == true)\r\n\t\t\t{\r\n");
    out.write("\t\t\t\tif ( parseInt(currentHour, 10) < 0 || parseInt(currentHour, 10) > 23 )\r\n\t\t\t\t{\r\n");
    out.write("\t\t\t\t\talert(\"");
    out.print(res_Time_Hour);
    out.write(" ");
    out.print(res_range_error);
    out.write(" (0 - 23)\");\r\n");
    out.write("\t\t\t\t\tdocument.FaxDateTimeSettings.Hour.value = \"\";\r\n");
    out.write("\t\t\t\t\tdocument.FaxDateTimeSettings.Hour.focus();\r\n");
    out.write("\t\t\t\t\treturn false;\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\r\n");
    // Minutes must lie in 0 to 59 in both formats.
    out.write("\t\t//Check if valid time entered (valid Minute range)\r\n\t\tif ( parseInt(currentMinute, 10) < 0 || parseInt(currentMinute, 10) > 59 )\r\n\t\t{\r\n");
    out.write("\t\t\talert(\"");
    out.print(res_Time_Minute);
    out.write(" ");
    out.print(res_range_error);
    out.write(" (0 - 59)\");\r\n");
    out.write("\t\t\tdocument.FaxDateTimeSettings.Minute.value = \"\";\r\n");
    out.write("\t\t\tdocument.FaxDateTimeSettings.Minute.focus();\r\n");
    out.write("\t\t\treturn false;\r\n\t\t}\r\n\t\t\r\n\r\n");
    out.write("\t\t//Correct 12-hour (values 1-9)\r\n\t\tif (document.FaxDateTimeSettings.HourType[0].checked == true)\r\n    \t{\r\n");
    out.write("\t\t\tif ( (currentHour.length == 1) && parseInt(currentHour, 10) > 0 && parseInt(currentHour, 10) <= 9)\r\n");
    out.write("\t\t\t{\r\n");
    out.write("\t\t\t\t//document.FaxDateTimeSettings.Hour.value = \"0\" + currentHour;\r\n");
    out.write("\t\t\t}\r\n\t\t}\r\n\t\t\t\r");
    out.write("\r\n\t\t\t//Correct 24-hour (values 0-9)\r\n\t\t\telse if (document.FaxDateTimeSettings.HourType[1].checked == true)\r\n\t\t    {\r\n");
    // Padding after validation makes a 24-hour hour and the minute post as two digits, for example
    // "7" and "5" become "07" and "05".
    out.write("\t\t\t\tif ( (currentHour.length == 1) && parseInt(currentHour, 10) >= 0 && parseInt(currentHour, 10) <= 9)\r\n");
    out.write("\t\t\t\t{\r\n\t\t\t\t\tdocument.FaxDateTimeSettings.Hour.value = \"0\" + currentHour;\r\n");
    out.write("\t\t\t\t}\r\n\t\t\t}\r\n\t\t\r\n");
    out.write("\t\t//Correct minute (values 0-9)\r\n\t\tif ( (currentMinute.length == 1) && parseInt(currentMinute, 10) >= 0 && parseInt(currentMinute, 10) <= 9)\r\n");
    out.write("\t\t{\r\n\t\t\tdocument.FaxDateTimeSettings.Minute.value = \"0\" + currentMinute;\r\n");
    out.write("\t\t}\r\n\t\t\r\n\t\t\r\n");
    out.write("\treturn true;\r\n}\r\n\r\n}\r\n\r\n");
    out.write("</script>\r\n");
  } catch (Throwable t) {
      // Buffered, unflushed output is discarded so the error handling is not mixed with a
      // half-written form. This is only done when a buffer exists.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
  } finally {
    // Runs on success, on exception and on the early SKIP_PAGE returns, so the page context is
    // always handed back to the factory.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
}
}

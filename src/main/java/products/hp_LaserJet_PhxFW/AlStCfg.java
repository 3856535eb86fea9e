/*
 * Builds a status-alert settings page for one device and the requesting client, as plain HTML plus
 * a script, in one pass through _jspService. The request supplies the device key and the
 * category/position pair. That pair is walked through the device's LayoutAttribute to find the
 * next page. Current settings come from a PersistenceManager string if one is saved; otherwise
 * they come from the client's per-device defaults map. The server writes those values into hidden
 * init* fields. On load and on Reset, loadSettings copies them into the radio buttons and
 * checkboxes. On Apply, saveSettingsOp appends the chosen values to nextPageURL and navigates
 * there. Clients whose scSupportsStatusAlerts flag is not true get a "no options" table instead of
 * the form.
 */
package products.hp_LaserJet_PhxFW;

import com.hp.webapp.tablerock.CategoryAttribute;
import com.hp.webapp.tablerock.LayoutAttribute;
import com.hp.webapp.tablerock.PositionAttribute;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.Client;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.devkit.PersistenceManager;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Runs under the Jasper runtime; each request is handled entirely inside _jspService, and the only
 * state kept between requests is the static init flag.
 */
public class AlStCfg extends HttpJspBase {

  /**
   * Static, so it is shared by every instance and request; it turns true once _jspx_init has run
   * and is checked before and inside a synchronized block.
   */
  private static boolean _jspx_inited = false;

  /**
   * Empty setup hook; the double-checked flag in _jspService calls it once before the first
   * request, so any setup added here runs exactly there.
   */
  public final void _jspx_init() throws JspException {
  }

  // Escapes text for use inside an HTML attribute value
  private static String escapeHtml(String s) {
    // A null input returns null rather than an empty string, so callers keep the distinction.
    if (s == null)
      return null;
    // Copies the text one character at a time, swapping each of the five markup characters for an
    // entity; for example a&b"c becomes a&amp;b&quot;c.
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  // Encodes text for use as a URL query parameter value
  private static String encodeParam(String s) throws IOException {
    // A null argument returns null, and string concatenation then inserts the text null into the
    // built URL.
    if (s == null)
      return null;
    // UTF-8 form encoding turns spaces into + and reserved characters into %XX escapes; for
    // example "a b&c" becomes "a+b%26c". The declared IOException covers the
    // UnsupportedEncodingException this overload can throw.
    return URLEncoder.encode(s, "UTF-8");
  }

  /**
   * Sets up the page context and writes the whole response. If anything fails, the catch discards
   * buffered output and passes the Throwable to the page context. The finally block releases the
   * context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;
    Object page = this;

    try {
      // Double-checked test: the unsynchronized read skips the lock on later requests, and the
      // second read inside the lock stops two first requests from both running the init hook.
      if( !_jspx_inited ) {
        synchronized( this ) {
          if( !_jspx_inited ) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;ISO-8859-1");
      // Arguments: no error page (""), a session is needed, an 8192-byte buffer and autoflush on.
      // The buffer is what lets the catch block clear partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      // The session must exist because the client (DeviceManager) and the string factory
      // (GlobalStrings) are both read from it further down.
      session = pageContext.getSession();
      out = pageContext.getOut();

      out.write(
"<!-- AlStCfg.jsp -->\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n");

out.write(
"\r\n");

  // Level-1 trace with ">" marking entry; it pairs with the "<" trace at the end of the
  // supported-client branch.
  DebugOutput.println("AlStCfg.jsp >", 1);

  // The context path is stored as a request attribute and read straight back; baseURI then
  // prefixes every image URL and the cancel URL.
  request.setAttribute("baseServerURI", request.getContextPath());

  // get the base URI for the server
  String baseURI = (String)request.getAttribute("baseServerURI");

  // The requester's IP address is used twice: in the cancel URL here and again as part of the
  // persistence key for saved settings.
  String clientAddress = request.getRemoteAddr();

  // For context path /app and a client address A, the result is
  // /app/controller/clientMgr/servlet.controller?clientMgr=getClient&clientAddress=A, with the
  // address left unencoded.
  String cancelURL = baseURI +
  "/controller/clientMgr/servlet.controller?clientMgr=getClient&clientAddress=" +
  clientAddress;

out.write("\r\n\r\n");

  // The client object is shared through the session; when it is absent, this only logs at level 5
  // and processing goes on.
  Client theClient = (Client)(session.getAttribute("DeviceManager"));

  if (null == theClient)
  {
    DebugOutput.println("AlStCfg.jsp:  theClient = null", 5);
  }

  // get the address and model number for this device
  String key = (String)pageContext.getRequest().getAttribute("device");

  // A request attribute named device takes precedence; the request parameter of the same name is
  // consulted only when that attribute is null.
  if (null == key) {
    key = pageContext.getRequest().getParameter("device");
  }

  // Get the device so we can get the server string bundle
  Device aDevice = ((DeviceEnumerator) theClient).getDevice(key);

  // The client is cast to DeviceEnumerator to look the device up by key. The device's address then
  // serves as the device= and Address= values in nextPageURL, part of the persistence key, and the
  // lookup key into the client's default-settings map.
  String address = (String) aDevice.getElement("address");

  /*
  **   Get the model number
  */

  String modelStr = (String) aDevice.getElement("Model");

  /*
  **  Get the category and position
  */

  String cat = pageContext.getRequest().getParameter("cat");
  // cat and pos name the CategoryAttribute and PositionAttribute in the device layout that give
  // the next page; both are also forwarded, URL-encoded, in nextPageURL.
  String pos = pageContext.getRequest().getParameter("pos");

  /*
  **  Check if this client supports alerts
  */
  Boolean clientSupportsPopUpAlerts = ((Boolean)(theClient.getElement(
                                                 "scSupportsStatusAlerts")));

  // This client flag alone decides which page body is written: the settings form when it is
  // Boolean true, the "no options" table otherwise.
  DebugOutput.println(
      "AlStCfg.jsp:  clientSupportsPopUpAlerts = " +
      clientSupportsPopUpAlerts, 5);


/*
**------------------------------------------------------------------------------------------------
**
**  Set the string factory device.
**
**------------------------------------------------------------------------------------------------
*/
  StringFactory sFact = (StringFactory)(session.getAttribute("GlobalStrings"));

  // The device is set on the shared string factory before any getString call, so every label below
  // is read after the switch. A failure is only printed to standard output, and the page
  // continues.
  try
  {
    // Set the string factory device.
    sFact.setStringFactoryDevice(aDevice);
  }
  catch(Exception e)
  {
    System.out.println("Exception in setStringFactoryDevice: " + e.getMessage());
  }
  /*
  **  Get the header text
  */

  String pageHeading = null;

  /*
  **  There are different resource strings for different languages. For German
  **  we use a version that does not contain the "-" in Status-Alerts.
  */
  if( sFact.getLanguage().compareToIgnoreCase("de") == 0 )
  {
    // The language check ignores case, so "DE" or "De" also select the hyphen-free heading.
    pageHeading = sFact.getString("res_Setup_Status_Alerts_nohyphen");
  }
  else
  {
    pageHeading = sFact.getString("res_Setup_Status_Alerts");
  }

/*
**----------------------------------------------------------------------------------------------------
**
** Retrieve the Attribute to get the Servlet name to call
**
**----------------------------------------------------------------------------------------------------
*/

  LayoutAttribute layAtt = (LayoutAttribute)aDevice.getElement(
      "LayoutAttribute");

  /*
  **  Get the category attribute, and from it the attribute
  **  for the position. With the PositionAttribute
  **  instance, get the servlet name and JSP page name.
  */
  CategoryAttribute catAtt = (CategoryAttribute) layAtt.getElement(cat);
  // Walks three levels: layout, then category by cat, then position by pos. The position's JSP
  // element becomes the base of nextPageURL unless a textMap parameter overrides it.
  PositionAttribute posAtt = (PositionAttribute) catAtt.getElement(pos);
  String servletName = (String) posAtt.getElement("servlet");
  String pageToTransferTo = (String) posAtt.getElement("JSP");

  // Starts empty so nextPageURL gains nothing when there is no textMap. The URL built below has
  // the shape
  // JSP?device=addr&cat=..&pos=..&altContent=/products/hp_LaserJet_PhxFW/AlStCfgHdlr.jsp&Address=addr&Model=model,
  // followed by the optional textMap part. cat, pos and textMap are URL-encoded; address and model
  // are inserted as they are.
  String textMapString = "";
  String textMap = pageContext.getRequest().getParameter("textMap");

  if (textMap != null)
  {
    // For textMap "a b" this yields "&textMap=a+b". Setting pageToTransferTo afterwards replaces
    // whatever JSP the layout position named.
    textMapString = "&" + "textMap"
              + "=" + encodeParam(textMap);

    // *** textMap exists, so send it to dedicated handler
    pageToTransferTo = "DeviceTextMap.jsp";
  }

  /*
  **------------------------------------------------------------------------------------------------
  **     Construct the next page URL
  **------------------------------------------------------------------------------------------------
  */
  String nextPageURL = pageToTransferTo + "?" +
            "device" + "=" + address +
        "&" + "cat" + "=" + encodeParam(cat) +
        "&" + "pos" + "=" + encodeParam(pos) +
        "&" + "altContent" +
        "=" + "/products/hp_LaserJet_PhxFW/AlStCfgHdlr.jsp" +
        "&" + "Address" +"=" + address +
        "&" + "Model" +"=" + modelStr +
        textMapString ;

/*
**----------------------------------------------------------------------------------------------------
**
**  Check the settings in the attributes table. If the settings are saved, then
**  set the settings with the saved values, else set the settings with the
**  default values.
**
**----------------------------------------------------------------------------------------------------
*/

  /*
  **  Set the default settings.
  */
  String errorAlerts          = "No";
  // Starting values: every alert type and both notification methods are No, and alertsOnOff is On.
  // The three optional types may be changed to Not_Supported just below, and then by saved or
  // default values.
  String supplyAlerts         = "No";
  String warningAlerts        = "No";
  String scanErrorAlerts      = "No";
  String alertsNotifyPopUp    = "No";
  String alertsNotifySysTrayIcon = "No";
  String alertsOnOff          = "On";

  String oldErrorAlerts       = "";

  // Capability flags start false. They are set from device elements below and later written into
  // hidden hasX fields that every script function checks before touching an optional checkbox.
  boolean hasSPSAlerts = false;
  boolean hasWarningAlerts = false;
  boolean hasScanErrorAlerts = false;

  /*
  **  Check if the device supports supplies status
  **  alerts
  */

  Boolean supportsSPS = (Boolean) aDevice.getElement("supportsSPSAlerts");

  // A missing element counts as unsupported. An unsupported type is marked Not_Supported, a value
  // that reaches the next page through a hidden field, while a supported type starts at No.
  hasSPSAlerts = (null != supportsSPS) ? supportsSPS.booleanValue() : false;

  if (hasSPSAlerts)
  {
    supplyAlerts = "No";
  }
  else
  {
    supplyAlerts = "Not_Supported";
  }

  // Check if the device supports warning alerts
  Boolean supportsWarningAlerts = (Boolean) aDevice.getElement("supportsWarningAlerts");

  // Same rule as supplies: a null or false supportsWarningAlerts element marks warning alerts
  // Not_Supported.
  hasWarningAlerts = (null != supportsWarningAlerts) ? supportsWarningAlerts.booleanValue() : false;

  if (hasWarningAlerts)
  {
    warningAlerts = "No";
  }
  else
  {
    warningAlerts = "Not_Supported";
  }

  // Check if the device supports scan error alerts
  Boolean supportsScanErrorAlerts = (Boolean) aDevice.getElement("supportsScanErrorAlerts");

  // Same rule again for the supportsScanErrorAlerts element.
  hasScanErrorAlerts = (null != supportsScanErrorAlerts) ? supportsScanErrorAlerts.booleanValue() : false;

  if (hasScanErrorAlerts)
  {
    scanErrorAlerts = "No";
  }
  else
  {
    scanErrorAlerts = "Not_Supported";
  }

  Attribute alertsMap = null;


  // The key is client address, a hyphen, then device address. For client C and device D it is
  // "C-D", with D and C also passed separately.
  String clientAddressFromSPS = request.getRemoteAddr();

  // Search the SPS for the settings
  String setupAlertsString = (String) PersistenceManager.GetObject(clientAddressFromSPS +
                                                                   "-" +
                                                                   address,
                                                                   address, clientAddressFromSPS);

  DebugOutput.println("AlStCfg.jsp: " + "hasSPSAlerts = " + hasSPSAlerts + ", " +
                      "hasWarningAlerts = " + hasWarningAlerts + ", " +
                      "hasScanErrorAlerts = " + hasScanErrorAlerts, 1);

  DebugOutput.println("AlStCfg.jsp: " + "hasScanErrorAlerts = " + hasScanErrorAlerts, 1);


  // Check whether the saved string is valid, i.e., is not null
  if (null != setupAlertsString)
  {
    // StringTokenizer treats each delimiter string as a set of single characters, so "$$" splits
    // on any $ and "^" on each ^, and empty tokens are skipped. For example,
    // "errorAlerts^Yes$$alertsOnOff^Off" gives the pairs errorAlerts=Yes and alertsOnOff=Off.
    String delimiter = "$$";
    String colonDelim = "^";

    DebugOutput.println("AlStCfg.jsp: " +
                        "PersistenceManager saved settings string: " +
                        setupAlertsString, 3);

    // Break the string into tokens, each a 'key^value' pair
    StringTokenizer stk = new StringTokenizer(setupAlertsString, delimiter);

    if (null == stk)
    {
      DebugOutput.println("stLine is null", 3);
    }

    StringTokenizer stMapStringTokenized = null;

    // Start to retrieve each setting
    while ((null != stk) && (stk.hasMoreTokens()))
    {
      // Tokenize each line with ^ as the delimiter
      stMapStringTokenized = new StringTokenizer(stk.nextToken(), colonDelim);

      // Reads key and value two tokens at a time. A pair with a key but no value makes the second
      // nextToken throw NoSuchElementException, which reaches the outer catch and the page
      // context.
      while ((null != stMapStringTokenized) && (stMapStringTokenized.hasMoreTokens()))
      {
        String thisKey   = stMapStringTokenized.nextToken();
        String thisValue = stMapStringTokenized.nextToken();

        // Keys match without regard to case, and unknown keys are only logged. A repeated key
        // keeps its last value. A saved value replaces even a Not_Supported value set above,
        // because this chain does not check the capability flags.
        if (thisKey.equalsIgnoreCase("errorAlerts"))
        {
          errorAlerts = thisValue;
        }
        else if (thisKey.equalsIgnoreCase("alertsOnOff"))
        {
          alertsOnOff = thisValue;
        }
        else if (thisKey.equalsIgnoreCase("supplyAlerts"))
        {
          supplyAlerts = thisValue;
        }
        else if (thisKey.equalsIgnoreCase("alertsNotifyPopUp"))
        {
          alertsNotifyPopUp = thisValue;
        }
        else if (thisKey.equalsIgnoreCase("alertsNotifySysTrayIcon"))
        {
          alertsNotifySysTrayIcon = thisValue;
        }
        // else-if added for warning alerts
		else if (thisKey.equalsIgnoreCase("warningAlerts"))
        {
          warningAlerts = thisValue;
        }
        // else-if for scan to error alerts
		else if (thisKey.equalsIgnoreCase("scanToErrorAlerts"))
        {
          // The stored key is scanToErrorAlerts even though the local variable and the form field
          // are named scanErrorAlerts; saveSettingsOp sends the same scanToErrorAlerts name back.
          scanErrorAlerts = thisValue;

          DebugOutput.println("oldScanErrorAlerts = " + scanErrorAlerts, 3);
        }

        DebugOutput.println(thisKey + ": " + thisValue, 3);
      }
    }
  }
  else
  {
    // With nothing saved for this client and device pair, the values come from the client's
    // AlertsSettingsAttrib attribute instead.
    DebugOutput.println("AlStCfg.jsp: " +
                        "No previously saved settings. Using " +
                        "default settings saved in alertsMap attribute.", 3);

    // Get the default alert settings map for this device from the client
    Map initialMap = (Map) ((Attribute) theClient.getElement("AlertsSettingsAttrib")).getElement(address);

    // The defaults map is found by device address. Optional types are read only when supported, so
    // Not_Supported stays in place otherwise. A key missing from the map yields null, which is
    // written into the hidden field as the text null; loadSettings then treats it as not YES and
    // not ON, so for alertsOnOff the Off radio is selected.
    errorAlerts       = (String) initialMap.get("errorAlerts");
    if( hasSPSAlerts )
    {
      supplyAlerts    = (String) initialMap.get("supplyAlerts");
      DebugOutput.println("AlStCfg - Testing: oldSupplyAlerts = " + supplyAlerts, 1);
    }
    alertsNotifyPopUp       =  (String)initialMap.get("alertsNotifyPopUp");
    alertsNotifySysTrayIcon = (String) initialMap.get("alertsNotifySysTrayIcon");
    alertsOnOff             = (String) initialMap.get("alertsOnOff");

    if( hasWarningAlerts )
    {
      warningAlerts = (String) initialMap.get("warningAlerts");
      DebugOutput.println("AlStCfg - Testing: oldWarningAlerts = " + warningAlerts, 1);
    }

    if( hasScanErrorAlerts )
    {
      scanErrorAlerts = (String) initialMap.get("scanToErrorAlerts");
      DebugOutput.println("AlStCfg - Testing: oldScanErrorAlerts = " + scanErrorAlerts, 1);
    }
  }

/*
**----------------------------------------------------------------------------------------------------
**
**  Start to display the page contents.
**
**----------------------------------------------------------------------------------------------------
*/

out.write("\r\n" +
"<body onLoad=\"loadSettings();\" >\r\n" +
"<table width=\"100%\">\r\n" +
"    <td width=\"100%\" nowrap  height=\"40\" valign=\"top\" align=\"left\"\r\n" +
"        background=\"");
// baseURI puts the image path under the web application's context path.
out.print(baseURI);
out.write("/images/Blue_line_header.gif\">\r\n" +
"      <font class=\"hf\">");
out.print(pageHeading);
out.write("</font>\r\n" +
"    </td>\r\n" +
"    <td>&nbsp;</td>\r\n" +
"</table>\r\n" +
"\r\n");

  // Check whether this client supports pop up alerts
  if ((null != clientSupportsPopUpAlerts) && (true == clientSupportsPopUpAlerts))
  {

// Entered only for a non-null Boolean true. Every script function reaches the controls through the
// form name formAlPrefsCfg.
out.write("\r\n" +
"\r\n" +
"\r\n" +
"<form method=\"post\" name=\"formAlPrefsCfg\"   >\r\n" +
"\r\n" +
"<input type=\"hidden\" name=\"initAlertsOnOff\"             value=\"");
// These hidden init* fields carry the server-side values. loadSettings reads them both on body
// load and on Reset, so the visible controls are rebuilt from them rather than from whatever the
// browser restored.
out.print(alertsOnOff);
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"initErrorAlerts\"             value=\"");
out.print(errorAlerts);
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"initSupplyAlerts\"            value=\"");
out.print(supplyAlerts);
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"initWarningAlerts\"           value=\"");
out.print(warningAlerts);
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"initScanErrorAlerts\"         value=\"");
out.print(scanErrorAlerts);
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"initAlertsNotifyPopUp\"       value=\"");
out.print(alertsNotifyPopUp);
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"initAlertsNotifySysTrayIcon\" value=\"");
out.print(alertsNotifySysTrayIcon);
out.write("\" >\r\n" +
"\r\n" +
"<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n" +
"  <tr>\r\n" +
"    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n" +
"      <p style=\"margin-left: 5; margin-right: 5\">\r\n" +
"        <font class=\"shf\">");
out.print(sFact.getString("res_Alerts_While_Printing"));
out.write("</font>\r\n" +
"      </p>\r\n" +
"    </td>\r\n" +
"  </tr>\r\n" +
"</table>\r\n" +
"\r\n" +
"<br>\r\n" +
"\r\n" +
"<table border=0 cellpadding=0 cellspacing=0 width=\"100%\">\r\n" +
"    <tr>\r\n" +
"      <td width=\"100%\" nowrap valign=\"bottom\" align=\"left\">\r\n" +
"          <input type=\"radio\" name=\"alertsOnOff\" value=\"");
// The script treats alertsOnOff[0] as On and alertsOnOff[1] as Off, so these two radios must keep
// this order.
out.print("On");
out.write("\"\r\n" +
"                 onClick=\"onClickAlertsOnOff()\" >\r\n" +
"          <font class=\"if\">");
out.print(sFact.getString("res_Turn_On_Alerts"));
out.write("&nbsp;</font><br>\r\n" +
"          <input type=\"radio\" name=\"alertsOnOff\" value=\"");
out.print("Off");
out.write("\"\r\n" +
"                 onClick=\"onClickAlertsOnOff()\" >\r\n" +
"          <font class=\"if\">");
out.print(sFact.getString("res_Turn_Off_Alerts"));
out.write("&nbsp;</font><br>\r\n" +
"      </td>\r\n" +
"      <td>&nbsp;</td>\r\n" +
"    </tr>\r\n" +
"</table>\r\n" +
"\r\n" +
"<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\r\n" +
"    <tr>\r\n" +
"    <br>\r\n" +
"\r\n" +
"      <td width=\"100%\" nowrap align=\"left\">\r\n" +
"        <font class=\"clf\">");
out.print(sFact.getString("res_Show_Alert_When_Colon"));
out.write("&nbsp;&nbsp;</font><br></td>\r\n" +
"      <td>&nbsp;</td>\r\n" +
"    </tr>\r\n" +
"    <tr>\r\n" +
"      <td width=\"100%\" nowrap valign=\"bottom\" align=\"left\">\r\n" +
"          &nbsp;<input type=\"checkbox\" name=\"errorAlerts\" value=\"");
// Yes is the value saveSettingsOp appends when the box is checked. The matching init value is
// compared with YES without regard to case.
out.print("Yes");
out.write("\" >\r\n" +
"\r\n" +
"          <font class=\"if\">");
out.print(sFact.getString("res_Printer_Cannot_Print"));
out.write("&nbsp;</font><br>\r\n" +
"      </td>\r\n" +
"      <td>&nbsp;</td>\r\n" +
"    </tr>\r\n" +
"\r\n");
 // A supported type gets a checkbox; an unsupported one gets a hidden input with the same name
 // carrying its value, normally Not_Supported. Either way the script finds exactly one
 // supplyAlerts element.
 if (hasSPSAlerts)
  {
out.write("\r\n" +
"    <tr>\r\n" +
"      <td width=\"100%\" valign=\"bottom\">\r\n" +
"        &nbsp;<input type=\"checkbox\" name=\"supplyAlerts\" value=\"");
out.print("Yes");
out.write("\" >\r\n" +
"        <font class=\"if\">");
out.print(sFact.getString("res_Print_Cartridge_Is_Low_Or_Non_HP_Detected"));
out.write("&nbsp;&nbsp;</font>\r\n" +
"      </td>\r\n" +
"      <td>&nbsp;</td>\r\n" +
"    </tr>\r\n");
 }
  else
  {
    // Add the supplyAlerts parameter -- instead of the checkbox
out.write("\r\n" +
"    <input type=\"hidden\" name=\"supplyAlerts\" value=\"");
out.print(supplyAlerts);
out.write("\" >\r\n");
 }
out.write("\r\n" +
"\r\n" +
"\r\n");
      // WARNING alerts
      if (hasWarningAlerts)
      {
      // If the device supports warning alerts, display the warning alerts checkboxes
out.write("\r\n" +
"    <tr>\r\n" +
"      <td width=\"100%\" valign=\"bottom\">\r\n" +
"<!-- Warning Alerts will be OFF by default -->\r\n" +
"        &nbsp;<input type=\"checkbox\" name=\"warningAlerts\" value=\"");
out.print("Yes");
out.write("\" >\r\n" +
"        <font class=\"if\">");
out.print("Warning (device has an error but can continue)");
out.write("&nbsp;&nbsp;</font>\r\n" +
"      </td>\r\n" +
"      <td>&nbsp;</td>\r\n" +
"    </tr>\r\n");
 }
      else
      {
        // Add the warningAlerts parameter -- instead of the checkbox
out.write("\r\n" +
"    <input type=\"hidden\" name=\"warningAlerts\" value=\"");
// Unsupported warning alerts keep their value in a hidden field named warningAlerts, which
// saveSettingsOp appends unchanged.
out.print(warningAlerts);
out.write("\" >\r\n");
 }
out.write("\r\n" +
"\r\n" +
"\r\n");
      // Scan Error Alerts
      if (hasScanErrorAlerts)
      {
        DebugOutput.println("AlStCfg.jsp: " +
                            "ScanErrorAlerts is supported", 1);
      // If the device supports scan to error alerts, display the scan error alerts checkboxes
out.write("\r\n" +
"    <tr>\r\n" +
"      <td width=\"100%\" valign=\"bottom\">\r\n" +
"<!-- Scan Error Alerts will be ON by default -->\r\n" +
"\r\n" +
"        &nbsp;<input type=\"checkbox\" name=\"scanErrorAlerts\" value=\"");
out.print("Yes");
out.write("\" >\r\n" +
"        <font class=\"if\">");
out.print(sFact.getString("res_WhenDeviceCannotScan"));
out.write("&nbsp;&nbsp;</font>\r\n" +
"\r\n" +
"      </td>\r\n" +
"      <td>&nbsp;</td>\r\n" +
"    </tr>\r\n");
 }
      else
      {
        DebugOutput.println("AlStCfg.jsp: " +
                              "ScanErrorAlerts is not supported", 1);

        // Add the ScanErrorAlerts parameter -- instead of the checkbox
out.write("\r\n" +
"    <input type=\"hidden\" name=\"scanErrorAlerts\" value=\"");
// Unsupported scan error alerts keep their value here; saveSettingsOp sends it as
// scanToErrorAlerts.
out.print(scanErrorAlerts);
out.write("\" >\r\n");
 }
out.write("\r\n" +
"    <tr>\r\n" +
"      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\r\n" +
"          <td width=\"100%\" nowrap></td>\r\n" +
"          <td>&nbsp;</td>\r\n" +
"        </tr>\r\n" +
"        <tr>\r\n" +
"          <td width=\"100%\" nowrap>\r\n" +
"            &nbsp;&nbsp;<font class=\"clf\"><left>");
out.print(sFact.getString("res_Show_Alert_As_Colon"));
out.write("</left></font>\r\n" +
"          </td>\r\n" +
"          <td>&nbsp;</td>\r\n" +
"        </tr>\r\n" +
"      </table>\r\n" +
"    </tr>\r\n" +
"    <tr>\r\n" +
"      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\r\n" +
"        <td width=\"100%\" nowrap valign=\"bottom\">\r\n" +
"            &nbsp;&nbsp;&nbsp;<input type=\"checkbox\" name=\"alertsNotifyPopUp\" value=\"");
// When alerts are on and any alert type is checked, submitValidate requires at least one of this
// box and the tray-icon box.
out.print("Yes");
out.write("\" >\r\n" +
"\r\n" +
"            <font class=\"if\">");
out.print(sFact.getString("res_Pop_Up_Message"));
out.write("&nbsp;&nbsp;</font>\r\n" +
"        </td>\r\n" +
"        <td>&nbsp;</td>\r\n" +
"      </table>\r\n" +
"    </tr>\r\n" +
"    <tr>\r\n" +
"      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\r\n" +
"\r\n" +
"        <td width=\"100%\" nowrap>\r\n" +
"            &nbsp;&nbsp;&nbsp;<input type=\"checkbox\" name=\"alertsNotifySysTrayIcon\" value=\"");
out.print("Yes");
out.write("\" >\r\n" +
"            <font class=\"if\">");
out.print(sFact.getString("res_Sys_Tray_Icon"));
out.write("</font>&nbsp; <img src=\"");
out.print(baseURI);
out.write("/images/systrayicon_error.jpg\" width=115 height=25 align=\"top\" alt=\"");
out.print(sFact.getString("res_Sys_Tray_Example"));
out.write("\">\r\n" +
"        </td>\r\n" +
"        <td>&nbsp;</td>\r\n" +
"      </table>\r\n" +
"    </tr>\r\n" +
"    <tr>\r\n" +
"      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\r\n" +
"        <tr>\r\n" +
"          <td width=\"100%\" nowrap></td>\r\n" +
"          <td>&nbsp;</td>\r\n" +
"        </tr>\r\n" +
"        <tr>\r\n" +
"          <td width=\"100%\" nowrap height=\"40\" valign=\"top\" align=\"left\"\r\n" +
"            background=\"");
out.print(baseURI);
out.write("/images/Blue_line_header.gif\">\r\n" +
"          </td>\r\n" +
"          <td>&nbsp;</td>\r\n" +
"        </tr>\r\n" +
"      </table>\r\n" +
"    </tr>\r\n" +
"    <tr>\r\n" +
"      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\r\n" +
"        <tr>\r\n" +
"          <td width=\"100%\" nowrap align=\"right\">\r\n" +
"            <input type=\"button\" name=\"saveAlerts\"   value=\"");
// Apply runs validation and saving, Reset runs loadSettings again to restore the init values, and
// Cancel goes to cancelURL.
out.print(sFact.getString("res_Apply"));
out.write("\"  onClick=\"saveSettingsOp()\">\r\n" +
"            <input type=\"button\" name=\"resetAlerts\"  value=\"");
out.print(sFact.getString("res_Reset"));
out.write("\"  onClick=\"loadSettings()\">\r\n" +
"            <input type=\"button\" name=\"cancelAlerts\" value=\"");
out.print(sFact.getString("res_Cancel"));
out.write("\" onClick=\"cancelOp()\">\r\n" +
"          </td>\r\n" +
"          <td>&nbsp;</td>\r\n" +
"        </tr>\r\n" +
"      </table>\r\n" +
"    </tr>\r\n" +
"\r\n" +
"</table>\r\n" +
"\r\n" +
"\r\n" +
"<!-- Hide variables to pass to JavaScript -->\r\n" +
"<input type=\"hidden\" name=\"cancelURL\"             value=\"");
// cancelURL is printed as it is. nextPageURL is escaped because it contains & characters; the
// browser decodes the entities when the script reads .value, so saveSettingsOp receives the
// unescaped URL.
out.print(cancelURL);
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"nextPageURL\"           value=\"");
out.print(escapeHtml(nextPageURL));
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"alertSoSelectNotify\"   value=\"");
// Localized messages sit in hidden fields so the script can show them with alert() without any
// strings of its own.
out.print(sFact.getString("res_Alert_So_Select_Notify"));
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"ifAlertThenSelNotify\"  value=\"");
out.print(sFact.getString("res_If_Alert_Then_Sel_Notify"));
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"alertWhenSoAlertAs\"    value=\"");
out.print(sFact.getString("res_Select_Show_Alert_As"));
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"alertsOnSoSelectAlert\" value=\"");
out.print(sFact.getString("res_No_Alerts_Selected"));
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"hasSPSAlerts\"          value=\"");
// Java booleans print as true or false, and the script compares their upper-case form with TRUE.
out.print(hasSPSAlerts);
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"hasWarningAlerts\"\t  value=\"");
out.print(hasWarningAlerts);
out.write("\" >\r\n" +
"<input type=\"hidden\" name=\"hasScanErrorAlerts\"    value=\"");
out.print(hasScanErrorAlerts);
out.write("\" >\r\n" +
"\r\n");

 DebugOutput.println("AlStCfg.jsp <", 1);

  } // if alerts supported
else  // alerts not supported
  {

// Written only for clients whose alert flag is null or false: a single "no options" message, with
// no settings controls.
out.write("\r\n" +
"\r\n" +
"<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the PCL information about this device.\">\r\n" +
"  <tr>\r\n" +
"    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n" +
"  </tr>\r\n" +
"  <!-- Pop-up Alerts not supported by this client -->\r\n" +
"  <tr>\r\n" +
"    <td width=\"50%\" align=\"left\" nowrap>\r\n" +
"      <font class=\"clf\"> ");
out.print(sFact.getString("res_No_options"));
out.write("&nbsp;</font>\r\n" +
"    </td>\r\n" +
"    <td width=\"50%\" align=\"left\">\r\n" +
"      <font class=\"if\">&nbsp;\r\n" +
"      </font>\r\n" +
"      </td>\r\n" +
"  </tr>\r\n" +
"  <tr>\r\n" +
"    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n" +
"  </tr>\r\n" +
"</table>\r\n" +
"\r\n");

  } // else not supported

 // Both branches reach this point. The closing tags and script follow. loadSettings resets the
 // form, then sets the radio and checkboxes from the init fields by comparing with ON or YES
 // without regard to case. An optional checkbox is set only when its hasX field is TRUE. The
 // function ends by calling onClickAlertsOnOff, which enables or disables the notification
 // checkboxes, the error checkbox and any supported optional checkboxes to match the On radio.
 DebugOutput.println("AlStCfg: End of AlStCfg tags.  Just before 'form' end tag.", 1);
// submitValidate checks only when alerts are On: at least one alert type must be checked, and then
// pop-up or tray icon must be too. saveSettingsOp appends alertsOnOff always. It appends a
// supported type only when checked, and an unsupported type's hidden value every time. For
// example, On, error checked, supply supported but unchecked, warning unsupported, scan checked
// and pop-up checked give
// &alertsOnOff=On&errorAlerts=Yes&warningAlerts=Not_Supported&scanToErrorAlerts=Yes&alertsNotifyPopUp=Yes.
out.write("\r\n" +
"\r\n" +
"</form>\r\n" +
"</body>\r\n" +
"\r\n" +
"<script language=\"javascript\" >\r\n" +
"\r\n" +
"function submitValidate()\r\n" +
"{\r\n" +
"    var supportsSPS   \t        = document.formAlPrefsCfg.supplyAlerts.value;\r\n" +
"    var hasSPSAlerts  \t        = document.formAlPrefsCfg.hasSPSAlerts.value;\r\n" +
"    var hasWarningAlerts        = document.formAlPrefsCfg.hasWarningAlerts.value;\r\n" +
"    var supportsWarnings        = document.formAlPrefsCfg.warningAlerts.value;\r\n" +
"    var supportsScanErrorAlerts = document.formAlPrefsCfg.scanErrorAlerts.value;\r\n" +
"    var hasScanErrorAlerts      = document.formAlPrefsCfg.hasScanErrorAlerts.value;\r\n" +
"    var alNotifyPopUp \t        = document.formAlPrefsCfg.alertsNotifyPopUp.checked;\r\n" +
"    var alNotifyIcon  \t        = document.formAlPrefsCfg.alertsNotifySysTrayIcon.checked;\r\n" +
"\r\n" +
"    var errorAlerts     = document.formAlPrefsCfg.errorAlerts.checked;\r\n" +
"    var supplyAlerts    = false;\r\n" +
"\tvar warningAlerts   = false;\r\n" +
"    var scanErrorAlerts = false;\r\n" +
"    var alertsOn        = document.formAlPrefsCfg.alertsOnOff[0].checked;\r\n" +
"\tvar isSelectedAlert = false;\r\n" +
"\r\n" +
"//    if ( \"NOT_SUPPORTED\" != supportsSPS.toUpperCase() )\r\n" +
"    if ( \"TRUE\" == hasSPSAlerts.toUpperCase() )\r\n" +
"    {\r\n" +
"        supplyAlerts = document.formAlPrefsCfg.supplyAlerts.checked;\r\n" +
"    }\r\n" +
"\r\n" +
"    if ( \"TRUE\" == hasWarningAlerts.toUpperCase() )\r\n" +
"    {\r\n" +
"        warningAlerts = document.formAlPrefsCfg.warningAlerts.checked;\r\n" +
"    }\r\n" +
"\r\n" +
"// alert( \"hasScanErrorAlerts.toUpperCase() = \" + hasScanErrorAlerts.toUpperCase() );\r\n" +
"\r\n" +
"    if ( \"TRUE\" == hasScanErrorAlerts.toUpperCase() )\r\n" +
"    {\r\n" +
"        scanErrorAlerts = document.formAlPrefsCfg.scanErrorAlerts.checked;\r\n" +
"    }\r\n" +
"\r\n" +
"//\talert( \"scanErrorAlerts checked = \" + scanErrorAlerts );\r\n" +
"\r\n" +
"    // If alerts are turned on, then check other settings\r\n" +
"    if ( alertsOn )\r\n" +
"    {\r\n" +
"        isSelectedAlert = ( errorAlerts || supplyAlerts || warningAlerts || scanErrorAlerts );\r\n" +
"\r\n" +
"\t\tif ( true == isSelectedAlert )\r\n" +
"//        if ( \"TRUE\" == isSelectedAlert.toUpperCase() )\r\n" +
"        {\r\n" +
"\t\t\tif ( !( alNotifyPopUp || alNotifyIcon ) )\r\n" +
"\t\t\t{\r\n" +
"            \talert( document.formAlPrefsCfg.alertWhenSoAlertAs.value );\r\n" +
"\r\n" +
"            \treturn false;\r\n" +
"\t\t\t}\r\n" +
"        }\r\n" +
"\t\telse if ( true != isSelectedAlert )\r\n" +
"//        else if ( \"TRUE\" != isSelectedAlert.toUpperCase() )\r\n" +
"        {\r\n" +
"            alert( document.formAlPrefsCfg.alertsOnSoSelectAlert.value );\r\n" +
"\r\n" +
"            return false;\r\n" +
"        }\r\n" +
"    }\r\n" +
"\r\n" +
"    return true;\r\n" +
"}\r\n" +
"\r\n" +
"\r\n" +
"function cancelOp()\r\n" +
"{\r\n" +
"    window.location=document.formAlPrefsCfg.cancelURL.value;\r\n" +
"}\r\n" +
"\r\n" +
"function saveSettingsOp()\r\n" +
"{\r\n" +
"    if ( true == submitValidate() )\r\n" +
"    {\r\n" +
"        var alNotifyPopUp \t   = document.formAlPrefsCfg.alertsNotifyPopUp.checked;\r\n" +
"        var alNotifyIcon  \t   = document.formAlPrefsCfg.alertsNotifySysTrayIcon.checked;\r\n" +
"        var hasSPSAlerts  \t   = document.formAlPrefsCfg.hasSPSAlerts.value;\r\n" +
"        var supplyAlerts  \t   = false;\r\n" +
"        var hasWarningAlerts   = document.formAlPrefsCfg.hasWarningAlerts.value;\r\n" +
"        var warningAlerts  \t   = false;\r\n" +
"        var hasScanErrorAlerts = document.formAlPrefsCfg.hasScanErrorAlerts.value;\r\n" +
"        var scanErrorAlerts    = false;\r\n" +
"        var errorAlerts   \t   = document.formAlPrefsCfg.errorAlerts.checked;\r\n" +
"        var alOnOff       \t   = document.formAlPrefsCfg.alertsOnOff[0].checked;\r\n" +
"\r\n" +
"        var nextPage      \t   = document.formAlPrefsCfg.nextPageURL.value;\r\n" +
"\r\n" +
"        if ( \"TRUE\" == hasSPSAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"            supplyAlerts  = document.formAlPrefsCfg.supplyAlerts.checked;\r\n" +
"//       \talert(nextPage);\r\n" +
"        }\r\n" +
"\r\n" +
"        if ( \"TRUE\" == hasWarningAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"            warningAlerts  = document.formAlPrefsCfg.warningAlerts.checked;\r\n" +
"//        \talert(nextPage);\r\n" +
"        }\r\n" +
"\r\n" +
"        if ( \"TRUE\" == hasScanErrorAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"            scanErrorAlerts  = document.formAlPrefsCfg.scanErrorAlerts.checked;\r\n" +
"\r\n" +
"//\t\t\talert( \"scanErrorAlerts checked = \" + scanErrorAlerts );\r\n" +
"//        \talert(nextPage);\r\n" +
"        }\r\n" +
"\r\n" +
"        if ( true == alOnOff )\r\n" +
"        {\r\n" +
"            // Turn on alerts is selected\r\n" +
"            nextPage = nextPage + \"&alertsOnOff=\" + document.formAlPrefsCfg.alertsOnOff[0].value;\r\n" +
"        }\r\n" +
"        else\r\n" +
"        {\r\n" +
"            // Turn off alerts is selected\r\n" +
"            nextPage = nextPage + \"&alertsOnOff=\" + document.formAlPrefsCfg.alertsOnOff[1].value;\r\n" +
"        }\r\n" +
"//        alert( \"alertsOnOff = \" + alOnOff );\r\n" +
"\r\n" +
"\t\t// Error Alerts\r\n" +
"        if ( true == errorAlerts )\r\n" +
"        {\r\n" +
"//            alert( \"errorAlerts = \" + errorAlerts );\r\n" +
"            nextPage = nextPage + \"&errorAlerts=\" +\r\n" +
"                       document.formAlPrefsCfg.errorAlerts.value;\r\n" +
"        }\r\n" +
"\r\n" +
"\t\t// Supply Alerts\r\n" +
"//        if ( \"NOT_SUPPORTED\" != hasSPSAlerts.toUpperCase() )\r\n" +
"        if ( \"TRUE\" == hasSPSAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"            if ( true == supplyAlerts )\r\n" +
"            {\r\n" +
"    //            alert( \"supplyAlerts = \" + supplyAlerts );\r\n" +
"                nextPage = nextPage + \"&supplyAlerts=\" +\r\n" +
"                           document.formAlPrefsCfg.supplyAlerts.value;\r\n" +
"            }\r\n" +
"        }\r\n" +
"        else\r\n" +
"        {\r\n" +
"            // Add the supplyAlerts parameter -- Not_Supported\r\n" +
"            nextPage = nextPage + \"&supplyAlerts=\" +\r\n" +
"                       document.formAlPrefsCfg.supplyAlerts.value;\r\n" +
"        }\r\n" +
"\r\n" +
"\t\t// Warning Alerts\r\n" +
"        if ( \"TRUE\" == hasWarningAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"            if ( true == warningAlerts )\r\n" +
"            {\r\n" +
"            //    alert( \"warningAlerts = \" + warningAlerts );\r\n" +
"                nextPage = nextPage + \"&warningAlerts=\" +\r\n" +
"                           document.formAlPrefsCfg.warningAlerts.value;\r\n" +
"            }\r\n" +
"        }\r\n" +
"        else\r\n" +
"        {\r\n" +
"            // Add the warningAlerts parameter -- Not_Supported\r\n" +
"            nextPage = nextPage + \"&warningAlerts=\" +\r\n" +
"                       document.formAlPrefsCfg.warningAlerts.value;\r\n" +
"        }\r\n" +
"\r\n" +
"\t\t// Scan Error Alerts\r\n" +
"        if ( \"TRUE\" == hasScanErrorAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"//\t\t\talert(\" hasScanErrorAlerts - scanErrorAlerts = \" + scanErrorAlerts );\r\n" +
"\r\n" +
"            if ( true == scanErrorAlerts )\r\n" +
"            {\r\n" +
"//                alert( \"scanErrorAlerts (TRUE) = \" + scanErrorAlerts );\r\n" +
"                nextPage = nextPage + \"&scanToErrorAlerts=\" +\r\n" +
"                           document.formAlPrefsCfg.scanErrorAlerts.value;\r\n" +
"            }\r\n" +
"        }\r\n" +
"        else\r\n" +
"        {\r\n" +
"            // Add the scanErrorAlerts parameter -- Not_Supported\r\n" +
"            nextPage = nextPage + \"&scanToErrorAlerts=\" +\r\n" +
"                       document.formAlPrefsCfg.scanErrorAlerts.value;\r\n" +
"        }\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"        if ( true == alNotifyPopUp )\r\n" +
"        {\r\n" +
"//            alert( \"alertsNotifyPopUp = \" + alNotifyPopUp );\r\n" +
"            nextPage = nextPage + \"&alertsNotifyPopUp=\" +\r\n" +
"                       document.formAlPrefsCfg.alertsNotifyPopUp.value;\r\n" +
"        }\r\n" +
"\r\n" +
"        if ( true == alNotifyIcon )\r\n" +
"        {\r\n" +
"//            alert( \"alertsNotifySysTrayIcon = \" + alNotifyIcon );\r\n" +
"            nextPage = nextPage + \"&alertsNotifySysTrayIcon=\" +\r\n" +
"                       document.formAlPrefsCfg.alertsNotifySysTrayIcon.value;\r\n" +
"        }\r\n" +
"\r\n" +
"//        alert(nextPage);\r\n" +
"//        window.location=document.formAlPrefsCfg.nextPageURL.value;\r\n" +
"        window.location = nextPage;\r\n" +
"    }\r\n" +
"}\r\n" +
"\r\n" +
"\r\n" +
"function onClickAlertsOnOff()\r\n" +
"{\r\n" +
"    var alOnOff \t\t   = document.formAlPrefsCfg.alertsOnOff[0].checked;\r\n" +
"//    var hasSPSAlerts = document.formAlPrefsCfg.supplyAlerts.value;\r\n" +
"    var hasSPSAlerts \t   = document.formAlPrefsCfg.hasSPSAlerts.value;\r\n" +
"    var hasWarningAlerts   = document.formAlPrefsCfg.hasWarningAlerts.value;\r\n" +
"    var hasScanErrorAlerts = document.formAlPrefsCfg.hasScanErrorAlerts.value;\r\n" +
"\r\n" +
"    if ( true == alOnOff)\r\n" +
"    {\r\n" +
"        // Alerts are turned ON - enable all checkboxes\r\n" +
"        document.formAlPrefsCfg.alertsNotifyPopUp.disabled       = false;\r\n" +
"        document.formAlPrefsCfg.alertsNotifySysTrayIcon.disabled = false;\r\n" +
"\r\n" +
"\t\t// All devices have error alerts, so no need to check\r\n" +
"        document.formAlPrefsCfg.errorAlerts.disabled  \t\t\t = false;\r\n" +
"\r\n" +
"        if ( \"TRUE\" == hasSPSAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"            document.formAlPrefsCfg.supplyAlerts.disabled = false;\r\n" +
"        }\r\n" +
"\r\n" +
"        if ( \"TRUE\" == hasWarningAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"            document.formAlPrefsCfg.warningAlerts.disabled = false;\r\n" +
"        }\r\n" +
"\r\n" +
"        if ( \"TRUE\" == hasScanErrorAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"            document.formAlPrefsCfg.scanErrorAlerts.disabled = false;\r\n" +
"        }\r\n" +
"    }\r\n" +
"    else\r\n" +
"    {\r\n" +
"        // Alerts are turned OFF - so disable all checkboxes\r\n" +
"        document.formAlPrefsCfg.alertsNotifyPopUp.disabled       = true;\r\n" +
"        document.formAlPrefsCfg.alertsNotifySysTrayIcon.disabled = true;\r\n" +
"\r\n" +
"\t\t// All devices have error alerts, so no need to check\r\n" +
"        document.formAlPrefsCfg.errorAlerts.disabled = true;\r\n" +
"\r\n" +
"        if ( \"TRUE\" == hasSPSAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"            document.formAlPrefsCfg.supplyAlerts.disabled = true;\r\n" +
"        }\r\n" +
"\r\n" +
"        if ( \"TRUE\" == hasWarningAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"            document.formAlPrefsCfg.warningAlerts.disabled = true;\r\n" +
"        }\r\n" +
"\r\n" +
"        if ( \"TRUE\" == hasScanErrorAlerts.toUpperCase() )\r\n" +
"        {\r\n" +
"            document.formAlPrefsCfg.scanErrorAlerts.disabled = true;\r\n" +
"        }\r\n" +
"    }\r\n" +
"}\r\n" +
"\r\n" +
"function goBack()\r\n" +
"{\r\n" +
"    var alpha = window.history.back();\r\n" +
"}\r\n" +
"\r\n" +
"\r\n" +
"// Load previous settings\r\n" +
"function loadSettings()\r\n" +
"{\r\n" +
"//\talert( \"loadSettings()\" );\r\n" +
"\r\n" +
"    var hasSPSAlerts \t   = document.formAlPrefsCfg.hasSPSAlerts.value;\r\n" +
"    var hasWarningAlerts   = document.formAlPrefsCfg.hasWarningAlerts.value;\r\n" +
"    var hasScanErrorAlerts = document.formAlPrefsCfg.hasScanErrorAlerts.value;\r\n" +
"\r\n" +
"//    alert( \"hasSPSAlerts = \" + hasSPSAlerts );\r\n" +
"//    alert( \"hasWarningAlerts = \" + hasWarningAlerts );\r\n" +
"//    alert( \"hasScanErrorAlerts = \" + hasScanErrorAlerts );\r\n" +
"\r\n" +
"    document.formAlPrefsCfg.reset();\r\n" +
"\r\n" +
"//    alert(\"alertsOnOff = \" + document.formAlPrefsCfg.initAlertsOnOff.value);\r\n" +
"\r\n" +
"    if (\"ON\" == document.formAlPrefsCfg.initAlertsOnOff.value.toUpperCase())\r\n" +
"    {\r\n" +
"//         alert(document.formAlPrefsCfg.supplyAlerts.value);\r\n" +
"        document.formAlPrefsCfg.alertsOnOff[0].checked = true;\r\n" +
"    }\r\n" +
"    else\r\n" +
"    {\r\n" +
"        document.formAlPrefsCfg.alertsOnOff[1].checked = true;\r\n" +
"    }\r\n" +
"\r\n" +
"    if (\"YES\" == document.formAlPrefsCfg.initErrorAlerts.value.toUpperCase())\r\n" +
"    {\r\n" +
"        // alert(\"Error alerts: \" + document.formAlPrefsCfg.errorAlerts.value);\r\n" +
"        document.formAlPrefsCfg.errorAlerts.checked = true;\r\n" +
"    }\r\n" +
"    else\r\n" +
"    {\r\n" +
"        document.formAlPrefsCfg.errorAlerts.checked = false;\r\n" +
"    }\r\n" +
"\r\n" +
"    if (\"YES\" == document.formAlPrefsCfg.initAlertsNotifyPopUp.value.toUpperCase())\r\n" +
"    {\r\n" +
"        // alert(\"Popup: \" + document.formAlPrefsCfg.alertsNotifyPopUp.value);\r\n" +
"        document.formAlPrefsCfg.alertsNotifyPopUp.checked = true;\r\n" +
"        // document.formAlPrefsCfg.alertsNotify[1].checked = false;\r\n" +
"    }\r\n" +
"    else\r\n" +
"    {\r\n" +
"        // Pop-up not checked, so SysTrayIcon is checked\r\n" +
"        document.formAlPrefsCfg.alertsNotifyPopUp.checked = false;\r\n" +
"    }\r\n" +
"\r\n" +
"    if (\"YES\" == document.formAlPrefsCfg.initAlertsNotifySysTrayIcon.value.toUpperCase())\r\n" +
"    {\r\n" +
"        // alert(document.formAlPrefsCfg.alertsNotifySysTrayIcon.value);\r\n" +
"        document.formAlPrefsCfg.alertsNotifySysTrayIcon.checked = true;\r\n" +
"    }\r\n" +
"    else\r\n" +
"    {\r\n" +
"        // Pop-up not checked, so SysTrayIcon is checked\r\n" +
"        // document.formAlPrefsCfg.alertsNotify[0].checked = false;\r\n" +
"        document.formAlPrefsCfg.alertsNotifySysTrayIcon.checked = false;\r\n" +
"    }\r\n" +
"\r\n" +
"\r\n" +
"\t// SPS Alerts\r\n" +
"//    alert( \"hasSPSAlerts - 2 = \" + hasSPSAlerts );\r\n" +
"\r\n" +
"    if ( \"TRUE\" == hasSPSAlerts.toUpperCase() )\r\n" +
"//    if ( true == hasSPSAlerts )\r\n" +
"    {\r\n" +
"        if (\"YES\" == document.formAlPrefsCfg.initSupplyAlerts.value.toUpperCase())\r\n" +
"        {\r\n" +
"            // alert(document.formAlPrefsCfg.supplyAlerts.value);\r\n" +
"            document.formAlPrefsCfg.supplyAlerts.checked = true;\r\n" +
"        }\r\n" +
"        else\r\n" +
"        {\r\n" +
"            document.formAlPrefsCfg.supplyAlerts.checked = false;\r\n" +
"        }\r\n" +
"\r\n" +
"//        alert( \"SPS alerts are supported\" );\r\n" +
"    }\r\n" +
"\r\n" +
"\t// Warning alerts\r\n" +
"//    alert( \"hasWarningAlerts - 2 = \" + hasWarningAlerts );\r\n" +
"\r\n" +
"    if ( \"TRUE\" == hasWarningAlerts.toUpperCase() )\r\n" +
"//    if ( true == haswarningAlerts )\r\n" +
"    {\r\n" +
"        if (\"YES\" == document.formAlPrefsCfg.initWarningAlerts.value.toUpperCase())\r\n" +
"        {\r\n" +
"            // alert(document.formAlPrefsCfg.warningAlerts.value);\r\n" +
"            document.formAlPrefsCfg.warningAlerts.checked = true;\r\n" +
"        }\r\n" +
"        else\r\n" +
"        {\r\n" +
"            document.formAlPrefsCfg.warningAlerts.checked = false;\r\n" +
"        }\r\n" +
"\r\n" +
"//        alert( \"Warning alerts are supported\" );\r\n" +
"    }\r\n" +
"\r\n" +
"\t// Scan Error Alerts\r\n" +
"//    alert( \"hasScanErrorAlerts - 2 = \" + hasScanErrorAlerts );\r\n" +
"\r\n" +
"    if ( \"TRUE\" == hasScanErrorAlerts.toUpperCase() )\r\n" +
"//    if ( true == hasScanErrorAlerts )\r\n" +
"    {\r\n" +
"        if (\"YES\" == document.formAlPrefsCfg.initScanErrorAlerts.value.toUpperCase())\r\n" +
"        {\r\n" +
"            // alert(document.formAlPrefsCfg.scanErrorAlerts.value);\r\n" +
"            document.formAlPrefsCfg.scanErrorAlerts.checked = true;\r\n" +
"        }\r\n" +
"        else\r\n" +
"        {\r\n" +
"            document.formAlPrefsCfg.scanErrorAlerts.checked = false;\r\n" +
"        }\r\n" +
"//        alert( \"Scan Error alerts are supported\" );\r\n" +
"    }\r\n" +
"\telse\r\n" +
"\t{\r\n" +
"//\t\talert( \"Scan Error Alerts are not supported\" );\r\n" +
"\t}\r\n" +
"\r\n" +
"    if ( ( false == hasSPSAlerts ) && ( false == hasWarningAlerts ) && ( false == hasScanErrorAlerts ) )\r\n" +
"    {\r\n" +
"        // SPS alerts and Warning alerts are not supported so\r\n" +
"\t\t// ONLY error alerts are supported. Check\r\n" +
"        // the error alerts by default and disallow changes.\r\n" +
"\t\t// To turn off alerts, the user will have to check the\r\n" +
"\t\t// the 'Turn off alerts' radio button\r\n" +
"        document.formAlPrefsCfg.errorAlerts.checked  = true;\r\n" +
"        document.formAlPrefsCfg.errorAlerts.disabled = true;\r\n" +
"\r\n" +
"//        alert( \"SPS, Warning, and ScanError alerts alerts not supported\" );\r\n" +
"    }\r\n" +
"\r\n" +
"    onClickAlertsOnOff();\r\n" +
"}\r\n" +
"\r\n" +
"\r\n" +
"/*\r\n" +
"// Comment out\r\n" +
"function checkEmail(emailAddr)\r\n" +
"{\r\n" +
"    // alert(\"checkEmail():\");\r\n" +
"    //Advanced Email Check credit-\r\n" +
"    //By JavaScript Kit (http://www.javascriptkit.com)\r\n" +
"    //Over 200+ free scripts here!\r\n" +
"    var filter=/^(\\w+(?:\\.\\w+)*)@((?:\\w+\\.)*\\w[\\w-]{0,66})\\.([a-z]{2,6}(?:\\.[a-z]{2})?)$/i\r\n" +
"    if (filter.test(emailAddr))\r\n" +
"    {\r\n" +
"       return true;\r\n" +
"    }\r\n" +
"    else\r\n" +
"    {\r\n" +
"        alert(\"Invalid email address: \" + emailAddr +\r\n" +
"              \"\\nPlease input a valid email address!\");\r\n" +
"        return false;\r\n" +
"    }\r\n" +
"}\r\n" +
"*/\r\n" +
"\r\n" +
"</script>\r\n");
    } catch (Throwable t) {
      // Discards the partly written page held in the 8192-byte buffer, so output written before
      // the failure is not sent ahead of the error handling; anything already autoflushed stays
      // sent.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // The failure is handed to the page context; since an empty error page was given when the
      // context was created, the context decides how to report it.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on success and failure alike, so the page context obtained from the factory is
      // returned to it whenever the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

}

/*
 * Renders an HTML form with two columns of scan settings, scan-to-email and scan-to-folder, for
 * the device named in the request. The handler looks up the device through the session's device
 * enumerator, builds a form action URL, and builds two persistence keys from the client and device
 * addresses. It loads the saved settings object for each key, or creates one from the device's UI
 * configuration when none is stored. For each of four settings (resolution, bit depth, file type,
 * size) it splits a caret-delimited list from that configuration and writes one select per column,
 * marking the option whose position equals the stored index. Embedded script copies each chosen
 * value and index into hidden fields before the form is posted.
 */
package products.PhxAiO.scanto;

import PhxAiO.scanto.ScanToScanSettingsData;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.devkit.PersistenceManager;

import java.io.IOException;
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
 * Page servlet whose work is all in _jspService; request data lives only in that method's locals,
 * and the one static field is the init flag.
 */
public class ScanToScanPreferences
extends HttpJspBase {

	  /**
	   * Static, so the flag is shared by every instance of this class and init runs once per class
	   * load, not once per instance.
	   */
	  private static boolean _jspx_inited = false;

	  /**
	   * Init hook run once, before the first request is rendered; its body is empty, so the first
	   * call only leads to the flag being set.
	   */
	  public final void _jspx_init() throws JspException {
	  }

	// Escapes text for use inside an HTML attribute value
	private static String escapeHtml(String value) {
		// A null value is passed straight through, so the caller prints whatever the writer prints
		// for a null string.
		if (value == null)
			return null;
		// The buffer is sized to the input length, but escaping only lengthens text, so it may
		// grow; for example "a&b" becomes "a&amp;b", seven characters from three.
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// These five characters could end a quoted attribute or start markup, so each is
			// replaced by its entity; every other character is copied unchanged.
			switch (c) {
			case '&': buf.append("&amp;"); break;
			case '"': buf.append("&quot;"); break;
			case '\'': buf.append("&#39;"); break;
			case '<': buf.append("&lt;"); break;
			case '>': buf.append("&gt;"); break;
			default: buf.append(c);
			}
		}
		return buf.toString();
	}

	/**
	 * Builds the page in one pass: it sets up the page context, resolves the device and string
	 * factory, computes the action URL and keys, loads or creates both settings objects, then
	 * writes eight selects and the form's script. Any throwable from these steps goes to the catch
	 * block at the end.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {

		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		JspWriter out = null;


		try {
			// Double-checked flag: the outer test skips the lock on normal requests, and the inner
			// test stops a second thread that waited on the lock from running init again.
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
			// Page context with no error page URL, a session required, an 8192-byte output buffer
			// and autoflush on.
			pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
			pageContext.getServletContext();
			pageContext.getServletConfig();
			// The session supplies baseServerURI below; the device manager and string factory are
			// read through pageContext.getSession().
			session = pageContext.getSession();
			out = pageContext.getOut();

			out.write("<!-- scanToScanPreferences.jsp -->\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n\r\n");

//
// Obtain references to global objects
//
String deviceName= request.getParameter( "device" );
// The session must already hold a "DeviceManager" attribute; if it does not, the next call fails
// with a NullPointerException, which the outer catch hands to the page context.
DeviceEnumerator devenum = (DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");
// The device is chosen by the raw "device" request parameter, while the action link and keys below
// use the device's "address" element instead.
Device dev = devenum.getDevice(deviceName);
Attribute DIAtt = (Attribute)dev.getElement("DeviceInformationAttribute");

// The "deviceResponse" request attribute is only logged here; nothing else on the page reads it.
Attribute dynObj =(Attribute)request.getAttribute("deviceResponse");

DebugOutput.println("XXXX ScanToScanPreferences: Debug Level = 3",5);
if (dynObj == null)
    DebugOutput.println("dynamicData is null",3);
else
    DebugOutput.println(dynObj.toString(),3);
//
// Build the string factory object
//
StringFactory sf = (StringFactory) pageContext.getSession()
		.getAttribute("GlobalStrings");
// A failure to bind the string factory to this device is only printed, and rendering continues
// with the factory in whatever state it already had.
try{
	sf.setStringFactoryDevice(dev);
}catch (Exception e){
	System.out.println("Exception in setStringFactoryDevice: "+ e.getMessage());
}
String baseServerURI = (String) session
		.getAttribute("baseServerURI");
    // The client's address is part of both persistence keys, so each client gets its own saved
    // settings for each device.
    String clientAddress = request.getRemoteAddr();
// Find the useful URI parts for this request
String deviceAddress = (String)dev.getElement("address");


// cat and pos are only copied into the action link; when a parameter is absent, string
// concatenation inserts the text "null", for example "cat=null".
String cat = pageContext.getRequest().getParameter("cat");
String pos = pageContext.getRequest().getParameter("pos");



int iPing = 0;
String textMap = null;
String actionLinkBase = null;
// Any "synthesizer" parameter, even an empty one, takes this branch: the action becomes empty, so
// the browser posts back to the page's own URL, textMap stays null and no actionLinkBase page
// attribute is set.
if (pageContext.getRequest().getParameter("synthesizer") != null){
    iPing = 1;
    actionLinkBase = "";
}else{
    iPing = 0;
    // Example: with baseServerURI "/app", deviceAddress "d1", cat "scan" and pos "2" this builds
    // "/app/controller/scanToScanPreferences/d1/ScanToScanPreferences.jsp?device=d1&cat=scan&pos=2".
    actionLinkBase = baseServerURI + '/' +
    "controller" + '/' +
    "scanToScanPreferences" + '/' +
    deviceAddress + '/' +
    "ScanToScanPreferences.jsp" +
    '?' + "device" + '=' + deviceAddress +
    '&' + "cat" + '=' + cat +
    '&' + "pos" + '=' + pos;

    // textMap is appended only when the request carries it, so a missing parameter leaves no
    // "textMap=" pair in the link.
    textMap = pageContext.getRequest().getParameter("textMap");
    if (textMap != null)
        actionLinkBase = actionLinkBase +
            '&' + "textMap" + '=' + textMap;

    // Set only in this branch, so pages reading "actionLinkBase" see no attribute when the
    // synthesizer parameter is present.
    pageContext.setAttribute("actionLinkBase", actionLinkBase);
}


DebugOutput.println("IHWEPConstants.DeviceParameter: " + "device",3);
pageContext.setAttribute("device", deviceName);

DebugOutput.println("ScanToScanPreferences.jsp",3);
// Example: client "c1" and device "d1" give "SCANTOEMAIL-c1-d1" here and "SCANTOARCHIVE-c1-d1" for
// the folder key; the same strings are echoed into hidden fields so the posted form carries the
// keys this page read from.
String scanToEmailKey = "SCANTOEMAIL" + "-" +
    clientAddress + "-" + deviceAddress;

String scanToFolderKey = "SCANTOARCHIVE" + "-" +
    clientAddress + "-" + deviceAddress;

    pageContext.setAttribute("scanToEmailKey", scanToEmailKey);
pageContext.setAttribute("scanToFolderKey", scanToFolderKey);

// Pull in the current scan to settings for this device
UIConfig uic = (UIConfig) dev.getElement("UIConfigurationAttribute");
// Each lookup uses the key plus the device and client addresses; a null result is replaced by a
// default object just below.
ScanToScanSettingsData emailSettings = (ScanToScanSettingsData)PersistenceManager.GetObject( scanToEmailKey, deviceAddress, clientAddress );
ScanToScanSettingsData folderSettings = (ScanToScanSettingsData)PersistenceManager.GetObject( scanToFolderKey, deviceAddress, clientAddress );

// Scratch variables shared by all eight select loops; each loop rebuilds tokens and resets
// optionIndex first, because skipping either would carry over the previous loop's exhausted
// tokenizer or count.
StringTokenizer tokens = null;
int optionIndex = 0;
String keyString = null;

// Holds the selected position as a decimal string; every loop parses it once per option.
String defaultIndex = null;

    // If no settings were found, then create your own with default values
    if ( null == emailSettings )
        emailSettings = new ScanToScanSettingsData(scanToEmailKey, deviceAddress, clientAddress, uic, dev);

    // After these two checks both settings objects are non-null, so every later null test passes
    // and the configured default index is always replaced by the object's stored index.
    if ( null == folderSettings )
        folderSettings = new ScanToScanSettingsData(scanToFolderKey, deviceAddress, clientAddress, uic, dev);

			out.write("\r\n\r\n<body onLoad=\"loadSettings();\">\r\n\r\n<table width=100% border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n  <tr>\r\n    <td width=\"640\" nowrap height=\"40\" valign=\"top\" align=\"left\" background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\">");
			out.print(sf.getString("res_ScanPreferences"));
			out.write("</font></td>\r\n\t<td nowrap  height=\"40\" valign=\"top\" align=\"left\" background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\"> &nbsp; </font>\r\n\t</td>\r\n  </tr>\r\n</table>\r\n\r\n<form name=\"formScanToScanSettings\" method=\"post\" action=\"");
			// The action URL is escaped because it sits in a quoted attribute; "?device=d1&cat=x"
			// is written as "?device=d1&amp;cat=x", which the browser decodes back to the original
			// link.
			out.print(escapeHtml(actionLinkBase));
			out.write("\" >\r\n  <table width=\"100%\" border=\"0\" cellspacing=\"5\">\r\n\t<tr>\r\n\t  <td width=\"30%\">&nbsp;</td>\r\n\t  <td width=\"35%\" align=\"left\"><font class=\"clf\">");
			out.print(sf.getString("res_ScanToEmail"));
			out.write("</font>\r\n\t  </td>\r\n\t  <td width=\"35%\" align=\"left\"><font class=\"clf\">");
			out.print(sf.getString("res_ScanToAFolder"));
			out.write("</font>\r\n\t  </td>\r\n\t</tr>\r\n    <tr>\r\n      <td width=\"30%\"><font class=\"clf\">");
			out.print(sf.getString("res_Resolution_Colon"));
			out.write("</font>\r\n      </td>\r\n");

DebugOutput.println("*** Setting scanToKey as attribute in pageContext",3);
// "scanToKey" is overwritten before each setting group, so after the page finishes it holds
// "scanToSize".
pageContext.setAttribute("scanToKey", "scanToRes");
String scanToResValues = uic.getConfigurationValue("scanToRes");

			out.write("\r\n      <td width=\"35%\" >\r\n\r\n");

	// Example: "75^150^300" yields tokens "75", "150" and "300" at positions 0 to 2;
	// StringTokenizer skips empty tokens, so "75^^300" yields two options and shifts every later
	// position down by one.
	tokens = new StringTokenizer(scanToResValues, "^");

 	defaultIndex = uic.getConfigurationValue("scanToResDefaultIndex");
	// Set the default index to the current scan settings index
	if ( null != emailSettings )
	{
	     // The stored index is a string, parsed inside the loop.
	     defaultIndex = emailSettings.getScanResIndex();
	     DebugOutput.println( "getScanResIndex = " + defaultIndex, 3);
	}

	optionIndex = 0;
	DebugOutput.println("About to add scanToRes selection options", 3);

			out.write("\r\n\r\n         <select name=\"emailResSelect\">\r\n");
		while (tokens.hasMoreTokens()) {
			keyString = tokens.nextToken();

			// Example: with "75^150^300" and index "1", only the "150" option is marked selected;
			// an index of "5" marks none, and a non-numeric index throws NumberFormatException,
			// which the outer catch reports.
			if (Integer.parseInt(defaultIndex) == optionIndex) {
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\" selected>");
				// The label is looked up by token, so token "150" needs a string resource named
				// "res_scanToRes_150"; the option's value is the raw token.
				out.print(sf.getString("res_scanToRes_" + keyString));
				out.write("</option>\r\n");
			}else{
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\">");
				out.print(sf.getString("res_scanToRes_" + keyString));
				out.write("</option>\r\n");
			}
			// Incremented once per token, so optionIndex always equals the current token's
			// position in the list.
			optionIndex++;
		} // while

			out.write("\r\n\r\n<!--\r\n\r\n-->        \r\n<!-- What should the order of resolutions be and which one should be the default -->\r\n\r\n<!--\r\n          <option value=\"75\">75 dpi</option>\r\n          <option value=\"100\">100 dpi</option>\r\n          <option value=\"150\" selected>150 dpi</option>\r\n          <option value=\"200\">200 dpi</option>\r\n          <option value=\"300\">300 dpi</option>\r\n          <option value=\"600\">600 dpi</option>\r\n          \r\n        </select>\r\n        \r\n-->\r\n        \r\n      </td>\r\n\t  <td width=\"35%\">\r\n");

	// The list is tokenized again because the email column's loop consumed every token of the
	// first tokenizer.
	tokens = new StringTokenizer(scanToResValues, "^");

 	defaultIndex = uic.getConfigurationValue("scanToResDefaultIndex");
	// Set the default index to the current scan settings index
	if ( null != folderSettings )
	{
	     defaultIndex = folderSettings.getScanResIndex();
	     DebugOutput.println( "getScanResIndex = " + defaultIndex, 3);
	}

	optionIndex = 0;
	DebugOutput.println("About to add scanToRes selection options", 3);

			// The folder column repeats the email loop with the folder object's resolution index
			// and its own select name.
			out.write("\r\n\r\n         <select name=\"folderResSelect\">\r\n");
		while (tokens.hasMoreTokens()) {
			keyString = tokens.nextToken();

			if (Integer.parseInt(defaultIndex) == optionIndex) {
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\" selected>");
				out.print(sf.getString("res_scanToRes_" + keyString));
				out.write("</option>\r\n");
			}else{
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\">");
				out.print(sf.getString("res_scanToRes_" + keyString));
				out.write("</option>\r\n");
			}
			optionIndex++;
		} // while

			out.write("\r\n        </select>\r\n\t  </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"30%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"30%\"><font class=\"clf\">");
			out.print(sf.getString("res_ImageTypeBitDepth_Colon"));
			out.write("</font></td>\r\n\r\n");

// The bit-depth list follows the same caret-delimited format as the resolution list, and both
// columns share it.
String scanToBitDepthValues = uic.getConfigurationValue("scanToBitDepth");

			out.write("\r\n      <td width=\"35%\">\r\n\r\n");
pageContext.setAttribute("scanToKey", "scanToBitDepth");
	tokens = new StringTokenizer(scanToBitDepthValues, "^");

 	defaultIndex = uic.getConfigurationValue("scanToBitDepthDefaultIndex");
	// Set the default index to the current scan settings index
	if ( null != emailSettings )
	{
	     // Position into the bit-depth list from the email settings; its select is named
	     // emailImageTypeSelect, which the script maps to the emailBitDepth fields.
	     defaultIndex = emailSettings.getBitDepthIndex();
	     DebugOutput.println( "getBitDepthIndex = " + defaultIndex, 3);
	}

	DebugOutput.println("About to add scanToBitDepth selection options", 3);
	optionIndex = 0;

			out.write("\r\n\r\n        <select name=\"emailImageTypeSelect\">\r\n");
		while (tokens.hasMoreTokens()) {
			keyString = tokens.nextToken();

			// Same position match as the resolution loops, with labels from "res_scanToBitDepth_"
			// plus the token.
			if (Integer.parseInt(defaultIndex) == optionIndex) {
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\"  selected>");
				out.print(sf.getString("res_scanToBitDepth_" + keyString));
				out.write("</option>\r\n");
			}else{
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\">");
				out.print(sf.getString("res_scanToBitDepth_" + keyString));
				out.write("</option>\r\n");
			}
			optionIndex++;
		} // while

			out.write("\r\n\t\r\n\r\n\r\n<!-- What should the order of bit depths be and which one should be the default -->\r\n\r\n<!--\r\n          <option value=\"24\">Color (24 bit)</option>\r\n          <option value=\"8\" selected>Grayscale (8 bit)</option>\r\n          <option value=\"1\">Black and White - Mono (1 bit)</option>\r\n-->          \r\n        </select>\r\n      </td>\r\n\t  <td width=\"35%\">\r\n\r\n");

	// Re-tokenized for the folder column because the email loop exhausted the previous tokenizer.
	tokens = new StringTokenizer(scanToBitDepthValues, "^");

 	defaultIndex = uic.getConfigurationValue("scanToBitDepthDefaultIndex");
	// Set the default index to the current scan settings index
	if ( null != folderSettings )
	{
	     // The folder column's bit-depth position comes from the folder settings object.
	     defaultIndex = folderSettings.getBitDepthIndex();
	     DebugOutput.println( "getBitDepthIndex = " + defaultIndex, 3);
	}

	DebugOutput.println("About to add scanToBitDepth selection options", 3);
	optionIndex = 0;

			out.write("\r\n\r\n        <select name=\"folderImageTypeSelect\">\r\n");
		while (tokens.hasMoreTokens()) {
			keyString = tokens.nextToken();

			if (Integer.parseInt(defaultIndex) == optionIndex) {
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\"  selected>");
				out.print(sf.getString("res_scanToBitDepth_" + keyString));
				out.write("</option>\r\n");
			}else{
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\">");
				out.print(sf.getString("res_scanToBitDepth_" + keyString));
				out.write("</option>\r\n");
			}
			optionIndex++;
		} // while

			out.write("\t  \r\n        </select>\r\n\t  </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"30%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"30%\"><font class=\"clf\">");
			out.print(sf.getString("res_FileType_Colon"));
			out.write("</font></td>\r\n\r\n");

// The file-type list uses the same caret-delimited format, and each token doubles as the option
// value.
String scanToOutFileTypeValues = uic.getConfigurationValue("scanToOutFileType");

			out.write("\r\n\r\n      <td width=\"35%\">\r\n\r\n");
pageContext.setAttribute("scanToKey", "scanToOutFileType");
	tokens = new StringTokenizer(scanToOutFileTypeValues, "^");

 	defaultIndex = uic.getConfigurationValue("scanToOutFileTypeDefaultIndex");
	// Set the default index to the current scan settings index
	if ( null != emailSettings )
	{
	     // Position into the file-type list for the email column.
	     defaultIndex = emailSettings.getOutFileTypeIndex();
	     DebugOutput.println( "getOutFileTypeIndex = " + defaultIndex, 3);
	}

	DebugOutput.println("About to add scanToBitDepth selection options", 3);
	optionIndex = 0;

			out.write("\r\n\r\n        <select name=\"emailOutFileTypeSelect\">\r\n");
		while (tokens.hasMoreTokens()) {
			keyString = tokens.nextToken();

			// Labels for file types come from "res_scanToOutFileType_" plus the token.
			if (Integer.parseInt(defaultIndex) == optionIndex) {
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\"  selected>");
				out.print(sf.getString("res_scanToOutFileType_" + keyString));
				out.write("</option>\r\n");
			}else{
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\">");
				out.print(sf.getString("res_scanToOutFileType_" + keyString));
				out.write("</option>\r\n");
			}
			optionIndex++;
		} // while

			out.write("\r\n\r\n\r\n\r\n<!-- What should the order of file types be and which one should be the default -->\r\n\r\n<!--\r\n          <option value=\"146\" selected>PDF</option>\r\n          <option value=\"15\">WMF</option>\r\n          <option value=\"10\">JPEG</option>\r\n          <option value=\"2\">GIF</option>\r\n          <option value=\"3\">TIF</option>\r\n          <option value=\"17\">TIF (compressed)</option>\r\n          <option value=\"6\">BMP</option>\r\n          <option value=\"1\">PCX</option>\r\n          <option value=\"80\">FPX</option>\r\n          <option value=\"15\">PNG</option>\r\n-->          \r\n        </select>\r\n      </td>\r\n\t  <td width=\"35%\">\r\n");

	// Fresh tokenizer for the folder column's file-type select.
	tokens = new StringTokenizer(scanToOutFileTypeValues, "^");

 	defaultIndex = uic.getConfigurationValue("scanToOutFileTypeDefaultIndex");
	// Set the default index to the current scan settings index
	if ( null != emailSettings )
	{
	     // The folder column's file-type position is read from the folder settings object.
	     defaultIndex = folderSettings.getOutFileTypeIndex();
	     DebugOutput.println( "getOutFileTypeIndex = " + defaultIndex, 3);
	}

	DebugOutput.println("About to add scanToBitDepth selection options", 3);
	optionIndex = 0;

			out.write("\r\n\r\n        <select name=\"folderOutFileTypeSelect\">\r\n");
		while (tokens.hasMoreTokens()) {
			keyString = tokens.nextToken();

			// The same position match selects the folder column's stored file type.
			if (Integer.parseInt(defaultIndex) == optionIndex) {
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\"  selected>");
				out.print(sf.getString("res_scanToOutFileType_" + keyString));
				out.write("</option>\r\n");
			}else{
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\">");
				out.print(sf.getString("res_scanToOutFileType_" + keyString));
				out.write("</option>\r\n");
			}
			optionIndex++;
		} // while

			out.write("\r\n        </select>\r\n\t  </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"30%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n    </tr>\r\n    <tr>\r\n      <td valign=\"top\" width=\"30%\"><font class=\"clf\">");
			out.print(sf.getString("res_SizeToScan_Colon"));
			out.write("</font></td>\r\n\r\n");

// The size list supplies both size selects, and its tokens are looked up under "res_scanToSize_".
String scanToSizeValues = uic.getConfigurationValue("scanToSize");

			out.write("\r\n  \r\n      <td width=\"35%\">\r\n<!--\r\n        <font class=\"if\">%= sf.getString( res_ScanStandardPaperSize_Colon ) %</font><br>\r\n-->\r\n\r\n");
pageContext.setAttribute("scanToKey", "scanToSize");
	tokens = new StringTokenizer(scanToSizeValues, "^");

 	defaultIndex = uic.getConfigurationValue("scanToSizeDefaultIndex");
	// Set the default index to the current scan settings index
	if ( null != emailSettings )
	{
	     // Position into the size list for the email column.
	     defaultIndex = emailSettings.getScanToSizeIndex();
	     DebugOutput.println( "getScanToSizeIndex = " + defaultIndex, 3);
	}

	DebugOutput.println("About to add scanToSize selection options", 3);
	optionIndex = 0;

			out.write("\r\n\r\n        <select name=\"emailScanToSizeSelect\" >\r\n");
		while (tokens.hasMoreTokens()) {
			keyString = tokens.nextToken();

			if (Integer.parseInt(defaultIndex) == optionIndex) {
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\"  selected>");
				out.print(sf.getString("res_scanToSize_" + keyString));
				out.write("</option>\r\n");
			}else{
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\">");
				out.print(sf.getString("res_scanToSize_" + keyString));
				out.write("</option>\r\n");
			}
			optionIndex++;
		} // while

			out.write("\r\n\r\n\r\n<!--\r\n          <option value=\"1\" selected>Letter (8 1/2 x 11 in.)</option>\r\n          <option value=\"2\">Legal (8 1/2 x 14 in.)</option>\r\n          <option value=\"3\">A4</option>\r\n-->\r\n        </select>\r\n      </td>\r\n\t  <td width=\"35%\">\r\n");
pageContext.setAttribute("scanToKey", "scanToSize");
	// Fresh tokenizer for the folder column's size select, built from the same size list.
	tokens = new StringTokenizer(scanToSizeValues, "^");

 	defaultIndex = uic.getConfigurationValue("scanToSizeDefaultIndex");
	// Set the default index to the current scan settings index
	if ( null != folderSettings )
	{
	     // The folder column's size position is read from the folder settings object.
	     defaultIndex = folderSettings.getScanToSizeIndex();
	     DebugOutput.println( "getScanToSizeIndex = " + defaultIndex, 3);
	}

	DebugOutput.println("About to add scanToSize selection options", 3);
	optionIndex = 0;

			out.write("\r\n\r\n        <select name=\"folderScanToSizeSelect\" >\r\n");
		while (tokens.hasMoreTokens()) {
			keyString = tokens.nextToken();

			// The same position match selects the folder column's stored size.
			if (Integer.parseInt(defaultIndex) == optionIndex) {
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\"  selected>");
				out.print(sf.getString("res_scanToSize_" + keyString));
				out.write("</option>\r\n");
			}else{
				out.write("\r\n          <option value=\"");
				out.print(keyString);
				out.write("\">");
				out.print(sf.getString("res_scanToSize_" + keyString));
				out.write("</option>\r\n");
			}
			optionIndex++;
		} // while

			// Apply is a submit button whose handler fills the hidden fields and returns true, so
			// the post goes ahead; Cancel is type "button", so its click only runs the same
			// handler and does not submit the form by itself.
			out.write("\t \r\n \r\n        </select>\r\n\t  </td>\r\n    </tr>\r\n  </table>\r\n  <table width=100% border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n        <td width=\"640\" nowrap height=\"40\" valign=\"top\" align=\"left\" background=\"images/Blue_line_header.gif\">&nbsp;\r\n        </td>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\" background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> &nbsp; </font>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n  <table width=\"100%\">\r\n    <tr>\r\n      <td width=\"80%\">&nbsp;\r\n      </td>\r\n      <td>\r\n        <input type=\"submit\" name=\"submit\" value=\"");
			out.print(sf.getString("res_Apply"));
			out.write("\" onClick=\"onClickSaveSettings('");
			// This literal is the argument the Apply button passes to onClickSaveSettings, which
			// writes it into the scanToType field before submit.
			out.print(3);
			out.write("')\" >\r\n      </td>\r\n      <td>\r\n        <input type=\"button\" name=\"cancel\" value=\"");
			out.print(sf.getString("res_Cancel"));
			out.write("\"\r\n        \t   onClick=\"onClickSaveSettings( '");
			// The Cancel button passes this literal instead, and the handler writes it into
			// scanToType.
			out.print(4);
			// The hidden fields start empty; the script fills each pair with a select's option
			// value and its selectedIndex, so the post carries both the token and the position
			// that this page matches against stored indexes.
			out.write("' )\" >\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n  <input type=\"hidden\" name=\"emailScanRes\" >\r\n  <input type=\"hidden\" name=\"emailScanResIndex\" >\r\n  <input type=\"hidden\" name=\"emailBitDepth\" >\r\n  <input type=\"hidden\" name=\"emailBitDepthIndex\" >\r\n  <input type=\"hidden\" name=\"emailOutFileType\" >\r\n  <input type=\"hidden\" name=\"emailOutFileTypeIndex\" >\r\n  <input type=\"hidden\" name=\"emailScanToSize\" >\r\n  <input type=\"hidden\" name=\"emailScanToSizeIndex\" >\r\n\r\n  <input type=\"hidden\" name=\"folderScanRes\" >\r\n  <input type=\"hidden\" name=\"folderScanResIndex\" >\r\n  <input type=\"hidden\" name=\"folderBitDepth\" >\r\n  <input type=\"hidden\" name=\"folderBitDepthIndex\" >\r\n  <input type=\"hidden\" name=\"folderOutFileType\" >\r\n  <input type=\"hidden\" name=\"folderOutFileTypeIndex\" >\r\n  <input type=\"hidden\" name=\"folderScanToSize\" >\r\n  <input type=\"hidden\" name=\"folderScanToSizeIndex\" >\r\n\r\n  <input type=\"hidden\" name=\"scanToEmailKey\"\tvalue=\"");
			out.print(scanToEmailKey);
			out.write("\" >\r\n  <input type=\"hidden\" name=\"scanToFolderKey\"\tvalue=\"");
			out.print(scanToFolderKey);
			out.write("\" >\r\n\r\n  <input type=\"hidden\" name=\"requestType\"\t\tvalue=\"");
			// requestType and scanToType both start at this literal; only scanToType is rewritten
			// by the click handler.
			out.print(3);
			out.write("\" >\r\n  <input type=\"hidden\" name=\"scanToType\"\t\tvalue=\"");
			out.print(3);
			// On load, loadSettings calls onClickScanToSize(0), whose whole body is inside a block
			// comment, so it changes nothing. onClickSaveSettings reads the eight selects by name,
			// and each read uses selectedIndex, which is a valid position because every select
			// holds at least one option when its list has tokens.
			out.write("\" >\r\n  <input type=\"hidden\" name=\"twainSrc\"\t \t\tvalue=\"HP LaserJet BFI\" >\r\n  <input type=\"hidden\" name=\"scanInput\"\t \t\tvalue=\"0\" >\r\n  <input type=\"hidden\" name=\"scanOutput\" \t\tvalue=\"0\" >\r\n\r\n</form>\r\n\r\n<script language=\"JavaScript\">\r\n\r\n\r\nfunction loadSettings()\r\n{\r\n\t// alert( \"loadSettings\" );\r\n    onClickScanToSize(0)\r\n}\r\n\r\n\r\nfunction onClickSaveSettings( inputValue )\r\n{\r\n\tvar theForm   \t   \t  \t\t= document.formScanToScanSettings;\r\n\tvar emailResSelect \t   \t    = new Object();\r\n\tvar emailBitDepthSelect \t= new Object();\r\n\tvar emailOutFileTypeSelect  = new Object();\r\n\tvar emailScanToSizeSelect   = new Object();\r\n\tvar folderResSelect \t   \t= new Object();\r\n\tvar folderBitDepthSelect \t= new Object();\r\n\tvar folderOutFileTypeSelect = new Object();\r\n\tvar folderScanToSizeSelect  = new Object();\r\n\tvar scanToType \t\t\t\t= inputValue;\r\n\r\n\r\n\ttheForm.scanToType.value = inputValue;\r\n\r\n\temailResSelect \t   \t   = theForm.emailResSelect;\r\n\temailBitDepthSelect    = theForm.emailImageTypeSelect;\r\n\temailOutFileTypeSelect = theForm.emailOutFileTypeSelect;\r\n\temailScanToSizeSelect  = theForm.emailScanToSizeSelect;\r\n\r\n\tfolderResSelect \t   \t= theForm.folderResSelect;\r\n\tfolderBitDepthSelect \t= theForm.folderImageTypeSelect;\r\n\tfolderOutFileTypeSelect = theForm.folderOutFileTypeSelect;\r\n\tfolderScanToSizeSelect  = theForm.folderScanToSizeSelect;\r\n\r\n// Process Scan to Email\r\n//\talert( \"Email - \" );\r\n\t// Get the selected resolution\r\n\ttheForm.emailScanRes.value \t\t    = emailResSelect.options[emailResSelect.selectedIndex].value;\r\n//\t alert( \"resolution = \" + theForm.emailScanRes.value );\r\n\ttheForm.emailScanResIndex.value\t    = emailResSelect.selectedIndex;\r\n\ttheForm.emailBitDepth.value \t    = emailBitDepthSelect.options[emailBitDepthSelect.selectedIndex].value;\r\n//\t alert( \"bitDepth = \" + theForm.emailBitDepth.value );\r\n\ttheForm.emailBitDepthIndex.value    = emailBitDepthSelect.selectedIndex;\r\n\ttheForm.emailOutFileType.value\t    = emailOutFileTypeSelect.options[emailOutFileTypeSelect.selectedIndex].value;\r\n\ttheForm.emailOutFileTypeIndex.value = emailOutFileTypeSelect.selectedIndex;\r\n//\t alert( \"outFileType = \" + theForm.emailOutFileType.value );\r\n\ttheForm.emailScanToSize.value\t    = emailScanToSizeSelect.options[emailScanToSizeSelect.selectedIndex].value;\r\n\ttheForm.emailScanToSizeIndex.value  = emailScanToSizeSelect.selectedIndex;\r\n//\t alert( \"scanToSize = \" + theForm.emailScanToSize.value );\r\n\r\n// Process Scan to Folder\r\n//\talert( \"Folder - \" );\r\n\t// Get the selected resolution\r\n\ttheForm.folderScanRes.value \t\t = folderResSelect.options[folderResSelect.selectedIndex].value;\r\n//\t alert( \"resolution = \" + theForm.folderScanRes.value );\r\n\ttheForm.folderScanResIndex.value\t = folderResSelect.selectedIndex;\r\n\ttheForm.folderBitDepth.value \t\t = folderBitDepthSelect.options[folderBitDepthSelect.selectedIndex].value;\r\n//\t alert( \"bitDepth = \" + theForm.folderBitDepth.value );\r\n\ttheForm.folderBitDepthIndex.value\t = folderBitDepthSelect.selectedIndex;\r\n\ttheForm.folderOutFileType.value\t     = folderOutFileTypeSelect.options[folderOutFileTypeSelect.selectedIndex].value;\r\n\ttheForm.folderOutFileTypeIndex.value = folderOutFileTypeSelect.selectedIndex;\r\n//\t alert( \"outFileType = \" + theForm.folderOutFileType.value );\r\n\ttheForm.folderScanToSize.value\t     = folderScanToSizeSelect.options[folderScanToSizeSelect.selectedIndex].value;\r\n\ttheForm.folderScanToSizeIndex.value  = folderScanToSizeSelect.selectedIndex;\r\n//\t alert( \"scanToSize = \" + theForm.folderScanToSize.value );\r\n\r\n\treturn true;\r\n}\r\n\r\n\r\n\r\n\r\n\r\n\r\nfunction onClickScanToSize(inputValue)\r\n{\r\n//    alert(\"onClickScanToSize(): \" + inputValue);\r\n/*\r\n    if (inputValue == 0)\r\n    {\r\n        document.ScanToEmailSettings.StandardPaperSizes.disabled = false;\r\n        document.ScanToEmailSettings.ScanDimensionsUints.disabled = true;\r\n        document.ScanToEmailSettings.ScanDimensionsHeight.disabled = true;\r\n        document.ScanToEmailSettings.ScanDimensionsWidth.disabled = true;\r\n    }\r\n    else if (inputValue == 1)\r\n    {\r\n        document.ScanToEmailSettings.StandardPaperSizes.disabled = true;\r\n        document.ScanToEmailSettings.ScanDimensionsUints.disabled = false;\r\n        document.ScanToEmailSettings.ScanDimensionsHeight.disabled = false;\r\n        document.ScanToEmailSettings.ScanDimensionsWidth.disabled = false;\r\n    }\r\n    else\r\n    {\r\n        alert(\"Invalid selection for Scan to Size\");\r\n    }\r\n*/    \r\n}\r\n\r\n\r\n</script>\r\n\r\n");
			// Returning inside the try still runs the finally block, so the page context is
			// released on this path too.
			return;
    } catch (Throwable t) {
      // Buffered output is discarded so partial HTML does not precede the error output; with
      // autoflush on, any output beyond the 8192-byte buffer has already been sent.
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      // The throwable is handed to the page context, which was created here without an error page
      // URL.
      if (pageContext != null) pageContext.handlePageException(t);
      return;
    } finally {
      // Placed in finally so the page context goes back to the factory on the normal path and the
      // error path alike; a null factory means setup failed before any context was made.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
	}

}

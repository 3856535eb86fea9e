/*
 * Builds a page where a user saves a device's settings to a file or loads them from one.
 * _jspService reads the device name and layout position from request parameters and finds the
 * device through the session's "DeviceManager" DeviceEnumerator. It takes every label from the
 * session's "GlobalStrings" StringFactory. It builds URL-encoded links back to Advanced.jsp, then
 * writes a title bar, a save button whose link ends in "save", and an upload form that posts to
 * the same link ending in "load". A test link for XML trees appears only when the TestXMLTrees
 * preference is "true".
 */
package products.PhxAiO.deviceSettings;

import com.hp.webapp.tablerock.CategoryAttribute;
import com.hp.webapp.tablerock.LayoutAttribute;
import com.hp.webapp.tablerock.PositionAttribute;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.devkit.Preferences;
import com.hp.webapp.tablerock.synthesizer.ActionLinkTag;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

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
 * Compiled JSP page for saving and loading device settings.
 */

public class  syn_set_dev_saveSettings
    extends HttpJspBase
{
    /**
     * Static, so one flag covers every instance; it turns true after the first request has run
     * _jspx_init.
     */
    private static boolean _jspx_inited = false;
    
    public final void _jspx_init() throws JspException {
    }

    /**
     * Form-encodes a query value in ISO-8859-1, so "My Printer" becomes "My+Printer" and "a&b"
     * becomes "a%26b", which cannot split the query string. A null stays null, and
     * StringBuffer.append then writes the text "null", so a missing "cat" parameter yields
     * "cat=null" in the links.
     */
    private static String encodeParam(String value) throws UnsupportedEncodingException {
	return value == null ? null : URLEncoder.encode(value, "ISO-8859-1");
    }
    
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException 
    {
	JspFactory _jspxFactory = null;
	PageContext pageContext = null;
	HttpSession session = null;
	JspWriter out = null;
	
	
	try {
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
	    // No error page URL, a session is required (the session attributes read below depend on
	    // it), an 8 KB buffer, and autoflush on.
	    pageContext = _jspxFactory.getPageContext(this, request, response,
	    "", true, 8192, true);
	    pageContext.getServletContext();
	    pageContext.getServletConfig();
	    session = pageContext.getSession();
	    out = pageContext.getOut();

	    out.write("\r\n");
	    out.write("\r\n");
	    out.write("\r\n");
	    out.write("\r\n");
	    out.write("\r\n");
		String p_strDeviceName=request.getParameter("device");// used to look up the device in the device manager
		Attribute attrResult;
		Attribute dynamicData;
		if (p_strDeviceName!=null)
		{
			// Runs only when a device name was sent: reads the device's DeviceInformationAttribute
			// and the "deviceResponse" request attribute set earlier in the same request, and
			// prints the latter at debug level 5.
			attrResult=(Attribute)((DeviceEnumerator)(session.getAttribute("DeviceManager"))).getDevice(p_strDeviceName).getElement("DeviceInformationAttribute");
			dynamicData = (Attribute)request.getAttribute("deviceResponse");
	    DebugOutput.println("save_settings.jsp: Debug Level = 5", 5);
	    if (dynamicData == null) DebugOutput.println("dynamicData is null", 5);
	    else DebugOutput.println(dynamicData.toString(), 5);
		}
		
		 StringFactory stringFactory = (StringFactory)session.getAttribute("GlobalStrings");
  	 	 String strForPageTitle         		= stringFactory.getString("res_save_settings_title"); 
  		 String strSaveSettingsKeyword			= stringFactory.getString("res_save_dev_set");
  		 String strSaveSettingsDescription		= stringFactory.getString("res_save_dev_set_descr");
  		 String strSaveSettingsDescription2		= stringFactory.getString("res_save_dev_set_descr2");
  		 String strLoadSettingsKeyword			= stringFactory.getString("res_load_dev_set");
  		 String strLoadSettingsDescription		= stringFactory.getString("res_load_dev_set_descr");
  		 String strLoadSettingsDescription2		= stringFactory.getString("res_load_dev_set_descr2");
  		 String strLoadSettingsButtonName		= stringFactory.getString("res_Button_Load");
  		 String strSaveSettingsButtonName		= stringFactory.getString("res_Button_Save");

  		// The device supplies the "address" used as a path segment in both links and the
  		// "SynthesizerAttribute" layout searched below.
  		Device device = ((DeviceEnumerator)session.getAttribute("DeviceManager")).getDevice(p_strDeviceName);

  		//Get the base server URI from the session object
	    String baseServerURI = (String)session.getAttribute("baseServerURI");
	    
	    String device_address = (String)device.getElement("address");
	    
	    String strCategory       = request.getParameter("cat");
		String strPosition       = request.getParameter("pos");
		String strMenu           = request.getParameter("menu");
		String strPageTextMap     = request.getParameter("textMap"); // if the requesting page has a text map file name
		// Walks the layout to the category named by "cat", then to the position named by "pos"
		// within it. If either name is unknown, the chain dereferences null and the exception
		// reaches the catch block below.
		PositionAttribute syn_attr = (PositionAttribute)((CategoryAttribute)((LayoutAttribute)device.getElement("SynthesizerAttribute")).getElement(strCategory)).getElement(strPosition);
	
		//Advanced page link
		StringBuffer strForAdvancedLink = new StringBuffer();
		// Example: base "/app", address "dev1", device "My Printer", cat "c1", pos "p2" and menu
		// "m" give
		// "/app/controller/deviceSettings/dev1/Advanced.jsp?advDevice=My+Printer&cat=c1&pos=p2&menu=m&altContent=/products/PhxAiO/deviceSettings/syn_set_dev_saveSettings.jsp",
		// with altContent appended unencoded.
		strForAdvancedLink.append(baseServerURI).append("/").append("controller").append("/").append("deviceSettings").append("/").append(device_address).append("/").append("Advanced.jsp").append("?").append("advDevice").append("=").append(encodeParam(p_strDeviceName)).append("&").append("cat").append("=").append(encodeParam(strCategory)).append("&").append("pos").append("=").append(encodeParam(strPosition)).append("&").append("menu").append("=").append(encodeParam(strMenu)).append("&").append("altContent").append("=").append("/products/PhxAiO/deviceSettings/syn_set_dev_saveSettings.jsp");

		// textMap is appended only when it was sent, so requests without it leave the parameter
		// out instead of writing "textMap=null".
		if (strPageTextMap!=null)
		{
			strForAdvancedLink.append("&").append("textMap").append("=").append(encodeParam(strPageTextMap));
		}
		
		//SaveAs page link
		StringBuffer strForSettingLink = strForAdvancedLink;
		// strForSettingLink is the same StringBuffer object as strForAdvancedLink, so this append
		// changes both. The buffer now ends in "deviceSettings=", and each use below adds "save"
		// or "load" through string concatenation, which leaves the buffer itself unchanged.
		strForSettingLink.append("&").append("deviceSettings").append("=");
		String strForDeviceTreeLocation = (String)syn_attr.getElement("xmlTreeURL"); 
		
		 //When XMLTree debug is enabled, add a button
		    StringBuffer sbForDeviceTrees = new StringBuffer();
			// Carries the same parameters as the settings link but goes through servlet.controller
			// under the synthesizer path, with synthesizer=Advanced.jsp and altContent pointing at
			// the XML trees page; no textMap is added.
			sbForDeviceTrees.append(baseServerURI).append("/").append("controller").append("/").append("synthesizer").append("/").append(device_address).append("/").append("servlet.controller").append("?").append("synthesizer").append("=").append("Advanced.jsp").append("&").append("advDevice").append("=").append(encodeParam(p_strDeviceName)).append("&").append("cat").append("=").append(encodeParam(strCategory)).append("&").append("pos").append("=").append(encodeParam(strPosition)).append("&").append("menu").append("=").append(encodeParam(strMenu)).append("&").append("altContent").append("=").append("/products/PhxAiO/deviceSettings/syn_set_dev_saveSettings_xmlTrees.jsp");
		    String strForDeviceTrees = sbForDeviceTrees.toString();
		    //Returns null if the property was not found. Otherwise return its value.
			String devicetreeflag =(String)Preferences.getValue("TestXMLTrees");
			// When the preference exists at all, the tree URL is stored in the session as
			// "XMLTreeFilename", even if the value is not "true"; the link is shown only for a
			// case-insensitive "true", for example "TRUE".
			boolean showXMLTreesbutton = false;
			if(null != devicetreeflag){
				session.setAttribute("XMLTreeFilename", strForDeviceTreeLocation);
					showXMLTreesbutton = devicetreeflag.equalsIgnoreCase("true");		
			}	
		
  out.write("\r\n\r\n");
  {
	  TitleBarTag _jspx_th_tabl_titleBar_0 = new TitleBarTag();
	  _jspx_th_tabl_titleBar_0.setPageContext(pageContext);
	  _jspx_th_tabl_titleBar_0.setParent(null);
	  _jspx_th_tabl_titleBar_0.setTitle(strForPageTitle);
	  _jspx_th_tabl_titleBar_0.setShowPrint("false");
	  _jspx_th_tabl_titleBar_0.setShowHelp("false");
	  _jspx_th_tabl_titleBar_0.setHelpURL("documentation/help_how_to_example.htm");
	  try {
	    int _jspx_eval_tabl_titleBar_0 = _jspx_th_tabl_titleBar_0.doStartTag();
	    // Any result other than SKIP_BODY writes a line break as the body and repeats it while
	    // doAfterBody returns EVAL_BODY_AGAIN; EVAL_BODY_TAG is rejected because TitleBarTag is
	    // not a BodyTag.
	    if (_jspx_eval_tabl_titleBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	      if (_jspx_eval_tabl_titleBar_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
	        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
	      }
	      do {
	        out.write("\r\n");
	      } while (_jspx_th_tabl_titleBar_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	    }
	    // SKIP_PAGE stops the page here; the tag is still released, and the outer finally still
	    // releases the page context.
	    if (_jspx_th_tabl_titleBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
	      return;
	  } finally {
	    _jspx_th_tabl_titleBar_0.release();
	  }
  }
  out.write("\r\n\r\n<table  width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Fax Header information settings.\">\r\n  <tr>\r\n    <td><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    <td nowrap>&nbsp;</td>\r\n  </tr>\r\n  <tr>\r\n    <td>\r\n      <p>\r\n        <font class=\"clf\">");
  out.print(strSaveSettingsKeyword);
  out.write("&nbsp;&nbsp;</font>\r\n        <font class=\"if\">");
  out.print(strSaveSettingsDescription);
  out.write("</font>\r\n      </p>\r\n      <p>\r\n        <font class=\"if\">");
  out.print(strSaveSettingsDescription2);
  // This string leaves the action attribute's quote open, so the ActionLinkTag that follows writes
  // the save form's action.
  out.write("</font>\r\n      </p>\r\n    </td>\r\n    <td>&nbsp;&nbsp;&nbsp;</td>\r\n    <td align=\"left\" valign=\"top\">\r\n      <form method=\"post\" name=\"SaveSettings\" enctype=\"multipart/form-data\" action=\"");
  {
	  ActionLinkTag _jspx_th_synth_actionLink_0 = new ActionLinkTag();
	  _jspx_th_synth_actionLink_0.setPageContext(pageContext);
	  _jspx_th_synth_actionLink_0.setParent(null);
	  try {
	    // The tag has no body on this page, so only the EVAL_BODY_TAG check and doEndTag follow
	    // doStartTag.
	    int _jspx_eval_synth_actionLink_0 = _jspx_th_synth_actionLink_0.doStartTag();
	    if (_jspx_eval_synth_actionLink_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
	      throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.ActionLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
	    }
	    if (_jspx_th_synth_actionLink_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
	      return;
	  } finally {
	    _jspx_th_synth_actionLink_0.release();
	  }
  }
  out.write("\">\r\n        <div align=\"left\">\r\n\t\t\r\n        <input type=\"button\" name=\"Submit2\" value=\"");
  out.print(strSaveSettingsButtonName);
  out.write("\" onClick=\"JavaScript:buttonLink('");
  // The save button does not submit its form; its onClick passes the settings link ending in
  // "&deviceSettings=save" to buttonLink.
  out.print(strForSettingLink + "save");
  out.write("')\">\r\n      \t</div>\r\n      </form>\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    <td>&nbsp;</td>\r\n        <td>&nbsp;</td>\r\n  </tr>\r\n  <tr>\r\n    <td>\r\n      <p>\r\n        <font class=\"clf\">");
  out.print(strLoadSettingsKeyword);
  out.write("&nbsp;&nbsp;</font>\r\n        <font class=\"if\">");
  out.print(strLoadSettingsDescription);
  out.write("</font>\r\n      </p>\r\n      <p>\r\n        <font class=\"if\">");
  out.print(strLoadSettingsDescription2);
  out.write("</font>\r\n      </p>\r\n    </td>\r\n    <td>&nbsp;&nbsp;&nbsp;</td>\r\n    <td align=\"left\" valign=\"top\">\r\n      <form method=\"post\" name=\"LoadSettings\" enctype=\"multipart/form-data\" action=\"");
  // The load form uploads the chosen file as multipart data to the settings link ending in
  // "deviceSettings=load".
  out.print(strForSettingLink + "load");
  out.write("\">\r\n        \r\n\t\t\r\n        <input type=\"file\" size=\"15\" value=\"Load Settings File\" name=\"LoadSettingsFile\">\r\n\t\t<br>\r\n\t\t<br>\r\n        \r\n        <input type=\"submit\" name=\"Submit\" value=\"");
  out.print(strLoadSettingsButtonName);
  out.write("\">\r\n\t\t\r\n      </form>\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    <td>&nbsp;</td>\r\n        <td>&nbsp;</td>\r\n  </tr>\r\n</table>\r\n");
if (showXMLTreesbutton) {
  out.write("\r\n<table width=\"580\" border=\"6\">\r\n        <tr>\r\n          <td width=\"100%\" height=\"16\" style=\"padding-left: 5px\" border=\"4\">\r\n            <font class=\"clf\">\r\n              <a href=\"");
  out.print(strForDeviceTrees);
  out.write("\" title=\"Test Device XML Trees\" >Test Device XML Trees\r\n              </a><br>\r\n            </font>\r\n          </td>\r\n        </tr>\r\n</table>\r\n");
}
  // The script defines test() and callSaveAs(path); the save link printed next appears twice, each
  // time inside HTML comment markers.
  out.write("\r\n\r\n<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n    function test()\r\n    {\r\n        document.saveas(\"c:\\temp\\test.htm\")\r\n        alert( \"document.SaveSettings.Submit.value = \" + document.SaveSettings.Submit.value);\r\n        alert( \"document.SaveSettings.SaveSettingsFile.value = \" + document.SaveSettings.SaveSettingsFile.value);document.SaveSettings.Submit.value\r\n        return true;\r\n    }\r\n\r\n        <!-- JavaScript:buttonLink('");
  out.print(strForSettingLink + "save");
  out.write("') -->\r\n        <!-- Javascript:callSaveAs('");
  out.print(strForSettingLink + "save");
  out.write("') -->\r\n\r\n    function callSaveAs(path)\r\n    {\r\n        if (document.execCommand)\r\n        {\r\n            document.execCommand(\"SaveAs\",true,\"*.txt\");\r\n            location = path;\r\n        } else\r\n        {\r\n            alert('Save As Function Not Supported by Browser');\r\n        }\r\n    }\r\n\r\n</script>\r\n");

	} catch (Throwable t) {
	    // Discards output still in the buffer before the exception is handled; output already sent
	    // by autoflush stays sent.
	    if (out != null && out.getBufferSize() != 0)
	    out.clearBuffer();
	    if (pageContext != null) pageContext.handlePageException(t);
	} finally {
	    // Runs on every exit, including the early returns on SKIP_PAGE, so the page context is
	    // released whenever a factory was obtained.
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
    }
}

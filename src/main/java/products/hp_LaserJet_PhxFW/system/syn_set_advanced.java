/*
 * Renders the advanced-settings form for one device, a pair of radio buttons that switch device
 * polling on or off, followed by Apply and Cancel buttons. Each request resolves the device name
 * from the request, looks the device up through the session's "DeviceManager" enumerator and loads
 * localized labels from the session's "GlobalStrings" factory. It then builds the form's post
 * target and reads the current polling state for this device and client to pre-check one radio
 * button, before writing the markup and the title-bar and button tags. Any throwable is passed to
 * the page context's exception handling, and the page context is released on every exit path.
 */
package products.hp_LaserJet_PhxFW.system;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.DevicePollingMasterSwitchManager;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Client;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class syn_set_advanced extends HttpJspBase {

    /**
     * Static flag that guards the one-time call to _jspx_init.
     */
    private static boolean _jspx_inited = false;

    public final void _jspx_init() throws JspException {
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;


        try {
            // The outer check skips locking once initialisation has happened, and the inner check
            // under the lock keeps two racing first requests from both running _jspx_init.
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
            // The page context is created with no error page, with session support, an
            // 8192-character output buffer and autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();

out.write("<!-- syn_set_advanced.jsp -->\r\n\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");

	
	// "device" takes priority, and "advDevice" is read only when "device" is absent (null), not
	// when it is empty.
	String deviceName = request.getParameter("device");
	// Fall back to the advDevice parameter
	if (deviceName == null) {
		deviceName = request.getParameter("advDevice");
	}
	DeviceEnumerator enumerator = (DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager");       
	Device		 currentDevice = enumerator.getDevice(deviceName);
	if (currentDevice == null) {
		// A missing device is only logged, and rendering continues with a null device.
		DebugOutput.println("currentDevice is null", 4);
	}

	// Retrieve the page strings
	DebugOutput.println("syn_set_advanced.jsp: Debug Level = 4", 4);
	// Both session attributes read here and above must be present; otherwise the cast or call
	// throws, and the throwable reaches the outer catch.
	StringFactory m_stringFactory = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
	String 		  res_adv_settings = m_stringFactory.getString("res_adv_settings");
	String 		  res_devPolling = m_stringFactory.getString("res_devPolling");
	String 		  res_devPolling_descr = m_stringFactory.getString("res_devPolling_descr");
	String 		  res_turnOn_devPolling = m_stringFactory.getString("res_turnOn_devPolling");
	String 		  res_turnOff_devPolling = m_stringFactory.getString("res_turnOff_devPolling");
	String 		  res_colon = m_stringFactory.getString("res_colon");
	
	// Determine the form's APPLY target
	StringBuffer buffer = new StringBuffer(UILink.getUILink("DeviceMasterSettingsPost", currentDevice));

	// Check to see if a textMap to serialize was passed in via a request parameter
	String textMap = pageContext.getRequest().getParameter("textMap");
	if (textMap != null) {
		// The caller's textMap is carried through to the post target, URL-encoded with ISO-8859-1,
		// so "a b" is appended as "&textMap=a+b".
		buffer.append("&").append("textMap").append("=").append(URLEncoder.encode(textMap, "ISO-8859-1"));
	}

	/* custom code to find device polling switch state on a per client basis*/
	Client client = (Client) request.getSession().getAttribute("DeviceManager");
	DevicePollingMasterSwitchManager pollingSwitchObject = (DevicePollingMasterSwitchManager)client.getElement("DevicePollingMasterSwitchObject");

	String isOnValue = "";
	String isOffValue= "";
	// The polling state is looked up statically by device name and by this client's "ClientName"
	// element.
	boolean PollingOn = DevicePollingMasterSwitchManager.getDevicePollingOnOff(deviceName, (String) client.getElement("ClientName"));
	// Exactly one radio button gets the " checked " marker; for example, when polling is on, the
	// value="1" button is pre-selected.
	if (PollingOn) {
		isOnValue = " checked ";
		isOffValue = " ";
	} else {
		isOnValue = " ";
		isOffValue = " checked ";
	}

out.write("\r\n\r\n<form method=\"post\" name=\"AdvabcedSettings\" action=\"");
out.print(buffer);
out.write("\" >\r\n  ");

TitleBarTag jsptagTitleBar = new TitleBarTag();
jsptagTitleBar.setPageContext(pageContext);
jsptagTitleBar.setParent(null);
jsptagTitleBar.setTitle(res_adv_settings);


jsptagTitleBar.setShowPrint("false");

jsptagTitleBar.setShowHelp("false");

try {
    int evalDoAfterBody = jsptagTitleBar.doStartTag();
    // The tag may not ask for buffered body evaluation. Any other non-skip result writes the tag
    // body repeatedly while doAfterBody keeps requesting it.
    if (evalDoAfterBody == BodyTag.EVAL_BODY_TAG) {
	throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    }
    if (evalDoAfterBody != BodyTag.SKIP_BODY) {
	do {
out.write("\r\n  ");
	} while (jsptagTitleBar.doAfterBody() == BodyTag.EVAL_BODY_TAG);
    }
    // SKIP_PAGE stops rendering here. Both finally blocks still run, so the tag and the page
    // context are released.
    if (jsptagTitleBar.doEndTag() == BodyTag.SKIP_PAGE) {
	return;
    }
} finally {
    jsptagTitleBar.release();
}

out.write("\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"5\" valign=\"top\" summary = \"This table is used to display Resolution setting.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- Device Polling -->\r\n    <tr>\r\n      <td align=left> \r\n        <label for=\"FaxResolution\"> \r\n          <font class=\"clf\">\r\n            ");
out.print(res_devPolling);
out.print(res_colon);
out.write("&nbsp;<br>\r\n          </font>\r\n          <font class=\"if\">\r\n            ");
out.print(res_devPolling_descr);
out.write("\r\n          </font>\r\n        </label> \r\n      </td>\r\n      <td align=left nowrap> \r\n        <font class=\"if\">\r\n\r\n          <input type=\"radio\" name=\"");
// Both radio buttons share this name, so a form submission carries a single
// DevicePollingMasterSwitch value, either 1 or 0, to the post target.
out.print("DevicePollingMasterSwitch");
out.write("\" value=\"1\" ");
out.print(isOnValue);
out.write(">");
out.print(res_turnOn_devPolling);
out.write("\r\n          <br><p>\r\n          <input type=\"radio\" name=\"");
out.print("DevicePollingMasterSwitch");
out.write("\" value=\"0\" ");
out.print(isOffValue);
out.write(">");
out.print(res_turnOff_devPolling);
out.write("\r\n\r\n        </font> \r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n ");

ApplyCancelButtonTag jsptagApplyCancelButtonTag = new ApplyCancelButtonTag();
jsptagApplyCancelButtonTag.setPageContext(pageContext);
jsptagApplyCancelButtonTag.setParent(null);
jsptagApplyCancelButtonTag.setBlueLineHeader("true");

try {
    // Same start, body and end tag sequence as the title bar, here rendering the Apply and Cancel
    // buttons under a blue header line.
    int evalDoAfterBody = jsptagApplyCancelButtonTag.doStartTag();
    if (evalDoAfterBody == BodyTag.EVAL_BODY_TAG) {
	throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    }
    if (evalDoAfterBody != BodyTag.SKIP_BODY) {
	do {
out.write("\r\n ");
	} while (jsptagApplyCancelButtonTag.doAfterBody() == BodyTag.EVAL_BODY_TAG);
    }
    if (jsptagApplyCancelButtonTag.doEndTag() == BodyTag.SKIP_PAGE) {
	return;
    }
} finally {
    jsptagApplyCancelButtonTag.release();
}

out.write("\r\n\r\n</form>\r\n");
        } catch (Throwable t) {
            // Buffered partial output is discarded before the exception is handed on, so
            // half-written form markup is not sent.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // This runs on normal completion, on the SKIP_PAGE returns and after exceptions, so
            // the page context is returned to the factory on every exit path.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}

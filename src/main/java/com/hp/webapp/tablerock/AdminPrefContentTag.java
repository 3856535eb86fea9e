/*
 * Builds the whole admin settings form in one buffer and writes it once. For each printer of the
 * session's DeviceManager client, any switch value posted for that printer's address is first
 * stored under the client's name, then read back to choose the checked radio, so the page always
 * shows what was just applied. After the table, an ApplyCancelButtonTag is driven directly on the
 * same page context, which keeps its buttons inside the form before it is closed.
 */
package com.hp.webapp.tablerock;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import com.hp.webapp.tablerock.devkit.Client;
import com.hp.webapp.tablerock.devkit.Device;

/**
 * The content of the admin settings page: the device-polling master switch
 * of this client for each of its printers, as a form posted back to the
 * page (field DevicePollingMasterSwitch.&lt;address&gt;, "1" on, "0" off),
 * which sets the switches before they are shown.
 */
public class AdminPrefContentTag extends TagSupport {

    private static final String FIELD = "DevicePollingMasterSwitch.";

    public int doStartTag() throws JspException {
        ServletRequest request = pageContext.getRequest();
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        Client client = (Client) pageContext.getSession().getAttribute("DeviceManager");
        String clientName = (String) client.getElement("ClientName");
        StringBuffer form = new StringBuffer();
        form.append("<form method=\"post\" name=\"AdminSettings\" action=\"AdminPreferences.jsp\">\r\n"
            + "<p><font class=\"clf\">" + strings.getString("res_devPolling") + strings.getString("res_colon")
            + "</font><br><font class=\"if\">" + strings.getString("res_devPolling_descr") + "</font></p>\r\n"
            + "<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\">\r\n");
        Iterator it = client.getDevices().iterator();
        while (it.hasNext()) {
            Device device = (Device) it.next();
            String address = (String) device.getElement("address");
            // Only a posted parameter is stored. On a first visit nothing is posted, so the stored
            // switches stay as they are.
            if (request.getParameter(FIELD + address) != null) {
                DevicePollingMasterSwitchManager.setDevicePollingOnOff(address, clientName,
                    request.getParameter(FIELD + address));
            }
            // This is read after the store above, so a posted "0" checks Off at once. Any stored
            // value other than "0", including none, reads as on.
            boolean on = DevicePollingMasterSwitchManager.getDevicePollingOnOff(address, clientName);
            form.append("<tr><td><font class=\"if\">" + device.getElement("modelText") + " (" + address + ")</font></td>\r\n"
                + "  <td><font class=\"if\"><input type=\"radio\" name=\"" + FIELD + address + "\" value=\"1\""
                + (on ? " checked" : "") + ">" + strings.getString("res_turnOn_devPolling") + "</font></td>\r\n"
                + "  <td><font class=\"if\"><input type=\"radio\" name=\"" + FIELD + address + "\" value=\"0\""
                + (on ? "" : " checked") + ">" + strings.getString("res_turnOff_devPolling") + "</font></td></tr>\r\n");
        }
        form.append("</table>\r\n");
        try {
            pageContext.getOut().write(form.toString());
            // The JSP container does not set up this tag instance, so it needs setPageContext
            // before doStartTag. Its blue line stays off because its field starts as "false".
            ApplyCancelButtonTag buttons = new ApplyCancelButtonTag();
            buttons.setPageContext(pageContext);
            buttons.doStartTag();
            pageContext.getOut().write("</form>\r\n");
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        // SKIP_BODY: any body the tag has is ignored.
        return SKIP_BODY;
    }
}

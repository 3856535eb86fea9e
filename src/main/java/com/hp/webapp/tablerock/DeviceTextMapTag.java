/*
 * Finds the printer named by the request's device parameter, falling back to advDevice, in the
 * session's DeviceManager, and walks the positions of its layout. Each position is a
 * "category/position" string. The category part names a CategoryAttribute in the layout, the
 * position part names a PositionAttribute in that category, and the PositionAttribute's title key
 * gives the link text.
 */
package com.hp.webapp.tablerock;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

/**
 * The text map of the request's printer (its device, else advDevice): a
 * list of the pages of its product's layout, each linked to its text-only
 * view (DeviceTextMap.jsp with the page's category and position).
 */
public class DeviceTextMapTag extends TagSupport {

    public int doStartTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        String deviceName = request.getParameter("device");
        if (deviceName == null) {
            deviceName = request.getParameter("advDevice");
        }
        Device device = ((DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager")).getDevice(deviceName);
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        LayoutAttribute layout = (LayoutAttribute) device.getElement("LayoutAttribute");
        StringBuffer map = new StringBuffer("<ul>\r\n");
        Iterator positions = layout.getPositions().iterator();
        while (positions.hasNext()) {
            // For example, "2/5" splits into category "2" and position "5", which selects that
            // page and becomes cat=2&pos=5 in its link.
            String[] position = ((String) positions.next()).split("/");
            PositionAttribute page = (PositionAttribute) ((CategoryAttribute) layout.getElement(position[0]))
                .getElement(position[1]);
            // The link always passes the name under device, even when it came from advDevice,
            // together with textMap=true.
            map.append("<li><font class=\"if\"><a href=\"" + request.getContextPath() + "/DeviceTextMap.jsp?device="
                + deviceName + "&cat=" + position[0] + "&pos=" + position[1] + "&textMap=true\">"
                + strings.getString((String) page.getElement("title")) + "</a></font></li>\r\n");
        }
        map.append("</ul>\r\n");
        try {
            pageContext.getOut().write(map.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        // EVAL_BODY_INCLUDE: the tag's body is written after the list.
        return EVAL_BODY_INCLUDE;
    }
}

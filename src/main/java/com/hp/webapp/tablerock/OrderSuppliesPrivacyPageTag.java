package com.hp.webapp.tablerock;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import com.hp.webapp.tablerock.devkit.Device;

/**
 * The body of the Order Supplies page: what ordering supplies on line sends
 * to hp, and the link to hp's supplies site (orderSuppliesURL of the
 * product's UI configuration) for the page's printer.
 */
public class OrderSuppliesPrivacyPageTag extends TagSupport {

    public int doStartTag() throws JspException {
        Device device = ToolboxUtilities.getDevice(pageContext);
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        UIConfig config = (UIConfig) device.getElement("UIConfigurationAttribute");
        try {
            pageContext.getOut().write("<p><font class=\"if\">" + strings.getString("res_Order_Supplies_privacy")
                + "</font></p>\r\n<p><font class=\"if\"><a href=\""
                + ProductSupportLinkTag.hpLink(config.getConfigurationValue("orderSuppliesURL"), device, strings) + "\">"
                + strings.getString("res_Order_Supplies_continue") + "</a></font></p>\r\n");
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return SKIP_BODY;
    }
}

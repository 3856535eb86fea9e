package com.hp.webapp.tablerock;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The Order Supplies row of the Other Links box: a link, in a new window,
 * to the Order Supplies page of the page's printer (the UI link
 * OrderSupplies of its product). A product without that page has no row.
 */
public class OrderSuppliesLinkTag extends TagSupport {

    public int doStartTag() throws JspException {
        String link = UILink.getUILink("OrderSupplies", ToolboxUtilities.getDevice(pageContext));
        if (link == null) {
            return SKIP_BODY;
        }
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        try {
            pageContext.getOut().write("<tr>\r\n          <td width=\"100%\" height=\"16\" style=\"padding-left: 5px\"> "
                + "<font class=\"olf\">\r\n            <a href=\"" + link + "\" target=\"_blank\">"
                + strings.getString("res_Order_Supplies") + "</a>\r\n            </font> </td>\r\n        </tr>\r\n");
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return SKIP_BODY;
    }
}

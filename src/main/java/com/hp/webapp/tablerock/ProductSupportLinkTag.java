package com.hp.webapp.tablerock;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import com.hp.webapp.tablerock.devkit.Device;

/**
 * The Product Support link of the Other Links box: hp's support site
 * (productSupportURL of the product's UI configuration) for the page's
 * printer, in a new window.
 */
public class ProductSupportLinkTag extends TagSupport {

    public int doStartTag() throws JspException {
        Device device = ToolboxUtilities.getDevice(pageContext);
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        UIConfig config = (UIConfig) device.getElement("UIConfigurationAttribute");
        try {
            pageContext.getOut().write("<a href=\"" + hpLink(config.getConfigurationValue("productSupportURL"), device, strings)
                + "\" target=\"_blank\" title=\"" + strings.getString("res_prodSupportHover") + "\">"
                + strings.getString("res_prodSupportText") + "</a>");
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return SKIP_BODY;
    }

    /** A page of hp's web site for a printer: its model, and the browser's language and country. */
    static String hpLink(String url, Device device, StringFactory strings) throws IOException {
        return url + "?prodName=" + URLEncoder.encode((String) device.getElement("Model"), "UTF-8")
            + "&lang=" + strings.getLanguage() + "&cc=" + strings.getCountry();
    }
}

/*
 * Writes a fixed two-cell banner table: a bold white mark on a blue cell, then the
 * res_toolbox_title string from the session's GlobalStrings, so only that title changes with
 * language.
 */
package com.hp.webapp.tablerock;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The toolbox picture: the hp toolbox banner, in the session's language.
 */
public class HpbttpTag extends TagSupport {

    public int doStartTag() throws JspException {
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        try {
            pageContext.getOut().write("<table class=\"hpbttp\" border=\"0\" cellpadding=\"8\" cellspacing=\"0\">\r\n"
                + "<tr><td bgcolor=\"#3366CC\"><font face=\"Arial\" size=\"6\" color=\"#FFFFFF\"><b>hp</b></font></td>\r\n"
                + "<td><font face=\"Arial\" size=\"5\">" + strings.getString("res_toolbox_title") + "</font></td></tr>\r\n"
                + "</table>\r\n");
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        // SKIP_BODY: anything inside the tag is not evaluated, so the banner is its whole output.
        return SKIP_BODY;
    }
}

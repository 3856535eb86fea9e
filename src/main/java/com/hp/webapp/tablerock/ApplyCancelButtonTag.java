/*
 * Writes a right-aligned pair of buttons labelled from the session's GlobalStrings, optionally
 * preceded by a blue rule, and then lets the tag's body follow.
 */
package com.hp.webapp.tablerock;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The Apply (submit) and Cancel (undo the changes) buttons of a settings
 * form, under a blue line when blueLineHeader is "true".
 */
public class ApplyCancelButtonTag extends TagSupport {

    private String m_blueLineHeader = "false";

    public void setBlueLineHeader(String blueLineHeader) {
        m_blueLineHeader = blueLineHeader;
    }

    public int doStartTag() throws JspException {
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        StringBuffer buttons = new StringBuffer();
        // Only "true", in any letter case, adds the rule. Any other value, or no value at all,
        // leaves it out.
        if ("true".equalsIgnoreCase(m_blueLineHeader)) {
            buttons.append("<hr class=\"blueLine\">\r\n");
        }
        buttons.append("<p align=\"right\">\r\n");
        buttons.append("  <input type=\"submit\" name=\"apply\" value=\"" + strings.getString("res_Button_Apply") + "\">\r\n");
        // Cancel is a reset button: the browser restores the form's loaded values and sends
        // nothing.
        buttons.append("  <input type=\"reset\" name=\"cancel\" value=\"" + strings.getString("res_Button_Cancel") + "\">\r\n");
        buttons.append("</p>\r\n");
        try {
            pageContext.getOut().write(buttons.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    public void release() {
        super.release();
        // Restores the default so that a reused tag instance does not carry the rule into its next
        // use.
        m_blueLineHeader = "false";
    }
}

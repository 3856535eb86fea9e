package com.hp.webapp.tablerock;

import java.io.IOException;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * A row of numChoices radio buttons named buttonName, with the values of
 * supportString ('-'-separated) and, when showText is "true", the labels
 * of textString ('-'-separated). A value the printer does not list under
 * supportContents (as for a select list) is disabled; the checkedChoice is
 * checked.
 */
public class RadioButtonHorizontalTag extends RadioButtonGradientTag {

    private String m_showText = "false";
    private String m_textString = "";
    private String m_supportContents;
    private String m_supportString = "";

    public void setShowText(String showText) {
        m_showText = showText;
    }

    public void setTextString(String textString) {
        m_textString = textString;
    }

    public void setSupportContents(String supportContents) {
        m_supportContents = supportContents;
    }

    public void setSupportString(String supportString) {
        m_supportString = supportString;
    }

    public int doStartTag() throws JspException {
        SelectListBoxTag support = new SelectListBoxTag();
        support.setPageContext(pageContext);
        support.setListContents(m_supportContents);
        List supported = support.getSupportedChoices();
        String[] values = m_supportString.split("-");
        String[] texts = m_textString.split("-");
        StringBuffer row = new StringBuffer();
        row.append("<table border=\"" + ("true".equalsIgnoreCase(m_showBorder) ? "1" : "0")
            + "\" cellpadding=\"0\" cellspacing=\"0\">\r\n<tr>\r\n");
        for (int i = 0; i < Integer.parseInt(m_numChoices); i++) {
            row.append("  <td width=\"" + m_cellWidth + "%\"><font class=\"if\"><input type=\"radio\" name=\"" + m_buttonName
                + "\" value=\"" + values[i] + "\"" + (values[i].equals(m_checkedChoice) ? " checked" : "")
                + (supported.contains(values[i]) ? "" : " disabled") + ">");
            if ("true".equalsIgnoreCase(m_showText)) {
                row.append("&nbsp;" + texts[i]);
            }
            row.append("</font></td>\r\n");
        }
        row.append("</tr>\r\n</table>\r\n");
        try {
            pageContext.getOut().write(row.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    public void release() {
        super.release();
        m_showText = "false";
        m_textString = "";
        m_supportContents = null;
        m_supportString = "";
    }
}

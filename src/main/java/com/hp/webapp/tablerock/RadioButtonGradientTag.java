package com.hp.webapp.tablerock;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * A row of numChoices radio buttons named buttonName, with the values 1 to
 * numChoices, from light to dark (such as a contrast setting); the
 * checkedChoice is checked.
 */
public class RadioButtonGradientTag extends TagSupport {

    private String m_buttonName;
    private String m_numChoices = "0";
    private String m_checkedChoice;
    private String m_cellWidth;
    private String m_showBorder = "false";

    public void setButtonName(String buttonName) {
        m_buttonName = buttonName;
    }

    public void setNumChoices(String numChoices) {
        m_numChoices = numChoices;
    }

    public void setCheckedChoice(String checkedChoice) {
        m_checkedChoice = checkedChoice;
    }

    public void setCellWidth(String cellWidth) {
        m_cellWidth = cellWidth;
    }

    public void setShowBorder(String showBorder) {
        m_showBorder = showBorder;
    }

    public int doStartTag() throws JspException {
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        StringBuffer row = new StringBuffer();
        row.append("<table border=\"" + ("true".equalsIgnoreCase(m_showBorder) ? "1" : "0")
            + "\" cellpadding=\"0\" cellspacing=\"0\">\r\n<tr>\r\n");
        row.append("  <td><font class=\"if\">" + strings.getString("res_Light") + "&nbsp;</font></td>\r\n");
        int choices = Integer.parseInt(m_numChoices);
        for (int i = 1; i <= choices; i++) {
            String value = String.valueOf(i);
            row.append("  <td width=\"" + m_cellWidth + "\" align=\"center\"><input type=\"radio\" name=\"" + m_buttonName
                + "\" value=\"" + value + "\"" + (value.equals(m_checkedChoice) ? " checked" : "") + "></td>\r\n");
        }
        row.append("  <td><font class=\"if\">&nbsp;" + strings.getString("res_Dark") + "</font></td>\r\n");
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
        m_buttonName = null;
        m_numChoices = "0";
        m_checkedChoice = null;
        m_cellWidth = null;
        m_showBorder = "false";
    }
}

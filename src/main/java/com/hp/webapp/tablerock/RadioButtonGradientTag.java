package com.hp.webapp.tablerock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * A row of radio buttons of one name for a graded setting (such as a density
 * or a contrast): the choices 0 to numChoices-1, light to dark, each in a
 * cell of cellWidth percent; the checkedChoice is checked.
 */
public class RadioButtonGradientTag extends TagSupport {

    protected String m_buttonName;
    protected String m_numChoices;
    protected String m_checkedChoice;
    protected String m_cellWidth;
    protected String m_showBorder = "false";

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
        List choices = getChoices();
        StringBuffer row = new StringBuffer();
        row.append("<table width=\"100%\" cellpadding=\"2\" cellspacing=\"0\" border=\""
            + ("true".equalsIgnoreCase(m_showBorder) ? "1" : "0") + "\">\r\n<tr>\r\n");
        for (int i = 0; i < choices.size(); i++) {
            String value = (String) choices.get(i);
            row.append("  <td width=\"" + m_cellWidth + "%\" align=\"center\"" + getCellAttributes(i, choices.size())
                + "><input type=\"radio\" name=\"" + m_buttonName + "\" value=\"" + value + "\""
                + (value.equals(m_checkedChoice) ? " checked" : "") + getButtonAttributes(value) + ">"
                + getText(value) + "</td>\r\n");
        }
        row.append("</tr>\r\n</table>\r\n");
        try {
            pageContext.getOut().write(row.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    /** The values of the buttons, in the order shown. */
    protected List getChoices() {
        List choices = new ArrayList();
        for (int i = 0; i < Integer.parseInt(m_numChoices); i++) {
            choices.add(String.valueOf(i));
        }
        return choices;
    }

    /** The cell's shade: white for the first choice, dark gray for the last. */
    protected String getCellAttributes(int index, int count) {
        int shade = 255 - index * 160 / Math.max(count - 1, 1);
        return " bgcolor=\"#" + Integer.toHexString(shade * 0x10101) + "\"";
    }

    protected String getButtonAttributes(String value) {
        return "";
    }

    /** The text shown beside a button. */
    protected String getText(String value) {
        return "";
    }

    public void release() {
        super.release();
        m_buttonName = null;
        m_numChoices = null;
        m_checkedChoice = null;
        m_cellWidth = null;
        m_showBorder = "false";
    }
}

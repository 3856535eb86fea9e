package com.hp.webapp.tablerock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row of radio buttons of one name for the choices named in supportString
 * ('-'-separated, such as "Off-Soft-Medium-Loud"); a choice missing from the
 * printer's supportContents list is shown disabled. The checkedChoice is a
 * choice's value; with showText "true" each button has its text, from
 * textString ('-'-separated, in the order of supportString).
 */
public class RadioButtonHorizontalTag extends RadioButtonGradientTag {

    private String m_showText = "false";
    private String m_textString = "";
    private String m_supportContents;
    private String m_supportString;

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

    protected List getChoices() {
        List names = Arrays.asList(m_supportString.split("-"));
        return new ArrayList(names.subList(0, Math.min(names.size(), Integer.parseInt(m_numChoices))));
    }

    protected String getCellAttributes(int index, int count) {
        return "";
    }

    protected String getButtonAttributes(String value) {
        List supported = SelectListBoxTag.getSupportedChoices(pageContext, m_supportContents);
        return supported.contains(value) ? "" : " disabled";
    }

    protected String getText(String value) {
        if (!"true".equalsIgnoreCase(m_showText)) {
            return "";
        }
        return "&nbsp;" + m_textString.split("-")[Arrays.asList(m_supportString.split("-")).indexOf(value)];
    }

    public void release() {
        super.release();
        m_showText = "false";
        m_textString = "";
        m_supportContents = null;
        m_supportString = null;
    }
}

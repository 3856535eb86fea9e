package com.hp.webapp.tablerock;

import java.util.ArrayList;
import java.util.List;

/**
 * A select list of a setting that is off or on: the values "false" and
 * "true", shown as No/Yes (listFormat "NoYes") or Off/On ("OffOn").
 */
public class BooleanSelectListBoxTag extends SelectListBoxTag {

    private String m_listFormat = "NoYes";

    public void setListFormat(String listFormat) {
        m_listFormat = listFormat;
    }

    protected List getChoices() {
        List choices = new ArrayList();
        choices.add("false");
        choices.add("true");
        return choices;
    }

    protected String getText(String value) {
        int split = 1;
        while (!Character.isUpperCase(m_listFormat.charAt(split))) {
            split++;
        }
        String text = "true".equals(value) ? m_listFormat.substring(split) : m_listFormat.substring(0, split);
        return ((StringFactory) pageContext.getSession().getAttribute("GlobalStrings")).getString("res_" + text);
    }

    public void release() {
        super.release();
        m_listFormat = "NoYes";
    }
}

/*
 * Fills the inherited select list with every whole number from rangeBegin to rangeEnd inclusive,
 * in ascending order, each one shown as its own digits.
 */
package com.hp.webapp.tablerock;

import java.util.ArrayList;
import java.util.List;

/**
 * A select list of the whole numbers from rangeBegin to rangeEnd.
 */
public class RangeSelectListBoxTag extends SelectListBoxTag {

    private String m_rangeBegin;
    private String m_rangeEnd;

    public void setRangeBegin(String rangeBegin) {
        m_rangeBegin = rangeBegin;
    }

    public void setRangeEnd(String rangeEnd) {
        m_rangeEnd = rangeEnd;
    }

    protected List getChoices() {
        List choices = new ArrayList();
        // Both bounds are parsed on every pass; begin 3 and end 5 give 3, 4 and 5, and a begin
        // above the end gives no options.
        for (int i = Integer.parseInt(m_rangeBegin); i <= Integer.parseInt(m_rangeEnd); i++) {
            choices.add(String.valueOf(i));
        }
        return choices;
    }

    protected String getText(String value) {
        return value;
    }

    public void release() {
        super.release();
        m_rangeBegin = null;
        m_rangeEnd = null;
    }
}

package com.hp.webapp.tablerock;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * The text of one entry of an enumeration in the printer's device
 * information (a '^'-separated list, such as DefaultPaperSizeSupport): the
 * entry numbered entryNumber (from 0), shown as a select list shows its
 * choices. Nothing is written when the printer gave no entry number.
 */
public class EnumEntryMapperTag extends SelectListBoxTag {

    private String m_entryNumber;

    public void setEnumeration(String enumeration) {
        setListContents(enumeration);
    }

    public void setEntryNumber(String entryNumber) {
        m_entryNumber = entryNumber;
    }

    public int doStartTag() throws JspException {
        if (m_entryNumber != null) {
            String entry = (String) getSupportedChoices().get(Integer.parseInt(m_entryNumber));
            try {
                pageContext.getOut().write(getText(entry));
            } catch (IOException e) {
                throw new JspTagException(e.getMessage());
            }
        }
        return EVAL_BODY_INCLUDE;
    }

    public void release() {
        super.release();
        m_entryNumber = null;
    }
}

package PhxAiO.fax.faxPhoneBook;

import java.io.IOException;
import java.util.Iterator;
import java.util.TreeSet;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The phone book's JavaScript variables for a page's checks: the range of
 * entry numbers (phbkMinEntry, phbkMaxEntry) and the numbers in use
 * (phbkEntries, from the request's faxPhoneBookResponse), which the shared
 * script's isEntryOccupied reads.
 */
public class FaxPhoneBookJSVariablesTag extends TagSupport {

    private String m_minEntry;
    private String m_maxEntry;

    public void setMinEntry(String minEntry) {
        m_minEntry = minEntry;
    }

    public void setMaxEntry(String maxEntry) {
        m_maxEntry = maxEntry;
    }

    public int doStartTag() throws JspException {
        TreeSet phoneBook = (TreeSet) pageContext.getRequest().getAttribute("faxPhoneBookResponse");
        StringBuffer entries = new StringBuffer();
        Iterator it = phoneBook.iterator();
        while (it.hasNext()) {
            entries.append(entries.length() == 0 ? "" : ", ").append(((FaxPhoneBookEntry) it.next()).getEntryID());
        }
        try {
            pageContext.getOut().write("<script language=\"JavaScript\">\r\nvar phbkMinEntry = " + m_minEntry
                + ";\r\nvar phbkMaxEntry = " + m_maxEntry + ";\r\nvar phbkEntries = [" + entries + "];\r\n</script>\r\n");
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    public void release() {
        super.release();
        m_minEntry = null;
        m_maxEntry = null;
    }
}

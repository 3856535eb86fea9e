/*
 * Writes the fax log table for one log type. doStartTag reads the printer's attribute through
 * getFaxLog, walks the numbered entries and writes the whole table in one write, then lets the tag
 * body follow. escape and getFaxLog are package-level so that FaxViewerTag shows an entry the same
 * way, and the View link's faxLogID is the entry number that FaxViewerTag looks up. The setters
 * take the tag's attributes before doStartTag runs, and release clears them.
 */
package PhxAiO.fax.faxLogMgr;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.ToolboxUtilities;
import com.hp.webapp.tablerock.devkit.Attribute;

/**
 * The table of a printer's fax log (the request's device): its sent faxes
 * (logType FaxType_1) or its received faxes (FaxType_2), one row each with
 * the labelled columns. A received fax the printer keeps has a View link to
 * the fax viewer. The log's entries are FaxLog.&lt;n&gt;.FaxType, .DateTime,
 * .JobNumber, .FaxNumber, .Pages, .Result (text res_result_&lt;result&gt;)
 * and .Content (the fax's pages), numbered from 1.
 */
public class FaxLogTag extends TagSupport {

    /**
     * The FaxType value whose entries become rows; when it is unset, equals never matches and the
     * table has only its header row.
     */
    private String m_logType;
    private String m_dateTimeLbl;
    private String m_jobNumLbl;
    private String m_faxNumLbl;
    private String m_pagesLbl;
    private String m_resultLbl;

    public void setLogType(String logType) {
        m_logType = logType;
    }

    public void setDateTimeLbl(String dateTimeLbl) {
        m_dateTimeLbl = dateTimeLbl;
    }

    public void setJobNumLbl(String jobNumLbl) {
        m_jobNumLbl = jobNumLbl;
    }

    public void setFaxNumLbl(String faxNumLbl) {
        m_faxNumLbl = faxNumLbl;
    }

    public void setPagesLbl(String pagesLbl) {
        m_pagesLbl = pagesLbl;
    }

    public void setResultLbl(String resultLbl) {
        m_resultLbl = resultLbl;
    }

    /** A fax log value as HTML text. */
    static String escape(Object value) {
        // The & is replaced first so that the &lt; made next is not turned into &amp;lt;, and a
        // null value comes out as the text null.
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;");
    }

    /** The fax log of the page's printer. */
    static Attribute getFaxLog(PageContext pageContext) {
        return (Attribute) ToolboxUtilities.getDevice(pageContext).getElement("DeviceInformationAttribute");
    }

    public int doStartTag() throws JspException {
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        Attribute log = getFaxLog(pageContext);
        // The prefix ends with faxLogID=, so appending the entry number gives, for entry 3, a link
        // ending in &faxLogID=3.
        String viewer = ((HttpServletRequest) pageContext.getRequest()).getContextPath()
            + "/products/PhxAiO/fax/syn_app_fax_viewer.jsp?device="
            + ToolboxUtilities.getDevice(pageContext).getElement("address") + "&faxLogID=";
        StringBuffer table = new StringBuffer();
        table.append("<table width=\"100%\" border=\"0\" cellpadding=\"2\" summary=\"This table is used to display the fax log.\">\r\n");
        table.append("<tr><td><font class=\"clf\">" + m_dateTimeLbl + "</font></td><td><font class=\"clf\">" + m_jobNumLbl
            + "</font></td><td><font class=\"clf\">" + m_faxNumLbl + "</font></td><td><font class=\"clf\">" + m_pagesLbl
            + "</font></td><td><font class=\"clf\">" + m_resultLbl + "</font></td><td>&nbsp;</td></tr>\r\n");
        // Entries are read from 1 upward until the first number without a FaxType, so a gap in the
        // numbering ends the table. Example: entries 1 (FaxType_1), 2 (FaxType_2) and 3
        // (FaxType_1), with none at 4; with logType FaxType_1 the rows are 1 and 3, and the loop
        // stops at 4.
        for (int i = 1; log.getElement("FaxLog." + i + ".FaxType") != null; i++) {
            String entry = "FaxLog." + i + ".";
            // Entries of the other type are skipped but still counted, so i stays the entry number
            // that the View link needs.
            if (!log.getElement(entry + "FaxType").equals(m_logType)) {
                continue;
            }
            table.append("<tr><td><font class=\"if\">" + log.getElement(entry + "DateTime") + "</font></td><td><font class=\"if\">"
                + log.getElement(entry + "JobNumber") + "</font></td><td><font class=\"if\">" + escape(log.getElement(entry + "FaxNumber"))
                + "</font></td><td><font class=\"if\">" + log.getElement(entry + "Pages") + "</font></td><td><font class=\"if\">"
                + strings.getString("res_result_" + log.getElement(entry + "Result")) + "</font></td><td>");
            // Only an entry with Content has pages to view; the others get an empty last cell.
            if (log.getElement(entry + "Content") != null) {
                table.append("<a href=\"" + viewer + i + "\" target=\"_blank\"><font class=\"ilf\">" + strings.getString("res_View")
                    + "</font></a>");
            }
            table.append("&nbsp;</td></tr>\r\n");
        }
        table.append("</table>\r\n");
        try {
            pageContext.getOut().write(table.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    public void release() {
        super.release();
        m_logType = null;
        m_dateTimeLbl = null;
        m_jobNumLbl = null;
        m_faxNumLbl = null;
        m_pagesLbl = null;
        m_resultLbl = null;
    }
}

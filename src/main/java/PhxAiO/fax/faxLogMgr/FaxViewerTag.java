/*
 * Writes one fax log entry for the viewer page that FaxLogTag's View link opens. doStartTag reads
 * the log through FaxLogTag.getFaxLog, builds either the not-found text or the entry's details and
 * pages, and writes the result in one call before the tag body.
 */
package PhxAiO.fax.faxLogMgr;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.devkit.Attribute;

/**
 * One fax of the request's device's fax log (faxLogID, its entry number;
 * see FaxLogTag): who sent it, when, its pages, and the pages themselves.
 */
public class FaxViewerTag extends TagSupport {

    private String m_faxLogID;

    public void setFaxLogID(String faxLogID) {
        m_faxLogID = faxLogID;
    }

    public int doStartTag() throws JspException {
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        Attribute log = FaxLogTag.getFaxLog(pageContext);
        // faxLogID goes into the key unchanged and uses the same entry numbering as FaxLogTag, so
        // id 3 reads FaxLog.3.Content.
        String entry = "FaxLog." + m_faxLogID + ".";
        String content = (String) log.getElement(entry + "Content");
        StringBuffer fax = new StringBuffer();
        // An entry without Content is reported as not found, and none of its other fields are
        // read.
        if (content == null) {
            fax.append("<p><font class=\"if\">" + strings.getString("res_fax_not_found") + "</font></p>\r\n");
        } else {
            fax.append("<p><font class=\"clf\">" + strings.getString("res_Fax_Number") + ": </font><font class=\"if\">"
                + FaxLogTag.escape(log.getElement(entry + "FaxNumber")) + "</font><br>\r\n");
            fax.append("<font class=\"clf\">" + strings.getString("res_dateTime") + ": </font><font class=\"if\">"
                + log.getElement(entry + "DateTime") + "</font><br>\r\n");
            fax.append("<font class=\"clf\">" + strings.getString("res_Pages") + ": </font><font class=\"if\">"
                + log.getElement(entry + "Pages") + "</font></p>\r\n");
            // The pages are escaped and kept in a pre block, so their line breaks and spacing show
            // as stored.
            fax.append("<pre class=\"fax\">" + FaxLogTag.escape(content) + "</pre>\r\n");
        }
        try {
            pageContext.getOut().write(fax.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    public void release() {
        super.release();
        m_faxLogID = null;
    }
}

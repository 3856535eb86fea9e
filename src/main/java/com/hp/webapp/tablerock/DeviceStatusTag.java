/*
 * Writes a 580-wide table with up to two status lines. Each line is the session string
 * res_DeviceStatus_ followed by the code set on the tag. The data setters accept their values and
 * keep nothing.
 */
package com.hp.webapp.tablerock;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * A printer's status messages: the text (res_DeviceStatus_&lt;code&gt;) of the
 * first status code and, when there is one, of the second.
 */
public class DeviceStatusTag extends TagSupport {

    private String m_messID1;
    private String m_messID2;

    public void setDevStatMessID1(String messID1) {
        m_messID1 = messID1;
    }

    public void setDevStatMessID2(String messID2) {
        m_messID2 = messID2;
    }

    /** Data for the first message; the status texts take none. */
    public void setDevStatData1(String data) {
    }

    public void setDevStatData2(String data) {
    }

    public void setDevStatData3(String data) {
    }

    public int doStartTag() throws JspException {
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        StringBuffer status = new StringBuffer();
        status.append("<table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n");
        // Only the first line carries the res_Status label. For example, messID1 "0" shows the
        // text of res_DeviceStatus_0 after that label.
        if (m_messID1 != null) {
            status.append("<tr><td><font class=\"clf\">" + strings.getString("res_Status") + ":</font> <font class=\"if\">"
                + strings.getString("res_DeviceStatus_" + m_messID1) + "</font></td></tr>\r\n");
        }
        // The second line does not depend on the first. It is written, without the label, even
        // when messID1 is unset.
        if (m_messID2 != null) {
            status.append("<tr><td><font class=\"if\">" + strings.getString("res_DeviceStatus_" + m_messID2)
                + "</font></td></tr>\r\n");
        }
        status.append("</table>\r\n");
        try {
            pageContext.getOut().write(status.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    /**
     * Clears both codes so that a reused instance shows no line left over from an earlier use.
     */
    public void release() {
        super.release();
        m_messID1 = null;
        m_messID2 = null;
    }
}

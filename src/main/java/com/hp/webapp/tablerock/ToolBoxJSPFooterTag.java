/*
 * Ends a toolbox page: unless noLink is true it writes a paragraph linking to the controller's
 * getClient page for the requesting browser's address, labelled with res_Device_list from the
 * session strings, and then it always closes body and html.
 */
package com.hp.webapp.tablerock;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The foot of a toolbox page: a link back to the client's device list
 * (unless noLink is "true"), and the end of the document.
 */
public class ToolBoxJSPFooterTag extends TagSupport {

    private String m_noLink = "false";

    public void setNoLink(String noLink) {
        m_noLink = noLink;
    }

    public int doStartTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        try {
            // Only the value true, in any case, hides the link; any other value, or none at all,
            // shows it.
            if (!"true".equalsIgnoreCase(m_noLink)) {
                pageContext.getOut().write("<p><font class=\"if\"><a href=\"" + request.getContextPath()
                    + "/controller/clientMgr/servlet.controller?clientMgr=getClient&clientAddress="
                    + request.getRemoteAddr() + "\">" + strings.getString("res_Device_list") + "</a></font></p>\r\n");
            }
            // This is written outside the noLink test, so every page that uses this tag gets its
            // closing tags.
            pageContext.getOut().write("</body>\r\n</html>\r\n");
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    public void release() {
        super.release();
        m_noLink = "false";
    }
}

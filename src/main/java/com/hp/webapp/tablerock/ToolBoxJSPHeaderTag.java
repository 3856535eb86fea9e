/*
 * Opens a toolbox page: it writes the html head with "title1 - title2" as the window title and,
 * unless told otherwise, the shared toolbox.css and toolbox.js under the context path. Then it
 * writes a banner table with title1, and secondTitle1 beneath it, on the left, and title2 on the
 * right, followed by a device list link and a Close button as the flags allow. Labels are read
 * from the session's GlobalStrings. release restores every default so a reused instance starts
 * from them.
 */
package com.hp.webapp.tablerock;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The head of a toolbox page: the document head (with the shared script and
 * style sheet unless includeGlobal is "false") and the title banner, with a
 * link to the client's device list unless noLink is "true", and a Close
 * button when closeButton is "true" (a page opened in a window of its own).
 */
public class ToolBoxJSPHeaderTag extends TagSupport {

    private String m_title1 = "";
    private String m_title2 = "";
    private String m_includeGlobal = "true";
    private String m_noLink = "false";
    /**
     * Null by default, which leaves out the second line under title1; an empty string still writes
     * the br and an empty font.
     */
    private String m_secondTitle1;
    private String m_closeButton = "false";

    public void setTitle1(String title1) {
        m_title1 = title1;
    }

    public void setTitle2(String title2) {
        m_title2 = title2;
    }

    public void setIncludeGlobal(String includeGlobal) {
        m_includeGlobal = includeGlobal;
    }

    public void setNoLink(String noLink) {
        m_noLink = noLink;
    }

    public void setSecondTitle1(String secondTitle1) {
        m_secondTitle1 = secondTitle1;
    }

    public void setCloseButton(String closeButton) {
        m_closeButton = closeButton;
    }

    public int doStartTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        String base = request.getContextPath();
        JspWriter out = pageContext.getOut();
        try {
            // With no titles set, the window title is only the separator " - ".
            out.write("<html>\r\n<head>\r\n<title>" + m_title1 + " - " + m_title2 + "</title>\r\n");
            // Only the value false, in any case, leaves out the shared files; any other value
            // keeps them.
            if (!"false".equalsIgnoreCase(m_includeGlobal)) {
                out.write("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + base + "/styles/toolbox.css\">\r\n");
                out.write("<script type=\"text/javascript\" src=\"" + base + "/scripts/toolbox.js\"></script>\r\n");
            }
            out.write("</head>\r\n<body>\r\n");
            out.write("<table class=\"tbh\" width=\"100%\" border=\"0\" cellpadding=\"4\" cellspacing=\"0\">\r\n<tr>\r\n");
            out.write("  <td align=\"left\"><font class=\"t1\">" + m_title1 + "</font>"
                + (m_secondTitle1 == null ? "" : "<br><font class=\"if\">" + m_secondTitle1 + "</font>") + "</td>\r\n");
            out.write("  <td align=\"right\"><font class=\"t2\">" + m_title2 + "</font>");
            // The link goes to the controller's getClient page for this browser's address, the
            // same link the footer tag writes.
            if (!"true".equalsIgnoreCase(m_noLink)) {
                StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
                out.write("<br><font class=\"if\"><a href=\"" + base
                    + "/controller/clientMgr/servlet.controller?clientMgr=getClient&clientAddress="
                    + request.getRemoteAddr() + "\">" + strings.getString("res_Device_list") + "</a></font>");
            }
            // The two flags are tested separately, so a page may show both the link and Close,
            // each on its own line.
            if ("true".equalsIgnoreCase(m_closeButton)) {
                // The strings are fetched inside each branch, so with noLink true and no Close
                // button GlobalStrings is never read.
                StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
                out.write("<br><input type=\"button\" name=\"close\" value=\"" + strings.getString("res_Button_Close")
                    + "\" onClick=\"window.close()\">");
            }
            out.write("</td>\r\n");
            out.write("</tr>\r\n</table>\r\n");
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    public void release() {
        super.release();
        m_title1 = "";
        m_title2 = "";
        m_includeGlobal = "true";
        m_noLink = "false";
        m_secondTitle1 = null;
        m_closeButton = "false";
    }
}

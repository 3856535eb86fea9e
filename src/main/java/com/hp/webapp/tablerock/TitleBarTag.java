/*
 * Writes a settings page's title bar as a one-row table: the title on the left, and on the right a
 * Print button that calls window.print and a Help button that opens helpURL in a window named
 * help. Both button labels come from the session's GlobalStrings. The attributes are kept as
 * strings, and release puts back their defaults so a reused tag instance starts from them.
 */
package com.hp.webapp.tablerock;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * A settings page's title bar: the title, and Print and Help buttons when
 * showPrint and showHelp are "true" (Help opens the helpURL).
 */
public class TitleBarTag extends TagSupport {

    private String m_title = "";
    private String m_showPrint = "false";
    private String m_showHelp = "false";
    private String m_helpURL;

    public void setTitle(String title) {
        m_title = title;
    }

    public void setShowPrint(String showPrint) {
        m_showPrint = showPrint;
    }

    public void setShowHelp(String showHelp) {
        m_showHelp = showHelp;
    }

    public void setHelpURL(String helpURL) {
        m_helpURL = helpURL;
    }

    public int doStartTag() throws JspException {
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        StringBuffer bar = new StringBuffer();
        bar.append("<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n<tr>\r\n");
        // The title is written exactly as given, so it may carry markup of its own.
        bar.append("  <td nowrap height=\"40\" valign=\"top\" align=\"left\"><font class=\"hf\">" + m_title + "</font></td>\r\n");
        bar.append("  <td align=\"right\" valign=\"top\">");
        if ("true".equalsIgnoreCase(m_showPrint)) {
            bar.append("<input type=\"button\" name=\"print\" value=\"" + strings.getString("res_Button_Print")
                + "\" onClick=\"window.print()\"> ");
        }
        // Help needs both showHelp true and a helpURL; if showHelp is true but no URL is set, no
        // button is drawn.
        if ("true".equalsIgnoreCase(m_showHelp) && m_helpURL != null) {
            bar.append("<input type=\"button\" name=\"help\" value=\"" + strings.getString("res_Button_Help")
                + "\" onClick=\"window.open('" + m_helpURL + "', 'help')\">");
        }
        bar.append("</td>\r\n</tr>\r\n</table>\r\n");
        try {
            pageContext.getOut().write(bar.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        // EVAL_BODY_INCLUDE lets any body of the tag render after the bar.
        return EVAL_BODY_INCLUDE;
    }

    public void release() {
        super.release();
        m_title = "";
        m_showPrint = "false";
        m_showHelp = "false";
        m_helpURL = null;
    }
}

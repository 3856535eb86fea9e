package com.hp.webapp.tablerock;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The Back, Next and Cancel buttons of a fax set-up wizard step, inside its
 * form, under a blue line when blueLineHeader is "true". Each submits the
 * form: Back after the page's setBack(), Cancel after its setCancel() with
 * the page that confirms the cancel.
 */
public class BackNextCancelButtonTag extends TagSupport {

    private static final String CANCEL_PAGE = "/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_CancelConf.jsp";

    private String m_blueLineHeader = "false";

    public void setBlueLineHeader(String blueLineHeader) {
        m_blueLineHeader = blueLineHeader;
    }

    public int doStartTag() throws JspException {
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        StringBuffer buttons = new StringBuffer();
        if ("true".equalsIgnoreCase(m_blueLineHeader)) {
            buttons.append("<hr class=\"blueLine\">\r\n");
        }
        buttons.append("<p align=\"right\">\r\n");
        buttons.append("  <input type=\"submit\" name=\"Back\" value=\"" + strings.getString("res_Back")
            + "\" onClick=\"setBack()\" accesskey=\"b\">\r\n");
        buttons.append("  <input type=\"submit\" name=\"Next\" value=\"" + strings.getString("res_Next") + "\" accesskey=\"n\">\r\n");
        buttons.append("  <input type=\"submit\" name=\"Cancel\" value=\"" + strings.getString("res_Cancel")
            + "\" onClick=\"setCancel('" + CANCEL_PAGE + "')\">\r\n");
        buttons.append("</p>\r\n");
        try {
            pageContext.getOut().write(buttons.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    public void release() {
        super.release();
        m_blueLineHeader = "false";
    }
}

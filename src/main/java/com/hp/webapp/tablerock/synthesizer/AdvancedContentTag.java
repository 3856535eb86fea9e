package com.hp.webapp.tablerock.synthesizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The content of Advanced.jsp, the synthesizer page of the advanced device
 * settings: it gives its body (the redirect to the controller) the
 * controller to go to, the device request and the URL type that makes the
 * controller show the content page, and runs the body once.
 */
public class AdvancedContentTag extends TagSupport {

    /** The URL type of a request for a synthesized content page. */
    public static final String CONTENT = "content";

    public int doStartTag() {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        pageContext.setAttribute("baseProductURI", request.getContextPath() + "/products");
        pageContext.setAttribute("Controller", "servlet.controller");
        pageContext.setAttribute("devRequest", request.getParameter("devRequest"));
        pageContext.setAttribute("urlType", CONTENT);
        return EVAL_BODY_INCLUDE;
    }
}

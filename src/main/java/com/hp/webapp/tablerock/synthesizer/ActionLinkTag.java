/*
 * Writes, as plain text, the query URL of servlet.controller: synthesizer, advDevice, devRequest,
 * then any cat, pos and textMap the request carries, then altContent. The device comes from the
 * request parameter or else the attribute. The content page comes from altContent or else the path
 * of the page including this one.
 */
package com.hp.webapp.tablerock.synthesizer;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import com.hp.webapp.tablerock.devkit.Device;

/**
 * The action of a settings page's form: back through the synthesizer
 * (DeviceTextMap.jsp for a text-only page, else Advanced.jsp) to the same
 * page for the same printer, sending the form's fields to the printer on
 * the way.
 */
public class ActionLinkTag extends TagSupport {

    public int doStartTag() throws JspException {
        ServletRequest request = pageContext.getRequest();
        String synthesizer = request.getParameter("synthesizer");
        String device = request.getParameter("device");
        if (device == null) {
            device = (String) request.getAttribute("device");
        }
        String content = request.getParameter("altContent");
        if (content == null) {
            content = (String) request.getAttribute("javax.servlet.include.servlet_path");
        }
        try {
            StringBuffer action = new StringBuffer("servlet.controller?synthesizer=");
            if (synthesizer == null) {
                // An explicit synthesizer parameter wins; otherwise textMap is compared ignoring
                // case, so "TRUE" also picks DeviceTextMap.jsp.
                synthesizer = "true".equalsIgnoreCase(request.getParameter("textMap")) ? "DeviceTextMap.jsp" : "Advanced.jsp";
            }
            action.append(URLEncoder.encode(synthesizer, "UTF-8"));
            // URLEncoder.encode needs a non-null value, so a device must be found in the parameter
            // or attribute.
            action.append("&advDevice=" + URLEncoder.encode(device, "UTF-8"));
            // The constant path is appended without encoding.
            action.append("&devRequest=" + Device.SET_CONFIG);
            String[] names = { "cat", "pos", "textMap" };
            for (int i = 0; i < names.length; i++) {
                // Only parameters present are carried over, re-encoded; cat=Print Settings becomes
                // cat=Print+Settings.
                if (request.getParameter(names[i]) != null) {
                    action.append("&" + names[i] + "=" + URLEncoder.encode(request.getParameter(names[i]), "UTF-8"));
                }
            }
            // The content path needs to be non-null as well, for the same encode call.
            action.append("&altContent=" + URLEncoder.encode(content, "UTF-8"));
            pageContext.getOut().write(action.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return SKIP_BODY;
    }
}

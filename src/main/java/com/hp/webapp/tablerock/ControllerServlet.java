package com.hp.webapp.tablerock;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import com.hp.webapp.tablerock.devkit.Client;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;

/**
 * The toolbox's front controller: /controller/&lt;route&gt;/&lt;device&gt;/&lt;page&gt;.
 * Routes: clientMgr (the client's printers; the start page).
 */
public class ControllerServlet extends HttpServlet {

    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        String pathInfo = request.getPathInfo() == null ? "" : request.getPathInfo();
        String[] path = pathInfo.replaceFirst("^/", "").split("/");
        String route = path[0];
        Client client = (Client) request.getSession().getAttribute("DeviceManager");

        String deviceName = request.getParameter("advDevice");
        if (deviceName == null) {
            deviceName = request.getParameter("device");
        }
        if (deviceName == null && path.length >= 3) {
            deviceName = path[1];
        }
        Device device = null;
        if (deviceName != null && !route.equals("clientMgr")) {
            device = client.getDevice(deviceName);
            if (device == null) {
                DebugOutput.println("controller: no device " + deviceName, 3);
                response.sendRedirect(request.getContextPath() + "/ErrorPage.jsp?message=res_Device_not_found&device="
                    + URLEncoder.encode(deviceName, "UTF-8") + "&addRefreshLink=true");
                return;
            }
        }

        if (route.equals("clientMgr")) {
            showClient(request, response, client);
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }

    /** The start page: the client's printers, each linked to its pages. */
    private void showClient(HttpServletRequest request, HttpServletResponse response, Client client)
        throws ServletException, IOException {
        if ("true".equals(request.getParameter("refresh"))) {
            client.enumerate();
        }
        StringFactory strings = (StringFactory) request.getSession().getAttribute("GlobalStrings");
        String base = request.getContextPath();
        PageContext pageContext = startPage(request, response,
            strings.getString("res_hp_company"), strings.getString("res_toolbox_title"));
        JspWriter out = pageContext.getOut();
        out.write("<table border=\"0\" cellpadding=\"4\" cellspacing=\"0\" width=\"100%\">\r\n");
        out.write("<tr><td><font class=\"hf\">" + strings.getString("res_Device_list") + "</font></td></tr>\r\n");
        Iterator it = client.getDevices().iterator();
        while (it.hasNext()) {
            Device device = (Device) it.next();
            String address = (String) device.getElement("address");
            String model = (String) device.getElement("modelText");
            if (model.startsWith("res_")) {
                model = strings.getString(model);
            }
            out.write("<tr><td><font class=\"if\"><a href=\"" + base + "/controller/synthesizer/" + address
                + "/servlet.controller?synthesizer=Advanced.jsp&advDevice=" + address
                + "&devRequest=/hp/device/set_config.html\">" + model + "</a> (" + address + ")</font></td></tr>\r\n");
        }
        out.write("<tr><td><font class=\"if\"><a href=\"" + base
            + "/controller/clientMgr/servlet.controller?clientMgr=getClient&clientAddress=" + request.getRemoteAddr()
            + "&refresh=true\" title=\"" + strings.getString("res_Updates_and_displays") + "\">"
            + strings.getString("res_Refresh_device_list") + "</a></font></td></tr>\r\n");
        out.write("</table>\r\n");
        endPage(pageContext, "true");
    }

    /** Opens a page: its page context, with the toolbox header written. */
    private PageContext startPage(HttpServletRequest request, HttpServletResponse response, String title1, String title2)
        throws ServletException {
        response.setContentType("text/html;charset=ISO-8859-1");
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "", true, 8192, true);
        ToolBoxJSPHeaderTag header = new ToolBoxJSPHeaderTag();
        header.setPageContext(pageContext);
        header.setTitle1(title1);
        header.setTitle2(title2);
        try {
            header.doStartTag();
            header.doEndTag();
        } catch (JspException e) {
            throw new ServletException(e);
        }
        return pageContext;
    }

    /** Closes a page opened by startPage with the toolbox footer. */
    private void endPage(PageContext pageContext, String noLink) throws ServletException, IOException {
        ToolBoxJSPFooterTag footer = new ToolBoxJSPFooterTag();
        footer.setPageContext(pageContext);
        footer.setNoLink(noLink);
        try {
            footer.doStartTag();
            footer.doEndTag();
            pageContext.getOut().flush();
        } catch (JspException e) {
            throw new ServletException(e);
        } finally {
            JspFactory.getDefaultFactory().releasePageContext(pageContext);
        }
    }
}

package com.hp.webapp.tablerock;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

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
 * Routes: clientMgr (the client's printers; the start page), synthesizer
 * (a settings page through its synthesizer page, Advanced.jsp), and two
 * that go on like synthesizer: dateTimeSetup (the date and time form's
 * fields made the printer's date and time) and deviceMasterSettings (the
 * device-polling master switch set for the client). A relative
 * link to a shared file from a page under a route is served that file; a
 * page's relative link to a page (.jsp) with an altContent shows that
 * altContent for the printer, as the synthesizer route does.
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

        String page = pathInfo.replaceFirst("^/[^/]*/[^/]*/", "");
        if (device != null && page.endsWith(".jsp") && request.getParameter("altContent") != null) {
            showSynthesized(request, response, device);
        } else if (device != null && page.indexOf('.') > 0 && !page.endsWith(".jsp") && !page.equals("servlet.controller")) {
            request.getRequestDispatcher("/" + page).forward(request, response);
        } else if (route.equals("clientMgr")) {
            showClient(request, response, client);
        } else if (route.equals("synthesizer")) {
            synthesize(request, response, device, postedFields(request));
        } else if (route.equals("dateTimeSetup")) {
            synthesize(request, response, device, dateTimeFields(request));
        } else if (route.equals("deviceMasterSettings")) {
            DevicePollingMasterSwitchManager.setDevicePollingOnOff((String) device.getElement("address"),
                (String) client.getElement("ClientName"), request.getParameter("DevicePollingMasterSwitch"));
            synthesize(request, response, device, new HashMap());
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }

    /** The start page: the client's printers, each with links to its layout's pages. */
    private void showClient(HttpServletRequest request, HttpServletResponse response, Client client)
        throws ServletException, IOException {
        if ("true".equals(request.getParameter("refresh"))) {
            client.enumerate();
        }
        StringFactory strings = (StringFactory) request.getSession().getAttribute("GlobalStrings");
        String base = request.getContextPath();
        PageContext pageContext = startPage(request, response,
            strings.getString("res_hp_company"), strings.getString("res_toolbox_title"), "true");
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
            out.write("<tr><td><font class=\"hf\">" + model + " (" + address + ")</font><ul>\r\n");
            LayoutAttribute layout = (LayoutAttribute) device.getElement("LayoutAttribute");
            Iterator positions = layout.getPositions().iterator();
            while (positions.hasNext()) {
                String[] position = ((String) positions.next()).split("/");
                PositionAttribute page = (PositionAttribute) ((CategoryAttribute) layout.getElement(position[0]))
                    .getElement(position[1]);
                out.write("<li><font class=\"if\"><a href=\"" + base + "/controller/synthesizer/" + address
                    + "/servlet.controller?synthesizer=Advanced.jsp&advDevice=" + address
                    + "&devRequest=/hp/device/set_config.html&cat=" + position[0] + "&pos=" + position[1] + "\">"
                    + strings.getString((String) page.getElement("title")) + "</a></font></li>\r\n");
            }
            out.write("</ul></td></tr>\r\n");
        }
        out.write("<tr><td><font class=\"if\"><a href=\"" + base
            + "/controller/clientMgr/servlet.controller?clientMgr=getClient&clientAddress=" + request.getRemoteAddr()
            + "&refresh=true\" title=\"" + strings.getString("res_Updates_and_displays") + "\">"
            + strings.getString("res_Refresh_device_list") + "</a></font></td></tr>\r\n");
        out.write("</table>\r\n");
        endPage(pageContext);
    }

    /**
     * A page's form or link (no urlType): the posted fields go to the printer,
     * then the request goes on to the synthesizer page, which redirects back
     * with a urlType. Then the content page (altContent, else the layout's
     * page for cat and pos) is shown with the printer's answer.
     */
    private void synthesize(HttpServletRequest request, HttpServletResponse response, Device device, Map fields)
        throws ServletException, IOException {
        String devRequest = request.getParameter("devRequest");
        if (request.getParameter("urlType") == null) {
            if (request.getMethod().equals("POST")) {
                device.request(devRequest, fields);
            }
            request.getRequestDispatcher("/" + request.getParameter("synthesizer")).forward(request, response);
            return;
        }
        showSynthesized(request, response, device);
    }

    /** The content page (altContent, else the layout's page for cat and pos) with the printer's answer. */
    private void showSynthesized(HttpServletRequest request, HttpServletResponse response, Device device)
        throws ServletException, IOException {
        String devRequest = request.getParameter("devRequest");
        String address = (String) device.getElement("address");
        request.setAttribute("deviceResponse", device.request(devRequest, new HashMap()));
        request.setAttribute("device", address);
        String content = request.getParameter("altContent");
        if (content == null || content.equals("null")) {
            CategoryAttribute cat = (CategoryAttribute) ((LayoutAttribute) device.getElement("LayoutAttribute"))
                .getElement(request.getParameter("cat"));
            content = (String) ((PositionAttribute) cat.getElement(request.getParameter("pos"))).getElement("JSP");
        }
        showContent(request, response, device, content + "?device=" + URLEncoder.encode(address, "UTF-8"));
    }

    /**
     * The printer's date and time from the date and time form: DateTimeValue
     * (YYYYMMDDhhmmss) and HourType from the manual date and time
     * (DateandTime 1; Hour is 1-12 with AMPM in 12-hour form), else
     * DateTimeValue from this computer's clock.
     */
    private Map dateTimeFields(HttpServletRequest request) {
        Map fields = new HashMap();
        if (!"1".equals(request.getParameter("DateandTime"))) {
            fields.put("DateTimeValue", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            return fields;
        }
        int hour = Integer.parseInt(request.getParameter("Hour"));
        if ("0".equals(request.getParameter("HourType"))) {
            hour = hour % 12 + ("1".equals(request.getParameter("AMPM")) ? 12 : 0);
        }
        fields.put("DateTimeValue", request.getParameter("DateYear") + request.getParameter("DateMonth")
            + request.getParameter("DateDay") + new DecimalFormat("00").format(hour)
            + new DecimalFormat("00").format(Integer.parseInt(request.getParameter("Minute"))) + "00");
        fields.put("HourType", request.getParameter("HourType"));
        return fields;
    }

    /** Shows a content page for a printer between the toolbox header and footer. */
    private void showContent(HttpServletRequest request, HttpServletResponse response, Device device, String content)
        throws ServletException, IOException {
        StringFactory strings = (StringFactory) request.getSession().getAttribute("GlobalStrings");
        String model = (String) device.getElement("modelText");
        String title = ((UIConfig) device.getElement("UIConfigurationAttribute")).getConfigurationValue("advancedTitle");
        PageContext pageContext = startPage(request, response,
            model.startsWith("res_") ? strings.getString(model) : model, strings.getString(title), "false");
        pageContext.include(content);
        endPage(pageContext);
    }

    /** The fields of a form posted to the controller: the parameters not in its URL. */
    private Map postedFields(HttpServletRequest request) {
        Set inURL = new HashSet();
        String query = request.getQueryString() == null ? "" : request.getQueryString();
        String[] pairs = query.split("&");
        for (int i = 0; i < pairs.length; i++) {
            inURL.add(pairs[i].split("=")[0]);
        }
        Map fields = new HashMap();
        Enumeration names = request.getParameterNames();
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            if (!inURL.contains(name)) {
                fields.put(name, request.getParameter(name));
            }
        }
        return fields;
    }

    /** Opens a page: its page context, with the toolbox header written. */
    private PageContext startPage(HttpServletRequest request, HttpServletResponse response, String title1, String title2,
        String noLink) throws ServletException {
        response.setContentType("text/html;charset=ISO-8859-1");
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "", true, 8192, true);
        ToolBoxJSPHeaderTag header = new ToolBoxJSPHeaderTag();
        header.setPageContext(pageContext);
        header.setTitle1(title1);
        header.setTitle2(title2);
        header.setNoLink(noLink);
        try {
            header.doStartTag();
            header.doEndTag();
        } catch (JspException e) {
            throw new ServletException(e);
        }
        return pageContext;
    }

    /** Closes a page opened by startPage with the toolbox footer. */
    private void endPage(PageContext pageContext) throws ServletException, IOException {
        ToolBoxJSPFooterTag footer = new ToolBoxJSPFooterTag();
        footer.setPageContext(pageContext);
        footer.setNoLink("true");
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

package com.hp.webapp.tablerock;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import PhxAiO.scanto.ScanToScanSettingsData;

import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.Client;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DynXMLAttribute;
import com.hp.webapp.tablerock.devkit.PersistenceManager;

import hp_LaserJet_PhxFW.XMLAlertsHandler;

import PhxAiO.fax.FaxDispatcher;
import PhxAiO.fax.faxPhoneBook.FaxPhoneBookEntry;
import PhxAiO.fax.faxTasks.FaxReceiveSettings;

/**
 * The toolbox's front controller: /controller/&lt;route&gt;/&lt;device&gt;/&lt;page&gt;.
 * Routes: clientMgr (the client's printers; the start page), synthesizer
 * (a settings page through its synthesizer page, Advanced.jsp or
 * DeviceTextMap.jsp), two that go on like synthesizer: dateTimeSetup (the
 * date and time form's fields made the printer's date and time) and
 * deviceMasterSettings (the device-polling master switch set for the
 * client), device (the page of a category and position, from the text-only
 * view), alwaystextonly (the text-only view's "always text only" choice),
 * the routes of pages that post to themselves (deviceStatusDevice,
 * emailAlertDevice), scanToScanPreferences and deviceSettings (saving and
 * loading a printer's settings), fax (the fax pages' UI links: a posted form
 * goes to the printer through the FaxDispatcher, then the page is shown with
 * the printer's answer) and faxSetup (the fax set-up wizard's dispatcher). A
 * relative link to a shared file from a page under a route is served that
 * file; a synthesized page's relative link to a page (.jsp) with an
 * altContent shows that altContent for the printer.
 */
public class ControllerServlet extends HttpServlet {

    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        // With no path after the servlet mapping, the route is empty and the request ends in a
        // 404.
        String pathInfo = request.getPathInfo() == null ? "" : request.getPathInfo();
        // For "/device/<address>/page.jsp" this gives the route, the device name and the page, in
        // that order.
        String[] path = pathInfo.replaceFirst("^/", "").split("/");
        String route = path[0];
        Client client = (Client) request.getSession().getAttribute("DeviceManager");

        // The device name is taken from advDevice first, then device, then the path. The path's
        // second part counts only when a page follows it.
        String deviceName = request.getParameter("advDevice");
        if (deviceName == null) {
            deviceName = request.getParameter("device");
        }
        if (deviceName == null && path.length >= 3) {
            deviceName = path[1];
        }
        Device device = null;
        // clientMgr lists every printer, so no device is looked up. An unknown name goes to the
        // error page, URL-encoded.
        if (deviceName != null && !route.equals("clientMgr")) {
            device = client.getDevice(deviceName);
            if (device == null) {
                DebugOutput.println("controller: no device " + deviceName, 3);
                response.sendRedirect(request.getContextPath() + "/ErrorPage.jsp?message=res_Device_not_found&device="
                    + URLEncoder.encode(deviceName, "UTF-8") + "&addRefreshLink=true");
                return;
            }
        }

        // The path after the route and device: "/fax/<address>/a/b.jsp" gives "a/b.jsp". With
        // fewer than three parts nothing is removed, and the leading slash stays.
        String page = pathInfo.replaceFirst("^/[^/]*/[^/]*/", "");
        // Checked before any forward or include, since the page, synthesizer and altContent all
        // become dispatcher paths. This answers 404, like an unknown route.
        if (isProtectedPath(page) || isProtectedPath(request.getParameter("synthesizer"))
            || isProtectedPath(request.getParameter("altContent"))) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // Tested before the shared-file branch, so a synthesized page's .jsp link with an
        // altContent shows that content for the printer.
        if (route.equals("synthesizer") && page.endsWith(".jsp") && request.getParameter("altContent") != null) {
            showPosition(request, response, device, request.getParameter("devRequest"), null);
        } else if (device != null && page.indexOf('.') > 0 && !page.endsWith(".jsp") && !page.equals("servlet.controller")) {
            request.getRequestDispatcher("/" + page).forward(request, response);
        } else if (route.equals("clientMgr")) {
            showClient(request, response, client);
        } else if (route.equals("synthesizer") || route.equals("device") && request.getParameter("synthesizer") != null) {
            // a page's form or link (from a text-only page, under the device route)
            synthesize(request, response, device, postedFields(request));
        } else if (route.equals("dateTimeSetup")) {
            // The form's fields are replaced by the composed date and time before the printer
            // request.
            synthesize(request, response, device, dateTimeFields(request));
        } else if (route.equals("deviceMasterSettings")) {
            // The switch is set for this printer and client before any page is shown.
            DevicePollingMasterSwitchManager.setDevicePollingOnOff((String) device.getElement("address"),
                (String) client.getElement("ClientName"), request.getParameter("DevicePollingMasterSwitch"));
            if ("true".equals(request.getParameter("textMap"))) {
                // from the text-only page: the text map shows it again, text-only
                request.getRequestDispatcher("/DeviceTextMap.jsp?device="
                    + URLEncoder.encode((String) device.getElement("address"), "UTF-8")).forward(request, response);
                return;
            }
            // An empty field map: the switch itself was set above, not through the printer
            // request.
            synthesize(request, response, device, new HashMap());
        } else if (route.equals("device")) {
            // Reached only without a synthesizer parameter; that case is handled above.
            showPosition(request, response, device, request.getParameter("devRequest"), null);
        } else if (route.equals("alwaystextonly")) {
            ((TextOnlyPersistence) client.getElement("TextOnlyPersistence")).setAlwaysTextOnlyParam(deviceName,
                request.getParameter("alwaysTextOnlyCheckbox") == null ? "false" : "true");
            // An unchecked box is absent from the form, so a missing parameter stores "false".
            request.getRequestDispatcher("/DeviceTextMap.jsp").forward(request, response);
        } else if (route.equals("deviceStatusDevice") || route.equals("emailAlertDevice")) {
            // Only a POST changes anything; a GET just shows the page.
            if (request.getMethod().equals("POST")) {
                Map fields = postedFields(request);
                // The alert masks and SMTP server are stored first, then all the fields also go to
                // the printer.
                if (route.equals("emailAlertDevice")) {
                    ((XMLAlertsHandler) device.getElement("DeviceAlertsHandler")).putEmailAlertMasks(fields);
                    ((EmailAlertsMonitor) device.getElement("EmailAlerts")).setSMTPServer((String) fields.get("SMTP_Server"));
                }
                device.request(request.getParameter("devRequest"), fields);
            }
            // The page from the path replaces the position's file name, so the page shows itself
            // again.
            showPosition(request, response, device, request.getParameter("devRequest"), page);
        } else if (route.equals("scanToScanPreferences")) {
            scanToScanPreferences(request, response, device, page);
        } else if (route.equals("deviceSettings")) {
            deviceSettings(request, response, device, page);
        } else if (route.equals("fax")) {
            if (request.getMethod().equals("POST")) {
                // Posted before the printer is read, so the page shows the printer after the
                // change.
                FaxDispatcher.post(request, device, postedFields(request));
            }
            // The fax pages always read the printer with SET_CONFIG, whatever devRequest says.
            showPosition(request, response, device, Device.SET_CONFIG, null);
        } else if (route.equals("faxSetup")) {
            faxSetup(request, response, device);
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }

    /** The start page: the client's printers, each with links to its layout's pages. */
    private void showClient(HttpServletRequest request, HttpServletResponse response, Client client)
        throws ServletException, IOException {
        // refresh=true lists the printers again before the page is written.
        if ("true".equals(request.getParameter("refresh"))) {
            client.enumerate();
        }
        StringFactory strings = (StringFactory) request.getSession().getAttribute("GlobalStrings");
        String base = request.getContextPath();
        // The start page's header is written with noLink "true".
        PageContext pageContext = startPage(request, response,
            strings.getString("res_hp_company"), strings.getString("res_toolbox_title"), "true");
        JspWriter out = pageContext.getOut();
        out.write("<table border=\"0\" cellpadding=\"4\" cellspacing=\"0\" width=\"100%\">\r\n");
        out.write("<tr><td><font class=\"hf\">" + strings.getString("res_Device_list") + "</font></td></tr>\r\n");
        Iterator it = client.getDevices().iterator();
        while (it.hasNext()) {
            Device device = (Device) it.next();
            String address = (String) device.getElement("address");
            String model = getModelText(device, strings);
            out.write("<tr><td><font class=\"hf\">" + model + " (" + address + ")</font><ul>\r\n");
            LayoutAttribute layout = (LayoutAttribute) device.getElement("LayoutAttribute");
            boolean textOnly = "true".equals(((TextOnlyPersistence) client.getElement("TextOnlyPersistence"))
                .getAlwaysTextOnlyParam(address));
            Iterator positions = layout.getPositions().iterator();
            while (positions.hasNext()) {
                // Positions are "category/position" names, split into the layout's category and
                // its page.
                String[] position = ((String) positions.next()).split("/");
                PositionAttribute page = (PositionAttribute) ((CategoryAttribute) layout.getElement(position[0]))
                    .getElement(position[1]);
                // Every href built here already has a query string, so the &cat and &pos appended
                // below join it.
                String href = base + "/controller/synthesizer/" + address
                    + "/servlet.controller?synthesizer=Advanced.jsp&advDevice=" + address
                    + "&devRequest=" + Device.SET_CONFIG;
                if (textOnly) {
                    // the client chose always text only for this printer: its text-only pages
                    href = base + "/DeviceTextMap.jsp?device=" + address;
                } else if (page.getElement("servlet") != null) {
                    // a position with a servlet (a controller route) is shown by that route
                    String jsp = (String) page.getElement("JSP");
                    // The JSP's file name, slash included, under this route. JSP "/x/page.jsp"
                    // with servlet fax gives
                    // "/controller/fax/<address>/page.jsp?device=<address>".
                    href = base + "/controller/" + page.getElement("servlet") + "/" + address
                        + jsp.substring(jsp.lastIndexOf('/')) + "?device=" + address;
                }
                out.write("<li><font class=\"if\"><a href=\"" + href + "&cat=" + position[0] + "&pos=" + position[1]
                    + (textOnly ? "&textMap=true" : "") + "\">"
                    + strings.getString((String) page.getElement("title")) + "</a></font></li>\r\n");
            }
            out.write("<li><font class=\"if\"><a href=\"" + base + "/DeviceTextMap.jsp?device=" + address + "&textMap=true\">"
                + strings.getString("res_Text_Map_Page") + "</a></font></li>\r\n");
            out.write("</ul></td></tr>\r\n");
        }
        // The link carries the client's own remote address and refresh=true. Of its parameters,
        // only refresh is read by showClient.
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
     * page for cat and pos) is shown with the printer's answer; a layout
     * page marked wholePage has its own header and footer.
     */
    private void synthesize(HttpServletRequest request, HttpServletResponse response, Device device, Map fields)
        throws ServletException, IOException {
        String devRequest = request.getParameter("devRequest");
        // No urlType marks the page's own form or link. The synthesizer page's redirect back
        // carries one and goes straight to the content.
        if (request.getParameter("urlType") == null) {
            // Only a POST sends the fields; a GET only goes on to the synthesizer page.
            if (request.getMethod().equals("POST")) {
                device.request(devRequest, fields);
            }
            request.getRequestDispatcher("/" + request.getParameter("synthesizer") + "?device="
                + URLEncoder.encode((String) device.getElement("address"), "UTF-8")).forward(request, response);
            return;
        }
        showPosition(request, response, device, devRequest, null);
    }

    /**
     * Shows the content page (altContent, else the layout's page for cat and
     * pos; a page named, the page of that name in that page's folder) with
     * the printer's answer to the device request, its status, and the fax
     * pages' views of it: the fax log polling, the receive settings, the
     * phone book and its entry the request names (Entry_Num, else editEntry).
     */
    private void showPosition(HttpServletRequest request, HttpServletResponse response, Device device,
        String devRequest, String page) throws ServletException, IOException {
        String address = (String) device.getElement("address");
        // A fresh request with no fields, so after a POST the page shows the printer's state after
        // the change.
        DynXMLAttribute answer = device.request(devRequest, new HashMap());
        request.setAttribute("deviceResponse", answer);
        request.setAttribute("deviceStatusContainer", statusContainer(answer));
        request.setAttribute("device", address);
        request.setAttribute("FaxLogChanged", answer.getElement("FaxLogPolling"));
        request.setAttribute("faxReceiveSettingsResponse", new FaxReceiveSettings(answer));
        request.setAttribute("faxPhoneBookResponse", FaxPhoneBookEntry.getPhoneBook(answer));
        // Entry_Num wins over editEntry when both are given.
        String entry = request.getParameter("Entry_Num");
        request.setAttribute("faxPhoneBookEntryResponse",
            FaxPhoneBookEntry.getEntry(answer, entry != null ? entry : request.getParameter("editEntry")));
        String content = request.getParameter("altContent");
        // The text "null" counts as no altContent too.
        if (content == null || content.equals("null")) {
            PositionAttribute position = getPosition(request, device);
            content = (String) position.getElement("JSP");
            // A whole page is forwarded without the toolbox header and footer, and a page named in
            // the path is then not used.
            if ("true".equals(position.getElement("wholePage"))) {
                // a page with its own header and footer
                request.getRequestDispatcher(content).forward(request, response);
                return;
            }
        }
        if (page != null) {
            // Replaces the file name in the same folder, for an altContent too:
            // "/products/x/a.jsp" with page "b.jsp" gives "/products/x/b.jsp".
            content = content.substring(0, content.lastIndexOf('/') + 1) + page;
        }
        showContent(request, response, device, content + "?device=" + URLEncoder.encode(address, "UTF-8"));
    }

    /**
     * The printer's status conditions (the codes of its DeviceStatus list
     * other than 0) with priorities 1, 2..., then the ready entry (code 0)
     * that ends them.
     */
    private Set statusContainer(Attribute deviceResponse) {
        Set container = new HashSet();
        // The caret is escaped because split takes a regular expression. "41002^0^10006" gives
        // 41002 at priority 1, 10006 at 2, then 0 at 3. An empty DeviceStatus gives one entry with
        // an empty code.
        String[] codes = ((String) deviceResponse.getElement("DeviceStatus")).split("\\^");
        int priority = 1;
        for (int i = 0; i < codes.length; i++) {
            if (!codes[i].equals("0")) {
                container.add(new DeviceStatusEntry(codes[i], Integer.toString(priority++), null));
            }
        }
        // The ready entry is always added with the last priority, whether or not 0 was in the
        // list.
        container.add(new DeviceStatusEntry("0", Integer.toString(priority), null));
        return container;
    }

    /**
     * The scan-to preferences of this client for a printer: the scan-to page
     * of the link. Its Apply (a post with a requestType) first keeps the posted
     * e-mail and folder settings under the page's keys and shows the
     * confirmation, ScanToScanPrefsConfirm.jsp.
     */
    private void scanToScanPreferences(HttpServletRequest request, HttpServletResponse response, Device device,
        String page) throws ServletException, IOException {
        // Apply saves both the e-mail and the folder settings every time.
        if (request.getParameter("requestType") != null) {
            keepScanToSettings(request, device, "scanToEmailKey", "email");
            keepScanToSettings(request, device, "scanToFolderKey", "folder");
            page = "ScanToScanPrefsConfirm.jsp";
        }
        // The page comes from the path, always under the scan-to folder.
        showContent(request, response, device, "/products/PhxAiO/scanto/" + page + "?device="
            + URLEncoder.encode((String) device.getElement("address"), "UTF-8"));
    }

    /** Keeps the posted scan-to settings (field names starting with prefix) under the key in a field. */
    private void keepScanToSettings(HttpServletRequest request, Device device, String keyField, String prefix) {
        String key = request.getParameter(keyField);
        String address = (String) device.getElement("address");
        ScanToScanSettingsData settings = new ScanToScanSettingsData(key, address, request.getRemoteAddr(),
            (UIConfig) device.getElement("UIConfigurationAttribute"), device);
        // The constructor's defaults are overwritten: a field missing from the post becomes null,
        // not the default.
        settings.setIndexes(request.getParameter(prefix + "ScanResIndex"), request.getParameter(prefix + "BitDepthIndex"),
            request.getParameter(prefix + "OutFileTypeIndex"), request.getParameter(prefix + "ScanToSizeIndex"));
        // Kept under the key together with the printer's address and the client's address.
        PersistenceManager.PutObject(key, address, request.getRemoteAddr(), settings);
        DebugOutput.println("controller: scan-to settings kept under " + key, 3);
    }

    /**
     * Saving and loading a printer's settings. deviceSettings=save answers the
     * settings named by the position's xmlTreeURL (a list of setting names)
     * as a file to download. deviceSettings=load sends the settings of the
     * uploaded file LoadSettingsFile to the printer, then goes on to the page
     * of the link.
     */
    private void deviceSettings(HttpServletRequest request, HttpServletResponse response, Device device, String page)
        throws ServletException, IOException {
        // Any value of deviceSettings other than "save" is taken as a load.
        if (request.getParameter("deviceSettings").equals("save")) {
            String tree = (String) getPosition(request, device).getElement("xmlTreeURL");
            Properties names = new Properties();
            // The xmlTreeURL resource is read as a properties file; only its names are used, not
            // its values.
            try (InputStream in = ControllerServlet.class.getResourceAsStream(tree)) {
                names.load(in);
            }
            Attribute answer = device.request(Device.SET_CONFIG, new HashMap());
            Properties settings = new Properties();
            Iterator it = names.stringPropertyNames().iterator();
            while (it.hasNext()) {
                String name = (String) it.next();
                // A name the printer gives no value for is left out of the file.
                if (answer.getElement(name) != null) {
                    settings.setProperty(name, (String) answer.getElement(name));
                }
            }
            response.setContentType("text/plain;charset=ISO-8859-1");
            response.setHeader("Content-Disposition", "attachment; filename=\"deviceSettings.txt\"");
            // The comment line names the model and address; store also writes a date line.
            settings.store(response.getOutputStream(), device.getElement("Model") + " (" + device.getElement("address") + ")");
            return;
        }
        Properties settings = new Properties();
        // Properties.load reads the upload as ISO 8859-1, the form save writes.
        try (InputStream in = request.getPart("LoadSettingsFile").getInputStream()) {
            settings.load(in);
        }
        // Every property in the file is sent, including names not in the position's list.
        device.request(Device.SET_CONFIG, settings);
        DebugOutput.println("controller: " + settings.size() + " settings loaded into " + device.getElement("address"), 3);
        request.getRequestDispatcher("/" + page).forward(request, response);
    }

    /** The printer's layout position of the request's cat and pos. */
    private PositionAttribute getPosition(HttpServletRequest request, Device device) {
        // Both cat and pos must name an entry of the printer's layout.
        CategoryAttribute cat = (CategoryAttribute) ((LayoutAttribute) device.getElement("LayoutAttribute"))
            .getElement(request.getParameter("cat"));
        return (PositionAttribute) cat.getElement(request.getParameter("pos"));
    }

    /**
     * The fax set-up wizard's dispatcher. A link (GET) starts the wizard
     * anew; a step's form (POST) moves it on, or back with goBack "true". The
     * session keeps the steps to go back to (backURLStack: a move on pushes
     * the step's thisURL, a move back pops), whether the move went back
     * (goneBack), the seenXX flags the steps posted (seenValues) and their
     * other fields, the answers (faxSetupWizardContainer). Then the step
     * altContent names is shown. A step posted when the session has no
     * wizard goes to the wizard's start.
     */
    private void faxSetup(HttpServletRequest request, HttpServletResponse response, Device device)
        throws ServletException, IOException {
        HttpSession session = request.getSession();
        // Any goBack other than "true" is a move on.
        String goneBack = String.valueOf("true".equals(request.getParameter("goBack")));
        // Checked before the GET reset, so only a post with no wizard is redirected. textMap picks
        // the text-only wizard.
        if (!request.getMethod().equals("GET") && session.getAttribute("backURLStack") == null) {
            // a step posted with no wizard in the session (ended, or a new session): the wizard starts anew
            response.sendRedirect(request.getContextPath() + ((UIConfig) device.getElement("UIConfigurationAttribute"))
                .getNavEntryLink("true".equals(request.getParameter("textMap")) ? "TextFaxSetupWizard" : "FaxSetupWizard", device));
            return;
        }
        // A GET resets the stack and both maps, so a link always starts the wizard anew.
        if (request.getMethod().equals("GET")) {
            session.setAttribute("backURLStack", new Stack());
            session.setAttribute("seenValues", new HashMap());
            session.setAttribute("faxSetupWizardContainer", new HashMap());
        } else if (goneBack.equals("true")) {
            ((Stack) session.getAttribute("backURLStack")).pop();
        } else {
            ((Stack) session.getAttribute("backURLStack")).push(request.getParameter("thisURL"));
        }
        // Kept as the text "true" or "false".
        session.setAttribute("goneBack", goneBack);
        // Fields named seen... go to seenValues, the others to the answers. A later post
        // overwrites the same names, and going back removes no answer.
        Iterator it = postedFields(request).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry field = (Map.Entry) it.next();
            String name = (String) field.getKey();
            ((Map) session.getAttribute(name.startsWith("seen") ? "seenValues" : "faxSetupWizardContainer"))
                .put(name, field.getValue());
        }
        // The step is shown with the printer's SET_CONFIG answer.
        showPosition(request, response, device, Device.SET_CONFIG, null);
    }

    /**
     * The printer's date and time from the date and time form: DateTimeValue
     * (YYYYMMDDhhmmss) and HourType from the manual date and time
     * (DateandTime 1; Hour is 1-12 with AMPM in 12-hour form), else
     * DateTimeValue from this computer's clock.
     */
    private Map dateTimeFields(HttpServletRequest request) {
        Map fields = new HashMap();
        // Any DateandTime other than "1" uses the server's clock, in the 24-hour yyyyMMddHHmmss
        // form.
        if (!"1".equals(request.getParameter("DateandTime"))) {
            fields.put("DateTimeValue", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            return fields;
        }
        int hour = Integer.parseInt(request.getParameter("Hour"));
        if ("0".equals(request.getParameter("HourType"))) {
            // 12-hour to 24-hour, AMPM "1" meaning PM: 12 AM gives 0, 12 PM gives 12, 3 PM gives
            // 15.
            hour = hour % 12 + ("1".equals(request.getParameter("AMPM")) ? 12 : 0);
        }
        // Year, month and day are joined as posted, so they must already be 4, 2 and 2 digits.
        // Hour and minute are padded, and seconds are always 00: hour 9, minute 5 gives "090500"
        // at the end.
        fields.put("DateTimeValue", request.getParameter("DateYear") + request.getParameter("DateMonth")
            + request.getParameter("DateDay") + new DecimalFormat("00").format(hour)
            + new DecimalFormat("00").format(Integer.parseInt(request.getParameter("Minute"))) + "00");
        // HourType is sent only with a manual date and time.
        fields.put("HourType", request.getParameter("HourType"));
        return fields;
    }

    /** Shows a content page for a printer between the toolbox header and footer. */
    private void showContent(HttpServletRequest request, HttpServletResponse response, Device device, String content)
        throws ServletException, IOException {
        StringFactory strings = (StringFactory) request.getSession().getAttribute("GlobalStrings");
        // advancedTitle is a string key, looked up below.
        String title = ((UIConfig) device.getElement("UIConfigurationAttribute")).getConfigurationValue("advancedTitle");
        PageContext pageContext = startPage(request, response, getModelText(device, strings), strings.getString(title), "false");
        pageContext.include(content);
        endPage(pageContext);
    }

    /** Whether a path names a resource in the application's protected folders (WEB-INF, META-INF). */
    private static boolean isProtectedPath(String path) {
        if (path == null) {
            return false;
        }
        // Locale.ENGLISH keeps the case mapping the same in every locale. "web-inf" anywhere in
        // the path, in any case, matches.
        String upper = path.toUpperCase(Locale.ENGLISH);
        return upper.contains("WEB-INF") || upper.contains("META-INF");
    }

    /** A printer's model text (modelText, localized when it is a res_ key). */
    private String getModelText(Device device, StringFactory strings) {
        String model = (String) device.getElement("modelText");
        // A res_ model text is a string key; any other text is shown as it is.
        return model.startsWith("res_") ? strings.getString(model) : model;
    }

    /** The fields of a form posted to the controller: the parameters not in its URL. */
    private Map postedFields(HttpServletRequest request) {
        Set inURL = new HashSet();
        String query = request.getQueryString() == null ? "" : request.getQueryString();
        // Names are taken from the raw query, not URL-decoded, so a name encoded in the query does
        // not match its parameter. A pair with no "=" still counts its name.
        String[] pairs = query.split("&");
        for (int i = 0; i < pairs.length; i++) {
            inURL.add(pairs[i].split("=")[0]);
        }
        Map fields = new HashMap();
        Enumeration names = request.getParameterNames();
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            // A posted field with the same name as a query parameter is left out. Only a
            // parameter's first value is kept.
            if (!inURL.contains(name)) {
                fields.put(name, request.getParameter(name));
            }
        }
        return fields;
    }

    /** Opens a page: its page context, with the toolbox header written. */
    private PageContext startPage(HttpServletRequest request, HttpServletResponse response, String title1, String title2,
        String noLink) throws ServletException {
        // Set before the page context gets its writer, since the charset has to be set before the
        // writer is taken.
        response.setContentType("text/html;charset=ISO-8859-1");
        // An 8192-byte buffer with autoflush, with the session, and no error page.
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
            // Flushed so the buffered page reaches the response before the context is released.
            pageContext.getOut().flush();
        } catch (JspException e) {
            throw new ServletException(e);
        } finally {
            // Released even when the footer fails.
            JspFactory.getDefaultFactory().releasePageContext(pageContext);
        }
    }
}

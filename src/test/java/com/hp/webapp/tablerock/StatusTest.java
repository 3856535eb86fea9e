/*
 * Checks the status category of each device's pages: device status, event log, e-mail alerts and
 * the text-only map view, using status to build the start page's link for a device and position.
 * Several tests change settings through submit and then load another page, such as the start page,
 * to see the change take effect. The text-map test clears its setting again before it ends, and
 * checks that the start page's graphical links return. Expected markup is matched literally, or
 * with (?s) regexes so that . spans the line breaks between cells.
 */
package com.hp.webapp.tablerock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Device status, event log, e-mail alerts and the text-only view. */
public class StatusTest {

    private final ToolboxClient browser = new ToolboxClient();

    /**
     * Shortcut for SynthesizerTest.link with cat=status; status("USB003", "1") yields the
     * Advanced.jsp link for USB003 ending in &cat=status&pos=1.
     */
    private static String status(String device, String pos) {
        return SynthesizerTest.link(device, "status", pos);
    }

    @Test
    public void deviceStatusShowsStatusSuppliesMediaAndProductInformation() throws Exception {
        String start = browser.browse("/controller/clientMgr/servlet.controller?clientMgr=getClient");
        assertTrue(start.contains(status("USB003", "1") + "\">Device Status</a>"));

        // USB003 is expected to report a manual feed status with a low black cartridge, drawn as a
        // bar 12% wide, and two trays listed with their size and type.
        String page = browser.browse(status("USB003", "1"));
        assertTrue(page.contains("Status:</font> <font class=\"if\">Manual feed: load paper in the priority input slot"));
        assertTrue(page.contains("Order supplies: the black cartridge is low"));
        assertTrue(page.contains("WIDTH: 12%; HEIGHT: 21px; BACKGROUND-COLOR: #000000"));
        // matches must cover the whole page, so the pattern starts and ends with .* and (?s) lets
        // those span lines; the trays must appear in this order.
        assertTrue(page.matches("(?s).*Tray 1.*Letter.*Plain.*Tray 2.*A4.*Letterhead.*"));
        assertTrue(page.contains("CNBJ405531"));
        assertTrue(page.matches("(?s).*Maximum print resolution.*1200 x 1200 dpi.*"));
        assertTrue(page.contains("setButtonPressValue(1)"));
    }

    @Test
    public void mfpDeviceStatusShowsStatusTonerAndProductInformation() throws Exception {
        String page = browser.browse(status("USB001", "1"));
        assertTrue(page.contains("Status:</font> <font class=\"if\">Ready</font>"));
        assertTrue(page.contains("Black cartridge&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;64%"));
        assertTrue(page.matches("(?s).*Service ID.*20315.*Available memory.*27&nbsp;MB.*"));
        assertTrue(page.matches("(?s).*Maximum print resolution.*1200 x 1200 dpi.*"));
    }

    @Test
    public void mfpDeviceStatusHidesTheServiceIDWhereConfiguredAndShowsASuppliesError() throws Exception {
        // USB002 is configured to hide the Service ID, and its cartridge line shows a supplies
        // error instead of a level.
        String page = browser.browse(status("USB002", "1"));
        assertTrue(page.contains("Manual feed: load paper"));
        assertFalse(page.contains("Service ID"));
        assertTrue(page.matches("(?s).*Pages per minute.*<font class=\"if\">15 </font>.*"));
        assertTrue(page.contains("<font class=\"if\">Non-HP cartridge</font>"));
    }

    @Test
    public void theRefreshLinkWithADeviceStatusTestIndexShowsThatTestsMessages() throws Exception {
        String page = browser.browse(status("USB001", "1"));
        // Pulls the URL out of the toolboxLink call. The leading .* is greedy, so with several
        // calls the last one is taken; if there is no match, replaceFirst leaves the whole page
        // unchanged.
        String refresh = page.replaceFirst("(?s).*toolboxLink\\('([^']*)'\\).*", "$1");
        // Appending deviceStatusTest=3 to the refresh URL switches the page to that test's
        // messages: a paper jam together with the low cartridge.
        page = browser.browse(refresh + "&deviceStatusTest=3");
        assertTrue(page.contains("Status:</font> <font class=\"if\">Paper jam: open the print cartridge door"));
        assertTrue(page.contains("Order supplies: the black cartridge is low"));
    }

    @Test
    public void eventLogListsTheEventsWithCodePageCountAndDescription() throws Exception {
        String page = browser.browse(status("USB001", "2"));
        // Each row is checked as event number, code, page count and description, in that order;
        // the dots in codes are escaped so they match literally.
        assertTrue(page.matches("(?s).*>1</font>.*>13\\.1</font>.*>1187</font>.*>Paper jam in the paper input area</font>.*"));
        // a 10.x event after one with a localized description is "79 Error", not that description
        assertTrue(page.matches("(?s).*>2</font>.*>10\\.0004</font>.*>1190</font>.*>79 Error</font>.*"));
        assertTrue(page.matches("(?s).*>3</font>.*>41\\.3</font>.*>1342</font>.*>Unexpected paper size</font>.*"));
    }

    @Test
    public void eventLogEmptyAndEventOfUnknownCode() throws Exception {
        assertTrue(browser.browse(status("USB002", "2")).contains("The event log is empty."));
        String page = browser.browse(status("USB003", "2"));
        assertTrue(page.contains(">Fuser error</font>"));
        // An event code with no known description (99.9 at page count 20871) must still get an
        // empty description cell; the pattern pins the CRLF and the four spaces the page writes
        // between cells.
        assertTrue(page.matches("(?s).*>99\\.9</font>.*>20871</font></th>\\r\\n    <th[^>]*><font class=\"if\"></font>.*"));
    }

    @Test
    public void emailAlertsAreChangedAndShownApplied() throws Exception {
        String page = browser.browse(status("USB002", "3"));
        assertTrue(page.contains("action=\"/controller/emailAlertDevice/USB002/syn_set_emailAlerts.jsp?"));
        // Checkboxes are sent only when ticked, as a browser sends them: each field given as on
        // should come back checked, and any left out should come back unchecked.
        page = browser.submit(status("USB002", "3"), page, "TestEmail", "false", "EmailAddr1", "ann@mail-domain.example",
            "EmailAddr2", "bob@mail-domain.example", "CartridgeLowAlertAddr1", "on", "PaperJamAlertAddr1", "on",
            "PaperJamAlertAddr2", "on", "SMTP_Server", "smtp.mail-domain.example", "Apply", "Apply");
        assertTrue(page.contains("VALUE=\"ann@mail-domain.example\""));
        assertTrue(page.contains("VALUE=\"bob@mail-domain.example\""));
        assertTrue(page.contains("name=\"CartridgeLowAlertAddr1\"  checked "));
        // accesskey directly after the name means the checked attribute is absent, so
        // CartridgeLowAlertAddr2 stayed off.
        assertTrue(page.contains("name=\"CartridgeLowAlertAddr2\"  accesskey"));
        assertTrue(page.contains("name=\"PaperJamAlertAddr2\"  checked "));
        assertTrue(page.contains("VALUE=\"smtp.mail-domain.example\""));

        // The second apply drops the cartridge alert and the second paper-jam address and empties
        // EmailAddr2, so those three must come back unchecked or blank.
        page = browser.submit(status("USB002", "3"), page, "TestEmail", "false", "EmailAddr1", "ann@mail-domain.example",
            "EmailAddr2", "", "PaperJamAlertAddr1", "on", "SMTP_Server", "smtp.mail-domain.example", "Apply", "Apply");
        assertTrue(page.contains("name=\"CartridgeLowAlertAddr1\"  accesskey"));
        assertTrue(page.contains("name=\"PaperJamAlertAddr1\"  checked "));
        assertTrue(page.contains("name=\"PaperJamAlertAddr2\"  accesskey"));
        assertTrue(page.contains("name=\"EmailAddr2\" id=\"EmailAddr2\" maxlength=\"50\" size=\"51\" VALUE=\"\""));
    }

    @Test
    public void textMapSetsAndClearsAlwaysTextOnlyAndHandsOnToAPage() throws Exception {
        String start = browser.browse("/controller/clientMgr/servlet.controller?clientMgr=getClient");
        // The start page links USB002's text-only view to the text map page rather than to a
        // synthesizer route.
        assertTrue(start.contains("<a href=\"/DeviceTextMap.jsp?device=USB002&textMap=true\">Text-only view</a>"));
        String map = "/DeviceTextMap.jsp?device=USB002&textMap=true";
        String page = browser.browse(map);
        assertTrue(page.contains("<input type=\"checkbox\" name=\"alwaysTextOnlyCheckbox\" >"));
        assertTrue(page.contains("<a href=\"/DeviceTextMap.jsp?device=USB002&cat=status&pos=2&textMap=true\">Event Log</a>"));
        assertTrue(page.contains("<a href=\"/DeviceTextMap.jsp?device=USB002&cat=print&pos=5&textMap=true\">Print Density</a>"));

        String startPage = "/controller/clientMgr/servlet.controller?clientMgr=getClient";
        // Ticking alwaysTextOnlyCheckbox and applying makes the start page link USB002's pages
        // through the text map, so its graphical event log link disappears.
        page = browser.submit(map, page, "alwaysTextOnlyCheckbox", "on", "alwaysTextApply", "Apply");
        assertTrue(page.contains("<input type=\"checkbox\" name=\"alwaysTextOnlyCheckbox\" checked>"));
        start = browser.browse(startPage);
        assertTrue(start.contains("<a href=\"/DeviceTextMap.jsp?device=USB002&cat=status&pos=2&textMap=true\">Event Log</a>"));
        assertFalse(start.contains(status("USB002", "2")));
        // Applying again without the checkbox clears the setting and restores the synthesizer link
        // on the start page.
        page = browser.submit(map, page, "alwaysTextApply", "Apply");
        assertTrue(page.contains("<input type=\"checkbox\" name=\"alwaysTextOnlyCheckbox\" >"));
        assertTrue(browser.browse(startPage).contains(status("USB002", "2") + "\">Event Log</a>"));

        // The text map can also hand on directly to a category page; USB002's event log is empty.
        page = browser.browse("/DeviceTextMap.jsp?device=USB002&cat=status&pos=2&textMap=true");
        assertTrue(page.contains("The event log is empty."));
    }

    @Test
    public void goFromTheTextOnlyStatusPageGoesToThePrinterAndShowsThePageAgain() throws Exception {
        String path = "/DeviceTextMap.jsp?device=USB003&cat=status&pos=1&textMap=true";
        String page = browser.browse(path);
        assertTrue(page.contains("action=\"/controller/deviceStatusDevice/USB003/syn_info_deviceStatus.jsp?"));
        // Posting ButtonPress 1 with Go must reach the printer, whose recorded ButtonPress field
        // is then read through ToolboxClient.printer.
        page = browser.submit(path, page, "ButtonPress", "1", "Enter", "Go");
        assertEquals("1", ToolboxClient.printer("USB003").get("ButtonPress"));
        assertTrue(page.contains("Manual feed: load paper"));
        // The form action in the returned page still ends with pos=1&amp;textMap=true, so the page
        // is shown again in text-only form.
        assertTrue(page.contains("pos=1&amp;textMap=true\" onSubmit"));
    }

    @Test
    public void textOnlySynthesizerLinkHandsOnThroughTheTextMapKeepingTextOnly() throws Exception {
        // A synthesizer route that names DeviceTextMap.jsp instead of Advanced.jsp hands the
        // request to the text map, which must keep both textMap=true and layout=adv in its form
        // action.
        String page = browser.browse("/controller/synthesizer/USB003/servlet.controller?synthesizer=DeviceTextMap.jsp"
            + "&advDevice=USB003&devRequest=/hp/device/set_config.html&cat=status&pos=1&textMap=true&layout=adv");
        assertTrue(page.contains("Manual feed: load paper"));
        assertTrue(page.contains("action=\"servlet.controller?synthesizer=DeviceTextMap.jsp&amp;advDevice=USB003&amp;"));
        assertTrue(page.contains("textMap=true&amp;layout=adv\""));
    }
}

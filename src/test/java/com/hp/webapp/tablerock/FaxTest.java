/*
 * Exercises the fax pages of a printer over HTTP: general and send settings, tasks and commands,
 * reports, sent and received logs, the fax viewer, the links page and the phone book with its CSV
 * import. Pages are reached by their fax category position through fax(), and forms are posted
 * either by ToolboxClient.submit or straight to an action found by action(). Commands a page sends
 * are checked in the printer's recorded command list, and settings by browsing the page again. The
 * import test builds its multipart body by hand and posts it with java.net.http.
 */
package com.hp.webapp.tablerock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The fax pages: settings, tasks, reports, logs, viewer, links and phone book. */
public class FaxTest {

    /**
     * JUnit makes a new instance for each test method, so each test has its own client.
     */
    private final ToolboxClient browser = new ToolboxClient();

    /**
     * As the tests use it, position 1 is general settings, 2 send, 3 tasks, 4 reports, 5 and 6 the
     * sent and received logs, 7 links, 8 the phone book and 9 its import.
     */
    private static String fax(String device, String pos) {
        return SynthesizerTest.link(device, "fax", pos);
    }

    /** The action of a page's form of that name, as a path. */
    private static String action(String pagePath, String page, String form) {
        // Case-insensitive so FORM or form both match; the tag must give name before action.
        Matcher action = Pattern.compile("(?i)<form[^>]*name=\"" + form + "\"[^>]*action=\"([^\"]*)\"").matcher(page);
        // The find result is not checked; with no such form, group(1) throws
        // IllegalStateException.
        action.find();
        // Resolves a relative action against the page's path and undoes the HTML escaping: action
        // "servlet.controller?a=1&amp;b=2" on page
        // "/controller/fax/USB003/servlet.controller?cat=fax" gives
        // "/controller/fax/USB003/servlet.controller?a=1&b=2".
        return URI.create(pagePath).resolve(action.group(1).replace("&amp;", "&")).toString();
    }

    @Test
    public void generalSettingsKeepTheHeaderAndTheReporting() throws Exception {
        String page = browser.browse(fax("USB002", "1"));
        // The company name holds an ampersand so the page must show it escaped as &amp;.
        page = browser.submit(fax("USB002", "1"), page, "Name", "Ann Lee", "FaxCompanyName", "Lee & Co",
            "FaxNumber", "555 0111", "PhoneNumber", "555 0112", "ErrorCorrection", "0", "V34", "1",
            "AutoLogPrinting", "1", "FaxCallReport", "Never", "IncludeFirstPage", "0");
        assertTrue(page.contains("name=\"Name\" id=\"Name\" / SIZE=\"40\" MAXLENGTH=\"40\" VALUE=\"Ann Lee\""));
        assertTrue(page.contains("VALUE=\"Lee &amp; Co\""));
        assertTrue(page.contains("VALUE=\"555 0111\""));
        assertTrue(page.contains("VALUE=\"555 0112\""));
        assertTrue(page.contains("<option value=\"Never\" selected>Never</option>"));
        // The page's check boxes use short names: ALP follows AutoLogPrinting 1 and EC follows
        // ErrorCorrection 0.
        assertTrue(page.matches("(?s).*name=\"ALP\"[^>]*checked>.*"));
        assertFalse(page.matches("(?s).*name=\"EC\"[^>]*checked>.*"));
    }

    @Test
    public void sendSettingsAreApplied() throws Exception {
        String page = browser.browse(fax("USB002", "2"));
        page = browser.submit(fax("USB002", "2"), page, "FaxResolution", "Fax_Photo", "FaxContrast", "9",
            "DialMode", "Pulse", "OnBusy", "0", "DialPrefixUsed", "1", "DialPrefixValue", "9", "FaxGlassPageSize", "Glass_A4");
        assertTrue(page.contains("<option value=\"Fax_Photo\" selected>Photo</option>"));
        assertTrue(page.contains("name=\"FaxContrast\" value=\"9\" checked"));
        assertTrue(page.contains("<option value=\"Pulse\" selected>Pulse</option>"));
        assertTrue(page.contains("<option value=\"Glass_A4\" selected>A4</option>"));
        // DialPrefixUsed 1 makes the page load with setting 1; OnBusy 0 leaves the OB box
        // unchecked.
        assertTrue(page.contains("loadSettings(1);"));
        assertTrue(page.contains("name=\"DialPrefixValue\" id=\"DialPrefixValue\" / SIZE=\"50\" MAXLENGTH=\"50\" VALUE=\"9\""));
        assertFalse(page.matches("(?s).*name=\"OB\"[^>]*checked>.*"));
    }

    @Test
    public void tasksForwardFaxesAndSendCommandsToThePrinter() throws Exception {
        String page = browser.browse(fax("USB003", "3"));
        // Posts straight to the FaxTasksSettings action, with this computer's name as
        // FaxMasterHostID.
        String settings = browser.post(action(fax("USB003", "3"), page, "FaxTasksSettings"),
            "FaxMasterHostID", ToolboxUtilities.getComputerName(), "FaxReceiveMode", "2", "FaxForwardNumber", "555 0150").body();
        assertTrue(settings.contains("The settings were sent to the device."));
        page = browser.browse(fax("USB003", "3"));
        // The stored receive mode and forward number come back in the page's script.
        assertTrue(page.contains("var FaxReceiveModeSetting = 2;"));
        assertTrue(page.contains("FaxForwardNumber.value = \"555 0150\";"));

        String command = browser.post(action(fax("USB003", "3"), page, "FaxTasksCommands"),
            "ButtonPressValue", "2", "ClearStoredFaxes", "Clear").body();
        assertTrue(command.contains("The request was sent to the device."));
        // The command must appear in the command list the printer recorded.
        assertTrue(ToolboxClient.printer("USB003").getCommands().contains("ButtonPressValue=2"));

        // submitForm picks the form by its name marker, and the command must again reach the
        // printer.
        page = browser.submitForm(fax("USB003", "3"), page, "name=\"FaxAppCommands\"", "FaxAppButtonPressValue", "99",
            "FaxLaunchFaxSend", "Send Fax");
        assertTrue(ToolboxClient.printer("USB003").getCommands().contains("FaxAppButtonPressValue=99"));
        assertTrue(page.contains("name=\"FaxAppCommands\""));
    }

    @Test
    public void aMessageBoxLeftUncheckedIsOff() throws Exception {
        String page = browser.browse(fax("USB001", "3"));
        String settings = action(fax("USB001", "3"), page, "FaxTasksSettings");
        browser.post(settings, "FaxMasterHostID", ToolboxUtilities.getComputerName(), "FaxReceiveMode", "1", "DisplayMessageFaxReceive", "1");
        assertTrue(browser.browse(fax("USB001", "3")).contains("DisplayMessageFaxReceive.checked = true;"));
        // This post leaves the box out, as a browser does for an unchecked box, and the page must
        // then show it off.
        browser.post(settings, "FaxMasterHostID", ToolboxUtilities.getComputerName(), "FaxReceiveMode", "1");
        assertTrue(browser.browse(fax("USB001", "3")).contains("DisplayMessageFaxReceive.checked = false;"));
    }

    @Test
    public void reportsPrintTheChosenReport() throws Exception {
        String page = browser.browse(fax("USB003", "4"));
        // The Supplies button's script sets FaxReports to 5, the value posted next.
        assertTrue(page.contains("name=Supplies accesskey=\"s\" onClick=\"setFaxReportsValue(5)\""));
        page = browser.submit(fax("USB003", "4"), page, "FaxReports", "5", "Supplies", "Print");
        assertTrue(page.contains("The request was sent to the device."));
        assertTrue(ToolboxClient.printer("USB003").getCommands().contains("FaxReports=5"));
    }

    @Test
    public void logsListTheirFaxesAndKeepThePolling() throws Exception {
        String sent = browser.browse(fax("USB001", "5"));
        // Rows give number, count and status; each log must leave out a number the other direction
        // holds.
        assertTrue(sent.contains("555 0199</font></td><td><font class=\"if\">1</font></td><td><font class=\"if\">Busy"));
        assertFalse(sent.contains("555 0123"));
        String received = browser.browse(fax("USB001", "6"));
        assertTrue(received.contains("555 0177</font></td><td><font class=\"if\">3</font></td><td><font class=\"if\">Communication error"));
        assertFalse(received.contains("555 0199"));

        sent = browser.post(action(fax("USB001", "5"), sent, "FaxLogSettings"), "logPolling", "1").body();
        // The polling choice must stay checked on the page sent back.
        assertTrue(sent.contains("name=\"logPolling\" value=\"1\"  checked >"));
    }

    @Test
    public void viewerShowsAReceivedFax() throws Exception {
        // The first link opening a new window on the received log leads to the viewer.
        Matcher view = Pattern.compile("<a href=\"([^\"]*)\" target=\"_blank\">").matcher(browser.browse(fax("USB002", "6")));
        assertTrue(view.find());
        String page = browser.browse(view.group(1));
        assertTrue(page.contains("<font class=\"hf\">Fax Viewer</font>"));
        assertTrue(page.contains("Please find the March order below."));
        assertTrue(page.contains("onClick=\"window.close()\""));
    }

    @Test
    public void linksGoToTheWizardAndTheFaxSettings() throws Exception {
        String page = browser.browse(fax("USB002", "7"));
        assertTrue(page.contains("<a href=\"/controller/faxSetup/USB002/servlet.controller?altContent="
            + "/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_Started.jsp\">"));
        Matcher settings = Pattern.compile("<a href=\"([^\"]*)\"><font class=\"ilf\">Fax Settings").matcher(page);
        assertTrue(settings.find());
        assertTrue(browser.browse(settings.group(1)).contains("name=\"FaxGeneralSettings\""));
    }

    @Test
    public void phoneBookEntryIsAddedThenChanged() throws Exception {
        String page = browser.browse(fax("USB003", "8"));
        // Entries 1 and 2 already exist, so adding number 9 gives the list 1, 2, 9; posting number
        // 9 again changes that entry in place.
        page = browser.submit(fax("USB003", "8"), page, "Entry_Num", "9", "Contact_Name", "Print shop", "Fax_Number", "555 0170");
        assertTrue(page.contains("var phbkEntries = [1, 2, 9];"));
        assertTrue(page.contains("name=\"Contact_Name\" size=\"16\" maxlength=\"16\" value=\"Print shop\""));
        page = browser.submit(fax("USB003", "8"), page, "Entry_Num", "9", "Contact_Name", "Copy shop", "Fax_Number", "555 0171");
        assertTrue(page.contains("var phbkEntries = [1, 2, 9];"));
        assertTrue(page.contains("value=\"Copy shop\""));
        assertTrue(page.contains("value=\"555 0171\""));
    }

    /** Imports a CSV contact list through the phone book import page of a printer; returns the answer. */
    private String importContacts(String device, String csv) throws Exception {
        String page = browser.browse(fax(device, "9"));
        // Each part starts with "--" plus the boundary and the body ends with it followed by "--";
        // faxPhoneBookType is sent as 1 before the file part.
        String boundary = "----toolbox";
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"faxPhoneBookType\"\r\n\r\n1\r\n--" + boundary
            + "\r\nContent-Disposition: form-data; name=\"faxPhoneBookInfo\"; filename=\"contacts.csv\"\r\n"
            + "Content-Type: text/csv\r\n\r\n" + csv + "\r\n--" + boundary + "--\r\n";
        // The answer is read as ISO-8859-1; the URL is the server base joined to the import form's
        // action.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(
            URI.create(ToolboxClient.base() + action(fax(device, "9"), page, "FaxPhoneBookImport")))
            .header("Content-Type", "multipart/form-data; boundary=" + boundary)
            .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1)).body();
    }

    @Test
    public void importedContactsWithAFaxNumberFillTheFreeEntries() throws Exception {
        // Of four rows, two have a fax number, one an empty fax and one lacks the fax column; only
        // the two with a number take the free entries 3 and 4.
        String result = importContacts("USB002", "\"First Name\",\"Last Name\",\"Business Fax\"\r\n\"Tom\",\"Reed\",\"555 0188\"\r\n"
            + "\"Kim\",\"Bay\",\"\"\r\n\"Ann\",\"Hill\"\r\n\"Eva\",\"Moss\",\"555 0190\"\r\n");
        assertTrue(result.contains("The settings were sent to the device."));
        assertTrue(browser.browse(fax("USB002", "8")).contains("var phbkEntries = [1, 2, 3, 4];"));
        String page = browser.browse("/controller/fax/USB002/servlet.controller?cat=fax&pos=8&editEntry=4&individual=editUI");
        // Entry 4 is the last row, its first and last names joined into one name.
        assertTrue(page.contains("value=\"Eva Moss\""));
        assertTrue(page.contains("value=\"555 0190\""));

        // a list without a name column: the contacts are imported without a name
        assertTrue(importContacts("USB002", "\"Company\",\"Fax\"\r\n\"Lee & Co\",\"555 0191\"\r\n")
            .contains("The settings were sent to the device."));
        // A list with no name column still fills the next free entry, 5, with its fax number.
        page = browser.browse("/controller/fax/USB002/servlet.controller?cat=fax&pos=8&editEntry=5&individual=editUI");
        assertTrue(page.contains("value=\"555 0191\""));
    }
}

/*
 * Drives the system category pages of the printers on ports USB001 to USB003 through one
 * ToolboxClient, whose session cookie carries across the requests of a test. Each test opens a
 * page by its position, submits a form with name and value pairs, and checks the HTML it ends on
 * for the values shown back, such as selected options, checked radios or escaped text. Button
 * presses are checked on the printer's list of recorded commands instead. Printers keep posted
 * settings until the program stops, so a post in one test can change what a later test on the same
 * port reads.
 */
package com.hp.webapp.tablerock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** The system settings pages and the print information pages. */
public class SystemSettingsTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own cookie
     * jar, while the server behind base() is shared by the whole run.
     */
    private final ToolboxClient browser = new ToolboxClient();

    /**
     * Fixes the category to "system". The position is a number as a string, such as "4" for the
     * date and time page in these tests.
     */
    private static String link(String device, String pos) {
        return SynthesizerTest.link(device, "system", pos);
    }

    /** Opens a system position's page and submits its form (the first, or the one named) with the fields. */
    private String apply(String device, String pos, String form, String... fields) throws Exception {
        // The page is fetched first because submitForm reads the form's action from it. The same
        // link is the base that a relative action resolves against.
        String page = browser.browse(link(device, pos));
        return browser.submitForm(link(device, pos), page, form, fields);
    }

    @Test
    public void deviceInformationIsTheStatusPagesAndIsApplied() throws Exception {
        // The check reads the description before this test posts a new one. It holds only while no
        // earlier post has changed USB001's description.
        assertTrue(browser.browse(link("USB001", "1")).contains("VALUE=\"Front office\""));
        String page = apply("USB001", "1", "", "DeviceDescription", "Front desk <3015>", "AssetNumber", "A-17",
            "CompanyName", "Smith & Sons", "ContactPerson", "Ann");
        // The posted "<3015>" comes back escaped, as the "&" of the company name does below.
        assertTrue(page.contains("VALUE=\"Front desk &lt;3015&gt;\""));
        assertTrue(page.contains("VALUE=\"A-17\""));
        assertTrue(page.contains("VALUE=\"Smith &amp; Sons\""));
        assertTrue(page.contains("VALUE=\"Ann\""));
        // The status page reads the same printer data, so values applied here show up there too.
        String status = browser.browse(SynthesizerTest.link("USB001", "status", "1"));
        assertTrue(status.contains("A-17"));
        assertTrue(status.contains("Front desk &lt;3015&gt;"));
    }

    @Test
    public void systemSetupIsAppliedAndAnUnsupportedChoiceIsIgnored() throws Exception {
        // BPD and BlackPrintDensity are posted with different values. Only the BPD radio is
        // checked afterward, and it is expected at 3.
        String page = apply("USB002", "2", "", "Personality", "PCL", "JamRecovery", "Off", "AutoContinue", "false",
            "CartridgeLowThreshold", "15", "BPD", "3", "BlackPrintDensity", "4", "Economode", "true",
            "SelectedDeviceLanguage", "English", "CurrentDeviceLanguage", "English", "DeviceLanguage", "",
            "TextOnlyMode", "false");
        // (?s) lets "." span line breaks, so the pattern finds a selected Off option anywhere
        // after the JamRecovery name.
        assertTrue(page.matches("(?s).*name=\"JamRecovery\".*?<option value=\"Off\" selected>Off</option>.*"));
        assertTrue(page.matches("(?s).*name=\"AutoContinue\".*?<option value=\"false\" selected>Off</option>.*"));
        assertTrue(page.contains("name=\"CartridgeLowThreshold\" id=\"CartridgeLowThreshold\" maxlength=\"2\" size=\"3\" VALUE=\"15\""));
        assertTrue(page.contains("<input type=\"radio\" name=\"BPD\" value=\"3\" checked>"));
        assertTrue(page.contains("<option value=\"English\" selected>English</option>"));
    }

    @Test
    public void systemSetupInTextOnlyFormShowsAndPostsTheDensityAsAList() throws Exception {
        // textMap=true asks for the text-only form of position 2, served through the synthesizer
        // servlet with the printer's set_config request.
        String content = "/controller/synthesizer/USB003/servlet.controller?synthesizer=Advanced.jsp&advDevice=USB003"
            + "&cat=system&pos=2&devRequest=/hp/device/set_config.html&urlType=content&textMap=true";
        String page = browser.browse(content);
        assertTrue(page.contains("name=\"TextOnlyMode\"          value=\"true\""));
        assertTrue(page.contains("&pos=2&textMap=true&altContent="));
        // The text-only form has no BPD radio. The post below sends BPDSelect, and the density is
        // then read back as a selected list option.
        assertFalse(page.contains("name=\"BPD\""));

        page = browser.submit(content, page, "BPDSelect", "2", "BlackPrintDensity", "2", "JamRecovery", "On",
            "SelectedDeviceLanguage", "French", "CurrentDeviceLanguage", "English", "DeviceLanguage", "French",
            "TextOnlyMode", "true");
        assertTrue(page.contains("<option value=\"French\" selected>French</option>"));
        // Reloading the content URL shows that the choice was kept by the printer, not only echoed
        // on the response page.
        assertTrue(browser.browse(content).contains("<option value=\"2\" selected>2</option>"));
    }

    @Test
    public void volumesAreApplied() throws Exception {
        String page = apply("USB002", "3", "", "LineMonitorVolume", "Off", "AlarmVolume", "Loud", "RingVolume", "Soft",
            "KeyPressVolume", "Off");
        assertTrue(page.contains("<input type=\"radio\" name=\"LineMonitorVolume\" value=\"Off\" checked>"));
        assertTrue(page.contains("<input type=\"radio\" name=\"AlarmVolume\" value=\"Loud\" checked>"));
        assertTrue(page.contains("<input type=\"radio\" name=\"RingVolume\" value=\"Soft\" checked>"));
        assertTrue(page.contains("<input type=\"radio\" name=\"KeyPressVolume\" value=\"Off\" checked>"));
    }

    @Test
    public void manualDateAndTimeInTwelveHourFormIsApplied() throws Exception {
        // 29 February 2008 is a leap day. The checks read AMPM 1 back as PM and HourType 0 as
        // checked.
        String page = apply("USB001", "4", "", "DateandTime", "1", "DateMonth", "02", "DateDay", "29",
            "DateYear", "2008", "Hour", "3", "Minute", "07", "AMPM", "1", "HourType", "0");
        assertTrue(page.contains("<option value=\"02\" selected>February</option>"));
        assertTrue(page.contains("<option value=\"29\" selected>29</option>"));
        assertTrue(page.contains("name=\"DateYear\" size=\"4\" maxlength=\"4\" value=\"2008\""));
        assertTrue(page.contains("name=\"Hour\" id=\"Hour\" SIZE=\"2\" maxlength=\"2\" value=\"3\""));
        assertTrue(page.contains("name=\"Minute\" id=\"Minute\" SIZE=\"2\" maxlength=\"2\" value=\"07\""));
        // Here the option value is unquoted and whitespace may surround "selected" and "PM", so a
        // regex is needed rather than contains.
        assertTrue(page.matches("(?s).*<option value=1\\s*selected>\\s*PM</option>.*"));
        assertTrue(page.contains("name=\"HourType\" value=\"0\" checked"));
    }

    @Test
    public void automaticDateAndTimeIsThisComputersClock() throws Exception {
        String page = apply("USB003", "4", "", "DateandTime", "0");
        // The expected year comes from this computer's clock at test time, which is the clock the
        // page uses once automatic time is chosen.
        String year = new SimpleDateFormat("yyyy").format(new Date());
        assertTrue(page.contains("name=\"DateYear\" size=\"4\" maxlength=\"4\" value=\"" + year + "\""));
    }

    @Test
    public void serviceButtonsAreRecordedByThePrinterAndItsSettingsApplied() throws Exception {
        // The form is picked by name="Service" in its tag. A command field posted with a value
        // other than its idle one is recorded, not stored, so the check below reads the command
        // list.
        String page = apply("USB001", "5", "name=\"Service\"", "CleaningMode", "1", "Resets", "255",
            "FaxReports", "255", "proceed", "true", "CleaningModeButton", "Start");
        assertTrue(page.contains("The request was sent to the device."));
        assertTrue(ToolboxClient.printer("USB001").getCommands().contains("CleaningMode=1"));

        // The second service form holds ordinary settings, and they come back as selected options
        // with their labels.
        page = apply("USB001", "5", "name=\"ServiceTwo\"", "T30TraceOptions", "T30_If_Error", "PowerSave", "PowerSave_60");
        assertTrue(page.contains("<option value=\"T30_If_Error\" selected>If error</option>"));
        assertTrue(page.contains("<option value=\"PowerSave_60\" selected>1 hour</option>"));
    }

    @Test
    public void printInformationPageIsRequestedAndAcknowledged() throws Exception {
        String page = browser.browse(link("USB003", "6"));
        assertTrue(page.contains("onClick=\"setSpecialPagesValue(5)\""));
        // Only the USB003 page offers special page 5; the USB001 page has no PostScript font list.
        assertFalse(browser.browse(link("USB001", "6")).contains("PostScript font list"));

        // SpecialPages 5 is the value the button's script would set before submitting.
        page = browser.submit(link("USB003", "6"), page, "SpecialPages", "5", "PS_Font", "Print");
        assertTrue(page.contains("The request was sent to the device."));
        assertTrue(ToolboxClient.printer("USB003").getCommands().contains("SpecialPages=5"));
    }

    @Test
    public void devicePollingIsOnUntilSwitchedOff() throws Exception {
        String page = browser.browse(link("USB002", "7"));
        // The expected text keeps the page's double spaces exactly.
        assertTrue(page.contains("value=\"1\"  checked >Turn device polling on"));
        page = browser.submit(link("USB002", "7"), page, "DevicePollingMasterSwitch", "0");
        assertTrue(page.contains("value=\"0\"  checked >Turn device polling off"));

        // Switching polling back on through the text-only page leaves the printer as this test
        // found it, and the page's links keep textMap=true.
        String textOnly = "/DeviceTextMap.jsp?device=USB002&cat=system&pos=7&textMap=true";
        page = browser.submit(textOnly, browser.browse(textOnly), "DevicePollingMasterSwitch", "1");
        assertTrue(page.contains("value=\"1\"  checked >Turn device polling on"));
        assertTrue(page.contains("&pos=7&textMap=true\""));
    }
}

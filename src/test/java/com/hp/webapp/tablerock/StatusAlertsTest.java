/*
 * Exercises the status alerts page, the admin settings page and the alert dialog tester. For each,
 * it fetches the page, reads from its hidden fields the follow-up URL the page's script would use,
 * and requests that URL with the user's choices appended. Saved choices are checked twice: on the
 * page returned right after applying, and on a fresh load of the original link, which shows they
 * were stored and not just echoed back.
 */
package com.hp.webapp.tablerock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Status alerts set-up, admin settings and the alert dialog tester. */
public class StatusAlertsTest {

    private final ToolboxClient browser = new ToolboxClient();

    /** The value of a page's hidden field, as a browser's script reads it. */
    private static String hidden(String page, String name) {
        // The pattern allows any whitespace between the name and value attributes, matching the
        // padded hidden inputs the page writes.
        Matcher field = Pattern.compile("name=\"" + name + "\"\\s*value=\"([^\"]*)\"").matcher(page);
        // The result of find is not checked; when the field is absent, group throws
        // IllegalStateException and the test fails there.
        field.find();
        // Attribute values arrive HTML-escaped, so &amp; is turned back into &, as a script
        // reading the field would see it.
        return field.group(1).replace("&amp;", "&");
    }

    /** Applies the status alerts page at a URL as its script does: to its next page with the choices. */
    private String applyAlerts(String pagePath, String page, String choices) throws Exception {
        // Spaces are encoded as %20 because URI.create rejects a raw space.
        String next = (hidden(page, "nextPageURL") + choices).replace(" ", "%20");
        // The next URL is relative, so it is resolved against the page's own path; from the USB002
        // content URL, a next page of DeviceTextMap.jsp?device=USB002&... becomes
        // /controller/synthesizer/USB002/DeviceTextMap.jsp?device=USB002&...
        return browser.browse(URI.create(pagePath).resolve(next).toString());
    }

    @Test
    public void statusAlertsShowTheDefaultsThenTheChoicesApplied() throws Exception {
        // The first checks expect USB003's alerts to still hold their defaults, errors on and
        // warnings off, so they rely on no earlier request in the run having changed them.
        String link = SynthesizerTest.link("USB003", "alerts", "1");
        String page = browser.browse(link);
        assertTrue(page.contains("name=\"initErrorAlerts\"             value=\"Yes\""));
        assertTrue(page.contains("name=\"initWarningAlerts\"           value=\"No\""));
        assertTrue(page.contains("<input type=\"checkbox\" name=\"warningAlerts\" value=\"Yes\" >"));

        page = applyAlerts(link, page, "&alertsOnOff=On&errorAlerts=Yes&warningAlerts=Yes&scanToErrorAlerts=Yes"
            + "&alertsNotifySysTrayIcon=Yes");
        assertTrue(page.contains("name=\"initWarningAlerts\"           value=\"Yes\""));
        // Reloading the start-page link confirms the warnings choice was stored, and that choices
        // left out of the query, such as supply alerts and pop-ups, read back as No.
        page = browser.browse(link);
        assertTrue(page.contains("name=\"initWarningAlerts\"           value=\"Yes\""));
        assertTrue(page.contains("name=\"initSupplyAlerts\"            value=\"No\""));
        assertTrue(page.contains("name=\"initAlertsNotifyPopUp\"       value=\"No\""));
        assertTrue(page.contains("name=\"initAlertsNotifySysTrayIcon\" value=\"Yes\""));
    }

    @Test
    public void statusAlertsInTextOnlyFormAreSavedToo() throws Exception {
        // This content URL carries urlType=content and textMap=true, giving the text-only form,
        // whose next page goes through DeviceTextMap.jsp rather than the synthesizer route.
        String content = "/controller/synthesizer/USB002/servlet.controller?synthesizer=Advanced.jsp&advDevice=USB002"
            + "&cat=alerts&pos=1&devRequest=/hp/device/set_config.html&urlType=content&textMap=true";
        String page = browser.browse(content);
        assertTrue(hidden(page, "nextPageURL").startsWith("DeviceTextMap.jsp?device=USB002&"));
        assertTrue(page.contains("name=\"warningAlerts\" value=\"Not_Supported\""));

        // warningAlerts is sent back as Not_Supported, the value this device's page offered for
        // it.
        page = applyAlerts(content, page, "&alertsOnOff=Off&errorAlerts=Yes&supplyAlerts=Yes&warningAlerts=Not_Supported"
            + "&scanToErrorAlerts=Yes&alertsNotifyPopUp=Yes");
        assertTrue(page.contains("name=\"initAlertsOnOff\"             value=\"Off\""));
        // The graphical link for the same device shows the Off saved from the text-only form, so
        // both views read one stored setting.
        assertTrue(browser.browse(SynthesizerTest.link("USB002", "alerts", "1"))
            .contains("name=\"initAlertsOnOff\"             value=\"Off\""));
    }

    @Test
    public void adminSettingsSwitchDevicePolling() throws Exception {
        String admin = "/products/hp_LaserJet_PhxFW/AdminPreferences.jsp";
        String page = browser.browse(admin);
        assertTrue(page.contains("Admin Settings"));
        assertTrue(page.contains("name=\"DevicePollingMasterSwitch.USB003\" value=\"1\" checked>"));

        // Setting USB003's polling switch to 0 must show both on the admin page and on the
        // device's own system page at position 7.
        page = browser.submit(admin, page, "DevicePollingMasterSwitch.USB003", "0");
        assertTrue(page.contains("name=\"DevicePollingMasterSwitch.USB003\" value=\"0\" checked>"));
        assertTrue(browser.browse(SynthesizerTest.link("USB003", "system", "7"))
            .contains("value=\"0\"  checked >Turn device polling off"));
    }

    @Test
    public void alertDialogTesterShowsTheChosenCategorysDialogs() throws Exception {
        String page = browser.browse("/AlertDialogTester.jsp");
        assertTrue(page.contains("<!-- LeftNavLinks.jsp: the toolbox's links -->"));
        assertTrue(page.contains("<option value=\"0\" selected >en - US</option>"));

        // The tester's next URL is built as its script would build it, from the hidden nextPageURL
        // and backToToolbox fields, with locale, model and alert category chosen and spaces
        // encoded.
        page = browser.browse((hidden(page, "nextPageURL") + "&selLocale=en - US&deviceModel=hp LaserJet 3015 all in one"
            + "&AlertCategory=PrinterAlertsSupplies&backToToolbox=" + hidden(page, "backToToolbox")).replace(" ", "%20"));
        assertTrue(page.contains("<font class=\"shf\">hp LaserJet 3015 all in one</font>"));
        assertTrue(page.contains("The black print cartridge is low."));
        assertTrue(page.contains("A non-HP black print cartridge is installed."));
        // Choosing the supplies category shows only supply dialogs, so the paper jam message must
        // be absent.
        assertFalse(page.contains("Paper is jammed."));
    }
}

/*
 * Drives toolbox pages over HTTP through a ToolboxClient and checks the HTML that comes back: copy
 * general and zoom settings, scan-to preferences for e-mail and folder, and device settings saved
 * to a file and loaded back. Most tests browse a page first and submit to it, so the form posted
 * is the one the page served. Assertions match literal HTML fragments or (?s) regexes, so they
 * depend on exact markup, including doubled spaces before "selected".
 */
package com.hp.webapp.tablerock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Copy settings, scan-to preferences, and saving and loading device settings. */
public class CopyScanSettingsTest {

    /**
     * JUnit makes a new instance for each test method, so each test has its own client.
     */
    private final ToolboxClient browser = new ToolboxClient();

    /** The start page's link to a printer's scan-to preferences. */
    private static String scanLink(String device) {
        // The device appears both as a path segment and as the device parameter; the last test
        // shows the parameter may hold a model name while the path holds the address.
        return "/controller/scanToScanPreferences/" + device + "/ScanToScanPreferences.jsp?device=" + device + "&cat=scan&pos=1";
    }

    /** Applies scan-to preferences as the page's script fills its fields: e-mail then folder, each res, depth, type, size. */
    private String applyScanTo(String device, String[] email, String[] folder) throws Exception {
        String page = browser.browse(scanLink(device));
        String[] names = { "ScanRes", "BitDepth", "OutFileType", "ScanToSize" };
        // Four names times four entries (e-mail field, value, folder field, value) is 16 slots,
        // plus 6 for the three key and value pairs below, 22 in all.
        String[] fields = new String[names.length * 4 + 6];
        // For i = 0 this fills slot 0 with "emailScanResIndex", slot 1 with email[0], slot 2 with
        // "folderScanResIndex" and slot 3 with folder[0].
        for (int i = 0; i < names.length; i++) {
            fields[4 * i] = "email" + names[i] + "Index";
            fields[4 * i + 1] = email[i];
            fields[4 * i + 2] = "folder" + names[i] + "Index";
            fields[4 * i + 3] = folder[i];
        }
        String[] keys = { "scanToEmailKey", "SCANTOEMAIL-127.0.0.1-" + device, "scanToFolderKey",
            "SCANTOARCHIVE-127.0.0.1-" + device, "requestType", "3" };
        // Copies the three key pairs into slots 16 to 21, after the field pairs.
        System.arraycopy(keys, 0, fields, names.length * 4, keys.length);
        return browser.submit(scanLink(device), page, fields);
    }

    private static String find(String regex, String page) {
        Matcher m = Pattern.compile(regex).matcher(page);
        // Fails with the regex as its message when nothing matches, so group(1) is only read after
        // a match.
        assertTrue(regex, m.find());
        return m.group(1);
    }

    @Test
    public void copyGeneralSettingsAreApplied() throws Exception {
        String link = SynthesizerTest.link("USB001", "copy", "1");
        // The client manager page must list the copy link under the text "Copying".
        assertTrue(browser.browse("/controller/clientMgr/servlet.controller?clientMgr=getClient").contains(link + "\">Copying</a>"));
        String page = browser.submit(link, browser.browse(link), "CopyQuality", "Photo", "CopyContrast", "9",
            "Collation", "Off", "NumberCopies", "12");
        assertTrue(page.contains("name=\"CopyQuality\" value=\"Photo\" checked>&nbsp;Photo"));
        assertTrue(page.contains("name=\"CopyContrast\" value=\"9\" checked>"));
        assertTrue(page.contains("<option value=\"Off\" selected>Off</option>"));
        assertTrue(page.contains("id=\"NumberCopies\" accesskey=\"n\" VALUE=\"12\""));
        // Checks that the page's script limits the number of copies to 99.
        assertTrue(page.contains("<= parseInt(\"99\")"));
    }

    @Test
    public void copyZoomSettingsAreApplied() throws Exception {
        String link = SynthesizerTest.link("USB002", "copy", "2");
        String page = browser.submit(link, browser.browse(link), "ReduceEnlargeSettings", "0", "StandardSizes", "LetterToA4");
        // With ReduceEnlargeSettings 0 the page loads in standard-size mode; the second submit
        // below switches it to mode 1, pages per sheet.
        assertTrue(page.contains("<body onLoad=\"loadSettings(0);\">"));
        assertTrue(page.contains("<option value=\"LetterToA4\" selected>Letter to A4 (97%)</option>"));
        assertTrue(page.contains("(&nbsp;25%&nbsp;-&nbsp;400%&nbsp;)"));

        page = browser.submit(link, page, "ReduceEnlargeSettings", "1", "PagesPerSheetSetting", "4", "CopyOrientation", "1");
        assertTrue(page.contains("<body onLoad=\"loadSettings(1);\">"));
        assertTrue(page.contains("<option value=\"4\" selected>4</option>"));
        // \s* allows the line break or spaces the markup puts between accesskey and checked.
        assertTrue(page.matches("(?s).*name=\"CopyOrientation\" value=\"1\" accesskey=\"s\"\\s*checked>.*"));
    }

    @Test
    public void scanToPreferencesAreKeptAndConfirmed() throws Exception {
        assertTrue(browser.browse("/controller/clientMgr/servlet.controller?clientMgr=getClient")
            .contains(scanLink("USB002") + "\">Scan preferences</a>"));
        // The values are select indexes; as the assertion shows, e-mail resolution index 4 is
        // listed as 300 dpi and folder index 5 as 600 dpi.
        String page = applyScanTo("USB002", new String[] { "4", "1", "2", "1" }, new String[] { "5", "0", "1", "2" });
        assertTrue(page.contains("value=\"OK\""));
        // The confirmation lists e-mail then folder for each of resolution, depth, type and size,
        // in the order applyScanTo fills them.
        assertTrue(page.matches("(?s).*300 dpi</td>.*600 dpi</td>.*Grayscale</td>.*Black and white</td>"
            + ".*TIFF</td>.*JPEG</td>.*A4</td>.*Legal</td>.*"));

        // Browsing again shows the values still selected, so the preferences are kept between
        // visits.
        page = browser.browse(scanLink("USB002"));
        assertTrue(page.matches("(?s).*name=\"emailResSelect\">.*?value=\"300\" selected>.*"));
        assertTrue(page.matches("(?s).*name=\"folderScanToSizeSelect\" >.*?value=\"Legal\"  selected>.*"));
    }

    @Test
    public void deviceSettingsAreSavedToAFileAndLoadedBack() throws Exception {
        String copyZoom = SynthesizerTest.link("USB003", "copy", "2");
        // Sets a custom zoom of 120 first so the saved file holds a known value.
        browser.submit(copyZoom, browser.browse(copyZoom), "ReduceEnlargeSettings", "2", "Custom", "120");
        String link = SynthesizerTest.link("USB003", "system", "20");
        String page = browser.browse(link);

        // The download link is the argument of the page's buttonLink script call; the answer must
        // be an attachment named deviceSettings.txt.
        HttpResponse<String> saved = browser.get(find("buttonLink\\('([^']*)'\\)\">", page));
        assertEquals("attachment; filename=\"deviceSettings.txt\"", saved.headers().firstValue("Content-Disposition").get());
        assertTrue(saved.body().contains("Custom=120"));
        assertTrue(saved.body().contains("Resolution=FastRes 1200"));
        // The saved settings must not include an address entry.
        assertFalse(saved.body().contains("address="));

        // Changes the zoom to 300 so that loading the file must bring 120 back.
        browser.submit(copyZoom, browser.browse(copyZoom), "Custom", "300");
        // Uploads the saved text as the LoadSettingsFile field to the action of the LoadSettings
        // multipart form.
        page = browser.upload(find("name=\"LoadSettings\" enctype=\"multipart/form-data\" action=\"([^\"]*)\"", page),
            "LoadSettingsFile", saved.body());
        assertTrue(page.contains("name=\"LoadSettingsFile\""));
        assertTrue(browser.browse(copyZoom).contains("VALUE=\"120\""));
    }

    @Test
    public void newScanToPreferencesAreTheProductDefaults() throws Exception {
        // No test in this class applies scan-to preferences to USB001, so its page shows the
        // product defaults.
        String page = browser.browse(scanLink("USB001"));
        assertTrue(page.matches("(?s).*name=\"emailResSelect\">.*?value=\"150\" selected>.*"));
        assertTrue(page.matches("(?s).*name=\"folderImageTypeSelect\">.*?value=\"Color\"  selected>.*"));
        assertTrue(page.matches("(?s).*name=\"emailOutFileTypeSelect\">.*?value=\"PDF\"  selected>.*"));
        assertTrue(page.matches("(?s).*name=\"folderScanToSizeSelect\" >.*?value=\"Letter\"  selected>.*"));
    }

    @Test
    public void confirmationOkShowsThePreferencesAgainAndKeepsThem() throws Exception {
        String page = applyScanTo("USB003", new String[] { "0", "0", "3", "2" }, new String[] { "1", "1", "0", "0" });
        // Pressing OK on the confirmation with scanToType 0 must return to the preferences page,
        // shown by its Apply button.
        page = browser.submit(scanLink("USB003"), page, "scanToType", "0", "submit", "OK");
        assertTrue(page.contains("value=\"Apply\""));
        // E-mail file type index 3 was applied above and must still be selected, shown as BMP.
        assertTrue(page.matches("(?s).*name=\"emailOutFileTypeSelect\">.*?value=\"BMP\"  selected>.*"));
    }

    @Test
    public void aPrinterIsFoundByItsModelNameAndThePagePostsBackItsAddress() throws Exception {
        String page = browser.browse("/controller/scanToScanPreferences/USB003/ScanToScanPreferences.jsp"
            + "?device=hp+LaserJet+3380+all-in-one&cat=scan&pos=1");
        // The form action must carry the address USB003 in place of the model name given,
        // HTML-escaped with &amp;.
        assertTrue(page.contains("action=\"/controller/scanToScanPreferences/USB003/ScanToScanPreferences.jsp?device=USB003&amp;"));
    }
}

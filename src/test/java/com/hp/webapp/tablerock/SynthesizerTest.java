/*
 * Tests the synthesizer route that Advanced.jsp answers for a device, category and position, and
 * the print settings forms reached through it. link builds the start page's URL for a position and
 * is shared with the other test classes. apply loads a print position and submits its form with
 * name and value pairs, returning the page shown after the post. The checks read the submitted
 * values back from the returned form, as selected options or VALUE attributes.
 */
package com.hp.webapp.tablerock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/** The synthesizer route, Advanced.jsp and the print settings pages. */
public class SynthesizerTest {

    private final ToolboxClient browser = new ToolboxClient();

    /** The start page's link to a layout position of a printer. */
    static String link(String device, String cat, String pos) {
        // For example, link("USB002", "print", "2") gives
        // /controller/synthesizer/USB002/servlet.controller?synthesizer=Advanced.jsp&advDevice=USB002&devRequest=/hp/device/set_config.html&cat=print&pos=2;
        // the parts are joined unescaped, so callers pass plain IDs.
        return "/controller/synthesizer/" + device + "/servlet.controller?synthesizer=Advanced.jsp&advDevice=" + device
            + "&devRequest=/hp/device/set_config.html&cat=" + cat + "&pos=" + pos;
    }

    /** Opens a position's page, submits its form with the fields, and returns the page shown again. */
    private String apply(String device, String pos, String... fields) throws Exception {
        // The same link is fetched and then passed to submit along with the fetched page; fields
        // are name and value pairs, as the callers below pass them.
        String page = browser.browse(link(device, "print", pos));
        return browser.submit(link(device, "print", pos), page, fields);
    }

    @Test
    public void advancedRedirectsToTheContentOfTheCategoryAndPosition() throws Exception {
        String start = browser.browse("/controller/clientMgr/servlet.controller?clientMgr=getClient");
        assertTrue(start.contains(link("USB002", "print", "2") + "\">PCL</a>"));

        // get shows the first answer, a redirect on the same route that puts cat and pos right
        // after advDevice and adds urlType=content.
        HttpResponse<String> advanced = browser.get(link("USB002", "print", "2"));
        assertEquals(302, advanced.statusCode());
        assertTrue(advanced.headers().firstValue("Location").get().startsWith(
            "/controller/synthesizer/USB002/servlet.controller?synthesizer=Advanced.jsp&advDevice=USB002&cat=print&pos=2&"));
        assertTrue(advanced.headers().firstValue("Location").get().contains("&urlType=content"));

        // Browsing the same link ends on the whole PCL settings page, with its own title, form and
        // closing html tag.
        String page = browser.browse(link("USB002", "print", "2"));
        assertTrue(page.contains("<title>hp LaserJet 3030 all-in-one - Device Settings</title>"));
        assertTrue(page.contains("<FORM method=\"post\" name=\"PCLSettings\""));
        assertTrue(page.contains("</html>"));
    }

    @Test
    public void pclSettingsAreApplied() throws Exception {
        // All the PCL fields are posted at once, and each value must come back in the form: text
        // fields as VALUE and lists as the selected option.
        String page = apply("USB001", "2", "FontNumber", "12", "FontPitch", "16.67", "FontPointSize", "8",
            "SymbolSet", "ROMAN8", "LineTermination", "true", "FormLines", "66");
        assertTrue(page.contains("name=\"FontNumber\" maxlength=\"3\" size=\"3\" id=\"FontNumber\" accesskey=\"n\" VALUE=\"12\""));
        assertTrue(page.contains("VALUE=\"16.67\""));
        assertTrue(page.contains("<option value=\"ROMAN8\" selected>ROMAN8</option>"));
        assertTrue(page.contains("<option value=\"true\" selected>Yes</option>"));
        assertTrue(page.contains("VALUE=\"66\""));
    }

    @Test
    public void postScriptErrorsFieldSetsThePrintersSetting() throws Exception {
        String page = apply("USB002", "3", "PS_PrintErrors", "true", "PS_WaitTimeout", "120");
        assertTrue(page.contains("<option value=\"true\" selected>On</option>"));
        assertTrue(page.contains("VALUE=\"120\""));
    }

    @Test
    public void printDensityFormPostsTheDensities() throws Exception {
        String page = apply("USB003", "5", "BlackContrast", "5", "BlackShadowDensity", "1");
        assertTrue(page.contains("<FORM method=\"post\" name=\"PrintDensity\""));
        // The selected option must appear somewhere after the field's name; (?s) lets the lazy .*?
        // cross lines.
        assertTrue(page.matches("(?s).*name=\"BlackContrast\".*?<option value=\"5\" selected>.*"));
        assertTrue(page.matches("(?s).*name=\"BlackShadowDensity\".*?<option value=\"1\" selected>.*"));
    }

    @Test
    public void printQualitySettingsAreApplied() throws Exception {
        String page = apply("USB003", "4", "Resolution", "600", "Ret", "false", "Economode", "true",
            "BlackPrintDensity", "2");
        assertTrue(page.contains("<option value=\"600\" selected>600</option>"));
        assertTrue(page.matches("(?s).*name=\"Economode\".*?<option value=\"true\" selected>On</option>.*"));
        assertTrue(page.matches("(?s).*name=\"BlackPrintDensity\".*?<option value=\"2\" selected>.*"));
        // USB003's print quality page offers no PowerOnCalibration field.
        assertTrue(!page.contains("PowerOnCalibration"));
    }

    @Test
    public void printingDefaultsAreAppliedAndTheCopiesCheckHasItsScript() throws Exception {
        String page = apply("USB003", "1", "Copies", "7", "WideA4", "true", "Courier", "Courier_Dark",
            "Orientation", "Orientation_Landscape", "Personality", "PostScript");
        assertTrue(page.contains("VALUE=\"7\""));
        assertTrue(page.contains("<option value=\"Courier_Dark\" selected>Dark</option>"));
        assertTrue(page.contains("<option value=\"Orientation_Landscape\" selected>Landscape</option>"));
        assertTrue(page.contains("<option value=\"PostScript\" selected>PostScript</option>"));
        // The literal parseInt("999") is how the copies check's script is detected on the page.
        assertTrue(page.contains("parseInt(\"999\")"));
    }

    @Test
    public void helpForADocumentNotInstalledShowsTheDocumentError() throws Exception {
        String page = browser.browse(link("USB001", "print", "2"));
        // The help link is relative, so from a synthesizer page it resolves under
        // /controller/synthesizer/USB001/, and that path must serve the document error page.
        assertTrue(page.contains("window.open('documentation/doc_error.htm'"));
        assertTrue(browser.browse("/controller/synthesizer/USB001/documentation/doc_error.htm")
            .contains("Document not installed"));
    }

    @Test
    public void textOnlyPageFormIsAppliedAndStaysTextOnly() throws Exception {
        // The text-only page's form action is relative, so submit is given a path under
        // /controller/device/USB002/ to resolve it against.
        String path = "/controller/device/USB002/DeviceTextMap.jsp?device=USB002&cat=print&pos=1&textMap=true";
        String page = browser.browse("/DeviceTextMap.jsp?device=USB002&cat=print&pos=1&textMap=true");
        assertTrue(page.contains("action=\"servlet.controller?synthesizer=DeviceTextMap.jsp&advDevice=USB002&"));
        page = browser.submit(path, page, "Copies", "42", "WideA4", "false", "Courier", "Courier_Regular",
            "Orientation", "Orientation_Portrait", "Personality", "Auto");
        assertTrue(page.contains("VALUE=\"42\""));
        // The returned page still names DeviceTextMap.jsp, showing the post stayed in the
        // text-only view.
        assertTrue(page.contains("synthesizer=DeviceTextMap.jsp"));
    }
}

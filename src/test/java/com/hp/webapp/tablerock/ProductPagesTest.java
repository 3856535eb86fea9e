/*
 * Checks the information pages that a device's start-page links lead to, by browsing
 * SynthesizerTest.link URLs with cat=info and a position and matching fixed markup in the result.
 * Documents that are not installed are expected to link to a shared error document. One test
 * installs a topic file under Toolbox.WEB_FOLDER to see the real path linked instead, and removes
 * the file afterwards. Relative links found on a page are followed by resolving them against the
 * URL of the page they came from.
 */
package com.hp.webapp.tablerock;

import static com.hp.webapp.tablerock.SynthesizerTest.link;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The products' information pages: order supplies, how-to pages, other links, read me and user guide. */
public class ProductPagesTest {

    /**
     * The relative link every page is expected to use for a document that is not on disk.
     */
    private static final String NOT_INSTALLED = "documentation/doc_error.htm";

    private final ToolboxClient browser = new ToolboxClient();

    @Test
    public void orderSuppliesIsAWholePageLinkingToHpsSuppliesSite() throws Exception {
        String start = browser.browse("/controller/clientMgr/servlet.controller?clientMgr=getClient");
        // The start page must already link USB001's first info position as Order Supplies, so this
        // URL is the one a user would follow.
        assertTrue(start.contains(link("USB001", "info", "1") + "\">Order Supplies</a>"));
        String page = browser.browse(link("USB001", "info", "1"));
        assertTrue(page.contains("<title>hp LaserJet 3015 all-in-one - toolbox</title>"));
        assertTrue(page.contains("<a href=\"http://www.hp.com/go/supplies?prodName=hp+LaserJet+3015+all-in-one&lang="));
        // Splitting around the tag yields two pieces only when the tag occurs once, which shows
        // the page is one whole document and not a page nested inside another.
        assertEquals(2, page.split("<html>").length);

        // On USB002 the Order Supplies link sits on the links page at position 5 and opens in a
        // new window; its href is captured from that markup.
        String links = browser.browse(link("USB002", "info", "5"));
        Matcher order = Pattern.compile("<a href=\"([^\"]*)\" target=\"_blank\">Order Supplies</a>").matcher(links);
        assertTrue(order.find());
        // The captured href is resolved against the links page URL as a browser would resolve it;
        // for example, a relative href a.jsp?x=1 becomes /controller/synthesizer/USB002/a.jsp?x=1.
        page = browser.browse(URI.create(link("USB002", "info", "5")).resolve(order.group(1)).toString());
        assertTrue(page.contains("<title>hp LaserJet 3030 all-in-one - toolbox</title>"));
        assertTrue(page.contains("prodName=hp+LaserJet+3030+all-in-one"));
    }

    @Test
    public void copyHowToLinksTheCopySettingsTopic() throws Exception {
        String page = browser.browse(link("USB002", "info", "2"));
        assertTrue(page.contains("<font class=\"hf\">Copy - How do I</font>"));
        assertTrue(page.contains("<a href=\"" + NOT_INSTALLED + "\" target=\"_blank\"><font class=\"ilf\">Change the default copy settings"));
    }

    @Test
    public void faxHowToOpensItsTwelveTopicsInADocumentWindow() throws Exception {
        String page = browser.browse(link("USB003", "info", "1"));
        // split takes a regular expression, so the parentheses are escaped; twelve openDocWindow
        // calls for the error document leave thirteen pieces.
        assertEquals(13, page.split("openDocWindow\\('" + NOT_INSTALLED + "'\\)").length);
        assertTrue(page.contains("<font class=\"ilf\">Forward faxes"));
    }

    @Test
    public void printHowToLinksItsFourTopics() throws Exception {
        String page = browser.browse(link("USB001", "info", "4"));
        String[] topics = { "Change the default print settings", "Print on both sides (manual duplex)",
            "Print on envelopes and custom-size paper", "Print on special media" };
        for (int i = 0; i < topics.length; i++) {
            assertTrue(page.contains("<a href=\"" + NOT_INSTALLED + "\" target=\"_blank\"><font class=\"ilf\">" + topics[i]));
        }
    }

    @Test
    public void scanHowToLinksAnInstalledTopicUnderItsOwnName() throws Exception {
        // The topic file is written under the web folder before the page is built, so the page
        // should find it installed and link its own path instead of the error document.
        String topic = "documentation/hp_LaserJet_3380_all_in_one/hdi/scan_toArchSets.htm";
        File file = new File(Toolbox.WEB_FOLDER, topic);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "<html><body>archive settings</body></html>".getBytes());
        String page;
        try {
            // Only the browse sits inside the try, so the file and its folders are removed even
            // when the request fails, and before any assertion runs.
            page = browser.browse(link("USB003", "info", "3"));
        } finally {
            // File.delete removes a folder only when it is empty, so the two parent folders stay
            // if anything else was already in them; the documentation folder itself is never
            // deleted.
            file.delete();
            file.getParentFile().delete();
            file.getParentFile().getParentFile().delete();
        }
        assertTrue(page.contains("<a href=\"" + topic + "\" target=\"_blank\"><font class=\"ilf\">Set up scan to an archive folder"));
        assertTrue(page.contains("<a href=\"" + NOT_INSTALLED + "\" target=\"_blank\"><font class=\"ilf\">Change the e-mail and folder preferences"));
        // Two pieces means the installed path appears exactly once on the page.
        assertEquals(2, page.split(topic).length);
    }

    @Test
    public void otherLinksOfAProductWithoutOrderSuppliesPage() throws Exception {
        // USB003's position 4 is the Other Links page, which carries the support link but no Order
        // Supplies link for this product.
        String page = browser.browse(link("USB003", "info", "4"));
        assertTrue(page.contains("<font class=\"otf\"> Other Links</font>"));
        assertTrue(page.contains("<a href=\"http://www.hp.com/support?prodName=hp+LaserJet+3380+all-in-one&lang="));
        assertFalse(page.contains(">Order Supplies</a>"));
    }

    @Test
    public void readMeButtonsOpenTheDocumentsInANewWindow() throws Exception {
        String page = browser.browse(link("USB001", "info", "5"));
        // Both buttons share the name ReadMe and differ only in label; each opens the error
        // document through launchNew.
        assertTrue(page.contains("value=\"Read Me\" name=\"ReadMe\" onClick=\"launchNew('" + NOT_INSTALLED + "')\""));
        assertTrue(page.contains("value=\"Late-Breaking News\" name=\"ReadMe\" onClick=\"launchNew('" + NOT_INSTALLED + "')\""));
    }

    @Test
    public void userGuideOffersTheInteractiveAndPrintFriendlyGuides() throws Exception {
        String page = browser.browse(link("USB002", "info", "7"));
        // The two guides use different launch functions, launchNew and buttonLaunch, and the test
        // pins which function each button calls.
        assertTrue(page.contains("name=\"CHMUserGuide\" onClick=\"launchNew('" + NOT_INSTALLED + "')\""));
        assertTrue(page.contains("name=\"PDFUserGuide\" onClick=\"buttonLaunch('" + NOT_INSTALLED + "')\""));
    }
}

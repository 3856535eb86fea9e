/*
 * Drives the toolbox web app through a ToolboxClient and checks the start page, the error page and
 * its include fragment, the toolbox picture, and the redirect sent for an unknown device. Each
 * test reads a page as text and checks it with contains, so the expected strings must match the
 * served HTML character for character. Where a status code or a redirect header is checked instead
 * of page content, get is used.
 */
package com.hp.webapp.tablerock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

public class FoundationTest {

    /**
     * JUnit 4 creates a fresh test instance for each test method, so each test gets its own
     * client.
     */
    private final ToolboxClient browser = new ToolboxClient();

    @Test
    public void startPageListsTheThreePrintersAndAgainOnRefresh() throws Exception {
        String start = "/controller/clientMgr/servlet.controller?clientMgr=getClient&clientAddress=127.0.0.1";
        // The same start URL is fetched twice, the second time with refresh=true appended, so the
        // three devices must appear on the first listing and again after a refresh.
        String[] pages = { browser.browse(start), browser.browse(start + "&refresh=true") };
        for (int i = 0; i < pages.length; i++) {
            assertTrue(pages[i].contains("hp LaserJet 3015 all-in-one (USB001)"));
            assertTrue(pages[i].contains("hp LaserJet 3030 all-in-one (USB002)"));
            assertTrue(pages[i].contains("hp LaserJet 3380 all-in-one (USB003)"));
        }
    }

    @Test
    public void errorPageShowsModelMessageAndRefreshLink() throws Exception {
        // With a device ID and addRefreshLink=true, the error page takes its title from that
        // device's model (USB003 here) and adds a link back to the start page that asks for a
        // refresh.
        String page = browser.browse("/ErrorPage.jsp?message=res_Device_not_found&device=USB003&addRefreshLink=true");
        assertTrue(page.contains("<title>hp LaserJet 3380 all-in-one - toolbox</title>"));
        assertTrue(page.contains("The device could not be found."));
        assertTrue(page.contains("clientMgr=getClient&clientAddress=127.0.0.1&refresh=true"));
        assertTrue(page.contains("Refresh device list</a>"));
        // its art, and the same under a controller path (where pages link it relative to the path)
        assertEquals(200, browser.get("/images/Blue_line_header.gif").statusCode());
        assertEquals(200, browser.get("/controller/synthesizer/USB003/images/Blue_line_header.gif").statusCode());

        // Without device and addRefreshLink, the page falls back to the generic title and leaves
        // out the refresh link.
        page = browser.browse("/ErrorPage.jsp?message=res_Device_not_found");
        assertTrue(page.contains("<title>hp - toolbox</title>"));
        assertFalse(page.contains("Refresh device list"));
    }

    @Test
    public void errorFragmentHasNoHeader() throws Exception {
        // The include variant renders the same message and refresh link but must carry no html
        // element of its own.
        String page = browser.browse("/ErrorPageInclude.jsp?message=res_Device_not_found&device=USB001&addRefreshLink=true");
        assertTrue(page.contains("The device could not be found."));
        assertTrue(page.contains("Refresh device list</a>"));
        assertFalse(page.contains("<html>"));
    }

    @Test
    public void toolboxPicture() throws Exception {
        // Only a few fixed fragments of the picture markup are checked, not the whole page.
        String page = browser.browse("/defaults/Hpbttp.jsp");
        assertTrue(page.contains("<!-- Toolbox Picture JSP -->"));
        assertTrue(page.contains("<b>hp</b>"));
        assertTrue(page.contains("toolbox</font>"));
    }

    @Test
    public void unknownDeviceOnARouteGoesToTheErrorPage() throws Exception {
        // get is used rather than browse so the redirect itself can be checked: an unknown device
        // on a synthesizer route answers 302, with a Location that names the device in the error
        // page query.
        HttpResponse<String> response = browser.get("/controller/synthesizer/NOPE/servlet.controller?synthesizer=Advanced.jsp&advDevice=NOPE");
        assertEquals(302, response.statusCode());
        assertEquals("/ErrorPage.jsp?message=res_Device_not_found&device=NOPE&addRefreshLink=true",
            response.headers().firstValue("Location").get());
        // The Location target is then loaded directly to confirm it renders the not-found message.
        assertTrue(browser.browse("/ErrorPage.jsp?message=res_Device_not_found&device=NOPE&addRefreshLink=true")
            .contains("The device could not be found."));
    }
}

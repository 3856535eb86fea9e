/*
 * Renders an HTML page of fax how-to topics for one device, where each topic is a link whose
 * target comes from the device's documentation list and whose label comes from the session's
 * localized string table. _jspService first resolves the device by name from the request, then
 * reads that device's UI configuration. Next it resolves one document path per topic, putting
 * documentation/doc_error.htm in place of any listed document that docInstalled reports as absent.
 * Finally it writes three sections of links (sending and receiving, contacts, device settings)
 * that call openDocWindow in the browser. The session must already hold a DeviceEnumerator under
 * DeviceManager and a StringFactory under GlobalStrings, or rendering fails and goes to the catch
 * block.
 */
package products.hp_LaserJet_3020_3030_all_in_one;

import com.hp.webapp.tablerock.DocumentationList;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 *   This class implements the fax
 *   info - How To topic area
 */

public class tb_info_fax_howTo extends HttpJspBase {

    /**
     * Static, so it is shared by every instance and request of this page; it is set to true once
     * after _jspx_init runs, so later requests skip the synchronized block entirely.
     */
    private static boolean _jspx_inited = false;

    /**
     * Empty, so the one-time initialization guarded by _jspx_inited only flips the flag.
     */
    public final void _jspx_init() throws JspException {
    }

    /**
     * Builds the whole page for one request; apart from the static init flag all state is local,
     * so concurrent requests share nothing else. Any Throwable raised while rendering, including a
     * ClassCastException or NullPointerException when an expected session attribute or device
     * element is absent, drops buffered output and is handed to the page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        // Declared before the try and set to null so the catch and finally blocks can tell how far
        // setup got before a failure.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        try {
            // Tested once without the lock and again inside it, so when several first requests
            // arrive together only one thread runs _jspx_init.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }

            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;ISO-8859-1");
            // Arguments mean no error page URL, a session is required (the page joins or creates
            // one), an 8192-character output buffer, and autoflush on; while output stays under
            // that buffer size, the catch block can still discard it.
            pageContext = _jspxFactory.getPageContext(this, request, response,"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!-- fax how to jsp -->\r\n");
            out.write("\r\n");
            out.write("\r\n\r\n");

            // UI specific declarations:
            String device = null;
            Device  devMgr = null;
            UIConfig uiConfig = null;
            StringFactory stringFactory = null;
            Attribute deviceInfo = null;
            Boolean prototypeUI = null;
            // Fallback used when the device has no prototypeUI element.
            final Boolean NOPROTOYPEUI = Boolean.FALSE;

            // One documentation path per how-to topic, each filled from the doc list below; each
            // stays null when no doc list is configured or the list has no entry for the topic,
            // and JspWriter.print then writes the text null into the link.
            String coverPageDoc = null;
            String sendFrPCDoc = null;
            String sendFrDevDoc = null;
            String viewRecFaxesDoc = null;
            String fowardFaxesDoc = null;
            String recToPCDoc = null;
            String addDelContactDoc = null;
            String setUpSpeedDialDoc = null;
            String importContactsDoc = null;
            String createGroupDoc = null;
            String devSettingsDoc = null;
            String optimizeDoc = null;

            String docListFile = null;
            String imagePath = null;

            /* Extract the device from either the URL or a request attribute. */
            device = (String) pageContext.getRequest().getAttribute("device");
            /* Only if not found, check in the url params */
            if (device == null) {
                // The request attribute wins over the URL parameter, so a page that forwards here
                // can choose the device regardless of the query string.
                device = pageContext.getRequest().getParameter("device");
            }
            /* Get the device from the session */
            devMgr = ((DeviceEnumerator) pageContext.getSession()
            .getAttribute("DeviceManager")).getDevice(device);
            // uiConfig may be null, and each later use of it is guarded, which leaves every topic
            // path null and skips the nav link lookups.
            uiConfig = (UIConfig) devMgr.getElement("UIConfigurationAttribute");
            deviceInfo = (Attribute) devMgr.getElement("DeviceInformationAttribute");
            prototypeUI = (Boolean)devMgr.getElement("prototypeUI");
            // After this step prototypeUI is never null.
            if (prototypeUI == null) {
                prototypeUI = NOPROTOYPEUI;
            }

            // get doc list
            if (uiConfig != null) {
                // The docListFile configuration value names this device's documentation list;
                // without it no topic path is looked up.
                docListFile = uiConfig.getConfigurationValue("docListFile");
                if (docListFile != null) {
                    // A new list is built on each request from the file name and the device.
                    DocumentationList docList = new DocumentationList(docListFile, devMgr);
                    if (docList != null) {
                        // Each hdi_fax_* key maps one topic to its document path; the order here
                        // matches the order of links written further down.
                        coverPageDoc = docList.getListValue("hdi_fax_cover_page");
                        sendFrPCDoc = docList.getListValue("hdi_fax_sendFrPC");
                        sendFrDevDoc = docList.getListValue("hdi_fax_sendFrDev");
                        viewRecFaxesDoc = docList.getListValue("hdi_fax_viewRecFaxes");
                        fowardFaxesDoc = docList.getListValue("hdi_fax_fowardFaxes");
                        recToPCDoc = docList.getListValue("hdi_fax_recToPC");
                        addDelContactDoc = docList.getListValue("hdi_fax_addDelContact");
                        setUpSpeedDialDoc = docList.getListValue("hdi_fax_setUpSpeedDial");
                        importContactsDoc = docList.getListValue("hdi_fax_importContacts");
                        createGroupDoc = docList.getListValue("hdi_fax_createGroup");
                        devSettingsDoc = docList.getListValue("hdi_fax_dev_settings");
                        optimizeDoc = docList.getListValue("hdi_fax_optimize");
                        // A path that is listed but not installed is replaced by the shared error
                        // page so its link still opens a page, while a null (unlisted) path is
                        // left untouched. For example, if hdi_fax_optimize maps to a document that
                        // docInstalled rejects, optimizeDoc becomes documentation/doc_error.htm;
                        // the same rule repeats for each of the twelve topics.
                        if ( (coverPageDoc != null) && !docList.docInstalled(coverPageDoc)) {
                            coverPageDoc  = "documentation/doc_error.htm";
                        }
                        if ( (sendFrPCDoc != null) && !docList.docInstalled(sendFrPCDoc)) {
                            sendFrPCDoc  = "documentation/doc_error.htm";
                        }
                        if ( (sendFrDevDoc != null) && !docList.docInstalled(sendFrDevDoc)) {
                            sendFrDevDoc  = "documentation/doc_error.htm";
                        }
                        if ( (viewRecFaxesDoc != null) && !docList.docInstalled(viewRecFaxesDoc)) {
                            viewRecFaxesDoc  = "documentation/doc_error.htm";
                        }
                        if ( (fowardFaxesDoc != null) && !docList.docInstalled(fowardFaxesDoc)) {
                            fowardFaxesDoc  = "documentation/doc_error.htm";
                        }
                        if ( (recToPCDoc != null) && !docList.docInstalled(recToPCDoc)) {
                            recToPCDoc  = "documentation/doc_error.htm";
                        }
                        if ( (addDelContactDoc != null) && !docList.docInstalled(addDelContactDoc)) {
                            addDelContactDoc  = "documentation/doc_error.htm";
                        }
                        if ( (setUpSpeedDialDoc != null) && !docList.docInstalled(setUpSpeedDialDoc)) {
                            setUpSpeedDialDoc  = "documentation/doc_error.htm";
                        }
                        if ( (importContactsDoc != null) && !docList.docInstalled(importContactsDoc)) {
                            importContactsDoc  = "documentation/doc_error.htm";
                        }
                        if ( (createGroupDoc != null) && !docList.docInstalled(createGroupDoc)) {
                            createGroupDoc  = "documentation/doc_error.htm";
                        }
                        if ( (devSettingsDoc != null) && !docList.docInstalled(devSettingsDoc)) {
                            devSettingsDoc  = "documentation/doc_error.htm";
                        }
                        if ( (optimizeDoc != null) && !docList.docInstalled(optimizeDoc)) {
                            optimizeDoc  = "documentation/doc_error.htm";
                        }
                    }
                }
            }

            // String factory object for strings in xx.properties files
            stringFactory = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
            // Labels are looked up by resource key in the session's GlobalStrings factory and
            // printed into the HTML unchanged; some keys differ in wording from their variables,
            // e.g. the send-from-device label uses res_fax_hDI_explore.
            String tl_fax_use_howTo = stringFactory.getString( "res_fax_hDI_title" );
            String v_fax_use_howTo = stringFactory.getString( "res_fax_hDI_v01" );
            String sendRecFaxesStr = stringFactory.getString( "res_fax_hDI_sndRec" );
            String createCoverStr = stringFactory.getString( "res_fax_hDI_createCover" );

            String sendFrPCStr = stringFactory.getString( "res_fax_hDI_sendFrPC" );
            String sendFrDevStr = stringFactory.getString( "res_fax_hDI_explore" );
            String viewPrintFaxesStr = stringFactory.getString( "res_fax_hDI_viewPr" );
            String forwardFaxesStr = stringFactory.getString( "res_fax_hDI_fwd" );
            String recToPCStr = stringFactory.getString( "res_fax_hDI_recToPC" );


            String manageContactsStr = stringFactory.getString( "res_fax_hDI_phbk" );
            String addDelSingleContactsStr = stringFactory.getString( "res_fax_hDI_contact" );
            String setUpSpeedDialsStr = stringFactory.getString( "res_fax_hDI_spDial" );
            String importContactListStr = stringFactory.getString( "res_fax_hDI_import" ) ;
            String createGroupStr = stringFactory.getString( "res_fax_hDI_group" );

            String devSettingsStr = stringFactory.getString( "res_fax_hDI_settings" );
            // Used as the text of the first settings link, while devSettingsStr is the section
            // heading.
            String devSettingsStrDefault = stringFactory.getString( "res_fax_hDI_default" );
            String optimizeStr = stringFactory.getString( "res_fax_hDI_opt" );



            // parameters sent in from URL, if any
            String baseServerURI = (String) session.getAttribute("baseServerURI") ;
            String address = (String) devMgr.getElement("address");
            String taskCategory = pageContext.getRequest().getParameter("cat");
            String position =pageContext.getRequest().getParameter("pos");
            String textMapURL = pageContext.getRequest().getParameter("textMap");

            int fnCount = 0;


            String faxSettingsURL = null;
            String faxSetupWizardURL = null;
            String faxTestURL = null;
            if (uiConfig != null) {
                faxSettingsURL = uiConfig.getNavEntryLink("FaxSettings", devMgr);
                faxSetupWizardURL = uiConfig.getNavEntryLink("FaxSetupWizard", devMgr);
                faxTestURL = uiConfig.getNavEntryLink("FaxHowToTest", devMgr);
            }
    // end standard top part of jsps



            out.write("\r\n<!-- Table for header and the blue line underlining the header. -->\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\">");
            // Header row: the page title sits on the blue underline background image.
            out.print(tl_fax_use_howTo);
            out.write("</font></td>\r\n    </tr>\r\n</table>\r\n\r\n<!-- Fax How to topics  -->\r\n<p><font class=\"if\">");
            out.print(v_fax_use_howTo);
            // First section heading, followed by five links for creating a cover page, sending,
            // viewing and printing, forwarding, and receiving to the computer.
            out.write("</font></p>\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
            out.print(sendRecFaxesStr);
            // Each link passes its document path as a single-quoted JavaScript string to
            // openDocWindow with target _self, so what opens and where is decided by that
            // function.
            out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(coverPageDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(createCoverStr);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(sendFrPCDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(sendFrPCStr);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(sendFrDevDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(sendFrDevStr);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(viewRecFaxesDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(viewPrintFaxesStr);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(fowardFaxesDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(forwardFaxesStr);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(recToPCDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(recToPCStr);
            // Second section heading, followed by four contact links: single contacts, speed
            // dials, importing a list and creating a group.
            out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
            out.print(manageContactsStr);
            out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(addDelContactDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(addDelSingleContactsStr);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(setUpSpeedDialDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(setUpSpeedDialsStr);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(importContactsDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(importContactListStr);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(createGroupDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(createGroupStr);
            // Third section heading for device settings, followed by two links whose labels come
            // from res_fax_hDI_default and res_fax_hDI_opt.
            out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n<table  width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
            out.print(devSettingsStr);
            out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(devSettingsDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(devSettingsStrDefault);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
            out.print(optimizeDoc);
            out.write("')\" target=\"_self\" ><font class=\"ilf\">");
            out.print(optimizeStr);
            out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n\r\n");
        } catch (Throwable t) {
            // Drops output not yet flushed so the error handling starts from an empty page;
            // skipped when the writer has no buffer (size 0).
            if (out != null && out.getBufferSize() != 0){
            out.clearBuffer();
            }
            if (pageContext != null){
            // Runs only once the page context exists; a failure before that point gets no further
            // handling here.
            pageContext.handlePageException(t);
            }
        } finally {
            if (_jspxFactory != null){
            // Returns the page context to the factory whether rendering succeeded or failed,
            // provided the factory was obtained.
            _jspxFactory.releasePageContext(pageContext);
            }
        }
    }
}

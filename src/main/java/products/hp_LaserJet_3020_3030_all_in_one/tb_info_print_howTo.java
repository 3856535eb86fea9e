/*
 * Renders an HTML page of printing how-to topics for one device, following the same steps as the
 * fax how-to page. It resolves the device from the request and reads that device's UI
 * configuration and documentation list. It then maps four hdi_print_* keys to document paths,
 * putting documentation/doc_error.htm in place of any listed document that is not installed.
 * Labels come from the session's GlobalStrings factory. Unlike the fax page, each topic is a plain
 * hyperlink with target _blank, so the document opens in a new browser window instead of going
 * through a JavaScript function.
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
 *   This class implements the print
 *   info - How To topic area
 */

public class tb_info_print_howTo extends HttpJspBase {

    /**
     * Static, so it is shared by every instance and request; it is set once after _jspx_init so
     * later requests skip the lock.
     */
    private static boolean _jspx_inited = false;

    /**
     * Empty, so the guarded one-time initialization only sets the flag.
     */
    public final void _jspx_init() throws JspException {
    }

    /**
     * Builds the page for one request; any Throwable, including one raised when the DeviceManager
     * or GlobalStrings session attribute is absent, drops buffered output and goes to the page
     * context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        try {
            // Checked again under the lock so that only one of several simultaneous first requests
            // runs _jspx_init.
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
            // No error page URL, a session is required, an 8192-character buffer and autoflush on;
            // the buffer lets the catch block discard output not yet sent.
            pageContext = _jspxFactory.getPageContext(this, request, response,"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!-- print how to jsp -->\r\n");
            out.write("\r\n");
            out.write("\r\n\r\n");

            // UI specific declarations:
            String device = null;
            Device  devMgr = null;
            UIConfig uiConfig = null;
            StringFactory stringFactory = null;
            Attribute deviceInfo = null;
            Boolean prototypeUI = null;
            final Boolean NOPROTOYPEUI = Boolean.FALSE;

            // Four documentation paths, one per print topic; each stays null when there is no doc
            // list or no entry for its key, and is then printed as the text null in its href.
            String devSettingsDoc = null;
            String manDuplex = null;
            String customEnv = null;
            String specMedia = null;


            String docListFile = null;
            String imagePath = null;

            /* Extract the device from either the URL or a request attribute. */
            device = (String) pageContext.getRequest().getAttribute("device");
            /* Only if not found, check in the url params */
            if (device == null) {
                // The request attribute takes precedence over the device URL parameter.
                device = pageContext.getRequest().getParameter("device");
            }
            /* Get the device from the session */
            devMgr = ((DeviceEnumerator) pageContext.getSession()
            .getAttribute("DeviceManager")).getDevice(device);
            // When uiConfig is null, every document lookup below is skipped.
            uiConfig = (UIConfig) devMgr.getElement("UIConfigurationAttribute");
            deviceInfo = (Attribute) devMgr.getElement("DeviceInformationAttribute");
            prototypeUI = (Boolean)devMgr.getElement("prototypeUI");
            if (prototypeUI == null) {
                prototypeUI = NOPROTOYPEUI;
            }

            // get doc list
            if (uiConfig != null) {
                // The docListFile configuration value names the device's documentation list, which
                // is rebuilt on every request.
                docListFile = uiConfig.getConfigurationValue("docListFile");
                if (docListFile != null) {
                    DocumentationList docList = new DocumentationList(docListFile, devMgr);
                    if (docList != null) {
                        devSettingsDoc = docList.getListValue("hdi_print_dev_settings");
                        manDuplex = docList.getListValue("hdi_print_man_duplex");
                        customEnv = docList.getListValue("hdi_print_env_custom");
                        specMedia = docList.getListValue("hdi_print_spec_media");

                        // A listed document that docInstalled rejects is replaced by the shared
                        // error page, so the link still opens a page; for example, if
                        // hdi_print_man_duplex names a document that is not installed, manDuplex
                        // becomes documentation/doc_error.htm. A null path is left as is.
                        if ( (devSettingsDoc != null) && !docList.docInstalled(devSettingsDoc)) {
                            devSettingsDoc  = "documentation/doc_error.htm";
                        }
                        if ( (manDuplex != null) && !docList.docInstalled(manDuplex)) {
                            manDuplex  = "documentation/doc_error.htm";
                        }
                        if ( (customEnv != null) && !docList.docInstalled(customEnv)) {
                            customEnv  = "documentation/doc_error.htm";
                        }
                        if ( (specMedia != null) && !docList.docInstalled(specMedia)) {
                            specMedia  = "documentation/doc_error.htm";
                        }
                    }
                }
            }

            // String factory object for strings in xx.properties files
            stringFactory = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
            // Labels are read by resource key from the session's GlobalStrings factory and written
            // into the HTML unchanged; prn_customEnvStr comes from res_prn_hDI_sizes and
            // prn_specMediaStr from res_prn_hDI_modes.
            String tl_prn_use_howTo = stringFactory.getString( "res_prn_hDI_title" );

            String v_prn_use_howTo = stringFactory.getString( "res_prn_hDI_v01" );
            String prn_settingsStr = stringFactory.getString( "res_prn_hDI_settings" );
            String prn_defaultStr = stringFactory.getString( "res_prn_hDI_default" );
            String prn_manual2SidedStr = stringFactory.getString( "res_prn_hDI_duplex" );
            String prn_customEnvStr = stringFactory.getString( "res_prn_hDI_sizes" );
            String prn_specMediaStr = stringFactory.getString( "res_prn_hDI_modes" );


            // parameters sent in from URL, if any
            String baseServerURI = (String) session.getAttribute("baseServerURI") ;
            String address = (String) devMgr.getElement("address");
            String taskCategory = pageContext.getRequest().getParameter("cat");
            String position =pageContext.getRequest().getParameter("pos");
            String textMapURL = pageContext.getRequest().getParameter("textMap");

            int fnCount = 0;


            String faxSettingsURL = null;
            String faxSetupWizardURL = null;
            if (uiConfig != null) {
                faxSettingsURL = uiConfig.getNavEntryLink("FaxSettings", devMgr);
                faxSetupWizardURL = uiConfig.getNavEntryLink("FaxSetupWizard", devMgr);
            }
    // end standard top part of jsps



            out.write("\r\n<!-- Table for header and the blue line underlining the header. -->\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\">");
            // Header row: the page title sits on the blue underline background image.
            out.print(tl_prn_use_howTo);
            out.write("</font></td>\r\n    </tr>\r\n</table>\r\n\r\n<!-- Fax How to topics  -->\r\n<p><font class=\"if\">");
            out.print(v_prn_use_howTo);
            out.write("</font></p>\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
            // Single section heading for print settings, followed by four topic links.
            out.print(prn_settingsStr);
            out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
            // Each path is written directly into href with target _blank, so a relative path such
            // as documentation/doc_error.htm resolves against this page's URL.
            out.print(devSettingsDoc);
            out.write("\" target=\"_blank\"><font class=\"ilf\">");
            out.print(prn_defaultStr);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
            out.print(manDuplex);
            out.write("\" target=\"_blank\"><font class=\"ilf\">");
            out.print(prn_manual2SidedStr);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
            out.print(customEnv);
            out.write("\" target=\"_blank\"><font class=\"ilf\">");
            out.print(prn_customEnvStr);
            out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
            out.print(specMedia);
            out.write("\" target=\"_blank\"><font class=\"ilf\">");
            out.print(prn_specMediaStr);
            out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n");
        } catch (Throwable t) {
            if (out != null && out.getBufferSize() != 0){
            // Drops output not yet flushed before the error handling runs; skipped when the writer
            // has no buffer.
            out.clearBuffer();
            }
            if (pageContext != null){
            // Runs only once the page context exists; a failure before that point gets no further
            // handling here.
            pageContext.handlePageException(t);
            }
        } finally {
            if (_jspxFactory != null){
            // Returns the page context to the factory on both success and failure, provided the
            // factory was obtained.
            _jspxFactory.releasePageContext(pageContext);
            }
        }
    }
}

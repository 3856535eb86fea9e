/*
 * Renders an HTML fragment of four print how-to links for one device, under a single settings
 * section. The device is found from the request attribute "device", falling back to the "device"
 * query parameter, and then looked up in the session's "DeviceManager". Document paths come from
 * the documentation list file named in the device's UI configuration, with an error page
 * substituted for any listed document that is not installed. Labels come from the session's
 * "GlobalStrings" bundle. Unlike the fax page, each link is a plain href opened in a new window
 * (target="_blank").
 */
package products.hp_LaserJet_3015_all_in_one;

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

public class tb_info_print_howTo extends HttpJspBase {

  public tb_info_print_howTo( ) {
  }

  /**
   * Static flag shared by every instance; the double-checked block in _jspService uses it so that
   * _jspx_init runs once.
   */
  private static boolean _jspx_inited = false;

  public final void _jspx_init() throws JspException {
  }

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
      // No error page URL, session required, an 8192-character buffer, and autoflush on. The
      // buffer decides how much output the catch block can still discard.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!-- print how to jsp -->\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");

   // A request attribute, when present, overrides the "device" query parameter.
   String deviceName = (String) pageContext.getRequest()
                                                          .getAttribute("device");
      if (deviceName == null){
         deviceName  = pageContext.getRequest().getParameter("device");
      }

      // A missing "DeviceManager" makes dm null, and the NullPointerException on the next line
      // goes to the catch block.
      DeviceEnumerator dm = (DeviceEnumerator) pageContext.getSession()
                     .getAttribute("DeviceManager");
      Device someDevice = dm.getDevice(deviceName);
      UIConfig config1 = (UIConfig) someDevice
                     .getElement("UIConfigurationAttribute");
      Attribute info = (Attribute) someDevice
                     .getElement("DeviceInformationAttribute");

      Boolean prototypeUI = (Boolean) someDevice.getElement("prototypeUI");
      if (prototypeUI == null) {
         prototypeUI = Boolean.FALSE;
      }

      // Documentation List filename and target doc urls
      String docListFile = null;
      DocumentationList docList = null;
      String targetDoc = null;

      // Each path stays null when there is no doc list or no matching key, and then the link's
      // href is printed as the text "null".
      String hdi_print_dev_settings = null;
      String hdi_print_man_duplex = null;
      String hdi_print_env_custom = null;
      String hdi_print_spec_media = null;

      // Get the DocumentationList file name.
      if (config1 != null) {
         // Without a UI configuration there is no list file name, so the lookups below are
         // skipped.
         docListFile = config1.getConfigurationValue("docListFile");
      }

      // Get the docs from the doc list file.
      if (docListFile != null) {
         docList = new DocumentationList(docListFile, someDevice);
         if (docList != null) {

            // These four keys are looked up in the list file by the exact strings given here.
            hdi_print_dev_settings = docList.getListValue("hdi_print_dev_settings");
            hdi_print_man_duplex = docList.getListValue("hdi_print_man_duplex");
            hdi_print_env_custom = docList.getListValue("hdi_print_env_custom");
            hdi_print_spec_media = docList.getListValue("hdi_print_spec_media");


// if a listed doc is not installed then error page for doc
            if (hdi_print_dev_settings != null) {
               // Listed but not installed means the link points at "documentation/doc_error.htm".
               // A null path is left as it is.
               if (docList.docInstalled(hdi_print_dev_settings) == false) {
                  hdi_print_dev_settings = "documentation/doc_error.htm";
               }
            }
            if (hdi_print_man_duplex != null) {
               if (docList.docInstalled(hdi_print_man_duplex) == false) {
                  hdi_print_man_duplex = "documentation/doc_error.htm";
               }
            }
            if (hdi_print_env_custom != null) {
               if (docList.docInstalled(hdi_print_env_custom) == false) {
                  hdi_print_env_custom = "documentation/doc_error.htm";
               }
            }
	    if (hdi_print_spec_media != null) {
               if (docList.docInstalled(hdi_print_spec_media) == false) {
                  hdi_print_spec_media = "documentation/doc_error.htm";
               }
            }
         } // end if doclist
      } // end if docListFile

      // Local string variables
      String pageTitle = null;
      String pageVersion = null;
      String sectionSettings = null;
      String itemDevSettings = null;
      String itemDuplex = null;
      String itemSizes = null;
      String itemModes = null;

      // Get global strings bundle
      StringFactory sf = (StringFactory) pageContext.getSession().getAttribute(
                            "GlobalStrings");
      // Label and path are paired only by output order: itemSizes labels hdi_print_env_custom, and
      // itemModes labels hdi_print_spec_media. If sf is null, this throws into the catch block.
      pageTitle = sf.getString("res_prn_hDI_title");
      pageVersion = sf.getString("res_prn_hDI_v01");
      sectionSettings = sf.getString("res_prn_hDI_settings");
      itemDevSettings = sf.getString("res_prn_hDI_default");
      itemDuplex = sf.getString("res_prn_hDI_duplex");
      itemSizes = sf.getString("res_prn_hDI_sizes");
      itemModes = sf.getString("res_prn_hDI_modes");

      // Browser interface related variables
      String uriStr = (String) session.getAttribute("baseServerURI");
      String ipFull = (String) someDevice.getElement("address");

      String cat1 = pageContext.getRequest().getParameter("cat");
      String pos1 = pageContext.getRequest().getParameter("pos");
      String textMap = pageContext.getRequest().getParameter("textMap");
      int mapPos = 0;

      // Look up the navigation entry links
      String pTitle = null;
      if(config1 != null) {
         config1.getNavEntryLink("FaxSettings", someDevice);
         config1.getNavEntryLink("FaxSetupWizard", someDevice);
      }
     String linkUrl =  null;

      out.write("\r\n<!-- Table for header and the blue line underlining the header. -->\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\">");
      out.print(pageTitle);
      out.write("</font></td>\r\n    </tr>\r\n</table>\r\n\r\n<!-- Fax How to topics  -->\r\n<p><font class=\"if\">");
      out.print(pageVersion);
      out.write("</font></p>\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(sectionSettings);
      // The path is printed directly as the href, so it must be a URL the browser can resolve
      // relative to this page.
      out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
      out.print(hdi_print_dev_settings);
      out.write("\" target=\"_blank\"><font class=\"ilf\">");
      out.print(itemDevSettings);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
      out.print(hdi_print_man_duplex);
      out.write("\" target=\"_blank\"><font class=\"ilf\">");
      out.print(itemDuplex);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
      out.print(hdi_print_env_custom);
      out.write("\" target=\"_blank\"><font class=\"ilf\">");
      out.print(itemSizes);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
      out.print(hdi_print_spec_media);
      out.write("\" target=\"_blank\"><font class=\"ilf\">");
      out.print(itemModes);
      out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n");
    } catch( Throwable t ) {
      // Discards only output still held in the buffer before the Throwable goes to
      // handlePageException.
      if (out != null && out.getBufferSize() != 0) {
        out.clearBuffer();
      }
      if (pageContext != null) {
        pageContext.handlePageException(t);
      }
    } finally {
      // Runs after success and after failure. It is skipped only when the failure came before the
      // factory was obtained.
      if (_jspxFactory != null) {
        _jspxFactory.releasePageContext(pageContext);
      }
    }
  }
}

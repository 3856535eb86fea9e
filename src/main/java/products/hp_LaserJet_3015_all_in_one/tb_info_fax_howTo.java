/*
 * Renders an HTML fragment of fax how-to links for one device, in three sections: send and
 * receive, phonebook, and device settings. Each request finds the device name, gets the device
 * from the session's "DeviceManager", and reads the documentation list file named in the device's
 * UI configuration. That list maps each topic key to a document path, and any listed document that
 * is not installed is replaced by an error page. Link labels come from the session's
 * "GlobalStrings" bundle, and each label is paired with one path as the HTML is written. The
 * session must already hold both "DeviceManager" and "GlobalStrings" when the page is requested.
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

/**
 * Page servlet on Jasper's HttpJspBase; the container calls _jspService once per request, and the
 * only state kept across requests is the static init flag.
 */
public class tb_info_fax_howTo extends HttpJspBase {

  public tb_info_fax_howTo( ) {
  }

  /**
   * Static, so it is shared by every instance of this class; it records that _jspx_init has run
   * and is read and set only inside _jspService.
   */
  private static boolean _jspx_inited = false;

  /**
   * One-time setup hook; its body is empty, so the first request only sets the flag.
   */
  public final void _jspx_init() throws JspException {
  }

  /**
   * Writes the whole page. Any Throwable is caught, the unflushed output is dropped, and the
   * Throwable is passed to handlePageException. The page context is released in finally on both
   * paths.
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
      // The outer test skips the lock on every request after the first. The inner test, under the
      // lock, keeps a second thread that waited on the lock from running init again.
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
      // Arguments: no error page URL (""), session required (true), an 8192-character output
      // buffer, and autoflush on. Until 8192 characters are written, nothing has reached the
      // client, which lets the catch block discard a half-built page.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!-- fax how to jsp -->\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");

   // An attribute already set on the request takes priority. The "device" query parameter is read
   // only when that attribute is absent.
   String deviceName = (String) pageContext.getRequest()
                                                          .getAttribute("device");
      if (deviceName == null){
         deviceName  = pageContext.getRequest().getParameter("device");
      }

      // If the session has no "DeviceManager", dm is null and the next line throws. The catch
      // block below hands that to handlePageException.
      DeviceEnumerator dm = (DeviceEnumerator) pageContext.getSession()
                     .getAttribute("DeviceManager");
      Device someDevice = dm.getDevice(deviceName);
      UIConfig config1 = (UIConfig) someDevice
                     .getElement("UIConfigurationAttribute");
      Attribute info = (Attribute) someDevice
                     .getElement("DeviceInformationAttribute");

      // A device that does not carry the "prototypeUI" element is treated as FALSE.
      Boolean prototypeUI = (Boolean) someDevice.getElement("prototypeUI");
      if (prototypeUI == null) {
         prototypeUI = Boolean.FALSE;
      }

      // Documentation List filename and target doc urls
      String docListFile = null;
      DocumentationList docList = null;
      String targetDoc = null;

      // Each hdi_ variable holds the document path for one topic. It stays null when there is no
      // doc list or the key is absent, and out.print(null) then writes the text "null" into that
      // link's href.
      String hdi_fax_cover_page = null;
      String hdi_fax_sendFr_PC = null;
      String hdi_fax_sendFr_Dev = null;
      String hdi_fax_viewRecFaxes = null;
      String hdi_fax_forwardFaxes = null;
      String hdi_fax_recToPC = null;
      String hdi_fax_pb_addDel = null;
      String hdi_fax_pb_speedDial = null;
      String hdi_fax_pb_import = null;
      String hdi_fax_pb_group = null;
      String hdi_fax_s_dev_settings = null;
      String hdi_fax_s_optimize = null;

      // Get the DocumentationList file name.
      if (config1 != null) {
         // With no UI configuration, docListFile stays null and the whole document lookup below is
         // skipped.
         docListFile = config1.getConfigurationValue("docListFile");
      }

      // Get the docs from the doc list file.
      if (docListFile != null) {
         // A new DocumentationList is built for each request from the file name and the device.
         // getListValue maps a topic key to a path, and docInstalled reports whether that path is
         // present.
         docList = new DocumentationList(docListFile, someDevice);
         if (docList != null) {

            // Keys in the list file do not always match the variable names. For example,
            // hdi_fax_sendFr_PC reads key "hdi_fax_sendFrPC", so a key renamed in the list file
            // must be renamed here too.
            hdi_fax_cover_page = docList.getListValue("hdi_fax_cover_page");
            hdi_fax_sendFr_PC = docList.getListValue("hdi_fax_sendFrPC");
            hdi_fax_sendFr_Dev = docList.getListValue("hdi_fax_sendFrDev");
            hdi_fax_viewRecFaxes = docList.getListValue("hdi_fax_viewRecFaxes");
            hdi_fax_forwardFaxes = docList.getListValue("hdi_fax_fowardFaxes");
            hdi_fax_recToPC = docList.getListValue("hdi_fax_recToPC");
            hdi_fax_pb_addDel = docList.getListValue("hdi_fax_addDelContact");
            hdi_fax_pb_speedDial = docList.getListValue("hdi_fax_setUpSpeedDial");
            hdi_fax_pb_import = docList.getListValue("hdi_fax_importContacts");
            hdi_fax_pb_group = docList.getListValue("hdi_fax_createGroup");
            hdi_fax_s_dev_settings = docList.getListValue("hdi_fax_dev_settings");
            hdi_fax_s_optimize = docList.getListValue("hdi_fax_optimize");


// if a listed doc is not installed then error page for doc
            if (hdi_fax_cover_page != null) {
               // A path that is listed but not installed becomes "documentation/doc_error.htm". A
               // null path is never checked and stays null. Example: if "hdi_fax_recToPC" names a
               // path for which docInstalled returns false, the receive-to-PC link opens the error
               // page instead.
               if (docList.docInstalled(hdi_fax_cover_page) == false) {
                  hdi_fax_cover_page = "documentation/doc_error.htm";
               }
            }
            if (hdi_fax_sendFr_PC != null) {
               if (docList.docInstalled(hdi_fax_sendFr_PC) == false) {
                  hdi_fax_sendFr_PC = "documentation/doc_error.htm";
               }
            }
            if (hdi_fax_sendFr_Dev != null) {
               if (docList.docInstalled(hdi_fax_sendFr_Dev) == false) {
                  hdi_fax_sendFr_Dev = "documentation/doc_error.htm";
               }
            }
	    if (hdi_fax_viewRecFaxes != null) {
               if (docList.docInstalled(hdi_fax_viewRecFaxes) == false) {
                  hdi_fax_viewRecFaxes = "documentation/doc_error.htm";
               }
            }
	    if (hdi_fax_forwardFaxes != null) {
               if (docList.docInstalled(hdi_fax_forwardFaxes) == false) {
                  hdi_fax_forwardFaxes = "documentation/doc_error.htm";
               }
            }
	    if (hdi_fax_recToPC != null) {
               if (docList.docInstalled(hdi_fax_recToPC) == false) {
                  hdi_fax_recToPC = "documentation/doc_error.htm";
               }
            }
	    if (hdi_fax_pb_addDel != null) {
               if (docList.docInstalled(hdi_fax_pb_addDel) == false) {
                  hdi_fax_pb_addDel = "documentation/doc_error.htm";
               }
            }
	    if (hdi_fax_pb_speedDial != null) {
               if (docList.docInstalled(hdi_fax_pb_speedDial) == false) {
                  hdi_fax_pb_speedDial = "documentation/doc_error.htm";
               }
            }
	    if (hdi_fax_pb_import != null) {
               if (docList.docInstalled(hdi_fax_pb_import) == false) {
                  hdi_fax_pb_import = "documentation/doc_error.htm";
               }
            }
	    if (hdi_fax_pb_group != null) {
               if (docList.docInstalled(hdi_fax_pb_group) == false) {
                  hdi_fax_pb_group = "documentation/doc_error.htm";
               }
            }
            if (hdi_fax_s_dev_settings != null) {
               if (docList.docInstalled(hdi_fax_s_dev_settings) == false) {
                  hdi_fax_s_dev_settings = "documentation/doc_error.htm";
               }
            }
            if (hdi_fax_s_optimize != null) {
               if (docList.docInstalled(hdi_fax_s_optimize) == false) {
                  hdi_fax_s_optimize = "documentation/doc_error.htm";
               }
            }
         } // end if doclist
      } // end if docListFile

      // Local string variables
      String pageTitle = null;
      String pageVersion = null;
      String sectionSendReceive = null;
      String itemCoverPage = null;
      String itemSendFrPC = null;
      String itemSendFrDev = null;
      String itemViewRecFaxes = null;
      String itemForward = null;
      String itemRecToPC = null;
      String sectionPhonebook = null;
      String itemAddDel = null;
      String itemSpeedDial = null;
      String itemImport = null;
      String itemGroupContacts = null;
      String secionDevSettings = null;
      String itemDevSettings = null;
      String itemDial = null;

      // Get global strings bundle
      StringFactory sf = (StringFactory) pageContext.getSession().getAttribute(
                            "GlobalStrings");
      // If the session has no "GlobalStrings", sf is null and this throws into the catch block.
      // Each label is later printed next to one path, and the pairing is fixed only by the output
      // order below. For example, itemSendFrDev (key "res_fax_hDI_explore") labels the
      // hdi_fax_sendFr_Dev link.
      pageTitle = sf.getString("res_fax_hDI_title");
      pageVersion = sf.getString("res_fax_hDI_v01");
      sectionSendReceive = sf.getString("res_fax_hDI_sndRec");
      itemCoverPage = sf.getString("res_fax_hDI_createCover");
      itemSendFrPC = sf.getString("res_fax_hDI_sendFrPC");
      itemSendFrDev = sf.getString("res_fax_hDI_explore");
      itemViewRecFaxes = sf.getString("res_fax_hDI_viewPr");
      itemForward = sf.getString("res_fax_hDI_fwd");
      itemRecToPC = sf.getString("res_fax_hDI_recToPC");
      sectionPhonebook = sf.getString("res_fax_hDI_phbk");
      itemAddDel = sf.getString("res_fax_hDI_contact");
      itemSpeedDial = sf.getString("res_fax_hDI_spDial");
      itemImport = sf.getString("res_fax_hDI_import");
      itemGroupContacts = sf.getString("res_fax_hDI_group");
      secionDevSettings = sf.getString("res_fax_hDI_settings");
      itemDevSettings = sf.getString("res_fax_hDI_default");
      itemDial = sf.getString("res_fax_hDI_opt");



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
         config1.getNavEntryLink("FaxHowToTest", someDevice);
      }
     String linkUrl =  null;

      // The output is a header table with the title, then the version line, then three blue-bar
      // section headers, each followed by a table of indented links. There is no html or body
      // element, so this output is meant to be placed inside another page.
      out.write("\r\n<!-- Table for header and the blue line underlining the header. -->\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\">");
      out.print(pageTitle);
      out.write("</font></td>\r\n    </tr>\r\n</table>\r\n\r\n<!-- Fax How to topics  -->\r\n<p><font class=\"if\">");
      out.print(pageVersion);
      out.write("</font></p>\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(sectionSendReceive);
      // Each link's href is a javascript: call to openDocWindow with the document path in single
      // quotes, and target="_self". This output calls openDocWindow but does not define it, so the
      // page that shows this output must supply that function.
      out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_cover_page);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemCoverPage);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_sendFr_PC);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemSendFrPC);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_sendFr_Dev);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemSendFrDev);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_viewRecFaxes);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemViewRecFaxes);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_forwardFaxes);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemForward);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_recToPC);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemRecToPC);
      out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(sectionPhonebook);
      out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_pb_addDel);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemAddDel);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_pb_speedDial);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemSpeedDial);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_pb_import);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemImport);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_pb_group);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemGroupContacts);
      out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n<table  width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      // Heads the third section. In it, itemDevSettings labels the device-settings document, and
      // itemDial (key "res_fax_hDI_opt") labels the optimize document.
      out.print(secionDevSettings);
      out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_s_dev_settings);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemDevSettings);
      out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"JavaScript:openDocWindow('");
      out.print(hdi_fax_s_optimize);
      out.write("')\" target=\"_self\" ><font class=\"ilf\">");
      out.print(itemDial);
      out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n\r\n");
    } catch( Throwable t ) {
      // clearBuffer removes only what is still buffered. After more than 8192 characters have been
      // autoflushed, part of the page has already been sent ahead of the error output.
      if (out != null && out.getBufferSize() != 0) {
        out.clearBuffer();
      }
      if (pageContext != null) {
        pageContext.handlePageException(t);
      }
    } finally {
      // Runs after success and after failure. _jspxFactory is null only when the failure came
      // before the factory was obtained, for example in _jspx_init, and then there is no page
      // context to release.
      if (_jspxFactory != null) {
        _jspxFactory.releasePageContext(pageContext);
      }
    }
  }
}

/*
 * Renders the copy "how to" help section for one device: a header, a title, a settings band and a
 * link to a help document. The device id comes from the request attribute "device" or else the
 * request parameter of that name, and the device comes from the session's "DeviceManager". The
 * document path is looked up by name in a documentation list whose file is named by the device's
 * UI configuration. If that document is not installed, the error page takes its place. All visible
 * text comes from the session's "GlobalStrings" factory.
 */
package products.hp_LaserJet_3015_all_in_one;

import com.hp.webapp.tablerock.DocumentationList;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class tb_info_copy_howTo extends HttpJspBase {


  private static boolean _jspx_inited = false;

  public final void _jspx_init() throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;
    Object page = this;


    try {
      // Double-checked flag so _jspx_init runs only on first use and later requests skip the lock.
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
      // No error page URL, session required, 8192-byte buffer with autoflush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                  "", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

      out.write("<!-- Copy how to jsp -->\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");
	
 
	String deviceId = (String)pageContext.getRequest().getAttribute("device");
	// A request attribute set by a forwarding page wins; a direct request can pass the id as a
	// parameter instead.
	if(null == deviceId) {
		deviceId = pageContext.getRequest().getParameter("device");
	}		 
	DeviceEnumerator de = (DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");
	Device d = de.getDevice(deviceId);

	UIConfig uiconfig = (UIConfig) d.getElement("UIConfigurationAttribute");

	Attribute info = (Attribute) d.getElement("DeviceInformationAttribute");

	Boolean protoui = (Boolean)d.getElement("prototypeUI");
	// Normalizes a missing prototypeUI element to FALSE.
	protoui = (protoui == null) ? Boolean.FALSE : protoui;
	String  docFile = null;
	// Key looked up in the documentation list to find the copy-settings document.
	String docListName = "hdi_copy_dev_settings";

  // docFile stays null when the device has no UI configuration or the configuration has no
  // docListFile value.
  if(uiconfig != null)
  {
	String docListPath = uiconfig.getConfigurationValue("docListFile");
	if(docListPath != null)
    {
		DocumentationList docList = new DocumentationList(docListPath, d);
		if (docList != null) 
		{

	  		// The list maps the key to a document path; a missing entry leaves docFile null and
	  		// skips the installed check.
	  		docFile = docList.getListValue(docListName);
      		// Point to the error page when the listed document is not installed
      		if (docFile != null && docList.docInstalled(docFile) == false) 
      		{
        		docFile = "documentation/doc_error.htm";
      		}
		}
     }

    }
  

	StringFactory mStrings = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
	String headerLink = mStrings.getString("res_cop_hDI_title");
	String title = mStrings.getString("res_cop_hDI_v01");
	String settings = mStrings.getString("res_cop_hDI_settings");
	String default_doc = mStrings.getString("res_cop_hDI_default");
	String duplex =  mStrings.getString("res_prn_hDI_duplex");
	String sizes =  mStrings.getString("res_prn_hDI_sizes");
	String modes  =  mStrings.getString("res_prn_hDI_modes");
	
	// Read from the session, not from the device or the request.
	String baseServerURI = (String)session.getAttribute("baseServerURI");

	String address = (String)d.getElement("address");

	String cat = pageContext.getRequest().getParameter("cat");
	String pos = pageContext.getRequest().getParameter("pos");
	String textMap  = pageContext.getRequest().getParameter("textMap");
	

	if(uiconfig != null)
	{
		uiconfig.getNavEntryLink("FaxSettings",d);
		uiconfig.getNavEntryLink("FaxSetupWizard",d);
	}

	// The background image path here is relative, with no context-root prefix.
	out.write("\r\n<!-- Table for header and the blue line underlining the header. -->\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\">");
      out.print(headerLink );
      out.write("</font></td>\r\n    </tr>\r\n</table>\r\n\r\n<!-- Fax How to topics  -->\r\n<p><font class=\"if\">");
      out.print(title );
      out.write("</font></p>\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(settings );
      out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
      // The resolved document, or the error page, opens in a new browser window.
      out.print(docFile );
      out.write("\" target=\"_blank\"><font class=\"ilf\">");
      out.print(default_doc );
      out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n");
      } catch (Throwable t) {
      // Only a buffered writer is cleared, so unsent partial output is dropped before the
      // exception is handled.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Releases the page context whether the page finished or failed.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

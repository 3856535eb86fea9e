/*
 * Writes an HTML fragment with a header and up to two fax links for one device. The device name
 * comes from the request attribute device, or from the request parameter of the same name when the
 * attribute is absent; the device is fetched from the session's DeviceManager and its UIConfig
 * element supplies the link targets. The setup wizard and settings rows are each written only when
 * their link is non-null, so a device with no UIConfig, or no matching nav entries, gets only the
 * header and spacer rows. Labels come from the session's GlobalStrings factory, and errors clear
 * the buffer and go to the page context's error handling.
 */
package products.PhxAiO.fax;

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

public class tb_info_fax_links extends HttpJspBase {


    /**
     * Static and shared by every instance; it turns true once _jspx_init has run.
     */
    static private boolean _jspx_inited = false;

    public final void _jspx_init()
        throws org.apache.jasper.runtime.JspException {
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;



        try {
            // Double-checked so only the first request takes the lock, and two threads that both
            // saw false cannot both run _jspx_init.
            if (!_jspx_inited) {
                synchronized(this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;ISO-8859-1");
            // No error page URL, session required, 8192-byte buffer with autoflush; the buffer
            // lets the catch block drop partial output.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!-- syn_set_fax_tasks.jsp -->\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");

    // Checking the attribute first lets a page that includes this one name the device without a
    // query parameter.
    String device = (String)pageContext.getRequest().getAttribute("device");
    if ( null == device )
    	device = pageContext.getRequest().getParameter("device");

    DeviceEnumerator enumerator = (DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager");
    Device          jed      = enumerator.getDevice(device);

    // Can be null; the link lookups below are then skipped and both links stay null.
    UIConfig uic = (UIConfig)jed.getElement("UIConfigurationAttribute");

    Attribute device_info      = (Attribute)jed.getElement("DeviceInformationAttribute");

    // A missing prototypeUI element is treated as FALSE.
    Boolean prototype_ui = (Boolean)jed.getElement("prototypeUI");

    if (null == prototype_ui)
	    prototype_ui		= Boolean.FALSE;

    StringFactory sf =      (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");

    String  res_title_fax_settings                = sf.getString("res_Detail_Fax_Settings");

    String res_fax_setup_col = sf.getString("res_Fax_setup_col");
    String res_fax_setup_descr = sf.getString("res_Fax_setup_descr");
    String res_fax_setup_wizard = sf.getString("res_Fax_Setup_Wizard");

    String res_fax_settings_col = sf.getString("res_Fax_settings_col");
    String res_fax_settings_descr = sf.getString("res_Fax_settings_descr");
    String res_fax_settings = sf.getString("res_Fax_Settings");


	// Reads the context path that the viewer page stores under baseServerURI; it is null if that
	// page has not run in this session.
	String res_address      = (String)session.getAttribute( "baseServerURI" );
	String device_address   = (String)jed.getElement("address");

        String category = pageContext.getRequest().getParameter("cat");
        String position = pageContext.getRequest().getParameter("pos");


		// "textMap=true" selects the text-only navigation links
		String texted = pageContext.getRequest().getParameter("textMap");

		int res_fax_count = 0;
		String res_fax_tricks = null;
		String res_fax_util = null;

		// Both stay null unless UIConfig resolves them, and null is what hides each link row
		// further down.
		String link_fax_setup_wizard = null;
		String link_fax_settings = null;

    if (uic != null)
    {
		// The match ignores case, so textMap=TRUE also picks the text entries; any other value, or
		// no parameter, picks FaxSettings and FaxSetupWizard.
		if (texted != null && texted.equalsIgnoreCase("true")) {
			link_fax_settings = uic.getNavEntryLink("TextFaxSettings", jed);
			link_fax_setup_wizard = uic.getNavEntryLink("TextFaxSetupWizard", jed);
		} else {
			link_fax_settings = uic.getNavEntryLink("FaxSettings", jed);
			link_fax_setup_wizard = uic.getNavEntryLink("FaxSetupWizard", jed);
		}
    }


    // The header table and the top spacer row of the links table are written whether or not any
    // link exists.
    out.write("\r\n\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\">");
    out.print( res_title_fax_settings );
    out.write("</font> </td>\r\n    </tr>\r\n  </table>\r\n  \r\n  <table  width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Fax Header information settings.\">\r\n    <tr>\r\n\t  <td align=left>&nbsp;</td>\r\n      <td width=\"75%\"nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n\t  <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");

      // Writes the wizard row with its column label, description and link, followed by one spacer
      // row.
      if( !(null == link_fax_setup_wizard) )
      {
        out.write("\r\n\r\n    <tr>\r\n\t  <td align=left>&nbsp;</td>\r\n      <td width=\"75%\">\r\n        <p><font class=\"clf\"> ");
        out.print( res_fax_setup_col );
        out.write("&nbsp;&nbsp;</font>\r\n          <font class=\"if\"> ");
        out.print( res_fax_setup_descr );
        out.write("</font> </p>\r\n      </td>\r\n      <td align=\"center\">\r\n        <a href=\"");
        // The link string goes into the href exactly as getNavEntryLink returned it.
        out.print( link_fax_setup_wizard );
        out.write("\"><font class=\"ilf\">");
        out.print( res_fax_setup_wizard );
        out.write("</font></a>\r\n      </td>\r\n\t  <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n\t  <td align=left>&nbsp;</td>\r\n      <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n\t  <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n\t  <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
      }
      out.write("\r\n\r\n\r\n");

      // Same layout as the wizard row, using the settings label, description and link.
      if( !(null == link_fax_settings) )
      {
        out.write("\r\n\r\n    <tr>\r\n\t  <td align=left>&nbsp;</td>\r\n      <td width=\"75%\">\r\n        <p><font class=\"clf\"> ");
        out.print( res_fax_settings_col );
        out.write("&nbsp;&nbsp;</font>\r\n          <font class=\"if\"> ");
        out.print( res_fax_settings_descr );
        out.write("</font> </p>\r\n      </td>\r\n      <td align=\"center\">\r\n        <a href=\"");
        out.print( link_fax_settings );
        out.write("\"><font class=\"ilf\">");
        out.print( res_fax_settings );
        out.write("</font></a>\r\n      </td>\r\n\t  <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n\t  <td align=left>&nbsp;</td>\r\n      <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n\t  <td><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n\t  <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n\r\n");
      }
      // The closing spacer row and the end of the table are always written, even when neither link
      // row was.
      out.write("\r\n\r\n    <tr>\r\n\t  <td align=left>&nbsp;</td>\r\n      <td width=\"75%\"><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n\t  <td><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n\t  <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n  </table>\r\n");
    } catch (Throwable t) {
            // Drops buffered output so the error handling does not add to a half-written table; an
            // unbuffered writer reports size 0 and is left alone.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // The page context is released whether the fragment finished or failed.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}

/*
 * Shown when the user cancels the fax setup wizard. It removes the four session attributes the
 * other wizard pages read: the back stack, the gone-back flag, the seen flags and the answers
 * container. It then renders a notice with a link to the fax settings page. It resolves the device
 * only to build that link, and it posts nothing to the device.
 */
package products.PhxAiO.fax.faxSetup;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.DebugOutput;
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

// Fax Setup Wizard - Setup Cancelled dialog.
// Clears the wizard's state and says the set-up was cancelled.

public class syn_set_fax_setup_SetupCancelled extends HttpJspBase {

    public syn_set_fax_setup_SetupCancelled( ) {
    }

    private static boolean _jspx_inited = false;

    public final void _jspx_init() throws JspException {
    }

public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;


    try {
        // Same once-only init guard as the other wizard pages.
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
        pageContext = _jspxFactory.getPageContext(this, request, response,
					"", true, 8192, true);
        pageContext.getServletContext();
        pageContext.getServletConfig();
        session = pageContext.getSession();
        out = pageContext.getOut();

      out.write("<!-- syn_set_fax_setup_SetupCancelled.jsp -->\r\n<!-- Fax Setup Wizard - Setup Cancelled dialog -->\r\n\r\n");

	String deviceName = request.getParameter("device");
	DeviceEnumerator devEnum = (DeviceEnumerator)session.getAttribute("DeviceManager");
	// The device is needed only for getNavEntryLink below. A missing DeviceManager or device makes
	// a later line throw into the catch block.
	Device device = devEnum.getDevice(deviceName);

	DebugOutput.println("syn_set_fax_setup_SetupCancelled.jsp : Debug Level = 5", 5);

	// The wizard is over: forget its steps and answers
	session.removeAttribute("backURLStack");
	// Removing attributes that are absent does nothing, so the cancel page can be reached at any
	// step.
	session.removeAttribute("goneBack");
	session.removeAttribute("seenValues");
	session.removeAttribute("faxSetupWizardContainer");

	String faxSettingsLink = null;
	// The link is computed after the session is cleared; it depends only on the device and the
	// textMap parameter.
	UIConfig uiConfig = (UIConfig)device.getElement("UIConfigurationAttribute");

	if (pageContext.getRequest().getParameter("textMap") != null)
		faxSettingsLink = uiConfig.getNavEntryLink("TextFaxSettings", device);
	else
		faxSettingsLink = uiConfig.getNavEntryLink("FaxSettings", device);

	// GlobalStrings is not among the attributes removed above, so it is still available here.
	StringFactory strings = (StringFactory)session.getAttribute("GlobalStrings");

	String titleText = strings.getString("res_FSW_Setup_Cancelled");
	String contentText = strings.getString("res_FSW_Setup_Cancelled_Content");
	String gotoFaxSettings = strings.getString("res_goto_fax_settings");

      // Unlike the other wizard pages, this notice is written directly as a bordered table without
      // the title bar or button tags.
      out.write("<table width=\"580\" border=\"3\" cellspacing=\"0\" cellpadding=\"0\" summary=\"This table is used to display that the Fax Setup Wizard was cancelled\">\r\n  <tr> <br />\r\n\r\n    <td align=\"center\" valign=\"top\"><br />\r\n      <img src=\"images/info.gif\" alt=\"\" align=\"bottom\" /> <font class=\"hf\"><b>\r\n      ");
      out.print( titleText );
      out.write(" </b></font> <br />\r\n      <br />\r\n      <font class=\"if\">&nbsp;&nbsp;&nbsp;&nbsp; ");
      out.print( contentText );
      out.write("</font>\r\n\r\n      <br />\r\n      <br />\r\n\r\n      <font class=\"ilf\"><a href=\"");
      out.print( faxSettingsLink );
      out.write("\">");
      out.print( gotoFaxSettings );
      out.write("</a></font>\r\n\r\n      <br />\r\n      <br />\r\n    </td>\r\n\r\n  </tr>\r\n</table>\r\n");
    } catch (Throwable t) {
	    // Pending output is discarded before handlePageException. The session attributes are
	    // already gone by this point even if rendering fails.
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    if (pageContext != null) pageContext.handlePageException(t);
    } finally {
        // Released on both the success and error paths.
        if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

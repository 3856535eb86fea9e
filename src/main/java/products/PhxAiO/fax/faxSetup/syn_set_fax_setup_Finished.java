/*
 * Final step of the fax setup wizard. It hands a copy of the wizard's collected answers from the
 * session container to FaxDispatcher.post for the requested device. It then renders the title bar,
 * a confirmation message naming the device model, and a link back to the fax settings page. The
 * session must already hold DeviceManager, faxSetupWizardContainer and GlobalStrings, and the
 * device must carry a UIConfigurationAttribute.
 */
package products.PhxAiO.fax.faxSetup;

import PhxAiO.fax.FaxDispatcher;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.ToolboxUtilities;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

// Fax Setup Wizard - Finished dialog.
// Sends the answers the wizard collected to the device and says so.

public class syn_set_fax_setup_Finished extends HttpJspBase {

    public syn_set_fax_setup_Finished( ) {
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

      out.write("<!-- syn_set_fax_setup_Finished.jsp -->\r\n<!-- Fax Setup Wizard - Finished Dialog -->\r\n\r\n");

	String deviceName = request.getParameter("device");
	DeviceEnumerator devEnum = (DeviceEnumerator)session.getAttribute("DeviceManager");
	// The device is resolved from the request's device parameter through the session's
	// DeviceManager; it is used for the post, the model text and the navigation link.
	Device device = devEnum.getDevice(deviceName);
	String modelText = (String)device.getElement("modelText");

	DebugOutput.println("syn_set_fax_setup_Finished.jsp : Debug Level = 5", 5);

	// Send the answers to the device
	HashMap container = (HashMap)session.getAttribute("faxSetupWizardContainer");
	DebugOutput.println("faxSetupWizardContainer = " + container, 5);
	// The post runs before the title bar or message is written, so a failure here reaches the
	// catch block while only the header comment is buffered. The dispatcher receives a new map
	// holding the container's entries rather than the session's own map. A missing container makes
	// the HashMap constructor throw.
	FaxDispatcher.post(request, device, new HashMap(container));

	String faxSettingsLink = null;
	// The UIConfig element supplies navigation links. Like the dispatch link on the fax number
	// page, the text variant is chosen whenever the textMap parameter is present.
	UIConfig uiConfig = (UIConfig)device.getElement("UIConfigurationAttribute");

	if (pageContext.getRequest().getParameter("textMap") != null)
		faxSettingsLink = uiConfig.getNavEntryLink("TextFaxSettings", device);
	else
		faxSettingsLink = uiConfig.getNavEntryLink("FaxSettings", device);

	StringFactory globalStrings = (StringFactory)session.getAttribute("GlobalStrings");

	String faxSetupWizard = globalStrings.getString("res_Fax_Setup_Wizard");
	String finishedTitle = globalStrings.getString("res_FSW_Finished");
	String finishedContent = globalStrings.getString("res_FSW_Finished_Content");
	String gotoFaxSettings = globalStrings.getString("res_goto_fax_settings");

	// The confirmation text gets the model name as MessageFormat argument 0, with the same encode
	// and decode step around the pattern.
	finishedContent = ToolboxUtilities.messageFormatDecode(
		new MessageFormat(ToolboxUtilities.messageFormatEncode(finishedContent)).format(new Object[] {modelText}));

	TitleBarTag titleBar = new TitleBarTag();
	titleBar.setPageContext(pageContext);
	titleBar.setParent(null);
	titleBar.setTitle(faxSetupWizard);
	titleBar.setShowPrint("false");
	titleBar.setShowHelp("false");
	// SKIP_PAGE from the title bar ends the page before the message and link are written; release
	// still runs in finally.
	try {
		int titleBarEval = titleBar.doStartTag();
		if (titleBarEval == BodyTag.EVAL_BODY_TAG) {
			throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
		}
		if (titleBarEval != Tag.SKIP_BODY) {
			do {
      out.write("\r\n  \t");
			} while (titleBar.doAfterBody() == BodyTag.EVAL_BODY_TAG);
		}
		if (titleBar.doEndTag() == Tag.SKIP_PAGE) {
			return;
		}
	} finally {
		titleBar.release();
	}
      out.write("\r\n\r\n  <!-- Fax Setup Finished separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the end of the Fax Setup.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(finishedTitle);
      out.write(" </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n<table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Finished information.\">\r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n\t<font class=\"if\">\r\n  \t\t");
      out.print(finishedContent);
      out.write("\r\n\t</font>\r\n  </td>\r\n</tr>\r\n\r\n<tr>\r\n  <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n\t<font class=\"ilf\"><a href=\"");
      // The link target comes from getNavEntryLink as computed above; it is written without
      // escaping.
      out.print(faxSettingsLink);
      out.write("\">");
      out.print(gotoFaxSettings);
      out.write("</a></font>\r\n  </td>\r\n</tr>\r\n\r\n</table>\r\n");
    } catch (Throwable t) {
	    // Buffered output is cleared so the error page does not follow a partly written
	    // confirmation.
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    if (pageContext != null) pageContext.handlePageException(t);
    } finally {
        if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

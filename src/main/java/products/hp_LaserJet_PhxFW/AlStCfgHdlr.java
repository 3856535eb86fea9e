/*
 * Works in one pass: it finds the printer address, builds a single settings string from the fixed
 * SETTINGS list, and stores it with PersistenceManager under the key client-printer. It then
 * includes AlStCfg.jsp in the same response.
 */
package products.hp_LaserJet_PhxFW;

import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.PersistenceManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Compiled page for AlStCfg's Apply: saves the status alerts chosen for this
 * client and printer (the request parameters alertsOnOff, errorAlerts, ...;
 * a box not ticked is "No") where AlStCfg reads them, as key^value$$...,
 * and shows AlStCfg again.
 */
public class AlStCfgHdlr extends HttpJspBase {

  private static boolean _jspx_inited = false;

  /**
   * The array order fixes the key order in the stored string. Its first entry is written without a
   * leading $$ separator.
   */
  private static final String[] SETTINGS = { "alertsOnOff", "errorAlerts", "supplyAlerts", "warningAlerts",
    "scanToErrorAlerts", "alertsNotifyPopUp", "alertsNotifySysTrayIcon" };

  public final void _jspx_init() throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;

    try {
      // Same once-only init guard as the other compiled pages; _jspx_init is empty.
      if( !_jspx_inited ) {
        synchronized( this ) {
          if( !_jspx_inited ) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;ISO-8859-1");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      out = pageContext.getOut();

      out.write("<!-- AlStCfgHdlr.jsp -->\r\n");

  // A device request attribute takes precedence; the Address parameter is used only when that
  // attribute is absent.
  String address = (String) request.getAttribute("device");
  if (null == address) {
    address = request.getParameter("Address");
  }
  // The client's remote address is half of the storage key, so each client machine keeps its own
  // settings per printer.
  String clientAddress = request.getRemoteAddr();

  StringBuffer settings = new StringBuffer();
  // If only alertsOnOff=Yes is posted, the string begins
  // alertsOnOff^Yes$$errorAlerts^No$$supplyAlerts^No, and every key is always present.
  for (int i = 0; i < SETTINGS.length; i++) {
    String value = request.getParameter(SETTINGS[i]);
    settings.append((i == 0) ? "" : "$$").append(SETTINGS[i]).append("^").append((null == value) ? "No" : value);
  }
  DebugOutput.println("AlStCfgHdlr.jsp: " + clientAddress + "-" + address + ": " + settings, 3);
  PersistenceManager.PutObject(clientAddress + "-" + address, address, clientAddress, settings.toString());

      // The include runs only after PutObject returns, so AlStCfg is rendered after the new values
      // are stored.
      pageContext.include("AlStCfg.jsp");
    } catch (Throwable t) {
      // Buffered output is cleared before handlePageException so the error page is not mixed with
      // the included page.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

}

/*
 * Writes the same error markup as ErrorPage but with no header tag, no page titles and no
 * "baseServerURI" attribute. It turns the message parameter into text through the session's
 * "GlobalStrings" StringFactory, and prints the additionalInfo request attribute. It also prints a
 * refresh link whose href, title and text are filled only when addRefreshLink is present. The
 * buffered output is discarded on failure, and the page context goes back to the factory in the
 * finally block.
 */
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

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

public class ErrorPageInclude extends HttpJspBase {


  public ErrorPageInclude( ) {
  }

  /**
   * Static, so a single init flag covers all instances of this page class.
   */
  private static boolean _jspx_inited = false;

  /**
   * Its body is empty, so the guarded one-time call below has no effect beyond setting the flag.
   */
  public final void _jspx_init()
    throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
 throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      // Double-checked so that only the first request takes the lock, and init runs at most once
      // even when two requests start together.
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
      // The 8192-character buffer with autoflush on lets the catch block discard output that has
      // not reached the client yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!-- ErrorPageIncludeJSP\r\n-->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");
			
 String baseURI = request.getContextPath();
 // A session without this StringFactory leaves Strings null, so the getString call two lines down
 // throws and the catch block handles it.
 StringFactory Strings = (StringFactory)request.getSession().getAttribute("GlobalStrings");

 
 String desc = request.getParameter("message");
 String _errorDescription = Strings.getString(desc);
 String additionalInfo = (String)request.getAttribute("additionalInfo");
 String deviceSSN = request.getParameter("device");
 String refreshLink = request.getParameter("addRefreshLink");

 String href = "";
 String refreshName = "";
 String refreshTitle = "";

 // The presence of the parameter is what counts, not its value; with no parameter the anchor is
 // still written, with empty href and no text.
 if (refreshLink != null) {
   String ipAddress = request.getRemoteAddr();
   // The link asks the client manager to refresh the entry for the caller's own remote address.
   href = baseURI + "/controller/clientMgr/servlet.controller?" + 
          "clientMgr=getClient&clientAddress=" + ipAddress + "&refresh=true";
   refreshName = Strings.getString("res_Refresh_device_list");
   refreshTitle = Strings.getString("res_Updates_and_displays");
 }

 String deviceModel = "";

 if (deviceSSN != null && !deviceSSN.equals("")) {
   DeviceEnumerator de = (DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");

   if ( de != null) {
     Device device = de.getDevice( deviceSSN );
     if ( device != null) {
       deviceModel = (String) device.getElement("Model");
     }
   }
 }

 // Prevents the writer from printing the word "null" when no attribute was set.
 if (additionalInfo == null) {
   additionalInfo = "";
 }



      out.write("\r\n\r\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\"  width=\"100%\">\r\n  <tr>\r\n    <td width=640 nowrap  height=\"40\" valign=\"top\" align=\"left\"\r\n        background=\"");
      out.print(baseURI);
      out.write("/images/Blue_line_header.gif\">\r\n      <font class=\"hf\">");
      out.print(Strings.getString("res_err_page_description"));
      out.write("</font>\r\n    </td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n  <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n    <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(_errorDescription);
      out.write("\r\n      </font></p>\r\n  </td>\r\n</table>\r\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\"  width=\"100%\">\r\n  <td width=\"100%\" height=\"20\">\r\n    <br>\r\n    <p style=\"margin-left: 5\"><font face=\"Arial\" size=\"2\">");
      out.print(additionalInfo);
      out.write("</font></p>\r\n    <br>\r\n    <p style=\"margin-left: 5\"><font face=\"Arial\" size=\"2\">\r\n       <a href=\"");
      out.print(href);
      out.write("\" title=\"");
      out.print(refreshTitle);
      out.write("\">\r\n       ");
      out.print(refreshName);
      out.write("</a></font></p>\r\n  </td>\r\n</table>\r\n");
    }
    catch (Throwable t) {
      // Clears only the part of the page still held in the buffer; anything autoflush already sent
      // cannot be cleared.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // The page context decides how the error is reported; without a page context nothing is
      // reported here.
      if (pageContext != null)
        pageContext.handlePageException(t);
    }
    finally {
      // Releases the page context on both normal and failed exits once the factory was obtained.
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(pageContext);
    }
  }
}

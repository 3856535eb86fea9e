/*
 * Renders the Fax Setup Wizard notice shown when an entry was left blank. It resolves the current
 * device from the "device" request parameter through the session's "DeviceManager" and logs its
 * prototype flag at debug level 5. It then fills one bordered table with a localized title,
 * description and content sentence, plus a button that calls the client-side goBack() function.
 * Nothing is submitted from this page; the form holds only a plain button.
 */
package products.PhxAiO.fax.faxSetup;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.text.MessageFormat;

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

public class syn_set_fax_setup_BlankEntry extends HttpJspBase {


  public syn_set_fax_setup_BlankEntry( ) {
  }

  /**
   * Static flag shared by all instances so that _jspx_init runs once across requests.
   */
  private static boolean _jspx_inited = false;

  public final void _jspx_init() throws JspException {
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
      // Double-checked under the instance lock so that concurrent first requests run _jspx_init
      // only once.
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
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


      // The empty initial value is always replaced by the request parameter below, which is null
      // when "device" is absent.
      String deviceParamName = "";


      out.write("<!-- syn_set_fax_setup_EmptyEntry.jsp -->\r\n");
      out.write("<!-- Fax Setup Wizard - Empty Entry dialog -->\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      deviceParamName = request.getParameter("device");
      Device currentDevice = ((DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager")).getDevice(deviceParamName);
      Attribute deviceInformationAttribute = (Attribute)currentDevice.getElement("DeviceInformationAttribute");
      Attribute dynamicData = (Attribute)request.getAttribute("deviceResponse");
      // The element must be a Boolean (or null), or the cast throws ClassCastException, which the
      // outer catch reports.
      Boolean prototypeUi = (Boolean)currentDevice.getElement("prototypeUI");
      String modelName = (String)currentDevice.getElement("modelText");
      DebugOutput.println("syn_set_fax_setup_InvalidEntry.jsp: Debug Level = 5", 5);
      // String concatenation prints "null" when the device has no prototypeUI element.
      DebugOutput.println("prototypeUI = " + prototypeUi, 5);
      StringFactory strings = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");

      String titleFax = strings.getString("res_Fax_Setup_Wizard");
      String titleText = strings.getString("res_FSW_Blank_Entry");
      String descriptionText = strings.getString("res_FSW_Invalid_Entry_Blank");
      String contentText = strings.getString("res_FSW_Invalid_Entry_Content");
      String goBackStr = strings.getString("res_Go_Back");
      // The localized content string is a MessageFormat pattern whose {0} receives the "Go Back"
      // label; for example "Press {0} to correct the entry." becomes "Press Go Back to correct the
      // entry." A single apostrophe in the localized text starts a quoted section, so it has to be
      // written doubled to appear literally.
      MessageFormat contentFormatter = new MessageFormat(contentText);
      Object[] contentArgs = {goBackStr};
      String contentString = contentFormatter.format(contentArgs);


      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("<table width=\"580\" border=\"3\" cellspacing=\"0\" cellpadding=\"0\" summary=\"This table is used to display the result of trying to continue in the Fax Setup Wizard after invalid data is entered\">\r\n  <tr> <br />\r\n\r\n    <td align=\"center\" valign=\"top\"><br />\r\n      <img src=\"images/info.gif\" alt=\"\" align=\"bottom\" /> <font class=\"hf\"><b>\r\n      ");
      out.print( titleText );
      out.write(" </b></font> <br />\r\n      <br />\r\n      <font class=\"if\">&nbsp;&nbsp;&nbsp;&nbsp; ");
      out.print( descriptionText );
      out.write("\r\n      <br />\r\n      <br />\r\n\r\n\t\t");
      out.print( contentString );
      // The button shows the same localized label used inside the content sentence, so the text
      // and the control match.
      out.write(" </font>\r\n\r\n      <br />\r\n      <br />\r\n\r\n      <form>\r\n        <input type=\"button\" value=\"");
      out.print( goBackStr );
      out.write("\" onClick=\"JavaScript:goBack()\" accesskey = \"g\" />\r\n      </form>\r\n\r\n      <br />\r\n    </td>\r\n\r\n  </tr>\r\n</table>\r\n\r\n<script language=\"JavaScript\">\r\n\r\n</script>\r\n");
    } catch (Throwable t) {
      // Buffered output is discarded before the error handler runs so partial table markup is not
      // sent with the error output.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
      } finally {
        // The page context is released on every path once the factory exists.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
  }
}

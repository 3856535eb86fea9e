/*
 * Renders the Fax Setup Wizard cancel confirmation as a form that posts to either the text-mode or
 * the regular fax setup UI link. Hidden fields start with default values, and the page's script
 * rewrites them at submit time. Yes marks the setup as cancelled and targets the cancelled-setup
 * page, while No targets the URL at the top of the session's "backURLStack". The session must hold
 * "DeviceManager", "GlobalStrings" and a non-empty "backURLStack"; otherwise the lookups throw and
 * the error goes to handlePageException.
 */
package products.PhxAiO.fax.faxSetup;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.util.Stack;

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

public class syn_set_fax_setup_CancelConf extends HttpJspBase {


  public syn_set_fax_setup_CancelConf( ) {
  }

  /**
   * Static flag shared by all instances, so _jspx_init runs only once.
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
      // The unlocked outer check keeps later requests from taking the lock; the locked inner check
      // stops a second first request from running init again.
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


      String deviceParamName = "";


      out.write("<!-- syn_set_fax_setup_CancelConf.jsp -->\r\n");
      out.write("<!-- Fax Setup Wizard - Cancel Confirmation dialog -->\r\n");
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
      Boolean prototypeUi = (Boolean)currentDevice.getElement("prototypeUI");
      String modelName = (String)currentDevice.getElement("modelText");
      DebugOutput.println("syn_set_fax_setup_CancelConf.jsp: Debug Level = 5", 5);
      DebugOutput.println("prototypeUI = " + prototypeUi, 5);
      // peek reads the top entry without removing it, so the stack is left intact for later pages;
      // an empty stack throws EmptyStackException, and a missing attribute throws
      // NullPointerException.
      String backURL = (String) ((Stack)pageContext.getSession().getAttribute("backURLStack")).peek();
      DebugOutput.println("backURL = " + backURL, 5);
      // goneBack is only logged here; the cast requires the session value to be a String or null.
      String goneBack = (String)pageContext.getSession().getAttribute("goneBack");
      DebugOutput.println("goneBack = " + goneBack, 5);


      String faxSetupDispatchee = "";



      // Only the presence of "textMap" matters: even an empty value selects the TextFaxSetup link
      // instead of FaxSetup.
      if (pageContext.getRequest().getParameter("textMap") != null)
      {
    	  faxSetupDispatchee = UILink.getUILink("TextFaxSetup",currentDevice);
      }
      else
      {
    	  faxSetupDispatchee = UILink.getUILink("FaxSetup",currentDevice);
      }

      DebugOutput.println("faxSetupDispatchee = " + faxSetupDispatchee, 5);
      StringFactory strings = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");

      String titleFax = strings.getString("res_Fax_Setup_Wizard");
      String titleText = strings.getString("res_FSW_Cancel_Setup_Conf");
      String contentText1 = strings.getString("res_FSW_Cancel_Setup_Content1");
      String contentText2 = strings.getString("res_FSW_Cancel_Setup_Content2");


      String yesText = strings.getString("res_FSW_Cancel_Setup_Yes");
      String noText = strings.getString("res_FSW_Cancel_Setup_No");
      // Written into the hidden "validName" field with a leading slash, giving
      // "/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_SetupCancelled.jsp" as the target for a
      // confirmed cancel.
      String validPage = "products/PhxAiO/fax/faxSetup/syn_set_fax_setup_SetupCancelled.jsp";

      out.write("\r\n\r\n\r\n<FORM method=\"post\" name=\"FaxSetupCancelConf\" action=\"");
      out.print(faxSetupDispatchee);
      // The defaults canceled=false and goBack=false, plus empty altContent and thisURL, are what
      // the server receives unless validatePage changes them.
      out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <input type=\"hidden\" name=\"altContent\" value=\"\"/>\r\n  <input type=\"hidden\" name=\"canceled\" value=\"false\"/>\r\n\r\n  <input type=\"hidden\" name=\"validName\" value=\"/");
      out.print( validPage );
      out.write("\"/>\r\n  \r\n  <input type=\"hidden\" name=\"goBack\" value=\"false\"/>\r\n  <input type=\"hidden\" name=\"thisURL\" value=\"\"/>\r\n  <input type=\"hidden\" name=\"back\" value=\"");
      // The back URL is placed in a hidden field so the No path can copy it into altContent on the
      // client.
      out.print( backURL );
      out.write("\" />  \r\n\r\n  <table width=\"580\" border=\"3\" cellspacing=\"0\" cellpadding=\"0\" summary=\"This table is used to display the result of the Cancel Button Press in the Fax Setup Wizard\">\r\n    <tr> <br />\r\n      <td align=\"center\" valign=\"top\"><br />\r\n        <img src=\"images/info.gif\" alt=\"\" align=\"bottom\" /> <font class=\"hf\"><b>\r\n        ");
      out.print( titleText );
      out.write(" </b> </font> <br />\r\n        <br />\r\n        <font class=\"if\">&nbsp;&nbsp;&nbsp;&nbsp; ");
      out.print( contentText1 );
      out.write("\r\n\t\t <br />\r\n        <br />\r\n\t\t");
      out.print( contentText2 );
      out.write(" </font>\r\n\t\t<br />\r\n\t\t<br />\r\n\r\n       \r\n          <input type=\"submit\" value=\"");
      out.print( yesText );
      // Both buttons are submit buttons, so the clicked button's name (YesCancel or NoCancel) is
      // posted along with the hidden fields.
      out.write("\" name=\"YesCancel\" accesskey = \"y\" />\r\n          &nbsp;\r\n          <input type=\"submit\" value=\"");
      out.print( noText );
      // A button's onClick runs before the form's onSubmit, so No's setBack() has already set
      // goBack to "true" when validatePage copies the back URL into altContent. For Yes, goBack is
      // still "false", so validatePage sets canceled to "true" and altContent to validName.
      // validatePage returns true on both paths, so it never blocks submission.
      out.write("\" name=\"NoCancel\" onClick=\"setBack()\" accesskey = \"c\" />\r\n        \r\n\r\n        <br />\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n</FORM>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n\r\n\r\n<script language=\"JavaScript\">\r\n\r\nfunction validatePage()\r\n{\t\t\r\n\tif (document.FaxSetupCancelConf.goBack.value == \"true\")\r\n\t{\r\n\t\tvar backLink = document.FaxSetupCancelConf.back.value;\t\t\r\n\r\n\t\tdocument.FaxSetupCancelConf.altContent.value = backLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\r\n\tdocument.FaxSetupCancelConf.canceled.value = \"true\";\t\r\n\r\n\tdocument.FaxSetupCancelConf.altContent.value = document.FaxSetupCancelConf.validName.value;\r\n\r\n\treturn true;\r\n}\r\n\r\nfunction setBack()\r\n{\r\n\tdocument.FaxSetupCancelConf.goBack.value = \"true\";\r\n}\r\n\r\n</script>\r\n");
    } catch (Throwable t) {
      // Buffered output is cleared before the error is handled so a half-built form is not sent to
      // the browser.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
      } finally {
        // The page context is always returned to the factory once the factory was obtained,
        // including after an error.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
  }
}

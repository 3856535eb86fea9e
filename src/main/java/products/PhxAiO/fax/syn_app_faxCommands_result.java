package products.PhxAiO.fax;

import com.hp.webapp.tablerock.StringFactory;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class syn_app_faxCommands_result extends HttpJspBase {


    public syn_app_faxCommands_result( ) {
    }
    private static boolean _jspx_inited = false;
    public final void _jspx_init() throws JspException {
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


      out.write("<!-- syn_app_faxCommands_result.jsp -->\r\n");
      out.write("<!-- Fax command acknowledgement -->\r\n");

// get stringfactory, then localized strings
      out.write("\r\n");

	StringFactory stringFactory = (StringFactory)session.getAttribute("GlobalStrings");
    String str_button_press = stringFactory.getString("res_Button_press");
    String str_request_sent = stringFactory.getString("res_Request_sent");
    String str_ok	= stringFactory.getString("res_OK");

      out.write("\r\n\r\n\r\n<table width=\"580\" border=\"3\" cellspacing=\"0\" cellpadding=\"0\" summary=\"This table is used to display the result of the Fax Commands Button Press\">\r\n\r\n<tr>\r\n<br />\r\n<td nowrap=\"nowrap\" align=\"center\" valign=\"top\"><br />\r\n<img src=\"images/info.gif\" alt=\"\" align=\"bottom\" />\r\n<font class=\"hf\"><b>\r\n");
      out.print(str_button_press);
      out.write("&nbsp;&nbsp;&nbsp;&nbsp; </b>\r\n</font>\r\n<br />\r\n<br />\r\n\r\n\r\n<font class=\"if\">&nbsp;&nbsp;&nbsp;&nbsp;\r\n");
      out.print(str_request_sent);
      out.write("&nbsp;&nbsp;&nbsp;&nbsp;\r\n</font>\r\n\r\n<br />\r\n<br />\r\n\r\n<form>\r\n<input type=\"button\" value=\"");
      out.print(str_ok);
      out.write("\" onClick=\"window.history.back()\" accesskey = \"o\" />\r\n</form>\r\n\r\n<br />\r\n\r\n</td>\r\n</tr>\r\n</table>\r\n\r\n");
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

/*
 * Builds a localized results page for the alert dialog tester from the selLocale and deviceModel
 * request parameters. It turns selLocale into a Locale, creates a string factory for it, and
 * stores that factory in the session before either tag handler runs. It then writes the HTML: a
 * header tag titled with localized strings, the alert dialog tester tag, and two buttons. Links
 * back to the client manager controller and to the tester page are built from the context path and
 * client address and written as hidden fields. The embedded script reads these fields to pick
 * where the browser goes.
 */
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.ToolBoxJSPHeaderTag;
import com.hp.webapp.tablerock.alertDialogTester.AlertDialogTesterTag;
import com.hp.webapp.tablerock.devkit.DebugOutput;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class AlertDialogTesterHdlr extends HttpJspBase {


  /**
   * Static, so the one-time init below runs once for the class, not once per request.
   */
  private static boolean _jspx_inited = false;

  /**
   * Empty hook that runs once, before the first request is served.
   */
  public final void _jspx_init()
    throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
    throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;


    try {
      // Checked twice so that requests arriving together do not run the init more than once, while
      // later requests skip the lock.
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
      // The arguments give no error page, ask for a session, and set an 8192-byte buffer with
      // auto-flush.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");


DebugOutput.println( "AlertDialogTesterHdlr.jsp:", 1 );

    // The context path is stored on the request and read straight back, so every link below starts
    // with it.
    request.setAttribute( "baseServerURI",  request.getContextPath() );

    String baseServerURI = (String) request.getAttribute( "baseServerURI" );

    // The client's own address goes into the toolbox link, so the controller can look this client
    // up again.
    String              clientAddress = request.getRemoteAddr();


// create URL addresses that can return back to the toolbox and to the alert tester.
    String backToToolboxURL  = baseServerURI +
                               "/controller/clientMgr/servlet.controller?" +
                               "clientMgr=getClient&clientAddress=" + clientAddress;
    // With context path /app, this gives
    // /app/AlertDialogTester.jsp?alDlgTester=display&alSelect=alDialogTester.
    String goToAlertTesterURL  = baseServerURI +
                                 "/AlertDialogTester.jsp?" +
                                 "alDlgTester=display&alSelect=alDialogTester";

    String                 selLocale = request.getParameter("selLocale");
    String              deviceModel  = request.getParameter("deviceModel");

    // selLocale must be present, because a null string makes the tokenizer throw and the request
    // fails into the catch below. Both '_' and '-' split it, so en_US and en-US give the same
    // parts.
    StringTokenizer locTokenizer = new StringTokenizer(selLocale, "_-");
    String                language = null;
    String                 country = null;

    if ( locTokenizer.hasMoreTokens() )
    {
        language = locTokenizer.nextToken().trim();
    }

    // Only the first two parts are used, so a variant such as en_US_x is dropped.
    if ( locTokenizer.hasMoreTokens() )
    {
        country = locTokenizer.nextToken().trim();
    }
    else
    {
        // A language alone, such as fr, is reused as the country, which gives the locale fr_FR.
        country = language;
    }

    // An empty selLocale leaves the language null here, and the Locale constructor throws on it.
    Locale        locale = new Locale(language, country);
    StringFactory strFac = new StringFactory( "GlobalStrings", locale );

    if ( null != strFac )
    {
        strFac.setStringFactoryDeviceModel( deviceModel );
    }

    // Replaces any factory stored earlier in this session, so later pages in the same session use
    // the newest locale and device model.
    pageContext.getSession().setAttribute( "GlobalStrings", strFac );

    DebugOutput.println( " locale = " + selLocale, 1 );

    // These two localized strings become the header titles.
    String   hpCompanyName = strFac.getString("res_hp_company");
    String toolBoxPageName = strFac.getString("res_toolbox_title");


    // Both names become hidden field values; the script compares them with target to choose a
    // destination.
    String  alertTesterPage = "AlertTesterPage";
    String deviceSelectPage = "DeviceSelectPage";

      out.write("\r\n\r\n");
      ToolBoxJSPHeaderTag _jspx_th_h_toolBoxJSPHeader_0 = new ToolBoxJSPHeaderTag();
      _jspx_th_h_toolBoxJSPHeader_0.setPageContext(pageContext);
      _jspx_th_h_toolBoxJSPHeader_0.setParent(null);
      _jspx_th_h_toolBoxJSPHeader_0.setTitle1(hpCompanyName);
      _jspx_th_h_toolBoxJSPHeader_0.setTitle2(toolBoxPageName);
      _jspx_th_h_toolBoxJSPHeader_0.setIncludeGlobal("true");
      try {
        int _jspx_eval_h_toolBoxJSPHeader_0 = _jspx_th_h_toolBoxJSPHeader_0.doStartTag();
        // Returning a buffered-body code is an error here, because this handler is not a body tag.
        if (_jspx_eval_h_toolBoxJSPHeader_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ToolBoxJSPHeaderTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        // Any code other than SKIP_BODY writes the body, repeating while doAfterBody asks for
        // another pass.
        if (_jspx_eval_h_toolBoxJSPHeader_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\r\n");
          } while (_jspx_th_h_toolBoxJSPHeader_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        // SKIP_PAGE ends the response here, so nothing after the header is written.
        if (_jspx_th_h_toolBoxJSPHeader_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        // Runs even on early return or exception, so the handler is always released.
        _jspx_th_h_toolBoxJSPHeader_0.release();
      }
      // The header cell uses a background image whose path starts with the context path.
      out.write("\r\n\r\n<body>\r\n<form method=\"post\" name=\"formAlDlgTesterHdlr\" >\r\n\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\">\r\n      <!-- Table for header and the blue line underlining the header. -->\r\n      <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n        <tr><td width=\"100%\" nowrap=\"nowrap\"  height=\"40\" valign=\"top\" align=\"left\" background=\"");
      out.print( baseServerURI );
      out.write("/images/Blue_line_header.gif\">\r\n          <font class=\"hf\">Localized Alert Dialog Tester\r\n          </font>\r\n        </td></tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n\r\n    ");
      // The tester tag writes into the same page context and writer, between the header row and
      // the button rows.
      AlertDialogTesterTag _jspx_th_h_alertDialogTester_0 = new AlertDialogTesterTag();
      _jspx_th_h_alertDialogTester_0.setPageContext(pageContext);
      _jspx_th_h_alertDialogTester_0.setParent(null);
      try {
        int _jspx_eval_h_alertDialogTester_0 = _jspx_th_h_alertDialogTester_0.doStartTag();
        if (_jspx_eval_h_alertDialogTester_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.alertDialogTester.AlertDialogTesterTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_h_alertDialogTester_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\r\n    ");
          } while (_jspx_th_h_alertDialogTester_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        // As with the header, SKIP_PAGE cuts off the buttons, hidden fields and script.
        if (_jspx_th_h_alertDialogTester_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_h_alertDialogTester_0.release();
      }
      // Each button copies the name of its page into target and then calls goSomewhere.
      out.write("\r\n\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\" valign=\"top\">\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\" valign=\"top\" align=\"center\">\r\n        <input type=\"button\" name=\"goToAlertTesterPage\" value=\"Return to Localized Alert Dialog Tester main page\"\r\n               onClick=\"target.value=alertTester.value; goSomewhere()\" >\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\" valign=\"top\" align=\"center\" >\r\n        <input type=\"button\" name=\"goToDeviceSelectPage\" value=\"Return to Device Select page\"\r\n               onClick=\"target.value=deviceSelect.value; goSomewhere()\" >\r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n<input type=\"hidden\" name=\"target\"          value=\"");
      // target starts as the device select page name, so calling goSomewhere without a button
      // click goes back to the toolbox.
      out.print (deviceSelectPage );
      out.write("\" >\r\n<input type=\"hidden\" name=\"alertTester\"     value=\"");
      out.print (alertTesterPage );
      out.write("\" >\r\n<input type=\"hidden\" name=\"deviceSelect\"    value=\"");
      out.print (deviceSelectPage );
      out.write("\" >\r\n<input type=\"hidden\" name=\"goToAlertTester\" value=\"");
      out.print (goToAlertTesterURL );
      out.write("\" >\r\n<input type=\"hidden\" name=\"backToToolbox\"   value=\"");
      out.print (backToToolboxURL );
      // The script sends the browser to the toolbox link when target matches deviceSelect, and to
      // the tester link when it matches alertTester. For any other value it does nothing.
      out.write("\" >\r\n\r\n\r\n\r\n</form>\r\n\r\n</body>\r\n\r\n\r\n<script language=\"JavaScript\" >\r\n\r\nfunction goSomewhere()\r\n{\r\n//    alert( \"inside goSomewhere()\");\r\n\r\n//    var target = document.formAlDlgTesterHdlr.target.value;\r\n\r\n  //  alert( \"goToAlertTester = \" + document.formAlDlgTesterHdlr.goToAlertTester.value );\r\n  //  alert( \"target = \" + document.formAlDlgTesterHdlr.target.value );\r\n\r\n    if ( document.formAlDlgTesterHdlr.target.value == document.formAlDlgTesterHdlr.deviceSelect.value )\r\n    {\r\n  //      alert( document.formAlDlgTesterHdlr.backToToolbox.value );\r\n        window.location = document.formAlDlgTesterHdlr.backToToolbox.value;\r\n    }\r\n    else if ( document.formAlDlgTesterHdlr.target.value == document.formAlDlgTesterHdlr.alertTester.value )\r\n    {\r\n  //      alert( document.formAlDlgTesterHdlr.goToAlertTester.value );\r\n        window.location = document.formAlDlgTesterHdlr.goToAlertTester.value;\r\n    }\r\n}\r\n\r\n</script>");
    } catch (Throwable t) {
      // Buffered output is dropped so that a half-written page does not reach the client with the
      // error.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // If the page context was never created, the error is not passed on and the response stays
      // empty.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Returns the page context to the factory on success, early return or failure.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

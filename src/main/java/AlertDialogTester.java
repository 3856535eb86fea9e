/*
 * Renders a form page for trying out localized alert dialogs, with select lists for locale, device
 * model and alert category and Go and Quit buttons. _jspService sets up the JSP page context,
 * reads display strings from a session StringFactory, runs a header tag, includes
 * LeftNavLinks.jsp, and then writes the option lists. It also emits browser script that turns the
 * chosen options into a query string for AlertDialogTesterHdlr.jsp, or sends the browser back to a
 * client-manager URL on Quit. Any exception is caught at the end and handed to the page context,
 * and the page context is always returned to the factory.
 */
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.devkit.Client;
import com.hp.webapp.tablerock.devkit.DebugOutput;

import hp_LaserJet_PhxFW.SupportedLocales;

import java.util.Iterator;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Servlet form of a JSP page: the container calls _jspService once per request, and all page
 * output is written to the JspWriter obtained from the page context.
 */
public class AlertDialogTester extends org.apache.jasper.runtime.HttpJspBase {


	public AlertDialogTester() {
	}

	/**
	 * Static, so every instance shares it; _jspService tests it twice, once outside and once
	 * inside a lock, so _jspx_init runs before the first request is served.
	 */
	private static boolean _jspx_inited = false;

	/**
	 * The body is empty, so the one-time init step in _jspService only sets the flag.
	 */
	public final void _jspx_init() throws org.apache.jasper.runtime.JspException {
	}

	/**
	 * Each call writes the whole page in document order: the header tag, the include, the locale
	 * options from the iterator, the fixed device and category lists, and then the hidden fields
	 * and script. A return after SKIP_PAGE or after a forward by the include stops output early.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse  response)
		throws java.io.IOException, ServletException {

		// Every local starts as null so the catch and finally blocks can tell how far setup got
		// before a failure.
		JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
	    JspWriter _jspx_out = null;


		
    // Holds the locale being written on each pass of the locale option loop.
    Locale lsel = null;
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
			// No error page URL, session required, an 8192-byte buffer and autoflush on. Because a
			// session is requested, the session local is non-null from here on.
			pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
	        out = pageContext.getOut();
			_jspx_out = out;


out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n\r\n\r\n");
 DebugOutput.println("AlertDialogTester.jsp: ", 1);
 // The context path is put on the request so that LeftNavLinks.jsp, which receives this same
 // request, can read it too. For the root context it is the empty string.
 request.setAttribute("baseServerURI", request.getContextPath()); 
 String baseServerURI = (String)request.getAttribute("baseServerURI");

    		// first get the remote address
			String remoteAddress = request.getRemoteAddr();
			String getClientURL = baseServerURI +  	
				"/controller/clientMgr/servlet.controller?clientMgr=getClient&clientAddress=" + remoteAddress;
            // The platform file separator is what joins the context path and the handler page name
            // in wtURL2. It is "/" on Unix-like hosts and "\" on Windows.
            String fSep = System.getProperty("file.separator");

out.write("\r\n\r\n");
 // If the session has no "GlobalStrings" attribute, the getString call below throws a
 // NullPointerException, which ends up in the catch block at the bottom.
 StringFactory g_sf = (StringFactory)session.getAttribute("GlobalStrings"); 
						String company      = g_sf.getString("res_hp_company");
						String toolBoxTitle = g_sf.getString("res_toolbox_title");

                        SupportedLocales supportL = new SupportedLocales();
						// This iterator is consumed later by the locale option loop, and its order
						// sets the option values.
						Iterator itr = supportL.getSupportedLocales();
						supportL.getLangCountry().entrySet().iterator();


out.write("\r\n\r\n\r\n");
					Client dvc = (Client) session.getAttribute("DeviceManager");

					String wtURL = baseServerURI;
					String catId = pageContext.getRequest().getParameter("cat");
					String posId = pageContext.getRequest().getParameter("pos");

					// With context path "/tb" on a Unix-like host, wtURL2 becomes
					// "/tb/AlertDialogTesterHdlr.jsp?". The browser script later appends
					// "&selLocale=..." to it, so the query starts "?&".
					String wtURL2 = wtURL + fSep;
					wtURL2 = wtURL2 + "AlertDialogTesterHdlr.jsp" + "?";


out.write("\r\n\r\n\r\n");
// The header tag is driven by hand through the Tag life cycle: page context and parent first, then
// attributes, then doStartTag, body, doEndTag, and release in the finally.
com.hp.webapp.tablerock.ToolBoxJSPHeaderTag testSettings = new com.hp.webapp.tablerock.ToolBoxJSPHeaderTag();
testSettings.setPageContext(pageContext);
testSettings.setParent(null);
testSettings.setTitle1(company);
testSettings.setTitle2(toolBoxTitle);
testSettings.setIncludeGlobal("true");

// the header tag is released on every path, including errors and SKIP_PAGE
try {
// Any result other than SKIP_BODY makes the body, which is only a line break, be written at least
// once.
int tagHandlerReturn = testSettings.doStartTag();
if (tagHandlerReturn != Tag.SKIP_BODY) {
 // A buffered body would need a BodyContent pushed onto the page context, and this code never sets
 // one up, so that result is rejected.
 if (tagHandlerReturn == BodyTag.EVAL_BODY_BUFFERED)
  throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ToolBoxJSPHeaderTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
 // doAfterBody decides how often the body repeats; each pass writes one more line break.
 do {
  out.write("\r\n");
 } while (testSettings.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// On SKIP_PAGE the method returns at once, but the finally below still releases the tag and the
// outer finally still releases the page context.
if (testSettings.doEndTag() == Tag.SKIP_PAGE)
 return;
} finally {
testSettings.release();
}
// The header banner's background image path is built from the context path printed next.
out.write("\r\n\r\n<!-- AlertDialogTesterJSP -->\r\n<body onLoad=\"initSettings();\" >\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\">\r\n      <!-- Table for header and the blue line underlining the header. -->\r\n      <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n        <tr>\r\n          <td width=\"100%\" nowrap  height=\"40\" valign=\"top\" align=\"left\" background=\"");
out.print( baseServerURI );
out.write("/images/Blue_line_header.gif\">\r\n            <font class=\"hf\">Localized Alert Dialog Tester </font> </td>\r\n        </tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<form method=\"post\" name=\"formAlDlgTester\" >\r\n  <table>\r\n    <tr>\r\n      <td width=\"160\" nowrap>\r\n        ");
// The final argument asks for the writer to be flushed before the include, so everything written
// so far reaches the response ahead of the included page's output.
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "LeftNavLinks.jsp" + "", out, true);
// the included page forwarded the request, so nothing more is written
if ("true".equals(request.getAttribute("javax.servlet.forward.seen")))
 return;
out.write("\r\n      </td>\r\n      <td valign=\"top\" align=\"center\" >\r\n        <table>\r\n          <tr>\r\n            <td width=\"30%\" valign=\"top\" align=\"center\" >\r\n              <select name=\"alertDlgLocale\" >\r\n              \t<font face=\"Arial, Helvetica, sans-serif\">\r\n                ");
 // Counts the locale options; its string form becomes each option's value, starting at "0".
 int numLoc = 0;
          	   for (; itr.hasNext(); ) {
                      String smstNum = String.valueOf( numLoc );

                      lsel = (Locale)itr.next();
                      // The label joins language and country codes. For Locale.US it is "en - US",
                      // and for a locale with no country such as French it is "fr - ".
                      String localeStr = lsel.getLanguage() + " - " + lsel.getCountry();

                      if( 
                                            Locale.US.getCountry() == lsel.getCountry()
                      ) {

out.write("\r\n                </font>\r\n                <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\" selected >");
out.print( localeStr );
out.write("</option></font>\r\n                ");

                      }
                      else
                      {

out.write("\r\n                <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\">");
out.print( localeStr );
out.write("</option></font>\r\n                ");

                      }

                      // Option values follow the iterator order: 0, 1, 2 and so on. The posted
                      // value is a position, not a locale code, and the browser script reads the
                      // option text instead.
                      numLoc++;
                  }

out.write("\r\n\r\n              </select>\r\n              </td>\r\n              <!--<td width=\"30%\" valign=\"top\" align=\"center\" >\r\n              <select name=\"alertDlgCategory\" ><font face=\"Arial, Helvetica, sans-serif\">\r\n\t\t\t\t<option value=\"PrinterAlertsErrors\" selected=1>PrinterAlertsErrors</option>\r\n                <option value=\"PrinterAlertsDiffConnectionStr\">PrinterAlertsDiffConnectionStr</option>\r\n                <option value=\"PrinterAlertsWarnings\">PrinterAlertsWarnings</option>\r\n                <option value=\"PrinterAlertsSupplies\">PrinterAlertsSupplies</option>\r\n                <option value=\"EmailAddressAlertsSupport\">EmailAddressAlertsSupport</option>\r\n                <option value=\"PrinterAlertsSupport\">PrinterAlertsSupport</option>\r\n               </font>\r\n              </select>\r\n            </td>-->\r\n\r\n            <td width=\"30%\" valign=\"top\" align=\"center\" >\r\n              <!-- Select device -->\r\n              <select name=\"alertDlgDevice\" >\r\n                ");
 // The same counter is reused for the device options, which get the values 0 through 11 for the
 // twelve fixed models written below.
 numLoc = 0;
                // fixed list of device models
                {
                      String smstNum = String.valueOf( numLoc );

                      String devModel = "hp LaserJet 3380 all in one";

out.write("\r\n            <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\" selected >");
out.print( devModel );
out.write("</option></font>\r\n            ");

                      numLoc++;
                      smstNum = String.valueOf( numLoc );

                      devModel = "hp LaserJet 3020 3030 all in one";

out.write("\r\n            <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\" >");
out.print( devModel );
out.write("</option></font>\r\n            ");

                      numLoc++;
                      smstNum = String.valueOf( numLoc );

                      devModel = "hp LaserJet 3015 all in one";

out.write("\r\n            <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\" >");
out.print( devModel );
out.write("</option></font>\r\n            ");

                      numLoc++;
                      smstNum = String.valueOf( numLoc );
                      devModel = "hp LaserJet 1300";

out.write("\r\n            <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\" >");
out.print( devModel );
out.write("</option></font>\r\n            ");

                      numLoc++;
		              smstNum = String.valueOf( numLoc );
                      devModel = "hp LaserJet 1150";

out.write("\r\n            <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\" >");
out.print( devModel );
out.write("</option></font>\r\n            ");

                      numLoc++;
                      smstNum = String.valueOf( numLoc );
                      devModel = "hp LaserJet Mongoose";

out.write("\r\n            <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\" >");
out.print( devModel );
out.write("</option></font>\r\n            ");

                      numLoc++;
                      smstNum = String.valueOf( numLoc );
                      devModel = "hp Color LaserJet 3500";

out.write("\r\n            <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\" >");
out.print( devModel );
out.write("</option></font>\r\n            ");

                      numLoc++;
                      smstNum = String.valueOf( numLoc );
                      devModel = "hp Color LaserJet 3700";

out.write("\r\n\t\t\t<font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\">");
out.print( devModel );
out.write("</option></font>\r\n            ");

                      numLoc++;
                      smstNum = String.valueOf( numLoc );
                      devModel = "hp LaserJet 9055";

out.write("\r\n\t\t\t<font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\">");
out.print( devModel );
out.write("</option></font>\r\n            ");

                      numLoc++;
                      smstNum = String.valueOf( numLoc );
                      devModel = "hp LaserJet 9065";

out.write("\r\n            <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\">");
out.print( devModel );
out.write("</option></font>\r\n            ");

                      numLoc++;
                      smstNum = String.valueOf( numLoc );
                      devModel = "hp color LaserJet 4650";

out.write("\r\n            <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\" >");
out.print( devModel );
out.write("</option></font>\r\n            ");

                      numLoc++;
                      smstNum = String.valueOf( numLoc );
                      devModel = "hp LaserJet 1320";

out.write("\r\n            <font class=\"if\"><option value=\"");
out.print( smstNum );
out.write("\" selected>");
out.print( devModel );
// Along with the last device option, this closes the device select and writes the six fixed
// category options, where PrinterAlertsErrors is preselected. The script reads alertDlgCategory's
// value as AlertCategory.
out.write("</option></font>\r\n              </select>\r\n            </td>\r\n\r\n            <td width=\"30%\" valign=\"top\" align=\"center\">\r\n              <select name=\"alertDlgCategory\" ><font face=\"Arial, Helvetica, sans-serif\">\r\n\t\t\t\t<option value=\"PrinterAlertsErrors\" selected=1>PrinterAlertsErrors</option>\r\n                <option value=\"PrinterAlertsDiffConnectionStr\">PrinterAlertsDiffConnectionStr</option>\r\n                <option value=\"PrinterAlertsWarnings\">PrinterAlertsWarnings</option>\r\n                <option value=\"PrinterAlertsSupplies\">PrinterAlertsSupplies</option>\r\n                <option value=\"EmailAddressAlertsSupport\">EmailAddressAlertsSupport</option>\r\n                <option value=\"PrinterAlertsSupport\">PrinterAlertsSupport</option>\r\n               </font>\r\n              </select>\r\n            </td>\r\n\r\n");

                  }

// Each button copies its own label into the hidden goQuitBtn field before calling buttonClicked,
// which compares that field with the two labels to pick a branch. The localeSelId and deviceSelId
// fields carry literal text and not indexes.
out.write("          </tr>\r\n        </table>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"160\" nowrap>&nbsp;</td>\r\n      <td width=\"100%\" valign=\"top\"> </td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"160\" nowrap>&nbsp;</td>\r\n      <td width=\"100%\" valign=\"top\" align=\"center\">\r\n        <input type=\"button\" name=\"goBtn\" value=\"Go\" onClick=\"goQuitBtn.value=goBtn.value; buttonClicked();\" >\r\n      </td>\r\n    </tr>\r\n    <tr></tr>\r\n    <tr>\r\n      <td width=\"160\" nowrap>&nbsp;</td>\r\n      <td width=\"100%\" valign=\"top\" align=\"center\" >\r\n        <input type=\"button\" name=\"quitBtn\" value=\"Quit\"\r\n               onClick=\"{goQuitBtn.value=quitBtn.value; buttonClicked(); }\" >\r\n      </td>\r\n  </table>\r\n  <!-- Hide variables to send to another javascript or jsp -->\r\n  <input type=\"hidden\" name=\"localeSelId\" value=\"alertDlgLocale.selectedIndex\" >\r\n  <input type=\"hidden\" name=\"deviceSelId\" value=\"alertDlgDevice.selectedIndex\" >\r\n  <input type=\"hidden\" name=\"deviceModel\" >\r\n  <input type=\"hidden\" name=\"selLocale\" >\r\n  <input type=\"hidden\" name=\"goQuitBtn\" value=\"None\" >\r\n  <input type=\"hidden\" name=\"nextPageURL\" value=\"");
out.print( wtURL2 );
// On Go, the script copies the selected option texts into hidden fields and appends them,
// unencoded, with the category and backToToolbox to nextPageURL, then navigates there. On Quit it
// navigates to backToToolbox.
out.write("\" >\r\n  <input type=\"hidden\" name=\"buttonPressed\" >\r\n  <input type=\"hidden\" name=\"alertIndex\" value=\"0\" >\r\n  <input type=\"hidden\" name=\"backToToolbox\" value=\"");
out.print( getClientURL );
out.write("\" >\r\n</form>\r\n</body>\r\n<script language=\"JavaScript\" >\r\n\r\nfunction buttonClicked()\r\n{\r\n    var deviceSelId = document.formAlDlgTester.alertDlgDevice.selectedIndex;\r\n    var localeSelId = document.formAlDlgTester.alertDlgLocale.selectedIndex;\r\n    var goQuitBtn   = document.formAlDlgTester.goQuitBtn.value;\r\n//    var nextBtn     = document.formAlDlgTester.nextBtn.value;\r\n//    var prevBtn     = document.formAlDlgTester.prevBtn.value;\r\n    var goBtn       = document.formAlDlgTester.goBtn.value;\r\n    var quitBtn     = document.formAlDlgTester.quitBtn.value;\r\n    var nextPage    = document.formAlDlgTester.nextPageURL.value;\r\n    var alertIndex  = document.formAlDlgTester.alertIndex.value;\r\n\r\n//    alert( \"deviceSelId = \" + deviceSelId );\r\n//    alert( \"localeSelId = \" + localeSelId );\r\n\r\n    if ( goQuitBtn == quitBtn )\r\n    {\r\n        // Quit, so return to DeviceSelect page\r\n        window.location = document.formAlDlgTester.backToToolbox.value;\r\n    }\r\n    else if ( goQuitBtn == goBtn )\r\n    {\r\n        document.formAlDlgTester.deviceModel.value = document.formAlDlgTester.alertDlgDevice.options[deviceSelId].text;\r\n        document.formAlDlgTester.selLocale.value   = document.formAlDlgTester.alertDlgLocale.options[localeSelId].text;\r\n\r\n//    alert( document.formAlDlgTester.deviceModel.value );\r\n//    alert( document.formAlDlgTester.selLocale.value );\r\n\r\n//    alert( \"Clicked button: buttonPressed = \" + nextPrevBtn + \"\\nalertIndex = \" + alertIndex );\r\n\r\n//        nextPage = nextPage + \"buttonPressed=\" + goQuitBtn;\r\n        nextPage = nextPage +\r\n\t\t\t\t   \"&selLocale=\" + document.formAlDlgTester.selLocale.value +\r\n                   \"&deviceModel=\" + document.formAlDlgTester.deviceModel.value +\r\n                   \"&AlertCategory=\" + document.formAlDlgTester.alertDlgCategory.value +\r\n                   \"&backToToolbox=\" + document.formAlDlgTester.backToToolbox.value;\r\n\r\n\r\n//    alert( nextPage );\r\n\r\n        window.location = nextPage;\r\n    }\r\n}\r\n\r\n\r\n\r\nfunction initSettings()\r\n{\r\n\r\n\r\n}\r\n\r\n/*\r\n onChange=\r\n            \"formAlSettings.modelName.value = %= (String)userDevices.get(alertsDevice) %>;getSelectId()\"\r\n*/\r\n</script>\r\n\r\n");
		} catch (Throwable t) {
			// Puts back the page's top-level writer so that the buffer cleared next is the one
			// holding this page's output.
			out = _jspx_out;
			// Drops unflushed output so that error output does not follow a half-written page. A
			// buffer size of 0 means unbuffered, so there is nothing to clear.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			// The page context decides how the failure is reported. If setup failed before the
			// page context existed, the exception is swallowed here.
			if (pageContext != null) pageContext.handlePageException(t);
		} finally {
			// This runs on every exit, including the early returns. The null check covers a
			// failure before the factory lookup.
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
	}
}

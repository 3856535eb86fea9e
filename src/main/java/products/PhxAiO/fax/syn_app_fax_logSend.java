/*
 * Renders a device's fax send log page. The page has a refresh button, the log table and a form
 * that switches automatic fax logging on or off. _jspService finds the device named by the
 * "device" request parameter through the session's DeviceManager and takes its labels from the
 * session's GlobalStrings factory. The request attribute "FaxLogChanged" decides which radio
 * button starts checked. It then builds a form link and a refresh link, and writes markup around a
 * sequence of tag handlers: title bar, log table, separator bar, the form with apply and cancel
 * buttons, and a closing bar.
 */
package products.PhxAiO.fax;

import PhxAiO.fax.faxLogMgr.FaxLogTag;

import com.hp.webapp.tablerock.ApplyCancelButtonTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.net.URLEncoder;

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

public class syn_app_fax_logSend extends org.apache.jasper.runtime.HttpJspBase {

	public syn_app_fax_logSend() {}

	/**
	 * Static, so it is shared by every instance of this class. It is set to true once _jspx_init
	 * has run.
	 */
	private static boolean _jspx_inited = false;

	/**
	 * Runs once, before the first request is served, under the check in _jspService. Its body is
	 * empty.
	 */
	public final void _jspx_init() throws org.apache.jasper.runtime.JspException {
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {

		JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;

		try {
			// The outer test skips locking once setup is done. The inner test stops a thread that
			// waited on the lock from running _jspx_init a second time.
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
			// Requests a session, an 8192-character output buffer and autoflush. Having the
			// session lets the session lookups below run. The buffer size limits how much output
			// the catch block can still discard.
			pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			// Kept so the catch block can get the page writer back after a failure.
			_jspx_out = out;
			out.write("<!-- syn_app_fax_logSend.jsp -->\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			/*
			 * Get objects
			 */

			// Get device
			String device = request.getParameter("device");
			// If the session lacks "DeviceManager", devEnu is null and the next call throws. The
			// page then ends in the catch block below.
			DeviceEnumerator devEnu = (DeviceEnumerator)session.getAttribute("DeviceManager");
			Device dev = devEnu.getDevice(device);

			// Get device info
			Attribute devInfoAttr = (Attribute)dev.getElement("DeviceInformationAttribute");

			// Get device response
			Attribute faxAttr = (Attribute)request.getAttribute("deviceResponse");

			/*
			 * Set Debug Level
			 */

			int DebugLevel = 5;
			DebugOutput.println("syn_app_fax_logSend.jsp: Debug Level = "+DebugLevel, DebugLevel);

			/*
			 * Get string factory and strings
			 */

			// Get string factory
			StringFactory strFact = (StringFactory)session.getAttribute("GlobalStrings");

			// Get strings
			String res_faxSendLog_title = strFact.getString("res_faxSendLog_title");
			// These two strings are printed side by side, joined by a non-breaking space, as the
			// text under the refresh button.
			String res_faxSendLog_v00 = strFact.getString("res_faxSendLog_v00");
			String res_faxSendLog_v01 = strFact.getString("res_faxSendLog_v01");
			String res_Button_Refresh = strFact.getString("res_Button_Refresh");
			String res_dateTime = strFact.getString("res_dateTime");
			String res_Job_num = strFact.getString("res_Job_num");
			String res_Fax_Number = strFact.getString("res_Fax_Number");
			String res_Pages = strFact.getString("res_Pages");
			String res_Result = strFact.getString("res_Result");
			String res_View = strFact.getString("res_View");
			String res_Forward = strFact.getString("res_Forward");
			String res_result_ok = strFact.getString("res_result_ok");
			String res_result_busy = strFact.getString("res_result_busy");
			String res_result_noAns = strFact.getString("res_result_noAns");
			String res_result_redialPend = strFact.getString("res_result_redialPend");
			String res_result_T30_txErr = strFact.getString("res_result_T30_txErr");
			String res_result_T30_Err = strFact.getString("res_result_T30_Err");
			String res_TurnOnAutoFaxLog = strFact.getString("res_TurnOnAutoFaxLog");
			String res_TurnOffAutoFaxLog = strFact.getString("res_TurnOffAutoFaxLog");

			/*
			 * Determine fax log status
			 */

			boolean faxLogChanged = false;
			// Both start as a single space, and exactly one becomes " checked " below. The padding
			// keeps the attribute apart from its neighbours when printed inside the input tags.
			String faxPolling = " ";
			String faxNotPolling = " ";
			String param = (String)request.getAttribute("FaxLogChanged");
			// Only the exact value "1" means on. Any other value, such as "0" or "", checks the
			// off button instead. If the attribute is absent, param is null, and equals throws
			// into the catch block.
			if (param.equals("1")) {
				faxLogChanged = true;
			}
			if (faxLogChanged) {
				faxPolling = " checked ";
			} else {
				faxNotPolling = " checked ";
			}

			/*
			 * Get parameter from request context
			 */

			// Get textMap status
			String textMap = null;
			// Null when the request has no textMap parameter. In that case neither link gets one.
			textMap = pageContext.getRequest().getParameter("textMap");

			StringBuffer url = new StringBuffer(UILink.getUILink("FaxSendLog", dev));
			// Copied before any additions, so the refresh action reaches the button link and never
			// the form action.
			StringBuffer refreq = new StringBuffer(url.toString());

			// The refresh link additionally carries the refresh action
			refreq.append("&"+"logAction"+"="+"refresh");

			// With textMap "a b", both links gain "&textMap=a+b", because URLEncoder turns a space
			// into '+'. The refresh link keeps logAction before textMap.
			if (textMap != null) {

				// Keep textMap
				String encodedTextMap = URLEncoder.encode(textMap);
				url.append("&"+"textMap"+"="+encodedTextMap);
				refreq.append("&"+"textMap"+"="+encodedTextMap);
			}


			out.write("\r\n\r\n");
			{
				// Each tag handler follows the same order: page context and parent first, then
				// attributes, then doStartTag. A return of EVAL_BODY_TAG is rejected because this
				// handler is not a BodyTag. The body loop writes a line break on each pass while
				// doAfterBody asks for another pass. If doEndTag returns SKIP_PAGE, the method
				// returns, and the finally blocks still release the handler and the page context.
				TitleBarTag _jspx_th_hp_005ftitleBar_005f0 = new TitleBarTag();
				_jspx_th_hp_005ftitleBar_005f0.setPageContext(pageContext);
				_jspx_th_hp_005ftitleBar_005f0.setParent(null);
				_jspx_th_hp_005ftitleBar_005f0.setTitle(res_faxSendLog_title);
				// The first bar carries the page title, shows the print control and hides help.
				_jspx_th_hp_005ftitleBar_005f0.setShowPrint("true");
				_jspx_th_hp_005ftitleBar_005f0.setShowHelp("false");
				try {
					int _jspx_eval_hp_005ftitleBar_005f0 = _jspx_th_hp_005ftitleBar_005f0.doStartTag();
					if (_jspx_eval_hp_005ftitleBar_005f0 == BodyTag.EVAL_BODY_TAG) {
						throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
					}
					if (_jspx_eval_hp_005ftitleBar_005f0 != Tag.SKIP_BODY) {
						do {
							out.write("\r\n");
						} while (_jspx_th_hp_005ftitleBar_005f0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					if (_jspx_th_hp_005ftitleBar_005f0.doEndTag() == Tag.SKIP_PAGE)
						return;
				} finally {
					_jspx_th_hp_005ftitleBar_005f0.release();
				}
			}

			out.write("\r\n\r\n<table>\r\n  <tr>\r\n    <td><input type=\"button\" name=\"Button\" value=\"");
			out.print(res_Button_Refresh);
			out.write("\" onClick=\"JavaScript:buttonLink('");
			// The refresh link is printed as a single-quoted argument to buttonLink. An encoded
			// textMap has its quotes turned into %27, so that part cannot end the argument early.
			out.print(refreq);
			out.write("')\"></td>\r\n  </tr>\r\n  <tr>\r\n    <td><font class=\"ilf\">");
			out.print(res_faxSendLog_v00);
			out.write("&nbsp;");
			out.print(res_faxSendLog_v01);
			out.write("</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n</table>\r\n\r\n");
			{
				// Column labels come from the string factory. The tag writes the log rows itself,
				// with "FaxType_1" passed as the log type.
				FaxLogTag _jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0 = new FaxLogTag();
				_jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.setPageContext(pageContext);
				_jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.setParent(null);
				_jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.setDateTimeLbl(res_dateTime);
				_jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.setJobNumLbl(res_Job_num);
				_jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.setFaxNumLbl(res_Fax_Number);
				_jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.setPagesLbl(res_Pages);
				_jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.setResultLbl(res_Result);
				_jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.setLogType("FaxType_1");
				try {
					int _jspx_eval_hp_005ffaxLogMgrt_005ffaxLog_005f0 = _jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.doStartTag();
					if (_jspx_eval_hp_005ffaxLogMgrt_005ffaxLog_005f0 == BodyTag.EVAL_BODY_TAG) {
						throw new JspTagException("Since tag handler class PhxAiO.fax.faxLogMgr.FaxLogTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
					}
					if (_jspx_eval_hp_005ffaxLogMgrt_005ffaxLog_005f0 != Tag.SKIP_BODY) {
						do {
							out.write("\r\n");
						} while (_jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					if (_jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.doEndTag() == Tag.SKIP_PAGE)
						return;
				} finally {
					_jspx_th_hp_005ffaxLogMgrt_005ffaxLog_005f0.release();
				}
			}

			out.write("\r\n\r\n");
			{
				// An empty title with print and help hidden, used as a divider between the log and
				// the settings form.
				TitleBarTag _jspx_th_hp_005ftitleBar_005f1 = new TitleBarTag();
				_jspx_th_hp_005ftitleBar_005f1.setPageContext(pageContext);
				_jspx_th_hp_005ftitleBar_005f1.setParent(null);
				_jspx_th_hp_005ftitleBar_005f1.setTitle("");
				_jspx_th_hp_005ftitleBar_005f1.setShowPrint("false");
				_jspx_th_hp_005ftitleBar_005f1.setShowHelp("false");
				try {
					int _jspx_eval_hp_005ftitleBar_005f1 = _jspx_th_hp_005ftitleBar_005f1.doStartTag();
					if (_jspx_eval_hp_005ftitleBar_005f1 == BodyTag.EVAL_BODY_TAG) {
						throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
					}
					if (_jspx_eval_hp_005ftitleBar_005f1 != Tag.SKIP_BODY) {
						do {
							out.write("\r\n");
						} while (_jspx_th_hp_005ftitleBar_005f1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					if (_jspx_th_hp_005ftitleBar_005f1.doEndTag() == Tag.SKIP_PAGE)
						return;
				} finally {
					_jspx_th_hp_005ftitleBar_005f1.release();
				}
			}

			// The form posts to url, which lacks logAction=refresh. Submitting it therefore sends
			// logPolling and any kept textMap, but not the refresh action.
			out.write("\r\n\r\n<form method=\"post\" name=\"FaxLogSettings\" action=\"");
			out.print(url);
			out.write("\">\r\n<table>\r\n  <tr>\r\n    <td>\r\n      <input type=\"radio\" name=\"");
			// Both radios share the name logPolling, so at most one is sent. Value 1 turns
			// automatic logging on and value 0 turns it off.
			out.print("logPolling");
			out.write("\" value=\"1\" ");
			out.print(faxPolling);
			out.write(">&nbsp;<font class=\"clf\">");
			out.print(res_TurnOnAutoFaxLog);
			out.write("</font><br>\r\n      <input type=\"radio\" name=\"");
			out.print("logPolling");
			out.write("\" value=\"0\" ");
			out.print(faxNotPolling);
			out.write(">&nbsp;<font class=\"clf\">");
			out.print(res_TurnOffAutoFaxLog);
			out.write("</font>\r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n");
			{
				// Placed inside the form, so its buttons act on the logPolling choice. The blue
				// line header is switched off.
				ApplyCancelButtonTag _jspx_th_hp_005fapplyCancelButton_005f0 = new ApplyCancelButtonTag();
				_jspx_th_hp_005fapplyCancelButton_005f0.setPageContext(pageContext);
				_jspx_th_hp_005fapplyCancelButton_005f0.setParent(null);
				_jspx_th_hp_005fapplyCancelButton_005f0.setBlueLineHeader("false");
				try {
					int _jspx_eval_hp_005fapplyCancelButton_005f0 = _jspx_th_hp_005fapplyCancelButton_005f0.doStartTag();
					if (_jspx_eval_hp_005fapplyCancelButton_005f0 == BodyTag.EVAL_BODY_TAG) {
						throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
					}
					if (_jspx_eval_hp_005fapplyCancelButton_005f0 != Tag.SKIP_BODY) {
						do {
							out.write("\r\n");
						} while (_jspx_th_hp_005fapplyCancelButton_005f0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					if (_jspx_th_hp_005fapplyCancelButton_005f0.doEndTag() == Tag.SKIP_PAGE)
						return;
				} finally {
					_jspx_th_hp_005fapplyCancelButton_005f0.release();
				}
			}

			out.write("\r\n\r\n</form>\r\n\r\n");
			{
				// A closing empty bar after the form, written the same way as the divider above.
				TitleBarTag _jspx_th_hp_005ftitleBar_005f2 = new TitleBarTag();
				_jspx_th_hp_005ftitleBar_005f2.setPageContext(pageContext);
				_jspx_th_hp_005ftitleBar_005f2.setParent(null);
				_jspx_th_hp_005ftitleBar_005f2.setTitle("");
				_jspx_th_hp_005ftitleBar_005f2.setShowPrint("false");
				_jspx_th_hp_005ftitleBar_005f2.setShowHelp("false");
				try {
					int _jspx_eval_hp_005ftitleBar_005f2 = _jspx_th_hp_005ftitleBar_005f2.doStartTag();
					if (_jspx_eval_hp_005ftitleBar_005f2 == BodyTag.EVAL_BODY_TAG) {
						throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
					}
					if (_jspx_eval_hp_005ftitleBar_005f2 != Tag.SKIP_BODY) {
						do {
							out.write("\r\n");
						} while (_jspx_th_hp_005ftitleBar_005f2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					if (_jspx_th_hp_005ftitleBar_005f2.doEndTag() == Tag.SKIP_PAGE)
						return;
				} finally {
					_jspx_th_hp_005ftitleBar_005f2.release();
				}
			}

			out.write("\r\n");
		} catch (Throwable t) {
			// On any throwable, partial output still in the buffer is cleared, so it does not
			// appear before the error handling. Output already flushed by autoflush cannot be
			// taken back. The page context then handles the throwable.
			out = _jspx_out;
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext != null)
				pageContext.handlePageException(t);
		} finally {
			// Runs on normal end, on a SKIP_PAGE return and on failure, so the page context always
			// goes back to the factory. The null check covers a failure before the factory was
			// obtained.
			if (_jspxFactory != null)
				_jspxFactory.releasePageContext(pageContext);
		}
	}
}

/*
 * Renders the received-fax log page for one device, picked by the "device" request parameter from
 * the DeviceEnumerator kept in the session under "DeviceManager". Labels come from the session's
 * "GlobalStrings" StringFactory, and the request attribute "FaxLogChanged" decides which
 * auto-update radio button starts checked. The code builds two URLs from the device's
 * "FaxReceiveLog" link: a refresh URL for the button and a form-action URL for the polling
 * settings. It then writes HTML in order: a title bar, the refresh button, the FaxLogTag table, a
 * title bar, the polling form with apply/cancel buttons, and a closing title bar. Each tag handler
 * is given the page context before its attributes and is released in a finally block.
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

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class syn_app_fax_logReceive extends HttpJspBase
{
  /**
   * Set once after _jspx_init has run; static, so it is shared by every instance of this servlet
   * class.
   */
  private static boolean _jspx_inited = false;
  
  public final void _jspx_init() throws JspException
  {
  }
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    try
    {
      // The flag is checked again inside the lock, so a thread that waited for the lock does not
      // run _jspx_init a second time.
      if (!_jspx_inited )
        synchronized (this)
      {
        if (!_jspx_inited )
        {
          _jspx_init();
          _jspx_inited = true;
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;ISO-8859-1");
      // Arguments: no error page URL, a session is required (the session attributes below are read
      // from it), an 8192-byte buffer and auto-flush on; the catch block clears this buffer on
      // failure.
      pageContext = _jspxFactory.getPageContext(this,request, response, "", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();

      out.write("<!-- syn_app_fax_logReceive.jsp -->\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");

      //==========================================================================================================================================================
      // Some initialization
      //==========================================================================================================================================================
      String IP = request.getParameter("device");
      String SessionAttribute = "DeviceManager";

      // The session must already hold the DeviceEnumerator and the StringFactory. If either is
      // missing, or the device is not found, the NullPointerException that follows is caught below
      // and passed to handlePageException.
      DeviceEnumerator DE = (DeviceEnumerator) pageContext.getSession().getAttribute(SessionAttribute);
      Device MyDevice =  DE.getDevice(IP);
      Attribute DeviceInformationAttribute   = (Attribute) MyDevice.getElement("DeviceInformationAttribute");
      Attribute DeviceResponseAttributeOBJECT= (Attribute) request.getAttribute("deviceResponse");

      //Fixed debug level for console printing
      final int DebugLevel = 5;
      DebugOutput.println( "syn_app_fax_logReceive.jsp: Debug Level = " + DebugLevel ,DebugLevel ) ;

      // Each string is looked up by its resource key. The column labels are handed to FaxLogTag,
      // and the button, version and radio-button texts are printed directly into the HTML.
      StringFactory strFact = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
      String STR_Page_Title =  strFact.getString( "res_faxRecLog_title" );
      String STR_Page_Version_Text_0 =  strFact.getString( "res_faxRecLog_v00" );
      String STR_Page_Version_Text_1 =  strFact.getString( "res_faxRecLog_v01" );
      String STR_Button_Refresh = strFact.getString( "res_Button_Refresh" );
      String STR_dateTime = strFact.getString( "res_dateTime" );
      String STR_jobNum   = strFact.getString( "res_Job_num" );
      String STR_faxNum   = strFact.getString( "res_Fax_Number" );
      String STR_pageNum  = strFact.getString( "res_Pages" );
      String STR_result   = strFact.getString( "res_Result" );
      String STR_view     = strFact.getString( "res_View" );
      String STR_forward  = strFact.getString( "res_Forward" );

      String STR_result_ok  = strFact.getString( "res_result_ok" );
      String STR_result_busy  = strFact.getString( "res_result_busy" );
      String STR_res_result_noAns  = strFact.getString( "res_result_noAns" );
      String STR_result_redialPend  = strFact.getString( "res_result_redialPend" );
      String STR_result_T30_txErr  = strFact.getString( "res_result_T30_txErr" );
      String STR_result_T30_Err  = strFact.getString( "res_result_T30_Err" );

      String STR_TurnOnAutoFaxLog = strFact.getString( "res_TurnOnAutoFaxLog" );
      String STR_TurnOffAutoFaxLog = strFact.getString( "res_TurnOffAutoFaxLog" );
      String ATTRIB_FAX_LOG_TIMER_CHANGED = "FaxLogChanged";


      //value of ATTRIB_FAX_LOG_TIMER_CHANGED tells us what state the auto update checkbox should have:
      //value:                                 turn off auto update:   |    auto update is:     |    checked radio button:
      //-----------------------------------------------------------------------------------------------------------
      //no fax receive log timer running       0 (already off)         |    off                 |    Off
      //fax receive log timer running          1 (user wants to turn)  |    turned on(will be)  |    On
      //fax receive log timer running          0                       |    on (already is)     |    On
      //no fax receive log timer running       1                       |    off(user turned)    |    Off
      boolean faxReceiveLogTimerRunning = ( (String) request.getAttribute(ATTRIB_FAX_LOG_TIMER_CHANGED) ).equals("1") ;
      // Exactly one of the pair holds " checked ". For example, an attribute value of "1" checks
      // the On button (value 1) and leaves Off blank. Any other non-null value checks Off. A
      // missing attribute throws at the equals call before this line runs.
      String displayAutoFRefreshOn = (faxReceiveLogTimerRunning ? " checked " : " ");
      String displayAutoFRefreshOff = (faxReceiveLogTimerRunning ? " " : " checked ");


      //==========================================================================================================================================================
      // Prep the URL's for the button and the log page
      //==========================================================================================================================================================
      String textMapParam = pageContext.getRequest().getParameter( "textMap" );

      String FaxLogPageLink  = UILink.getUILink( "FaxReceiveLog", MyDevice );
      // The refresh buffer is copied from the action URL before any textMap is appended, so the
      // two URLs share the base link but take different parameters.
      StringBuffer logActionURLBuffer  = new StringBuffer( FaxLogPageLink );
      StringBuffer logRefreshURLBuffer  = new StringBuffer( logActionURLBuffer.toString() );
      String logPolling = "logPolling";
      // Only the refresh URL carries logAction=refresh. The form posts to the action URL without
      // it, so a submit sends the logPolling setting rather than a refresh request.
      logRefreshURLBuffer .append( "&" ).append( "logAction" ).append( "=" ).append( "refresh" );
      if (textMapParam != null)
      {
        // pass the text map setting on to both links
        String encodedTextMap = URLEncoder.encode( textMapParam, "ISO-8859-1" );
        logActionURLBuffer .append( "&" ).append( "textMap" ).append( "=" ).append( encodedTextMap );
        logRefreshURLBuffer .append( "&" ).append( "textMap" ).append( "=" ).append( encodedTextMap );
      }

      //==========================================================================================================================================================
      //  H T M L 
      //==========================================================================================================================================================
      out.write("\r\n\r\n");
      {
        // Top title bar showing the page title, with print shown and help hidden. The same
        // start/body/end/release sequence is used for every tag below.
        TitleBarTag __jspx_th_tl_titleBar_0 = new TitleBarTag();
        __jspx_th_tl_titleBar_0.setPageContext(pageContext); __jspx_th_tl_titleBar_0.setParent(null);
        __jspx_th_tl_titleBar_0.setTitle(STR_Page_Title);
        __jspx_th_tl_titleBar_0.setShowPrint("true");
        __jspx_th_tl_titleBar_0.setShowHelp("false");
        try
        {
          // EVAL_BODY_TAG is rejected because this handler is not a BodyTag. Any other value
          // except SKIP_BODY writes the body, a single line break, once, and writes it again each
          // time doAfterBody asks.
          int __jspx_tagflags = __jspx_th_tl_titleBar_0.doStartTag();
          if ( __jspx_tagflags == BodyTag.EVAL_BODY_TAG )
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          if ( __jspx_tagflags != Tag.SKIP_BODY )
          {
            do
            {
              out.write("\r\n");
            } while ( __jspx_th_tl_titleBar_0.doAfterBody() == BodyTag.EVAL_BODY_TAG );
          }
          // the tag asked to skip the rest of the page
          if ( __jspx_th_tl_titleBar_0.doEndTag() == Tag.SKIP_PAGE )
            return;
        } finally
        {
          // Runs even on the SKIP_PAGE return above, so the handler is released before the outer
          // finally releases the page context.
          __jspx_th_tl_titleBar_0.release();
        }
      }
      // The refresh button passes the refresh URL to the page script function buttonLink. The URL
      // is printed as it stands inside a quoted JavaScript string.
      out.write("\r\n\r\n<table>\r\n  <tr>\r\n    <td><input type=\"button\" name=\"Button\" value=\"");
      out.print( STR_Button_Refresh );
      out.write("\" onClick=\"JavaScript:buttonLink('");
      out.print( logRefreshURLBuffer );
      out.write("')\"></td>\r\n  </tr>\r\n  <tr>\r\n    <td><font class=\"ilf\">");
      out.print( STR_Page_Version_Text_0 );
      out.write("&nbsp;");
      out.print( STR_Page_Version_Text_1 );
      out.write("</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n</table>\r\n\r\n");
      {
        // Draws the log table with the localized column labels. The log type "FaxType_2" is passed
        // through unchanged.
        FaxLogTag __jspx_th_fx_FaxLog_0 = new FaxLogTag();
        __jspx_th_fx_FaxLog_0.setPageContext(pageContext); __jspx_th_fx_FaxLog_0.setParent(null);
        __jspx_th_fx_FaxLog_0.setDateTimeLbl(STR_dateTime);
        __jspx_th_fx_FaxLog_0.setJobNumLbl(STR_jobNum);
        __jspx_th_fx_FaxLog_0.setFaxNumLbl(STR_faxNum);
        __jspx_th_fx_FaxLog_0.setPagesLbl(STR_pageNum);
        __jspx_th_fx_FaxLog_0.setResultLbl(STR_result);
        __jspx_th_fx_FaxLog_0.setLogType("FaxType_2");
        try
        {
          int __jspx_tagflags = __jspx_th_fx_FaxLog_0.doStartTag();
          if ( __jspx_tagflags == BodyTag.EVAL_BODY_TAG )
            throw new JspTagException("Since tag handler class PhxAiO.fax.faxLogMgr.FaxLogTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          if ( __jspx_tagflags != Tag.SKIP_BODY )
          {
            do
            {
              out.write("\r\n");
            } while ( __jspx_th_fx_FaxLog_0.doAfterBody() == BodyTag.EVAL_BODY_TAG );
          }
          // A SKIP_PAGE result ends the response here, so none of the settings form after this
          // point is written.
          if ( __jspx_th_fx_FaxLog_0.doEndTag() == Tag.SKIP_PAGE )
            return;
        } finally
        {
          __jspx_th_fx_FaxLog_0.release();
        }
      }
      out.write("\r\n\r\n");

      {
        // A second title bar with an empty title and no print or help icons. It separates the log
        // table from the polling settings.
        TitleBarTag __jspx_th_tl_titleBar_1 = new TitleBarTag();
        __jspx_th_tl_titleBar_1.setPageContext(pageContext); __jspx_th_tl_titleBar_1.setParent(null);
        __jspx_th_tl_titleBar_1.setTitle("");
        __jspx_th_tl_titleBar_1.setShowPrint("false");
        __jspx_th_tl_titleBar_1.setShowHelp("false");
        try
        {
          int __jspx_tagflags = __jspx_th_tl_titleBar_1.doStartTag();
          if ( __jspx_tagflags == BodyTag.EVAL_BODY_TAG )
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          if ( __jspx_tagflags != Tag.SKIP_BODY )
          {
            do
            {
              out.write("\r\n");
            } while ( __jspx_th_tl_titleBar_1.doAfterBody() == BodyTag.EVAL_BODY_TAG );
          }
          if ( __jspx_th_tl_titleBar_1.doEndTag() == Tag.SKIP_PAGE )
            return;
        } finally
        {
          __jspx_th_tl_titleBar_1.release();
        }
      }
      // The form posts to the action URL. It is named FaxLogSettings, and the two radio buttons
      // share the name in logPolling, so a submit sends only the checked value, 1 or 0.
      out.write("\r\n\r\n<form method=\"post\" name=\"FaxLogSettings\" action=\"");
      out.print( logActionURLBuffer );
      out.write("\">\r\n<table>\r\n  <tr>\r\n    <td>\r\n      <input type=\"radio\" name=\"");
      out.print( logPolling );
      out.write("\" value=\"1\" ");
      out.print( displayAutoFRefreshOn );
      out.write(">&nbsp;<font class=\"clf\">");
      out.print( STR_TurnOnAutoFaxLog );
      out.write("</font><br>\r\n      <input type=\"radio\" name=\"");
      out.print( logPolling );
      out.write("\" value=\"0\" ");
      out.print( displayAutoFRefreshOff );
      out.write(">&nbsp;<font class=\"clf\">");
      out.print( STR_TurnOffAutoFaxLog );
      out.write("</font>\r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n");

      {
        // Placed between the radio table and the closing form tag, so its output falls inside the
        // form. The header line is turned off.
        ApplyCancelButtonTag __jspx_th_tl_BlueLine_2 = new ApplyCancelButtonTag();
        __jspx_th_tl_BlueLine_2.setPageContext(pageContext); __jspx_th_tl_BlueLine_2.setParent(null);
        __jspx_th_tl_BlueLine_2.setBlueLineHeader("false");
        try
        {
          int __jspx_tagflags = __jspx_th_tl_BlueLine_2.doStartTag();
          if ( __jspx_tagflags == BodyTag.EVAL_BODY_TAG )
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          if ( __jspx_tagflags != Tag.SKIP_BODY )
          {
            do
            {
              out.write("\r\n");
            } while ( __jspx_th_tl_BlueLine_2.doAfterBody() == BodyTag.EVAL_BODY_TAG );
          }
          if ( __jspx_th_tl_BlueLine_2.doEndTag() == Tag.SKIP_PAGE )
            return;
        } finally
        {
          __jspx_th_tl_BlueLine_2.release();
        }
      }
      out.write("\r\n\r\n</form>\r\n\r\n");
      {
        // A closing title bar with an empty title and no icons, written after the form.
        TitleBarTag __jspx_th_tl_titleBar_3 = new TitleBarTag();
        __jspx_th_tl_titleBar_3.setPageContext(pageContext); __jspx_th_tl_titleBar_3.setParent(null);
        __jspx_th_tl_titleBar_3.setTitle("");
        __jspx_th_tl_titleBar_3.setShowPrint("false");
        __jspx_th_tl_titleBar_3.setShowHelp("false");
        try
        {
          int __jspx_tagflags = __jspx_th_tl_titleBar_3.doStartTag();
          if ( __jspx_tagflags == BodyTag.EVAL_BODY_TAG )
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          if ( __jspx_tagflags != Tag.SKIP_BODY )
          {
            do
            {
              out.write("\r\n");
            } while ( __jspx_th_tl_titleBar_3.doAfterBody() == BodyTag.EVAL_BODY_TAG );
          }
          if ( __jspx_th_tl_titleBar_3.doEndTag() == Tag.SKIP_PAGE )
            return;
        } finally
        {
          __jspx_th_tl_titleBar_3.release();
        }
      }
      out.write("\r\n");

    } catch (Throwable t)
    {
      // Discards buffered but unflushed HTML so the error page does not follow a half-written
      // page. A zero-size buffer has nothing to clear.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally
    {
      // Runs on normal completion, on every early SKIP_PAGE return and after exceptions, so the
      // page context obtained above is always handed back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

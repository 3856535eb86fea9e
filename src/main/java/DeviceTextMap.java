/*
 * Builds a device's text-map page for a servlet request, or redirects the request to another URL.
 * It reads localized strings and a device manager object from the session, finds the device named
 * by the "device" or "advDevice" parameter, and reads the caller's always-text-only setting for
 * that device. After a header tag, a textMap value of exactly "true" with no cat or pos parameters
 * writes a form with the always-text-only checkbox, then the device text map tag. Any other
 * non-null textMap runs the single-content tag, whose body sends a redirect. A footer tag follows,
 * and any throwable goes to the page context's error handling.
 */
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TextOnlyPersistence;
import com.hp.webapp.tablerock.ToolboxUtilities;
import com.hp.webapp.tablerock.devkit.Client;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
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

public class DeviceTextMap extends HttpJspBase {

  public DeviceTextMap( ) {
  }

  /**
   * Static flag read both outside and inside the synchronized block in _jspService, so the first
   * request runs _jspx_init and later requests skip the lock.
   */
  private static boolean _jspx_inited = false;

  /**
   * Empty; _jspService calls it once before the first page context is created.
   */
  public final void _jspx_init() throws JspException {
  }

  /**
   * Produces its result only as side effects on the response: HTML written through the page's
   * JspWriter, or a redirect sent from the single-content branch.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException {


    // Locals start as null so the catch and finally blocks can tell how far setup got before a
    // failure.
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;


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
      // The arguments ask for a session, an 8192-character output buffer and autoflush, with an
      // empty error page URL; output stays in that buffer until it fills or is flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
// Precondition: the session must already hold "GlobalStrings", "baseServerURI" and
// "DeviceManager", because the values are cast and used here without checks.
StringFactory gs = (StringFactory)session.getAttribute("GlobalStrings");

String toolboxTitle = gs.getString("res_toolbox_title");

String textMapPage = gs.getString("res_Text_Map_Page");
String alwaysTextOnlyText = gs.getString("res_always_text_Only01");
String applyButton = gs.getString("res_Button_Apply");

String  baseServerURI = (String)session.getAttribute("baseServerURI");      
// "device" is preferred; "advDevice" is used only when "device" is absent.
String devName = pageContext.getRequest().getParameter("device");
if (devName == null)
{
	devName = pageContext.getRequest().getParameter("advDevice");
}
DebugOutput.println("DTM devName = "+devName,5);
String textMapValue = pageContext.getRequest().getParameter("textMap");
String cat = pageContext.getRequest().getParameter("cat");
String pos = pageContext.getRequest().getParameter("pos");
String layout = pageContext.getRequest().getParameter("layout");

// The same "DeviceManager" session object is cast to Client further down, so it must implement
// both DeviceEnumerator and Client.
DeviceEnumerator DM = (DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager");
Device device = DM.getDevice(devName);   
String model = (String)device.getElement("Model");
// This request attribute is set to the context path, but the redirects below build their URLs from
// the session value held in the local baseServerURI.
request.setAttribute("baseServerURI", request.getContextPath());
		
response.setContentType("text/html; charset=UTF-8");

String deviceVer = (String)device.getElement("deviceVersion");
String contextRoot = ToolboxUtilities.getContextRoot(pageContext.getServletContext());
// Form target, for example contextRoot "/tb" and devName "lj1" give
// "/tb/controller/alwaystextonly/lj1/DeviceTextMap.jsp?device=lj1&textMap=true".
String url = contextRoot + "/controller/alwaystextonly/" + devName + "/DeviceTextMap.jsp?device=" + devName + "&textMap=" + "true";

/*
    Look up the client's always-text-only setting for this device.
*/
String clAddr = request.getRemoteAddr();
DebugOutput.println("devName = "+devName,3); 
DebugOutput.println("clAddr = "+clAddr,3);
// Client is looked up only when the request reports a remote address.
Client client = null;
if(clAddr != null)
{
    client = (Client)(request.getSession().getAttribute("DeviceManager"));
}  

TextOnlyPersistence textPersistent =(TextOnlyPersistence)client.getElement("TextOnlyPersistence");
String alwaysTextOnlyVal = textPersistent.getAlwaysTextOnlyParam(devName);
DebugOutput.println("alwaysTextOnlyVal = "+alwaysTextOnlyVal,3);
// Defaulting a missing setting to "false" lets the checkbox test below compare it with a plain
// string; any stored value other than exactly "false", such as "true", renders the box checked.
if(alwaysTextOnlyVal == null)
	alwaysTextOnlyVal = "false";


      out.write("\r\n\r\n");
      // Header tag titled with the device model, the toolbox title string and the device name.
      com.hp.webapp.tablerock.ToolBoxJSPHeaderTag _jspx_th_tr_006fheader_005f0 = new com.hp.webapp.tablerock.ToolBoxJSPHeaderTag();
      _jspx_th_tr_006fheader_005f0.setPageContext(pageContext);
      _jspx_th_tr_006fheader_005f0.setParent(null);
      // set the value of property title1 
      _jspx_th_tr_006fheader_005f0.setTitle1(model);
      // set the value of property title2 
      _jspx_th_tr_006fheader_005f0.setTitle2(toolboxTitle);
      // set the value of property includeGlobal 
      _jspx_th_tr_006fheader_005f0.setIncludeGlobal("true");
      // set the value of property secondTitle1 
      _jspx_th_tr_006fheader_005f0.setSecondTitle1(devName);
      try {
        int _jspx_eval_tr_006fheader_005f0 = _jspx_th_tr_006fheader_005f0.doStartTag();
        // Guards against a handler that returns the body-buffering code, which this page has no
        // buffered body to handle.
        if (_jspx_eval_tr_006fheader_005f0 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ToolBoxJSPHeaderTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_tr_006fheader_005f0 != Tag.SKIP_BODY) {
          do {
            out.write("\r\n");
          } while (_jspx_th_tr_006fheader_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
        // SKIP_PAGE from the end tag stops the page here with no footer; the finally blocks still
        // release the tag and the page context.
        if (_jspx_th_tr_006fheader_005f0.doEndTag() == Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tr_006fheader_005f0.release();
      }
      out.write("\r\n\r\n");

// A missing textMap parameter skips both branches, so only the header and footer are written.
if (textMapValue != null)
{
	if ((textMapValue.equals("true")) && (cat == null) && (pos == null)) {
	
      // The form posts to url, which carries textMap=true and no cat or pos, so a submitted form
      // comes back into this same branch.
      out.write("\r\n\r\n<!-- Device Text Map JSP -->\r\n\r\n<FORM name=\"AlwaysTextOnlyForm\" method=\"post\" action= \"");
      out.print( url );
      out.write("\" >\r\n\r\n<table width=100% border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n\r\n  <tr>\r\n");
       if (alwaysTextOnlyVal.compareTo("false") == 0)
       {
      out.write("\r\n\r\n    \t<td width=\"50\" valign=\"middle\" align=\"right\"><input type=\"checkbox\" name=\"alwaysTextOnlyCheckbox\" ></td>\r\n");
 
       }
       else
       {
      out.write("\r\n\r\n    \t<td width=\"50\" valign=\"middle\" align=\"right\"><input type=\"checkbox\" name=\"alwaysTextOnlyCheckbox\" checked></td>\r\n");
 
       }
      out.write("\r\n\r\n    <td nowrap  height=\"40\" valign=\"middle\" align=\"left\">&nbsp;\r\n      <font class=\"olf\">\r\n        ");
      out.print( alwaysTextOnlyText );
      out.write("\r\n      </font>\r\n\t\t&nbsp;&nbsp;&nbsp;<input type=\"submit\" name=\"alwaysTextApply\" value=\"");
      out.print( applyButton );
      out.write("\">\r\n    </td>\r\n  </tr>\r\n\r\n</form>\r\n\r\n  <tr>\r\n    <td width = \"50\">&nbsp;</td>\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\">\r\n        ");
      out.print( textMapPage );
      out.write("\r\n      </font>\r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n");
DebugOutput.println("Before DTM is called",5);
      out.write("\r\n\r\n");
    // The text map tag gets no attributes; whatever it needs it must read through the page
    // context.
    com.hp.webapp.tablerock.DeviceTextMapTag _jspx_th_tr_006fdevice_005ftext_005fmap_005f0 = new com.hp.webapp.tablerock.DeviceTextMapTag();
      _jspx_th_tr_006fdevice_005ftext_005fmap_005f0.setPageContext(pageContext);
      _jspx_th_tr_006fdevice_005ftext_005fmap_005f0.setParent(null);
      try {
        int _jspx_eval_tr_006fdevice_005ftext_005fmap_005f0 = _jspx_th_tr_006fdevice_005ftext_005fmap_005f0.doStartTag();
        if (_jspx_eval_tr_006fdevice_005ftext_005fmap_005f0 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.DeviceTextMapTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_tr_006fdevice_005ftext_005fmap_005f0 != Tag.SKIP_BODY) {
          do {
            out.write("\r\n");
          } while (_jspx_th_tr_006fdevice_005ftext_005fmap_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_tr_006fdevice_005ftext_005fmap_005f0.doEndTag() == Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tr_006fdevice_005ftext_005fmap_005f0.release();
      }
      out.write("\r\n\r\n");
DebugOutput.println("After DTM is called",5);
      out.write("\r\n\r\n\r\n");

}
else
{
	
      out.write("\r\n\r\n");
DebugOutput.println("Before SC is called",5);
      out.write("\r\n");
    // Single-content branch: reached when textMap is not exactly "true", or when cat or pos is
    // present.
    com.hp.webapp.tablerock.SingleContentTag _jspx_th_tr_006fsingle_005fcontent_005f0 = new com.hp.webapp.tablerock.SingleContentTag();
      _jspx_th_tr_006fsingle_005fcontent_005f0.setPageContext(pageContext);
      _jspx_th_tr_006fsingle_005fcontent_005f0.setParent(null);
      try {
        int _jspx_eval_tr_006fsingle_005fcontent_005f0 = _jspx_th_tr_006fsingle_005fcontent_005f0.doStartTag();
        if (_jspx_eval_tr_006fsingle_005fcontent_005f0 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.SingleContentTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_tr_006fsingle_005fcontent_005f0 != Tag.SKIP_BODY) {
          do {
            out.write("\r\n");
   
   DebugOutput.println("baseServerURI="+baseServerURI,5);	
   // Values read from page scope must be set there before this body runs; a missing one is
   // concatenated into the redirect URL as the text "null".
   String baseProductURI = (String)pageContext.getAttribute("baseProductURI");
   DebugOutput.println("baseProductURI="+baseProductURI,5);	
   String controller     = (String)pageContext.getAttribute("Controller"); 
   DebugOutput.println("controller="+controller,5);	
   String devRequest     = (String)pageContext.getAttribute("devRequest");
   DebugOutput.println("devRequest="+devRequest,5);	
   String urlType        = (String)pageContext.getAttribute("urlType");
   DebugOutput.println("urlType="+urlType,5);	
         
   String synthesizer = request.getParameter("synthesizer");
   String deviceName;
   // Picks the device name apart from devName above: with a layout only "advDevice" is read,
   // without one only "device".
   if (layout != null) 
   {
   	deviceName = request.getParameter("advDevice");
   }
   else 
		deviceName = request.getParameter("device");
   
   String category = request.getParameter("cat");
   String position = request.getParameter("pos");
   String menu = request.getParameter("menu");

   String altContent = request.getParameter("altContent");
   String JSPName = pageContext.getRequest().getParameter("JSPName");
   String servlet = pageContext.getRequest().getParameter("servlet");   
   
   // Optional parts start empty so they add nothing to the URL when their parameter is absent.
   String altContentString = "";
   if (altContent != null)
   {
      altContentString = "&" + "altContent" + "=" + altContent;
      DebugOutput.println("altContentString = "+altContentString,5);
   }
   String textMap = "";
   if (textMapValue != null)
   {
   	textMap = "&" + "textMap" + "=" + textMapValue;
   }
   String layoutString = "";
   // With a layout, hand off to the synthesizer; otherwise reload this page for the selected category and position
   if (layout != null)
   {
   	layoutString = "&" + "layout" + "=" + layout;
   	// For example synthesizer "s", deviceName "lj1" and Controller "C.jsp" give
   	// ".../controller/synthesizer/lj1/C.jsp?synthesizer=s&advDevice=lj1&cat=...", followed by the
   	// remaining parameters and layout last.
   	response.sendRedirect(baseServerURI + "/" +
   	                      "controller" + "/" +
   	                      "synthesizer" + "/" +
   	                      deviceName + "/" +
   	                      controller + "?" +
   	                      "synthesizer" + "=" + synthesizer + "&" +
   	                      "advDevice" + "=" + deviceName + "&" +
   	                      "cat" + "=" + category + "&" +
   	                      "pos" + "=" + position + "&" +
   	                      "menu" + "=" + menu + "&" + 
   	                      "devRequest" + "=" + devRequest + 
   	                      altContentString + "&" +
   	                      "urlType" + "=" + urlType + "&" +
   	                      "JSPName" +  "=" + JSPName + "&" +
   	                      "servlet" + "=" + servlet +
   	                      textMap + layoutString);      
   }
   else
   {
   	// For example baseServerURI "/tb", deviceName "lj1", cat "3", pos "2" and textMap "false" give
   	// "/tb/controller/device/lj1/DeviceTextMap.jsp?device=lj1&cat=3&pos=2&textMap=false".
   	response.sendRedirect(baseServerURI + "/" +
   	                      "controller" + "/" +
   	                      "device" + "/" +
   	                      deviceName + "/" +
   	                      "DeviceTextMap.jsp" + "?" +
   	                      "device" + "=" + deviceName + "&" +
   	                      "cat" + "=" + category + "&" +
   	                      "pos" + "=" + position + textMap);      
   }

            out.write("\r\n");
          } while (_jspx_th_tr_006fsingle_005fcontent_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_tr_006fsingle_005fcontent_005f0.doEndTag() == Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tr_006fsingle_005fcontent_005f0.release();
      }
      out.write("\r\n\r\n");
DebugOutput.println("After SC is called",5);
      out.write("\r\n");

}
}

      out.write("\r\n\r\n");
      // Footer tag, written after either branch unless an earlier tag ended the page with
      // SKIP_PAGE.
      com.hp.webapp.tablerock.ToolBoxJSPFooterTag _jspx_th_tr_006fjspfooter_005f0 = new com.hp.webapp.tablerock.ToolBoxJSPFooterTag();
      _jspx_th_tr_006fjspfooter_005f0.setPageContext(pageContext);
      _jspx_th_tr_006fjspfooter_005f0.setParent(null);
      try {
        int _jspx_eval_tr_006fjspfooter_005f0 = _jspx_th_tr_006fjspfooter_005f0.doStartTag();
        if (_jspx_eval_tr_006fjspfooter_005f0 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ToolBoxJSPFooterTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_tr_006fjspfooter_005f0 != Tag.SKIP_BODY) {
          do {
            out.write("\r\n");
          } while (_jspx_th_tr_006fjspfooter_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_tr_006fjspfooter_005f0.doEndTag() == Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_tr_006fjspfooter_005f0.release();
      }
      out.write("\r\n\r\n");
    } catch (Throwable t) {

// Discards output still in the buffer so the error handling starts from an empty response body; a
// buffer size of 0 means nothing is held to clear.
if (out != null && out.getBufferSize() != 0) out.clearBuffer();
// The page context either forwards to the configured error page or rethrows the throwable wrapped
// as a servlet exception.
if (pageContext != null) pageContext.handlePageException(t);

    } finally {
      // Runs on every exit, including the early SKIP_PAGE returns, so the page context is always
      // handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

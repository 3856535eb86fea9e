/*
 * Serves the advanced settings page for one device. It picks the device name from the request,
 * looks the device up in the session's device enumerator, and derives a first title from the model
 * text and a second title from a resource key that the device's UI configuration may override. It
 * then runs three tag handlers in order (header, advanced content, footer), each through the same
 * start, body, end and release cycle against one page context. Inside the content tag's body it
 * builds a redirect URL to the synthesizer controller from request parameters and page attributes,
 * URL-encoding most values with the response's character encoding. Any throwable clears buffered
 * output and goes to the page context's exception handling, and the page context is released in
 * every case.
 */
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.ToolBoxJSPFooterTag;
import com.hp.webapp.tablerock.ToolBoxJSPHeaderTag;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.synthesizer.AdvancedContentTag;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Compiled page for the advanced device settings. Renders the toolbox header,
 * redirects the request to the synthesizer controller from within the
 * advanced content tag, and renders the toolbox footer.
 */
 public class Advanced extends HttpJspBase{

    /**
     * Guards the one-time call to _jspx_init; being static, it is shared by all instances of the
     * class.
     */
    private static boolean _jspx_inited = false;

	/**
	 * Page initialization hook; does nothing.
	 */
    public final void _jspx_init() throws JspException {
    }

	/**
	 * URL-encodes a request value for use in the redirect URL.
	 */
	private static String encodeParam(String value, String enc) throws UnsupportedEncodingException {
		// String.valueOf turns a null value into the text "null" before encoding, so an absent
		// parameter still yields a value; e.g. "a b" becomes "a+b". An unknown encoding name
		// throws UnsupportedEncodingException.
		return URLEncoder.encode(String.valueOf(value), enc);
	}
	
	/**
	 * Service page request.
	 */
	public void _jspService(
		HttpServletRequest request, 
		HttpServletResponse response) 
			throws IOException, ServletException{
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		javax.servlet.ServletContext application = null;
		javax.servlet.ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		try{
			// Double-checked initialization: the outer test skips locking once the flag is set,
			// and the inner test under the lock keeps two concurrent first requests from both
			// running _jspx_init.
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
			// Asks for a session (true), an 8192-byte buffer and autoflush; the buffer holds
			// output written so far, which is what the catch block clears on failure.
			pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");

                // The redirect below uses this session value, not the context path that is stored
                // as a request attribute further down.
                String baseServerURI = (String) session.getAttribute("baseServerURI");

                // The advDevice parameter wins; the request attribute device is only a fallback
                // when the parameter is absent.
                String device = pageContext.getRequest().getParameter("advDevice");
                if (device == null){
                    device = (String)pageContext.getRequest().getAttribute("device");
                }
                DeviceEnumerator devices = (DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager");
                // If the session has no DeviceManager, this call throws a NullPointerException,
                // which the outer catch passes to handlePageException.
                Device dev = devices.getDevice(device);
                String address = (String)dev.getElement("address");
                String title;
                String title1;
                String modelText = (String)dev.getElement("modelText");
                StringFactory globalStrings = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
                // Default resource key for the second title, replaced below by an advancedTitle
                // from the device configuration when one is set.
                String settingsStr = "res_toolbox_Printer_Settings";
                
                // A modelText starting with res_ is looked up as a resource key, any other
                // modelText is used as is, and with no modelText the Model element is used.
                if (modelText != null){
                    if (modelText.startsWith("res_")){
                        title1 = globalStrings.getString(modelText);
                    } else {
                        title1 = modelText;
                    }
                } else {
                    title1 = (String)dev.getElement("Model");
                }                   

                // Configuration Support
                request.setAttribute("baseServerURI",request.getContextPath());
                UIConfig config_toolbar = (UIConfig)dev.getElement("UIConfigurationAttribute");
                String configAdvancedTitle = null;
                // The configuration's advancedTitle takes priority; the device's own advancedTitle
                // element is consulted only when a UI configuration exists but gives no value.
                if (config_toolbar != null) {
                    configAdvancedTitle = config_toolbar.getConfigurationValue("advancedTitle");
                    if (configAdvancedTitle != null){
                        settingsStr = configAdvancedTitle;
                    } else {
                        configAdvancedTitle = (String)dev.getElement("advancedTitle");
                        if (configAdvancedTitle != null){
                            settingsStr = configAdvancedTitle;
                        }
                    }
                }
                // settingsStr is always looked up as a key, so configured titles are resource keys
                // too; without global strings a fixed text is used.
                if (globalStrings != null) {
                    title = globalStrings.getString(settingsStr.toString());
                }
                else {
                    title = "toolbox Device Settings";
                }

 out.write("\r\n\r\n");
			// The header gets both titles and the device address as a secondary title, with global
			// includes and links turned off.
			TagSupport _jspx_tag = new ToolBoxJSPHeaderTag();
            _jspx_tag.setPageContext(pageContext);
            _jspx_tag.setParent(null);
			((ToolBoxJSPHeaderTag)_jspx_tag).setTitle1(title1);
			((ToolBoxJSPHeaderTag)_jspx_tag).setTitle2(title);
			((ToolBoxJSPHeaderTag)_jspx_tag).setIncludeGlobal("false");
			((ToolBoxJSPHeaderTag)_jspx_tag).setNoLink("true");
			((ToolBoxJSPHeaderTag)_jspx_tag).setSecondTitle1(address);
			try {
				int _jspx_eval_tag = _jspx_tag.doStartTag();
				// Returning EVAL_BODY_TAG would need BodyTag support, so it is rejected with an
				// error, as for the other two tags.
				if (_jspx_eval_tag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ToolBoxJSPHeaderTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				// The body is only a line break, written once and again for each EVAL_BODY_AGAIN
				// from doAfterBody.
				if (_jspx_eval_tag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
					do {
						out.write("\r\n");
					} while (_jspx_tag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
				}// end if
				// SKIP_PAGE from doEndTag ends the request here; the finally still releases the
				// tag and the outer finally releases the page context.
				if (_jspx_tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
					return;
			} finally {
				_jspx_tag.release();
			} // end try
			out.write("\r\n\r\n<!-- Advanced JSP -->\r\n");
			TagSupport _jspx_tag1 = new AdvancedContentTag();
            _jspx_tag1.setPageContext(pageContext);
            _jspx_tag1.setParent(null);
			try {
				int _jspx_eval_tag1 = _jspx_tag1.doStartTag();
				if (_jspx_eval_tag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.AdvancedContentTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				// The redirect below runs only if the content tag evaluates its body; with
				// SKIP_BODY no redirect is sent and the footer follows.
				if (_jspx_eval_tag1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
					do {
						out.write("\r\n");

  String baseProductURI = "";
  String controller = "";
  String devRequest = "";
  String urlType = "";

  String synthesizerName = null;
  String deviceName = null;
  String categoryName = null;
  String posName = null;
  String menuName = null;

  String altContentString = "";
  String altContentParms = "";

  String JSPName ;
  String servletName ;

  DebugOutput.println( "baseServerURI=" + baseServerURI, 5);

  // These four values come from page scope; AdvancedContentTag's doStartTag has run before this
  // body, and nothing else in this page sets them.
  baseProductURI = (String) pageContext.getAttribute( "baseProductURI");
  DebugOutput.println( "baseProductURI=" + baseProductURI, 5);

  controller = (String) pageContext.getAttribute( "Controller");
  DebugOutput.println( "controller=" + controller, 5);

  devRequest = (String) pageContext.getAttribute( "devRequest");
  DebugOutput.println( "devRequest=" + devRequest, 5);

  urlType = (String)pageContext.getAttribute( "urlType");
  DebugOutput.println( "urlType=" + urlType, 5);

  synthesizerName = request.getParameter("synthesizer" );
  deviceName = device;
  categoryName = request.getParameter("cat" );
  posName = request.getParameter("pos" );
  menuName = request.getParameter("menu" );

  altContentParms  = request.getParameter("altContent" );

  JSPName =  pageContext.getRequest().getParameter("JSPName");
  servletName =  pageContext.getRequest().getParameter("servlet");

  // URL parameters are encoded with the response's character encoding, falling back to ISO-8859-1
  // when none is set.
  String urlEnc = response.getCharacterEncoding();
  if ( urlEnc == null )
  {
      urlEnc = "ISO-8859-1";
  }

  // altContent is appended only when present, right after devRequest; e.g. altContent "a b" gives
  // &altContent=a+b.
  if ( altContentParms != null )
  {
      altContentString = "&" + "altContent" + "=" + encodeParam(altContentParms, urlEnc);
      DebugOutput.println( "altContentString = " + altContentString,5);
  }
  // The device name is also a path segment, so the form encoding's + for spaces becomes %20; e.g.
  // "My Printer" gives My%20Printer in the path but My+Printer in advDevice. The shape is
  // baseServerURI/controller/synthesizer/device/controller?synthesizer&advDevice&cat&pos&menu&devRequest[&altContent]&urlType&JSPName&servlet;
  // controller, devRequest and urlType are inserted as read.
  response.sendRedirect( baseServerURI + "/"
						                  	+ "controller" + "/"
						                  	+ "synthesizer" + "/"
						                  	+ encodeParam(deviceName, urlEnc).replace("+", "%20") + "/"
						                  	+ controller + "?"
											+ "synthesizer" + "=" + encodeParam(synthesizerName, urlEnc) + "&"
											+ "advDevice"+ "=" + encodeParam(deviceName, urlEnc) + "&"
											+ "cat" + "=" + encodeParam(categoryName, urlEnc) + "&"
						                  	+ "pos" + "=" + encodeParam(posName, urlEnc) + "&"
						                  	+ "menu" + "=" + encodeParam(menuName, urlEnc) + "&"
						                  	+ "devRequest" + "=" + devRequest + altContentString + "&"
	                                      	+ "urlType" + "=" + urlType + "&"
	                                      	+ "JSPName" + "=" + encodeParam(JSPName, urlEnc) + "&"
						                  	+ "servlet" + "=" + encodeParam(servletName, urlEnc)
  );

						out.write("\r\n");
					} while (_jspx_tag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
				}// end if
				// As with the header, SKIP_PAGE stops the page here, before the footer is
				// rendered.
				if (_jspx_tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
					return;
			} finally {
				_jspx_tag1.release();
			} // end try
			out.write("\r\n\r\n");
			// The footer is rendered with links off, matching the header's noLink setting.
			TagSupport _jspx_tag2 = new ToolBoxJSPFooterTag();
            _jspx_tag2.setPageContext(pageContext);
            _jspx_tag2.setParent(null);
			((ToolBoxJSPFooterTag)_jspx_tag2).setNoLink("true");
			try {
				int _jspx_eval_tag2 = _jspx_tag2.doStartTag();
				if (_jspx_eval_tag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
					throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ToolBoxJSPFooterTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
				if (_jspx_eval_tag2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
					do {
						out.write("\r\n");
					} while (_jspx_tag2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
				}// end if
				if (_jspx_tag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
					return;
			} finally {
				_jspx_tag2.release();
			} // end try
			out.write("\r\n\r\n\r\n");
		} catch (Throwable t) {
			// Pending buffered output is discarded so error handling starts from an empty buffer;
			// a zero-size buffer has nothing to clear.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			// pageContext is null only when the failure came before getPageContext returned.
			if (pageContext != null) pageContext.handlePageException(t);
		} finally {
			// Runs on every exit, including the SKIP_PAGE returns, so the page context always goes
			// back to the factory that issued it.
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		} // end try
	}

}

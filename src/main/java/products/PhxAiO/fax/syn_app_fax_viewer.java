/*
 * Renders an HTML page that shows one fax log entry for a device chosen by the request.
 * _jspService reads the device and faxLogID parameters, looks the device up through the session's
 * DeviceManager and the labels through the session's GlobalStrings, then writes a table whose
 * right column holds a toolbox header, a title bar and the fax viewer, in that order. Each of the
 * three helper methods sets up one tag handler, runs its start, body and end steps, releases it
 * and returns true when the tag asks to skip the rest of the page, in which case _jspService
 * returns at once. Any Throwable discards buffered output and goes to the page context's error
 * handling, and the page context is released on every path.
 */
package products.PhxAiO.fax;

import PhxAiO.fax.faxLogMgr.FaxViewerTag;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.ToolBoxJSPHeaderTag;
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

public class syn_app_fax_viewer extends HttpJspBase {


    /**
     * Static, so it is shared by every instance; it turns true only after _jspx_init has run once.
     */
    static private boolean _jspx_inited = false;

    public final void _jspx_init()
        throws JspException {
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
            // The outer check skips the lock on every later request, and the inner check stops two
            // threads that both saw false from both running _jspx_init.
            if (!_jspx_inited) {
                synchronized(this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;ISO-8859-1");
            // The arguments mean no error page URL, a session is required, an 8192-byte buffer and
            // autoflush; the buffer is what lets the catch block discard partial output.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!-- syn_app_fax_viewer.jsp -->\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");

    // The context path is stored under baseServerURI in both session and request scope, and the
    // links page reads the session copy.
    session.setAttribute("baseServerURI", request.getContextPath());
    request.setAttribute("baseServerURI", request.getContextPath());

    // +++++GlobalStrings+++++
    String deviceName = request.getParameter("device");
    // If the session has no DeviceManager attribute, enumerator is null, the getDevice call throws
    // and control goes straight to the catch block with nothing written after the banner lines.
    DeviceEnumerator enumerator = (DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager");
    Device          device   = enumerator.getDevice(deviceName);

    // Null when the parameter is absent; it is handed unchanged to FaxViewerTag.
    String fax_log_id    = request.getParameter("faxLogID");

    // The second argument, 5, is the debug level passed with the message.
    DebugOutput.println("syn_app_fax_viewer.jsp: Debug Level = 5", 5);
    StringFactory sf =
        (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
    // ------GlobalStrings------

    // +++++Resource Strings+++++
    String res_toolbox_title = sf.getString("res_toolbox_title");
    // Model becomes the header's first title and address its secondary title, next to the toolbox
    // title from the string factory.
    String res_model_title           = (String)device.getElement("Model");
    String res_address               = (String)device.getElement("address");

    String res_fax_viewer_title = sf.getString("res_fax_viewer_title");

    // ------Resource Strings------
    
    
    out.write("\r\n\r\n");
    // A true result means the tag's doEndTag returned SKIP_PAGE, so returning here leaves out all
    // remaining HTML and tags while finally still releases the page context.
    if (_jspx_meth_td_005fToolBoxJSPHeader_005f0(pageContext, res_model_title, res_toolbox_title, res_address)) return;
    out.write("\r\n\r\n<table width=\"100%\">\r\n  <tr>\r\n    <td width=\"160\">&nbsp;\r\n    </td>\r\n\t<td>\r\n      ");
    if (_jspx_meth_td_005fTitleBar_005f0(pageContext, res_fax_viewer_title)) return;
    out.write("\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\">\r\n    </td>\r\n\t<td width=\"640\">\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"160\">\r\n    </td>\r\n\t<td width=\"640\">\r\n      ");
    if (_jspx_meth_td_005fFaxViewer_005f0(pageContext, fax_log_id)) return;
    out.write("\r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n");
        } catch (Throwable t) {
            // Output that is still in the buffer is dropped so the error handling does not append
            // to a half-written table; an unbuffered writer, with size 0, is left alone.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // Runs on success, on an early return and after an exception.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Sets up a ToolBoxJSPHeaderTag with the device model, toolbox title and device address, runs
     * it and reports whether the page must stop.
     */
    private boolean _jspx_meth_td_005fToolBoxJSPHeader_005f0(javax.servlet.jsp.PageContext _jspx_page_context,
            String res_model_title, String res_toolbox_title, String res_address)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = pageContext.getOut();
        // ToolBoxJSPHeader tag
        ToolBoxJSPHeaderTag _jspx_th_td_005fToolBoxJSPHeader_005f0 = new ToolBoxJSPHeaderTag();
        _jspx_th_td_005fToolBoxJSPHeader_005f0.setPageContext(pageContext);
        // Null parent because the tag sits at the top level of the page, not inside another tag.
        _jspx_th_td_005fToolBoxJSPHeader_005f0.setParent(null);
        _jspx_th_td_005fToolBoxJSPHeader_005f0.setTitle1(res_model_title);
        _jspx_th_td_005fToolBoxJSPHeader_005f0.setTitle2(res_toolbox_title);
        _jspx_th_td_005fToolBoxJSPHeader_005f0.setSecondTitle1(res_address);
        _jspx_th_td_005fToolBoxJSPHeader_005f0.setNoLink("true");
        _jspx_th_td_005fToolBoxJSPHeader_005f0.setCloseButton("true");
        try {
            int evalDoStartTag = _jspx_th_td_005fToolBoxJSPHeader_005f0.doStartTag();
            // These handlers are not BodyTag, so EVAL_BODY_TAG from doStartTag is an error; any
            // other value except SKIP_BODY writes the body text once and again each time
            // doAfterBody asks for another pass.
            if (evalDoStartTag == BodyTag.EVAL_BODY_TAG)
                throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ToolBoxJSPHeaderTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            if (evalDoStartTag != Tag.SKIP_BODY) {
                do {
                    out.write("\r\n");
                } while (_jspx_th_td_005fToolBoxJSPHeader_005f0.doAfterBody() == BodyTag.EVAL_BODY_TAG);
            }
            // SKIP_PAGE is reported as true so the caller stops output; any other end result
            // returns false below.
            if (_jspx_th_td_005fToolBoxJSPHeader_005f0.doEndTag() == Tag.SKIP_PAGE)
                return true;
        } finally {
            // release runs even when doStartTag or doEndTag throws, so the handler never keeps a
            // reference to this request's page context.
            _jspx_th_td_005fToolBoxJSPHeader_005f0.release();
        }
        return false;
    }

    /**
     * Sets up a TitleBarTag with the fax viewer title, with the print control shown and help
     * hidden, using the same start, body and end steps as the header helper.
     */
    private boolean _jspx_meth_td_005fTitleBar_005f0(javax.servlet.jsp.PageContext _jspx_page_context,
            String res_fax_viewer_title)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = pageContext.getOut();
        // TitleBar tag
        TitleBarTag _jspx_th_td_005fTitleBar_005f0 = new TitleBarTag();
        _jspx_th_td_005fTitleBar_005f0.setPageContext(pageContext);
        _jspx_th_td_005fTitleBar_005f0.setParent(null);
        _jspx_th_td_005fTitleBar_005f0.setTitle(res_fax_viewer_title);
        _jspx_th_td_005fTitleBar_005f0.setShowPrint("true");
        _jspx_th_td_005fTitleBar_005f0.setShowHelp("false");
        try {
            int evalDoStartTag = _jspx_th_td_005fTitleBar_005f0.doStartTag();
            if (evalDoStartTag == BodyTag.EVAL_BODY_TAG)
                throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            if (evalDoStartTag != Tag.SKIP_BODY) {
                do {
                    out.write("\r\n      ");
                } while (_jspx_th_td_005fTitleBar_005f0.doAfterBody() == BodyTag.EVAL_BODY_TAG);
            }
            if (_jspx_th_td_005fTitleBar_005f0.doEndTag() == Tag.SKIP_PAGE)
                return true;
        } finally {
            _jspx_th_td_005fTitleBar_005f0.release();
        }
        return false;
    }

    /**
     * Sets up a FaxViewerTag with the request's faxLogID, null if absent, and runs it through the
     * same start, body and end steps, returning true only on SKIP_PAGE.
     */
    private boolean _jspx_meth_td_005fFaxViewer_005f0(javax.servlet.jsp.PageContext _jspx_page_context,
            String fax_log_id)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = pageContext.getOut();
        // FaxViewer tag
        FaxViewerTag _jspx_th_td_005fFaxViewer_005f0 = new FaxViewerTag();
        _jspx_th_td_005fFaxViewer_005f0.setPageContext(pageContext);
        _jspx_th_td_005fFaxViewer_005f0.setParent(null);
        _jspx_th_td_005fFaxViewer_005f0.setFaxLogID(fax_log_id);
        try {
            int evalDoStartTag = _jspx_th_td_005fFaxViewer_005f0.doStartTag();
            if (evalDoStartTag == BodyTag.EVAL_BODY_TAG)
                throw new JspTagException("Since tag handler class PhxAiO.fax.faxLogMgr.FaxViewerTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            if (evalDoStartTag != Tag.SKIP_BODY) {
                do {
                    out.write("\r\n      ");
                } while (_jspx_th_td_005fFaxViewer_005f0.doAfterBody() == BodyTag.EVAL_BODY_TAG);
            }
            if (_jspx_th_td_005fFaxViewer_005f0.doEndTag() == Tag.SKIP_PAGE)
                return true;
        } finally {
            _jspx_th_td_005fFaxViewer_005f0.release();
        }
        return false;
    }
}

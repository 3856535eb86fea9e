/*
 * Renders a page whose only dynamic content is one HpbttpTag, framed by line breaks and an HTML
 * comment. _jspService runs the empty _jspx_init once and gets a PageContext from the default
 * JspFactory. It then drives the tag through its start, body, end and release calls. Any Throwable
 * goes to the page context's exception handling, and the context is released at the end.
 */
package defaults;

import com.hp.webapp.tablerock.HpbttpTag;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Compiled JSP page that renders the toolbox picture tag.
 */

public class  Hpbttp
    extends HttpJspBase
{
    /**
     * Static, so one flag covers every instance; it turns true once the first request has run
     * _jspx_init.
     */
    private static boolean _jspx_inited = false;
    
    public final void _jspx_init() throws JspException {
    }
    
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException 
    {
	JspFactory _jspxFactory = null;
	PageContext pageContext = null;
	JspWriter out = null;
	
	
	try {
	    // The flag is checked again inside the lock so that two racing first requests run
	    // _jspx_init only once.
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
	    // No error page URL, a session is required, an 8 KB buffer, and autoflush on.
	    pageContext = _jspxFactory.getPageContext(this, request, response,
	    "", true, 8192, true);
	    pageContext.getServletContext();
	    pageContext.getServletConfig();
	    pageContext.getSession();
	    out = pageContext.getOut();

	    out.write("\r\n");
	    out.write("\r\n");
	    out.write("\r\n");
	    out.write("\r\n");
	    out.write("\r\n<!-- Toolbox Picture JSP -->\r\n\r\n");
	    {
		HpbttpTag _jspx_th_tabl_hpbttp_0 = new HpbttpTag();
		_jspx_th_tabl_hpbttp_0.setPageContext(pageContext);
		_jspx_th_tabl_hpbttp_0.setParent(null);
		try {
		    int _jspx_eval_tabl_hpbttp_0 = _jspx_th_tabl_hpbttp_0.doStartTag();
		    // Any result other than SKIP_BODY writes the body (one line break), and writes it
		    // again each time doAfterBody returns EVAL_BODY_AGAIN; EVAL_BODY_TAG is refused
		    // because HpbttpTag is not a BodyTag.
		    if (_jspx_eval_tabl_hpbttp_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_tabl_hpbttp_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
			    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.HpbttpTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
			}
			do {
			    out.write("\r\n");
			} while (_jspx_th_tabl_hpbttp_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
		    }
		    // SKIP_PAGE ends the request here; both finally blocks still release the tag and the
		    // page context.
		    if (_jspx_th_tabl_hpbttp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
		} finally {
		    _jspx_th_tabl_hpbttp_0.release();
		}
	    }
	    out.write("\r\n");

	} catch (Throwable t) {
	    // Drops output still held in the buffer so error handling starts from an empty buffer.
	    if (out != null && out.getBufferSize() != 0)
	    out.clearBuffer();
	    if (pageContext != null) pageContext.handlePageException(t);
	} finally {
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
    }
}

/*
 * Renders the Other Links box for a device page as HTML, either as a bordered box or as a plain
 * list. _jspService obtains a PageContext and writer from the default JspFactory, reads the
 * session's localized strings, and writes fixed markup around those strings. Four helper methods
 * each run one custom tag in place, the Order Supplies link and then the Product Support link for
 * each layout. A helper returning true makes _jspService return at once, and the page context is
 * released in every case.
 */
package products.hp_LaserJet_3020_3030_all_in_one;

import com.hp.webapp.tablerock.OrderSuppliesLinkTag;
import com.hp.webapp.tablerock.ProductSupportLinkTag;
import com.hp.webapp.tablerock.StringFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/** 
 * This is the HTML for the Other Links box.
 *
 * The "textMap" request parameter selects the layout.  Without it the
 * bordered "Other Links" box is rendered; with any value a simple list
 * is rendered instead.
 */
public class DeviceOtherLinks extends HttpJspBase {

	
	
	  /**
	   * Static, so every instance sees it; set once _jspx_init has run, so later requests skip the
	   * locked block.
	   */
	  private static boolean _jspx_inited = false;

	  public final void _jspx_init() throws JspException {
	  }

	  /**
	   * Writes the whole page into the buffered page writer, choosing the layout from the textMap
	   * request parameter; any Throwable thrown here or by a tag helper is caught below.
	   */
	  public void _jspService(HttpServletRequest request, HttpServletResponse  response) 
		throws IOException, ServletException 
	  {

		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		JspWriter out = null;


		try {

		  // Double check: the unlocked test avoids taking the lock on every request, and the test
		  // repeated inside the lock keeps two first requests from both running _jspx_init.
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
		  // Arguments: no error page URL, a session is required, an 8192-character buffer, and
		  // autoflush on, so output beyond the buffer is sent rather than raising an overflow.
		  pageContext = _jspxFactory.getPageContext(this, request, response,
					"", true, 8192, true);
		  pageContext.getServletContext();
		  pageContext.getServletConfig();
		  // Because the page context was requested with a session, this holds the current or a
		  // newly created session, which the attribute reads below depend on.
		  session = pageContext.getSession();
		  out = pageContext.getOut();


		  
		  out.write( "<!-- DeviceOtherLinksJSP -->\r\n\r\n" );
		  	out.write( "\r\n" );
		  out.write( '\r' );
		  out.write( '\n' );
if(true){
          out.write( '\r' );
          out.write( '\n' );
        }
	out.write( "\r\n" );
    String baseServerURI = (String)session.getAttribute("baseServerURI");
	
    // GlobalStrings must already be in the session; if it is absent, the first getString call
    // throws NullPointerException, which the catch block passes to handlePageException.
    StringFactory strings = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");
    String res_Other_Links = strings.getString("res_Other_Links");
	
    String res_prodRegText = strings.getString("res_prodRegText");
    String res_prodRegHover = strings.getString("res_prodRegHover");
    String res_prodSupportText = strings.getString("res_prodSupportText");
    String res_prodSupportHover = strings.getString("res_prodSupportHover");
    

    String boxWidth = "";
    // Null only when the parameter is missing from the request, which is what the layout test
    // below checks.
    String textMap = pageContext.getRequest().getParameter("textMap");

    if (textMap != null) 
    {
	   // For example, textMap=abc gives "&textMap=abc".
	   boxWidth = "&textMap=" + textMap;
    }

// Written before the layout branch, so both layouts contain the launchNew script.
out.write( "\r\n\r\n<script language=\"JavaScript\">\r\n  function launchNew(URL)\r\n  {\r\n    remoteWindow = window.open(URL);\r\n  }\r\n</script>\r\n\r\n" );




if(textMap == null) 
{ 
	
// Bordered layout: an outer table 146 pixels wide with a grey header row for the title.
out.write( "\r\n\r\n<table border=\"1\" bordercolor=\"#3366CC\" width=\"146\" cellpadding=\"0\" cellspacing=\"0\" >\r\n  <tr>\r\n    <td>\r\n\r\n      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" >\r\n        <tr>\r\n          <td width=\"100%\" height=\"16\" bgcolor=\"#CCCCCC\" style=\"padding-left: 5px\">\r\n            <font class=\"otf\"> " );
// JspWriter.print writes the text "null" when a string key has no value, so a missing resource
// shows up on the page rather than failing.
out.print(res_Other_Links);
out.write( "</font>\r\n          </td>\r\n        </tr>\r\n\r\n        <tr>\r\n          <td width=\"100%\" height=\"16\" style=\"padding-left: 5px\"> <font class=\"olf\">\r\n            <a href=\"http://registration.example\" target=\"_blank\" title=\"" );
out.print(res_prodRegHover);
out.write( "\">" );
out.print(res_prodRegText);
out.write( "\r\n            </a><br>\r\n            </font> </td>\r\n        </tr>\r\n\r\n            <!-- Order Supplies link only appears with non-networked devices. -->\r\n            " );
// A true result means the tag returned SKIP_PAGE; returning here drops the rest of the markup, and
// the finally block still releases the page context.
if (_jspx_meth_hp_OrderSuppliesLinkTag_0(pageContext)) return;
out.write( " </font>\r\n        <tr>\r\n          <td width=\"100%\" height=\"16\" style=\"padding-left: 5px\"> <font class=\"olf\">\r\n            <!-- Product Support link must be build dynamically in order to\r\n               populate all the link parameters correctly.  -->\r\n            " );
// Runs only if the Order Supplies tag did not end the page.
if (_jspx_meth_hp_ProductSupportLinkTag_0(pageContext)) return;
out.write( "\r\n            </font> </td>\r\n        </tr>\r\n      </table>\r\n    \r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n\r\n" );

}
else {

// List layout: a borderless table 90% wide with a bold title and list items instead of the grey
// header.
out.write( "\r\n\r\n<table border=\"0\" width=\"90%\">\r\n  <tr>\r\n    <td>\r\n\r\n      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" >\r\n\r\n        <tr>\r\n          <td width=\"100%\" >\r\n            <font class=\"clf\"> <b>" );
out.print( res_Other_Links);
out.write( "</b></font>\r\n          </td>\r\n        </tr>\r\n\r\n        <tr>\r\n          <td width=\"100%\" > <font class=\"if\">\r\n            <li><a href=\"http://registration.example\" target=\"_blank\" title=\"" );
out.print(res_prodRegHover);
out.write( "\">" );
out.print(res_prodRegText);
out.write( "\r\n            </a></li>\r\n            </font> </td>\r\n        </tr>\r\n\r\n            <!-- Order Supplies link only appears with non-networked devices. -->\r\n            " );
// Uses a separate helper and a separate tag instance from the bordered branch, but the same
// skip-page rule applies.
if (_jspx_meth_hp_OrderSuppliesLinkTag_1(pageContext)) return;
out.write( " </font>\r\n\r\n        <tr>\r\n          <td width=\"100%\"> <font class=\"if\">\r\n            <!-- Product Support link must be build dynamically in order to\r\n               populate all the link parameters correctly.  -->\r\n            " );
if (_jspx_meth_hp_ProductSupportLinkTag_1(pageContext)) return;
out.write( "\r\n            </font> </td>\r\n        </tr>\r\n\r\n      </table>\r\n    \r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n\r\n" );
} 
		} catch (Throwable t) {
			// Discards output still in the buffer so the error response is not mixed with partial
			// markup; clearBuffer does not fail when the buffer was already flushed.
			if (out != null && out.getBufferSize() != 0) 
			  out.clearBuffer();
			// Without a page context nothing can report the error, and the Throwable is dropped.
			if (pageContext != null) pageContext.handlePageException(t);
		} finally {
		  // Runs on normal completion, on a SKIP_PAGE return and after an error, so the factory
		  // always gets the page context back.
		  if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
	  }

	  // Each tag helper returns true when the tag asks to skip the rest of the page.
	  private boolean _jspx_meth_hp_OrderSuppliesLinkTag_0(PageContext pageContext)
			throws Throwable {
		//  hp:OrderSuppliesLinkTag
		OrderSuppliesLinkTag _jspx_th_hp_OrderSuppliesLinkTag_0 = new OrderSuppliesLinkTag();
		// The page context must be set before doStartTag; the parent is null because the tag is
		// not nested in another tag.
		_jspx_th_hp_OrderSuppliesLinkTag_0.setPageContext(pageContext);
		_jspx_th_hp_OrderSuppliesLinkTag_0.setParent(null);
		try {
		int _jspx_eval_hp_OrderSuppliesLinkTag_0 = _jspx_th_hp_OrderSuppliesLinkTag_0.doStartTag();
		// The handler is run without any body processing, so a request to buffer a body is turned
		// into an error.
		if (_jspx_eval_hp_OrderSuppliesLinkTag_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
		  throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.OrderSuppliesLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
		}
		// Only SKIP_PAGE stops the page; any other end-tag result lets rendering continue.
		if (_jspx_th_hp_OrderSuppliesLinkTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  
				return true;
		}
		} finally {
				// Released in finally, so the handler is cleaned up even when doStartTag or
				// doEndTag throws.
				_jspx_th_hp_OrderSuppliesLinkTag_0.release();
		}
				return false;
	  }

	  /**
	   * Runs the Product Support tag for the bordered layout, in the same start, end and release
	   * order as the Order Supplies helper above.
	   */
	  private boolean _jspx_meth_hp_ProductSupportLinkTag_0(PageContext pageContext)
			throws Throwable {
		//  hp:ProductSupportLinkTag
		ProductSupportLinkTag _jspx_th_hp_ProductSupportLinkTag_0 = new ProductSupportLinkTag();
		_jspx_th_hp_ProductSupportLinkTag_0.setPageContext(pageContext);
		_jspx_th_hp_ProductSupportLinkTag_0.setParent(null);
		try {
		int _jspx_eval_hp_ProductSupportLinkTag_0 = _jspx_th_hp_ProductSupportLinkTag_0.doStartTag();
		if (_jspx_eval_hp_ProductSupportLinkTag_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
		  throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ProductSupportLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
		}
		if (_jspx_th_hp_ProductSupportLinkTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  
				return true;
		}
		} finally {
				_jspx_th_hp_ProductSupportLinkTag_0.release();
		}
				return false;
	  }

	  /**
	   * Runs a new Order Supplies tag instance for the list layout; apart from the instance, its
	   * steps match the bordered-layout helper.
	   */
	  private boolean _jspx_meth_hp_OrderSuppliesLinkTag_1(PageContext pageContext)
			throws Throwable {
		//  hp:OrderSuppliesLinkTag
		OrderSuppliesLinkTag _jspx_th_hp_OrderSuppliesLinkTag_1 = new OrderSuppliesLinkTag();
		_jspx_th_hp_OrderSuppliesLinkTag_1.setPageContext(pageContext);
		_jspx_th_hp_OrderSuppliesLinkTag_1.setParent(null);
		try {
		int _jspx_eval_hp_OrderSuppliesLinkTag_1 = _jspx_th_hp_OrderSuppliesLinkTag_1.doStartTag();
		if (_jspx_eval_hp_OrderSuppliesLinkTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
		  throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.OrderSuppliesLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
		}
		if (_jspx_th_hp_OrderSuppliesLinkTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  
				return true;
		}
		} finally {
				_jspx_th_hp_OrderSuppliesLinkTag_1.release();
		}
				return false;
	  }

	  /**
	   * Runs a new Product Support tag instance for the list layout; it returns true only when
	   * doEndTag returns SKIP_PAGE.
	   */
	  private boolean _jspx_meth_hp_ProductSupportLinkTag_1(PageContext pageContext)
			throws Throwable {
		//  hp:ProductSupportLinkTag
		ProductSupportLinkTag _jspx_th_hp_ProductSupportLinkTag_1 = new ProductSupportLinkTag();
		_jspx_th_hp_ProductSupportLinkTag_1.setPageContext(pageContext);
		_jspx_th_hp_ProductSupportLinkTag_1.setParent(null);
		try {
		int _jspx_eval_hp_ProductSupportLinkTag_1 = _jspx_th_hp_ProductSupportLinkTag_1.doStartTag();
		if (_jspx_eval_hp_ProductSupportLinkTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
		  throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ProductSupportLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
		}
		// Returning true here makes _jspService return before it writes the closing table markup.
		if (_jspx_th_hp_ProductSupportLinkTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  
				return true;
		}
		} finally {
				_jspx_th_hp_ProductSupportLinkTag_1.release();
		}
				return false;
	  }
	}

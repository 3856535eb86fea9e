/*
 * Renders one step of a fax setup wizard, the shared phone line dialog, as an HTML form for one
 * device. _jspService finds the device named by the "device" request parameter through the
 * session's DeviceManager, reads the back URL from the top of the session's backURLStack, and
 * picks the form's target link from whether a "textMap" parameter is present. It fills three
 * localized paragraphs with the device's model text. Two helper methods run the title bar and
 * back/next/cancel tag handlers, and rendering stops early if either returns SKIP_PAGE. Embedded
 * JavaScript decides at submit time which page path goes into the altContent field.
 */
package products.PhxAiO.fax.faxSetup;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.ToolboxUtilities;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Stack;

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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class syn_set_fax_setup_Shared extends HttpJspBase {


  /**
   * Static, so it is shared by every instance; it becomes true after the first request runs
   * _jspx_init, and it is checked again inside the synchronized block so a thread that waited on
   * the lock skips the init once another thread has done it.
   */
  private static boolean _jspx_inited = false;


  /**
   * Has an empty body, so the one-time init step only leads to the flag being set.
   */
  public final void _jspx_init() throws JspException {
  }

  /**
   * Builds the page in one pass: look up the device and session data, resolve strings, write the
   * HTML with those values, then run the two tag helpers at their places in the markup.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      // No error page URL, a session is required, and output is buffered at 8192 characters with
      // autoflush on; the session, writer and contexts used below all come from this page context.
      pageContext = _jspxFactory.getPageContext(this, request, response,
        			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

 
      out.write("<!-- syn_set_fax_setup_Shared.jsp -->\r\n");
      out.write("<!-- Fax Setup Wizard - Fax Setup Shared Phone Line Dialog -->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");


  // Standard includes.
  Object syncBean = null;

  // Find appropriate device to query.
  String deviceIdUrl = request.getParameter("device");


  // Session attributes DeviceManager, backURLStack and GlobalStrings must be present with these
  // types; a missing one throws, and the catch block passes the throwable to the page context.
  DeviceEnumerator deviceEnumerator =
      (DeviceEnumerator) session.getAttribute("DeviceManager");
  Device device           = deviceEnumerator.getDevice(deviceIdUrl);
  Attribute devInfo   = (Attribute) device.getElement("DeviceInformationAttribute");
  Attribute deviceResponse   = (Attribute) request.getAttribute("deviceResponse");
  // prototypeUI and modelText are read from the same device; modelText becomes the {0} argument of
  // all three paragraphs below.
  Boolean prototypeUI = (Boolean) device.getElement("prototypeUI");
  String deviceText = (String) device.getElement("modelText");
  
  DebugOutput.println("syn_set_fax_setup_Shared.jsp : Debug Level = 5", 5);
  DebugOutput.println("prototypeUI = " + prototypeUI, 5);



  // Retrieve the Back variables which must be passed through to the next page.

  String backURL = (String) ((Stack) session.getAttribute("backURLStack")).peek();
  // peek leaves the entry on the stack, so this page does not change the back history; the value
  // is written into the hidden "back" field for the client script.
  DebugOutput.println("backURL = " + backURL, 5);
  
  String goneBack = (String) session.getAttribute("goneBack");
  DebugOutput.println("goneBack = " + goneBack, 5);
  String faxSetupDispatchee = null;
  // When the request carries any "textMap" value, even an empty one, the form posts to the
  // TextFaxSetup link; otherwise it posts to the FaxSetup link for this device.
  if (pageContext.getRequest().getParameter("textMap") != null)
  {
  	faxSetupDispatchee = UILink.getUILink("TextFaxSetup", device);
  }
  else
  {
  	faxSetupDispatchee = UILink.getUILink("FaxSetup", device);
  }
  DebugOutput.println("faxSetupDispatchee = " + faxSetupDispatchee, 5);
  
  StringFactory globalStrings = (StringFactory) session.getAttribute("GlobalStrings");
   	   
  
	// Each key is resolved through the session's string factory, so the page shows text in
	// whatever language that factory serves.
	String faxSetupTitle = globalStrings.getString("res_Fax_Setup_Wizard");
	
	String confirmationTitle = globalStrings.getString("res_Fax_Setup_Confirmation");
	
	String sharePhoneLineIntro = globalStrings.getString("res_FSW_Share_Intro");
	
	String sharePhoneLineContent = globalStrings.getString("res_FSW_Share_Content");
	
	String sharePhoneLineEnd = globalStrings.getString("res_FSW_Share_End");
	
	
	// Each pattern is passed through messageFormatEncode before MessageFormat parses it, and each
	// result through messageFormatDecode; for example, if the encoded pattern were "Connect the
	// {0}." and deviceText "Model A", format would give "Connect the Model A.".
	String msgFormatMsg = ToolboxUtilities.messageFormatEncode(sharePhoneLineIntro);
	MessageFormat formatter = new MessageFormat(msgFormatMsg);
	String intro = ToolboxUtilities.messageFormatDecode((formatter.format(new Object[] {deviceText})));
	// One formatter is reused: applyPattern replaces its pattern, so the intro, content and end
	// strings are produced in that order from the same argument array shape.
	formatter.applyPattern(ToolboxUtilities.messageFormatEncode(sharePhoneLineContent));
	String content = ToolboxUtilities.messageFormatDecode((formatter.format(new Object[] {deviceText})));
	formatter.applyPattern(ToolboxUtilities.messageFormatEncode(sharePhoneLineEnd));
	String end = ToolboxUtilities.messageFormatDecode((formatter.format(new Object[] {deviceText})));

  	
	
 
      // loadSettings runs on load and validatePage on submit; the action is the dispatch link
      // chosen above.
      out.write("\r\n\r\n\r\n<body onLoad=\"loadSettings();\">\r\n<FORM method=\"post\" name=\"FaxSetupFaxSetupShare\" action=\"");
      out.print( faxSetupDispatchee );
      // The hidden fields altContent, validName, goBack, back and cancelPath feed validatePage,
      // which copies one of them into altContent before the post.
      out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <input type=\"hidden\" name=\"altContent\" value=\"\"/>\r\n\r\n  <input type=\"hidden\" name=\"validName\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_Finished.jsp\"/>\r\n  \r\n  <input type=\"hidden\" name=\"goBack\" value=\"false\"/>\r\n  <input type=\"hidden\" name=\"thisURL\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_Shared.jsp\"/>\r\n  <input type=\"hidden\" name=\"back\" value=\"");
      out.print(  backURL  );
      out.write("\" />\r\n\r\n  <input type=\"hidden\" name=\"cancelPath\" value=\"\" />\r\n\t\r\n\t");
      // A true result means the title tag returned SKIP_PAGE, so nothing more is written; the
      // finally block still releases the page context.
      if (_jspx_meth_Title_0(null, null, pageContext, faxSetupTitle))
        return;
      out.write("\r\n\r\n  <!-- Fax Setup Fax Setup separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Fax Setup Fax Setup information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print( confirmationTitle );
      out.write("</font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n\r\n<table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Started information.\">\r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n\t<font class=\"if\">\r\n  \t\t");
      out.print( intro );
      out.write("\r\n\t</font>\r\n  </td>\r\n</tr> \r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n\t<font class=\"if\">  \t\r\n  \t\t");
      out.print( content );
      out.write("\r\n  \t</font>\r\n  </td>\r\n</tr> \r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n\t<font class=\"if\">  \t\r\n  \t\t");
      out.print( end );
      out.write("\r\n  \t</font>\r\n  </td>\r\n</tr> \r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n\r\n</table>\r\n\r\n\t\r\n\t");
      // Runs the button tag at the end of the form; as with the title, SKIP_PAGE stops rendering
      // here.
      if (_jspx_meth_BackNextCancel_0(null, null, pageContext))
        return;
      // validatePage gives goBack="true" first priority and puts the back URL in altContent;
      // otherwise a non-empty cancelPath wins; otherwise altContent gets validName, the finished
      // page path. setBack and setCancel set those fields.
      out.write("\r\n\r\n</FORM>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n\r\n<script language=\"JavaScript\">\r\n\r\nfunction loadSettings()\r\n{\r\n\tdocument.FaxSetupFaxSetupShare.Next.focus();\r\n}\r\n\r\n\r\nfunction validatePage()\r\n{\t\t\r\n\tif (document.FaxSetupFaxSetupShare.goBack.value == \"true\")\r\n\t{\r\n\t\tvar backLink = document.FaxSetupFaxSetupShare.back.value;\r\n\r\n\t\tdocument.FaxSetupFaxSetupShare.altContent.value = backLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\t\r\n\telse if (document.FaxSetupFaxSetupShare.cancelPath.value != \"\")\r\n\t{\r\n\t\tvar cancelLink = document.FaxSetupFaxSetupShare.cancelPath.value;\r\n\r\n\t\tdocument.FaxSetupFaxSetupShare.altContent.value = cancelLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\r\n\tdocument.FaxSetupFaxSetupShare.altContent.value = document.FaxSetupFaxSetupShare.validName.value;\r\n\r\n\treturn true;\r\n}\r\n\r\nfunction setBack()\r\n{\r\n\tdocument.FaxSetupFaxSetupShare.goBack.value = \"true\";\r\n}\r\n\r\nfunction setCancel(cancel)\r\n{\r\n\tdocument.FaxSetupFaxSetupShare.cancelPath.value = cancel;\r\n}\r\n\r\n/*\r\nfunction onClickNext()\r\n{\r\n\tadvToolboxLink('/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_Finished.jsp');   \r\n}\r\n*/\r\n\r\n</script>");
    } catch (Throwable t) {
      out = _jspx_out;
      // Clearing the buffer drops any HTML already buffered for this request before the exception
      // is handled.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on success, error or early return, so each page context obtained above goes back to
      // the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

// Returns true when the tag asks to skip the rest of the page.
private boolean _jspx_meth_Title_0(Tag _jspx_th_Title_0, Tag _jspx_th_Form_0, javax.servlet.jsp.PageContext pageContext, String faxSetupTitle)
        throws Throwable {
  // Writes the body text into the same writer the main page uses, so it appears at the tag's place
  // in the markup.
  JspWriter out = pageContext.getOut();
  //  Title
  com.hp.webapp.tablerock.TitleBarTag _jspx_th_Title_1 = new com.hp.webapp.tablerock.TitleBarTag();
  _jspx_th_Title_1.setPageContext(pageContext);
  _jspx_th_Title_1.setParent(_jspx_th_Title_0);
  // The title comes from the resolved wizard title string; print and help buttons are turned off
  // with the strings "false".
  _jspx_th_Title_1.setTitle( faxSetupTitle );
  _jspx_th_Title_1.setShowPrint("false");
  _jspx_th_Title_1.setShowHelp("false");
  try {
    int _jspx_eval_Title_1 = _jspx_th_Title_1.doStartTag();
    // The handler is used as a plain Tag, so an EVAL_BODY_TAG result from doStartTag is rejected
    // with an exception.
    if (_jspx_eval_Title_1 == BodyTag.EVAL_BODY_TAG)
      throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    // The body whitespace is written once, then again for each time doAfterBody returns
    // EVAL_BODY_TAG.
    if (_jspx_eval_Title_1 != Tag.SKIP_BODY) {
      do {
        out.write("\r\n  \t");
        if (_jspx_th_Title_1.doAfterBody() != BodyTag.EVAL_BODY_TAG)
          break;
      } while (true);
    }
    if (_jspx_th_Title_1.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
  } finally {
    // Release runs even when doEndTag asks to skip the page or a call throws.
    _jspx_th_Title_1.release();
  }
  // Reached only when doEndTag did not return SKIP_PAGE, so the caller keeps writing.
  return false;
}

// Returns true when the tag asks to skip the rest of the page.
private boolean _jspx_meth_BackNextCancel_0(Tag _jspx_th_BackNextCancel_0, Tag _jspx_th_Form_0, javax.servlet.jsp.PageContext pageContext)
        throws Throwable {
  // Same pattern as the title helper, using the button bar tag and its own body text.
  JspWriter out = pageContext.getOut();
  //  BackNextCancel
  com.hp.webapp.tablerock.BackNextCancelButtonTag _jspx_th_BackNextCancel_1 = new com.hp.webapp.tablerock.BackNextCancelButtonTag();
  _jspx_th_BackNextCancel_1.setPageContext(pageContext);
  _jspx_th_BackNextCancel_1.setParent(_jspx_th_BackNextCancel_0);
  // Only the blue-line header attribute is set; the parent passed in is null from the caller.
  _jspx_th_BackNextCancel_1.setBlueLineHeader("true");
  try {
    int _jspx_eval_BackNextCancel_1 = _jspx_th_BackNextCancel_1.doStartTag();
    // An EVAL_BODY_TAG start result is rejected, since the handler is driven as a plain Tag.
    if (_jspx_eval_BackNextCancel_1 == BodyTag.EVAL_BODY_TAG)
      throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BackNextCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    if (_jspx_eval_BackNextCancel_1 != Tag.SKIP_BODY) {
      do {
        out.write("\r\n \t");
        if (_jspx_th_BackNextCancel_1.doAfterBody() != BodyTag.EVAL_BODY_TAG)
          break;
      } while (true);
    }
    // A SKIP_PAGE end result makes the caller return before writing the closing form and script.
    if (_jspx_th_BackNextCancel_1.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
  } finally {
    _jspx_th_BackNextCancel_1.release();
  }
  return false;
}
}

/*
 * Renders the first page of a fax setup wizard as HTML. It finds the device named by the "device"
 * request parameter in the session's device manager and loads localized strings from the session's
 * string factory. It fills the model text and button labels into those strings, then writes a form
 * whose action is a dispatch link chosen by whether a "textMap" parameter is present. A title bar
 * tag and a back/next/cancel button tag run between blocks of static markup, and each is released
 * in its own finally block. Any throwable clears buffered output and goes to the page context's
 * exception handler.
 */
package products.PhxAiO.fax.faxSetup;

import com.hp.webapp.tablerock.BackNextCancelButtonTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.ToolboxUtilities;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.io.IOException;
import java.io.Writer;
import java.text.MessageFormat;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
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
 * Servlet for one page; each request is handled by _jspService, which builds the page context,
 * writes markup, runs two tags and emits the client script, in that order.
 */
public class syn_set_fax_setup_Started extends org.apache.jasper.runtime.HttpJspBase
    {


  /**
   * Static, so one flag is shared by all instances; it makes sure _jspx_init runs once before the
   * first request is served.
   */
  private static boolean _jspx_inited = false;

  /**
   * Empty one-time setup hook, called under the lock in _jspService.
   */
  public final void _jspx_init() throws org.apache.jasper.runtime.JspException
  {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
    {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      // Double-checked: the unlocked test skips the lock after the first request, and the locked
      // test stops two first requests from both running init.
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
      // The arguments ask for no error page, a session, an 8192-byte buffer and autoflush; because
      // output is buffered, the catch block can discard a partial page that has not yet been
      // flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!-- syn_set_fax_setup_Started.jsp -->\r\n<!-- Fax Setup Wizard - Started Dialog -->\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");

	String deviceName = request.getParameter("device"); 

	// Session attributes "DeviceManager" and "GlobalStrings" must be set beforehand; if either is
	// missing, the later dereference throws and the catch block handles it.
	DeviceEnumerator dm = (DeviceEnumerator)session.getAttribute("DeviceManager"); 
	Device device = dm.getDevice(deviceName);

	Attribute deviceInformationAttr = (Attribute)device.getElement("DeviceInformationAttribute");
	Attribute deviceResponse = (Attribute)request.getAttribute("deviceResponse");
	Boolean prototypeUi = (Boolean)device.getElement("prototypeUI");
	String modelText = (String)device.getElement("modelText");

	// Both messages go out only at debug level 5.
	DebugOutput.println("syn_set_fax_setup_Started.jsp: Debug Level = 5", 5);
	DebugOutput.println("prototypeUI = " + prototypeUi, 5);

	String faxSetupDispatchee = null;

	// Any "textMap" value, even an empty one, selects the "TextFaxSetup" link; only a missing
	// parameter gives "FaxSetup".
	if (pageContext.getRequest().getParameter("textMap") != null) 
	{
		faxSetupDispatchee = UILink.getUILink("TextFaxSetup", device);
	}
	else
	{
		faxSetupDispatchee = UILink.getUILink("FaxSetup", device);
	}
	DebugOutput.println("faxSetupDispatchee = " + faxSetupDispatchee, 5);

	StringFactory sf = (StringFactory)session.getAttribute("GlobalStrings");

	String PageTitle			= sf.getString("res_Fax_Setup_Wizard");
	String StartedHeading		= sf.getString("res_FSW_Welcome");
	String StartedIntro			= sf.getString("res_FSW_Welcome_Intro");
	String StartedText			= sf.getString("res_FSW_Welcome_Content");
	String StartedNote			= sf.getString("res_FSW_Welcome_Note");
	// The Cancel label is kept under this name because it becomes the argument of the note text
	// below.
	String StartedEnableFeatures= sf.getString("res_Cancel");
	String StartedTuneNext		= sf.getString("res_Next");
	String StartedTuneBack		= sf.getString("res_Back");
	String StartedNextSteps		= sf.getString("res_FSW_Welcome_End");
	String PeriodText			= sf.getString("res_period");

	// Fill the model text and button names into the localized strings
	String StartedIntroEncode = ToolboxUtilities.messageFormatEncode(StartedIntro);
	// One MessageFormat is reused, with applyPattern swapping in each string; each pattern is
	// encoded before formatting and decoded after, so the result comes back in the same form as
	// the resource text.
	MessageFormat mf = new MessageFormat(StartedIntroEncode);
	// Placeholder {0} in the intro is replaced by modelText.
	String modelStartedIntro = ToolboxUtilities.messageFormatDecode(mf.format(new Object[] {modelText}));

	StartedText = ToolboxUtilities.messageFormatEncode(StartedText);
	mf.applyPattern(StartedText);
	StartedText = ToolboxUtilities.messageFormatDecode(mf.format(new Object[] {modelText}));

	StartedNote = ToolboxUtilities.messageFormatEncode(StartedNote);
	mf.applyPattern(StartedNote);
	// Here {0} in the note is the Cancel label rather than the model text.
	StartedNote = ToolboxUtilities.messageFormatDecode(mf.format(new Object[] {StartedEnableFeatures}));

	StartedNextSteps = ToolboxUtilities.messageFormatEncode(StartedNextSteps);
	mf.applyPattern(StartedNextSteps);
	// Two arguments: {0} becomes the Next label and {1} the Back label.
	StartedNextSteps = ToolboxUtilities.messageFormatDecode(mf.format(new Object[] {StartedTuneNext, StartedTuneBack}));

      // The form posts to the dispatch link. validatePage fills the empty altContent field on
      // submit; validName holds the next wizard page and thisURL holds this page.
      out.write("\r\n\r\n\r\n\r\n<body onLoad=\"loadSettings();\">\r\n<FORM method=\"post\" name=\"FaxSetupStarted\" action=\"");
      out.print( faxSetupDispatchee );
      out.write("\" onSubmit=\"return validatePage();\" >\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <input type=\"hidden\" name=\"altContent\" value=\"\"/>\r\n\r\n  <input type=\"hidden\" name=\"validName\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_UserInformation.jsp\"/>\r\n\r\n  <input type=\"hidden\" name=\"thisURL\" value=\"/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_Started.jsp\"/>\r\n\r\n  <input type=\"hidden\" name=\"cancelPath\" value=\"\" />\r\n\r\n\t");

	// The tag has no parent and prints neither print nor help controls.
	TitleBarTag titleBar0 = new TitleBarTag();
	titleBar0.setPageContext(pageContext);
	titleBar0.setParent(null);
	titleBar0.setTitle(PageTitle);
	titleBar0.setShowPrint("false");
	titleBar0.setShowHelp("false");
	// The tag is released whether it finishes, skips the page or fails
	try {
	    int _jspx_eval_titleBar0 = titleBar0.doStartTag();
	    // The handler is not a BodyTag, so this return value is treated as an error.
	    if (_jspx_eval_titleBar0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
	        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
	    if (_jspx_eval_titleBar0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	        do {
      out.write("\r\n  \t");
	        } while (titleBar0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
	    }
	    // On SKIP_PAGE the method returns at once; the finally blocks still release the tag and
	    // the page context.
	    if (titleBar0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
	} finally {
	    titleBar0.release();
	}
      out.write("\t\r\n\r\n\r\n  <!-- Fax Setup Started separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Started information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
      out.print(StartedHeading);
      out.write(" </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n<table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Started information.\">\r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n\t<font class=\"if\">\r\n  \t\t");
      out.print( modelStartedIntro );
      out.write(" \r\n    </font>\r\n  </td>\r\n</tr>\r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n  \t<font class=\"if\">\r\n  \t\t");
      out.print( StartedText );
      out.write("\r\n  \t</font>\r\n  </td>\r\n</tr>\r\n\r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n \t<font class=\"if\">\r\n  \t\t");
      out.print( StartedNote );
      out.write("\r\n  \t</font>\r\n  </td>\r\n</tr>\r\n  \r\n<tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n</tr>\r\n\r\n<tr>\r\n  <td>\r\n  \t<font class=\"if\">\r\n  \t\t");
      out.print( StartedNextSteps );
      out.write(" \r\n  \t</font>\r\n  </td>\r\n</tr>\r\n\r\n</table>\r\n\r\n\r\n\t");

	// Same start/body/end/release sequence as the title bar; this tag draws the navigation buttons
	// under a blue line.
	BackNextCancelButtonTag buttons0 = new BackNextCancelButtonTag();
	buttons0.setPageContext(pageContext);
	buttons0.setParent(null);
	buttons0.setBlueLineHeader("true");
	try {
	    int _jspx_eval_buttons0 = buttons0.doStartTag();
	    if (_jspx_eval_buttons0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
	        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.BackNextCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
	    if (_jspx_eval_buttons0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	        do {
      out.write("\r\n \t");
	        } while (buttons0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
	    }
	    if (buttons0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
	} finally {
	    buttons0.release();
	}
      // The script disables Back on load and focuses Next. validatePage always returns true: if
      // setCancel has stored a path, altContent gets that path, otherwise it gets validName, which
      // advances the wizard.
      out.write("\r\n\r\n</FORM>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n\r\n\r\n<script language=\"JavaScript\">\r\n\r\nfunction loadSettings()\r\n{\r\n    document.FaxSetupStarted.Back.disabled = true;\r\n\tdocument.FaxSetupStarted.Next.focus();\r\n}\r\n\r\nfunction validatePage()\r\n{\t\r\n\tif (document.FaxSetupStarted.cancelPath.value != \"\")\r\n\t{\r\n\t\tvar cancelLink = document.FaxSetupStarted.cancelPath.value;\r\n\r\n\t\tdocument.FaxSetupStarted.altContent.value = cancelLink;\r\n\r\n\t\treturn true;\r\n\t}\r\n\r\n\tdocument.FaxSetupStarted.altContent.value = document.FaxSetupStarted.validName.value;\r\n\r\n\treturn true;\r\n}\r\n\r\nfunction setCancel(cancel)\r\n{\r\n\tdocument.FaxSetupStarted.cancelPath.value = cancel;\r\n}\r\n\r\n\r\n\r\n/*\r\nfunction onClickNext()\r\n{\r\n\tadvToolboxLink('/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_UserInformation.jsp');   \r\n}\r\n*/\r\n\r\n</script>\r\n");
    } catch (Throwable t) {
      // With a zero-size buffer there is nothing to clear, so the clear is skipped.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // The page context is released whenever the factory was obtained, whether the page
      // succeeded, returned early or failed.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}

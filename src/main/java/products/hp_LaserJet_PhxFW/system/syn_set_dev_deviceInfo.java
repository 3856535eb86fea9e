/*
 * Renders an HTML form that shows four device information fields (description, asset number,
 * company name, contact person) filled from values the device returned. _jspService reads the
 * "device" request parameter, and only when it is present reads each field from the
 * "deviceResponse" request attribute, decoding it with XMLTextData.decode. Any field still null
 * then becomes an empty string. Labels come from the session's "GlobalStrings" StringFactory, and
 * custom tags write the form action, title bar and Apply/Cancel buttons around a table of text
 * inputs whose values pass through escapeHtml. Any Throwable is handed to the page context, and
 * the context is released in a finally block.
 */
package products.hp_LaserJet_PhxFW.system;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import hp_LaserJet_PhxFW.XMLTextData;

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

public class syn_set_dev_deviceInfo extends HttpJspBase {
    public syn_set_dev_deviceInfo( ) {
    }
    /**
     * Static, so it is shared by every instance; it is set true only after _jspx_init has run,
     * which lets later requests skip initialisation.
     */
    private static boolean _jspx_inited = false;
    /**
     * Has an empty body; it is called at most once per class while _jspx_inited is false.
     */
    public final void _jspx_init() throws JspException {
    }
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;

        try {
            // Checks the flag before and after taking the lock, so requests made after
            // initialisation do not synchronize at all.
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
            // The arguments are the servlet, the request, the response, an empty error page URL, a
            // session that is needed, an 8192-byte buffer and autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();

      out.write("<!-- syn_set_config_deviceInfo.jsp -->\r\n<!-- Set the device information -->\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      // Get the device name
      String device = request.getParameter("device");
      // Variables to hold information retrieved from the device.
      String deviceDescription = null;
      // All four fields start as null and stay null unless a device is named and the response
      // attribute holds them.
      String assetNumber = null;
      String companyName = null;
      String contactPerson = null;
      // If a device was specified, get the information of interest from it.
      if (device != null) {
          // Set up variables for getting at the properties.
          DeviceEnumerator deviceEnumerator;
          // deviceInfoAttribute stores the name of the specific information
          // desired from the device.
          Attribute deviceInfoAttribute;
          // deviceResponse stores the data from the device.
          Attribute deviceResponse;
          // Get the device attribute interface.
          deviceEnumerator = ((DeviceEnumerator)pageContext.getSession().getAttribute("DeviceManager"));
          // Get the device.
          deviceInfoAttribute = (Attribute)deviceEnumerator.getDevice(device).getElement("DeviceInformationAttribute");
          // Get the data the device returned for this request.
          deviceResponse = (Attribute)request.getAttribute("deviceResponse");
          // Extract the properties from the attribute and place them into variables
          // which will be used by the JSP page.
          DebugOutput.println("syn_set_config_deviceInfo.jsp: Debug Level = 5", 5);
          // With no response attribute only a debug line is written, so the fields stay null and
          // the form later shows empty inputs.
          if(deviceResponse == null)
          	DebugOutput.println("dynamicData is null", 5);
          else {
          	DebugOutput.println(deviceResponse.toString(), 5);
          	// Each element is cast to String, so a value of another type throws
          	// ClassCastException, which the outer catch passes to handlePageException.
          	deviceDescription = (String)deviceResponse.getElement("DeviceDescription");
          	// Each field is decoded right after it is read, before it is escaped for output
          	// further down.
          	deviceDescription = XMLTextData.decode(deviceDescription);
          	assetNumber = (String)deviceResponse.getElement("AssetNumber");
          	assetNumber = XMLTextData.decode(assetNumber);
          	companyName = (String)deviceResponse.getElement("CompanyName");
          	companyName = XMLTextData.decode(companyName);
          	contactPerson = (String)deviceResponse.getElement("ContactPerson");
          	contactPerson = XMLTextData.decode(contactPerson);
          }
      } // end if device
      // Ensure the variables storing the properties contain values.
      // Can't be null.
      if(deviceDescription == null) deviceDescription = "";
      // Can't be null.
      if(assetNumber == null) assetNumber = "";
      // Can't be null.
      if(companyName == null) companyName = "";
      // Can't be null.
      if(contactPerson == null) contactPerson = "";
      // Get resource strings from the global bundle
      StringFactory factory =((StringFactory)pageContext.getSession().getAttribute("GlobalStrings"));
      // Strings for the titlebar
      String tbTitle = factory.getString("res_Device_Information");
      // Strings for the device information input boxes
      String deviceDescriptionLabel = factory.getString("res_Device_Description");
      // Label texts are read from the session bundle, so they follow whatever language that
      // StringFactory reports.
      String assetNumberLabel = factory.getString("res_Asset_Number");
      String companyNameLabel = factory.getString("res_Company_Name");
      String contactPersonLabel = factory.getString("res_Contact_Person");
      // Strings for the Apply/Cancel buttons; looked up but not used by this page.
      factory.getString("res_Button_Apply");
      factory.getString("res_Button_Cancel");
      // Formatting the keyword/data pairs.
      String extraSpace = "";
      // Printed after every label, followed by two non-breaking spaces, so "Asset Number" with the
      // default renders as "Asset Number:&nbsp;&nbsp;".
      String descriptionSeparator = ":";
      String extraSpaceInDescription = "%\040";
      String extraSpaceInDescriptionHex = "";
      // compareToIgnoreCase equal to 0 matches only "fr" in any letter case; a value such as
      // "fr-CA" keeps the plain ":" separator.
      if(factory.getLanguage().compareToIgnoreCase("fr") == 0) {
          String extraSpaceInDescriptionText = "&nbsp;";
          // French labels get a non-breaking space before the colon, so they render as
          // "Nom&nbsp;:&nbsp;&nbsp;".
          descriptionSeparator = "&nbsp;:";
      }
      // The action attribute's value is whatever ActionLinkTag writes between the two quotes.
      out.write("\r\n<FORM method=\"post\" action=\"");
      //  hp:actionLink
      com.hp.webapp.tablerock.synthesizer.ActionLinkTag _jspx_th_hp_actionLink_0 = new com.hp.webapp.tablerock.synthesizer.ActionLinkTag();
      _jspx_th_hp_actionLink_0.setPageContext(pageContext);
      _jspx_th_hp_actionLink_0.setParent(null);
      try {
        int _jspx_eval_hp_actionLink_0 = _jspx_th_hp_actionLink_0.doStartTag();
        // This tag has no body here, so the start result only matters when it is EVAL_BODY_TAG,
        // which a handler that is not a BodyTag must not return.
        if (_jspx_eval_hp_actionLink_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.synthesizer.ActionLinkTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        // SKIP_PAGE stops rendering at once, yet both finally blocks still run, releasing the tag
        // and then the page context.
        if (_jspx_th_hp_actionLink_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        // Released in finally so the handler is reset even after an exception or an early return.
        _jspx_th_hp_actionLink_0.release();
      }
      out.write("\">\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n\r\n  ");
      //  hp:titleBar
      com.hp.webapp.tablerock.TitleBarTag _jspx_th_hp_titleBar_0 = new com.hp.webapp.tablerock.TitleBarTag();
      _jspx_th_hp_titleBar_0.setPageContext(pageContext);
      _jspx_th_hp_titleBar_0.setParent(null);
      // The title comes from the bundle, and printing and help are turned off with the string
      // "false" even though a help URL is still set.
      _jspx_th_hp_titleBar_0.setTitle(tbTitle);
      _jspx_th_hp_titleBar_0.setShowPrint("false");
      _jspx_th_hp_titleBar_0.setShowHelp("false");
      _jspx_th_hp_titleBar_0.setHelpURL("documentation/help_how_to_example.htm");
      try {
        int _jspx_eval_hp_titleBar_0 = _jspx_th_hp_titleBar_0.doStartTag();
        // The body, a line break, is written only when doStartTag does not return SKIP_BODY; it
        // repeats while doAfterBody returns EVAL_BODY_AGAIN.
        if (_jspx_eval_hp_titleBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_hp_titleBar_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          do {
            out.write("\r\n  ");
          } while (_jspx_th_hp_titleBar_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_hp_titleBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_hp_titleBar_0.release();
      }
      out.write("\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display Device information settings.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- DEVICE DESCRIPTION -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"Device_Description\"> <font class=\"clf\">\r\n        ");
      // Labels and the separator are printed without escaping, which is what lets the "&nbsp;" in
      // the French separator render as a space.
      out.print(deviceDescriptionLabel);
      out.print(descriptionSeparator);
      // Description, company name and contact person allow 32 characters, while asset number
      // allows only 8.
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        <INPUT type=\"text\" name=\"DeviceDescription\" id=\"DeviceDescription\" / SIZE=\"32\" MAXLENGTH=\"32\" VALUE=\"");
      // The value sits inside a double-quoted attribute, so Bob's "A&B" is written as Bob&#39;s
      // &quot;A&amp;B&quot;.
      out.print(escapeHtml(deviceDescription));
      out.write("\" accesskey=\"d\">\r\n        </font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- ASSET NUMBER -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"AssetNumber\"> <font class=\"clf\">\r\n        ");
      out.print(assetNumberLabel);
      out.print(descriptionSeparator);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        <INPUT type=\"text\" name=\"AssetNumber\" id=\"AssetNumber\" / SIZE=\"8\" MAXLENGTH=\"8\" VALUE=\"");
      out.print(escapeHtml(assetNumber));
      out.write("\" accesskey=\"s\">\r\n        </font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- COMPANY NAME -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"CompanyName\"> <font class=\"clf\">\r\n        ");
      out.print(companyNameLabel);
      out.print(descriptionSeparator);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font  class=\"if\">\r\n        <INPUT type=\"text\" name=\"CompanyName\" id=\"CompanyName\" / SIZE=\"32\" MAXLENGTH=\"32\" VALUE=\"");
      out.print(escapeHtml(companyName));
      out.write("\" accesskey=\"n\">\r\n        </font> </td>\r\n    </tr>\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n    <!-- CONTACT PERSON -->\r\n    <tr>\r\n      <td width=\"50%\" align=left nowrap> <label for=\"ContactPerson\"> <font  class=\"clf\">\r\n        ");
      out.print(contactPersonLabel);
      out.print(descriptionSeparator);
      out.write("&nbsp;&nbsp;</font></label> </td>\r\n      <td width=\"50%\" align=left> <font class=\"if\">\r\n        <INPUT type=\"text\" name=\"ContactPerson\" id=\"ContactPerson\" / SIZE=\"32\" MAXLENGTH=\"32\" VALUE=\"");
      out.print(escapeHtml(contactPerson));
      out.write("\" accesskey=\"p\">\r\n        </font> </td>\r\n    </tr>\r\n  </table>\r\n\r\n ");
      //  hp:applyCancelButton
      com.hp.webapp.tablerock.ApplyCancelButtonTag _jspx_th_hp_applyCancelButton_0 = new com.hp.webapp.tablerock.ApplyCancelButtonTag();
      _jspx_th_hp_applyCancelButton_0.setPageContext(pageContext);
      _jspx_th_hp_applyCancelButton_0.setParent(null);
      // Passed as the string "true" to turn the header line above the buttons on.
      _jspx_th_hp_applyCancelButton_0.setBlueLineHeader("true");
      try {
        int _jspx_eval_hp_applyCancelButton_0 = _jspx_th_hp_applyCancelButton_0.doStartTag();
        if (_jspx_eval_hp_applyCancelButton_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_hp_applyCancelButton_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.ApplyCancelButtonTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          do {
            out.write("\r\n ");
          } while (_jspx_th_hp_applyCancelButton_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_hp_applyCancelButton_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
      } finally {
        _jspx_th_hp_applyCancelButton_0.release();
      }
      out.write("\r\n\r\n</FORM>\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n");
        } catch (Throwable t) {
            // Clears any buffered output, such as part of the form, before the exception is
            // handled; this works only while nothing has been flushed yet.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // Runs on every path, including the early SKIP_PAGE returns, so the page context
            // acquired above is always handed back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    // Escapes a value for use inside a quoted HTML attribute.
    private static String escapeHtml(String value) {
        // Null gives an empty string, and an empty string also gives "" because the loop never
        // runs.
        if (value == null) return "";
        // The initial capacity equals the input length, and the buffer grows when entities make
        // the output longer.
        StringBuffer escaped = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Each input character is looked at once and only the original text is read, so an
            // existing "&amp;" becomes "&amp;amp;" instead of being left alone.
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                // Every other character, including non-ASCII ones, is copied unchanged.
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}

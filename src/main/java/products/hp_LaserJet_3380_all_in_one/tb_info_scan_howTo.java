/*
 * Renders an HTML page of scan how-to links for one device. The device name comes from a request
 * attribute or parameter, and the device is looked up through the session's DeviceManager. When
 * the device's UI configuration names a documentation list file, six scan topic keys are mapped to
 * document paths, and any path whose document is not installed is replaced by a shared error page.
 * Localized labels come from the session's GlobalStrings factory. The page then writes fixed HTML
 * in which each label is a link that opens in a new window.
 */
package products.hp_LaserJet_3380_all_in_one;

import com.hp.webapp.tablerock.DocumentationList;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class tb_info_scan_howTo extends HttpJspBase {


    public tb_info_scan_howTo( ) {
    }

    /**
     * Static, so it is shared by every request to this class; once set to true, later requests
     * skip the synchronized block entirely.
     */
    private static boolean _jspx_inited = false;

    /**
     * Empty initialization hook; the service method calls it exactly once, before the first page
     * is rendered.
     */
    public final void _jspx_init() throws JspException {
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        try {
            // The unlocked test keeps the usual path free of locking, and the second test inside
            // the lock stops two simultaneous first requests from both running _jspx_init.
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
            // Arguments are an empty error page URL, session participation on, an 8192-character
            // buffer and autoflush on, so the session and out below are always available once this
            // succeeds.
            pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!-- scan how to jsp -->\r\n");
            out.write("\r\n");
            out.write("\r\n\r\n");

// std template jsp vars
String deviceName = (String)pageContext.getRequest().getAttribute( "device" );
// The request attribute takes priority over the query parameter, so a forwarding page can choose
// the device without changing the URL.
if ( deviceName == null ) {
  deviceName = pageContext.getRequest().getParameter( "device" );
}

// Precondition: the session must already hold a DeviceManager; if it is absent, the next line
// throws NullPointerException, which the catch block passes to handlePageException.
DeviceEnumerator dvcEnum = (DeviceEnumerator) pageContext.getSession().getAttribute( "DeviceManager" );

Device     dvc  = dvcEnum.getDevice(deviceName);
UIConfig   uic  = (UIConfig)dvc.getElement( "UIConfigurationAttribute" );
Attribute  ides = (Attribute)dvc.getElement( "DeviceInformationAttribute" );
// When the device has no prototypeUI element, the value becomes false through autoboxing.
Boolean isPrototype = (Boolean)dvc.getElement("prototypeUI");
if(isPrototype == null)
  isPrototype = false;
String  deviceAddr = (String)dvc.getElement( "address" );

String category = pageContext.getRequest().getParameter( "cat" );
String recKey =pageContext.getRequest().getParameter( "pos" );
String textMapName = pageContext.getRequest().getParameter( "textMap" );

StringFactory resstr = null;
int currIndex = 0;

String configFileName = null;
  String svrBase = null;
  String scanFrPCLink = null;
  String scanFrDevLink = null;
  String scanToEmailLink = null;
  String toEmailSetsLink = null;
  String scanToArchLink = null;
  String toArchSetsLink = null;

 // Without a UI configuration or a docListFile value, all six link variables stay null and the
 // page still renders its labels.
 if ( uic != null )
 {
   // get the configuration file name from the device object.
  configFileName = uic.getConfigurationValue( "docListFile" );
  if ( configFileName != null )
  {
   // create a documentation list object from the configuration file name.
  DocumentationList doclist = new DocumentationList( configFileName, dvc );

  if ( doclist != null )
  {
    // look up the scan documentation links; missing documents point to the error page
    scanFrPCLink = doclist.getListValue( "hdi_scan_scanFrPC" );
    scanFrDevLink = doclist.getListValue( "hdi_scan_scanFrDev" );
    scanToEmailLink = doclist.getListValue( "hdi_scan_scanToEmail" );
    toEmailSetsLink = doclist.getListValue( "hdi_scan_toEmailSets" );
    scanToArchLink = doclist.getListValue( "hdi_scan_scanToArch" );
    toArchSetsLink = doclist.getListValue( "hdi_scan_toArchSets" );
    // Each replacement happens only for a non-null path: if hdi_scan_scanFrPC resolves to a path
    // that docInstalled reports as absent, the link becomes documentation/doc_error.htm, while a
    // null lookup result stays null.
    if( scanFrPCLink != null && !( doclist.docInstalled( scanFrPCLink ) ) )
     {
      scanFrPCLink = "documentation/doc_error.htm";
     }

    if( scanFrDevLink != null && !( doclist.docInstalled( scanFrDevLink ) ) )
    {
      scanFrDevLink = "documentation/doc_error.htm";
    }
    if( scanToEmailLink != null && !( doclist.docInstalled( scanToEmailLink ) ) )
    {
      scanToEmailLink = "documentation/doc_error.htm";
    }

    if( toEmailSetsLink != null && !( doclist.docInstalled( toEmailSetsLink ) ) )
    {
      toEmailSetsLink = "documentation/doc_error.htm";
    }
    if( scanToArchLink != null && !( doclist.docInstalled( scanToArchLink ) ) )
    {
      scanToArchLink = "documentation/doc_error.htm";
    }
    if( toArchSetsLink != null && !( doclist.docInstalled( toArchSetsLink ) ) )
    {
      toArchSetsLink = "documentation/doc_error.htm";
    }

  } // if doclist != null

  } // if configFileName != null

}// if uic != null

  // load global strings.
  resstr = (StringFactory) pageContext.getSession().getAttribute( "GlobalStrings" );

// variables for this jsp

String hdr_title = resstr.getString("res_scn_hDI_title");
// Labels are read whether or not the documentation list was found, so GlobalStrings must be in the
// session even when the device has no UI configuration.
String hdr_v01 = resstr.getString("res_scn_hDI_v01");
String hdr_tasks = resstr.getString("res_scn_hDI_tasks");
String hdr_frPC = resstr.getString("res_scn_hDI_frPC");
String hdr_frScnr = resstr.getString("res_scn_hDI_frScnr");

String hdr_toEmail = resstr.getString("res_scn_hDI_toEmail");
String hdr_toEmailFolder = resstr.getString("res_scn_hDI_toEmailFolder");
String hdr_toArch = resstr.getString("res_scn_hDI_toArch");
String hdr_toEmailSet = resstr.getString("res_scn_hDI_toEmailSet");
String hdr_toArchSet = resstr.getString("res_scn_hDI_toArchSet");
String hdr_toEmailFolderPrefs = resstr.getString("res_scn_hDI_toEmailFolder_prefs");


  // Read from the session, not from the request.
  svrBase = (String)session.getAttribute("baseServerURI");

 if ( uic != null )
 {
   // fax navigation links are looked up but not used on this page
   uic.getNavEntryLink( "FaxSettings", dvc );
   uic.getNavEntryLink( "FaxSetupWizard", dvc );
 }

    // The header underline is the background image of the title cell, and its path is relative to
    // this page's URL.
    out.write("\r\n\r\n<!-- Table for header and the blue line underlining the header. -->\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n\r\n    <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\">");
    out.print( hdr_title );
    out.write("</font></td>\r\n    </tr>\r\n</table>\r\n\r\n<!-- Fax How to topics  -->\r\n<p><font class=\"if\">");
    out.print( hdr_v01 );
    out.write("</font></p>\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
    out.print( hdr_tasks );
    out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
    // The task links print the resolved paths directly into href, so an error-page substitution
    // above shows up here as a working link to doc_error.htm.
    out.print( scanFrPCLink );
    out.write("\" target=\"_blank\"><font class=\"ilf\">");
    out.print( hdr_frPC );
    out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
    out.print( scanFrDevLink );
    out.write("\" target=\"_blank\"><font class=\"ilf\">");
    out.print( hdr_frScnr );
    out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Header information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
    out.print( hdr_toEmailFolder );
    out.write("</font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<table width=\"100%\" border=\"0\">\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
    out.print( toEmailSetsLink );
    out.write("\" target=\"_blank\"><font class=\"ilf\">");
    out.print( hdr_toEmailSet );
    out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
    out.print( scanToEmailLink );
    out.write("\" target=\"_blank\"><font class=\"ilf\">");
    out.print( hdr_toEmail );
    out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
    out.print( toArchSetsLink );
    out.write("\" target=\"_blank\"><font class=\"ilf\">");
    out.print( hdr_toArchSet );
    out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
    out.print( scanToArchLink );
    out.write("\" target=\"_blank\"><font class=\"ilf\">");
    out.print( hdr_toArch );
    out.write("</font></a></td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"25\">&nbsp;</td>\r\n    <td><a href=\"");
    // toEmailSetsLink is printed a second time, so the folder preferences row and the email
    // settings row both lead to the same document.
    out.print( toEmailSetsLink );
    out.write("\" target=\"_blank\"><font class=\"ilf\">");
    out.print( hdr_toEmailFolderPrefs );
    out.write("</font></a></td>\r\n  </tr>\r\n</table>\r\n");
  }
  catch( Throwable e ) {
      // On failure, output that is buffered but not yet flushed is discarded so the error handling
      // starts from an empty buffer; anything already flushed by autoflush cannot be taken back.
      if (out != null) {
        if( out.getBufferSize() != 0)
          out.clearBuffer();
      }
      if (pageContext != null)
        pageContext.handlePageException(e);
  }
  finally {
    // Runs on both success and failure, so the page context always goes back to the factory; the
    // null check covers a failure before the factory was obtained.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
}
}

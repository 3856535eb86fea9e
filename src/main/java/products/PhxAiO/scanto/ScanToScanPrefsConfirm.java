/*
 * Renders a read-only summary of the saved scan preferences for one device, shown side by side for
 * an email destination and a folder destination. It finds the device through the session's
 * "DeviceManager", using the "device" request parameter. It then loads the two settings objects
 * from PersistenceManager under keys built from the client address and the device address, and
 * builds fresh ones from the device's UIConfig when none are stored. For each of four settings
 * (resolution, bit depth, file type and size), it splits the configured "^"-separated option list
 * and prints only the localized label found at the stored index, first for the email column and
 * then for the folder column. The page context must be obtained before any output is written, and
 * it is released in the finally block on every path.
 */
package products.PhxAiO.scanto;

import PhxAiO.scanto.ScanToScanSettingsData;

import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.devkit.PersistenceManager;

import java.io.IOException;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Servlet body for a JSP page; all request handling happens in _jspService, and the only shared
 * state is the static init flag.
 */
public class ScanToScanPrefsConfirm extends HttpJspBase
{
    /**
     * Shared by every instance and request; set once after _jspx_init has run.
     */
    private static boolean _jspx_inited = false;

    public final void _jspx_init() throws JspException
    {
    }

    // Escapes a value for use inside an HTML attribute
    private static String escapeHtml(String value)
    {
        // A null value passes through unchanged, and out.print then writes it as the text "null".
        if (value == null)
            return null;
        // The ampersand is replaced first so the entities added by the later replacements are not
        // escaped a second time; for example "<a&b>" becomes "&lt;a&amp;b&gt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Writes the whole page in one pass: it sets up the page context, resolves the device and
     * settings, emits the table row by row, and on any Throwable discards the buffered output and
     * hands the error to the page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session   = null;
        ServletContext application = null;
        ServletConfig config  = null;
        JspWriter out         = null;
        Object page           = this;
        JspWriter _jspx_out   = null;


        try
        {
            // The flag is tested outside the lock so later requests skip synchronization, and
            // tested again inside so a thread that waited on the lock does not run _jspx_init a
            // second time.
            if (!_jspx_inited)
            {
                synchronized (this)
                {
                    if (!_jspx_inited)
                    {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
    _jspxFactory = JspFactory.getDefaultFactory();
    // Must be set before the page context obtains its writer, so the response header carries this
    // content type.
    response.setContentType("text/html;ISO-8859-1");
    // Arguments are: no error page URL, a session is required, an 8192-byte buffer and auto-flush;
    // the buffer lets the catch block discard output that has not yet been flushed.
    pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
    application = pageContext.getServletContext();
    config = pageContext.getServletConfig();
    session = pageContext.getSession();
    out = pageContext.getOut();
    _jspx_out = out;

    out.write("<!-- ScanToScanPrefsConfirm.jsp -->\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n\r\n");

    // Get the current printer's address and retrieve the Device Object from the Device Manager
    // Tablerock device constants associated w/this access of the HTML page
    String deviceParam     = request.getParameter("device");
    // The session must already hold a DeviceEnumerator under "DeviceManager"; if it does not, the
    // resulting exception is caught by the outer handler and no page is rendered.
    Device thisDevice = ((DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager")).getDevice(deviceParam);
    Attribute devInfo = (Attribute) thisDevice.getElement("DeviceInformationAttribute");

    // Set by whatever forwarded to this page; here it is only written to the debug log, and a
    // missing value is logged as such.
    Attribute dynamicData  = (Attribute) request.getAttribute("deviceResponse");

    DebugOutput.println("XXXX ScanToScanPreferences: Debug Level = 3", 5);

    if (dynamicData == null)
        DebugOutput.println("dynamicData is null", 3);
    else
	    DebugOutput.println(dynamicData.toString(), 3);

    // String Factory object w/output modifiable data
    StringFactory sf = (StringFactory)pageContext.getSession().getAttribute("GlobalStrings");

    // A failure to bind the string factory to the device is only printed, and rendering continues
    // with the factory in its current state, so later labels may come from a different device's
    // strings.
    try
    {
        sf.setStringFactoryDevice( thisDevice );
    }
    catch( Exception e )
    {
        System.out.println( "Exception in setStringFactoryDevice: " + e.getMessage() );
    }

    String baseServerURI = (String)session.getAttribute("baseServerURI");
    // The client's remote address is part of both persistence keys, so each client machine gets
    // its own stored preferences per device.
    String baseClientURI = request.getRemoteAddr();
    String hostname = (String)thisDevice.getElement("address");
    String cat = pageContext.getRequest().getParameter("cat");
    String pos = pageContext.getRequest().getParameter("pos");    
    String textMap = pageContext.getRequest().getParameter("textMap");

    int serverHidden = 0;
    String textMapQuery = null;

    String actionLinkBase = "";
    String synthesizer = pageContext.getRequest().getParameter("synthesizer");
    // With a "synthesizer" parameter present, actionLinkBase stays empty and is not set as a page
    // attribute, so the form posts to an empty action.
    if ( synthesizer != null )
    {
       serverHidden = 1;
    }
    else
    {
        // Built by plain concatenation with no URL encoding; with server URI S, host H, cat C and
        // pos P it gives
        // "S/controller/scanToScanPreferences/H/ScanToScanPreferences.jsp?device=H&cat=C&pos=P",
        // and a missing cat or pos appears as the text "null".
        actionLinkBase = baseServerURI + "/" + "controller" + "/" + "scanToScanPreferences" + "/" + hostname + "/" + "ScanToScanPreferences.jsp" + "?" + "device" + "=" + hostname + "&" + "cat" + "=" + cat + "&" + "pos" + "=" + pos;
        pageContext.setAttribute("actionLinkBase",actionLinkBase);
    }

    if (textMap != null)
    {
        textMapQuery += "&"+"textMap"+"=" + textMap;
    }

    DebugOutput.println( "IHWEPConstants.DeviceParameter: device", 3 );
    // Exposes the raw device parameter to anything else that reads page-scope attributes during
    // this request.
    pageContext.setAttribute("device", deviceParam);

	String settingsFilename = "ScanToScanPreferences.jsp";
    DebugOutput.println( settingsFilename, 3 );


    // For client address C and host H these become "SCANTOEMAIL-C-H" and "SCANTOARCHIVE-C-H"; the
    // same keys are later written into hidden form fields.
    String scanToEmailKey  = "SCANTOEMAIL-" + baseClientURI +  "-" + hostname;
    String scanToFolderKey = "SCANTOARCHIVE-" + baseClientURI +"-" + hostname;

    pageContext.setAttribute( "scanToEmailKey", scanToEmailKey );
    pageContext.setAttribute( "scanToFolderKey", scanToFolderKey );

	// Get the UI Configuration Attribute from the Device Element associated with the current printer
    UIConfig uiConfig = (UIConfig)thisDevice.getElement( "UIConfigurationAttribute" );

    // Check the PersistenceManager to see if the settings for this printer IP and client already exist
    ScanToScanSettingsData ScanToEmailSettingsData = (ScanToScanSettingsData)PersistenceManager.GetObject(scanToEmailKey, hostname, baseClientURI);
    // Lookups are keyed by settings key, host and client, so email and folder settings are stored
    // independently.
    ScanToScanSettingsData ScanToFolderSettingsData = (ScanToScanSettingsData)PersistenceManager.GetObject(scanToFolderKey, hostname, baseClientURI);

    // When nothing is stored yet, a new settings object is built from the UI configuration and
    // device; after these two checks neither settings object is null.
    if( null == ScanToEmailSettingsData )
    {
        ScanToEmailSettingsData = new ScanToScanSettingsData(scanToEmailKey, hostname, baseClientURI, uiConfig, thisDevice);
    }

    if( null == ScanToFolderSettingsData )
    {
        ScanToFolderSettingsData = new ScanToScanSettingsData(scanToFolderKey, hostname, baseClientURI, uiConfig, thisDevice);
    }

    // The body's onLoad handler is loadSettings, defined in the script written at the end of the
    // page.
    out.write("\r\n\r\n<body ");
    out.write("onLoad=\"loadSettings();\">\r\n\r\n");
    out.write("<table width=100% border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n");
    out.write("  <tr>\r\n    <td width=\"640\" nowrap height=\"40\" valign=\"top\" align=\"left\" background=\"images/Blue_line_header.gif\">\r\n");
    out.write("      <font class=\"hf\">");  out.print( sf.getString( "res_ScanPreferences" ) );  out.write("</font>\r\n");
    out.write("    </td>\r\n\t<td nowrap  height=\"40\" valign=\"top\" align=\"left\" background=\"images/Blue_line_header.gif\">\r\n      <font class=\"hf\"> &nbsp; </font>\r\n");
    out.write("\t</td>\r\n  </tr>\r\n</table>\r\n\r\n");
    // The action URL is HTML-escaped because cat and pos come straight from request parameters.
    out.write("<form name=\"formScanToScanSettings\" method=\"post\" action=\"");  out.print( escapeHtml( actionLinkBase ) );  out.write("\" >\r\n");
    out.write("  <table width=\"100%\" border=\"0\" cellspacing=\"5\">\r\n\t<tr>\r\n\t  <td width=\"30%\">&nbsp;\r\n");
    out.write("\t  </td>\r\n\t  <td width=\"35%\" align=\"left\"><font class=\"clf\">"); out.print( sf.getString( "res_ScanToEmail" ) ); out.write("</font>\r\n");
    out.write("\t  </td>\r\n");
    out.write("\t  <td width=\"35%\" align=\"left\"><font class=\"clf\">"); out.print( sf.getString( "res_ScanToAFolder" ) ); out.write("</font>\r\n\t  </td>\r\n");
    out.write("\t</tr>\r\n    <tr>\r\n      <td width=\"30%\"><font class=\"clf\">"); out.print( sf.getString( "res_Resolution_Colon" ) ); out.write("</font>\r\n      </td>\r\n");

    DebugOutput.println("*** Setting scanToKey as attribute in pageContext", 3);
    // scanToKey is overwritten before each settings row, so at any moment it names the row being
    // rendered.
    pageContext.setAttribute( "scanToKey", "scanToRes" );
    String scanToResOptions = uiConfig.getConfigurationValue( "scanToRes" );
    out.write("\r\n      ");

    StringTokenizer tokenizer;

    out.write("\r\n\r\n");

    // StringTokenizer drops empty tokens, so "a^^b" gives two options and the indexes count only
    // non-empty entries.
    tokenizer = new StringTokenizer( scanToResOptions, "^" );

    String defaultResIndex;
    defaultResIndex = uiConfig.getConfigurationValue( "scanToResDefaultIndex" );

    // Since the settings object is never null here, the configured default index is always
    // replaced by the stored index.
    if (ScanToEmailSettingsData != null)
    {
        defaultResIndex = ScanToEmailSettingsData.getScanResIndex();
        DebugOutput.println("getScanResIndex = " + defaultResIndex, 3);
    }

    // Counts options in list order and is compared against the selected index as each option is
    // read.
    int i = 0; // index of the current option
    DebugOutput.println("About to add scanToRes selection options", 3);

    while( tokenizer.hasMoreTokens() )
    {
        String item = tokenizer.nextToken();

        // The index string is parsed on every pass; a null or non-numeric value throws
        // NumberFormatException, which the outer catch handles. For options "a^b^c" and index "1",
        // only the cell for key res_scanToRes_b is written.
        if ( Integer.parseInt(defaultResIndex ) == i )
        {
    out.write("\r\n          \t<td width=\"35%\" >");  out.print( sf.getString( "res_scanToRes_" + item ) );  out.write("</td>\r\n");

        }
        else
        {
        }

        // If the stored index is at or past the number of options, no cell is written and this row
        // has one fewer column.
        i++;
    } // end of loop over the configured options

    out.write("\r\n\r\n");
    // These HTML comments reach the browser as part of the page but render nothing.
    out.write("<!--\r\n\r\n-->        \r\n");
    out.write("<!-- What should the order of resolutions be and which one should be the default -->\r\n");
    out.write("\r\n");
    out.write("<!--\r\n");
    out.write("          <option value=\"75\">75 dpi</option>\r\n          <option value=\"100\">100 dpi</option>\r\n          <option value=\"150\" selected>150 dpi</option>\r\n          <option value=\"200\">200 dpi</option>\r\n          <option value=\"300\">300 dpi</option>\r\n          <option value=\"600\">600 dpi</option>\r\n          \r\n        </select>\r\n        \r\n");
    out.write("-->\r\n        \r\n      \r\n\t  \r\n");
    // Columns for a Second Destination

    tokenizer = new StringTokenizer( scanToResOptions, "^" );

    // Reset to the configured default before the folder value replaces it, so the email index does
    // not carry over.
    defaultResIndex = uiConfig.getConfigurationValue( "scanToResDefaultIndex" );
    if (ScanToFolderSettingsData != null)
    {
        defaultResIndex = ScanToFolderSettingsData.getScanResIndex();
        DebugOutput.println("getScanResIndex = " + defaultResIndex, 3);
    }

    i = 0; // index of the current option
    DebugOutput.println("About to add scanToRes selection options", 3);

    while( tokenizer.hasMoreTokens() )
    {
        String item = tokenizer.nextToken();

        if ( Integer.parseInt(defaultResIndex ) == i )
        {
    out.write("\r\n          \t<td width=\"35%\">");  out.print( sf.getString( "res_scanToRes_" + item ) );  out.write("</td>\r\n");

        }
        else
        {
        }

        i++;
    } // end of loop over the configured options


    out.write("\r\n");
    out.write("\t  \r\n    </tr>\r\n    <tr>\r\n      <td width=\"30%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"30%\"><font class=\"clf\">"); out.print( sf.getString( "res_ImageTypeBitDepth_Colon" ) ); out.write("</font></td>\r\n\r\n");
    // The bit-depth option list and its default index use their own configuration keys, separate
    // from resolution.
    String scanToBitDepthOptions = uiConfig.getConfigurationValue( "scanToBitDepth" );
    out.write("\r\n      \r\n\r\n");

        // for each of these new loops for colums we have to re-do all the calls to get values

        pageContext.setAttribute( "scanToKey", "scanToBitDepth" );

        // Same pattern as the resolution row: split the options, take the stored index, and print
        // the single matching label.
        tokenizer = new StringTokenizer( scanToBitDepthOptions, "^" );

        defaultResIndex = uiConfig.getConfigurationValue( "scanToBitDepthDefaultIndex" );
        if (ScanToEmailSettingsData != null)
        {

           defaultResIndex = ScanToEmailSettingsData.getBitDepthIndex();
           DebugOutput.println("getBitDepthIndex = " + defaultResIndex, 3);
        }

        i = 0; // index of the current option
        DebugOutput.println("About to add scanToBitDepth selection options", 3);

        while( tokenizer.hasMoreTokens() )
        {
            String item = tokenizer.nextToken();

            // Labels are looked up as res_scanToBitDepth_ followed by the option token, so every
            // token needs a matching string resource.
            if ( Integer.parseInt(defaultResIndex) == i )
            {
    out.write("\r\n          \t<td width=\"35%\">");  out.print( sf.getString( "res_scanToBitDepth_" + item ) );  out.write("</td>\r\n");

            }
            else
            {
            }

            i++;
        } // end of loop over the configured options

        out.write("\r\n\t");
        out.write("\r\n\r\n\r\n");
        out.write("<!-- What should the order of bit depths be and which one should be the default -->\r\n");
        out.write("\r\n");
        out.write("<!--\r\n");
        out.write("          <option value=\"24\">Color (24 bit)</option>\r\n          <option value=\"8\" selected>Grayscale (8 bit)</option>\r\n          <option value=\"1\">Black and White - Mono (1 bit)</option>\r\n");
        out.write("-->          \r\n");
        out.write("\r\n      \r\n\t  \r\n");
    out.write("\r\n");

        // for each of these new loops for colums we have to re-do all the calls to get values

        tokenizer = new StringTokenizer( scanToBitDepthOptions, "^" );

        // Reset to the configured bit-depth default before the folder value replaces it.
        defaultResIndex = uiConfig.getConfigurationValue( "scanToBitDepthDefaultIndex" );
        if (ScanToFolderSettingsData != null)
        {

           defaultResIndex = ScanToFolderSettingsData.getBitDepthIndex();
           DebugOutput.println("getBitDepthIndex = " + defaultResIndex, 3);
        }

        i = 0; // index of the current option
        DebugOutput.println("About to add scanToBitDepth selection options", 3);

        while( tokenizer.hasMoreTokens() )
        {
            String item = tokenizer.nextToken();

            if ( Integer.parseInt(defaultResIndex) == i )
            {
    out.write("\r\n          \t<td width=\"35%\">");  out.print( sf.getString( "res_scanToBitDepth_" + item ) );  out.write("</td>\r\n");

            }
            else
            {
            }

            i++;
        } // end of loop over the configured options


    out.write("\t  \r\n\r\n");
    out.write("\t  \r\n    </tr>\r\n    <tr>\r\n      <td width=\"30%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"30%\"><font class=\"clf\">"); out.print( sf.getString( "res_FileType_Colon" ) ); out.write("</font></td>\r\n\r\n");

        // for each of these new loops for colums we have to re-do all the calls to get values
      String scanToOutFileTypeOptions = uiConfig.getConfigurationValue( "scanToOutFileType" );
     out.write("\r\n\r\n      \r\n\r\n");

      // Each row repeats the lookups because the tokenizer and index variables are shared and left
      // in their previous row's state.
      pageContext.setAttribute( "scanToKey", "scanToOutFileType" ); 
        tokenizer = new StringTokenizer( scanToOutFileTypeOptions, "^" );

        // The file-type default comes from scanToOutFileTypeDefaultIndex and is then replaced by
        // the email settings' stored index.
        defaultResIndex = uiConfig.getConfigurationValue( "scanToOutFileTypeDefaultIndex" );
         if (ScanToEmailSettingsData != null)
        {
           defaultResIndex = ScanToEmailSettingsData.getOutFileTypeIndex();
           DebugOutput.println("getOutFileTypeIndex = " + defaultResIndex, 3);
        }
        
        i = 0; // index of the current option
        DebugOutput.println("About to add scanToBitDepth selection options", 3);

        while( tokenizer.hasMoreTokens() )
        {
            String item = tokenizer.nextToken();

            if ( Integer.parseInt(defaultResIndex) == i )
            {
    // Prints the localized file-type label for the one option whose position matches the index.
    out.write("\r\n          \t<td width=\"35%\">");  out.print( sf.getString( "res_scanToOutFileType_" + item ) );  out.write("</td>\r\n");

            }
            else
            {
            }

            i++;
        } // end of loop over the configured options

        out.write("\r\n\r\n");
        out.write("\r\n\r\n");
        out.write("<!-- What should the order of file types be and which one should be the default -->\r\n");
        out.write("\r\n");
        out.write("<!--\r\n");
        out.write("          <option value=\"146\" selected>PDF</option>\r\n          <option value=\"15\">WMF</option>\r\n          <option value=\"10\">JPEG</option>\r\n          <option value=\"2\">GIF</option>\r\n          <option value=\"3\">TIF</option>\r\n          <option value=\"17\">TIF (compressed)</option>\r\n          <option value=\"6\">BMP</option>\r\n          <option value=\"1\">PCX</option>\r\n          <option value=\"80\">FPX</option>\r\n          <option value=\"15\">PNG</option>\r\n");
        out.write("-->          \r\n");
        out.write("\r\n      \r\n\t  \r\n");

        // A fresh tokenizer over the same file-type list for the second column.
        tokenizer = new StringTokenizer( scanToOutFileTypeOptions, "^" );

        defaultResIndex = uiConfig.getConfigurationValue( "scanToOutFileTypeDefaultIndex" );
         if (ScanToEmailSettingsData != null)
        {
           defaultResIndex = ScanToFolderSettingsData.getOutFileTypeIndex();
           DebugOutput.println("getOutFileTypeIndex = " + defaultResIndex, 3);
        }
        
        i = 0; // index of the current option
        DebugOutput.println("About to add scanToBitDepth selection options", 3);

        while( tokenizer.hasMoreTokens() )
        {
            String item = tokenizer.nextToken();

            if ( Integer.parseInt(defaultResIndex) == i )
            {
    out.write("\r\n          \t<td width=\"35%\">");  out.print( sf.getString( "res_scanToOutFileType_" + item ) );  out.write("</td>\r\n");

            }
            else
            {
            }

            i++;
        } // end of loop over the configured options

    out.write("\r\n\r\n\t  \r\n    </tr>\r\n    <tr>\r\n      <td width=\"30%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n\t  <td width=\"35%\">&nbsp;</td>\r\n    </tr>\r\n    <tr>\r\n      <td valign=\"top\" width=\"30%\"><font class=\"clf\">"); out.print( sf.getString( "res_SizeToScan_Colon" ) ); out.write("</font>\r\n      </td>\r\n\r\n");
    // The size options are read once and split twice, once for each destination column.
    String scanToSizeOptions = uiConfig.getConfigurationValue( "scanToSize" );
    out.write("\r\n  \r\n     ");

    out.write("\r\n<!--\r\n        <font class=\"if\">%= sf.getString( res_ScanStandardPaperSize_Colon ) %</font><br>\r\n");
    out.write("-->\r\n\r\n");
    pageContext.setAttribute( "scanToKey", "scanToSize" );

        // A separate tokenizer variable is used for paper sizes; it is rebuilt for the folder
        // column the same way.
        StringTokenizer paperSizeToken = new StringTokenizer( scanToSizeOptions, "^" );

        defaultResIndex = uiConfig.getConfigurationValue( "scanToSizeDefaultIndex" );
        if (ScanToEmailSettingsData != null)
        {
           // The stored size index comes from the email settings object.
           defaultResIndex = ScanToEmailSettingsData.getScanToSizeIndex();
           DebugOutput.println("getScanToSizeIndex = " + defaultResIndex, 3);
        }
        
        i = 0; // index of the current option
        DebugOutput.println("About to add scanToSize selection options", 3);

        while( paperSizeToken.hasMoreTokens() )
        {
            String item = paperSizeToken.nextToken();

            if ( Integer.parseInt(defaultResIndex) == i )
            {
    // Labels for sizes use the res_scanToSize_ prefix plus the option token.
    out.write("\r\n          \t <td width=\"35%\">");  out.print( sf.getString( "res_scanToSize_" + item ) );  out.write("</td>\r\n");

            }
            else
            {
            }

            i++;
        } // end of loop over the configured options

        out.write("\r\n\r\n\r\n");
        out.write("<!--\r\n          <option value=\"1\" selected>Letter (8 1/2 x 11 in.)</option>\r\n          <option value=\"2\">Legal (8 1/2 x 14 in.)</option>\r\n          <option value=\"3\">A4</option>\r\n");
        out.write("-->\r\n\r\n      \r\n\t  \r\n");

       // for each of these new loops for colums we have to re-do all the calls to get values
        pageContext.setAttribute( "scanToKey", "scanToSize" );

        // Rebuilt because the first size tokenizer has been read to the end.
        paperSizeToken = new StringTokenizer( scanToSizeOptions, "^" );

        defaultResIndex = uiConfig.getConfigurationValue( "scanToSizeDefaultIndex" );
        // The folder settings' stored size index replaces the configured default for the second
        // column.
        if (ScanToFolderSettingsData != null)
        {
           defaultResIndex = ScanToFolderSettingsData.getScanToSizeIndex();
           DebugOutput.println("getScanToSizeIndex = " + defaultResIndex, 3);
        }
        
        i = 0; // index of the current option
        DebugOutput.println("About to add scanToSize selection options", 3);

        while( paperSizeToken.hasMoreTokens() )
        {
            String item = paperSizeToken.nextToken();

            if ( Integer.parseInt(defaultResIndex) == i )
            {
    // Only the option at the folder's stored size position produces a cell.
    out.write("\r\n          \t<td width=\"35%\">");  out.print( sf.getString( "res_scanToSize_" + item ) );  out.write("</td>\r\n");

            }
            else
            {
            }

            i++;
        } // end of loop over the configured options


    out.write("\t \r\n \r\n");
    out.write("\t  \r\n    </tr>\r\n  </table>\r\n  <table width=100% border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n        <td width=\"640\" nowrap height=\"40\" valign=\"top\" align=\"left\" background=\"images/Blue_line_header.gif\">&nbsp;\r\n        </td>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\" background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> &nbsp; </font>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n  <table width=\"100%\">\r\n    <tr>\r\n");
    out.write("<!--\r\n      <td width=\"80%\">&nbsp;\r\n      </td>\r\n");
    // The OK button both submits the form and calls window.history.back from its click handler.
    out.write("-->      \r\n      <td>\r\n        <input type=\"submit\" name=\"submit\" value=\"");  out.print( sf.getString("res_OK") );  out.write("\" onClick=\"window.history.back()\" >\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n  <input type=\"hidden\" name=\"emailScanRes\" >\r\n  <input type=\"hidden\" name=\"emailScanResIndex\" >\r\n  <input type=\"hidden\" name=\"emailBitDepth\" >\r\n  <input type=\"hidden\" name=\"emailBitDepthIndex\" >\r\n  <input type=\"hidden\" name=\"emailOutFileType\" >\r\n  <input type=\"hidden\" name=\"emailOutFileTypeIndex\" >\r\n  <input type=\"hidden\" name=\"emailScanToSize\" >\r\n  <input type=\"hidden\" name=\"emailScanToSizeIndex\" >\r\n\r\n  ");
    // The key fields carry the persistence keys built above, so a receiving page can locate the
    // same stored settings.
    out.write("<input type=\"hidden\" name=\"folderScanRes\" >\r\n  <input type=\"hidden\" name=\"folderScanResIndex\" >\r\n  <input type=\"hidden\" name=\"folderBitDepth\" >\r\n  <input type=\"hidden\" name=\"folderBitDepthIndex\" >\r\n  <input type=\"hidden\" name=\"folderOutFileType\" >\r\n  <input type=\"hidden\" name=\"folderOutFileTypeIndex\" >\r\n  <input type=\"hidden\" name=\"folderScanToSize\" >\r\n  <input type=\"hidden\" name=\"folderScanToSizeIndex\" >\r\n\r\n  <input type=\"hidden\" name=\"scanToEmailKey\"\tvalue=\"");  out.print( scanToEmailKey );  out.write("\" >\r\n  <input type=\"hidden\" name=\"scanToFolderKey\"\tvalue=\"");  out.print( scanToFolderKey );  out.write("\" >\r\n\r\n  <input type=\"hidden\" name=\"scanToType\"\t\tvalue=\"0\" >\r\n  <input type=\"hidden\" name=\"twainSrc\"\t \t\tvalue=\"HP LaserJet BFI\" >\r\n  <input type=\"hidden\" name=\"scanInput\"\t \t\tvalue=\"0\" >\r\n  <input type=\"hidden\" name=\"scanOutput\" \t\tvalue=\"0\" >\r\n\r\n");
    out.write("</form>\r\n\r\n");

    // loadSettings is the onLoad handler named on the body tag.
    out.write("<script language=\"JavaScript\">\r\n\r\n\r\nfunction loadSettings()\r\n{\r\n\t// alert( \"loadSettings\" );\r\n    onClickScanToSize(0)\r\n");
    out.write("}\r\n\r\n\r\nfunction onClickSaveSettings( inputValue )\r\n{\r\n\tvar theForm   \t   \t  \t\t= document.formScanToScanSettings;\r\n\tvar emailResSelect \t   \t    = new Object();\r\n\tvar emailBitDepthSelect \t= new Object();\r\n\tvar emailOutFileTypeSelect  = new Object();\r\n\tvar emailScanToSizeSelect   = new Object();\r\n\tvar folderResSelect \t   \t= new Object();\r\n\tvar folderBitDepthSelect \t= new Object();\r\n\tvar folderOutFileTypeSelect = new Object();\r\n\tvar folderScanToSizeSelect  = new Object();\r\n\tvar ScanToType \t\t\t\t= inputValue;\r\n\r\n\temailResSelect \t   \t   = theForm.emailResSelect;\r\n\temailBitDepthSelect    = theForm.emailImageTypeSelect;\r\n\temailOutFileTypeSelect = theForm.emailOutFileTypeSelect;\r\n\temailScanToSizeSelect  = theForm.emailScanToSizeSelect;\r\n\r\n\tfolderResSelect \t   \t= theForm.folderResSelect;\r\n\tfolderBitDepthSelect \t= theForm.folderImageTypeSelect;\r\n\tfolderOutFileTypeSelect = theForm.folderOutFileTypeSelect;\r\n\tfolderScanToSizeSelect  = theForm.folderScanToSizeSelect;\r\n\r\n// Process Scan to Email\r\n//\talert( \"Email - \" );\r\n\t// Get the selected resolution\r\n\ttheForm.emailScanRes.value \t\t    = emailResSelect.options[emailResSelect.selectedIndex].value;\r\n//\t alert( \"resolution = \" + theForm.emailScanRes.value );\r\n\ttheForm.emailScanResIndex.value\t    = emailResSelect.selectedIndex;\r\n\ttheForm.emailBitDepth.value \t    = emailBitDepthSelect.options[emailBitDepthSelect.selectedIndex].value;\r\n//\t alert( \"bitDepth = \" + theForm.emailBitDepth.value );\r\n\ttheForm.emailBitDepthIndex.value    = emailBitDepthSelect.selectedIndex;\r\n\ttheForm.emailOutFileType.value\t    = emailOutFileTypeSelect.options[emailOutFileTypeSelect.selectedIndex].value;\r\n\ttheForm.emailOutFileTypeIndex.value = emailOutFileTypeSelect.selectedIndex;\r\n//\t alert( \"outFileType = \" + theForm.emailOutFileType.value );\r\n\ttheForm.emailScanToSize.value\t    = emailScanToSizeSelect.options[emailScanToSizeSelect.selectedIndex].value;\r\n\ttheForm.emailScanToSizeIndex.value  = emailScanToSizeSelect.selectedIndex;\r\n//\t alert( \"scanToSize = \" + theForm.emailScanToSize.value );\r\n\r\n// Process Scan to Folder\r\n//\talert( \"Folder - \" );\r\n\t// Get the selected resolution\r\n\ttheForm.folderScanRes.value \t\t = folderResSelect.options[folderResSelect.selectedIndex].value;\r\n//\t alert( \"resolution = \" + theForm.folderScanRes.value );\r\n\ttheForm.folderScanResIndex.value\t = folderResSelect.selectedIndex;\r\n\ttheForm.folderBitDepth.value \t\t = folderBitDepthSelect.options[folderBitDepthSelect.selectedIndex].value;\r\n//\t alert( \"bitDepth = \" + theForm.folderBitDepth.value );\r\n\ttheForm.folderBitDepthIndex.value\t = folderBitDepthSelect.selectedIndex;\r\n\ttheForm.folderOutFileType.value\t     = folderOutFileTypeSelect.options[folderOutFileTypeSelect.selectedIndex].value;\r\n\ttheForm.folderOutFileTypeIndex.value = folderOutFileTypeSelect.selectedIndex;\r\n//\t alert( \"outFileType = \" + theForm.folderOutFileType.value );\r\n\ttheForm.folderScanToSize.value\t     = folderScanToSizeSelect.options[folderScanToSizeSelect.selectedIndex].value;\r\n\ttheForm.folderScanToSizeIndex.value  = folderScanToSizeSelect.selectedIndex;\r\n//\t alert( \"scanToSize = \" + theForm.folderScanToSize.value );\r\n\r\n\treturn true;\r\n}\r\n\r\n\r\n\r\n\r\n\r\n\r\nfunction onClickScanToSize(inputValue)\r\n{\r\n//    alert(\"onClickScanToSize(): \" + inputValue);\r\n/*\r\n    if (inputValue == 0)\r\n    {\r\n        document.ScanToEmailSettings.StandardPaperSizes.disabled = false;\r\n        document.ScanToEmailSettings.ScanDimensionsUints.disabled = true;\r\n        document.ScanToEmailSettings.ScanDimensionsHeight.disabled = true;\r\n        document.ScanToEmailSettings.ScanDimensionsWidth.disabled = true;\r\n    }\r\n    else if (inputValue == 1)\r\n    {\r\n        document.ScanToEmailSettings.StandardPaperSizes.disabled = true;\r\n        document.ScanToEmailSettings.ScanDimensionsUints.disabled = false;\r\n        document.ScanToEmailSettings.ScanDimensionsHeight.disabled = false;\r\n        document.ScanToEmailSettings.ScanDimensionsWidth.disabled = false;\r\n    }\r\n    else\r\n    {\r\n        alert(\"Invalid selection for Scan to Size\");\r\n    }\r\n*/    \r\n}\r\n\r\n\r\n</script>\r\n\r\n");
      } // End: Try Block
      catch (Throwable t) {
        // A buffer size of zero means output is unbuffered and cannot be cleared, so clearing is
        // attempted only when buffering is on.
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        // The page context is null if the failure happened before it was obtained, and then the
        // throwable is not passed on.
        if (pageContext != null) pageContext.handlePageException(t);
      }
      finally {
        // Runs on success and failure alike, returning the page context and its writer to the
        // factory.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
  }
}

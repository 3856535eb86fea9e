package products.hp_LaserJet_PhxFW.print;

import com.hp.webapp.tablerock.DocumentationList;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

import java.text.NumberFormat;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;

/**
 * syn_set_prn_postscript.jsp renders the PostScript settings page: whether
 * PostScript errors are printed and the PostScript wait timeout, together with
 * the client side validation of the timeout range.
 */
public class syn_set_prn_postscript extends org.apache.jasper.runtime.HttpJspBase
    {
    // Initialization flag used to determine if this JSP has been called before
    // or not.
    private static boolean jspInited = false;

    // No page level initialization is needed.
    public final void _jspx_init()
        throws org.apache.jasper.runtime.JspException
        {
        }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException,
               ServletException
        {
    	/* PresentationObjects */
        javax.servlet.jsp.JspFactory 	JspContextFactory 		= null;
        javax.servlet.jsp.PageContext 	PageContext 			= null;
        javax.servlet.jsp.JspWriter 	out 					= null;
        javax.servlet.http.HttpSession 	Session 				= null;

        /**
         * Page specific variables
         */
        String              		helpURL 			= null;		// Help URL used by TitleBar macro
        String              		device 				= null;		// Name of the device to read the settings from
        String						errors				= null;     // Dynamic: Whether or not to print the PS Errors 
        String						pidtoLog 			= null;     // Dynamic: PostScript wait timeout

        /** Range values to be populated from device attributes */
        Float                       maxTimeoutValue     = null;
        String                      timeoutBegin        = null;
        String                      timeoutEnd          = null;
        
        /** Local context variables */
        String                      langCode 			= null;		// Language code for this session
        String                      hpCC    			= null;		// HP international Country Code for this session (NOT HTTP oriented)
        NumberFormat				ldLocale 			= null;		// Locale specific number format

        // Save off whether this is showing FR Locale or not, for later use
        boolean             		isFRLocale 			= false;
        
        /** Device attached root attribute objects: DeviceAttribute bag elements used to hold all attributes under one name */
        // Attribute strings
        String              	da_cl_PS_WaitTimeout = "PrintSettings.PostScript.PS_WaitTimeout";  // Device Attributes root node of attributes under 'PrintSettings'
        String              	da_sl_PS_WaitTimeout = "Settings.PostScript.PS_WaitTimeout";  // Device Attributes root node of attributes under 'Settings'
        // Attribute objects
        Attribute 			    dynamicData 		= null;		// Device holding the dynamic data for this page

        /** Standard Constant strings - these are standard to each and every instance of this app */
        final String            DEBUGLevelStr                   = "5";
        
        try
            {
            // The flag is checked again inside the lock so that two first requests arriving
            // together run _jspx_init only once.
            if (!jspInited)
                {
                synchronized (this)
                    {
                    if (!jspInited)
                        {
                        _jspx_init();
                        jspInited = true;
                        }
                    }
                }

            JspContextFactory = JspFactory.getDefaultFactory();

            /* Set MIME type that applies to this JSP page */
            response.setContentType("text/html" + ";ISO-8859-1");
            // The page context is created with a session, an 8192 character buffer and autoflush.
            // It is always released in the outer finally block, including after the early returns
            // on SKIP_PAGE.
            PageContext = JspContextFactory.getPageContext(this,
                                                           request,
                                                           response,
                                                           "", // errorPage
                                                           true,   // needsSession
                                                           8192,   // buffer
                                                           true);   // autoFlush
            
            /* Initialize page implicit objects */
            PageContext.getServletContext();
            PageContext.getServletConfig();
            // The session is required. DeviceManager and GlobalStrings are both read from it
            // further down.
            Session        = PageContext.getSession();
            out            = PageContext.getOut();

            
            out.write("<!-- syn_set_config_postscript.jsp -->\r\n");
            
            out.write("<!-- PostScript configuration items -->\r\n");
            out.write("\r\n\r\n\r\n\r\n\r\n\r\n");

            // initialize help URL
            helpURL      = null;	 

            // -------------------------------------------------------------------------------------
            // Step 1: Get the target and restore data if we can
            // Get the device attributes, if supplied by the request arguments.
            device = request.getParameter("device");

            // initialize temporary variable
            errors = null;
            pidtoLog = null;
            timeoutBegin	= null;
            timeoutEnd		= null;
            maxTimeoutValue	= null;

            // Only get the information if we were called from an product to update its UI controls (have a "device" argument)
            if(device != null)
            	{
                // The "device" request parameter is the key used to pick the device out of the
                // session's device manager.
                DeviceEnumerator deviceManagers = (DeviceEnumerator) Session.getAttribute("DeviceManager");

                Device loc_device = deviceManagers.getDevice(device);

                // Prototype UI indicator of the device
                Boolean prototypeUI = (Boolean) loc_device.getElement("prototypeUI");
                
                // Get the device information attribute
                Attribute attr = (Attribute) loc_device.getElement("DeviceInformationAttribute");
                
                // initialize the range values
                timeoutEnd = (String)attr.getElement(da_cl_PS_WaitTimeout + ".dataRangeEnd");
                // The range end is looked up under the PrintSettings tree first, and under the
                // Settings tree only when that lookup returns null.
                if(timeoutEnd == null)
                	timeoutEnd = (String)attr.getElement(da_sl_PS_WaitTimeout + ".dataRangeEnd");
                
                timeoutBegin = (String)attr.getElement(da_cl_PS_WaitTimeout + ".dataRangeBegin");
                // The begin value falls back independently of the end value, so the two bounds can
                // come from different trees.
                if(timeoutBegin == null)
                	timeoutBegin = (String)attr.getElement(da_sl_PS_WaitTimeout + ".dataRangeBegin");

                // Float(String) throws on text it cannot parse, and the outer catch then handles
                // the page error. The Float is kept only so that the upper bound can be shown with
                // locale grouping in Step 2.
                maxTimeoutValue = new Float(timeoutEnd);
                DebugOutput.println("Wait_Timeout"+timeoutEnd, 5);
                
                // Grab the dynamic data of the device response
                dynamicData = (Attribute) request.getAttribute("deviceResponse");
                DebugOutput.println("syn_set_config_postscript.jsp: Debug Level = " + DEBUGLevelStr, 5);

                // get the dynamic data
                if(dynamicData == null)
                	{
                	DebugOutput.println("dynamicData is null", 5);
                	}
                else
                	{
                	DebugOutput.println(dynamicData.toString(), 5);
                	errors = (String)dynamicData.getElement("PS_PrintError");
                	pidtoLog = (String)dynamicData.getElement("PS_WaitTimeout");
                	}

                DebugOutput.println("dyn_PS_Wait_Timeout value = " + pidtoLog, 5);
                
            	/* Get document instance object which contains the list, then look up the help file for this platform */
    			UIConfig 		uiConfig 	= (UIConfig)loc_device.getElement("UIConfigurationAttribute");
    			DocumentationList 	docList 	= null;
    			
                if( (uiConfig != null) )
                	{
                    String url = uiConfig.getConfigurationValue("docListFile");
    				// Compose document list
    				if( url != null )
                		{
                    	docList = new DocumentationList(url, loc_device);
                        if (docList != null)
                        	{
                        	/** get the PostScript help entry */
                        	helpURL = docList.getListValue("help_postscript");
                        	// A help entry that is listed but not installed is replaced by the
                        	// documentation error page. A missing entry leaves helpURL null.
                        	if (helpURL != null && !docList.docInstalled(helpURL))
                        		helpURL = "documentation/doc_error.htm";
                        	}
    					}
                	}
            	}
            

            // -------------------------------------------------------------------------------------
            // Step 2: Setup string factory and page specific values, if any
            StringFactory				sf 					= (StringFactory) Session.getAttribute("GlobalStrings");
            String                      loc_title              	= sf.getString("res_PostScript");				    // Title of page, used by TitleBar macro
            String			            loc_printErrorsLabel	= sf.getString("res_Print_PS_Errs");				// Print PS Errors
            String				        loc_waittimeLabel	= sf.getString("res_PS_Wait_Time");				    // PS Wait Timeout
            String				        loc_secondLabel		= sf.getString("res_seconds");    					// seconds
            // The following labels are looked up even though they're not used
            sf.getString("res_Button_Apply");				    // Apply
            sf.getString("res_Button_Cancel");			    // Cancel
            sf.getString("res_Off"); 							// option off
            sf.getString("res_On"); 							// option on
            
            
            // These prefixes are used only in the client side alerts in the generated script.
            String					    loc_invalidError 	= sf.getString("res_invalid_error"); 				// Invalid error prefix
            String					    loc_rangeError 		= sf.getString("res_range_error");  				// Range error prefix

            /** Instance variables for internationalization support, beyond string factory support  */
            langCode    	= sf.getLanguage();
            hpCC  			= sf.getCountry();

            // Setup locale specific number representation
            ldLocale 	= NumberFormat.getInstance(new Locale(langCode, hpCC));
            // Without a device parameter, maxTimeoutValue is null and an empty string is shown
            // instead. For example, a locale with grouping shows an end of "1200" as "1,200". This
            // text is for display only.
            String loc_maxTimeout = (maxTimeoutValue != null) ? ldLocale.format(maxTimeoutValue) : "";	// maxPS Wait Timeout (localized)
            DebugOutput.println("loc_maxPS_Wait_TImeout = " + loc_maxTimeout, 5);

            /* French labels get a non-breaking space before the colon */
            String colon = ":";
            // The match ignores case, so "fr" and "FR" both select the French colon. The colon is
            // used in the labels and in both alert texts.
            isFRLocale = langCode.compareToIgnoreCase("fr") == 0;
            if (isFRLocale)
                colon = "&nbsp;:";

            // -------------------------------------------------------------------------------------
            // Step 3: Generate the HTML content
            out.write("\r\n\r\n<FORM method=\"post\" name=\"PSSettings\" action=\"");
            /** The action link tag writes the form action URL. It has no body. */
            com.hp.webapp.tablerock.synthesizer.ActionLinkTag actionLinkTag = new com.hp.webapp.tablerock.synthesizer.ActionLinkTag();
            actionLinkTag.setPageContext(PageContext);
            actionLinkTag.setParent(null);
            try
	            {
	            int actionTagStatus = actionLinkTag.doStartTag();
	            // These tag handlers are driven as plain tags, so a body-buffering status is
	            // rejected instead of being silently ignored.
	            if (actionTagStatus == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
	                throw new JspTagException("Since tag handler class " + "com.hp.webapp.tablerock.synthesizer.ActionLinkTag" + " does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");

	            // SKIP_PAGE stops the page here. The tag's finally block and the outer finally
	            // block still run.
	            if (actionLinkTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
	                return;
	             }
            finally
	            {
	            // The release call sits in finally so the handler is released even when doStartTag
	            // or doEndTag throws.
	            actionLinkTag.release();
	            }
            out.write("\" onSubmit=\"return validatePage();\" >\r\n");
            out.write("  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n");
            out.write("  <!-- Table for header and the blue line underlining the header. -->\r\n");
            out.write("\r\n  ");

            com.hp.webapp.tablerock.TitleBarTag titleBarTag = new com.hp.webapp.tablerock.TitleBarTag();
            titleBarTag.setPageContext(PageContext);
            titleBarTag.setParent(null);
            titleBarTag.setTitle(loc_title);
            
            /** No print button on the TitleBar, only the help link */
            titleBarTag.setShowPrint("false");
            titleBarTag.setShowHelp("true");
            // A null helpURL is passed through unchanged when no documentation list could be
            // built.
            titleBarTag.setHelpURL(helpURL);
            try
	            {
	            int titleBarStatus = titleBarTag.doStartTag();
	            if (titleBarStatus == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
	                throw new JspTagException("Since tag handler class " + "com.hp.webapp.tablerock.TitleBarTag" + " does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");

	            // The body, which is only whitespace, is written once and then again for every
	            // EVAL_BODY_TAG returned by doAfterBody.
	            if (titleBarStatus != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
	                {
	                do {
	                    out.write("\r\n  ");
	                    } while (titleBarTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);

	                }
	            if (titleBarTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
	                return;
	             }
            finally
	            {
	            titleBarTag.release();
	            }
           // --------------------------------End Title Header-----------------------------

             
           // --------------------------------Page Contents-----------------------------
            out.write("\r\n\r\n\r\n");
            out.write("  <table width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the PostScript information about this device.\">\r\n");
            out.write("    <tr>\r\n");
            out.write("      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n");
            out.write("    </tr>\r\n");
            out.write("    <!-- Print PS Errors -->\r\n");
            out.write("    <tr>\r\n");
            out.write("      <td width=\"50%\" align=left nowrap>\r\n");
            out.write("        <label for=\"PS_PrintErrors\"><font class=\"clf\">\r\n");
            out.write("          ");
            out.print(loc_printErrorsLabel + colon + "&nbsp;&nbsp;");
            out.write("\r\n        </font></label>\r\n");
            out.write("      </td>\r\n");
            out.write("      <td width=\"50%\" align=left>\r\n");
            out.write("        <font class=\"if\"> ");
            com.hp.webapp.tablerock.BooleanSelectListBoxTag booleanSelectListBoxTag = new com.hp.webapp.tablerock.BooleanSelectListBoxTag();
            booleanSelectListBoxTag.setPageContext(PageContext);
            booleanSelectListBoxTag.setParent(null);
            // "OffOn" selects the Off/On pair of options. The errors value read from the device
            // response picks the preselected entry.
            booleanSelectListBoxTag.setListFormat("OffOn");
            booleanSelectListBoxTag.setSelectedItem(errors);
            // The select name must stay "PS_PrintErrors" because the posted form field is named by
            // it.
            booleanSelectListBoxTag.setSelectName("PS_PrintErrors");
            booleanSelectListBoxTag.setSelectId("PS_PrintErrors");
            booleanSelectListBoxTag.setSelectAccesskey("p");
            try {
                int booleanSelectListBoxStatus = booleanSelectListBoxTag.doStartTag();
                if (booleanSelectListBoxStatus == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class " + "com.hp.webapp.tablerock.BooleanSelectListBoxTag" + " does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");

                if (booleanSelectListBoxStatus != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        out.write(" ");
                    } while (booleanSelectListBoxTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);

                }
                if (booleanSelectListBoxTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                booleanSelectListBoxTag.release();
            }
            out.write("\r\n        </font>\r\n");
            out.write("      </td>\r\n");
            out.write("    </tr>\r\n");
            out.write("    <tr>\r\n");
            out.write("      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n");
            out.write("    </tr>\r\n");
            out.write("    <!-- PS Wait Timeout -->\r\n");
            out.write("    <tr>\r\n");
            out.write("      <td width=\"50%\" align=left nowrap> <label for=\"PS_WaitTimeout\"> <font class=\"clf\">\r\n");
            out.write("        ");
            out.print(loc_waittimeLabel + colon + "&nbsp;&nbsp;");
            out.write("</font></label> </td>\r\n");
            out.write("      <td width=\"50%\" align=left>\r\n");
            out.write("        <font class=\"if\">\r\n");
            // The field name and id "PS_WaitTimeout" are the ones read by validatePage, and the
            // label's for attribute points at this id. The maxlength of 4 limits typed input to
            // 9999 at most.
            out.write("          <input type=\"text\" name=\"PS_WaitTimeout\" maxlength=\"4\" size=\"4\" id=\"PS_WaitTimeout\" VALUE=\"");
            out.print(pidtoLog);
            out.write("\" accesskey=\"w\" />\r\n");
            out.write("        </font>\r\n");
            out.write("        <font class=\"clf\">\r\n");
            out.write("          ");
            // The display range shows the raw begin value and the localized end value.
            out.print(loc_secondLabel + " (" + timeoutBegin + " - " + loc_maxTimeout + ")");
            out.write("\r\n        </font>\r\n");
            out.write("      </td>\r\n");
            out.write("    </tr>\r\n");
            out.write("  </table>\r\n");
           // --------------------------------End Page Contents-----------------------------

            out.write("\r\n ");
            /*
             * --------------------------------Start Page Footer-----------------------------
             * Generate and initialize the Apply/Cancel buttons
             */
            com.hp.webapp.tablerock.ApplyCancelButtonTag applyCancelButtonTag = new com.hp.webapp.tablerock.ApplyCancelButtonTag();
            applyCancelButtonTag.setPageContext(PageContext);
            applyCancelButtonTag.setParent(null);
            applyCancelButtonTag.setBlueLineHeader("true");
            try
	            {
		        int applyButtonStatus = applyCancelButtonTag.doStartTag();
		        if (applyButtonStatus == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
		            throw new JspTagException("Since tag handler class " + "com.hp.webapp.tablerock.ApplyCancelButtonTag" + " does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
	
		        if (applyButtonStatus != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
		            {
		            do {
		                out.write("\r\n");
		                out.write(" ");
		                } while (applyCancelButtonTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
		
		            }
		        if (applyCancelButtonTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		            return;
	            }
	         finally
	            {
	            applyCancelButtonTag.release();
	            }
            out.write("\r\n\r\n");

           // --------------------------------End Page Footer-----------------------------
            out.write("</form>\r\n");
            out.write("<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n");
            out.write("<!-- JavaScript functions for this page -->\r\n");
            out.write("<script language=\"JavaScript\">\r\n");
            out.write("\r\n");
            out.write("    function validatePage()\r\n");
            out.write("    // This function validates the PostScript Settings page only.\r\n");
            out.write("    {\r\n");
            // The format check runs before the range check because parseInt alone accepts a
            // leading number. For example, parseInt("12abc") is 12 and would pass the range test.
            out.write("        if (!(isNonNegativeInt(document.PSSettings.PS_WaitTimeout.value)) )\r\n");
            out.write("        {\r\n");
            out.write("            alert(\"");
            out.print(loc_waittimeLabel + colon + " " + loc_invalidError);
            out.write("\");\r\n");
       	    // The rejected value is cleared and focus is returned to the field. Returning false
       	    // makes the onSubmit handler cancel the post.
       	    out.write("            document.PSSettings.PS_WaitTimeout.value = \"\";\r\n");
       	    out.write("\t\t\tdocument.PSSettings.PS_WaitTimeout.focus();\r\n");
            out.write("            return false;\r\n");
            out.write("        }\r\n");
            // Both bounds are inclusive. With a begin of "5" and an end of "300", the values 5 and
            // 300 pass and 301 fails.
            out.write("        else if ( !( (parseInt(document.PSSettings.PS_WaitTimeout.value) >= parseInt(\"");
    		out.print(timeoutBegin);
            out.write("\")) &&\r\n");
            out.write("                  (parseInt(document.PSSettings.PS_WaitTimeout.value) <= parseInt(\"");
    		// The raw end string is used here, not the localized one, because parseInt("1,200") in
    		// the browser gives 1.
    		out.print(timeoutEnd);
            out.write("\")) ) )\r\n");
            out.write("        {\r\n");
       	    out.write("            alert(\"");
       	    // The alert shows the unlocalized range, unlike the label next to the field.
       	    out.print(loc_waittimeLabel + colon + " " + loc_rangeError + " (" + timeoutBegin + " - " + timeoutEnd + ")");
       	    out.write("\");\r\n");
       	    out.write("            document.PSSettings.PS_WaitTimeout.value = \"\";\r\n");
       	    out.write("            document.PSSettings.PS_WaitTimeout.focus();\r\n");
       	    out.write("            return false;\r\n");
       	    out.write("        }\r\n");
            out.write("        return true;\r\n");
            out.write("    }\r\n");
            out.write("\r\n");
            out.write("</script>\r\n");
            } 
        	catch (Throwable t)
        		{
        	    // Output already buffered is discarded before the error is handled, so the error
        	    // page does not follow a partial form. With no buffer, nothing can be cleared.
        	    if(out != null && out.getBufferSize() != 0)
        	    	out.clearBuffer();
        	    // The page context is null only when the failure happened before it was created.
        	    // In that case the throwable is not passed on.
        	    if (PageContext != null)
        	    	PageContext.handlePageException(t);
        		}
        	finally
        		{
            	// The factory is non-null once the default factory has been fetched, and the page
            	// context goes back to it on every path, including the early returns.
            	if (JspContextFactory != null)
            		JspContextFactory.releasePageContext(PageContext);
        		}
	}
	}

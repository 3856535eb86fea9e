/*
 * Builds an HTML page that lists a device's event log: the number, code, page count and
 * description of each entry. The request attribute "device" names the device, and the session
 * holds the localized string factory ("GlobalStrings") and the device enumerator
 * ("DeviceManager"). The request attribute "deviceResponse" carries dotted keys such as
 * "EventLog.NumberEntriesUse", which are read into a DeviceEvent array. That array is filled
 * before any HTML is written, then read back when the rows are printed. A title bar tag is
 * rendered first, followed by either the event table or an empty-log message.
 */
package products.hp_LaserJet_PhxFW.system;

import com.hp.webapp.tablerock.DeviceEvent;
import com.hp.webapp.tablerock.DeviceStringMap;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

public class syn_info_eventLog extends org.apache.jasper.runtime.HttpJspBase {
    /**
     * Static, so one flag is shared by every instance of this page; it guards the one-time call to
     * _jspx_init in _jspService.
     */
    private static boolean _jspx_inited = false;

    public final void _jspx_init() throws org.apache.jasper.runtime.JspException {}

    /**
     * Runs once per request: it resolves the device, reads every event entry into an array, then
     * writes the title bar and either the table or the empty message. Any Throwable is passed to
     * the page context, and the page context is released in every case.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
                                                                                              throws java.io.IOException,
                                                                                                     javax.servlet.ServletException
    {
        javax.servlet.jsp.JspFactory factory = null;
        javax.servlet.jsp.PageContext context = null;
        java.lang.Object callbackPage = null;
        java.lang.Object dynamicData = null;
        java.lang.Object stringFactory = null;
        java.lang.Object deviceManager = null;
        javax.servlet.jsp.JspWriter out = null;
        java.lang.Object page = this;
        java.lang.Object config = null;
        try {
            // Double-checked: the unsynchronized test skips the lock once initialization is done,
            // and the second test inside the lock stops two first requests from both initializing.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
            response.setContentType("text/html;ISO-8859-1");
            // Asks for a session, an 8192-byte buffer and auto-flush; the buffer is what lets the
            // catch block discard partial output before handing off an error.
            context = factory.getPageContext(this, request, response, "", true, 8192, true);
            javax.servlet.ServletContext application = context.getServletContext();
            javax.servlet.ServletConfig config1  = context.getServletConfig();
            javax.servlet.http.HttpSession session = context.getSession();
            out = context.getOut();
            out.write("<!-- syn_info_eventLog.jsp -->\r\n");
            out.write("<!-- The Event Log from the device -->\r\n");
            out.write("\r\n");

// The device name will be in the request.

            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n\r\n");

  // required beans
  String deviceName = null;

  // local objects and vars
  StringFactory stringMap = null;
  DeviceEnumerator deviceEnum = null;
  Device theDevice = null;
  Attribute dyn = null;
  
  String numberEntries = null;  // Number of entries in use, as reported by the device
  String mask = null;           // Maximum number of entries, as reported by the device
  int numEvents  = 0;           // Java integer equivalent of numberEntries
  int maxEvents = 0;
  DeviceEvent[] events = null;  // Array of events. If numberEntries is zero, then the size will be zero
  
  int numEvent = 0;             // Index of the current event
  String numEventString = null; // 1-based number of the current event
  String eventStr = null;
  String code = null;           // Hold a value like  4.21     
  String pgcount = null;        // Hold a value like  456    
  String evStr = null;          // Temp string for calculations
  String evString = null;       // Temp string for calculations  
  String s = null;              // Description mapped from the event code
  String strres = null;         // Localized description when the mapped value is a resource key
  StringBuffer sb = null;
  
  String title = null;
  String descrSh = null;
  String numberSh = null;
  String codeSh = null;
  String pgcountSh = null;
  String descrExt = null;
  String exit_str = null;
  String  no_data_string = null;
  String helpURL = null;

  String  jsp_name = "syn_info_eventLog.jsp";  // jsp name identifier for debugging
  
  // When no device name is present, the whole device block is skipped and numberEntries stays
  // null, so the page later shows the empty-log message.
  deviceName = (String)context.getRequest().getAttribute("device");

  // set local variables, getting session beans from context
  stringMap = (StringFactory)context.getSession().getAttribute("GlobalStrings");  
  {
	    title = stringMap.getString("res_Event_Log");
        no_data_string = stringMap.getString("res_Event_Log_Empty");
	    numberSh = stringMap.getString("res_Event_Number");
	    codeSh = stringMap.getString("res_Event_Code");
	    pgcountSh = stringMap.getString("res_Event_Page_Count");
	    descrSh = stringMap.getString("res_Event_Description");
  }
  
  // set up local variables, populating from the device's manager
  if (deviceName != null) {
    deviceEnum = (DeviceEnumerator)context.getSession().getAttribute("DeviceManager");
    // The enumerator resolves the name to a Device, whose "DeviceStringMap" element maps event
    // codes to descriptions.
    theDevice = deviceEnum.getDevice(deviceName);
    // get the data part of the dynamic attributes
    dyn = (Attribute)request.getAttribute("deviceResponse");  // get the data attributes from the response bean
    
    DeviceStringMap dsm = (DeviceStringMap)theDevice.getElement("DeviceStringMap");

    DebugOutput.println(jsp_name + ":  Debug Level = 5", 5);
    
    if (dyn == null) {
    	DebugOutput.println("dynamicData is null", 5);
    } else {
	    DebugOutput.println("Dynamic Data = " + dyn.toString(), 5);
    }
    
    // Without response data, the else branch sets the count to "0", so the page falls through to
    // the empty-log message.
    if ( dyn != null ) {
        // set up the event list
         
        numberEntries = (String)dyn.getElement("EventLog.NumberEntriesUse");
        mask = (String)dyn.getElement("EventLog.MaximumNumberEntries");
        // A missing count is treated as an empty log rather than left null.
        if ( numberEntries == null ) {
        	numberEntries = "0";
        	DebugOutput.println("  EventLog.NumberEntriesUse (Number of events) returned null", 5);
        }
        // Any count other than the exact string "0" is parsed; a non-numeric value throws
        // NumberFormatException, which the outer catch hands to the page context.
        if ( numberEntries.compareTo("0") != 0 ) {
          numEvents = Integer.parseInt(numberEntries);
          DebugOutput.println("  Number of events = " + numEvents, 5);
          // The array size equals the device count, and the loop below fills every slot; slots are
          // 0-based while device keys are 1-based.
          events = new DeviceEvent[numEvents];
          
          for ( numEvent = 0; numEvent < numEvents; numEvent++ ) {
            // The current event value + 1  (the count should start at 1) (the array starts at 0)
            numEventString = new Integer( numEvent + 1 ).toString();
            // For numEvent 0 the key is "EventLog.EventList.Event.1.Code", and the page count uses
            // the same number with ".PageCount".
            evStr = "EventLog.EventList.Event." + numEventString + ".Code";
            code = (String)dyn.getElement( evStr );
            evString = "EventLog.EventList.Event." + numEventString + ".PageCount";
            pgcount = (String)dyn.getElement( evString );
            
            // we do a slightly different thing with errors
            
            strres = null;
            // Codes starting with "10." bypass the string map, and every one of them gets the
            // fixed text "79 Error".
            if (code.startsWith("10.")) {
            	// do not map 10.xxx codes, they are all "79 Error"
            	s = "79 Error";           
            }
            else {
               // The map result decides the description: a value starting with "No map value"
               // becomes blank, and one starting with "res_" is treated as a resource key and
               // localized through stringMap.
               s = dsm.getString(code);
               strres = null;
               if (s.startsWith("No map value")) {
            	   s = "";
               } else if (s.startsWith("res_")) {
            	   strres = stringMap.getString(s);
               }
            }
            
            DebugOutput.println("Event " + numEventString + ": Code = " + code + ", PageCount = " + pgcount, 5);
    
            // When a localized string was found it wins; otherwise the mapped text, blank, or "79
            // Error" is stored.
            events[numEvent] = new DeviceEvent();
            if (strres != null) {
                events[numEvent].setEvent(code, pgcount, strres);            	
            } else {
                events[numEvent].setEvent(code, pgcount, s);	            	
            }
          }
        } else {
        	DebugOutput.println("  EventLog.NumberEntriesUse (Number of events) = 0", 5);
        }
      } else {
        DebugOutput.println("  Dynamic data null, using default values for empty log.", 5);
      // Matches the null-count default above, so the later equals("0") test selects the empty
      // branch.
      numberEntries = "0";
      mask = "10";
    }
  }

    out.write("\r\n\r\n  ");
    // Standard tag lifecycle: set the context and attributes, doStartTag, repeat the body while
    // requested, doEndTag, and release in the finally block even if a call throws.
    com.hp.webapp.tablerock.TitleBarTag _jspx_th_gtb_gtb1 = new com.hp.webapp.tablerock.TitleBarTag();
    _jspx_th_gtb_gtb1.setPageContext(context);
    _jspx_th_gtb_gtb1.setParent(null);
    _jspx_th_gtb_gtb1.setTitle(title);
    _jspx_th_gtb_gtb1.setShowPrint("true");
    _jspx_th_gtb_gtb1.setShowHelp("false");
    _jspx_th_gtb_gtb1.setHelpURL("documentation/help_how_to_example.htm");
    try {
        int _jspx_eval_gtb_gtb1 = _jspx_th_gtb_gtb1.doStartTag();
        // TitleBarTag is used as a simple tag, so a request for a buffered body is rejected as an
        // error.
        if (_jspx_eval_gtb_gtb1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
            throw new javax.servlet.jsp.JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        }
        if (_jspx_eval_gtb_gtb1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
                out.write("\r\n  ");
            } while (_jspx_th_gtb_gtb1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
        }
        // If the tag ends the page, nothing below is written; the outer finally still releases the
        // page context.
        if (_jspx_th_gtb_gtb1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
        }
    } finally {
        _jspx_th_gtb_gtb1.release();
    }
    out.write("\r\n\r\n\r\n");
/* end of custom title  */

  if (numberEntries == null) {
  	numberEntries = "0";
  }

  // This branch runs only when the count parsed to a nonzero numEvents, so the events array is
  // filled for every row printed.
  if ( !numberEntries.equals("0") ) {
   // we have data, so display event log table
   // create the event table


    out.write("\r\n<!-- Event Log Table - contains event log in the device -->\r\n");
    out.write("<table width=\"580\" border=\"0\" style=\"WIDTH: 100%\" summary=\"This table contains the device event log\">\r\n");
    out.write("  <tr>\r\n");
    out.write("    <td height=\"20\"></td>\r\n");
    out.write("  </tr>\r\n");
    out.write("  <tr>\r\n");
    out.write("    <th width=\"15%\" align=\"left\"><font class=\"clf\">");
        out.print(numberSh);
        out.write("</font></th>\r\n");
    out.write("    <th width=\"15%\" align=\"left\"><font class=\"clf\">");
        out.print(codeSh);
        out.write("</font></th>\r\n");
    out.write("    <th width=\"20%\" align=\"left\"><font class=\"clf\">");
        out.print(pgcountSh);
        out.write("</font></th>\r\n");
    out.write("    <th width=\"50%\" align=\"left\"><font class=\"clf\">");
        out.print(descrSh);
        out.write("</font></th>\r\n");
    out.write("  </tr>\r\n");
    out.write("  <tr>\r\n");
    out.write("    <th width=\"15%\" align=\"left\"><font class=\"clf\">&nbsp;</font></th>\r\n");
    out.write("    <th width=\"15%\" align=\"left\"><font class=\"clf\">&nbsp;</font></th>\r\n");
    out.write("    <th width=\"20%\" align=\"left\"><font class=\"clf\">&nbsp;</font></th>\r\n");
    out.write("    <th width=\"50%\" align=\"left\"><font class=\"clf\">&nbsp;</font></th>\r\n");
    out.write("  </tr>\r\n");

  // create the event table rows

  for ( numEvent = 0; numEvent < numEvents; numEvent++ ) {
    // numberSh is reused for the row number; its heading text has already been written above, so
    // overwriting it is harmless.
    numberSh = new Integer( numEvent + 1 ).toString();


    out.write("\r\n  <tr>\r\n");
    out.write("    <th width=\"15%\" align=\"left\"><font class=\"if\">");
        out.print(numberSh);
        out.write("</font></th>\r\n");
    out.write("    <th width=\"15%\" align=\"left\"><font class=\"if\">");
        // Each row reads back the code, page count and description stored by setEvent in the first
        // loop.
        out.print(events[numEvent].getEventCode());
        out.write("</font></th>\r\n");
    out.write("    <th width=\"20%\" align=\"left\"><font class=\"if\">");
        out.print(events[numEvent].getpageCount());
        out.write("</font></th>\r\n");
    out.write("    <th width=\"50%\" align=\"left\"><font class=\"if\">");
        out.print(events[numEvent].geteventDescr());
        out.write("</font></th>\r\n");
    out.write("  </tr>\r\n");

  }


    out.write("\r\n</table>\r\n");
  } else {
    // no data, display empty log message
    out.write("\r\n<table width=\"580\" border=\"0\" >\r\n");
    out.write("  <tr>\r\n");
    out.write("    <td height=\"10\"></td>\r\n");
    out.write("  </tr>\r\n");
    out.write("  <tr>\r\n");
    out.write("    <td width=\"50%\"><font class=\"clf\"> ");
        out.print(no_data_string);
        out.write("</font></td>\r\n");
    out.write("    <td width=\"50%\" align=\"left\"> <font class=\"if\"> </font> </td>\r\n");
    out.write("  </tr>\r\n");
    out.write("</table>\r\n");
  }


    out.write("\r\n");
    return;
    } catch (java.lang.Throwable t) {
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        if (context != null) context.handlePageException(t);
    } finally {
        // Runs on normal return, on the SKIP_PAGE return and after errors, releasing the page
        // context taken from the factory.
        if (factory != null) factory.releasePageContext(context);
    }
  }
}

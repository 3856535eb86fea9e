/*
 * Renders the status page for one device, picked by the "device" request parameter, as HTML
 * written through the page context's JspWriter. _jspService first checks the device information
 * attribute. It then chooses up to two status message IDs, either by walking a request-scoped set
 * of status entries in priority order or, in test mode, from a DeviceStatusTest step. Next it
 * reads supply, media and product values from the "deviceResponse" request attribute and writes a
 * form, supply gauges, a media table and a product table, with custom tags turning codes into
 * text. escapeHtml encodes device and request text, and any Throwable goes to the page context's
 * exception handling.
 */
package products.hp_LaserJet_PhxFW;

import PhxAiO.deviceStatusTest.DeviceStatusTest;

import com.hp.webapp.tablerock.DeviceStatusEntry;
import com.hp.webapp.tablerock.DeviceStatusTag;
import com.hp.webapp.tablerock.DeviceStringMap;
import com.hp.webapp.tablerock.EnumEntryMapperTag;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.devkit.DynXMLAttribute;
import com.hp.webapp.tablerock.devkit.LogFile;
import com.hp.webapp.tablerock.devkit.Preferences;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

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

/**
 *  This class is a generated Java servlet from the syn_info_deviceStatus.jsp JSP file.
 *
 */

public class syn_info_deviceStatus extends HttpJspBase {
    /**
     * Static, so one flag serves every instance of the class in its class loader. _jspService sets
     * it true once _jspx_init has returned, and from then on requests skip the lock.
     */
    private static boolean _jspx_inited = false;

	/**
	 * Called once, under the lock in _jspService, before the first request is served; its body is
	 * empty, so this one-time step does no work.
	 */
	public final void _jspx_init() throws JspException {
	}
    /**
     * Handles one request from start to end. It reads device, session and request data into
     * locals, derives the status IDs and display strings, then writes the HTML in page order.
     * Nothing is kept between requests except the init flag. A custom tag returning SKIP_PAGE ends
     * the method early and leaves later sections unwritten; the finally block still releases the
     * page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

        // Declared before the try so the catch and finally blocks can test them. Each stays null
        // if the failure happens before it is assigned, which is why the cleanup code checks for
        // null.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        try {
            // The flag is tested outside and again inside the lock. The outer test avoids locking
            // once init is done. The inner one stops a thread that waited on the lock from running
            // _jspx_init a second time.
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
            // Asks for a session, an 8192-character buffer with autoflush, and no error page URL.
            // The buffer lets the catch block discard output not yet flushed. Once more than that
            // has been written, earlier parts have already gone to the client and cannot be
            // cleared.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            // Non-null because a session was requested above; the DeviceManager, GlobalStrings and
            // baseServerURI attributes are all read from this session.
            session = pageContext.getSession();
            out = pageContext.getOut();

            // Fixed page comments, written before any device or request data is read.
            out.write("<!-- syn_info_deviceStatus.jsp -->\r\n");
            out.write("<!-- Quick Status of the device -->\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n\r\n");
            out.write("\r\n");

			// Definitions

			int navFlag = 0; 

			// The two message IDs and three data values here are what DeviceStatusTag receives;
			// the data values stay null in both the normal and the test path.
			String dyn_deviceStatus1 = null;
			String dynamicData1 = null;
			String dynamicData2 = null;
			String dynamicData3 = null;
			String dyn_deviceStatus2 = null;
			// Raw supply status values from dynamicData. They are compared against string-map
			// entries to decide whether a percentage is read and which status text replaces the
			// gauge.
			String dyn_Black_Supplies_Status = null;
			String dyn_Cyan_Supplies_Status = null;
			String dyn_Magenta_Supplies_Status = null;
			String dyn_Yellow_Supplies_Status = null;
			String dyn_Drum_Supplies_Status = null;

			// to store the % remaining for HP SPS
			String dyn_blackSupLevel = null;		
			// Each level is read from dynamicData only when the matching status equals one of
			// three string-map values; otherwise it stays null and that supply's gauge cannot show
			// a percentage.
			String dyn_cyanSupLevel = null;		
			String dyn_magentaSupLevel = null;	
			String dyn_yellowSupLevel = null;	
			String dyn_drumSupLevel = null;  	

			//media table data
			String dyn_tray1Size = null;
			// Tray size and type values are entry numbers that EnumEntryMapperTag turns into text;
			// a null size hides that tray's row.
			String dyn_tray1Type  = null;
			String dyn_tray2Type = null;
			String dyn_tray2Size = null;
			String dyn_tray3Size = null;
			String dyn_tray3Type = null;

			// Product Information varibles
			String product_information_serialNo = null;
			// Filled only when dynamicData exists. Four of them are replaced by empty strings when
			// absent; the rest either hide their row or are printed as given.
			String product_information_firmware = null;
			String product_information_serviceID = null;
			String product_information_lio_installed = null;
			String product_information_lio_installed_string = null;
			String product_information_lio_ip = null;
			String product_information_name = null;
			String product_information_formatter = null;
			String product_information_totalMemory = null;
			String product_information_availableMemory = null;
			String product_information_ppm = null;
			String product_information_maxPQ = null;
			String product_information_controllerNumber = null;
			String product_information_deviceDescription = null;
			String product_information_assetNumber = null;  
			String product_information_companyName = null;
			String product_information_contactPerson = null;

			// Step indexes from DeviceStatusTest, set only in the test path and appended to the
			// Previous and Next form URLs.
			String nextTestIndex = null;
			String previousTestIndex =null;

			// Device Status Object variables used by the device status container
			DeviceStatusEntry devStatObj = null; 
			// State for the priority search. whileCount counts entries tried in one scan,
			// devStatCount is the priority being sought, devStatIteration marks a match within a
			// scan, and devStatComplete ends the search.
			int whileCount = 0;
			int devStatCount = 0;
			int devStatObjPriority = 0;
			boolean devStatIteration = false;
			boolean devStatComplete = false;

			// Priorities are searched from 1 upward; the normal path sets this again right before
			// its loop.
			devStatCount = 1; // sets count to 1 for incrementing

			// The session must hold a DeviceEnumerator under DeviceManager. If that attribute is
			// missing, the NullPointerException from this line is caught below and handed to the
			// page context.
			Device device = ((DeviceEnumerator)session.getAttribute("DeviceManager")).getDevice(request.getParameter("device"));
			// This map supplies the reference strings for the supply status comparisons and the
			// LIO text. The same element is fetched again later as buttonStringMap for the button
			// values.
			com.hp.webapp.tablerock.DeviceStringMap stringMap = (DeviceStringMap) device.getElement("DeviceStringMap");

			// If the static device information attribute reports an error, update it
			// once and log whether the update worked.

			DynXMLAttribute tempDevInfObj = (DynXMLAttribute)
							device.getElement("DeviceInformationAttribute");

			// A non-null last error triggers one update with the "Complete" mode and the
			// attribute's own full request, then a re-read and re-check. The result is only
			// logged, and the page goes on rendering either way.
			if (((Attribute)tempDevInfObj).getLastError() != null) {
				DebugOutput.println(
					"Device Status JSP:  Error in Static XML Data.  Updating the attribute...",5);

				tempDevInfObj.update( "Complete", ((Attribute)tempDevInfObj).m_fullRequest);

				// now check again to see if it worked
				tempDevInfObj = (DynXMLAttribute)
							device.getElement("DeviceInformationAttribute");

				// The element was looked up again above, so this check sees what the device holds
				// after the update. Both nested tests read the same error, so when it persists
				// both messages are logged one after the other; no second update is tried.
				if (((Attribute)tempDevInfObj).getLastError() != null) {
					DebugOutput.println(
						"Device Status JSP:  Error in Static XML Data.  Updating the attribute...",5);

					if (((Attribute)tempDevInfObj).getLastError() != null) {
						DebugOutput.println(
							"Device Status JSP:  Error in Static XML Data after update.  The update didn't work." ,5);
					}
				}	
			}

			// May be null. In that case every supply, media and product value stays null, the
			// supply section and tray rows are skipped, and the always-written product rows print
			// the text null.
			Attribute dynamicData = (Attribute) request.getAttribute("deviceResponse");
			DebugOutput.println( "syn_info_deviceStatus.jsp: Debug Level = 5",5);

			if (dynamicData == null) {
				DebugOutput.println( "dynamicData is null",5);
			}else{
				DebugOutput.println( dynamicData.toString(),5);
			}


			// check for testing mode
			String testIt = (String) Preferences.getValue("TestDeviceStatus");
			boolean readyToGo = false;
			// A deviceStatusTest parameter also selects the test path, even with the preference
			// off.
			String deviceStatusTest_requested = pageContext.getRequest().getParameter("deviceStatusTest");

			if (testIt != null) {
				if (testIt.equalsIgnoreCase("true")) {
					readyToGo = true;
				}
			} 

			// Normal mode needs both the preference off and no deviceStatusTest parameter. When
			// only the parameter is present, the test IDs are used but readyToGo stays false. In
			// that case the test panel and the Previous and Next links are not written.
			if ((!readyToGo) && (deviceStatusTest_requested == null)) {

				DebugOutput.println( "Device Status Normal Mode:" ,5);

				// =======================================================================
				// 
				//   extract the status from the container by priority and place into
				//   the appropriate variables
				// 
				// =======================================================================

				// get container from the request
				Set deviceStatusContainer =
					(Set)  pageContext.getRequest().getAttribute("deviceStatusContainer");

				// The container must be a Set stored in the request under deviceStatusContainer;
				// if it is absent, size() throws and the page goes to exception handling. Its size
				// bounds each scan below, so a scan never calls next() more often than the set has
				// entries.
				int containerSize = deviceStatusContainer.size();
				DebugOutput.println("HashSet size = " + containerSize ,5);

				// The first scan uses this iterator; each later scan gets a new one.
				Iterator containerIterator = deviceStatusContainer.iterator();
				DebugOutput.println("Iterator instantiated" ,5);
				// A placeholder with null fields keeps devStatObj non-null. With an empty
				// container the loop below never runs and both status IDs stay null.
				devStatObj = new DeviceStatusEntry (null,null,null);
				DebugOutput.println("DeviceStatusEntry object created" ,5);

				// initialize varaiables used to extract data from HashSet
				whileCount  =0;
				devStatCount = 1; // set to non-zero value
				devStatObjPriority = 0;
				devStatIteration = false;
				devStatComplete = false;

				// Look for the first and second non-readiness status in the device status container.
				// Entries are searched by priority, starting with priority 1.
				while ((devStatComplete == false) && (containerIterator.hasNext() == true)) {			

					// Each pass of this loop finds the entry for one priority number and decides
					// whether to look for the next number.
					DebugOutput.println ("Complete Device Status hasn't been found and there are more elements in the container" ,5);
					// Each scan reads entries until one has a priority equal to devStatCount, or
					// until containerSize entries have been tried. Example: entries p1 code 12, p2
					// code 34, p3 code 0 with a null string value. The scans find p1 (status1
					// becomes 12), then p2 (status2 becomes 34), then p3 (code 0 leaves status2
					// alone and completes the search). If two entries share a priority, the one
					// the set's iterator yields first wins.
					do {
						try {
							devStatObj = (DeviceStatusEntry) (containerIterator.next());
							// m_priority is text parsed as an int. A non-numeric value throws
							// NumberFormatException, which this catch does not handle, so the
							// whole page goes to exception handling.
							devStatObjPriority = (Integer.parseInt(devStatObj.m_priority));

						} catch (NoSuchElementException e) {
							// Logged at level 1 and to the log file; the scan then compares the
							// priority left over from the previous entry.
							DebugOutput.println("DeviceStatusContainer Empty: " + e.getMessage() ,1);
							LogFile.msg("DeviceStatusContainer Empty: " + e.toString());
						} // end try-catch block for iterator

						// Counts every attempt, including a failed next(), so the scan stops after
						// containerSize tries.
						whileCount++;
						DebugOutput.println("whileCount = " + whileCount,5);
						DebugOutput.println("devStatCount = " + devStatCount,5);
						DebugOutput.println("devStatObj priority = " + devStatObjPriority,5);
						// A match leaves the scan at once, with devStatObj holding the matching
						// entry that the code below reads.
						if (devStatObjPriority == devStatCount) {
							DebugOutput.println ("devStatObjPriority AND devStatCount are EQUAL",5);
							devStatIteration = true;

							break;
						}

					} while ((devStatIteration == false) && (whileCount < containerSize) ) ;

					// No entry has the priority sought, so the search ends. A gap, such as
					// priorities 1 and 3, stops after priority 1 and leaves status2 null.
					if (devStatIteration == false) {
						break;						// no entry with the priority sought
					}

					// Reset here because the next scan, if any, starts fresh with a new iterator.
					whileCount = 0;					// re-initialize count for next extraction
					devStatIteration = false;	//re-initialize value for next extraction

					//=======================================================================
					//
					//  The first status extracted becomes the first device status.
					//  Any later status other than the ready code "0" becomes the
					//  second device status.
					//
					//=======================================================================

					if (dyn_deviceStatus1 == null) {	
						// The priority-1 entry, when found, becomes status1 even if its code is
						// the ready code 0.
						dyn_deviceStatus1 = devStatObj.m_code;
						DebugOutput.println ("Device Status1 Found: " ,5);
					} else {										// status1 already found			

						// Later entries overwrite status2. With codes 12, 34 and 56 at priorities
						// 1 to 3 and no ready entry, status2 ends as 56, not 34.
						if (!devStatObj.m_code.equals("0")) {
							dyn_deviceStatus2 = devStatObj.m_code;
							DebugOutput.println ("Device Status2 Found: " ,5);
						}
					}

					// Check to see if this is the last code needed to be extracted.
					// code = "0" is the ready mode code, no action needs to be taken.
					if ((devStatObj.m_code.equals("0")) && (devStatObj.m_stringValue == null)) {
						// Code 0 with no string value ends the search even if entries with higher
						// priority numbers exist.
						devStatComplete = true;
						DebugOutput.println ("Device Status Complete: " ,5);
					} else {
						// Any other entry, including code 0 that carries a string value, moves on
						// to the next priority number. A new iterator is needed because the old
						// one is partly or fully used, and the next priority may sit anywhere in
						// the set.
						devStatCount++; 									// increment count
						containerIterator = deviceStatusContainer.iterator();
						DebugOutput.println("Iterator instantiated" ,5);
					}
				} // end of outer while loop checking for complete device status

				DebugOutput.println ("Device Status1: " + dyn_deviceStatus1 ,5);
				DebugOutput.println ("Device Status2: " + dyn_deviceStatus2 ,5);

			} else {					// Test mode is turned on

				// With only the preference on, the sequence starts at step 0. The Start Over form
				// later posts without the parameter and so comes back to this step.
				if (deviceStatusTest_requested == null) {
					deviceStatusTest_requested = "0";					// start of test
				}

				// The helper maps the requested step to two message IDs and to the neighbouring
				// step indexes used by the Previous and Next forms.
				DeviceStatusTest deviceStatusTest_obj = new DeviceStatusTest();

				// Test mode passes only message IDs to DeviceStatusTag, never data values.
				dynamicData1 = null;
				dynamicData2 = null;
				dynamicData3 = null;
				
				dyn_deviceStatus1 = deviceStatusTest_obj.getMessageID1 (deviceStatusTest_requested);
				dyn_deviceStatus2 = deviceStatusTest_obj.getMessageID2 (deviceStatusTest_requested);
				nextTestIndex = deviceStatusTest_obj.getNext (deviceStatusTest_requested);
				previousTestIndex = deviceStatusTest_obj.getPrev (deviceStatusTest_requested);

				DebugOutput.println( "Device Status Test Mode: ID1 = " + dyn_deviceStatus1 + ", ID2 = " + dyn_deviceStatus2 ,5);

			}

			// Every supply, media and product value is read inside this block, so all of them stay
			// null when deviceResponse is absent.
			if ((dynamicData != null)) {
				String dyn_deviceStatus = (String) dynamicData.getElement  ("DeviceStatus");
				dyn_Black_Supplies_Status = (String) dynamicData.getElement  ("SuppliesStatus.BlackSuppliesStatus");
				dyn_Cyan_Supplies_Status 	= (String) dynamicData.getElement  ("SuppliesStatus.CyanSuppliesStatus");
				dyn_Magenta_Supplies_Status = (String) dynamicData.getElement  ("SuppliesStatus.MagentaSuppliesStatus");
				DebugOutput.println("CYAN STATUS=" + dyn_Magenta_Supplies_Status,5);

				dyn_Yellow_Supplies_Status = (String) dynamicData.getElement  ("SuppliesStatus.YellowSuppliesStatus");
				dyn_Drum_Supplies_Status = (String) dynamicData.getElement  ("SuppliesStatus.ImageDrumSuppliesStatus");

				// compareTo(...) == 0 is an exact, case-sensitive equality test. A percentage is
				// read only when the status equals one of the three string-map values named here.
				// Any other status, such as the missing-cartridge value, leaves the level null,
				// and the supply later shows text instead of a gauge.
				if (dyn_Black_Supplies_Status != null && (((dyn_Black_Supplies_Status.compareTo( stringMap.getString("Authentic_HP_Cartridge") ))  == 0) || 
							((dyn_Black_Supplies_Status.compareTo( stringMap.getString("Unauthorized_Cartridge") )) == 0) || 
							((dyn_Black_Supplies_Status.compareTo( stringMap.getString("Non_HP_Cartridge_Cloned") )) == 0) )) {
					dyn_blackSupLevel = (String)dynamicData.getElement ("SuppliesStatus.SPS_BlackPercentageRemaining");
				}

				if ((dyn_Cyan_Supplies_Status != null) && (((dyn_Cyan_Supplies_Status.compareTo( stringMap.getString("Authentic_HP_Cartridge") ))  == 0) || 
							((dyn_Cyan_Supplies_Status.compareTo( stringMap.getString("Unauthorized_Cartridge"))) == 0) || 
							((dyn_Cyan_Supplies_Status.compareTo( stringMap.getString("Non_HP_Cartridge_Cloned") )) == 0) )) {
					dyn_cyanSupLevel = (String) dynamicData.getElement ("SuppliesStatus.SPS_CyanPercentageRemaining");
				}

				if ((dyn_Magenta_Supplies_Status != null) && (((dyn_Magenta_Supplies_Status.compareTo( stringMap.getString("Authentic_HP_Cartridge") ))  == 0) || 
							((dyn_Magenta_Supplies_Status.compareTo( stringMap.getString("Unauthorized_Cartridge") )) == 0) || 
							((dyn_Magenta_Supplies_Status.compareTo( stringMap.getString("Non_HP_Cartridge_Cloned") )) == 0) )) {
					dyn_magentaSupLevel = (String)dynamicData.getElement ("SuppliesStatus.SPS_MagentaPercentageRemaining");
				}

				if ((dyn_Yellow_Supplies_Status != null) && (((dyn_Yellow_Supplies_Status.compareTo( stringMap.getString("Authentic_HP_Cartridge") ))  == 0) || 
							((dyn_Yellow_Supplies_Status.compareTo( stringMap.getString("Unauthorized_Cartridge") )) == 0) || 
							((dyn_Yellow_Supplies_Status.compareTo( stringMap.getString("Non_HP_Cartridge_Cloned") )) == 0) )) {
					dyn_yellowSupLevel = (String) dynamicData.getElement ("SuppliesStatus.SPS_YellowPercentageRemaining");
				}	

				// The drum test uses drum-specific keys for its second and third alternatives but
				// the same first key as the colour cartridges.
				if ((dyn_Drum_Supplies_Status != null) && (((dyn_Drum_Supplies_Status.compareTo( stringMap.getString("Authentic_HP_Cartridge") ))  == 0) || 
							((dyn_Drum_Supplies_Status.compareTo( stringMap.getString("Unauthorized_Drum") )) == 0) || 
							((dyn_Drum_Supplies_Status.compareTo( stringMap.getString("Non_HP_Drum_Cloned") )) == 0) )) {
					dyn_drumSupLevel = (String)dynamicData.getElement  ("SuppliesStatus.SPS_ImageDrumPercentageRemaining");
				}				

				// ***************************************************************************************
				//
				//  Product Information values collected
				//
				// ***************************************************************************************
				
				product_information_serialNo = (String)dynamicData.getElement ("ProductInformation.PrinterSerialNumber");
				product_information_firmware= (String)dynamicData.getElement ("ProductInformation.FirmwareDatecode");
				product_information_serviceID = (String)dynamicData.getElement ("ProductInformation.ServiceID");
				product_information_lio_installed = (String)dynamicData.getElement ("ProductInformation.LIO_Card_Installed");
				// The key is built from the raw installed value: for example, a value of 1 gives
				// LIO_Text_1. A null value gives LIO_Text_null, but the row that shows this text
				// is written only when the value is non-null.
				product_information_lio_installed_string = stringMap.getString("LIO_Text_" + product_information_lio_installed);
				product_information_lio_ip = (String)dynamicData.getElement ("ProductInformation.LIO_IP_Address");
				product_information_name = (String)dynamicData.getElement ("ProductInformation.ProductName");
				product_information_formatter = (String)dynamicData.getElement ("ProductInformation.FormatterNumber");
				product_information_totalMemory = (String)dynamicData.getElement ("ProductInformation.TotalMemory");
				product_information_availableMemory = (String)dynamicData.getElement ("ProductInformation.AvailableMemory");
				product_information_ppm = (String)dynamicData.getElement ("ProductInformation.PagesPerMinute");
				product_information_maxPQ = (String)dynamicData.getElement ("ProductInformation.MaxPrintResolution");
				product_information_controllerNumber = (String)dynamicData.getElement ("ProductInformation.ControllerNumber");
				product_information_deviceDescription = (String)dynamicData.getElement ("ProductInformation.DeviceDescription");
				product_information_assetNumber = (String)dynamicData.getElement ("ProductInformation.AssetNumber");          
				product_information_companyName = (String)dynamicData.getElement ("ProductInformation.CompanyName");
				product_information_contactPerson = (String)dynamicData.getElement ("ProductInformation.ContactPerson");

				//    media status values.
				dyn_tray1Size = (String)dynamicData.getElement ("MediaStatus.Tray1Size");
				dyn_tray1Type = (String)dynamicData.getElement ("MediaStatus.Tray1Type");
				dyn_tray2Size = (String)dynamicData.getElement ("MediaStatus.Tray2Size");
				dyn_tray2Type = (String)dynamicData.getElement ("MediaStatus.Tray2Type");
				dyn_tray3Size = (String)dynamicData.getElement ("MediaStatus.Tray3Size");
				dyn_tray3Type = (String)dynamicData.getElement ("MediaStatus.Tray3Type");		

				// null checks	
				if (product_information_deviceDescription == null) product_information_deviceDescription = "";
				// This check and its neighbours blank the four always-printed fields when missing,
				// so the product table shows nothing instead of null. They run only when
				// dynamicData exists.
				if (product_information_assetNumber == null)  product_information_assetNumber = "";
				if (product_information_companyName == null)  product_information_companyName = "";
				if (product_information_contactPerson == null)product_information_contactPerson = "";

			}

			// get string map and store for button strings...
			
			DeviceStringMap buttonStringMap = (DeviceStringMap) device.getElement("DeviceStringMap");
			// The button values come from the device string map, with the Enter key feeding the Go
			// button. They are printed unquoted as the argument of setButtonPressValue and end up
			// in the hidden ButtonPress field when the form posts.
			String UI_BUTTON_APPLY = buttonStringMap.getString("UI_BUTTON_ENTER");
			String UI_BUTTON_CANCEL = buttonStringMap.getString("UI_BUTTON_CANCEL");
			
            // GlobalStrings must be in the session. Every res_ label below is looked up in it, and
            // its language decides the spacing rules further down.
            StringFactory sF = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");

			// *********************** strings ******************************

			// device status strings
            String res_Device_Status = sF.getString("res_Device_Status");
            String res_Status = sF.getString("res_Status");

			// product information strings
            String res_Prod_Info = sF.getString("res_Prod_Info");
            String res_Prod_Info_Description = sF.getString("res_Prod_Info_Description");
            String res_Printer_Setings_Title = sF.getString("res_cat_printer_settings_title");
            String res_Printer_Info_Title = sF.getString("res_cat_information_title");
            String res_Printer_info_Pages = sF.getString("res_Pr_Info_Pages");
            String res_Product_Serial_Number = sF.getString("res_Product_Serial_Number");
            String res_Controller_Number = sF.getString("res_Controller_Number");
            String res_Print_Number = sF.getString("res_Printer_Number");
            String res_Product_Model= sF.getString("res_Printer_Model_Number");
            String res_Firmware_Date= sF.getString("res_Firmware_Datecode");
            String res_ServiceID= sF.getString("res_Service_ID");
            String res_LIO_IP= sF.getString("res_LIO_IP_Address");

			// button strings
            String res_refresh_status = sF.getString("res_Refresh_Status");
            String res_enter = sF.getString("res_Enter");
            String res_button_go = sF.getString("res_Go");
            String res_button_cancel_job = sF.getString("res_Button_Cancel_Job");

			// supplies strings
            String res_supplies = sF.getString("res_Supplies");
            String res_supplies_details = sF.getString("res_Supplies_Details");
            String res_pr_toner = sF.getString("res_Toner");
            String res_pr_remaining = sF.getString("res_Remaining");
            String res_pr_black_cartridge = sF.getString("res_Black_Cartridge");
            String res_pr_cyan_cartridge = sF.getString("res_Cyan_Cartridge");
            String res_pr_magenta_cartridge = sF.getString("res_Magenta_Cartridge");
            String res_pr_yellow_cartridge = sF.getString("res_Yellow_Cartridge");
            String res_pr_drum = sF.getString("res_Drum");
            String res_media = sF.getString("res_Media");
            String res_media_tray1 = sF.getString("res_Tray1");
            String res_media_tray2= sF.getString("res_Tray2");
            String res_media_tray3= sF.getString("res_Tray3");

			// dst test strings
            String res_dst_name = sF.getString("res_dst");
            String res_dst_description1 = sF.getString("res_dst_descr1");
            String res_dst_description2 = sF.getString("res_dst_descr2");
            String res_dst_button_reset= sF.getString("res_Button_Start_Over");
            String res_dst_button_next= sF.getString("res_Button_Next");
            String res_dst_priv= sF.getString("res_Button_Prev");

			// supplies status strings
            String dyn_Black_Supplies_Status_String = null;
            // A non-null status string replaces that supply's percentage gauge with text; null
            // means no override.
            String dyn_Cyan_Supplies_Status_String = null;
            String dyn_Magenta_Supplies_Status_String = null;
            String dyn_Yellow_Supplies_Status_String = null;
            String dyn_Drum_Supplies_String = null;


				// Refilled, missing-label, bad-label and unknown statuses show the shared unknown
				// text. The missing-cartridge status shows an install prompt, and any other status
				// leaves the string null. Example: a black status equal to the CartridgeMissing
				// value gives the install-black text. That status allows no percentage, so the
				// page shows a text box instead of a gauge.
				if (dyn_Black_Supplies_Status != null) {
					if ((dyn_Black_Supplies_Status.compareTo( stringMap.getString("Non_HP_Cartridge_Refilled") )) == 0 ||
							(dyn_Black_Supplies_Status.compareTo( stringMap.getString("MissingELabel") )) == 0 ||
							(dyn_Black_Supplies_Status.compareTo( stringMap.getString("BadELabel") )) == 0 ||
							(dyn_Black_Supplies_Status.compareTo( stringMap.getString("Unknown") )) == 0) {
						dyn_Black_Supplies_Status_String = sF.getString("res_Unknown");
					} else if (dyn_Black_Supplies_Status.compareTo( stringMap.getString("CartridgeMissing") )  == 0) {
						dyn_Black_Supplies_Status_String = sF.getString("res_Install_Black_Cartridge_Short");
					} 				
				} 

				if (dyn_Cyan_Supplies_Status != null) {
					if ((dyn_Cyan_Supplies_Status.compareTo( stringMap.getString("Non_HP_Cartridge_Refilled") )) == 0 ||
							(dyn_Cyan_Supplies_Status.compareTo( stringMap.getString("MissingELabel") )) == 0 ||
							(dyn_Cyan_Supplies_Status.compareTo( stringMap.getString("BadELabel") )) == 0 ||
							(dyn_Cyan_Supplies_Status.compareTo( stringMap.getString("Unknown") )) == 0) {
						dyn_Cyan_Supplies_Status_String = sF.getString("res_Unknown");
					} else if (dyn_Cyan_Supplies_Status.compareTo( stringMap.getString("CartridgeMissing") )  == 0) {
						dyn_Cyan_Supplies_Status_String = sF.getString("res_Install_Cyan_Cartridge_Short");				
					} 
				} 

				if (dyn_Magenta_Supplies_Status != null) {
					if ((dyn_Magenta_Supplies_Status.compareTo( stringMap.getString("Non_HP_Cartridge_Refilled") )) == 0 ||
							(dyn_Magenta_Supplies_Status.compareTo( stringMap.getString("MissingELabel") )) == 0 ||
							(dyn_Magenta_Supplies_Status.compareTo( stringMap.getString("BadELabel") )) == 0 ||
							(dyn_Magenta_Supplies_Status.compareTo( stringMap.getString("Unknown") )) == 0) {
						dyn_Magenta_Supplies_Status_String = sF.getString("res_Unknown");
					} else if (dyn_Magenta_Supplies_Status.compareTo( stringMap.getString("CartridgeMissing") )  == 0) {
						dyn_Magenta_Supplies_Status_String = sF.getString("res_Install_Magenta_Cartridge_Short");				
					}
				}

				if (dyn_Yellow_Supplies_Status != null) {
					if ((dyn_Yellow_Supplies_Status.compareTo( stringMap.getString("Non_HP_Cartridge_Refilled") )) == 0 ||
							(dyn_Yellow_Supplies_Status.compareTo( stringMap.getString("MissingELabel") )) == 0 ||
							(dyn_Yellow_Supplies_Status.compareTo( stringMap.getString("BadELabel") )) == 0 ||
							(dyn_Yellow_Supplies_Status.compareTo( stringMap.getString("Unknown") )) == 0) {
						dyn_Yellow_Supplies_Status_String = sF.getString("res_Unknown");
					} else if (dyn_Yellow_Supplies_Status.compareTo( stringMap.getString("CartridgeMissing") )  == 0) {
						dyn_Yellow_Supplies_Status_String = sF.getString("res_Install_Yellow_Cartridge_Short");				
					} 
				} 

				// The drum is matched against the same string-map keys as the cartridges, with its
				// own install prompt.
				if (dyn_Drum_Supplies_Status != null) {
					if ((dyn_Drum_Supplies_Status.compareTo( stringMap.getString("Non_HP_Cartridge_Refilled") )) == 0 ||
							(dyn_Drum_Supplies_Status.compareTo( stringMap.getString("MissingELabel") )) == 0 ||
							(dyn_Drum_Supplies_Status.compareTo( stringMap.getString("BadELabel") )) == 0 ||
							(dyn_Drum_Supplies_Status.compareTo( stringMap.getString("Unknown") )) == 0) {
						dyn_Drum_Supplies_String = sF.getString("res_Unknown");
					} else if (dyn_Drum_Supplies_Status.compareTo( stringMap.getString("CartridgeMissing") )  == 0) {
						dyn_Drum_Supplies_String = sF.getString("res_Install_Imaging_Drum_Short");				
					} 
				} 
			


			// UI constants
			String res_lio_installed = sF.getString("res_LIO_inst");
            // Labels for the product table rows, paired with the values collected from
            // dynamicData.
            String res_product_information_name  = sF.getString("res_Product_Name");
            String res_product_information_formatter= sF.getString("res_Formatter_Number");
            String res_product_information_totalMemory = sF.getString("res_Total_Memory");
            String res_product_information_availableMemory = sF.getString("res_Available_Memory");
            String res_product_information_ppm = sF.getString("res_PPM");
            String res_product_information_maxPQ = sF.getString("res_Max_PQ");
            String res_product_information_deviceDescription = sF.getString("res_Device_Description");
            String res_product_information_assetNumber = sF.getString("res_Asset_Number");          
            String res_product_information_companyName = sF.getString("res_Company_Name");
            String res_product_information_contactPerson = sF.getString("res_Contact_Person");

			// Spacing strings wrap localized labels. With the defaults, the toner header reads T:
			// (% R) for toner label T and remaining label R, a gauge reads 42%, and a row label
			// reads L:. French gives T : (% R), 42 % and L :, while Czech gives T: (R %).
			String language_spacer = "";	
			String language_spacer_colon = ":";

			String language_spacer_percent1 = "% ";
			String language_spacer_percent2 = "";

            String media_format_label = sF.getString("res_IO");

            String media_Input_label1 = sF.getString("res_Size");
            String media_Input_label2 = sF.getString("res_Type");


            // Only a language of exactly fr, in any case, matches; a value with a region suffix
            // keeps the defaults.
            if (sF.getLanguage().compareToIgnoreCase("fr") == 0) {  // ie, if fr
                language_spacer = " ";
                language_spacer_colon = " :";
            }


            // Czech moves the percent sign after the remaining label, with a space before it.
            if (sF.getLanguage().compareToIgnoreCase("cs") == 0) {  // ie, if cs
                language_spacer_percent1 = "";
                language_spacer_percent2 = " %";
            }

			// *****************************************************************

			String baseServerURI = (String) session.getAttribute("baseServerURI"); // base URI of this server
			// Used in the form URL as a parameter value and, when the synthesizer parameter is
			// absent, also as a path segment.
			String accessPoint = (String) device.getElement ("address"); // address of the device
			// cat and pos are echoed back in the form URL; a missing one is appended by
			// StringBuffer as the text null.
			String requestCategory = pageContext.getRequest().getParameter("cat");
			String requestPosition = pageContext.getRequest().getParameter("pos");

            int LIOFirstLoadFlag = 0;

			// ************ buttons... go to "Advanced" EWS page ****************

			StringBuffer goIOExamples = new StringBuffer();

			// default is to go to device template page   
			String page_textMap_flag = "";
			String pageName = "Advanced.jsp";

			// check for textmap and pg text map flag if textmap is true
			String textMap = pageContext.getRequest().getParameter( "textMap" );			
			String jsp_requested = null;

			// The toolbox link is the base for the three test-panel forms.
			String uiLink = UILink.getUILink( "ToolboxDefault" , device );

			// The textMap value is passed on as given in the form URL.
			if(textMap != null){
				page_textMap_flag ="&textMap=" + textMap;
			}

			// Example with synthesizer, textMap=1, device address A, cat C and pos P:
			// servlet.controller?synthesizer=DeviceTextMap.jsp&advDevice=A&devRequest=...&cat=C&pos=P&textMap=1&layout=adv.
			// Without textMap the target page stays Advanced.jsp and no layout parameter is added.
			if (pageContext.getRequest().getParameter("synthesizer") != null) {
				if(textMap != null){
					page_textMap_flag = page_textMap_flag + "&layout=adv";
					pageName = "DeviceTextMap.jsp";
				}
				navFlag = 1; 
				jsp_requested = "servlet.controller" + "?" +                           // this is the servlet name and jsp parameter.  
						"synthesizer" + "=" +
						pageName + "&" +                                    // "advDevice" names the device the request is for.
						"advDevice" + "=";
			} else {
				// Without synthesizer, the URL starts at baseServerURI and names this page:
				// base/controller/deviceStatusDevice/A/syn_info_deviceStatus.jsp?deviceStatusDevice=A&devRequest=...&cat=C&pos=P,
				// plus textMap when given.
				navFlag = 0; 
				jsp_requested = baseServerURI + "/" + "controller" + "/" +
						"deviceStatusDevice" + "/" + accessPoint + "/" + "syn_info_deviceStatus.jsp" + "?" +// this is the servlet name and jsp parameter.  
						"deviceStatusDevice" + "=";
			}

            // The textMap flag goes last, so layout=adv, when present, follows it.
            goIOExamples.append(jsp_requested).
                append(accessPoint).append("&").
					// device request parameter
                append( "devRequest" ).append("=").
                append( "/hp/device/set_config.html" ).append("&").

                append( "cat" ).append("=").
                append(requestCategory).append("&").
				
				// return position used
                append( "pos" ).append("=").
                append(requestPosition).
                append(page_textMap_flag);																																

            // url is left as the plain link, so Start Over posts without a deviceStatusTest
            // parameter, and test mode restarts at step 0 through the preference.
            StringBuffer  url = new StringBuffer(uiLink);

            StringBuffer  url_prev = new StringBuffer(uiLink);

            StringBuffer  url_next = new StringBuffer(uiLink);

			// Done only under the preference; in parameter-only test mode the panel that uses
			// these URLs is not written.
			if (readyToGo) {
				// add previous parameter to url
				url_prev.append("&").append("deviceStatusTest").append("=").
					append(previousTestIndex);
				// add next parameters to url
				url_next.append("&").append("deviceStatusTest").append("=").
					append(nextTestIndex);

			}

            out.write("\r\n");
            // The form posts to the built URL. Its hidden ButtonPress field starts at 255 and is
            // overwritten by the Go or Cancel button before submission.
            out.write("\r\n<FORM method=\"post\" name=\"DeviceStatus\" action=\"");
            // The whole action URL is escaped once, so ampersands become &amp; in the attribute
            // and the browser decodes them back.
            out.print(escapeHtml(goIOExamples.toString()));
            out.write("\" onSubmit=\"return submitButtonPressValue();\">\r\n  <input type=\"hidden\" name=\"ButtonPress\" value=\"255\">\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> ");
            out.print(res_Device_Status);
            out.write(" </font> </td>\r\n    </tr>\r\n  </table>\r\n  <br>\r\n  <!-- Device Status separator  -->\r\n  \r\n  <!-- Start of line 1 - The label in the first cell and the Refresh button in the next cell. -->\r\n  ");
   			// The tag gets both message IDs and the three data values and writes the status line
   			// through the page context. Its output appears between the header and the button
   			// table.
   			DeviceStatusTag __jsp_tag_0 = new DeviceStatusTag();
			__jsp_tag_0.setPageContext(pageContext);
			__jsp_tag_0.setParent(null);
			__jsp_tag_0.setDevStatMessID1(dyn_deviceStatus1);
			__jsp_tag_0.setDevStatData1(dynamicData1);
			__jsp_tag_0.setDevStatData2(dynamicData2);
			__jsp_tag_0.setDevStatData3(dynamicData3);
			__jsp_tag_0.setDevStatMessID2(dyn_deviceStatus2);			
			try {
				int __jsp_eval_0 = __jsp_tag_0.doStartTag();
				// Any start result other than SKIP_BODY is examined. EVAL_BODY_BUFFERED throws
				// JspTagException, since no body buffering is set up here. Otherwise the body,
				// only whitespace, is written and repeated while doAfterBody returns
				// EVAL_BODY_AGAIN.
				if (__jsp_eval_0 != Tag.SKIP_BODY) {
					if (__jsp_eval_0 == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.DeviceStatusTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
					if (__jsp_eval_0 != BodyTag.SKIP_BODY) {
						do {
							out.write("\r\n  ");
						} while (__jsp_tag_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
				}
				// SKIP_PAGE stops the page here, and later sections are never written. The tag and
				// the page context are still released by the finally blocks.
				if (__jsp_tag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
					return;
				}
			} finally {
				// Released whether the tag completed, ended the page or threw.
				__jsp_tag_0.release();
			}
            // Refresh reloads the top window without posting. Go and Cancel first store their
            // button value in the hidden field, then submit the form.
            out.write("\r\n\r\n  <!-- End of line 1. -->\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Device Status information.\">\r\n\t<tr>\r\n      <td width=\"33%\" height=\"7\">&nbsp;</td>\r\n      <td width=\"33%\"height=\"7\">&nbsp;</td>\r\n      <td height=\"7\">&nbsp;</td>\r\n    </tr>    <!-- Start of line 2 - The Refresh Status, Go and Cancel buttons -->\r\n    <tr>\r\n      <td height=\"7\"></td>\r\n    </tr>\r\n    <tr>\r\n      <td width= 64% align=\"center\">\r\n        <input type=\"button\" value=\"");
            out.print(res_refresh_status);
            out.write("\" onclick=\"top.location.reload()\" accesskey=\"r\" />\r\n        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n        <input type=\"submit\" value=\"");
            out.print(res_button_go);
            out.write("\" name=Enter accesskey=\"g\" onClick=\"setButtonPressValue(");
            out.print(UI_BUTTON_APPLY);
            out.write(");\" />\r\n        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n        <input type=\"submit\" value=\"");
            out.print(res_button_cancel_job);
            out.write("\" name=CancelButton accesskey=\"c\" onClick=\"setButtonPressValue(");
            out.print(UI_BUTTON_CANCEL);
            out.write(");\" />\r\n        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n      </td>\r\n      <td width=\"33%\" nowrap>&nbsp;</td>\r\n      \r\n    </tr>\r\n    <!-- End of line 2. -->\r\n  </table>\r\n\r\n\r\n</form>\r\n\r\n");
 
				// The test panel is written only under the preference. It shows the step name, the
				// two raw IDs and the Previous, Next and Start Over forms.
				if (readyToGo) {
                    out.write("\r\n  \r\n<table width=\"100%\" border=\"0\" cellspacing=\"5\" bgcolor=\"#CCCCCC\">\r\n  <tr> \r\n    <td>&nbsp;</td>\r\n    <td width=\"50%\"> \r\n      <div align=\"left\"><font class=\"clf\">");
                    out.print(res_dst_name);
                    out.write("</font>&nbsp;");
                    // The step comes from the request, so it is escaped; the IDs printed next come
                    // from the test helper and are printed as they are.
                    out.print(escapeHtml(deviceStatusTest_requested));
                    out.write("</div>\r\n    </td>\r\n    <td> \r\n      <div align=\"right\"></div>\r\n    </td>\r\n    <td> \r\n      <div align=\"left\"></div>\r\n    </td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n  <tr> \r\n    <td>&nbsp;</td>\r\n    <td width=\"50%\"> \r\n      <div align=\"left\"> <code> dyn_Device_Status_MessageID1 = ");
                    out.print(dyn_deviceStatus1);
                    out.write(" \r\n        <br>\r\n        dyn_Device_Status_MessageID2 = ");
                    out.print(dyn_deviceStatus2);
                    out.write(" </code> \r\n      </div>\r\n    </td>\r\n    <td> \r\n      <div align=\"right\"> \r\n        <form name=\"prevDeviceStatusTest1\" method=\"post\" action=\"");
                    out.print(url_prev.toString());
                    out.write("\">\r\n          <input type=\"submit\" name=\"Submit1\" value=\"");
                    out.print(res_dst_priv);
                    out.write("\">\r\n        </form>\r\n      </div>\r\n    </td>\r\n    <td> \r\n      <div align=\"left\"> \r\n        <form name=\"nextDeviceStatusTest2\" method=\"post\" action=\"");
                    out.print(url_next.toString());
                    out.write("\">\r\n          <input type=\"submit\" name=\"Submit2\" value=\"");
                    out.print(res_dst_button_next);
                    out.write("\">\r\n        </form>\r\n      </div>\r\n    </td>\r\n    <td> \r\n      <div align=\"center\"> \r\n        <form name=\"nextDeviceStatusTest3\" method=\"post\" action=\"");
                    out.print(url.toString());
                    out.write("\">\r\n          <input type=\"submit\" name=\"Submit3\" value=\"");
                    out.print(res_dst_button_reset);
                    out.write("\">\r\n        </form>\r\n      </div>\r\n    </td>\r\n  </tr>\r\n  <tr> \r\n    <td>&nbsp;</td>\r\n    <td width=\"50%\"> \r\n      <div align=\"left\"></div>\r\n    </td>\r\n    <td> \r\n      <div align=\"right\"></div>\r\n    </td>\r\n    <td> \r\n      <div align=\"left\"></div>\r\n    </td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n  <tr> \r\n    <td>&nbsp;</td>\r\n    <td colspan=\"4\"> \r\n      <div align=\"left\">\r\n        <p>");
                    out.print(res_dst_description1);
                    out.write("</p>\r\n        <p><code>&deviceStatusTest=</code><i>");
                    out.print(res_dst_description2);
                    out.write("</i></p>\r\n        </div>\r\n      <div align=\"right\"></div>\r\n      <div align=\"left\"> </div>\r\n    </td>\r\n  </tr>\r\n  <tr> \r\n    <td>&nbsp;</td>\r\n    <td width=\"50%\"> \r\n      <div align=\"left\"></div>\r\n    </td>\r\n    <td> \r\n      <div align=\"right\"></div>\r\n    </td>\r\n    <td> \r\n      <div align=\"left\"></div>\r\n    </td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n</table>\r\n\r\n\r\n");

				}
			
          
            out.write("\r\n\r\n<!-- END OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n\r\n");

            // The whole supplies section depends on the black status. The cyan, magenta, yellow
            // and drum cells sit inside it, so without a black status none of them is shown.
            if (dyn_Black_Supplies_Status != null)
                {
                    out.write("\r\n\r\n<br>\r\n<!-- Supplies separator  -->\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Device Supplies information.\">\r\n  <tr>\r\n \t<DIV class=hpSection>");
                    out.print(res_supplies);
                    out.write("</DIV>\r\n  </tr>\r\n\t<TR>\r\n\t\t<SPAN style=\"FONT-WEIGHT: bold\"><font face=\"Arial,Helvetica\" size=\"2\">");
                    out.print(res_pr_toner);
                    out.print(language_spacer);
                    out.write(": (");
                    out.print(language_spacer_percent1);
                    out.print(res_pr_remaining);
                    out.print(language_spacer_percent2);
                    out.write(")</font></SPAN>\r\n\t</TR>\r\n</table>\r\n<!-- Supplies information -->\r\n<TABLE width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Device Status information.\">\r\n  <TBODY>\r\n  <tr>\r\n<!--This is the beginning of the row that will contain the headers for each toner such as \"BLACK CARTRIDGE 90%\" -->\r\n");

                    if (dyn_Black_Supplies_Status != null)
                        {
                              out.write("\r\n\r\n\t\t<TD style=\"VERTICAL-ALIGN: bottom\">\r\n            <DIV class=hpGasGaugeBlock>\r\n            \t<SPAN class=hpConsumableBlockHeaderText>");
                            out.print(res_pr_black_cartridge);
                            out.write("&nbsp;&nbsp;\r\n\r\n");

                                // A gauge is drawn when there is no override text and a level
                                // exists. The level is both the label and the bar width: for
                                // example, 42 gives 42% and WIDTH: 42%. Otherwise a full-width box
                                // shows the status text.
                                if ((dyn_Black_Supplies_Status_String == null) && (dyn_blackSupLevel != null))
                                {
                                    out.write("\r\n\t\t<!--  if an HP SPS consumable is detected, also display the % remaining -->\r\n\t\t");
                                    out.print(dyn_blackSupLevel);
                                    out.print(language_spacer);
                                    out.write("%\r\n\t\t\t\t</SPAN> \r\n            \t\t<DIV class=hpGasGaugeBorder>\r\n            \t\t\t<DIV style=\"MARGIN: 0px; WIDTH: ");
                                    out.print(dyn_blackSupLevel);
                                    out.write("%; HEIGHT: 21px; BACKGROUND-COLOR: #000000\">\r\n            \t\t\t\t<DIV style=\"BORDER-RIGHT: #000000 1px solid; BORDER-TOP: #000000 1px solid; BORDER-LEFT: #000000 1px solid; BORDER-BOTTOM: #000000 1px solid; HEIGHT: 80%\"> \r\n            \t\t\t\t</DIV>\r\n            \t\t\t</DIV>\r\n            \t\t</DIV>\r\n            </DIV>\r\n");
                                }
                                else
                                {
                                    out.write("\r\n\t\t\t\t</SPAN> \r\n            \t<DIV class=hpGasGaugeBorder>\r\n            \t\t<DIV style=\"MARGIN: 0px; WIDTH: 100%; HEIGHT: 21px;>\r\n            \t\t\t<DIV style=\"BORDER-RIGHT: #000000 1px solid; BORDER-TOP: #000000 1px solid; BORDER-LEFT: #000000 1px solid; BORDER-BOTTOM: #000000 1px solid; HEIGHT: 80%\"> \r\n            \t\t\t\t");
                                    out.print(dyn_Black_Supplies_Status_String);
                                    out.write("\r\n            \t\t\t</DIV>\r\n            \t\t</DIV>\r\n\t            </DIV>\r\n            </DIV>\r\n         </TD>\r\n");
                                } 
                            
                            out.write("\r\n\r\n");
                        } // end of  ((dyn_Black_Supplies_Status != null))
                    out.write("\t<!-- end of if ((dyn_Black_Supplies_Status != null)) -->\r\n<!--This is the beginning of the row that will contain the headers for each toner such as \"Cyan CARTRIDGE 90%\" -->\r\n");
                    // The colour cells follow the black one in the same row; each uses its own
                    // status string and level in the same way.
                    if (dyn_Cyan_Supplies_Status != null) 
                        {
                              out.write("\r\n\r\n\t<TD style=\"VERTICAL-ALIGN: bottom\">\r\n            <DIV class=hpGasGaugeBlock><SPAN \r\n            class=hpConsumableBlockHeaderText>");
                            out.print(res_pr_cyan_cartridge);
                            out.write("&nbsp;&nbsp;\r\n\r\n");
															
                                if ((dyn_Cyan_Supplies_Status_String == null) && (dyn_cyanSupLevel != null))
                                {
                                    out.write("\r\n\t\t<!--  if an HP SPS consumable is detected, also display the % remaining -->\r\n\t\t");
                                    out.print(dyn_cyanSupLevel);
                                    out.print(language_spacer);
                                    out.write("%\r\n\t\t\t\t</SPAN> \r\n            \t\t<DIV class=hpGasGaugeBorder>\r\n            \t\t\t<DIV style=\"MARGIN: 0px; WIDTH: ");
                                    out.print(dyn_cyanSupLevel);
                                    out.write("%; HEIGHT: 21px; BACKGROUND-COLOR: #00FFFF\">\r\n            \t\t\t\t<DIV style=\"BORDER-RIGHT: #00FFFF 1px solid; BORDER-TOP: #00FFFF 1px solid; BORDER-LEFT: #00FFFF 1px solid; BORDER-BOTTOM: #00FFFF 1px solid; HEIGHT: 80%\"> \r\n            \t\t\t\t</DIV>\r\n            \t\t\t</DIV>\r\n            \t\t</DIV>\r\n            </DIV>\r\n\r\n");
                                }
                                else
                                {
                                    out.write("\r\n\t\t\t\t</SPAN> \r\n            \t<DIV class=hpGasGaugeBorder>\r\n            \t\t<DIV style=\"MARGIN: 0px; WIDTH: 100%; HEIGHT: 21px;>\r\n            \t\t\t<DIV style=\"BORDER-RIGHT: #000000 1px solid; BORDER-TOP: #000000 1px solid; BORDER-LEFT: #000000 1px solid; BORDER-BOTTOM: #000000 1px solid; HEIGHT: 80%\"> \r\n            \t\t\t\t");
                                    out.print(dyn_Cyan_Supplies_Status_String);
                                    out.write("\r\n            \t\t\t</DIV>\r\n            \t\t</DIV>\r\n\t            </DIV>\r\n            </DIV>\r\n         </TD>\r\n\r\n\r\n");
                                } 
                        }
                    out.write("\t<!-- end of if ((dyn_Cyan_Supplies_Status != null)) -->\r\n\r\n<!--This is the beginning of the row that will contain the headers for each toner such as \"Magenta CARTRIDGE 90%\" -->\r\n");
                    if (dyn_Magenta_Supplies_Status != null) 
                        {
                              out.write("\r\n\t\r\n\t<TD style=\"VERTICAL-ALIGN: bottom\">\r\n            <DIV class=hpGasGaugeBlock><SPAN \r\n            class=hpConsumableBlockHeaderText>");
                            out.print(res_pr_magenta_cartridge);
                            out.write("&nbsp;&nbsp;\r\n\r\n");
															
                                if ((dyn_Magenta_Supplies_Status_String == null) && (dyn_magentaSupLevel != null))
                                {
                                    out.write("\r\n\t\t<!--  if an HP SPS consumable is detected, also display the % remaining -->\r\n\t\t");
                                    out.print(dyn_magentaSupLevel);
                                    out.print(language_spacer);
                                    out.write("%\r\n\r\n\t\t\t</SPAN> \r\n            <DIV class=hpGasGaugeBorder>\r\n            <DIV \r\n            style=\"MARGIN: 0px; WIDTH: ");
                                    out.print(dyn_magentaSupLevel);
                                    out.write("%; HEIGHT: 21px; BACKGROUND-COLOR: #FF00FF\">\r\n            <DIV \r\n            style=\"BORDER-RIGHT: #FF00FF 1px solid; BORDER-TOP: #FF00FF 1px solid; BORDER-LEFT: #FF00FF 1px solid; BORDER-BOTTOM: #FF00FF 1px solid; HEIGHT: 80%\"> \r\n            </DIV></DIV></DIV></DIV></TD>\r\n\r\n");
							}	
                                else
                                {
                                    out.write("\r\n\t\t\t\t</SPAN> \r\n            \t<DIV class=hpGasGaugeBorder>\r\n            \t\t<DIV style=\"MARGIN: 0px; WIDTH: 100%; HEIGHT: 21px;>\r\n            \t\t\t<DIV style=\"BORDER-RIGHT: #FF00FF 1px solid; BORDER-TOP: #FF00FF 1px solid; BORDER-LEFT: #FF00FF 1px solid; BORDER-BOTTOM: #FF00FF 1px solid; HEIGHT: 80%\"> \r\n            \t\t\t\t");
                                    out.print(dyn_Magenta_Supplies_Status_String);
                                    out.write("\r\n            \t\t\t</DIV>\r\n            \t\t</DIV>\r\n\t            </DIV>\r\n            </DIV>\r\n         </TD>\r\n");
                                } 
                            out.write("\r\n");
                        } // end of  ((dyn_Magenta_Supplies_Status != null))
                    out.write("\t<!-- end of if ((dyn_Magenta_Supplies_Status != null)) -->\r\n\r\n<!--This is the beginning of the CELL that will contain the header for \"Yellow CARTRIDGE 90%\" -->\r\n");
                    if (dyn_Yellow_Supplies_Status != null) 
                        {
                              out.write("\r\n\r\n\t<TD style=\"VERTICAL-ALIGN: bottom\">\r\n            <DIV class=hpGasGaugeBlock><SPAN \r\n            class=hpConsumableBlockHeaderText>");
                            out.print(res_pr_yellow_cartridge);
                            out.write("&nbsp;&nbsp;\r\n\r\n");
														
                                // The yellow gauge branch closes the table row, and the drum block
                                // opens a new row, so the drum sits below the cartridges.
                                if ((dyn_Yellow_Supplies_Status_String == null) && (dyn_yellowSupLevel != null))
                                {
                                    out.write("\r\n\t\t<!--  if an HP SPS consumable is detected, also display the % remaining -->\r\n\t\t");
                                    out.print(dyn_yellowSupLevel);
                                    out.print(language_spacer);
                                    out.write("%\r\n\r\n\t\t\t</SPAN> \r\n            <DIV class=hpGasGaugeBorder>\r\n            <DIV \r\n            style=\"MARGIN: 0px; WIDTH: ");
                                    out.print(dyn_yellowSupLevel);
                                    out.write("%; HEIGHT: 21px; BACKGROUND-COLOR: #FFFF00\">\r\n            <DIV \r\n            style=\"BORDER-RIGHT: #FFFF00 1px solid; BORDER-TOP: #FFFF00 1px solid; BORDER-LEFT: #FFFF00 1px solid; BORDER-BOTTOM: #FFFF00 1px solid; HEIGHT: 80%\"> \r\n            </DIV></DIV></DIV></DIV></TD></TR>\r\n");
                                }
                                else
                                {
                                    out.write("\r\n\t\t\t\t</SPAN> \r\n            \t<DIV class=hpGasGaugeBorder>\r\n            \t\t<DIV style=\"MARGIN: 0px; WIDTH: 100%; HEIGHT: 21px;>\r\n            \t\t\t<DIV style=\"BORDER-RIGHT: #FFFF00 1px solid; BORDER-TOP: #FFFF00 1px solid; BORDER-LEFT: #FFFF00 1px solid; BORDER-BOTTOM: #FFFF00 1px solid; HEIGHT: 80%\"> \r\n            \t\t\t\t");
                                    out.print(dyn_Yellow_Supplies_Status_String);
                                    out.write("\r\n            \t\t\t</DIV>\r\n            \t\t</DIV>\r\n\t            </DIV>\r\n            </DIV>\r\n         </TD>\r\n");
                                } 
                            out.write("\r\n");
                        } // end of  ((dyn_Yellow_Supplies_Status != null))
                    out.write("\t<!-- end of if ((dyn_Yellow_Supplies_Status != null)) -->\r\n<!--This is the beginning of the CELL that will contain the Guage for \"Drum\" -->\r\n");
                    // Drum cell; its text box shows the string mapped from the drum status.
                    if (dyn_Drum_Supplies_Status != null) 
                        {
                              out.write("\r\n\t<TR>\r\n\t<TD style=\"VERTICAL-ALIGN: bottom\">\r\n            <DIV class=hpGasGaugeBlock><SPAN \r\n            class=hpConsumableBlockHeaderText>");
                            out.print(res_pr_drum);
                            out.write("&nbsp;&nbsp;\r\n                  \r\n\r\n");
																
                                if ((dyn_Drum_Supplies_String == null) && (dyn_drumSupLevel != null))
                                {
                                    out.write("\r\n\t\t<!--  if an HP SPS consumable is detected, also display the % remaining in a guage like display-->\r\n\t    ");
                                    out.print(dyn_drumSupLevel);
                                    out.print(language_spacer);
                                    out.write("%\"\r\n\r\n\t\t\t</SPAN> \r\n            <DIV class=hpGasGaugeBorder>\r\n            <DIV \r\n            style=\"MARGIN: 0px; WIDTH: ");
                                    out.print(dyn_drumSupLevel);
                                    out.write("%; HEIGHT: 21px; BACKGROUND-COLOR: #000000\">\r\n            <DIV \r\n            style=\"BORDER-RIGHT: #000000 1px solid; BORDER-TOP: #000000 1px solid; BORDER-LEFT: #000000 1px solid; BORDER-BOTTOM: #000000 1px solid; HEIGHT: 80%\"> \r\n            </DIV></DIV></DIV></DIV></TD></TR>\r\n\t\t\r\n");
                                }
                                else
                                {
                                    out.write("\r\n\t\t\t\t</SPAN> \r\n            \t<DIV class=hpGasGaugeBorder>\r\n            \t\t<DIV style=\"MARGIN: 0px; WIDTH: 100%; HEIGHT: 21px;>\r\n            \t\t\t<DIV style=\"BORDER-RIGHT: #FFFF00 1px solid; BORDER-TOP: #FFFF00 1px solid; BORDER-LEFT: #FFFF00 1px solid; BORDER-BOTTOM: #FFFF00 1px solid; HEIGHT: 80%\"> \r\n            \t\t\t\t");
                                    out.print(dyn_Drum_Supplies_String);
                                    out.write("\r\n            \t\t\t</DIV>\r\n            \t\t</DIV>\r\n\t            </DIV>\r\n            </DIV>\r\n         </TD>\r\n");
                                }
                            out.write("\r\n");

                        }
                    out.write("\t<!-- end of else -->\r\n\r\n  \t</TR><!--This is the END of the row that will contain the headers for each toner such as \"BLACK CARTRIDGE 90%\" ------------------------->\r\n\r\n\t\r\n\r\n\r\n\r\n</TBODY></TABLE> <!-- END of Supplies information table -->\r\n\r\n\r\n");
                }
            out.write("\r\n\r\n\r\n");

			// The Media heading appears only when at least one tray size is known, but the table
			// header row below is written in any case.
			if ((dyn_tray1Size != null) || (dyn_tray2Size != null) || (dyn_tray3Size != null)) {
            out.write("\r\n\r\n<br>\r\n<!-- Supplies separator  -->\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Device Supplies information.\">\r\n  <tr>\r\n  \t<DIV class=hpSection>");
            out.print(res_media);
            out.write("</DIV>  \r\n  </tr>\r\n</table>\r\n\r\n");
 } 

            out.write("\r\n\r\n<TABLE CLASS=hpTable>\r\n            <TBODY>\r\n\t\t\t<TR>\r\n            \t <TH id=InOut style=\"TEXT-ALIGN: center\"><SPAN class=hpPageText><b>Input/Output</br></SPAN></TH>\r\n\t             <TH id=Size style=\"TEXT-ALIGN: center\"><SPAN class=hpPageText><b>Size</br></SPAN></TH>\r\n\t             <TH id=Type style=\"TEXT-ALIGN: center\"><SPAN class=hpPageText><b>Type</br></SPAN></TH></TR>\r\n\r\n");
            // A tray row needs only the size; a null type is still passed to the type tag.
            if (dyn_tray1Size != null) {
                out.write("\r\n\t\t\t\r\n        <TR>\r\n          <TD style=\"TEXT-ALIGN: center\" headers=InOut><SPAN \r\n            class=hpPageText>");
                out.print(res_media_tray1);
                out.write("</SPAN></TD>\r\n          <TD style=\"TEXT-ALIGN: center\" headers=Size>\r\n          \t<SPAN class=hpPageText>\r\n\t\t\t\t");
   // Maps the size number through the DefaultPaperSizeSupport enumeration and writes the text into
   // the cell. The body is whitespace and is handled as for the status tag.
   EnumEntryMapperTag __jsp_tag_1 = new EnumEntryMapperTag();
 __jsp_tag_1.setPageContext(pageContext);
 __jsp_tag_1.setParent(null);
 __jsp_tag_1.setEnumeration("DefaultPaperSizeSupport"); __jsp_tag_1.setEntryNumber(dyn_tray1Size); 
 try {
 int __jsp_eval_1 = __jsp_tag_1.doStartTag();
    if (__jsp_eval_1 != Tag.SKIP_BODY) {
        if (__jsp_eval_1 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.EnumEntryMapperTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (__jsp_eval_1 != BodyTag.SKIP_BODY) {
            do {
                out.write(" \r\n                ");
            } while (__jsp_tag_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
    }
 if (__jsp_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
return;
 }
 } finally {
 __jsp_tag_1.release();
 }
                out.write("\r\n            </SPAN></TD>\r\n          <TD style=\"TEXT-ALIGN: center\" headers=Type>            <SPAN class=hpPageText>\r\n            \t");
   // Same tag over DefaultPaperTypeSupport, for the tray's type.
   EnumEntryMapperTag __jsp_tag_2 = new EnumEntryMapperTag();
 __jsp_tag_2.setPageContext(pageContext);
 __jsp_tag_2.setParent(null);
 __jsp_tag_2.setEnumeration("DefaultPaperTypeSupport"); __jsp_tag_2.setEntryNumber(dyn_tray1Type); 
 try {
 int __jsp_eval_2 = __jsp_tag_2.doStartTag();
    if (__jsp_eval_2 != Tag.SKIP_BODY) {
        if (__jsp_eval_2 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.EnumEntryMapperTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (__jsp_eval_2 != BodyTag.SKIP_BODY) {
            do {
                out.write(" \r\n                ");
            } while (__jsp_tag_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
    }
 if (__jsp_tag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
return;
 }
 } finally {
 __jsp_tag_2.release();
 }
                out.write("\r\n            </SPAN>\r\n</TD></TR>\r\n    \r\n\r\n");
            }	// end of   (dyn_tray1Size != null)

            out.write("\r\n<!--------------------------- Tray 2 use case -------------------------------------------------------------------------->\r\n");
            // Trays 2 and 3 repeat the tray 1 pattern with their own values. Each row depends only
            // on its own size, so tray 3 can show without tray 2.
            if (dyn_tray2Size != null) {
                out.write("\r\n\r\n        \t<TR>\r\n          <TD style=\"TEXT-ALIGN: center\" headers=InOut><SPAN \r\n            class=hpPageText>");
                out.print(res_media_tray2);
                out.write("</SPAN></TD>\r\n\t\t\t<TD style=\"TEXT-ALIGN: center\" headers=Size>\r\n          \t<SPAN class=hpPageText>\r\n\t\t\t\t");
   EnumEntryMapperTag __jsp_tag_3 = new EnumEntryMapperTag();
 __jsp_tag_3.setPageContext(pageContext);
 __jsp_tag_3.setParent(null);
 __jsp_tag_3.setEnumeration("DefaultPaperSizeSupport"); __jsp_tag_3.setEntryNumber(dyn_tray2Size); 
 try {
 int __jsp_eval_3 = __jsp_tag_3.doStartTag();
    if (__jsp_eval_3 != Tag.SKIP_BODY) {
        if (__jsp_eval_3 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.EnumEntryMapperTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (__jsp_eval_3 != BodyTag.SKIP_BODY) {
            do {
                out.write(" \r\n                ");
            } while (__jsp_tag_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
    }
 if (__jsp_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
return;
 }
 } finally {
 __jsp_tag_3.release();
 }
                out.write("\r\n            </SPAN></TD>          \r\n            <TD style=\"TEXT-ALIGN: center\" headers=Type>\r\n            <SPAN class=hpPageText>\r\n            \t");
   EnumEntryMapperTag __jsp_tag_4 = new EnumEntryMapperTag();
 __jsp_tag_4.setPageContext(pageContext);
 __jsp_tag_4.setParent(null);
 __jsp_tag_4.setEnumeration("DefaultPaperTypeSupport"); __jsp_tag_4.setEntryNumber(dyn_tray2Type); 
 try {
 int __jsp_eval_4 = __jsp_tag_4.doStartTag();
    if (__jsp_eval_4 != Tag.SKIP_BODY) {
        if (__jsp_eval_4 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.EnumEntryMapperTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (__jsp_eval_4 != BodyTag.SKIP_BODY) {
            do {
                out.write(" \r\n                ");
            } while (__jsp_tag_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
    }
 if (__jsp_tag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
return;
 }
 } finally {
 __jsp_tag_4.release();
 }
                out.write("\r\n            </SPAN>\r\n            </TD>\r\n            </TR>\r\n\r\n");
            }
            out.write("\r\n<!--------------------------- Tray 3 use case -------------------------------------------------------------------------->\r\n");
            if (dyn_tray3Size != null) {	

                out.write("\r\n\r\n        \t<TR>\r\n          <TD style=\"TEXT-ALIGN: center\" headers=InOut><SPAN \r\n            class=hpPageText>");
                out.print(res_media_tray3);
                out.write("</SPAN></TD>\r\n\t\t\t<TD style=\"TEXT-ALIGN: center\" headers=Size>\r\n          \t<SPAN class=hpPageText>\r\n\t\t\t\t");
   EnumEntryMapperTag __jsp_tag_5 = new EnumEntryMapperTag();
 __jsp_tag_5.setPageContext(pageContext);
 __jsp_tag_5.setParent(null);
 __jsp_tag_5.setEnumeration("DefaultPaperSizeSupport"); __jsp_tag_5.setEntryNumber(dyn_tray3Size); 
 try {
 int __jsp_eval_5 = __jsp_tag_5.doStartTag();
    if (__jsp_eval_5 != Tag.SKIP_BODY) {
        if (__jsp_eval_5 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.EnumEntryMapperTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (__jsp_eval_5 != BodyTag.SKIP_BODY) {
            do {
                out.write(" \r\n                ");
            } while (__jsp_tag_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
    }
 if (__jsp_tag_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
return;
 }
 } finally {
 __jsp_tag_5.release();
 }
                out.write("\r\n            </SPAN></TD>          <TD style=\"TEXT-ALIGN: center\" headers=Type>            <SPAN class=hpPageText>\r\n            \t");
   EnumEntryMapperTag __jsp_tag_6 = new EnumEntryMapperTag();
 __jsp_tag_6.setPageContext(pageContext);
 __jsp_tag_6.setParent(null);
 __jsp_tag_6.setEnumeration("DefaultPaperTypeSupport"); __jsp_tag_6.setEntryNumber(dyn_tray3Type); 
 try {
 int __jsp_eval_6 = __jsp_tag_6.doStartTag();
    if (__jsp_eval_6 != Tag.SKIP_BODY) {
        if (__jsp_eval_6 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.EnumEntryMapperTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (__jsp_eval_6 != BodyTag.SKIP_BODY) {
            do {
                out.write(" \r\n                ");
            } while (__jsp_tag_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
    }
 if (__jsp_tag_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
return;
 }
 } finally {
 __jsp_tag_6.release();
 }
                out.write("\r\n            </SPAN>\r\n</TD></TR>\r\n\r\n");
            }  // end of (dyn_tray3Size != null)

            // Product information section: labels come from the string factory, and device values
            // go through escapeHtml.
            out.write("\r\n\r\n\r\n\r\n\r\n</TBODY></TABLE> <!-- End of \"Media\" table -->\r\n\r\n\r\n\r\n\r\n<br>\r\n<!-- Configuration separator  -->\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Device Configuration information.\">\r\n  <tr>\r\n  \t<DIV class=hpSection>");
            out.print(res_Prod_Info);
            out.write("</DIV>\r\n  </tr>\r\n</table>\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Device information verbiage.\">\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#FFFFFF\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"if\">");
            out.print(res_Prod_Info_Description);
            out.write("&nbsp;</font>\r\n      </p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n<!-- Configuration information -->\r\n<table  width=100% border=\"0\" cellpadding=\"0\" cellspacing=\"0\"\r\nvalign=\"top\" summary = \"This table is used to display the Device Configuration information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td>\r\n      <table width=\"100%\" border=\"0\" >\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_product_information_name);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_name));
            out.write(" </font></td>\r\n        </tr>\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_product_information_formatter);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_formatter));
            out.write(" </font></td>\r\n        </tr>\r\n");

				// The controller number, available memory, LIO, LIO IP and pages-per-minute rows
				// appear only when their value is non-null; the other rows are always written.
				if ( product_information_controllerNumber != null ) {  
		            out.write("\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_Controller_Number );
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_controllerNumber));
            out.write(" </font></td>\r\n        </tr>\r\n\r\n"); }

            out.write("\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_Product_Serial_Number);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_serialNo));
            out.write(" </font></td>\r\n        </tr>\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_ServiceID);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_serviceID));
            out.write(" </font></td>\r\n        </tr>\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_Firmware_Date);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_firmware));
            out.write(" </font></td>\r\n        </tr>\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_product_information_totalMemory);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_totalMemory));
            // Memory values are shown with MB appended, with the number printed as the device
            // reports it.
            out.write(" MB</font></td>\r\n        </tr>\r\n\r\n");
  
				if (product_information_availableMemory != null ) {  
            out.write("\r\n\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_product_information_availableMemory);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_availableMemory));
            out.write(" MB</font></td>\r\n        </tr>\r\n\r\n");
}
            out.write("\r\n");
 
				if (product_information_lio_installed != null) {  
            out.write("\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_lio_installed);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            // Shows the string-map text for the installed value, not the raw value.
            out.print(product_information_lio_installed_string);
            out.write(" </font></td>\r\n        </tr>\r\n");
}
            out.write("\r\n");

				if (product_information_lio_ip != null) {  
            out.write("\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_LIO_IP);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_lio_ip));
            out.write(" </font></td>\r\n        </tr>\r\n");
 }
            out.write("\r\n");
            
            	if (product_information_ppm != null) {  
            out.write("\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_product_information_ppm);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_ppm));
            out.write(" </font></td>\r\n        </tr>\r\n");
}
            out.write("\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_product_information_maxPQ);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
   EnumEntryMapperTag __jsp_tag_7 = new EnumEntryMapperTag();
 __jsp_tag_7.setPageContext(pageContext);
 __jsp_tag_7.setParent(null);
 // Maps the resolution number through MaxPrintResolutionSupport with setNoLocalize set to true.
 // This tag has no body here, so only EVAL_BODY_BUFFERED is rejected and there is no body loop.
 __jsp_tag_7.setEnumeration("MaxPrintResolutionSupport"); __jsp_tag_7.setEntryNumber(product_information_maxPQ); __jsp_tag_7.setNoLocalize("true"); 
 try {
 if (__jsp_tag_7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.EnumEntryMapperTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
if (__jsp_tag_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
return;
 }
 } finally {
 __jsp_tag_7.release();
 }
            out.write(" </font></td>\r\n        </tr>\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_product_information_deviceDescription);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_deviceDescription));
            out.write(" </font></td>\r\n        </tr>\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_product_information_assetNumber);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_assetNumber));
            out.write(" </font></td>\r\n        </tr>\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_product_information_companyName);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_companyName));
            out.write(" </font></td>\r\n        </tr>\r\n        <tr>\r\n          <td width=\"50%\"><font class=\"clf\"><p style=\"margin-left: 5\"> ");
            out.print(res_product_information_contactPerson);
            out.print(language_spacer_colon);
            out.write(" </font></td>\r\n          <td width=\"50%\" align=\"left\"> <font class=\"if\"> ");
            out.print(escapeHtml(product_information_contactPerson));
            // The script defines the functions the form uses. setButtonPressValue writes into
            // ButtonPress of the form named DeviceStatus, and submitButtonPressValue returns true
            // so the submission proceeds.
            out.write(" </font></td>\r\n        </tr>\r\n      <table>\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n</table>\r\n\r\n<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n    function setButtonPressValue(valueToPost)\r\n    {\r\n        document.DeviceStatus.ButtonPress.value = valueToPost;\r\n    }\r\n\r\n    function submitButtonPressValue()\r\n    {\r\n        return true;\r\n    }\r\n\r\n</script>\r\n");
        } catch (Throwable t) {
            // Drops output still in the buffer so the error output is not mixed with a partial
            // page; output already flushed by autoflush stays sent.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // Releases the page context on normal completion, on exceptions, and on the early
            // returns after SKIP_PAGE.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    // Escapes text for use in HTML content and attribute values.
    private static String escapeHtml(String text) {
        // Null passes through as null, so callers get whatever out.print does with a null string,
        // which for JspWriter is the text null.
        if (text == null) {
            return null;
        }
        // Sized to the input; the buffer grows when entities make the output longer.
        StringBuffer escaped = new StringBuffer(text.length());
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            // Encodes the five characters that matter in element text and quoted attributes.
            // Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                // The apostrophe uses a numeric reference, which HTML parsers recognize across
                // versions.
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}

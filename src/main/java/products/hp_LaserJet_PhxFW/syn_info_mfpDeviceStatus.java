/*
 * Renders a status page for one networked printer. It picks up to two status message IDs, either
 * by walking the prioritized status entries placed in the request or, in test mode, from a
 * DeviceStatusTest lookup keyed by an ID. It then reads supplies, product and ownership values
 * from the device response attribute. Session objects supply the device registry, the base URI and
 * the localized strings, while the device object supplies its own string map, UI configuration and
 * model text. All values are gathered first and then written in one pass to a buffered JspWriter,
 * with three custom tags drawing the title bar, the status messages and the resolution text; any
 * exception clears the unflushed buffer and goes to the page context's exception handler.
 */
package products.hp_LaserJet_PhxFW;

import PhxAiO.deviceStatusTest.DeviceStatusTest;

import com.hp.webapp.tablerock.DeviceStatusEntry;
import com.hp.webapp.tablerock.DeviceStatusTag;
import com.hp.webapp.tablerock.DeviceStringMap;
import com.hp.webapp.tablerock.EnumEntryMapperTag;
import com.hp.webapp.tablerock.InitializeModelNameString;
import com.hp.webapp.tablerock.StringFactory;
import com.hp.webapp.tablerock.TitleBarTag;
import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.UILink;
import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;
import com.hp.webapp.tablerock.devkit.DynXMLAttribute;
import com.hp.webapp.tablerock.devkit.LogFile;
import com.hp.webapp.tablerock.devkit.PersistenceManager;
import com.hp.webapp.tablerock.devkit.Preferences;

import hp_LaserJet_PhxFW.XMLTextData;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Servlet page class: the container calls _jspService once per request, and every per-request
 * value lives in that method's locals, so the only field is the static first-request flag.
 */
public class syn_info_mfpDeviceStatus extends HttpJspBase {
    /**
     * Static, so it is shared by all instances; it turns true once _jspx_init has run, which lets
     * later requests skip the synchronized block.
     */
    private static boolean _jspx_inited = false;

    /**
     * Does no setup work; it exists so the first-request guard in _jspService has a hook to call.
     */
    public final void _jspx_init() throws JspException {
    }

    /* Escapes characters that are special in HTML text and attribute values */
    private static String escapeHtml(String value) {
        // A null input comes back as null, and JspWriter.print then writes the text "null", so
        // callers that want an empty cell default their values to "" before escaping, as done for
        // the four decoded ownership fields.
        if (value == null) {
            return null;
        }
        // The capacity is only the input length; each escaped character adds more, for example
        // "A&B <x>" (7 characters) becomes "A&amp;B &lt;x&gt;" (17 characters), so the buffer
        // grows as needed.
        StringBuffer escaped = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Replaces the five characters that can end a text node or a quoted attribute in
            // either quote style; every other character, including non-ASCII ones, is copied
            // unchanged.
            switch (c) {
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '&': escaped.append("&amp;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Handles one request by first collecting every value and label, then writing the HTML from
     * top to bottom; it leaves early only when a custom tag's doEndTag asks to skip the rest of
     * the page.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        JspWriter out = null;
        Object page = this;

        // All the work sits in one try block, so any Throwable, including a ClassCastException
        // from a session or request attribute of the wrong type, reaches the handler at the end of
        // the method.
        try {
            // Double-checked guard: the outer test avoids locking on every request, and the inner
            // test inside the lock stops two concurrent first requests from both running the init
            // hook.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // The content type is set before the page context and writer are created, so it is in
            // place before any output is produced.
            response.setContentType("text/html;ISO-8859-1");
            // Arguments mean no error page URL, a session is required (getSession below relies on
            // it), an 8192-character buffer and auto-flush on; with auto-flush, output beyond the
            // buffer is sent at once and can no longer be cleared by the error handler.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    "", true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            // The session must already hold the DeviceManager enumerator and the GlobalStrings
            // factory; both are cast and dereferenced without a null check, so a missing one ends
            // in the exception handler.
            session = pageContext.getSession();
            out = pageContext.getOut();

            // Opening markup only: these writes are HTML comments and line breaks and carry no
            // data.
            out.write("<!-- syn_info_mfpDeviceStatus.jsp -->\r\n");
            out.write("<!-- Quick Status of the device -->\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n\r\n");
            out.write("\r\n\r\n");
            out.write("\r\n");


            /*
 This page is designed to display the following status:
  Device Status       - status message IDs of the device
  Supplies            - black cartridge percentage remaining or the supplies error
  LIO Card Installed  - true or false
  LIO IP Address      - IP Address
  Product Name        - productname
  Formatter Number    - formatter
  Serial Number       - printerSerialNumber
  Service ID          - serviceIDString
  Firmware Datecode   - firmwareDatecode
  Total Memory        - dyn_Total_Memory
  Available Memory    - dyn_Available_Memory
  Pages Per Minute    - pagesPerMinute
  Maximum Print Resolution - dyn_Max_Print_Resolution
  Device Description  - dyn_DeviceDescription
  Asset Number        - dyn_Asset_Number
  Company Name        - dyn_Company_Name
  Contact Person      - dyn_Contact_Person
*/

            String devicename = request.getParameter("device"); // Get the name of the device that was selected

            // The two message IDs and three data values are passed to DeviceStatusTag; both paths
            // below fill only the IDs, so the data values reach the tag as null.
            String deviceStatusMessageID1 = null;
            String deviceStatusData1 = null;
            String deviceStatusData2 = null;
            String deviceStatusData3 = null;
            String deviceStatusMessageID2 = null;

            // Left unassigned until it is read from the device response; whether it is null later
            // decides whether the supplies section is drawn at all.
            String suppliesStatus;
            String blackPercentageRemaining = null;

            String telecomVersion = null;
	        // Stays null when the UI configuration hides the service ID, and a null value leaves
	        // its table row out of the page.
	        String serviceIDString = null;

            /* Get the instance of device manager whenever JSP page loads */
            Device device = ((DeviceEnumerator) session.getAttribute("DeviceManager")).getDevice(devicename);


            /* Update the device information attribute if it reports an error */
            DeviceStringMap deviceStringMap = (DeviceStringMap) device.getElement("DeviceStringMap");
            // The device comes from the session enumerator by the "device" request parameter; if
            // its information attribute holds a stored error, it is refreshed once and fetched
            // again, so the checks below test the object the device holds after the update.
            DynXMLAttribute deviceInformationAttribute = (DynXMLAttribute) device.getElement("DeviceInformationAttribute");
            if (deviceInformationAttribute.getLastError() != null)
            {

                DebugOutput.println("Device Status JSP:  Error in Static XML Data.  Updating the attribute...", 5);

                // Re-issues the attribute's own stored m_fullRequest with the "Complete" argument.
                deviceInformationAttribute.update("Complete", deviceInformationAttribute.m_fullRequest);
                deviceInformationAttribute = (DynXMLAttribute) device.getElement("DeviceInformationAttribute");
                // A second error after the refresh is only logged at level 5; the page carries on
                // and renders whatever values are available.
                if (deviceInformationAttribute.getLastError() != null)
                {

                    DebugOutput.println("Device Status JSP:  Error in Static XML Data.  Updating the attribute...", 5);
                    if (deviceInformationAttribute.getLastError() != null)
                    {
                        DebugOutput.println("Device Status JSP:  Error in Static XML Data after update.  The update didn't work.", 5);
                    }
                }
            }

            /* Get the device's response */
            Attribute dynamicData = (Attribute) request.getAttribute("deviceResponse");

            /* Get the prototypeUI from the device instance object */
            Boolean prototypeUI = (Boolean) device.getElement("prototypeUI");
            // Diagnostic output at level 5 only; none of these lines affects the page.
            DebugOutput.println("syn_info_deviceStatus.jsp: Debug Level = 5", 5);
            DebugOutput.println("prototypeUI = " + prototypeUI, 5);
            // A null dynamicData is only logged here; the supplies lookup below dereferences it
            // without a check, so the request must carry a deviceResponse attribute.
            if (dynamicData == null) {
                DebugOutput.println("dynamicData is null", 5);
            } else {
                DebugOutput.println(dynamicData.toString(), 5);
            }

            // A device without a prototypeUI element is treated as false.
            if (prototypeUI == null)
                prototypeUI = new Boolean(false);

            /* Test mode part of the Device Status feature */
            String serverwideTestFlag = (String) Preferences.getValue("TestDeviceStatus");
            // Two inputs decide the path: the server-wide TestDeviceStatus preference and the
            // deviceStatusTest query parameter; either one routes the page to DeviceStatusTest
            // instead of the request's status entries.
            boolean testMode = false; /* The mode (test or normal) */
            String deviceStatusTestID = pageContext.getRequest().getParameter("deviceStatusTest"); /* The ID number passed in as a query parameter */

            // Filled only on the test path, and appended to the navigation URLs only when the
            // preference has turned test mode on.
            String nextID = null;
            String prevID = null;

            // A missing preference, or any value other than "true" in any letter case, leaves test
            // mode off.
            if (serverwideTestFlag != null) {
                if (serverwideTestFlag.equalsIgnoreCase("true"))
                    testMode = true;
            }

            /* If we're not in test mode, take the device status from the status entries of the request */
            if (testMode == false && deviceStatusTestID == null) {

                // Normal path, taken only when the preference is off and no test ID was passed:
                // entries are matched by priority 1, 2, 3 and so on until one with code "0" and no
                // string value ends the list.
                DebugOutput.println("Device Status Normal Mode:", 5);
                /* Pull the DeviceStatusList out of the request */
                Set deviceStatusList = (Set) pageContext.getRequest().getAttribute("deviceStatusContainer");


                // The request must carry a deviceStatusContainer Set of DeviceStatusEntry objects;
                // its size bounds each priority search, and an empty set skips the loop entirely,
                // leaving both message IDs null.
                int deviceStatusListSize = deviceStatusList.size();

                DebugOutput.println("HashSet size = " + deviceStatusListSize, 5);

                Iterator it = deviceStatusList.iterator();
                DebugOutput.println("Iterator instantiated", 5);

                /* Create the data holder object */
                DeviceStatusEntry devStatObj = new DeviceStatusEntry(null, null, null);
                DebugOutput.println("DeviceStatusEntry object created", 5);

                // completeDeviceStatusCheck turns 1 at the end marker; devStatCount is the
                // priority being sought, starting at 1; numIterations counts next() calls within
                // one search; nextPriorityAvailable is 1 when that search found its priority.
                int completeDeviceStatusCheck = 0;
                int devStatCount = 1;
                int numIterations = 0;
                int devStatObjPriority = 0;
                int nextPriorityAvailable = 0;
                /* While we still need to check for a "complete" status AND
                    there are more elements to process in the DeviceStatusList HashSet */
                while (completeDeviceStatusCheck == 0 && it.hasNext()) /* While the "complete" device status flag hasn't been found and there are still elements in the vector */
                {
                    // Each pass of this loop handles one priority; it stops at the end marker, at
                    // a missing priority, or when a fresh iterator has no elements.
                    DebugOutput.println("Complete Device Status hasn't been found and there are more elements in the container", 5);

                    /* Search the container for the entry with the current priority */
                    do
                    {
                        // Get the next element. If the element isn't there, the
                        // NoSuchElementException is caught and we display a message to indicate
                        // that things aren't working correctly.
                        try {
                            // Entries come from a Set in its iteration order, so each priority
                            // needs a linear scan; when the iterator is exhausted, the caught
                            // exception leaves devStatObj and devStatObjPriority holding the last
                            // entry read.
                            devStatObj = (DeviceStatusEntry) it.next();
                            // m_priority must be a decimal string; a NumberFormatException is not
                            // caught here and reaches the page's Throwable handler.
                            devStatObjPriority = Integer.parseInt(devStatObj.m_priority);
                        } catch (NoSuchElementException e) {
                            // Reached on the one extra next() call that the loop guard allows: the
                            // scan continues while numIterations <= size, so after every entry has
                            // missed, one more call throws and is logged at level 1 and to the log
                            // file.
                            DebugOutput.println("DeviceStatusContainer Empty: " + e.getMessage(), 1);
                            LogFile.msg("DeviceStatusContainer Empty: " + e.toString());
                        }

                        /* This iteration is done; increment the loop counter */
                        numIterations += 1;

                        DebugOutput.println("whileCount = " + numIterations, 5);
                        DebugOutput.println("devStatCount = " + devStatCount, 5);
                        DebugOutput.println("devStatObj priority = " + devStatObjPriority, 5);

                        // On a match, devStatObj is left pointing at the wanted entry, which the
                        // code-handling steps below read.
                        if (devStatObjPriority == devStatCount)
                        {
                            DebugOutput.println("devStatObjPriority AND devStatCount are EQUAL", 5);
                            nextPriorityAvailable = 1; /* Exit the while loop */
                            break;
                        }
                    } while (nextPriorityAvailable == 0 && numIterations <= deviceStatusListSize);
                    // A gap in the priorities ends the whole search: if priority 2 is absent, only
                    // the priority-1 entry is used even when a priority-3 entry exists.
                    if (nextPriorityAvailable == 0) {
                        break; /* No entry with the priority sought */
                    }

                    // Both counters are reset so that the next priority starts with a full scan
                    // budget and a clean found flag.
                    numIterations = 0;
                    nextPriorityAvailable = 0; /* Set this to zero so that the next "we have a new dev stat" test works */

                    // The first matched entry always fills ID1, even when its code is "0". Trace
                    // with entries (1, A), (2, B), (3, "0" with no string value): search 1 sets
                    // ID1=A, search 2 sets ID2=B, and search 3 finds the marker, leaves ID2
                    // unchanged because its code is "0", and ends the loop.
                    if (deviceStatusMessageID1 == null) {
                        deviceStatusMessageID1 = devStatObj.m_code;
                        DebugOutput.println("Device Status1 Found: ", 5);
                    } else if (devStatObj.m_code.equals("0") == false) {
                        deviceStatusMessageID2 = devStatObj.m_code;
                        DebugOutput.println("Device Status2 Found: ", 5);

                    }

                    // The end marker needs both code "0" and a null string value; a code-"0" entry
                    // that carries a string is passed over and the search moves on to the next
                    // priority.
                    if (devStatObj.m_code.equals("0") && devStatObj.m_stringValue == null) {
                        completeDeviceStatusCheck = 1;
                        DebugOutput.println("Device Status Complete: ", 5);
                    } else {
                        /* We have a new device status object and haven't found the "complete" status yet, so increment the counter and get
                            set everything for the next round  */
                        devStatCount += 1;
                        // A fresh iterator is required because each priority search restarts from
                        // the first element and the old iterator may be used up; the outer loop's
                        // hasNext check then runs on this new one.
                        it = deviceStatusList.iterator();
                        DebugOutput.println("Iterator instantiated", 5);

                    }
                }

                DebugOutput.println("Device Status1: " + deviceStatusMessageID1, 5);
                DebugOutput.println("Device Status2: " + deviceStatusMessageID2, 5);

            } else /* Get the info from DeviceStatusTest */
            {
                // This path runs when the preference is on without a test ID, which then defaults
                // to "0", or whenever a deviceStatusTest parameter is present, even with the
                // preference off.
                if (deviceStatusTestID == null)
                    deviceStatusTestID = "0";

                DeviceStatusTest dst = new DeviceStatusTest();

                deviceStatusData1 = null;
                deviceStatusData2 = null;
                deviceStatusData3 = null;

                // Both message IDs come from the DeviceStatusTest lookup for the given ID, in
                // place of the request's status entries.
                deviceStatusMessageID1 = dst.getMessageID1(deviceStatusTestID);
                deviceStatusMessageID2 = dst.getMessageID2(deviceStatusTestID);

                // Neighbouring IDs for the Prev and Next buttons; they are used only when the
                // preference turned test mode on.
                nextID = dst.getNext(deviceStatusTestID);
                prevID = dst.getPrev(deviceStatusTestID);

                DebugOutput.println("Device Status Test Mode: ID1 = " + deviceStatusMessageID1 + ", ID2 = " + deviceStatusMessageID2, 5);

            }


        /* Check the supplies status.  If it is an authentic HP cartridge, fetch the percentage remaining */
            suppliesStatus = (String) dynamicData.getElement("SuppliesStatus");
            // The authentic-cartridge string comes from the device's own string map, so the
            // comparison is per model; only an exact match (compareTo returning 0) fetches the
            // remaining percentage that later draws the gauge.
            if (suppliesStatus != null) {
                if (suppliesStatus.compareTo(deviceStringMap.getString("Authentic_HP_Cartridge")) == 0) {
                    blackPercentageRemaining = (String) dynamicData.getElement("SPS_BlackPercentageRemaining");
                }
            }

            /* Get the Printer Information */
            String liocard = (String) dynamicData.getElement("ProductInformation.LIO_Card_Installed");
            // The installed flag is appended to a key to pick a device string, for example a value
            // of "true" selects "LIO_Text_true"; that text is shown only when the flag itself is
            // non-null.
            String liotext = deviceStringMap.getString("LIO_Text_" + liocard);

            // The IP address, pages per minute and resolution values below each get their own row
            // only when the response provides them.
            String liostatus = (String) dynamicData.getElement("ProductInformation.LIO_IP_Address");
            String productname = (String) dynamicData.getElement("ProductInformation.ProductName");
            String formatter = (String) dynamicData.getElement("ProductInformation.FormatterNumber");
            String printerSerialNumber = (String) dynamicData.getElement("ProductInformation.PrinterSerialNumber");
            String firmwareDatecode = (String) dynamicData.getElement("ProductInformation.FirmwareDatecode");
            String dyn_Total_Memory = (String) dynamicData.getElement("ProductInformation.TotalMemory");
            String dyn_Available_Memory = (String) dynamicData.getElement("ProductInformation.AvailableMemory");
            String dyn_Max_Print_Resolution = (String) dynamicData.getElement("ProductInformation.MaxPrintResolution");
            // The four free-text ownership fields pass through XMLTextData.decode here and are
            // written through escapeHtml later.
            String dyn_DeviceDescription = XMLTextData.decode((String) dynamicData.getElement("ProductInformation.DeviceDescription"));
            String dyn_Asset_Number = XMLTextData.decode((String) dynamicData.getElement("ProductInformation.AssetNumber"));
            String dyn_Company_Name = XMLTextData.decode((String) dynamicData.getElement("ProductInformation.CompanyName"));
            String dyn_Contact_Person = XMLTextData.decode((String) dynamicData.getElement("ProductInformation.ContactPerson"));
            // The service ID is read when the device has no UI configuration, or when its
            // showServiceID setting, queried with true as the second argument, is true; otherwise
            // serviceIDString stays null.
            UIConfig uiCfgObj = (UIConfig) device.getElement("UIConfigurationAttribute");
            if( null != uiCfgObj)
            {
                if(uiCfgObj.getConfigurationValue("showServiceID", true)){
                   serviceIDString = (String) dynamicData.getElement("ProductInformation.ServiceID");
                }
            }
            else{
                serviceIDString = (String) dynamicData.getElement("ProductInformation.ServiceID");
	        }

	        String pagesPerMinute = (String) dynamicData.getElement("ProductInformation.PagesPerMinute");

            // These defaults run after decoding, so a missing field renders as an empty cell
            // instead of the text "null".
            if (dyn_DeviceDescription == null) dyn_DeviceDescription = "";
            if (dyn_Asset_Number == null) dyn_Asset_Number = "";
            if (dyn_Company_Name == null) dyn_Company_Name = "";
            if (dyn_Contact_Person == null) dyn_Contact_Person = "";

            /* Get the device-specific button prompts */
            DeviceStringMap buttonStringMap = (DeviceStringMap) device.getElement("DeviceStringMap");
            String button_enter = buttonStringMap.getString("UI_BUTTON_ENTER");
            String button_cancel = buttonStringMap.getString("UI_BUTTON_CANCEL");

            /* Get the localized strings */

            StringFactory localization = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
            // Labels come from the session's GlobalStrings factory by resource key; the same
            // factory's language and country also choose the punctuation and number format below.
            String deviceStatus_str = localization.getString("res_Device_Status");
            String status_str = localization.getString("res_Status");
            String prodInfo_str = localization.getString("res_Prod_Info");
            String prodInfoDesc_str = localization.getString("res_Prod_Info_Description");
            String printerSettings_str = localization.getString("res_cat_printer_settings_title");
            String informationTitle_str = localization.getString("res_cat_information_title");
            String pages_str = localization.getString("res_Pr_Info_Pages");
            String productSerialNumber_str = localization.getString("res_Product_Serial_Number");
            String printerNumber_str = localization.getString("res_Printer_Number");
            String printerModelNumber_str = localization.getString("res_Printer_Model_Number");
            String firmwareDatecode_str = localization.getString("res_Firmware_Datecode");
            String telecomVersion_str = localization.getString("res_Telecom_Version");
	        String serviceIDLabel_str = localization.getString("res_Service_ID");
            String lioIP_str = localization.getString("res_LIO_IP_Address");

            String refreshStatus_str = localization.getString("res_Refresh_Status");
            String enterButton_str = localization.getString("res_Enter");
            String goButton_str = localization.getString("res_Go");
            String cancelJobButton_str = localization.getString("res_Button_Cancel_Job");
            String suppliesStatus_str = localization.getString("res_Supplies");
            String suppliesDetails_str = localization.getString("res_Supplies_Details");

            String tonerPercentageRemaining_str = localization.getString("res_Toner");
            String percentageRemaining_str = localization.getString("res_Remaining");
            String blackCartridge_str = localization.getString("res_Black_Cartridge");
            String dst_str = localization.getString("res_dst");
            String dst_str1 = localization.getString("res_dst_descr1");
            String dst_str2 = localization.getString("res_dst_descr2");
            String start_over_str = localization.getString("res_Button_Start_Over");
            String next_str = localization.getString("res_Button_Next");
            String prev_str = localization.getString("res_Button_Prev");


                //Supplies Error Strings
                String dyn_supplierr = null;
                // Maps the raw supplies status to a message, comparing against device string-map
                // values and taking the text from the localization. A status matching none of
                // these, including the authentic-cartridge one, gets a fixed English message,
                // which is printed only when no remaining percentage was read.
                if (suppliesStatus != null) {
                    if (suppliesStatus.compareTo(deviceStringMap.getString("Non_HP_Cartridge")) == 0)
                        dyn_supplierr = localization.getString("res_Non_HP_Cartridge");
                    else if (suppliesStatus.compareTo(deviceStringMap.getString("CartridgeMissing")) == 0)
                        dyn_supplierr = localization.getString("res_Cartridge_Missing");
                    else if (suppliesStatus.compareTo(deviceStringMap.getString("BadELabel")) == 0
                            || suppliesStatus.compareTo(deviceStringMap.getString("MissingELabel")) == 0)
                        dyn_supplierr = localization.getString("res_Unknown");
                    else
                        dyn_supplierr = "Unsupported Supplies Status";
                }

            String liost_str = localization.getString("res_LIO_inst");
            String productname_str = localization.getString("res_Product_Name");
            String formatter_str = localization.getString("res_Formatter_Number");
            String printerinfo_totalmemory_str = localization.getString("res_Total_Memory");
            String printerinfo_availablememory_str = localization.getString("res_Available_Memory");
            String ppm_str = localization.getString("res_PPM");
            String loc_Max_PQ = localization.getString("res_Max_PQ");
            String loc_DeviceDescription = localization.getString("res_Device_Description");
            String loc_Asset_Number = localization.getString("res_Asset_Number");
            String loc_Company_Name = localization.getString("res_Company_Name");
            String loc_Contact_Person = localization.getString("res_Contact_Person");
            String loc_Device_Status = localization.getString("res_Status");
            // colon follows every product-information label, and space is inserted before the
            // colon on the toner line and before the percent sign of the gauge value.
            String colon = ":";
            String space  = ""; /* Space to help with french localization */
            String percentSymbol = "% ";
            String percentLocalize  = "";
            // In French a label is followed by a non-breaking space and the colon, so Label
            // renders as Label&nbsp;:, and the gauge shows 40 % instead of 40%.
            if ( localization.getLanguage().compareToIgnoreCase("fr") == 0 )
            {
                space = " ";
                colon= "&nbsp;:";
            }

            // In Czech the percent sign moves from in front of the Remaining text to after it,
            // giving (Remaining&nbsp;%) instead of (% Remaining).
            if ( localization.getLanguage().compareToIgnoreCase("cs") == 0 )
            {
                percentSymbol = "";
                percentLocalize = "&nbsp;%";
            }

            String loc_MB = localization.getString("res_MB");

            /* Number format of the user's locale */
    	    String phxAIOLanguage = localization.getLanguage();
    	    // NumberFormat for the localization's language and country; for example a memory value
    	    // of "1234.5" prints as 1,234.5 for English and United States and as 1.234,5 for
    	    // German and Germany.
    	    String phxAIOCountry = localization.getCountry();
    	    Locale phxAIOLocale = new Locale(phxAIOLanguage, phxAIOCountry);
    	    NumberFormat phxAIONumberFormat = NumberFormat.getInstance(phxAIOLocale);

            // Get the server uri
            String serverUri = (String) session.getAttribute("baseServerURI");
            // Address of the device
            String address = (String) device.getElement("address");
            // Get the category and position
            String cat = pageContext.getRequest().getParameter("cat");
            // cat and pos are copied into the form action unchanged; a missing parameter becomes
            // the text "null" in the URL.
            String pos = pageContext.getRequest().getParameter("pos");

            /* Pass the "textMap" parameter on to the form action */
            int advFlag = 0;
            // urlString1 is the form-action prefix chosen below; urlString2 is empty unless a
            // textMap parameter has to be carried over to the action.
            String urlString1 = null;

            String urlString2 = "";
            String textMap = pageContext.getRequest().getParameter("textMap");
            // This link is the base of the Refresh button and of all three test-navigation forms.
            String toolboxRefreshURL = UILink.getUILink("ToolboxDefault", device);
            if( textMap != null)
                urlString2 = "&textMap=" + textMap;

            // With a synthesizer parameter the form posts to the advanced controller, with the
            // device address as advDevice; otherwise it posts to this page's controller path,
            // using the address twice, once in the path and once as deviceStatusDevice.
            if(pageContext.getRequest().getParameter("synthesizer") != null){
                advFlag = 1;
                urlString1 = "servlet.controller?synthesizer=Advanced.jsp&advDevice=";
            }
            else{
                String controller = "controller";
                String jsp = "syn_info_deviceStatus.jsp";
                String parameter = "deviceStatusDevice";
                urlString1 = serverUri + "/" + controller + "/" + address + "/" + jsp + "?" + parameter + "=";
            }

            // Example: with base URI B, address d1, cat 2, pos 0 and textMap m, the action is
            // B/controller/d1/syn_info_deviceStatus.jsp?deviceStatusDevice=d1&devRequest= followed
            // by the set_config path, then &cat=2&pos=0&textMap=m.
            String nw_location = urlString1 + address + "&" + "devRequest" + "=" + "/hp/device/set_config.html" + "&"
                            + "cat" + "=" + cat + "&" + "pos" + "=" + pos +  urlString2;



            // Three buffers start from the same refresh URL; start-over keeps it unchanged, so it
            // reloads without a test ID, and with the preference on the test path then falls back
            // to ID "0".
            StringBuffer nw_location_next = new StringBuffer(toolboxRefreshURL);
            StringBuffer nw_location_prev = new StringBuffer(toolboxRefreshURL);
            StringBuffer nw_location_startover = new StringBuffer(toolboxRefreshURL);

            // Example: refresh URL U with prevID p and nextID n gives U&deviceStatusTest=p and
            // U&deviceStatusTest=n; joining with "&" expects U to already have a query string.
            if (testMode) {
                nw_location_prev.append("&").append("deviceStatusTest").append("=").append(prevID);
                nw_location_next.append("&").append("deviceStatusTest").append("=").append(nextID);
            }

            /* Check to see if we have to initialize the model name string */

            String modelText = (String) device.getElement("modelText");
            // The model name is initialized only when modelText ends in three spaces and no name
            // is persisted under this device name; InitializeModelNameString receives the product
            // name read earlier, so that read has to come first.
            if (modelText != null) {
                DebugOutput.println("modelText = " + modelText, 5);

                if (modelText.endsWith("   ") == true) /* The model name string hasn't been set */
                {
                    String persistedModelName = (String) PersistenceManager.GetObject("modelText", devicename);

                    if (persistedModelName == null) {
                        InitializeModelNameString iMNS = new InitializeModelNameString(device);
                        iMNS.setModelName(productname, devicename);
                    } else {
                        DebugOutput.println("persistedModelName = " + persistedModelName, 5);
                    }
                }
            }

            // From here the page is written in order. The action is escaped because its &
            // separators must become &amp; inside the attribute, and the hidden ButtonPress field
            // starts at 255 and is changed only by setButtonPressValue in the closing script.
            out.write("\r\n\r\n<FORM method=\"post\" name=\"DeviceStatus\" action=\"");
            out.print(escapeHtml(nw_location));
            out.write("\" onSubmit=\"return submitButtonPressValue();\">\r\n  <input type=\"hidden\" name=\"ButtonPress\" value=\"255\">\r\n  <!-- START OF BLOCK CONTAINING FORM ELEMENT SPECIFICS. -->\r\n  <!-- Table for header and the blue line underlining the header. -->\r\n\r\n<!--\r\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\">\r\n    <tr>\r\n      <td nowrap  height=\"40\" valign=\"top\" align=\"left\"   background=\"images/Blue_line_header.gif\">\r\n        <font class=\"hf\"> %=loc_Device_Status %> </font> </td>\r\n    </tr>\r\n  </table>\r\n-->\r\n\r\n\t");
            // Same lifecycle for all three tags: set the page context and parent, set attributes,
            // call doStartTag, write the body while doAfterBody asks for it, and stop the whole
            // page if doEndTag returns SKIP_PAGE; release runs in finally on every exit, including
            // that return.
            TitleBarTag _jspx_th_hp_titlebar_0 = new TitleBarTag();
            _jspx_th_hp_titlebar_0.setPageContext(pageContext);
            _jspx_th_hp_titlebar_0.setParent(null);
            // The title is the localized Device Status string; the print and help controls are
            // turned off and the help URL left empty.
            _jspx_th_hp_titlebar_0.setTitle(deviceStatus_str/* loc_Device_Status */);
            _jspx_th_hp_titlebar_0.setShowPrint("false");
            _jspx_th_hp_titlebar_0.setShowHelp("false");
            _jspx_th_hp_titlebar_0.setHelpURL("");
            try {
                int _jspx_eval_hp_titlebar_0 = _jspx_th_hp_titlebar_0.doStartTag();
                // A body-tag result is rejected because the handler is not a BodyTag and no
                // body-content buffer has been set up.
                if (_jspx_eval_hp_titlebar_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
                    throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.TitleBarTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                }
                if (_jspx_eval_hp_titlebar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        out.write("\r\n  ");
                    } while (_jspx_th_hp_titlebar_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                // Returning here skips the rest of the page; the finally blocks still release the
                // tag and the page context.
                if (_jspx_th_hp_titlebar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_hp_titlebar_0.release();
            }
            out.write("\r\n\r\n  <br>\r\n  <!-- Device Status separator  -->\r\n  <table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Device Status information.\">\r\n    <tr>\r\n      <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n        <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
            out.print(deviceStatus_str /* loc_Device_Status */);
            out.write("\r\n          </font></p>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n  <table  width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Device Status information.\">\r\n    <tr>\r\n      <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n    </tr>\r\n  </table>\r\n  <!-- Start of line 1 - The label in the first cell and the Refresh button in the next cell. -->\r\n\r\n\r\n  ");

                // Receives the two message IDs from whichever path ran above, together with the
                // three data values that are null on both paths; the tag itself produces the
                // status text.
                DeviceStatusTag _jspx_th_hp_deviceStatus_0 = new DeviceStatusTag();
                _jspx_th_hp_deviceStatus_0.setPageContext(pageContext);
                _jspx_th_hp_deviceStatus_0.setParent(null);
                _jspx_th_hp_deviceStatus_0.setDevStatMessID1(deviceStatusMessageID1);
                _jspx_th_hp_deviceStatus_0.setDevStatData1(deviceStatusData1);
                _jspx_th_hp_deviceStatus_0.setDevStatData2(deviceStatusData2);
                _jspx_th_hp_deviceStatus_0.setDevStatData3(deviceStatusData3);
                _jspx_th_hp_deviceStatus_0.setDevStatMessID2(deviceStatusMessageID2);
                try {
                    int _jspx_eval_hp_deviceStatus_0 = _jspx_th_hp_deviceStatus_0.doStartTag();
                    if (_jspx_eval_hp_deviceStatus_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
                        throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.DeviceStatusTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    }
                    if (_jspx_eval_hp_deviceStatus_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.write("\r\n  ");
                        } while (_jspx_th_hp_deviceStatus_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                    }
                    if (_jspx_th_hp_deviceStatus_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                    }
                } finally {
                    _jspx_th_hp_deviceStatus_0.release();
                }
                // The Refresh button calls toolboxLink, defined in the closing script, which sets
                // window.location to the refresh URL rather than reloading, so the page is
                // requested again without re-posting the form.
                out.write("\r\n\t\r\n\r\n  <table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Device Status information.\">\r\n    <tr>\r\n      <td width=\"33%\" height=\"7\">&nbsp;</td>\r\n      <td width=\"33%\"height=\"7\">&nbsp;</td>\r\n      <td height=\"7\">&nbsp;</td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"33%\" align=\"center\">\r\n        <!-- <input type=\"button\" value=\"%=loc_Refresh_Status %>\" onclick=\"top.location.reload()\" accesskey=\"r\" /> -->\r\n\t\t<!-- <input type=\"button\" value=\"%=loc_Refresh_Status %>\" onclick=\"window.location.reload(true)\" accesskey=\"r\" /> -->\r\n\t\t<input type=\"button\" value=\"");
        out.print(refreshStatus_str);
        out.write("\" onclick=\"javascript:toolboxLink(\'");
        out.print(toolboxRefreshURL);
        out.write("\')\" accesskey=\"r\" />\r\n        &nbsp;\r\n      </td>\r\n      <td width=\"33%\" nowrap>&nbsp;</td>\r\n      <td  nowrap>&nbsp;</td>\r\n    </tr>\r\n    <!-- End of line 2. -->\r\n  </table>\r\n\r\n</form>\r\n\r\n\r\n");

                // The test panel appears only when the preference turned test mode on; a test ID
                // passed without the preference changes the status messages but shows no
                // navigation.
                if (testMode == true) /* We're in test mode, so show the buttons */
                {
                    out.write("\r\n\r\n\r\n  \r\n<table width=\"100%\" border=\"0\" cellspacing=\"5\" bgcolor=\"#CCCCCC\">\r\n  <tr> \r\n    <td>&nbsp;</td>\r\n    <td width=\"50%\"> \r\n      <div align=\"left\"><font class=\"clf\">");
                    out.print(dst_str);
                    out.write("</font>&nbsp;");
                    // The test ID comes straight from the query string, so it is escaped before
                    // being written into the page.
                    out.print(escapeHtml(deviceStatusTestID));
                    out.write("</div>\r\n    </td>\r\n    <td> \r\n      <div align=\"right\"></div>\r\n    </td>\r\n    <td> \r\n      <div align=\"left\"></div>\r\n    </td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n  <tr> \r\n    <td>&nbsp;</td>\r\n    <td width=\"50%\"> \r\n      <div align=\"left\"> <code> dyn_Device_Status_MessageID1 = ");
                    out.print(deviceStatusMessageID1);
                    out.write(" \r\n        <br>\r\n        dyn_Device_Status_MessageID2 = ");
                    out.print(deviceStatusMessageID2);
                    out.write(" </code> \r\n      </div>\r\n    </td>\r\n    <td> \r\n      <div align=\"right\"> \r\n        <form name=\"prevDeviceStatusTest1\" method=\"post\" action=\"");
                    // Prev and Next post to the refresh URL carrying the neighbouring test ID, so
                    // each press renders the page for that ID.
                    out.print(nw_location_prev.toString());
                    out.write("\">\r\n          <input type=\"submit\" name=\"Submit1\" value=\"");
                    out.print(prev_str);
                    out.write("\">\r\n        </form>\r\n      </div>\r\n    </td>\r\n    <td> \r\n      <div align=\"left\"> \r\n        <form name=\"nextDeviceStatusTest2\" method=\"post\" action=\"");
                    out.print(nw_location_next.toString());
                    out.write("\">\r\n          <input type=\"submit\" name=\"Submit2\" value=\"");
                    out.print(next_str);
                    out.write("\">\r\n        </form>\r\n      </div>\r\n    </td>\r\n    <td> \r\n      <div align=\"center\"> \r\n        <form name=\"nextDeviceStatusTest3\" method=\"post\" action=\"");
                    out.print( nw_location_startover.toString());
                    out.write("\">\r\n          <input type=\"submit\" name=\"Submit3\" value=\"");
                    out.print( start_over_str);
                    out.write("\">\r\n        </form>\r\n      </div>\r\n    </td>\r\n  </tr>\r\n  <tr> \r\n    <td>&nbsp;</td>\r\n    <td width=\"50%\"> \r\n      <div align=\"left\"></div>\r\n    </td>\r\n    <td> \r\n      <div align=\"right\"></div>\r\n    </td>\r\n    <td> \r\n      <div align=\"left\"></div>\r\n    </td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n  <tr> \r\n    <td>&nbsp;</td>\r\n    <td colspan=\"4\"> \r\n      <div align=\"left\">\r\n        <p>");
                    out.print(dst_str1);
                    out.write("</p>\r\n        <p><code>&deviceStatusTest=</code><i>");
                    out.print(dst_str2);
                    out.write("</i></p>\r\n        </div>\r\n      <div align=\"right\"></div>\r\n      <div align=\"left\"> </div>\r\n    </td>\r\n  </tr>\r\n  <tr> \r\n    <td>&nbsp;</td>\r\n    <td width=\"50%\"> \r\n      <div align=\"left\"></div>\r\n    </td>\r\n    <td> \r\n      <div align=\"right\"></div>\r\n    </td>\r\n    <td> \r\n      <div align=\"left\"></div>\r\n    </td>\r\n    <td>&nbsp;</td>\r\n  </tr>\r\n</table>\r\n\r\n\r\n");

                } /* End of test mode */

                out.write("\r\n  ");

                // Drawn only when the device reported a supplies status; it contains either the
                // remaining-percentage gauge or the error message.
                if (suppliesStatus != null)
                {  /* If the device reports a supplies status then we need to display that information */
                    out.write("\r\n  <br>\r\n  <!-- Supplies separator  -->\r\n</p>\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Device Supplies information.\">\r\n  <tr>\r\n    <td width=\"580\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
                    out.print(suppliesStatus_str);
                    out.write("\r\n        </font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n<!-- Supplies information -->\r\n<table  width=\"580\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Device Supplies Toner Percent Remaining information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td nowrap><font class=\"clf\">");
                    // With the default punctuation this prints the toner label, then ": (% ", the
                    // Remaining text and ")"; the French and Czech settings chosen earlier change
                    // the spacing and where the percent sign sits.
                    out.print(tonerPercentageRemaining_str);
                    out.print(space);
                    out.write(": (");
                    out.print(percentSymbol);
                    out.print(percentageRemaining_str);
                    out.print(percentLocalize);
                    out.write(")</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n\r\n");

                        // The percentage is used twice, as text and as the width of a black inner
                        // table inside a 160-pixel box, so a value of "40" fills 40% of the box.
                        if (blackPercentageRemaining != null) {
                            out.write("\r\n\r\n  <!-- HP Black Cartridge -->\r\n  <tr>\r\n    <td width = \"25%\"><font class=\"if\"> ");
                            out.print(blackCartridge_str);
                            out.write("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                            out.print(blackPercentageRemaining);
                            out.print(space);
                            out.write("%\r\n      </font></td>\r\n  </tr>\r\n  <!-- Start of the supplies boxes area. -->\r\n  <tr>\r\n    <td width=\"25%\">\r\n      <table border=\"1\" cellspacing=\"0\" width=\"160\">\r\n        <tr>\r\n          <td>\r\n            <table  border=\"0\" cellspacing=\"0\" width=\"");
                            out.print(blackPercentageRemaining);
                            out.write("%\" height=\"21\" bgcolor=\"#000000\">\r\n              <tr>\r\n                <td>&nbsp;</td>\r\n              </tr>\r\n            </table>\r\n          </td>\r\n        </tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n\r\n");

                        }
                        /* Else we have an error condition   or   non-HP cartridge */
                        else {
                            // Reached for any status other than the authentic-cartridge one, or
                            // when no percentage was read; dyn_supplierr supplies the message
                            // text.
                            out.write("\r\n\r\n  <!-- NON-HP Black Cartridge pr error condition -->\r\n  <tr>\r\n    <td width = \"25%\"><font class=\"if\"> ");
                            out.print(blackCartridge_str);
                            out.write(" </font></td>\r\n  </tr>\r\n  <!-- Start of the supplies boxes area. -->\r\n  <tr>\r\n    <td width=\"25%\">\r\n      <table border=\"1\" cellspacing=\"0\" width=\"25%\">\r\n        <tr>\r\n          <td><font class=\"if\">");
                            out.print(dyn_supplierr);
                            out.write("</font></td>\r\n        </tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n\r\n");

                        } /* End of Device Supplies Status section */
                        out.write("\r\n\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td align=\"center\">\r\n      <!-- Comment this out for now.\r\n  <a href=\"ToolBox.jsp?param=nouse&cat=0&pos=1\"><u><font class=\"oif\">");
                        out.print(suppliesDetails_str);
                        out.write("</font></u></a>\r\n  -->\r\n    </td>\r\n  </tr>\r\n</table>\r\n<!-- Supplies Enabled -->\r\n\r\n");

                }
                /* Else there is no supplies status so we shouldn't display the supplies information */
                out.write("\r\n\r\n<br>\r\n<!-- Configuration separator  -->\r\n<table  width=\"100%\" border=\"0\" summary = \"This table is used to display the Device Configuration information.\">\r\n  <tr>\r\n    <td width=\"100%\" height=\"20\" bgcolor=\"#3366CC\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"shf\"> ");
                // Product-information rows follow, each with a localized label and colon in the
                // left cell and the device value in the right.
                out.print(prodInfo_str);
                out.write("\r\n        </font></p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n<table  width=\"580\" border=\"0\" summary = \"This table is used to display the Device information verbiage.\">\r\n  <tr>\r\n    <td width=\"580\" height=\"20\" bgcolor=\"#FFFFFF\">\r\n      <p style=\"margin-left: 5; margin-right: 5\"> <font class=\"if\">");
                out.print(prodInfoDesc_str);
                out.write("&nbsp;</font>\r\n      </p>\r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n<!-- Configuration information -->\r\n<table  width=\"580\" border=\"0\" cellpadding=\"5\" cellspacing=\"0\" valign=\"top\" summary = \"This table is used to display the Device Configuration information.\">\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n  <tr>\r\n    <td>\r\n      <table width=\"100%\" border=\"0\" >\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
                out.print(productname_str);
                out.print(colon);
                out.write(" </font> \r\n            </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
                out.print(productname);
                out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
                out.print(formatter_str);
                out.print(colon);
                out.write(" \r\n              </font> </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
                out.print(formatter);
                out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
                out.print(productSerialNumber_str);
                out.print(colon);
                out.write(" \r\n              </font> </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
                out.print(printerSerialNumber);
                out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        ");
		// The row is written only when the service ID was read above.
		if(serviceIDString != null) {
    		out.write("\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
    		out.print(serviceIDLabel_str);
    		out.print(colon);
    	        out.write(" </font> \r\n            </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
		    out.print(serviceIDString);
		    out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        ");
		}
        out.write("\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
                out.print(firmwareDatecode_str);
                out.print(colon);
                out.write(" \r\n              </font> </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
                out.print(firmwareDatecode);
                out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        ");

		if(telecomVersion != null) {
    			out.write("\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
    			out.print(telecomVersion_str);
    			out.print(colon);
    			out.write(" \r\n              </font> </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
    			out.print(telecomVersion);
    			out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        ");
		}

		out.write("\r\n        ");

                /* Formatting for proper display in the appropriate locale */
                String loc_dyn_Total_Memory = phxAIONumberFormat.format(new Float(dyn_Total_Memory));
                // TotalMemory must be present and numeric: new Float throws on null or non-numeric
                // text, which sends the page to the exception handler.
                DebugOutput.println("loc_dyn_Total_Memory = " + loc_dyn_Total_Memory, 5);
                out.write("\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
                out.print(printerinfo_totalmemory_str);
                out.print(colon);
                out.write(" </font> \r\n            </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
                out.print(loc_dyn_Total_Memory);
                out.write("&nbsp;");
                out.print(loc_MB);
                out.write(" </font> \r\n            </p>\r\n          </td>\r\n        </tr>\r\n        ");
          // Available memory is optional; when the response lacks it, the row is left out instead
          // of being formatted.
          if (dyn_Available_Memory != null) {
              /* Formatting for proper display in the appropriate locale */
                String loc_dyn_Available_Memory = phxAIONumberFormat.format(new Float(dyn_Available_Memory));
                DebugOutput.println("loc_dyn_Available_Memory = " + loc_dyn_Available_Memory, 5);
                out.write("\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
                out.print(printerinfo_availablememory_str);
                out.print(colon);
                out.write(" \r\n              </font> </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
                out.print(loc_dyn_Available_Memory);
                out.write("&nbsp;");
                out.print(loc_MB);
                out.write(" \r\n              </font> </p>\r\n          </td>\r\n        </tr>\r\n        ");
           }
        out.write("\r\n        ");

                /* Here's where we print the LIO information - if it exists in the register */
                /* If liocard is != null, then the "LIO" Dyn ID exist */
                if (liocard != null) {
                    // The text shown is the string-map entry picked by the installed flag's value.
                    out.write("\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
                    out.print(liost_str);
                    out.print(colon);
                    out.write(" \r\n              </font> </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
                    out.print(liotext);
                    out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        ");

                }
        
		out.write("\r\n        ");
				/* Display the LIOs ip addresses */
                if (liostatus != null) {
                    // The IP row appears only when the response includes the LIO address.
                    out.write("\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
                    out.print(lioIP_str);
                    out.print(colon);
                    out.write(" \r\n              </font> </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
                    out.print(liostatus);
                    out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        ");

					}
		out.write("\r\n        ");
				/* Display the Printer pages per minute */
                if (pagesPerMinute != null) {
                    // Pages per minute is printed as read, without locale formatting.
                    out.write("\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
                    out.print(ppm_str);
                    out.print(colon);
                    out.write(" </font> </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
                    out.print (pagesPerMinute);
                    out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        ");

					}
		out.write("\r\n        ");
				/* Display the Printer Max Print Resolution */
                if (dyn_Max_Print_Resolution != null) {
                    // The resolution value is not printed directly; it is passed as an entry
                    // number of the MaxPrintResolutionSupport enumeration to EnumEntryMapperTag,
                    // which writes the display text.
                    out.write("\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
                    out.print(loc_Max_PQ/* "res_Max_PQ" */);
                    out.print(colon);
                    out.write(" </font> \r\n            </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");

                    /* Use the Enum Mapping tag to map the enum value returned by the printer
                          to a user-readable value */

                    EnumEntryMapperTag maxPrintResolutionTag = new EnumEntryMapperTag();
                    maxPrintResolutionTag.setPageContext(pageContext);
                    maxPrintResolutionTag.setParent(null);
                    maxPrintResolutionTag.setEnumeration("MaxPrintResolutionSupport"); // Name of the enumeration to reference and name of the enum entry that was returned by the printer.
                    maxPrintResolutionTag.setEntryNumber(dyn_Max_Print_Resolution);
                    maxPrintResolutionTag.setNoLocalize("true");
                    try {
                        int doStartTag = maxPrintResolutionTag.doStartTag();
                        if (doStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
                            throw new JspTagException("Since tag handler class com.hp.webapp.tablerock.EnumEntryMapperTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                        }
                        if (doStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            do {
                                out.write(" ");
                            } while (maxPrintResolutionTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                        }
                        if (maxPrintResolutionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                        }
                    } finally {
                        maxPrintResolutionTag.release();
                    }
                    out.write(" \r\n              </font> </p>\r\n          </td>\r\n        </tr>\r\n        ");

                }
        out.write("\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
        // The four ownership rows are always written; their values were decoded, defaulted to ""
        // and are escaped here.
        out.print(loc_DeviceDescription);
        out.print(colon);
        out.write(" \r\n              </font> </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
        out.print(escapeHtml(dyn_DeviceDescription));
        out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
        out.print(loc_Asset_Number);
        out.print(colon);
        out.write(" </font> \r\n            </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
        out.print(escapeHtml(dyn_Asset_Number));
        out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
        out.print(loc_Company_Name);
        out.print(colon);
        out.write(" </font> \r\n            </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
        out.print( escapeHtml(dyn_Company_Name));
        out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n        <tr> \r\n          <td width=\"50%\"> \r\n            <p><font class=\"clf\">");
        out.print(loc_Contact_Person);
        out.print(colon);
        out.write(" \r\n              </font> </p>\r\n          </td>\r\n          <td width=\"50%\" align=\"left\"> \r\n            <p><font class=\"if\">");
        out.print(escapeHtml(dyn_Contact_Person));
        // The closing script defines the form and link helpers: submitButtonPressValue returns
        // true, so the form always submits, and toolboxLink navigates to the URL used by the
        // Refresh button.
        out.write(" </font> </p>\r\n          </td>\r\n        </tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td nowrap><font face=\"Arial,Helvetica\" size=\"1\">&nbsp;</font></td>\r\n  </tr>\r\n</table>\r\n\r\n\r\n\r\n<!-- JavaScript functions for this page -->\r\n<script language=\"JavaScript\">\r\n\r\n    function setButtonPressValue(valueToPost)\r\n    {\r\n        document.DeviceStatus.ButtonPress.value = valueToPost;\r\n    }\r\n\r\n    function submitButtonPressValue()\r\n    {\r\n        return true;\r\n    }\r\n\r\n\tfunction toolboxLink(URL) \r\n\t{\r\n            \r\n\t\twindow.location.href = URL;\r\n\t}\r\n                                            \r\n</script>\r\n");
        } catch (Throwable t) {
            // Discards the unflushed part of the buffer so a half-built page is not sent together
            // with the error output; anything already auto-flushed has already gone to the client.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // Hands the throwable to the page context, which reports it; pageContext is null only
            // if the failure happened before it was created.
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // Runs after success, after an error and after a SKIP_PAGE return, giving the page
            // context back to the factory; the factory is null only if the failure came before
            // getDefaultFactory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}

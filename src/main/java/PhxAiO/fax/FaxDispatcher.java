package PhxAiO.fax;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

import PhxAiO.fax.faxPhoneBook.FaxPhoneBookEntry;

import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.Preferences;

/**
 * Takes a form a fax page posts to its UI link to the printer: its fields go
 * to the printer's set_config request, but
 * - the fax header's Name and PhoneNumber are kept by the toolbox, in
 *   defaults/faxHeader.txt under its HomePath, where the fax pages read them;
 * - the receive settings form's message boxes left unchecked are off;
 * - a phone book entry (Entry_Num, Contact_Name, Fax_Number) and the contacts
 *   of an imported list (faxPhoneBookInfo: a CSV file with a header line, as
 *   Outlook, Outlook Express and Lotus Notes export it; the contacts with a
 *   fax number go to the free entries) become PhoneBook.&lt;entry&gt;.Name
 *   and .FaxNumber.
 */
public class FaxDispatcher {

    private static final String[] HEADER_FIELDS = { "Name", "PhoneNumber" };
    private static final String[] MESSAGE_BOXES = {
        "DisplayMessageFaxPrinted", "DisplayMessageFaxReceive", "DisplayMessageFaxActivity"
    };

    public static void post(HttpServletRequest request, Device device, Map fields) throws IOException, ServletException {
        for (int i = 0; i < HEADER_FIELDS.length; i++) {
            if (fields.containsKey(HEADER_FIELDS[i])) {
                Preferences.setINIFileString(HEADER_FIELDS[i], (String) fields.get(HEADER_FIELDS[i]), getFaxHeaderFile());
            }
        }
        if (fields.containsKey("FaxMasterHostID")) {
            for (int i = 0; i < MESSAGE_BOXES.length; i++) {
                if (!fields.containsKey(MESSAGE_BOXES[i])) {
                    fields.put(MESSAGE_BOXES[i], "0");
                }
            }
        }
        if (fields.containsKey("Entry_Num")) {
            putEntry(fields, (String) fields.get("Entry_Num"), (String) fields.get("Contact_Name"),
                (String) fields.get("Fax_Number"));
        }
        if (request.getContentType() != null && request.getContentType().startsWith("multipart/form-data")) {
            importList(request.getPart("faxPhoneBookInfo"), device, fields);
        }
        device.request(Device.SET_CONFIG, fields);
    }

    /** The path of the toolbox's fax header file. */
    public static String getFaxHeaderFile() {
        return new File(Preferences.getValue("HomePath") + "defaults", "faxHeader.txt").getAbsolutePath();
    }

    private static void putEntry(Map fields, String entryID, String name, String faxNumber) {
        fields.put("PhoneBook." + entryID + ".Name", name);
        fields.put("PhoneBook." + entryID + ".FaxNumber", faxNumber);
    }

    /** Puts the contacts of a list with a fax number into the phone book's free entries. */
    private static void importList(Part list, Device device, Map fields) throws IOException {
        Set used = new HashSet();
        Iterator it = FaxPhoneBookEntry.getPhoneBook((Attribute) device.getElement("DeviceInformationAttribute")).iterator();
        while (it.hasNext()) {
            used.add(((FaxPhoneBookEntry) it.next()).getEntryID());
        }
        CSVFormat format = CSVFormat.DEFAULT.builder().setHeader().setSkipHeaderRecord(true).setAllowMissingColumnNames(true).build();
        try (CSVParser contacts = format.parse(new InputStreamReader(list.getInputStream(), "ISO-8859-1"))) {
            String name = null, firstName = null, lastName = null, fax = null;
            Iterator columns = contacts.getHeaderNames().iterator();
            while (columns.hasNext()) {
                String column = (String) columns.next();
                String key = column.replace(" ", "").toLowerCase();
                if (key.equals("name")) {
                    name = column;
                } else if (key.equals("firstname")) {
                    firstName = column;
                } else if (key.equals("lastname")) {
                    lastName = column;
                } else if (key.indexOf("fax") >= 0 && fax == null) {
                    fax = column;
                }
            }
            int entry = 1;
            Iterator records = contacts.iterator();
            while (records.hasNext() && fax != null) {
                CSVRecord contact = (CSVRecord) records.next();
                if (value(contact, fax).length() == 0) {
                    continue;
                }
                while (used.contains(Integer.valueOf(entry))) {
                    entry++;
                }
                if (entry > FaxPhoneBookEntry.MAX_ENTRY) {
                    DebugOutput.println("FaxDispatcher: the phone book is full", 3);
                    break;
                }
                putEntry(fields, String.valueOf(entry++), name != null ? value(contact, name)
                    : (value(contact, firstName) + " " + value(contact, lastName)).trim(), value(contact, fax));
            }
        }
    }

    /** A contact's value in a column, empty when the header or the contact's row lacks the column. */
    private static String value(CSVRecord contact, String column) {
        return column != null && contact.isSet(column) ? contact.get(column) : "";
    }
}

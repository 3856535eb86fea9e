package PhxAiO.fax.faxPhoneBook;

import java.util.TreeSet;

import com.hp.webapp.tablerock.devkit.Attribute;

/**
 * An entry of a printer's fax phone book: its number (1 to MAX_ENTRY), the
 * contact's name and fax number (PhoneBook.&lt;entry&gt;.Name and
 * .FaxNumber in the printer's answer). Entries sort by their number.
 */
public class FaxPhoneBookEntry implements Comparable {

    /** The highest entry number a phone book has. */
    public static final int MAX_ENTRY = 120;

    private Integer m_entryID;
    private String m_name;
    private String m_faxNumber;

    public FaxPhoneBookEntry(int entryID, String name, String faxNumber) {
        m_entryID = Integer.valueOf(entryID);
        m_name = name;
        m_faxNumber = faxNumber;
    }

    /** The phone book in a printer's answer: its entries, in order. */
    public static TreeSet getPhoneBook(Attribute deviceResponse) {
        TreeSet phoneBook = new TreeSet();
        for (int i = 1; i <= MAX_ENTRY; i++) {
            FaxPhoneBookEntry entry = getEntry(deviceResponse, String.valueOf(i));
            if (entry != null) {
                phoneBook.add(entry);
            }
        }
        return phoneBook;
    }

    /** The entry of a number in a printer's answer, or null when it is empty or no number. */
    public static FaxPhoneBookEntry getEntry(Attribute deviceResponse, String entryID) {
        if (entryID == null || !entryID.matches("[0-9]+")) {
            return null;
        }
        int id = Integer.parseInt(entryID);
        String name = (String) deviceResponse.getElement("PhoneBook." + id + ".Name");
        if (name == null) {
            return null;
        }
        return new FaxPhoneBookEntry(id, name, (String) deviceResponse.getElement("PhoneBook." + id + ".FaxNumber"));
    }

    public Integer getEntryID() {
        return m_entryID;
    }

    public String getName() {
        return m_name;
    }

    public String getFaxNumber() {
        return m_faxNumber;
    }

    public int compareTo(Object other) {
        return m_entryID.compareTo(((FaxPhoneBookEntry) other).m_entryID);
    }
}

/*
 * Stand-in for the hp LaserJet all-in-one printers this machine lacks.
 *
 * Each connected printer is one data file beside this class (one per product
 * folder of the toolbox): its identity, device information, settings and
 * status as dotted keys. The printer answers reads from that data and keeps
 * the settings sent to it until the program stops. Nothing is sent over a network; a printer's address is the
 * name of the port it is connected to.
 *
 * Commands: a field the data names as command.<field> (such as a fax
 * report to print) changes no setting; the printer records it as
 * "<field>=<value>", in order, until the program stops (getCommands).
 * Lists: the data's list.<prefix> lets the printer take new keys under
 * <prefix>. (such as the phone book's PhoneBook.<entry>.Name). A field may
 * set several keys: field.<name>=<key>^<key>.
 */
package printers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class StandInPrinter {

    private static final String[] DATA_FILES = {
        "hp_LaserJet_3015_all_in_one.properties",
        "hp_LaserJet_3020_3030_all_in_one.properties",
        "hp_LaserJet_3380_all_in_one.properties"
    };

    private static List m_connected;

    private final Map m_data = new TreeMap();
    private final List m_commands = new ArrayList();

    private StandInPrinter(Properties data) {
        m_data.putAll(data);
    }

    /** The printers connected to this machine, one per data file. */
    public static synchronized List connectedPrinters() {
        if (m_connected == null) {
            List printers = new ArrayList();
            for (int i = 0; i < DATA_FILES.length; i++) {
                Properties data = new Properties();
                try (InputStream in = StandInPrinter.class.getResourceAsStream(DATA_FILES[i])) {
                    data.load(in);
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + DATA_FILES[i], e);
                }
                printers.add(new StandInPrinter(data));
            }
            m_connected = Collections.unmodifiableList(printers);
        }
        return m_connected;
    }

    public String getPort() {
        return get("address");
    }

    /** The value the printer holds under a key, or null. */
    public synchronized String get(String key) {
        return (String) m_data.get(key);
    }

    /** The keys and values under a dotted prefix, in key order. */
    public synchronized Map getAll(String prefix) {
        Map result = new TreeMap();
        Iterator it = m_data.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            if (((String) e.getKey()).startsWith(prefix)) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    /**
     * Takes a field posted to the printer's set_config request: it sets the
     * setting the field names (field.&lt;name&gt; in the data names another
     * key for it); a field for no setting is ignored.
     */
    public synchronized void post(String field, String value) {
        if (m_data.containsKey("command." + field)) {
            m_commands.add(field + "=" + value);
            return;
        }
        String keys = (String) m_data.get("field." + field);
        if (keys == null) {
            keys = field;
        }
        String[] names = keys.split("\\^");
        for (int i = 0; i < names.length; i++) {
            if (m_data.containsKey(names[i]) || m_data.containsKey("list." + names[i].split("\\.")[0])) {
                m_data.put(names[i], value);
            }
        }
    }

    /** The commands the printer was given, in order. */
    public synchronized List getCommands() {
        return new ArrayList(m_commands);
    }
}

/*
 * Stand-in for the hp LaserJet all-in-one printers this machine lacks.
 *
 * Each connected printer is one data file beside this class (one per product
 * folder of the toolbox): its identity, device information, settings and
 * status as dotted keys. The printer answers reads from that data and keeps
 * the settings sent to it until the program stops. Nothing is sent over a
 * network; a printer's address is the name of the port it is connected to.
 *
 * A field named by command.&lt;field&gt;=&lt;idle value&gt; in the data is a
 * command (a pressed button, a fax report or information page to print): it
 * changes no setting; posted with another value than its idle one, it is
 * recorded as field=value in the printer's list of commands (getCommands).
 * A setting with a list of choices (&lt;key&gt;Support in the data) takes only
 * one of them. Lists: the data's list.&lt;prefix&gt; lets the printer take new
 * keys under &lt;prefix&gt;. (such as the phone book's PhoneBook.&lt;entry&gt;.Name).
 * A field may set several keys: field.&lt;name&gt;=&lt;key&gt;^&lt;key&gt;;
 * a field that sets one key is also read as that key.
 */
package printers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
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

    /** The value the printer holds under a key (or the key its field of that name sets), or null. */
    public synchronized String get(String key) {
        if (!m_data.containsKey(key) && m_data.containsKey("field." + key)) {
            key = (String) m_data.get("field." + key);
        }
        return (String) m_data.get(key);
    }

    /** The keys and values under a dotted prefix, in key order. */
    public synchronized Map getAll(String prefix) {
        Map result = new TreeMap();
        Iterator it = m_data.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            String key = (String) e.getKey();
            if (key.startsWith(prefix)) {
                result.put(key, e.getValue());
            }
            if (key.startsWith("field." + prefix) && get(key.substring("field.".length())) != null) {
                result.put(key.substring("field.".length()), get(key.substring("field.".length())));
            }
        }
        return result;
    }

    /**
     * Takes a field posted to the printer's set_config request: it sets the
     * setting the field names (field.&lt;name&gt; in the data names another
     * key for it); a field for no setting is ignored, and so is a choice
     * the setting does not support. A command field is recorded.
     */
    public synchronized void post(String field, String value) {
        String idle = (String) m_data.get("command." + field);
        if (idle != null) {
            if (!idle.equals(value)) {
                m_commands.add(field + "=" + value);
            }
            return;
        }
        String keys = (String) m_data.get("field." + field);
        if (keys == null) {
            keys = field;
        }
        String[] names = keys.split("\\^");
        for (int i = 0; i < names.length; i++) {
            String choices = (String) m_data.get(names[i] + "Support");
            if (choices != null && !Arrays.asList(choices.split("\\^")).contains(value)) {
                continue;
            }
            if (m_data.containsKey(names[i]) || m_data.containsKey("list." + names[i].split("\\.")[0])) {
                m_data.put(names[i], value);
            }
        }
    }

    /** The commands the printer was given, as field=value, oldest first. */
    public synchronized List getCommands() {
        return new ArrayList(m_commands);
    }
}

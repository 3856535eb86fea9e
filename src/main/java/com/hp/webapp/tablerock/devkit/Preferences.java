package com.hp.webapp.tablerock.devkit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The toolbox's preferences: the values of Preferences.properties, each
 * overridden by the system property toolbox.&lt;name&gt; when it is set; and
 * the values of INI files (name=value lines), read and set.
 */
public class Preferences {

    private static final Properties m_values = new Properties();

    static {
        try (InputStream in = Preferences.class.getResourceAsStream("/Preferences.properties")) {
            m_values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read Preferences.properties", e);
        }
    }

    /** A preference's value, or null. */
    public static Object getValue(String name) {
        return System.getProperty("toolbox." + name, m_values.getProperty(name));
    }

    /** The value of a name in an INI file, or null when the file or the name is missing. */
    public static String getINIFileString(String name, String file) {
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException e) {
            DebugOutput.println("Preferences: cannot read " + file, 3);
            return null;
        }
        return values.getProperty(name);
    }

    /** Sets the value of a name in an INI file; a missing file (and its folder) is made. */
    public static void setINIFileString(String name, String value, String file) throws IOException {
        Properties values = new Properties();
        File ini = new File(file);
        if (ini.isFile()) {
            try (InputStream in = new FileInputStream(ini)) {
                values.load(in);
            }
        }
        values.setProperty(name, value);
        ini.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(ini)) {
            values.store(out, null);
        }
    }
}

package com.hp.webapp.tablerock.devkit;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The toolbox's preferences: the values of Preferences.properties, each
 * overridden by the system property toolbox.&lt;name&gt; when it is set; and
 * the values of INI files (name=value lines).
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
}

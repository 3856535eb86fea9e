package com.hp.webapp.tablerock;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The device strings of the printers' firmware (products/PhxAiO/DeviceStringMap.properties,
 * shared by the all-in-one products): the codes the printers report for
 * supplies and buttons, and the texts (or res_ keys) of their event codes.
 */
public class DeviceStringMap {

    private static DeviceStringMap m_map;

    private Properties m_strings = new Properties();

    private DeviceStringMap() {
        try (InputStream in = DeviceStringMap.class.getResourceAsStream("/products/PhxAiO/DeviceStringMap.properties")) {
            m_strings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read products/PhxAiO/DeviceStringMap.properties", e);
        }
    }

    /** The device strings, read once. */
    public static synchronized DeviceStringMap getDeviceStringMap() {
        if (m_map == null) {
            m_map = new DeviceStringMap();
        }
        return m_map;
    }

    /** The string of a key, or "No map value for &lt;key&gt;". */
    public String getString(String key) {
        return m_strings.getProperty(key, "No map value for " + key);
    }
}

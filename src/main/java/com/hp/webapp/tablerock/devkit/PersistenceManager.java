package com.hp.webapp.tablerock.devkit;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps objects the toolbox saves for a device, or for a device and a
 * client, under a key, while the toolbox runs.
 */
public class PersistenceManager {

    private static final Map m_objects = new HashMap();

    /** The object saved under a key for a device, or null. */
    public static synchronized Object GetObject(String key, String deviceAddress) {
        return m_objects.get(deviceAddress + "/" + key);
    }

    /** The object saved under a key for a device and a client, or null. */
    public static synchronized Object GetObject(String key, String deviceAddress, String clientAddress) {
        return m_objects.get(clientAddress + "/" + deviceAddress + "/" + key);
    }

    public static synchronized void PutObject(String key, String deviceAddress, Object value) {
        m_objects.put(deviceAddress + "/" + key, value);
    }

    public static synchronized void PutObject(String key, String deviceAddress, String clientAddress, Object value) {
        m_objects.put(clientAddress + "/" + deviceAddress + "/" + key, value);
    }
}

package com.hp.webapp.tablerock;

import com.hp.webapp.tablerock.devkit.PersistenceManager;

/**
 * A client's "always text only" choice for each of its printers.
 */
public class TextOnlyPersistence {

    private String m_clientAddress;

    public TextOnlyPersistence(String clientAddress) {
        m_clientAddress = clientAddress;
    }

    /** "true" or "false", or null when the client never chose for the device. */
    public String getAlwaysTextOnlyParam(String deviceName) {
        return (String) PersistenceManager.GetObject("alwaysTextOnly", deviceName, m_clientAddress);
    }

    public void setAlwaysTextOnlyParam(String deviceName, String alwaysTextOnly) {
        PersistenceManager.PutObject("alwaysTextOnly", deviceName, m_clientAddress, alwaysTextOnly);
    }
}

package com.hp.webapp.tablerock.devkit;

import java.util.HashMap;
import java.util.Map;

import com.hp.webapp.tablerock.TextOnlyPersistence;

/**
 * The computer a browser runs on, with the printers it can reach. It is the
 * session's DeviceManager. Its element TextOnlyPersistence holds its
 * "always text only" choice for each printer.
 */
public class Client extends DeviceEnumerator {

    protected String m_address;
    protected Map m_elements = new HashMap();

    public Client(String address) {
        m_address = address;
        m_elements.put("TextOnlyPersistence", new TextOnlyPersistence(address));
    }

    public Object getElement(String name) {
        return m_elements.get(name);
    }
}

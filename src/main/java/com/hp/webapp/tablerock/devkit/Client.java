package com.hp.webapp.tablerock.devkit;

import java.util.HashMap;
import java.util.Map;

/**
 * The computer a browser runs on, with the printers it can reach. It is the
 * session's DeviceManager.
 */
public class Client extends DeviceEnumerator {

    protected String m_address;
    protected Map m_elements = new HashMap();

    public Client(String address) {
        m_address = address;
    }

    public Object getElement(String name) {
        return m_elements.get(name);
    }
}

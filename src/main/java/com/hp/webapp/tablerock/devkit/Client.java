package com.hp.webapp.tablerock.devkit;

import java.util.HashMap;
import java.util.Map;

import com.hp.webapp.tablerock.DevicePollingMasterSwitchManager;

/**
 * The computer a browser runs on, with the printers it can reach. It is the
 * session's DeviceManager. Its elements: ClientName (its address) and
 * DevicePollingMasterSwitchObject.
 */
public class Client extends DeviceEnumerator {

    protected String m_address;
    protected Map m_elements = new HashMap();

    public Client(String address) {
        m_address = address;
        m_elements.put("ClientName", address);
        m_elements.put("DevicePollingMasterSwitchObject", new DevicePollingMasterSwitchManager());
    }

    public Object getElement(String name) {
        return m_elements.get(name);
    }
}

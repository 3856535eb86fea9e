package com.hp.webapp.tablerock.devkit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.hp.webapp.tablerock.DevicePollingMasterSwitchManager;
import com.hp.webapp.tablerock.TextOnlyPersistence;

/**
 * The computer a browser runs on, with the printers it can reach. It is the
 * session's DeviceManager. Its elements: TextOnlyPersistence (its "always
 * text only" choice for each printer), ClientName (its address),
 * DevicePollingMasterSwitchObject, scSupportsStatusAlerts (whether it shows
 * printers' status alerts: it does) and AlertsSettingsAttrib (for each
 * printer's address, the status alerts chosen until the user sets them up).
 */
public class Client extends DeviceEnumerator {

    protected Map m_elements = new HashMap();

    public Client(String address) {
        m_elements.put("TextOnlyPersistence", new TextOnlyPersistence(address));
        m_elements.put("ClientName", address);
        m_elements.put("DevicePollingMasterSwitchObject", new DevicePollingMasterSwitchManager());
        m_elements.put("scSupportsStatusAlerts", Boolean.TRUE);
        Map alerts = new HashMap();
        alerts.put("alertsOnOff", "On");
        alerts.put("errorAlerts", "Yes");
        alerts.put("supplyAlerts", "Yes");
        alerts.put("warningAlerts", "No");
        alerts.put("scanToErrorAlerts", "Yes");
        alerts.put("alertsNotifyPopUp", "Yes");
        alerts.put("alertsNotifySysTrayIcon", "No");
        Map settings = new HashMap();
        Iterator it = getDevices().iterator();
        while (it.hasNext()) {
            settings.put(((Device) it.next()).getElement("address"), alerts);
        }
        m_elements.put("AlertsSettingsAttrib", new Attribute(settings));
    }

    public Object getElement(String name) {
        return m_elements.get(name);
    }
}

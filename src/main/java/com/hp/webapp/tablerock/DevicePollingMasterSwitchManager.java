package com.hp.webapp.tablerock;

import com.hp.webapp.tablerock.devkit.PersistenceManager;

/**
 * The device-polling master switch: whether the toolbox on a client polls a
 * printer for its status. It is on until it is switched off, and is kept for
 * each printer and client by the PersistenceManager.
 */
public class DevicePollingMasterSwitchManager {

    private static final String KEY = "DevicePollingMasterSwitch";

    /** Whether polling of a printer is on for a client. */
    public static boolean getDevicePollingOnOff(String deviceName, String clientName) {
        return !"0".equals(PersistenceManager.GetObject(KEY, deviceName, clientName));
    }

    /** Switches polling of a printer on ("1") or off ("0") for a client. */
    public static void setDevicePollingOnOff(String deviceName, String clientName, String onOff) {
        PersistenceManager.PutObject(KEY, deviceName, clientName, onOff);
    }
}

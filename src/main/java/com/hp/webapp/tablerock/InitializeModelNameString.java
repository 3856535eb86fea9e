package com.hp.webapp.tablerock;

import java.util.HashMap;
import java.util.Map;

import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.PersistenceManager;

/**
 * Sets the model name of a printer whose model text is not set yet (it
 * reports it blank-padded) from its product name, once: the name is sent
 * to the printer and kept for the device.
 */
public class InitializeModelNameString {

    private Device m_device;

    public InitializeModelNameString(Device device) {
        m_device = device;
    }

    public void setModelName(String productName, String deviceName) {
        Map fields = new HashMap();
        fields.put("modelText", productName);
        m_device.request(Device.SET_CONFIG, fields);
        PersistenceManager.PutObject("modelText", deviceName, productName);
    }
}

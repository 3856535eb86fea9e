package com.hp.webapp.tablerock.devkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import com.hp.webapp.tablerock.DeviceStringMap;
import com.hp.webapp.tablerock.EmailAlertsMonitor;
import com.hp.webapp.tablerock.UIConfig;

import hp_LaserJet_PhxFW.XMLAlertsHandler;

import printers.StandInPrinter;

/**
 * A printer connected to a client. Its elements are the values the printer
 * reports, its device information, and the UI configuration and layout of
 * its product (the toolbox's product folder for its model, from
 * products/Products.properties), the firmware's device strings, and its
 * e-mail alerts. The supports&lt;...&gt; elements (such as supportsSPSAlerts)
 * are Booleans.
 */
public class Device {

    /** The printer's request that answers with its settings and takes new ones. */
    public static final String SET_CONFIG = "/hp/device/set_config.html";

    private static final Properties m_products = new Properties();

    static {
        try (InputStream in = Device.class.getResourceAsStream("/products/Products.properties")) {
            m_products.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read products/Products.properties", e);
        }
    }

    private StandInPrinter m_printer;

    public Device(StandInPrinter printer) {
        m_printer = printer;
    }

    public Object getElement(String name) {
        if (name.equals("DeviceInformationAttribute")) {
            return new DynXMLAttribute(m_printer, "DeviceInformation");
        }
        if (name.equals("UIConfigurationAttribute")) {
            return UIConfig.getUIConfig(m_products.getProperty(m_printer.get("Model")));
        }
        if (name.equals("LayoutAttribute") || name.equals("SynthesizerAttribute")) {
            return ((UIConfig) getElement("UIConfigurationAttribute")).getLayout();
        }
        if (name.equals("DeviceStringMap")) {
            return DeviceStringMap.getDeviceStringMap();
        }
        if (name.equals("DeviceAlertsHandler")) {
            return new XMLAlertsHandler((Attribute) getElement("DeviceInformationAttribute"));
        }
        if (name.equals("EmailAlerts")) {
            return new EmailAlertsMonitor(m_printer.getPort());
        }
        if (name.startsWith("supports") && m_printer.get(name) != null) {
            return Boolean.valueOf(m_printer.get(name));
        }
        return m_printer.get(name);
    }

    /** Sends a request with its fields to the printer and returns its answer. */
    public DynXMLAttribute request(String devRequest, Map fields) {
        Iterator it = fields.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry field = (Map.Entry) it.next();
            m_printer.post((String) field.getKey(), (String) field.getValue());
        }
        return new DynXMLAttribute(m_printer, devRequest);
    }
}

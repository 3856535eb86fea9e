package com.hp.webapp.tablerock;

import com.hp.webapp.tablerock.devkit.Device;

/**
 * The UI links of a printer's product (link.&lt;name&gt; in its UI configuration).
 */
public class UILink {

    /** The URL of a UI link for a printer, or null. */
    public static String getUILink(String name, Device device) {
        return ((UIConfig) device.getElement("UIConfigurationAttribute")).link("link." + name, device);
    }
}

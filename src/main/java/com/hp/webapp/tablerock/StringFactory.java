package com.hp.webapp.tablerock;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;

/**
 * The toolbox's localized text: the resource bundle of a family (such as
 * GlobalStrings) for a locale. A key the bundle lacks shows as the key itself.
 * It may be given the printer model its texts are about (such as the
 * printer named in an alert dialog).
 */
public class StringFactory {

    private ResourceBundle m_bundle;
    private Locale m_locale;
    private String m_deviceModel;

    public StringFactory(String family, Locale locale) {
        m_bundle = ResourceBundle.getBundle(family, locale);
        m_locale = locale;
    }

    public String getLanguage() {
        return m_locale.getLanguage();
    }

    public String getCountry() {
        return m_locale.getCountry();
    }

    /** Makes the texts about a printer's model. */
    public void setStringFactoryDevice(Device device) {
        setStringFactoryDeviceModel((String) device.getElement("modelText"));
    }

    public void setStringFactoryDeviceModel(String deviceModel) {
        m_deviceModel = deviceModel;
    }

    /** The printer model the texts are about, or null. */
    public String getDeviceModel() {
        return m_deviceModel;
    }

    public String getString(String key) {
        if (key == null) {
            return "";
        }
        try {
            return m_bundle.getString(key);
        } catch (MissingResourceException e) {
            DebugOutput.println("StringFactory: no text for " + key, 3);
            return key;
        }
    }
}

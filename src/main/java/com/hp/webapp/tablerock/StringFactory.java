package com.hp.webapp.tablerock;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;

/**
 * The toolbox's localized text: the resource bundle of a family (such as
 * GlobalStrings) for a locale. A key the bundle lacks shows as the key itself.
 */
public class StringFactory {

    private ResourceBundle m_bundle;
    private Locale m_locale;
    private Device m_device;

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

    /** The printer the text is for (the all-in-one products share the family's text). */
    public void setStringFactoryDevice(Device device) {
        m_device = device;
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

package com.hp.webapp.tablerock;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.hp.webapp.tablerock.devkit.Device;

/**
 * A product's UI configuration: its configuration values, nav entries
 * (nav.&lt;name&gt;), UI links (link.&lt;name&gt;) and layout (layout.&lt;cat&gt;.&lt;pos&gt;.&lt;element&gt;).
 * It is read from products/PhxAiO/UIConfig.properties, the values the
 * all-in-one products share, then from the product's own UIConfig.properties.
 * In links, {device} stands for the printer's address.
 */
public class UIConfig {

    private static final Map m_products = new HashMap();

    private Properties m_values = new Properties();
    private LayoutAttribute m_layout;

    private UIConfig(String product) {
        load("/products/PhxAiO/UIConfig.properties");
        load("/products/" + product + "/UIConfig.properties");
        m_layout = new LayoutAttribute(m_values);
    }

    /** The configuration of a product folder, read once. */
    public static synchronized UIConfig getUIConfig(String product) {
        UIConfig config = (UIConfig) m_products.get(product);
        if (config == null) {
            config = new UIConfig(product);
            m_products.put(product, config);
        }
        return config;
    }

    private void load(String file) {
        try (InputStream in = UIConfig.class.getResourceAsStream(file)) {
            m_values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** A configuration value, or null. */
    public String getConfigurationValue(String name) {
        return m_values.getProperty(name);
    }

    /** A configuration value that is "true" or "false", or the default when it is not set. */
    public boolean getConfigurationValue(String name, boolean defaultValue) {
        String value = m_values.getProperty(name);
        return value == null ? defaultValue : Boolean.valueOf(value).booleanValue();
    }

    /** The URL of a nav entry for a printer, or null. */
    public String getNavEntryLink(String name, Device device) {
        return link("nav." + name, device);
    }

    String link(String key, Device device) {
        String link = m_values.getProperty(key);
        return link == null ? null : link.replace("{device}", (String) device.getElement("address"));
    }

    public LayoutAttribute getLayout() {
        return m_layout;
    }
}

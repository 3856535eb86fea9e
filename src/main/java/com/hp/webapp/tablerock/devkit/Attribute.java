package com.hp.webapp.tablerock.devkit;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of named values, keyed by dotted names such as
 * PrintSettings.Printing.Copies.dataRangeEnd.
 */
public class Attribute {

    /** The request that produced this attribute's values. */
    public String m_fullRequest;

    protected Map m_elements = new HashMap();
    protected String m_lastError;

    public Attribute() {
    }

    public Attribute(Map elements) {
        m_elements.putAll(elements);
    }

    public Object getElement(String name) {
        return m_elements.get(name);
    }

    /** The error met while reading the values, or null. */
    public String getLastError() {
        return m_lastError;
    }
}

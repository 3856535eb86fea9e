package com.hp.webapp.tablerock;

/**
 * One status condition of a printer, as the status pages read it from the
 * request's deviceStatusContainer: its status code ("0": ready), its
 * priority (1 the most important) and the text the printer gives with it.
 */
public class DeviceStatusEntry {

    public String m_code;
    public String m_priority;
    public String m_stringValue;

    public DeviceStatusEntry(String code, String priority, String stringValue) {
        m_code = code;
        m_priority = priority;
        m_stringValue = stringValue;
    }
}

package com.hp.webapp.tablerock;

/**
 * One event of a printer's event log: its code, the page count when it
 * happened and its description.
 */
public class DeviceEvent {

    private String m_code;
    private String m_pageCount;
    private String m_description;

    public void setEvent(String code, String pageCount, String description) {
        m_code = code;
        m_pageCount = pageCount;
        m_description = description;
    }

    public String getEventCode() {
        return m_code;
    }

    public String getpageCount() {
        return m_pageCount;
    }

    public String geteventDescr() {
        return m_description;
    }
}

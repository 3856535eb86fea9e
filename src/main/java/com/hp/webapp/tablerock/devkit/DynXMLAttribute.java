package com.hp.webapp.tablerock.devkit;

import printers.StandInPrinter;

/**
 * An attribute read from a printer: the values the printer answers to a
 * request, read again on update.
 */
public class DynXMLAttribute extends Attribute {

    private StandInPrinter m_printer;

    public DynXMLAttribute(StandInPrinter printer, String fullRequest) {
        m_printer = printer;
        update("Complete", fullRequest);
    }

    /** Reads the printer's answer to the request again. */
    public void update(String updateType, String fullRequest) {
        m_fullRequest = fullRequest;
        m_lastError = null;
        m_elements.clear();
        m_elements.putAll(m_printer.getAll(""));
        if (m_elements.isEmpty()) {
            m_lastError = "No answer from the device at " + m_printer.getPort();
        }
    }
}

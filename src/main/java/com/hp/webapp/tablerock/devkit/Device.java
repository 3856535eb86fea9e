package com.hp.webapp.tablerock.devkit;

import printers.StandInPrinter;

/**
 * A printer connected to a client. Its elements are the values the printer
 * reports and the attributes the toolbox keeps for it.
 */
public class Device {

    private StandInPrinter m_printer;

    public Device(StandInPrinter printer) {
        m_printer = printer;
    }

    public Object getElement(String name) {
        if (name.equals("DeviceInformationAttribute")) {
            return new DynXMLAttribute(m_printer, "DeviceInformation");
        }
        return m_printer.get(name);
    }
}

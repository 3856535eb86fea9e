package com.hp.webapp.tablerock.devkit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import printers.StandInPrinter;

/**
 * Finds the printers connected to this machine and hands them out by address.
 */
public class DeviceEnumerator {

    protected List m_devices = new ArrayList();

    public DeviceEnumerator() {
        enumerate();
    }

    /** Looks for the connected printers again. */
    public synchronized void enumerate() {
        List devices = new ArrayList();
        Iterator it = StandInPrinter.connectedPrinters().iterator();
        while (it.hasNext()) {
            devices.add(new Device((StandInPrinter) it.next()));
        }
        m_devices = devices;
        DebugOutput.println("DeviceEnumerator: " + m_devices.size() + " devices found", 3);
    }

    /** The devices found, in the order found. */
    public synchronized List getDevices() {
        return new ArrayList(m_devices);
    }

    /** The device of a name: its address or its model name (Model); or null. */
    public synchronized Device getDevice(String name) {
        Iterator it = m_devices.iterator();
        while (it.hasNext()) {
            Device device = (Device) it.next();
            if (device.getElement("address").equals(name) || device.getElement("Model").equals(name)) {
                return device;
            }
        }
        return null;
    }
}

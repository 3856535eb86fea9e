package com.hp.webapp.tablerock;

import com.hp.webapp.tablerock.devkit.PersistenceManager;

/**
 * The toolbox's e-mail alerts for a printer: the outgoing mail (SMTP)
 * server the alerts are sent through, kept for the device.
 */
public class EmailAlertsMonitor {

    private String m_deviceAddress;

    public EmailAlertsMonitor(String deviceAddress) {
        m_deviceAddress = deviceAddress;
    }

    /** The SMTP server, or "" when none is set. */
    public String getSMTPServer() {
        String server = (String) PersistenceManager.GetObject("SMTPServer", m_deviceAddress);
        return server == null ? "" : server;
    }

    public void setSMTPServer(String server) {
        PersistenceManager.PutObject("SMTPServer", m_deviceAddress, server);
    }
}

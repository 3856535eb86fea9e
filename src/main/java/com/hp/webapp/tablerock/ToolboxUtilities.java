package com.hp.webapp.tablerock;

import java.net.InetAddress;
import java.net.UnknownHostException;

import com.hp.webapp.tablerock.devkit.DebugOutput;

/**
 * Helpers the toolbox pages share.
 */
public class ToolboxUtilities {

    /** The name of the computer the toolbox runs on. */
    public static String getComputerName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            DebugOutput.println("ToolboxUtilities: no computer name: " + e.getMessage(), 3);
            return "localhost";
        }
    }
}

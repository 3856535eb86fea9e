package com.hp.webapp.tablerock;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.servlet.ServletContext;
import javax.servlet.jsp.PageContext;

import com.hp.webapp.tablerock.devkit.DebugOutput;
import com.hp.webapp.tablerock.devkit.Device;
import com.hp.webapp.tablerock.devkit.DeviceEnumerator;

/**
 * Helpers the toolbox pages share.
 */
public class ToolboxUtilities {

    /** What an apostrophe stands as while a text is a MessageFormat pattern (a private-use character). */
    private static final String APOSTROPHE = "\uE000";

    /** The toolbox's context path, without a trailing slash ("" at the root). */
    public static String getContextRoot(ServletContext context) {
        return context.getContextPath();
    }

    /** The page's printer: the request's device parameter, else the device attribute the controller sets. */
    public static Device getDevice(PageContext pageContext) {
        String device = pageContext.getRequest().getParameter("device");
        if (device == null) {
            device = (String) pageContext.getRequest().getAttribute("device");
        }
        return ((DeviceEnumerator) pageContext.getSession().getAttribute("DeviceManager")).getDevice(device);
    }

    /** The name of the computer the toolbox runs on. */
    public static String getComputerName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            DebugOutput.println("ToolboxUtilities: no computer name: " + e.getMessage(), 3);
            return "localhost";
        }
    }

    /**
     * A localized text made a MessageFormat pattern: its {n} stay arguments,
     * its apostrophes (quotes to MessageFormat) are set aside until
     * messageFormatDecode.
     */
    public static String messageFormatEncode(String text) {
        return text.replace("'", APOSTROPHE);
    }

    /** A text formatted from a messageFormatEncode pattern, with its apostrophes back. */
    public static String messageFormatDecode(String text) {
        return text.replace(APOSTROPHE, "'");
    }
}

package com.hp.webapp.tablerock;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.servlet.ServletContext;

import com.hp.webapp.tablerock.devkit.DebugOutput;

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

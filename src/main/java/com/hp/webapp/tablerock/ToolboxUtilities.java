package com.hp.webapp.tablerock;

/**
 * Helpers for the toolbox pages.
 */
public class ToolboxUtilities {

    /** Stands for an apostrophe while a text goes through java.text.MessageFormat. */
    private static final String APOSTROPHE = "\u0001";

    /** A text made safe for MessageFormat: its apostrophes (quotes to MessageFormat) are set aside. */
    public static String messageFormatEncode(String text) {
        return text.replace("'", APOSTROPHE);
    }

    /** A text formatted by MessageFormat after messageFormatEncode, with its apostrophes back. */
    public static String messageFormatDecode(String text) {
        return text.replace(APOSTROPHE, "'");
    }
}

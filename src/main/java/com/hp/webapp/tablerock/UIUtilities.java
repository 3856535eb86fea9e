package com.hp.webapp.tablerock;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formatting of values for display in the user's language.
 */
public class UIUtilities {

    /** A whole percent value (such as "25") written as a percentage in a language: 25%, %25 (tr), 25 % (fr). */
    public String formatPercentString(String language, String value) {
        return NumberFormat.getPercentInstance(new Locale(language)).format(Integer.parseInt(value) / 100.0);
    }
}

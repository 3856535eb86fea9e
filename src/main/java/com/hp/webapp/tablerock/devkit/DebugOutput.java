package com.hp.webapp.tablerock.devkit;

/**
 * Trace output of the toolbox. A message is printed when its level is at or
 * below the level set by the system property toolbox.debug (default 0: none).
 */
public class DebugOutput {

    private static final int m_level = Integer.getInteger("toolbox.debug", 0).intValue();

    public static void println(String text, int level) {
        if (level <= m_level) {
            System.err.println(text);
        }
    }
}

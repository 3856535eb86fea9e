package com.hp.webapp.tablerock.devkit;

/**
 * The toolbox's log: messages go to the standard error stream.
 */
public class LogFile {

    public static void msg(String message) {
        System.err.println("toolbox: " + message);
    }
}

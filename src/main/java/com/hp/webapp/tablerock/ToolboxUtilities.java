package com.hp.webapp.tablerock;

import javax.servlet.ServletContext;

/**
 * Small helpers of the toolbox pages.
 */
public class ToolboxUtilities {

    /** The toolbox's context path ("" at the server's root). */
    public static String getContextRoot(ServletContext context) {
        return context.getContextPath();
    }
}

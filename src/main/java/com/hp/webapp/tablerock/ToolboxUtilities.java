package com.hp.webapp.tablerock;

import javax.servlet.ServletContext;

/**
 * Small helpers the toolbox pages share.
 */
public class ToolboxUtilities {

    /** The toolbox's context path, without a trailing slash ("" at the root). */
    public static String getContextRoot(ServletContext context) {
        return context.getContextPath();
    }
}

/*
 * Stand-in for org.apache.jasper.runtime.JspException of the old Jasper
 * (Tomcat 3.x/4.0) that compiled the toolbox pages. No registry serves that
 * class; every page names it in the throws clause of _jspx_init().
 */
package org.apache.jasper.runtime;

public class JspException extends javax.servlet.jsp.JspException {
}

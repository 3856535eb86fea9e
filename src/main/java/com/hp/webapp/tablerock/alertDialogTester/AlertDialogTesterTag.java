/*
 * Finds the CATEGORIES entry whose name equals the AlertCategory request parameter, splits its
 * space-separated alert list and builds one HTML row per alert in a buffer. The buffer is then
 * written to the page in one call, and the tag's body is skipped. A missing or unknown category
 * matches no entry, so nothing is written.
 */
package com.hp.webapp.tablerock.alertDialogTester;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import com.hp.webapp.tablerock.StringFactory;

/**
 * The alert dialogs of the alert dialog tester: for the requested
 * AlertCategory, one table row per alert showing its dialog as a printer
 * of the session's string factory's model shows it, in that factory's
 * language (the alert's text is res_alert_&lt;alert&gt;).
 */
public class AlertDialogTesterTag extends TagSupport {

    /**
     * The lists are joined with a space in CATEGORIES so that split(" ") yields every name;
     * EmailAddressAlertsSupport gives 2 supply, 6 error and 1 warning alert, 9 rows in all.
     */
    private static final String ERRORS = "PrintEngineDoorOpen PrintEnginePaperJam PrintEnginePaperOut "
        + "PrintEngineMispick PrintEngineCartridgeMissing PrintInsufficientMemory";
    private static final String WARNINGS = "PrintManualFeedMode";
    private static final String SUPPLIES = "BlackCartridgeLow NonHPBlackCartridgeDetected";

    /** Each category and its alerts. */
    private static final String[][] CATEGORIES = {
        { "PrinterAlertsErrors", ERRORS },
        { "PrinterAlertsDiffConnectionStr", "DifferentConnection" },
        { "PrinterAlertsWarnings", WARNINGS },
        { "PrinterAlertsSupplies", SUPPLIES },
        { "EmailAddressAlertsSupport", SUPPLIES + " " + ERRORS + " " + WARNINGS },
        { "PrinterAlertsSupport", ERRORS + " " + WARNINGS + " " + SUPPLIES } };

    public int doStartTag() throws JspException {
        // The string factory is used only when a category matches, so without a match it is never
        // dereferenced.
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        String category = pageContext.getRequest().getParameter("AlertCategory");
        StringBuffer rows = new StringBuffer();
        for (int i = 0; i < CATEGORIES.length; i++) {
            // A null category never equals a name, so no rows are built.
            if (!CATEGORIES[i][0].equals(category)) {
                continue;
            }
            String[] alerts = CATEGORIES[i][1].split(" ");
            for (int j = 0; j < alerts.length; j++) {
                // The alert's name picks its text key, such as res_alert_PrintEnginePaperJam, and
                // also goes into the table's summary attribute.
                rows.append("  <tr>\r\n    <td width=\"160\" nowrap>&nbsp;</td>\r\n    <td width=\"100%\" valign=\"top\">\r\n"
                    + "      <table width=\"400\" border=\"1\" cellpadding=\"4\" cellspacing=\"0\" summary=\"" + alerts[j] + "\">\r\n"
                    + "        <tr><td bgcolor=\"#3366CC\"><font class=\"shf\">" + strings.getDeviceModel() + "</font></td></tr>\r\n"
                    + "        <tr><td><font class=\"if\">" + strings.getString("res_alert_" + alerts[j]) + "</font></td></tr>\r\n"
                    + "        <tr><td align=\"center\"><input type=\"button\" value=\"" + strings.getString("res_OK")
                    + "\"></td></tr>\r\n      </table><br>\r\n    </td>\r\n  </tr>\r\n");
            }
        }
        try {
            pageContext.getOut().write(rows.toString());
        } catch (IOException e) {
            // Only the I/O error's message is kept in the tag exception.
            throw new JspTagException(e.getMessage());
        }
        return SKIP_BODY;
    }
}

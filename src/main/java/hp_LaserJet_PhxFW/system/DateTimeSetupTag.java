/*
 * Writes a month select, a day select and a four-digit year box, preselecting the printer's values
 * passed through the setters. Options are matched by comparing two-digit strings. The body is
 * included after the controls. release clears the values so a reused tag keeps no earlier date.
 */
package hp_LaserJet_PhxFW.system;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import com.hp.webapp.tablerock.StringFactory;

/**
 * The date controls of the date and time page: DateMonth (the month's name,
 * values "01" to "12"), DateDay ("01" to "31") and DateYear (four digits),
 * showing the printer's date (dynDateYear, dynDateMonth, dynDateDay).
 */
public class DateTimeSetupTag extends TagSupport {

    /**
     * Month i (1 to 12) takes its name from MONTHS[i - 1].
     */
    private static final String[] MONTHS = { "res_January", "res_February", "res_March", "res_April", "res_May",
        "res_June", "res_July", "res_August", "res_September", "res_October", "res_November", "res_December" };

    private String m_dynDateYear;
    private String m_dynDateMonth;
    private String m_dynDateDay;

    public void setDynDateYear(String dynDateYear) {
        m_dynDateYear = dynDateYear;
    }

    public void setDynDateMonth(String dynDateMonth) {
        m_dynDateMonth = dynDateMonth;
    }

    public void setDynDateDay(String dynDateDay) {
        m_dynDateDay = dynDateDay;
    }

    public int doStartTag() throws JspException {
        StringFactory strings = (StringFactory) pageContext.getSession().getAttribute("GlobalStrings");
        StringBuffer date = new StringBuffer();
        date.append("<select id=\"DateMonth\" name=\"DateMonth\" accesskey=\"o\">\r\n");
        for (int i = 1; i <= 12; i++) {
            // The month's localized name is only the visible text; the option value stays "01" to
            // "12".
            date.append(option(i, m_dynDateMonth, strings.getString(MONTHS[i - 1])));
        }
        date.append("</select>\r\n<select id=\"DateDay\" name=\"DateDay\" accesskey=\"y\">\r\n");
        // All 31 days are offered whatever the month.
        for (int i = 1; i <= 31; i++) {
            date.append(option(i, m_dynDateDay, null));
        }
        date.append("</select>\r\n<input type=\"text\" id=\"DateYear\" name=\"DateYear\" size=\"4\" maxlength=\"4\" value=\""
            + m_dynDateYear + "\" accesskey=\"e\">\r\n");
        try {
            pageContext.getOut().write(date.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    /** An option of two digits, selected when it is the printer's; its text is the digits unless given. */
    private String option(int number, String selected, String text) {
        // Numbers below 10 get a leading zero (7 becomes "07", 12 stays "12"). The match is an
        // exact string match, so a printer value of "7" selects nothing.
        String value = (number < 10 ? "0" : "") + number;
        return "  <option value=\"" + value + "\"" + (value.equals(selected) ? " selected" : "") + ">"
            + (text == null ? value : text) + "</option>\r\n";
    }

    public void release() {
        // Clears the superclass state first, then this tag's date values.
        super.release();
        m_dynDateYear = null;
        m_dynDateMonth = null;
        m_dynDateDay = null;
    }
}

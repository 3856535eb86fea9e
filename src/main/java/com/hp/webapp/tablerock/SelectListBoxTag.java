package com.hp.webapp.tablerock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import com.hp.webapp.tablerock.devkit.Attribute;
import com.hp.webapp.tablerock.devkit.Device;

/**
 * A select list of the choices a printer supports: listContents names the
 * '^'-separated list in the printer's device information (the printer is
 * the request's device). The choices are shown as localized text
 * (res_&lt;choice&gt;) unless noLocalize is "true", sorted by that text.
 */
public class SelectListBoxTag extends TagSupport {

    protected String m_listContents;
    protected String m_noLocalize = "false";
    protected String m_selectedItem;
    protected String m_selectName;
    protected String m_selectId;
    protected String m_selectAccesskey;

    public void setListContents(String listContents) {
        m_listContents = listContents;
    }

    public void setNoLocalize(String noLocalize) {
        m_noLocalize = noLocalize;
    }

    public void setSelectedItem(String selectedItem) {
        m_selectedItem = selectedItem;
    }

    public void setSelectName(String selectName) {
        m_selectName = selectName;
    }

    public void setSelectId(String selectId) {
        m_selectId = selectId;
    }

    public void setSelectAccesskey(String selectAccesskey) {
        m_selectAccesskey = selectAccesskey;
    }

    public int doStartTag() throws JspException {
        StringBuffer select = new StringBuffer();
        select.append("<select name=\"" + m_selectName + "\" id=\"" + m_selectId + "\"");
        if (m_selectAccesskey != null) {
            select.append(" accesskey=\"" + m_selectAccesskey + "\"");
        }
        select.append(">\r\n");
        Iterator it = getChoices().iterator();
        while (it.hasNext()) {
            String value = (String) it.next();
            select.append("  <option value=\"" + value + "\"" + (value.equals(m_selectedItem) ? " selected" : "")
                + ">" + getText(value) + "</option>\r\n");
        }
        select.append("</select>\r\n");
        try {
            pageContext.getOut().write(select.toString());
        } catch (IOException e) {
            throw new JspTagException(e.getMessage());
        }
        return EVAL_BODY_INCLUDE;
    }

    /** The choices' values, in the order shown. */
    protected List getChoices() {
        List choices = getSupportedChoices();
        Collections.sort(choices, new Comparator() {
            public int compare(Object a, Object b) {
                return getText((String) a).compareTo(getText((String) b));
            }
        });
        return choices;
    }

    /** The choices the request's printer lists under listContents, in its order. */
    protected List getSupportedChoices() {
        return getSupportedChoices(pageContext, m_listContents);
    }

    /** The choices the page's printer lists under a name, in its order. */
    static List getSupportedChoices(PageContext pageContext, String listContents) {
        Device dev = ToolboxUtilities.getDevice(pageContext);
        String list = (String) ((Attribute) dev.getElement("DeviceInformationAttribute")).getElement(listContents);
        return list == null ? new ArrayList() : new ArrayList(Arrays.asList(list.split("\\^")));
    }

    /** The text shown for a choice. */
    protected String getText(String value) {
        if ("true".equalsIgnoreCase(m_noLocalize)) {
            return value;
        }
        return ((StringFactory) pageContext.getSession().getAttribute("GlobalStrings")).getString("res_" + value);
    }

    public void release() {
        super.release();
        m_listContents = null;
        m_noLocalize = "false";
        m_selectedItem = null;
        m_selectName = null;
        m_selectId = null;
        m_selectAccesskey = null;
    }
}

package hp_LaserJet_PhxFW;

/**
 * Text as a printer's XML answers hold it: decode turns the XML character
 * references (&amp;amp; &amp;lt; &amp;gt; &amp;quot; &amp;apos;) back into text.
 */
public class XMLTextData {

    private static final String[][] m_references = {
        { "&lt;", "<" }, { "&gt;", ">" }, { "&quot;", "\"" }, { "&apos;", "'" }, { "&amp;", "&" }
    };

    /** The text of an XML value, or null for null. */
    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        for (int i = 0; i < m_references.length; i++) {
            value = value.replace(m_references[i][0], m_references[i][1]);
        }
        return value;
    }
}

package hp_LaserJet_PhxFW;

/**
 * Text a printer reports in its XML data, with the XML entities
 * (&amp;amp; &amp;lt; &amp;gt; &amp;quot; &amp;apos;) in it.
 */
public class XMLTextData {

    /** The text with its XML entities replaced by their characters; null for null. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
            .replace("&amp;", "&");
    }
}

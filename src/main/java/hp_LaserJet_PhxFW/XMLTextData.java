package hp_LaserJet_PhxFW;

/**
 * Text as the printer's XML data holds it: decode turns its character
 * entities (&amp;amp; &amp;lt; &amp;gt; &amp;quot; &amp;apos;) back into characters.
 */
public class XMLTextData {

    /** The text with its entities decoded; null stays null. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
            .replace("&amp;", "&");
    }
}

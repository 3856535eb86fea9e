package hp_LaserJet_PhxFW;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The locales the toolbox's texts are made for (texts a locale lacks are
 * shown in English).
 */
public class SupportedLocales {

    private static final String[][] LOCALES = { { "en", "US" }, { "fr", "FR" }, { "de", "DE" }, { "it", "IT" },
        { "es", "ES" }, { "pt", "BR" }, { "nl", "NL" }, { "sv", "SE" }, { "da", "DK" }, { "no", "NO" },
        { "fi", "FI" }, { "cs", "CZ" }, { "pl", "PL" }, { "hu", "HU" }, { "ru", "RU" }, { "tr", "TR" },
        { "ja", "JP" }, { "ko", "KR" }, { "zh", "CN" }, { "zh", "TW" } };

    private Map m_langCountry = new LinkedHashMap();

    public SupportedLocales() {
        for (int i = 0; i < LOCALES.length; i++) {
            m_langCountry.put(LOCALES[i][0] + "_" + LOCALES[i][1], new Locale(LOCALES[i][0], LOCALES[i][1]));
        }
    }

    /** The locales, as java.util.Locale, English (US) first. */
    public Iterator getSupportedLocales() {
        return m_langCountry.values().iterator();
    }

    /** The locales by their language_country names. */
    public Map getLangCountry() {
        return m_langCountry;
    }
}

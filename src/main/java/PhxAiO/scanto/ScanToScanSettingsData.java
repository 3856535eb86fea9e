package PhxAiO.scanto;

import com.hp.webapp.tablerock.UIConfig;
import com.hp.webapp.tablerock.devkit.Device;

/**
 * One client's scan-to settings (e-mail or folder, by key) for a printer:
 * the resolution, bit depth, output file type and scan size, each as an
 * index into the product's '^'-separated option list (scanToRes,
 * scanToBitDepth, scanToOutFileType, scanToSize). New settings hold the
 * product's defaults (the lists' DefaultIndex values).
 */
public class ScanToScanSettingsData {

    private String m_scanResIndex;
    private String m_bitDepthIndex;
    private String m_outFileTypeIndex;
    private String m_scanToSizeIndex;

    /** The product's default settings, for the settings kept under a key for a printer and a client. */
    public ScanToScanSettingsData(String key, String deviceAddress, String clientAddress, UIConfig uiConfig, Device device) {
        // Only the four default indexes are read from the UI configuration. The key, the addresses
        // and the device are not kept by this object.
        setIndexes(uiConfig.getConfigurationValue("scanToResDefaultIndex"),
            uiConfig.getConfigurationValue("scanToBitDepthDefaultIndex"),
            uiConfig.getConfigurationValue("scanToOutFileTypeDefaultIndex"),
            uiConfig.getConfigurationValue("scanToSizeDefaultIndex"));
    }

    /** Sets the chosen options' indexes. */
    public void setIndexes(String scanResIndex, String bitDepthIndex, String outFileTypeIndex, String scanToSizeIndex) {
        // The values are kept as given, null included, with no check against the option lists.
        m_scanResIndex = scanResIndex;
        m_bitDepthIndex = bitDepthIndex;
        m_outFileTypeIndex = outFileTypeIndex;
        m_scanToSizeIndex = scanToSizeIndex;
    }

    public String getScanResIndex() {
        return m_scanResIndex;
    }

    public String getBitDepthIndex() {
        return m_bitDepthIndex;
    }

    public String getOutFileTypeIndex() {
        return m_outFileTypeIndex;
    }

    public String getScanToSizeIndex() {
        return m_scanToSizeIndex;
    }
}

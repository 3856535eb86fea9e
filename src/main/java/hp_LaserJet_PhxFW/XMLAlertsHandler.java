package hp_LaserJet_PhxFW;

import java.util.Map;

import com.hp.webapp.tablerock.devkit.Attribute;

/**
 * The e-mail alerts of a printer: each event it can send an alert for has a
 * bit (EmailAddressAlertsSupport.&lt;event&gt; in its device information) in
 * the alert mask of each of its two e-mail addresses.
 */
public class XMLAlertsHandler {

    /** The e-mail alerts page's check boxes (named &lt;box&gt;AlertAddr&lt;n&gt;) and their events. */
    private static final String[][] m_checkBoxes = {
        { "CartridgeLow", "EmailAddressAlertsSupport.BlackCartridgeLow" },
        { "CartridgeMissing", "EmailAddressAlertsSupport.PrintEngineCartridgeMissing" },
        { "CloseDoor", "EmailAddressAlertsSupport.PrintEngineDoorOpen" },
        { "InsufficientMemory", "EmailAddressAlertsSupport.PrintInsufficientMemory" },
        { "ManualFeed", "EmailAddressAlertsSupport.PrintManualFeedMode" },
        { "NonHP_SupplyDetected", "EmailAddressAlertsSupport.NonHPBlackCartridgeDetected" },
        { "PaperOut", "EmailAddressAlertsSupport.PrintEnginePaperOut" },
        { "PrinterMispick", "EmailAddressAlertsSupport.PrintEngineMispick" },
        { "PaperJam", "EmailAddressAlertsSupport.PrintEnginePaperJam" }
    };

    private Attribute m_deviceInformation;

    public XMLAlertsHandler(Attribute deviceInformation) {
        m_deviceInformation = deviceInformation;
    }

    /** Whether an address's alert mask has the event's bit (false when the printer lacks the event). */
    public boolean isEmailAlertChecked(String supportKey, Integer mask) {
        String bit = (String) m_deviceInformation.getElement(supportKey);
        return bit != null && (mask.intValue() & Integer.parseInt(bit)) != 0;
    }

    /**
     * Adds to the fields posted by the e-mail alerts page the alert masks of
     * its two addresses (AlertsEnabled.EmailAddress&lt;n&gt;Alerts) that the
     * ticked check boxes make.
     */
    public void putEmailAlertMasks(Map fields) {
        for (int address = 1; address <= 2; address++) {
            int mask = 0;
            for (int i = 0; i < m_checkBoxes.length; i++) {
                String bit = (String) m_deviceInformation.getElement(m_checkBoxes[i][1]);
                if (bit != null && fields.get(m_checkBoxes[i][0] + "AlertAddr" + address) != null) {
                    mask |= Integer.parseInt(bit);
                }
            }
            fields.put("AlertsEnabled.EmailAddress" + address + "Alerts", Integer.toString(mask));
        }
    }
}

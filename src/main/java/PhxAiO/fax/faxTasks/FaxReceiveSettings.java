package PhxAiO.fax.faxTasks;

import com.hp.webapp.tablerock.devkit.Attribute;

/**
 * How a printer receives faxes, as its answer holds it: FaxReceiveMode (0
 * print, 1 receive to the PC named FaxMasterHostID, 2 forward to
 * FaxForwardNumber) and the messages the PC shows (DisplayMessageFaxPrinted,
 * DisplayMessageFaxReceive, DisplayMessageFaxActivity, "1" for on).
 */
public class FaxReceiveSettings {

    /** The receive mode that sends faxes to a PC, and the one that forwards them. */
    private static final String RECEIVE_TO_PC = "1";
    private static final String FORWARD = "2";

    private String m_receiveMode;
    private String m_masterHostID;
    private String m_faxForwardNumber;
    private boolean m_msgWhenFaxPrinted;
    private boolean m_msgWhenFaxReceived;
    private boolean m_msgWhenFaxActivity;

    public FaxReceiveSettings(Attribute deviceResponse) {
        m_receiveMode = (String) deviceResponse.getElement("FaxReceiveMode");
        m_masterHostID = (String) deviceResponse.getElement("FaxMasterHostID");
        m_faxForwardNumber = (String) deviceResponse.getElement("FaxForwardNumber");
        m_msgWhenFaxPrinted = "1".equals(deviceResponse.getElement("DisplayMessageFaxPrinted"));
        m_msgWhenFaxReceived = "1".equals(deviceResponse.getElement("DisplayMessageFaxReceive"));
        m_msgWhenFaxActivity = "1".equals(deviceResponse.getElement("DisplayMessageFaxActivity"));
    }

    public boolean getReceiveToPC() {
        return RECEIVE_TO_PC.equals(m_receiveMode);
    }

    public boolean getFaxForward() {
        return FORWARD.equals(m_receiveMode);
    }

    public String getFaxForwardNumber() {
        return m_faxForwardNumber;
    }

    public String getMasterHostID() {
        return m_masterHostID;
    }

    public boolean getDisplayMsgWhenFaxPrinted() {
        return m_msgWhenFaxPrinted;
    }

    public boolean getDisplayMsgWhenFaxReceived() {
        return m_msgWhenFaxReceived;
    }

    public boolean getDisplayMsgWhenFaxActivity() {
        return m_msgWhenFaxActivity;
    }

    public String toString() {
        return "FaxReceiveSettings: mode " + m_receiveMode + ", master " + m_masterHostID + ", forward to "
            + m_faxForwardNumber + ", messages " + m_msgWhenFaxPrinted + "/" + m_msgWhenFaxReceived + "/"
            + m_msgWhenFaxActivity;
    }
}

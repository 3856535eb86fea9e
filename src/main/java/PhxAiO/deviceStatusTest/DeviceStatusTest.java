package PhxAiO.deviceStatusTest;

/**
 * The device status test: a list of status message pairs the status pages
 * show instead of the printer's status (with the preference
 * TestDeviceStatus=true, or a deviceStatusTest=&lt;index&gt; request
 * parameter), to check the status texts. Indexes run from 0 and wrap.
 */
public class DeviceStatusTest {

    /** The test's first and second status codes. */
    private static final String[][] m_messages = {
        { "0", null },
        { "10006", null },
        { "41002", null },
        { "13001", "10006" },
        { "41002", "10006" }
    };

    /**
     * The index is a decimal string from 0 to 4, the rows of m_messages; any other text or number
     * throws instead of wrapping.
     */
    public String getMessageID1(String index) {
        return m_messages[Integer.parseInt(index)][0];
    }

    public String getMessageID2(String index) {
        return m_messages[Integer.parseInt(index)][1];
    }

    public String getNext(String index) {
        // Wraps past the last pair: with five pairs, index 4 gives 0.
        return Integer.toString((Integer.parseInt(index) + 1) % m_messages.length);
    }

    public String getPrev(String index) {
        // Adding the length before the remainder keeps the result from going negative: with five
        // pairs, 0 gives (0 + 5 - 1) % 5 = 4.
        return Integer.toString((Integer.parseInt(index) + m_messages.length - 1) % m_messages.length);
    }
}

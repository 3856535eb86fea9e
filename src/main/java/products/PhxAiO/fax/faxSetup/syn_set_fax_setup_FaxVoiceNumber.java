package products.PhxAiO.fax.faxSetup;

// Fax Setup Wizard - Fax Voice Number dialog.
// The fax number dialog as the ring pattern and fax line dialogs reach it when
// they answer yes: its own URL, seen flag and text.

public class syn_set_fax_setup_FaxVoiceNumber extends syn_set_fax_setup_FaxNumber {

    public syn_set_fax_setup_FaxVoiceNumber( ) {
    }

    protected String getThisURL() {
        return "/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_FaxVoiceNumber.jsp";
    }

    protected String getSeenName() {
        return "seenFVN";
    }

    protected String getContentKey() {
        return "res_FSW_Fax_Voice_Number_Content";
    }
}

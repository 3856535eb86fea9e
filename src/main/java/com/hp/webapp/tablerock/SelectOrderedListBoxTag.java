package com.hp.webapp.tablerock;

import java.util.List;

/**
 * A select list of the choices a printer supports, in the printer's order
 * (such as resolutions or contrast levels).
 */
public class SelectOrderedListBoxTag extends SelectListBoxTag {

    protected List getChoices() {
        return getSupportedChoices();
    }
}

package com.hp.webapp.tablerock;

import java.util.Map;

import com.hp.webapp.tablerock.devkit.Attribute;

/**
 * A layout position: its page (JSP), servlet and title.
 */
public class PositionAttribute extends Attribute {

    public PositionAttribute(Map elements) {
        super(elements);
    }
}

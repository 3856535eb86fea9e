/*
 * Wraps each value of the given map in a PositionAttribute stored under its position name, and
 * sorts those names as integers when they are asked for.
 */
package com.hp.webapp.tablerock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.hp.webapp.tablerock.devkit.Attribute;

/**
 * A layout category: its positions by name.
 */
public class CategoryAttribute extends Attribute {

    public CategoryAttribute(Map positions) {
        Iterator it = positions.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            m_elements.put(e.getKey(), new PositionAttribute((Map) e.getValue()));
        }
    }

    /** The position names, in numeric order. */
    List getPositionNames() {
        List names = new ArrayList(m_elements.keySet());
        Collections.sort(names, new Comparator() {
            public int compare(Object a, Object b) {
                // The names are compared as numbers, so "2", "10", "1" sort to "1", "2", "10"
                // rather than by text. Each name must parse as an int.
                return Integer.parseInt((String) a) - Integer.parseInt((String) b);
            }
        });
        return names;
    }
}

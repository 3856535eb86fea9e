/*
 * Builds a product's page layout from configuration properties: it reads the comma-separated
 * layout.categories list and, for each category, collects every property keyed
 * layout.<category>.<position>.<element> into a map of positions, each holding element names
 * mapped to values, and stores it as a CategoryAttribute under the category's name. getPositions
 * then walks the categories in their listed order and joins each one to its position names as
 * category/position paths.
 */
package com.hp.webapp.tablerock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.hp.webapp.tablerock.devkit.Attribute;

/**
 * A product's layout: its categories (in the order of layout.categories),
 * each holding numbered positions, each a page (JSP) with its title.
 */
public class LayoutAttribute extends Attribute {

    /**
     * Holds the configured category order, which the map in m_elements does not keep; a category
     * listed twice appears twice here and in getPositions.
     */
    private List m_categories = new ArrayList();

    public LayoutAttribute(Properties config) {
        String[] categories = config.getProperty("layout.categories", "").split(",");
        for (int i = 0; i < categories.length; i++) {
            Map positions = new HashMap();
            String prefix = "layout." + categories[i] + ".";
            Iterator it = config.stringPropertyNames().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (key.startsWith(prefix)) {
                    // For the key layout.setup.2.jsp and the prefix layout.setup., the position is
                    // 2 (the text between the prefix and the last dot) and the element name is
                    // jsp.
                    String pos = key.substring(prefix.length(), key.lastIndexOf('.'));
                    Map elements = (Map) positions.get(pos);
                    if (elements == null) {
                        elements = new HashMap();
                        positions.put(pos, elements);
                    }
                    elements.put(key.substring(key.lastIndexOf('.') + 1), config.getProperty(key));
                }
            }
            m_categories.add(categories[i]);
            m_elements.put(categories[i], new CategoryAttribute(positions));
        }
    }

    /** The positions, as "cat/pos", categories in order, positions by number. */
    public List getPositions() {
        List result = new ArrayList();
        Iterator it = m_categories.iterator();
        while (it.hasNext()) {
            String cat = (String) it.next();
            Iterator pos = ((CategoryAttribute) m_elements.get(cat)).getPositionNames().iterator();
            while (pos.hasNext()) {
                result.add(cat + "/" + pos.next());
            }
        }
        return result;
    }
}

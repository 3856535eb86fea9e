package com.hp.webapp.tablerock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.hp.webapp.tablerock.devkit.Device;

/**
 * A product's documentation list (the docListFile of its UI configuration):
 * document keys to document paths, relative to the toolbox's web folder.
 */
public class DocumentationList {

    private Properties m_list = new Properties();

    public DocumentationList(String docListFile, Device device) {
        try (InputStream in = DocumentationList.class.getResourceAsStream("/" + docListFile)) {
            m_list.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + docListFile, e);
        }
    }

    /** The path of a document, or null. */
    public String getListValue(String key) {
        return m_list.getProperty(key);
    }

    /** Whether a listed document is installed with the toolbox. */
    public boolean docInstalled(String url) {
        return new File(Toolbox.WEB_FOLDER, url).isFile();
    }
}

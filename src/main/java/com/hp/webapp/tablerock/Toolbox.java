package com.hp.webapp.tablerock;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.MultipartConfigElement;
import javax.servlet.jsp.JspFactory;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.servlets.DefaultServlet;
import org.apache.catalina.startup.Tomcat;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspFactoryImpl;
import org.apache.tomcat.util.descriptor.web.FilterDef;
import org.apache.tomcat.util.descriptor.web.FilterMap;

import com.hp.webapp.tablerock.devkit.DebugOutput;

/**
 * The toolbox's start: an embedded Tomcat on localhost serving the toolbox
 * pages, the controller and the shared static files. The port is the
 * setting toolbox.port (default 8080).
 */
public class Toolbox {

    /** The folder of the shared static files. */
    public static final String WEB_FOLDER = "src/main/webapp";

    public static void main(String[] args) throws Exception {
        Tomcat tomcat = start(Integer.getInteger("toolbox.port", 8080).intValue());
        System.out.println("toolbox started: http://localhost:" + tomcat.getConnector().getLocalPort()
            + "/controller/clientMgr/servlet.controller?clientMgr=getClient");
        tomcat.getServer().await();
    }

    /** Starts the toolbox on a port (0: any free port) and returns the running server. */
    public static Tomcat start(int port) throws IOException, LifecycleException, ReflectiveOperationException, URISyntaxException {
        JspFactory.setDefaultFactory(new JspFactoryImpl());

        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(Files.createTempDirectory("toolbox").toString());
        tomcat.setHostname("localhost");
        tomcat.getConnector().setPort(port);
        tomcat.getConnector().setProperty("address", "localhost");

        Context context = tomcat.addContext("", new File(WEB_FOLDER).getAbsolutePath());
        context.setParentClassLoader(Toolbox.class.getClassLoader());
        Tomcat.addDefaultMimeTypeMappings(context);
        Tomcat.addServlet(context, "default", new DefaultServlet());
        context.addServletMappingDecoded("/", "default");

        Iterator pages = pageClasses().iterator();
        while (pages.hasNext()) {
            Class page = (Class) pages.next();
            String url = "/" + page.getName().replace('.', '/') + ".jsp";
            Tomcat.addServlet(context, page.getName(), (HttpJspBase) page.getDeclaredConstructor().newInstance());
            context.addServletMappingDecoded(url, page.getName());
            DebugOutput.println("Toolbox: " + url, 3);
        }
        // a page the first commit's code reaches by its original name
        context.addServletMappingDecoded("/products/hp_LaserJet_PhxFW/syn_set_emailAlerts.jsp",
            "products.hp_LaserJet_PhxFW.syn_app_emailAlerts");
        // the fax commands' acknowledgement is the print information pages' one
        context.addServletMappingDecoded("/products/PhxAiO/fax/syn_app_faxCommands_result.jsp",
            "products.hp_LaserJet_PhxFW.syn_app_printInfoPages_result");

        // multipart: the device settings file a browser uploads to the controller
        Tomcat.addServlet(context, "controller", new ControllerServlet()).setMultipartConfigElement(new MultipartConfigElement(""));
        context.addServletMappingDecoded("/controller/*", "controller");

        FilterDef sessionFilter = new FilterDef();
        sessionFilter.setFilterName("session");
        sessionFilter.setFilter(new SessionFilter());
        context.addFilterDef(sessionFilter);
        FilterMap sessionMap = new FilterMap();
        sessionMap.setFilterName("session");
        sessionMap.addURLPattern("/*");
        context.addFilterMap(sessionMap);

        tomcat.start();
        return tomcat;
    }

    /** The compiled toolbox pages: the classes outside com and org that are JSP pages. */
    private static List pageClasses() throws ClassNotFoundException, URISyntaxException {
        List pages = new ArrayList();
        addPageClasses(new File(Toolbox.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "", pages);
        return pages;
    }

    /** Adds the page classes of a folder of classes and its subfolders; prefix is the folder's package, as a.b. */
    private static void addPageClasses(File folder, String prefix, List pages) throws ClassNotFoundException {
        File[] files = folder.listFiles();
        for (int i = 0; i < files.length; i++) {
            String name = files[i].getName();
            if (files[i].isDirectory() && !(prefix + name).equals("com") && !(prefix + name).equals("org")) {
                addPageClasses(files[i], prefix + name + ".", pages);
            } else if (name.endsWith(".class") && name.indexOf('$') < 0) {
                Class c = Class.forName(prefix + name.substring(0, name.length() - ".class".length()));
                if (HttpJspBase.class.isAssignableFrom(c)) {
                    pages.add(c);
                }
            }
        }
    }
}

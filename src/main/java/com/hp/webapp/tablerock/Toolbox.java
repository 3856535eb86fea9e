package com.hp.webapp.tablerock;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
        context.setAllowCasualMultipartParsing(true);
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

        Tomcat.addServlet(context, "controller", new ControllerServlet());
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
    private static List pageClasses() throws IOException, ClassNotFoundException, URISyntaxException {
        Path classes = Paths.get(Toolbox.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List names;
        try (Stream<Path> files = Files.walk(classes)) {
            names = files.map(f -> classes.relativize(f).toString().replace(File.separatorChar, '/'))
                .filter(n -> n.endsWith(".class") && n.indexOf('$') < 0
                    && !n.startsWith("com/") && !n.startsWith("org/"))
                .map(n -> n.substring(0, n.length() - ".class".length()).replace('/', '.'))
                .sorted().collect(Collectors.toList());
        }
        List pages = new java.util.ArrayList();
        Iterator it = names.iterator();
        while (it.hasNext()) {
            Class c = Class.forName((String) it.next());
            if (HttpJspBase.class.isAssignableFrom(c)) {
                pages.add(c);
            }
        }
        return pages;
    }
}

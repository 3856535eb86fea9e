package com.hp.webapp.tablerock;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.startup.Tomcat;

import printers.StandInPrinter;

/**
 * A browser for the tests: one toolbox started by Toolbox.start on a free
 * port for the whole run, and a client with its own session cookie.
 */
public class ToolboxClient {

    /**
     * Started once, on first use, and shared by every client for the whole run.
     */
    private static Tomcat s_tomcat;

    /**
     * Each client has its own cookie jar, so each has its own session. Redirects are not followed
     * here, so follow() can turn each 302 into a GET itself.
     */
    private final HttpClient m_http = HttpClient.newBuilder().cookieHandler(new CookieManager())
        .followRedirects(HttpClient.Redirect.NEVER).build();

    public static synchronized String base() throws Exception {
        if (s_tomcat == null) {
            // Port 0 asks for a free port, and getLocalPort reports the one actually bound.
            s_tomcat = Toolbox.start(0);
        }
        return "http://localhost:" + s_tomcat.getConnector().getLocalPort();
    }

    /** The stand-in printer connected at a port. */
    public static StandInPrinter printer(String port) {
        // The Iterator throws NoSuchElementException if no connected printer has this port.
        Iterator it = StandInPrinter.connectedPrinters().iterator();
        StandInPrinter printer = (StandInPrinter) it.next();
        while (!printer.getPort().equals(port)) {
            printer = (StandInPrinter) it.next();
        }
        return printer;
    }

    public HttpResponse<String> get(String path) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(base() + path)).GET());
    }

    /** Posts form fields given as name, value, name, value... */
    public HttpResponse<String> post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields come in name, value pairs; an odd count throws on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8"))
                .append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        return send(HttpRequest.newBuilder(URI.create(base() + path))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(body.toString())));
    }

    /** The page a browser ends on, following redirects as a browser does. */
    public String browse(String path) throws Exception {
        return follow(get(path));
    }

    /**
     * Submits the first form of a page (at its URL path) as a browser does,
     * with fields given as name, value...; returns the page it ends on.
     */
    public String submit(String pagePath, String page, String... fields) throws Exception {
        return submitForm(pagePath, page, "", fields);
    }

    /** Submits the page's first form whose tag holds the text (such as name="Service") as submit does. */
    public String submitForm(String pagePath, String page, String formText, String... fields) throws Exception {
        Matcher form = Pattern.compile("(?i)<form[^>]*>").matcher(page);
        // The empty body only advances to the first form tag containing formText, and "" matches
        // the first form. If no tag matches, form.group() below throws IllegalStateException.
        while (form.find() && !form.group().contains(formText)) {
        }
        Matcher action = Pattern.compile("(?i)action=\\s*\"([^\"]*)\"").matcher(form.group());
        action.find();
        // A relative action resolves against the page's own path, with &amp; unescaped as a
        // browser would.
        return follow(post(URI.create(pagePath).resolve(action.group(1).replace("&amp;", "&")).toString(), fields));
    }

    /** Uploads a file's text in a multipart form's file field, as a browser does; returns the page it ends on. */
    public String upload(String path, String fileField, String text) throws Exception {
        // The boundary "form" must not occur in text, or the body splits early.
        String body = "--form\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"settings.txt\"\r\n"
            + "Content-Type: text/plain\r\n\r\n" + text + "\r\n--form--\r\n";
        return follow(send(HttpRequest.newBuilder(URI.create(base() + path))
            .header("Content-Type", "multipart/form-data; boundary=form")
            .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.ISO_8859_1))));
    }

    private String follow(HttpResponse<String> response) throws Exception {
        // Only 302 is followed, and every hop is a GET, so a POST is never repeated.
        while (response.statusCode() == 302) {
            response = get(response.headers().firstValue("Location").get());
        }
        return response.body();
    }

    private HttpResponse<String> send(HttpRequest.Builder request) throws IOException, InterruptedException {
        // ISO-8859-1 maps each byte to one char, so any response body decodes without error.
        return m_http.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1));
    }
}

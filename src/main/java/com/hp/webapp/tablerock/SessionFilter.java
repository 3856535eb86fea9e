package com.hp.webapp.tablerock;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.hp.webapp.tablerock.devkit.Client;

/**
 * Gives each new session what every page reads: GlobalStrings (the strings
 * for the browser's locale), DeviceManager (the Client for the browser's
 * address) and baseServerURI (the context path).
 */
public class SessionFilter implements Filter {

    private final Map m_clients = new HashMap();

    public void init(FilterConfig config) {
    }

    public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
        throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        HttpSession session = request.getSession(true);
        if (session.getAttribute("DeviceManager") == null) {
            session.setAttribute("GlobalStrings", new StringFactory("GlobalStrings", request.getLocale()));
            session.setAttribute("DeviceManager", getClient(request.getRemoteAddr()));
            session.setAttribute("baseServerURI", request.getContextPath());
        }
        chain.doFilter(req, resp);
    }

    /** The one Client of an address, made on its first request. */
    private synchronized Client getClient(String address) {
        Client client = (Client) m_clients.get(address);
        if (client == null) {
            client = new Client(address);
            m_clients.put(address, client);
        }
        return client;
    }

    public void destroy() {
    }
}

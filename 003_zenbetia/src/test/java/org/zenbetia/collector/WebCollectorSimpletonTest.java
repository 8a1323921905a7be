/*
 * Runs the web collector against a local HTTP server whose /search page links to two pages.
 * Posting a WebSearchEvent must make the collector request the search URL with the encoded terms
 * appended. It must then download the linked pages in link order, as documents named by their URL
 * and carrying source and location attributes, which the clustering simpleton adds to the pool.
 */
package org.zenbetia.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.zenbetia.collector.simpleton.WebCollectorSimpleton;
import org.zenbetia.event.WebSearchEvent;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.OnKernel;
import org.zenbetia.kernel.Pool;

import com.sun.net.httpserver.HttpServer;

public class WebCollectorSimpletonTest extends KernelTestCase {

    @Test
    public void webSearchEventBringsTheListedPagesIntoThePool() throws Exception {
        // Port 0 lets the system choose a free port, and site is built from the port actually
        // bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String site = "http://127.0.0.1:" + server.getAddress().getPort();
        // A concurrent map because the handler records the query on the server's thread while the
        // test reads it.
        Map<String, String> pages = new ConcurrentHashMap<>();
        pages.put("/search", "<a href=\"" + site + "/a.html\">a</a> <a href=\"" + site + "/b.html\">b</a>");
        pages.put("/a.html", "<html><body>stock market prices</body></html>");
        pages.put("/b.html", "<html><body>market news</body></html>");
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/search"))
                pages.put("query", exchange.getRequestURI().getRawQuery());
            byte[] page = pages.get(exchange.getRequestURI().getPath()).getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            WebCollectorSimpleton collector = new WebCollectorSimpleton();
            OnKernel.run(collector::process);
            post(new WebSearchEvent(Pool.getDefaultPool(), "stock market", site + "/search?q="));

            Entity page = nextDownloaded();
            // The terms "stock market" must arrive form-encoded as "q=stock+market", appended to
            // the given URL that ends in "?q=".
            assertEquals("q=stock+market", pages.get("query"));
            assertEquals(site + "/a.html", name(page));
            assertEquals("<html><body>stock market prices</body></html>", text(page));
            assertEquals("www", attribute(page, "content-source").toString());
            assertEquals(site + "/a.html", attribute(page, "content-location").toString());
            assertTrue(inPool(page));
            // The second page follows in the order of the links on the search page.
            assertEquals(site + "/b.html", name(nextDownloaded()));
        } finally {
            server.stop(0);
        }
    }
}

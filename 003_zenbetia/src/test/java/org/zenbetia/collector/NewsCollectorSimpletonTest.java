/*
 * Feeds the news collector from a NewsResponder that serves group local.weather with two articles,
 * starts the collector on a kernel thread and posts the download request as a pool event. Each
 * article must come back, in server order, as a document named by its subject, with its headers,
 * group, server and author as attributes, and it must reach the pool.
 */
package org.zenbetia.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.zenbetia.collector.simpleton.NewsCollectorSimpleton;
import org.zenbetia.event.NewsGroupDownloadEvent;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.OnKernel;
import org.zenbetia.kernel.Pool;

public class NewsCollectorSimpletonTest extends KernelTestCase {

    @Test
    public void newsGroupDownloadEventBringsEveryArticleIntoThePool() throws Exception {
        // The first body has a line starting with a dot, which the responder sends stuffed; the
        // collector must hand that line back unstuffed, as checked below.
        try (NewsResponder responder = new NewsResponder("local.weather",
                new String[] { "From: ann@example.org\nSubject: rain today\nMessage-ID: " + NewsResponder.id(0), "Rain and wind.\n.all day" },
                new String[] { "From: bob@example.org\nSubject: sun tomorrow\nMessage-ID: " + NewsResponder.id(1), "Sunny and warm." })) {
            NewsCollectorSimpleton collector = new NewsCollectorSimpleton();
            OnKernel.run(collector::process);
            post(new NewsGroupDownloadEvent(Pool.getDefaultPool(), "local.weather", "127.0.0.1"));

            Entity first = nextDownloaded();
            assertEquals("rain today", name(first));
            assertEquals("Rain and wind.\n.all day", text(first));
            assertEquals("news", attribute(first, "content-source").toString());
            // id(0) is "<a1@responder>", so the Headers attribute must be exactly the first
            // article's header string.
            assertEquals("From: ann@example.org\nSubject: rain today\nMessage-ID: <a1@responder>", attribute(first, "Headers").toString());
            assertEquals("local.weather", attribute(first, "NewsGroup").toString());
            assertEquals("127.0.0.1", attribute(first, "Server").toString());
            // Author is the address from the From header, while the name checked above comes from
            // Subject.
            assertEquals("ann@example.org", attribute(first, "Author").toString());
            assertTrue(inPool(first));

            Entity second = nextDownloaded();
            assertEquals("sun tomorrow", name(second));
            assertEquals("bob@example.org", attribute(second, "Author").toString());
            assertTrue(inPool(second));
        }
    }
}

/*
 * Talks to a NewsResponder directly through NewsConnection: it selects the group, reads the
 * current article id, its head and its body, moves to the next article and then finds no third
 * one. The first article's header and body lines begin with dots, so the expected strings show
 * that exactly one stuffing dot is removed and nothing else.
 */
package org.zenbetia.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.zenbetia.collector.tools.NewsConnection;

public class NewsConnectionTest {

    /** Current servers answer "223 n <id>" with nothing after the id, and dot-stuff text lines. */
    @Test
    public void readsCurrentServerRepliesAndUndoesDotStuffing() throws Exception {
        try (NewsResponder responder = new NewsResponder("local.test",
                new String[] { "Subject: one\n.hidden: header", "line\n..two dots\n." },
                new String[] { "Subject: two", "second" })) {
            NewsConnection news = NewsConnection.getConnection();
            news.connect("127.0.0.1");
            assertTrue(news.group("local.test"));
            assertEquals("<a1@responder>", news.getCurrentMessage());
            assertEquals("Subject: one\n.hidden: header", news.head());
            // The responder sends these lines as "line", "...two dots" and ".."; removing one
            // leading dot from each gives this text, and the lone "." line is kept rather than
            // taken for the end marker.
            assertEquals("line\n..two dots\n.", news.body());
            assertTrue(news.next());
            assertEquals("<a2@responder>", news.getCurrentMessage());
            assertEquals("second", news.body());
            assertFalse(news.next());
            news.disconnect();
        }
    }
}

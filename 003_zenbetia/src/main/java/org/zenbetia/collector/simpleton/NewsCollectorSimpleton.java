/*
 * On a news group download event, connects to the event's server, selects the named group and
 * walks its articles one by one. Each article becomes a "news" document named by its Subject
 * header, carrying the body, the full headers, group, server and From header as attributes; it is
 * then delivered. The connection is closed on every path out, including an unknown group and any
 * exception.
 */
package org.zenbetia.collector.simpleton;

import org.zenbetia.collector.tools.NewsConnection;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.event.NewsGroupDownloadEvent;
import org.zenbetia.kernel.Entity;
import org.zenbetia.passiveentityvalue.StringEntityValue;
import org.zenbetia.tools.Information;

/**
 * Downloads every article of a news group on a NewsGroupDownloadEvent.
 */
public class NewsCollectorSimpleton extends CollectorSimpleton {

    public NewsCollectorSimpleton() {
        // collect casts its event to the class passed here.
        super(NewsGroupDownloadEvent.class);
    }

    protected void collect(DataManagerEvent event) throws Exception {
        NewsGroupDownloadEvent download = (NewsGroupDownloadEvent) event;
        NewsConnection news = NewsConnection.getConnection();
        news.connect(download.getServer());
        try {
            // An unknown group is traced and ends the collection with no documents; the finally
            // block still disconnects.
            if (!news.group(download.getNewsGroup())) {
                trace("no such news group: "+download.getNewsGroup());
                return;
            }
            // A do-while reads the article current after group() before the first next(), so that
            // article is not skipped; the loop ends when next() returns false.
            do {
                String headers = news.head();
                // The subject names the entity, as the news viewer shows it.
                Entity article = createDocument(header(headers, "Subject"), news.body(), "news");
                attach(article, "Headers", new StringEntityValue(headers));
                attach(article, "NewsGroup", new StringEntityValue(download.getNewsGroup()));
                attach(article, "Server", new StringEntityValue(download.getServer()));
                attach(article, "Author", new StringEntityValue(header(headers, "From")));
                deliver(article);
            } while (news.next());
        } finally {
            // Runs after the early return and after any exception from head, body or deliver, so
            // the connection is never left open.
            news.disconnect();
        }
    }

    /**
     * The value of the named header line, or the empty string.
     */
    private static String header(String headers, String name) {
        // Headers are split on line feeds only, so a trailing carriage return stays on each line
        // until trim removes it.
        String[] lines = headers.split("\n");
        for (int i = 0; i < lines.length; i++) {
            // A case-insensitive match of the name plus colon at the line start, so "subject: Hi"
            // matches "Subject", but "Subject-Line: x" does not; the first match wins. Example:
            // "Subject: Hello\r" gives "Hello".
            if (lines[i].regionMatches(true, 0, name+":", 0, name.length()+1))
                return lines[i].substring(name.length()+1).trim();
        }
        return "";
    }

    public Information getInformation() {
        return new Information(
            "1-NewsCollectorSimpleton",
            "Downloads a news group (NNTP, port 119) into the pool",
            "On a NewsGroupDownloadEvent reads every article of the group from the server and posts each as a downloaded document; the clustering simpleton pools and clusters it.",
            "1.0", new String[0] );
    }
}

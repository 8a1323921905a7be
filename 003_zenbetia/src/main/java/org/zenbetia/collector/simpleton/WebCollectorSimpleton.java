/*
 * On a web search event, sends the URL-encoded keywords to the event's engine, takes the URLs
 * found in the result page and downloads each one as a "www" document named by its location. A
 * page that cannot be read is traced and skipped; failures of the query itself end the search.
 */
package org.zenbetia.collector.simpleton;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

import org.zenbetia.collector.tools.WebConnection;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.event.WebSearchEvent;
import org.zenbetia.kernel.Entity;
import org.zenbetia.passiveentityvalue.StringEntityValue;
import org.zenbetia.tools.Information;

/**
 * Asks a search engine for the keywords of a WebSearchEvent and downloads the pages it lists.
 */
public class WebCollectorSimpleton extends CollectorSimpleton {

    public WebCollectorSimpleton() {
        super(WebSearchEvent.class);
    }

    protected void collect(DataManagerEvent event) throws Exception {
        WebSearchEvent search = (WebSearchEvent) event;
        WebConnection web = WebConnection.getConnection();
        // The engine prefix ends with its query parameter, so the keywords go last.
        URL query = new URL(search.getEngine() + URLEncoder.encode(search.getKeywords(), "UTF-8"));
        // An IOException here is not caught, so a failed query aborts the whole search.
        Vector urls = web.getURLs(web.getContents(query));
        trace(urls.size()+" pages found for "+search.getKeywords());
        for (int i = 0; i < urls.size(); i++) {
            // The location string names the document; the cast on the next line requires every
            // element to be a URL.
            String location = urls.elementAt(i).toString();
            try {
                Entity page = createDocument(location, web.getContents((URL) urls.elementAt(i)), "www");
                attach(page, "content-location", new StringEntityValue(location));
                deliver(page);
            } catch (IOException e) { trace("cannot read "+location+": "+e); }
        }
    }

    public Information getInformation() {
        return new Information(
            "1-WebCollectorSimpleton",
            "Downloads the pages a web search engine lists into the pool",
            "On a WebSearchEvent queries the engine for the keywords, reads every html page of the result and posts each as a downloaded document; the clustering simpleton pools and clusters it.",
            "1.0", new String[0] );
    }
}

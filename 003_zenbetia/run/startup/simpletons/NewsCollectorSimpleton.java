/**
 * Default-package launcher (see ClusteringSimpleton.java here) for the news collector.
 */
public class NewsCollectorSimpleton extends org.zenbetia.collector.simpleton.NewsCollectorSimpleton {}

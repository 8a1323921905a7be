/**
 * Default-package launcher (see ClusteringSimpleton.java here) for the web collector.
 */
public class WebCollectorSimpleton extends org.zenbetia.collector.simpleton.WebCollectorSimpleton {}

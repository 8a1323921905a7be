/**
 * Default-package launcher (see ClusteringSimpleton.java here) for the email collector.
 */
public class EmailCollectorSimpleton extends org.zenbetia.collector.simpleton.EmailCollectorSimpleton {}

/*
 * Holds clusters, listing them and adding or removing them in bulk.
 */
package org.zenbetia.engine;

public interface ClusterManager {

    Cluster[] getClusters();

    void addClusters(Cluster clusters[]);

    void removeClusters(Cluster clusters[]);

}

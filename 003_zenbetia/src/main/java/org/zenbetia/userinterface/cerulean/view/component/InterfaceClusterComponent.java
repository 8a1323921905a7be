package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.Color;
import java.awt.Paint;

import org.zenbetia.userinterface.cerulean.controller.action.InterfaceClusterActionListener;
import org.zenbetia.userinterface.cerulean.controller.cluster.InterfaceClusterClusterListener;
import org.zenbetia.userinterface.cerulean.controller.drop.InterfaceClusterDropListener;
import org.zenbetia.userinterface.cerulean.controller.mouse.InterfaceClusterMouseListener;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterPeerTable;

/**
 * Each InterfaceCluster has an InterfaceClusterComponent, a Tab that represents the
 * cluster's group of InterfaceEntities in the GUI.
 */
public class InterfaceClusterComponent extends Tab
{
    private InterfaceCluster cluster;

    /** Default color for Tabs */
    public static final Color DEFAULT_CLUSTER_COLOR = Color.white;

    /**
     * Creates an InterfaceCluster with the InterfaceCluster default name, and default color.
     */
    public InterfaceClusterComponent()
    {
        // Every constructor chains to the two-argument one, so all tabs get the same listeners and
        // peer registration.
        this(new InterfaceCluster());
    }

    /**
     * Creates an InterfaceCluster with the name that is pased in.  Color is default.
     */
    public InterfaceClusterComponent(String name)
    {
        this(new InterfaceCluster(name));
    }

    /**
     * Creates an InterfaceCluster with the name and color that you want.
     */
    public InterfaceClusterComponent(String name, Paint paint)
    {
        this(new InterfaceCluster(name), paint);
    }

    /**
     * Creates an InterfaceCluster referencing a perameter InterfaceCluster with the default color.
     */
    public InterfaceClusterComponent(InterfaceCluster cluster)
    {
        this(cluster, DEFAULT_CLUSTER_COLOR);
    }

    /**
     * Establishes the new Tab and connects it with the InterfaceClusterManager.
     */
    public InterfaceClusterComponent(InterfaceCluster cluster, Paint paint)
    {
        // cluster must not be null, because its name is read before anything else.
        super(cluster.getName(), paint);

        addActionListener(new InterfaceClusterActionListener(this));

        addMouseListener(new InterfaceClusterMouseListener(this));

        // cluster is assigned only after the superclass constructor has run and two listeners are
        // attached; before this, getCluster() returns null.
        this.cluster = cluster;

        // This registration is how InterfaceClusterPane.removeCluster finds the tab for a cluster.
        InterfaceClusterPeerTable.getInstance().registerPeer(cluster, this);

        //accept drops onto this Tab
        new InterfaceClusterDropListener(this);

        //listen for cluster events
        InterfaceClusterManager.getInstance().addClusterListener(new InterfaceClusterClusterListener(this));
    }

    /**
     * Returns the InterfaceCluster referenced by this Tab.
     */
    public InterfaceCluster getCluster()
    {
        return cluster;
    }

    private void setCluster(InterfaceCluster cluster)
    {
        this.cluster = cluster;
    }
}

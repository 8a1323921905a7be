package org.zenbetia.userinterface.cerulean.model.menu;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.data.storage.ClusterList;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

/**
 * This menu displays all the existing clusters and allows the user to select them
 */
public class InterfaceClusterCheckBoxMenu
        extends JMenu
        implements MenuListener {

    private InterfaceEntityComponent entity;
    private Action action;

    /**
     * Constructs an InterfaceClusterCheckBoxMenu
     */
    public InterfaceClusterCheckBoxMenu(){
        // Filling the menu here dispatches the overridable addListener before any subclass fields
        // are set. Overrides must not rely on their own fields.
        addClustersToMenu();
        // The menu listens to itself so that menuSelected rebuilds the items every time the menu
        // opens.
        addMenuListener(this);
    }

    /**
     * Constructs an InterfaceClusterCheckBoxMenu
     *
     * @param text The text to appear on the menu
     */
    public InterfaceClusterCheckBoxMenu(String text) {
        this();
        // This runs after this(), so the items already exist when the text is set.
        setText(text);
    }

    /**
     * Populates the menu with the clusters currently on the Stage
     */
    protected void addClustersToMenu() {
        InterfaceClusterManager manager = InterfaceClusterManager.getInstance();
        ClusterList clusters = manager.getClusters();
        InterfaceClusterCheckBoxMenuItem clusterMenuItem;
        InterfaceCluster cluster;

        // This runs clusters.size() times. An empty cluster list leaves the menu with no items.
        for (int i = 0; i <= clusters.size() - 1; i++) {
            cluster = clusters.elementAt(i);
            clusterMenuItem = new InterfaceClusterCheckBoxMenuItem(cluster);
            add(clusterMenuItem);
            addListener(clusterMenuItem);

            // The check state copies the cluster's selection as it is when the menu is built.
            // Reopening the menu refreshes it. setState fires item and change events but no action
            // event, so the engage action is not triggered by this sync.
            if (cluster.isSelected()){
                clusterMenuItem.setState(true);
            } else {
                clusterMenuItem.setState(false);
            }
        }
    }

    /**
     * Adds the appropriate listeners to the cluster which are common to all children of the Stage
     *
     * @param item The item to which to add listeners
     */
    public void addListener(InterfaceClusterCheckBoxMenuItem item) {
    }

    /**
     * Obtain an array of this menu's menu items
     *
     * @return InterfaceClusterMenuItem[] - The menu items of this menu
     */
    public InterfaceClusterCheckBoxMenuItem[] getInterfaceClusterMenuItems() {

        // The cast below throws ClassCastException if any component other than a check-box cluster
        // item is ever added to this menu.
        Component[] menuItems = getMenuComponents();
        InterfaceClusterCheckBoxMenuItem[] interfaceClusterMenuItems = new InterfaceClusterCheckBoxMenuItem[menuItems.length];

        for (int i = 0; i <= interfaceClusterMenuItems.length - 1; i++) {
            interfaceClusterMenuItems[i] = (InterfaceClusterCheckBoxMenuItem) menuItems[i];
        }

        return interfaceClusterMenuItems;

    }

    public void menuCanceled(MenuEvent e) {

    }

    public void menuDeselected(MenuEvent e) {

    }

    public void menuSelected(MenuEvent e) {
        // The old items are cleared first so that reopening does not duplicate them, and so
        // clusters added or removed since the last opening show up.
        removeAll();
        addClustersToMenu();
    }


}

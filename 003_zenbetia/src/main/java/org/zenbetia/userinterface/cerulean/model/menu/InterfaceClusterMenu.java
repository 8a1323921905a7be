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
public class InterfaceClusterMenu
        extends JMenu
        implements MenuListener {

    InterfaceEntityComponent entity;
    private Action action;

    /**
     * Constructs an InterfaceClusterMenu
     *
     * @param menuText The text to appear on the menu
     */
    public InterfaceClusterMenu(String menuText) {
        // The text is set before the items are filled in. The order does not affect the items.
        setText(menuText);
        // Filling the menu here dispatches the overridable addListener before any subclass fields
        // are assigned. AddEntityToClusterMenu relies on this not needing its entity.
        addClustersToMenu();
        // The menu listens to itself so that menuSelected rebuilds the items every time it opens.
        addMenuListener(this);
    }

    /**
     * Populates the menu with the clusters currently on the Stage
     */
    public void addClustersToMenu() {
        InterfaceClusterManager manager = InterfaceClusterManager.getInstance();
        ClusterList clusters = manager.getClusters();
        InterfaceClusterMenuItem clusterMenuItem;
        InterfaceCluster cluster;

        // This runs clusters.size() times. An empty cluster list gives an empty submenu.
        for (int i = 0; i <= clusters.size() - 1; i++) {
            cluster = clusters.elementAt(i);
            clusterMenuItem = new InterfaceClusterMenuItem(cluster);
            add(clusterMenuItem);
            addListener(clusterMenuItem);
        }
    }

    /**
     * Adds the appropriate listeners to the cluster which are common to all children of the Stage
     *
     * @param item The item to which to add listeners
     */
    public void addListener(InterfaceClusterMenuItem item) {
    }

    /**
     * Obtain an array of this menu's menu items
     *
     * @return InterfaceClusterMenuItem[] - The menu items of this menu
     */
    public InterfaceClusterMenuItem[] getInterfaceClusterMenuItems() {

        // The cast below throws ClassCastException if any component other than a cluster menu item
        // is added to this menu.
        Component[] menuItems = getMenuComponents();
        InterfaceClusterMenuItem[] interfaceClusterMenuItems = new InterfaceClusterMenuItem[menuItems.length];

        for (int i = 0; i <= interfaceClusterMenuItems.length - 1; i++) {
            interfaceClusterMenuItems[i] = (InterfaceClusterMenuItem) menuItems[i];
        }

        return interfaceClusterMenuItems;

    }

    public void menuCanceled(MenuEvent e) {

    }

    public void menuDeselected(MenuEvent e) {

    }

    public void menuSelected(MenuEvent e) {
        // The old items are cleared first so that reopening does not duplicate them, and so the
        // current cluster list is shown.
        removeAll();
        addClustersToMenu();
    }


}

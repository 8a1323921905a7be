package org.zenbetia.userinterface.cerulean.model.menu;

import org.zenbetia.userinterface.cerulean.controller.action.EngageClusterAction;

/**
 * The menu that appears on the right-click menu when there are selected/unselected clusters on the interface.
 */
public class ClusterSelectionMenu extends InterfaceClusterCheckBoxMenu {

    /**
     * Constructs a ClusterSelectionMenu
     *
     * @param menuText The text to appear on the menu
     */
    public ClusterSelectionMenu(String menuText) {
        super(menuText);
    }

    /**
     * Adds listners to the menu item
     *
     * @param item The item to which to add a listener
     */
    public void addListener(InterfaceClusterCheckBoxMenuItem item) {
        // This runs from the superclass constructor and on every reopening. It keeps the shared
        // listeners, then binds the engage action to this item and its cluster.
        super.addListener(item);
        item.addActionListener(new EngageClusterAction(item.getCluster(), item));
    }
}

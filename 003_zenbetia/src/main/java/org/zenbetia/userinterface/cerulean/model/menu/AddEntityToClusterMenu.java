package org.zenbetia.userinterface.cerulean.model.menu;

import org.zenbetia.userinterface.cerulean.controller.action.ReclusterEntitiesAction;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;

/**
 * This menu allows user to select a cluster to move the selected entity to.
 */

public class AddEntityToClusterMenu extends InterfaceClusterMenu{

    private InterfaceEntity entity;


    /**
     * Constructs an AddEntityToClusterMenu
     *
     * @param menuText The text to appear on the menu
     * @param entity   The entity in question
     */
    public AddEntityToClusterMenu(String menuText, InterfaceEntity entity) {
        // The superclass constructor fills the menu and calls addListener before entity is
        // assigned, so addListener must not depend on entity.
        super(menuText);
        this.entity = entity;
    }

    /**
     * Adds a listener to the menu item
     *
     * @param item The item that needs the listener
     */
    public void addListener(InterfaceClusterMenuItem item) {
        // Each item gets its own action bound to that item's cluster, and the items are rebuilt
        // each time the menu opens.
        item.addActionListener(new ReclusterEntitiesAction (item.getCluster()));
    }
}

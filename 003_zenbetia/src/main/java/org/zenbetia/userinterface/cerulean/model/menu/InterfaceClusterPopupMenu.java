/*
 * Builds the right-click menu for one cluster component, wiring each item to an action built from
 * the component's underlying cluster. Items run engage-only, engage-all-but and dissolve, then a
 * separator, then create-entity. The implicit superclass work happens first, so the open and close
 * sounds are loaded and hooked up before any item is added.
 */
package org.zenbetia.userinterface.cerulean.model.menu;

import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import org.zenbetia.userinterface.cerulean.controller.action.CreateNewEntityAction;
import org.zenbetia.userinterface.cerulean.controller.action.EngageAllButThisClusterAction;
import org.zenbetia.userinterface.cerulean.controller.action.EngageOnlyThisClusterAction;
import org.zenbetia.userinterface.cerulean.controller.action.RemoveClusterAction;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceClusterComponent;

/**
 * The menu that appears when right-clicking on a Cluster component
 */
public class InterfaceClusterPopupMenu extends InterfacePopupMenu {

    InterfaceClusterComponent cluster;
    /**
     * Kept as a field, unlike the other items, which can only be reached through the menu's
     * children.
     */
    JMenuItem createNewEntity;

    /**
     * The menu constructor
     *
     * @param cluster The InterfaceClusterComponent that owns this menu
     */
    public InterfaceClusterPopupMenu(InterfaceClusterComponent cluster) {
        super();

        JMenuItem menuItem;

        // Stored before any item is built so the field is set even if building an action fails.
        this.cluster = cluster;

        EngageOnlyThisClusterAction engageAction = new EngageOnlyThisClusterAction(cluster.getCluster());
        menuItem = new JMenuItem();
        menuItem.addActionListener(engageAction);
        menuItem.setText("Engage Only This Cluster");
        add(menuItem);

        EngageAllButThisClusterAction engageAllButThisClusterAction = new EngageAllButThisClusterAction(cluster.getCluster());
        menuItem = new JMenuItem();
        menuItem.addActionListener(engageAllButThisClusterAction);
        menuItem.setText("Engage All But This Cluster");
        add(menuItem);

        // Only enabled for clusters that can be dissolved
        RemoveClusterAction removeClusterAction = new RemoveClusterAction(cluster.getCluster());
        JMenuItem removeCluster = new JMenuItem("Dissolve Cluster");
        removeCluster.addActionListener(removeClusterAction);
        // Dissolvability is read only once, here, so the item does not follow later changes to the
        // cluster until a new menu is built.
        removeCluster.setEnabled(cluster.getCluster().isDissolvable());
        add(removeCluster);

        add(new JSeparator());

        createNewEntity = new JMenuItem("Create New Entity");
        createNewEntity.addActionListener(new CreateNewEntityAction(cluster.getCluster()));
        add(createNewEntity);
    }
}

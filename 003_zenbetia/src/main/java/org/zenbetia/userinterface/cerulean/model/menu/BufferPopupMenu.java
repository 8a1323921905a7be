package org.zenbetia.userinterface.cerulean.model.menu;

import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import org.zenbetia.userinterface.cerulean.controller.action.DisengageAllClustersAction;
import org.zenbetia.userinterface.cerulean.controller.action.EngageAllClustersAction;
import org.zenbetia.userinterface.cerulean.controller.action.PersonalizeAction;
import org.zenbetia.userinterface.cerulean.view.component.BufferComponent;

/**
 * The popup Menu used on the Buffer background
 */
public class BufferPopupMenu extends InterfacePopupMenu {

    /**
     * Constructs the BufferPopuMenu
     *
     * @param buffer The component that this Menu appears on
     */
    public BufferPopupMenu(BufferComponent buffer) {
        // The implicit superclass constructor has already loaded the popup sounds and registered
        // the open and close listener by the time these items are added.
        JMenuItem menuItem;
        JSeparator separator = new JSeparator();

        EngageAllClustersAction engageAll = new EngageAllClustersAction();
        menuItem = new JMenuItem();
        menuItem.addActionListener(engageAll);
        menuItem.setText("Engage All Clusters");
        // The same local variable is reused for each plain item, so each add must come before the
        // variable is reassigned.
        add(menuItem);

        DisengageAllClustersAction disengageAll = new DisengageAllClustersAction();
        menuItem = new JMenuItem();
        menuItem.addActionListener(disengageAll);
        menuItem.setText("Disengage All Clusters");
        add(menuItem);

        // All remaining clusters are engaged or not, depending on what each cluster's "engage" state is
        add (new ClusterSelectionMenu("Engage Cluster"));
        add(separator);

        menuItem = new JMenuItem("Personalize");
        // The Personalize action is bound to the buffer component passed in, so it acts on the
        // component this menu was built for.
        menuItem.addActionListener(new PersonalizeAction(buffer));
        add(menuItem);
    }
}

package org.zenbetia.userinterface.cerulean.controller.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

/**
 * Asks for a name, creates a cluster with a tab of that name and moves the grouped entities
 * into it.
 */
public class CreateNewClusterAction extends AbstractAction {

    public void actionPerformed(ActionEvent e) {
        String name = JOptionPane.showInputDialog(null, "Name of the new cluster:",
                "Create New Cluster", JOptionPane.QUESTION_MESSAGE);
        if (name == null || name.length() == 0)
            return;
        InterfaceCluster cluster = new InterfaceCluster(name);
        // Tells the cluster pane to build and place its tab.
        cluster.setAdded(this);
        InterfaceEntityList grouped = InterfaceEntityManager.getInstance().getGroupedEntities();
        if (grouped.size() > 0)
            cluster.reclusterEntities(this, grouped);
    }
}

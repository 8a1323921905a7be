/*
 * Asks for a name and adds a new entity with it to the cluster fixed at construction.
 */
package org.zenbetia.userinterface.cerulean.controller.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;

/**
 * Asks for a name and creates a new entity with it in the given cluster.
 */
public class CreateNewEntityAction extends AbstractAction {

    private InterfaceCluster cluster;

    public CreateNewEntityAction(InterfaceCluster cluster) {
        this.cluster = cluster;
    }

    public void actionPerformed(ActionEvent e) {
        String name = JOptionPane.showInputDialog(null, "Name of the new entity:",
                "Create New Entity", JOptionPane.QUESTION_MESSAGE);
        // The dialog returns null on cancel and an empty string when confirmed with no text; both
        // leave the cluster unchanged.
        if (name == null || name.length() == 0)
            return;
        cluster.addEntity(new InterfaceEntity(name));
    }
}

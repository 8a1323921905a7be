package org.zenbetia.userinterface.cerulean.controller.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.zenbetia.userinterface.cerulean.view.component.InterfaceClusterComponent;

/**
 * Engages or disengages a tab's cluster when the tab is clicked.
 */
public class InterfaceClusterActionListener implements ActionListener {

    private InterfaceClusterComponent clusterComponent;

    public InterfaceClusterActionListener(InterfaceClusterComponent clusterComponent) {
        this.clusterComponent = clusterComponent;
    }

    public void actionPerformed(ActionEvent e) {
        // The cluster is read here, since the tab has none yet when this listener is built.
        if (clusterComponent.isSelected())
            clusterComponent.getCluster().setSelected(clusterComponent);
        else
            clusterComponent.getCluster().setUnselected(clusterComponent);
    }
}

package org.zenbetia.userinterface.cerulean.controller.mouse;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.zenbetia.userinterface.cerulean.model.menu.InterfaceClusterPopupMenu;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceClusterComponent;

/**
 * Shows the cluster popup menu on a tab.
 */
public class InterfaceClusterMouseListener extends MouseAdapter {

    private InterfaceClusterComponent clusterComponent;

    public InterfaceClusterMouseListener(InterfaceClusterComponent clusterComponent) {
        this.clusterComponent = clusterComponent;
    }

    public void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    public void mouseReleased(MouseEvent e) {
        showPopup(e);
    }

    private void showPopup(MouseEvent e) {
        // Built at click time: the tab has no cluster yet while this listener is constructed.
        if (e.isPopupTrigger())
            new InterfaceClusterPopupMenu(clusterComponent).show(clusterComponent, e.getX(), e.getY());
    }
}

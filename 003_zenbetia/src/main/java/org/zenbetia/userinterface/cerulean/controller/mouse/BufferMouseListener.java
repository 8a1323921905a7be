package org.zenbetia.userinterface.cerulean.controller.mouse;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.zenbetia.userinterface.cerulean.model.menu.BufferPopupMenu;
import org.zenbetia.userinterface.cerulean.view.component.BufferComponent;

/**
 * Shows the buffer popup menu on the buffer ring.
 */
public class BufferMouseListener extends MouseAdapter {

    private BufferComponent bufferComponent;

    public BufferMouseListener(BufferComponent bufferComponent) {
        this.bufferComponent = bufferComponent;
    }

    public void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    public void mouseReleased(MouseEvent e) {
        showPopup(e);
    }

    private void showPopup(MouseEvent e) {
        // Built at click time, so its cluster list is current.
        if (e.isPopupTrigger())
            new BufferPopupMenu(bufferComponent).show(bufferComponent, e.getX(), e.getY());
    }
}

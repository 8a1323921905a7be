package org.zenbetia.userinterface.cerulean.controller.mouse;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.zenbetia.userinterface.cerulean.model.menu.AbyssPopupMenu;
import org.zenbetia.userinterface.cerulean.view.component.AbyssComponent;

/**
 * Shows the abyss popup menu on the abyss ring.
 */
public class AbyssMouseListener extends MouseAdapter {

    private AbyssComponent abyssComponent;

    public AbyssMouseListener(AbyssComponent abyssComponent) {
        this.abyssComponent = abyssComponent;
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
            new AbyssPopupMenu(abyssComponent).show(abyssComponent, e.getX(), e.getY());
    }
}

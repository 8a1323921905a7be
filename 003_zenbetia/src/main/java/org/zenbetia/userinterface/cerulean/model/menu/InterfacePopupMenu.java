/*
 * Base popup menu that plays one clip when it opens and another when it closes. Its constructor
 * has the shared SoundRequestHandler load both clips and registers the menu as its own listener,
 * so every subclass gets the sounds just by constructing.
 */
package org.zenbetia.userinterface.cerulean.model.menu;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.zenbetia.userinterface.cerulean.sounds.SoundRequestHandler;

/**
 * Provides a mechanism for loading sounds to be used by popup menus
 */

public class InterfacePopupMenu extends JPopupMenu implements PopupMenuListener {

    /**
     * Creates a new InterfacePopupMenu loading sounds to be used when opened and closed
     */
    public InterfacePopupMenu() {
        super();
        SoundRequestHandler soundRequestHandler = SoundRequestHandler.getInstance();
        // The clip names here must match the ones passed to play below.
        soundRequestHandler.load("popupopened.au");
        soundRequestHandler.load("popupclosed.au");
        // Without this self-registration none of the three callbacks below would run.
        addPopupMenuListener(this);
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
        SoundRequestHandler soundRequestHandlerInstance = SoundRequestHandler.getInstance();
        soundRequestHandlerInstance.play("popupclosed.au");

    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        SoundRequestHandler soundRequestHandlerInstance = SoundRequestHandler.getInstance();
        soundRequestHandlerInstance.play("popupclosed.au");
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        SoundRequestHandler soundRequestHandlerInstance = SoundRequestHandler.getInstance();
        soundRequestHandlerInstance.play("popupopened.au");
    }
}

/*
 * Root of the entity tree. Its popup is a StagePopupMenu for the stage fetched once at
 * construction, and its label reports whether any cluster nodes hang beneath it.
 */
package org.zenbetia.userinterface.cerulean.model.tree;

import javax.swing.JTree;

import org.zenbetia.userinterface.cerulean.model.CircleManager;
import org.zenbetia.userinterface.cerulean.model.menu.StagePopupMenu;

public class RootNode extends InterfaceNode {

    private StagePopupMenu popup;

    public RootNode() {
        super ();
        popup = new StagePopupMenu (CircleManager.getInstance().getStage());
    }

    public void display() {
    }

    public void handlePopup (JTree tree, int x, int y) {
        popup.show (tree, x, y);
    }

    public void select() {

    }

    public String toString() {
        // isLeaf is true while the root has no children, that is before any cluster node is
        // inserted.
        if (isLeaf() == true)
            return new String ("No Clusters Selected");
        else
            return new String ("Selected Clusters:");
    }
}

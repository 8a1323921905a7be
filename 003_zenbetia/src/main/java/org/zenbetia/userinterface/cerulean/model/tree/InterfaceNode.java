/*
 * Base for the entity tree's nodes: each subclass decides what happens when its node is displayed,
 * selected, or asked for a popup at tree coordinates.
 */
package org.zenbetia.userinterface.cerulean.model.tree;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public abstract class InterfaceNode extends DefaultMutableTreeNode {

    public InterfaceNode() {
        super();
    }

    public InterfaceNode (String name) {
        super (name);
    }

    public abstract void display();
    public abstract void select();
    public abstract void handlePopup (JTree tree, int x, int y);
}

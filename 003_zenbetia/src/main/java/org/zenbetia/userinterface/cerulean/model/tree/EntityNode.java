/*
 * Tree node for one InterfaceEntity, labelled with the entity's current name. Displaying it first
 * makes the entity the manager's selected entity and then marks the entity as opened by this node.
 * The popup menu is built from the entity's peer on first use and reused afterwards.
 */
package org.zenbetia.userinterface.cerulean.model.tree;

import javax.swing.JTree;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityPeerTable;
import org.zenbetia.userinterface.cerulean.model.menu.InterfaceEntityPopupMenu;

public class EntityNode extends InterfaceNode {

    private InterfaceEntity entity;
    private InterfaceEntityPopupMenu menu;

    public EntityNode (InterfaceEntity entity) {
        this.entity = entity;
    }

    public void display()
    {
        select();
        entity.setOpened (this);
    }

    public void handlePopup (JTree tree, int x, int y) {
        if (menu == null)
            menu = new InterfaceEntityPopupMenu (InterfaceEntityPeerTable.getInstance().getPeer (entity));
        menu.show (tree, x, y);
    }

    public void select()
    {
        InterfaceEntityManager.getInstance().setAsSelectedEntity (entity);

    }

    public String toString() {
        return new String (entity.getName());
    }
}

package org.zenbetia.userinterface.cerulean.view.tree;

import javax.swing.JTree;

import org.zenbetia.userinterface.cerulean.controller.tree.ClickHandler;
import org.zenbetia.userinterface.cerulean.model.tree.EntityTreeModel;

/**
 * EntityTree displays the InterfaceEntity data hierarchy using a JTree.
 * The Entity Tree's Model is the EntityTreeModel.
 */
public class EntityTree extends JTree
{
	/**
	 * Constructor for EntityTree.
	 */
	public EntityTree()
	{
		// Field initializers run before this constructor body, so treeModel and cellRenderer are
		// already set here.
		setModel(treeModel);
		setCellRenderer(cellRenderer);
		// Client property read by the Metal look and feel to draw angled connector lines.
		putClientProperty("JTree.lineStyle", "Angled");
		
		// ClickHandler is given this tree so it can act on the clicked node.
		this.addMouseListener(new ClickHandler(this));
		
		setOpaque(false);
	}
	
	// Here we have the actual tree model, that will be in charge of the 
	// JTree data.
	private EntityTreeModel treeModel = new EntityTreeModel(this);
	// The cell renderer is going to be responsible for the graphical effects
	// of the tree nodes.
	private InterfaceTreeCellRenderer cellRenderer = new InterfaceTreeCellRenderer();

}

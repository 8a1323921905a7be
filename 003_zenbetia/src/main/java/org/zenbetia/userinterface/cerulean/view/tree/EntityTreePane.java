package org.zenbetia.userinterface.cerulean.view.tree;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JScrollPane;

/**
 * EntityTreePane is the visual proxy object for the model implemented using the
 * EntityTree class.
 * 
 *
 */
public class EntityTreePane extends JScrollPane
{
	
	/**
	 * Constructor for EntityTreePane.
	 */
	public EntityTreePane()
	{
		// Field initializers run after super(), so tree exists by the next line.
		super();
		getViewport().setView(tree);
		
		setOpaque(false);
		
		// 200 pixels wide, matching the 200-pixel width of HistoryPane.
		this.setPreferredSize(new Dimension(200, 100));
	}
	
	private Container container;
	// The interface to the EntityTree.
	private EntityTree tree = new EntityTree();

}

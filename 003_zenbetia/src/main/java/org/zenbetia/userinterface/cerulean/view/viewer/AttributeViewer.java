package org.zenbetia.userinterface.cerulean.view.viewer;

import java.awt.BorderLayout;
import java.util.Hashtable;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

/**
 * Very basic viewer for attributes indexed by QName's.
 * 
 *
 */
public class AttributeViewer extends JDialog
{
	private JTree attributeTree;
	
	/**
	 * Constructor for AttributeViewer.
	 * 
	 * @param rootEntity is the entity, whose all attributes (in qname-indexed tree) are viewed.
	 */
	public AttributeViewer(InterfaceEntity rootEntity)
	{
		// A single entry keyed by the root entity name makes that name the top visible node.
		Hashtable nameTable = new Hashtable();
		
		// The true magic happens within the constructTree.
		// The next thing you read is actually a tree that is constructed
		// by Hashtables, so :-)
		Hashtable treeTable = constructTree(rootEntity);
		
		nameTable.put(rootEntity.getEntityName(), treeTable);
		
		// JTree(Hashtable) hides its own root, so each nested Hashtable becomes a branch and each
		// key becomes a node label.
		attributeTree = new JTree(nameTable);
		// Expanding the hidden root shows the entity-name node without a click.
		attributeTree.expandPath(new TreePath(attributeTree.getModel().getRoot()));
		
		JScrollPane pane = new JScrollPane(attributeTree);
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(pane,"Center");

		// Get the prefered size for the tree.
		setSize(attributeTree.getPreferredSize());
	}
	
	/**
	 *  Creates the magical tree.
	 */
	public Hashtable constructTree(InterfaceEntity rootEntity)
	{ return getAllAttributes(rootEntity); }
	
	/**
	 * Gets all the attributes recursively into the a tree of Hashtables.
	 * Format of the collection is <code>qname: 'its value'</code>
	 * @param rootEntity The root entity from which attributes we implode for wholes.
	 */
	public Hashtable getAllAttributes(InterfaceEntity rootEntity)
	{
		Hashtable allAttrib = new Hashtable();
		Hashtable allAttribChild;
		
		InterfaceEntityList attrList = rootEntity.getAttributes();
		// Recursion continues into child attributes only while rootEntity.isAttributeAttached() is
		// true; otherwise the result is empty.
		for (int index = 0; index<attrList.size();index++)
			// Attributes are only listed while the entity's attributes are attached.
			if (rootEntity.isAttributeAttached())
			{
				allAttribChild = getAllAttributes( attrList.elementAt(index) );
			
				// The key is "name: value", so two attributes with the same name and value
				// collapse into one entry. Hashtable order is unspecified, so display order is not
				// guaranteed.
				allAttrib.put(
							attrList.elementAt(index).getEntityName() +": "
							+attrList.elementAt(index).getValue(),
							allAttribChild
							);

			}
		return allAttrib;
	}

	/**
	 * Shows or hides the AttributeViewer and then resizes it to 300x400.
	 * @param value toggle the visibility on and off.
	 */
	public void setVisible(boolean value)
	{
		super.setVisible(value);
		// Overrides the size taken from the tree's preferred size in the constructor.
		setSize(300,400);
	}
}

package org.zenbetia.userinterface.cerulean.view.tree;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/**
* InterfaceTreeCellRenderer is a renderer that handles the graphical appeareance of the 
* JTree. This Class is used within the EntityTree implementation.
*/
public class InterfaceTreeCellRenderer extends JLabel implements TreeCellRenderer
{
	/**
	 * A single renderer instance paints every cell, so each state set in
	 * getTreeCellRendererComponent must be set again for every call.
	 */
	private Color selectedColor;
	
	private ImageIcon entityIcon;
	private ImageIcon openIcon;
	private ImageIcon closedIcon;
	private ImageIcon emptyIcon;
	private ImageIcon emptyRootIcon;
	private ImageIcon rootIcon;
	
	// These are the constants for the color of selected nodes.
	public static final Color DEFAULT_SELECTION_COLOR = new Color(206,206,255);
	
	/**
	 * Constructor for InterfaceTreeCellRenderer with the default
	 * selection Color value.
	 */
	public InterfaceTreeCellRenderer()
	{
		this(DEFAULT_SELECTION_COLOR);
	}
	
	/**
	 * Constructor for the InterfaceTreeCellRenderer that passes the color
	 * constructor value.
	 */	
	public InterfaceTreeCellRenderer(Color color)
	{
		// Get the specified color value as chosen.
		selectedColor = color;

		// Get the icon references and their corresponding file descriptors
		entityIcon = new ImageIcon("org/zenbetia/userinterface/cerulean/view/tree/images/entity_c.gif");
		// ImageIcon(String) reads a file path, resolved against the working directory rather than
		// the classpath.
		openIcon = new ImageIcon("org/zenbetia/userinterface/cerulean/view/tree/images/opencluster_c.gif");
		closedIcon = new ImageIcon("org/zenbetia/userinterface/cerulean/view/tree/images/closedcluster_c.gif");
		emptyIcon = new ImageIcon("org/zenbetia/userinterface/cerulean/view/tree/images/emptycluster_c.gif");
		emptyRootIcon = new ImageIcon("org/zenbetia/userinterface/cerulean/view/tree/images/root.gif");
		rootIcon = new ImageIcon("org/zenbetia/userinterface/cerulean/view/tree/images/root_c.gif");

		// Default rendering is transparent.
		setOpaque(false);
		setForeground(Color.black);
	}

	/**
	 * Gets the renderer component from the JTree object "tree".
	 * @param tree The JTree component from which component we use the renderer.
	 * @param value The Object value of the JTree component.
	 * @param selected returns if the JTree component has been selected.
	 * @param expanded returns if the JTree is in the expanded mode or not.
	 * @param leaf returns if the JTree component is a leaf in JTree tree-hierarchy.
	 * @param hasFocus Returns if the item of the JTree has focus.
	 */
	public Component getTreeCellRendererComponent(JTree tree,
        	Object value, boolean selected, boolean expanded, boolean leaf,
        	int row, boolean hasFocus)
    {
				
		// Icon choice: a childless root gets emptyRootIcon, a childless node at level 1 gets
		// emptyIcon, deeper leaves get entityIcon, the root with children gets rootIcon, and other
		// inner nodes get openIcon or closedIcon by expanded state.
		if (leaf)
		{
			if ( isRoot(value) )
				setIcon(emptyRootIcon);
			else
				setAsEntityOrEmptyCluster(value);
        }
         else if ( isRoot(value) )
	        	setIcon(rootIcon);
	    else
	    	if (expanded)
		        setIcon(openIcon);
			else
		        setIcon(closedIcon);
       		
        // Opacity is reset on every call because this label is reused; otherwise one selected cell
        // would leave the background painted on later cells.
        if (selected) {
        	setOpaque(true);
        	setBackground(selectedColor);
        } else
        	setOpaque(false);

        // value must not be null. The two trailing spaces pad the label past the end of the text.
        setText(value.toString()+"  ");
        return this;
    }
    
	/**
	 * isRoot allows us to test, if the value is the root node of the tree or not.
     * @param value object used in context. Currently should be DefaultMutableTreeNode.
	 */
	private boolean isRoot(Object value){
		// Level 0 means the node has no parent. Values that are not DefaultMutableTreeNode never
		// count as root.
		if (value instanceof DefaultMutableTreeNode){
			if (((DefaultMutableTreeNode)value).getLevel() == 0) return true;
		} else return false;
		return false;
	}
	
	/**
	 * setAsEntityOrEmptyCluster selects and displays the appropriate icon in
	 * the case EntityTree node is leaf
     * @param value object used in context. Currently should be DefaultMutableTreeNode.
	 */
	private void setAsEntityOrEmptyCluster(Object value)
	{
		// A leaf at level 1 is a direct child of the root with no children, shown as an empty
		// cluster. Values that are not DefaultMutableTreeNode fall back to entityIcon.
		if (value instanceof DefaultMutableTreeNode){
			if (((DefaultMutableTreeNode)value).getLevel() == 1)
				setIcon(emptyIcon);
			else
				setIcon(entityIcon);
		} else setIcon(entityIcon);
	}
}

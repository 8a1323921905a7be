/*
 * Gives every node below the root a bit-string code in a breadth-first walk, appending "1" for a
 * left child and "0" for a right child to the parent's code. It records each label-to-code pair in
 * the table, which is cleared first.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public class BinaryTreeLabeler extends LabelStrategy
{	@Override
	public void fillLabels(Hashtable table, Graph r)
	{	table.clear(); 
		int visitCount = 0;

		Vector nodes = new Vector();
		nodes.add(r); // root.

		TreeNode tNodeLeft = new TreeNode();
		TreeNode tNodeRight = new TreeNode();

		// The do-while always processes the root, so r must be a TreeNode. If the root code is c,
		// its left child gets c+"1" and that child's right child gets c+"10".
		do
		{	++visitCount; 
			TreeNode node = (TreeNode)nodes.firstElement();
			nodes.removeElement(node);

			try
			{	if (node.getLeft() != null)
				{	tNodeLeft = (TreeNode)node.getLeft();
					tNodeLeft.code = (node.code + "1");				
					table.put(tNodeLeft.label, tNodeLeft.code);
					nodes.add(tNodeLeft); 
				}
			}
			catch (NullPointerException ex)
			{	return;
			}

			try
			{	if (node.getRight() != null)
				{	tNodeRight = (TreeNode)node.getRight();
					tNodeRight.code = (node.code + "0"); 
					table.put(tNodeRight.label, tNodeRight.code);
					nodes.add(tNodeRight);
				}
			}
			catch (NullPointerException ex)
			{	return;
			}
		}

		while (!nodes.isEmpty());
	}

	@Override
	public Object clone()
	{	return super.clone(); // just fields
	}
}

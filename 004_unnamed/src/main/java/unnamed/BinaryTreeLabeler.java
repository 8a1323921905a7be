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

		do
		{	++visitCount; 
			TreeNode tmp = (TreeNode)nodes.firstElement();
			nodes.removeElement(tmp);

			try
			{	if (tmp.getLeft() != null)
				{	tNodeLeft = (TreeNode)tmp.getLeft();
					tNodeLeft.code = (tmp.code + "1");				
					table.put(tNodeLeft.label, tNodeLeft.code);
					nodes.add(tNodeLeft); 
				}
			}
			catch (NullPointerException ex)
			{	return;
			}

			try
			{	if (tmp.getRight() != null)
				{	tNodeRight = (TreeNode)tmp.getRight();
					tNodeRight.code = (tmp.code + "0"); 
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

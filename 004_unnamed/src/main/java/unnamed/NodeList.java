/*
 * A Vector of tree nodes that insertSorted keeps in ascending weight order; sameLevelNodes gathers
 * the nodes whose weight matches the first node's.
 */
package unnamed;

import java.util.Vector;

public class NodeList extends Vector
{	public void insertSorted(TreeNode node)
	{	int i = 0;

		// Stepping past equal weights places a new node after its equals, so weights 2,3,3 plus a
		// 3 insert at index 3.
		while ((i < size()) && (((TreeNode)elementAt(i)).getWeight() <= node.getWeight()))
			++i;

		insertElementAt(node, i);
	}

	public TreeNode first() { return (size() > 0) ? ((TreeNode)firstElement()) : null; }

	public NodeList sameLevelNodes()
	{	NodeList sameLevelNodes = new NodeList();

		if (this.size() > 0)
		{	TreeNode firstNode = (TreeNode)firstElement();
			sameLevelNodes.add(firstNode);
			int level = firstNode.getWeight();

			for (int i = 1; i < size(); ++i)
			{	TreeNode node = (TreeNode)elementAt(i);

				if (node.getWeight() == level)
					sameLevelNodes.insertSorted(node);
			}
		}
		if (Settings.counter != 0) WordCounter.tick++;
		return sameLevelNodes;
	}
}

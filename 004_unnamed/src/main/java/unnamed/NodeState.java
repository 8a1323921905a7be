/*
 * Pairs a tree node with an active flag for an enclosing Context, both read and written through
 * static methods that take the instance. Each setter returns the value it assigned.
 */
package unnamed;

class NodeState
{	private TreeNode node;
	private boolean active;
	private final Context outer;
	
	NodeState(Context outer)
	{	this.outer = outer;
		node = null;
		active = false;
		node = null;
	}

	NodeState(Context outer, boolean active, TreeNode node)
	{	this.outer = outer;
		this.node = null;
		this.active = active;
		this.node = node;
	}
	
	static boolean getActive(NodeState ns) { return ns.active; }
	static boolean setActive(NodeState ns, boolean active) {return ns.active = active; }
	static TreeNode getNode(NodeState ns) { return ns.node; }
	static TreeNode setNode(NodeState ns, TreeNode node) { return ns.node = node; }
}

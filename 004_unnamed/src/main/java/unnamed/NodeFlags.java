/*
 * Holds an active flag and a tree node tied to an owning Context. The static accessors take the
 * instance as an argument, and each setter returns the value it just stored.
 */
package unnamed;

class NodeFlags
{	private boolean active;
	private TreeNode node;
	final Context owner;

	NodeFlags(Context context, boolean active, TreeNode node)
	{	owner = context;
		this.node = null;
		this.active = active;
		this.node = node;
	}

	NodeFlags(Context context)
	{	this.owner = context;
		node = null;
		active = false;
		node = null;
	}

	static boolean setActive(NodeFlags nf, boolean active) {	return nf.active = active; }
	static TreeNode setNode(NodeFlags nf, TreeNode node) {	return nf.node = node; }
	static TreeNode getNode(NodeFlags nf) { return nf.node; }
	static boolean getActive(NodeFlags nf) { return nf.active; }
}

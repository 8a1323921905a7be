/*
 * A node of the code tree that Query builds: a leaf carries one character and its count, and an
 * inner node joins two children.
 */
package unnamed;

public class TreeNode extends Graph {

    String label = "";
    String code = "";
    private int weight;
    private TreeNode left;
    private TreeNode right;

    public TreeNode() {
    }

    public TreeNode(String label, int weight) {
        this.label = label;
        this.weight = weight;
    }

    public TreeNode(TreeNode left, TreeNode right) {
        this.left = left;
        this.right = right;
        // A null right child, as Query makes for a lone character, adds nothing: joining leaf "e"
        // of weight 12 gives label "e" and weight 12.
        this.label = left.label + (right != null ? right.label : "");
        this.weight = left.weight + (right != null ? right.weight : 0);
    }

    public Graph getLeft() {
        return this.left;
    }

    public Graph getRight() {
        return this.right;
    }

    public int getWeight() {
        return this.weight;
    }
}

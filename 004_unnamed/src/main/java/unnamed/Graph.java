/*
 * An abstract base with no members, which TreeNode extends.
 */
package unnamed;

public abstract class Graph {
}

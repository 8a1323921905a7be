/*
 * Abstract base for elements that can be labelled, word-counted, refreshed and written to a
 * stream, with subclasses supplying each of these. It holds the shared visited and enabled flags
 * along with depth and index, and clone returns a field-by-field copy.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Hashtable;

public abstract class BaseElement implements Identifiable, Cloneable
{	protected abstract void assignLabels(Hashtable table);
	protected abstract void assignLabel(Hashtable table, String label);
	public void setEnabled(boolean flag) {	enabled = flag; }
	public void setVisited(boolean flag) { visited = flag; }
	public boolean getVisited() { return visited; }
	public boolean getEnabled() { return enabled; }
	public abstract void fillTable(Hashtable table);
	public abstract void countWords(WordCounter counter);
	public abstract void refresh();
	public abstract void writeTo(OutputStream s);
	protected abstract String describe();
	public abstract void setParent(Settings parent);
	public abstract void setStrategy(LabelStrategy strategy);
	private LabelStrategy strategy;
	private Settings parent;
	protected int depth;
	public int index;
	protected boolean visited;
	protected boolean enabled;

	@Override
	public Object clone()
	{	BaseElement t = null;
		try
		{	t = (BaseElement)super.clone(); // just fields
		}
		catch (CloneNotSupportedException e)
		{
		}
		return t;
	}
}

/*
 * Abstract strategy whose fillLabels fills a table from a graph; clone returns a shallow copy of
 * the subclass fields.
 */
package unnamed;

import java.util.Hashtable;

public abstract class LabelStrategy implements Cloneable
{	
	public abstract void fillLabels(Hashtable table, Graph r);

	@Override
	public Object clone()
	{	LabelStrategy t = null;
		try
		{	t = (LabelStrategy)super.clone(); // just fields
		}
		catch (CloneNotSupportedException e)
		{
		}
		return t;
	}
}

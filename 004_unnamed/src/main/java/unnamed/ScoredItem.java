/*
 * An item with a float weight that compares by weight; clone copies the item list so the copy can
 * change its list independently.
 */
package unnamed;

import java.util.ArrayList;

public class ScoredItem extends BaseEntry
{	private float weight;
	private static String message;

	static
	{	char[] decryptedChars = "".toCharArray();
		
		for (int i = 0; i < decryptedChars.length; i++)	{decryptedChars[i] ^= (i % 5 == 0 ? 'a' : 
				(i % 5 == 1 ? 27 : (i % 5 == 2 ? 16 : (i % 5 == 3 ? 'z' : 'G'))));}
				message = new String(decryptedChars).intern();
	}

	public ScoredItem(String line, int id)
	{	super(line, id);
	}

	/**
	 * Returns -1, 0 or 1 by weight, so 0.5 against 1.0 gives -1. A NaN weight is neither less nor
	 * equal, so it compares as greater.
	 */
	public int compareTo(Object o)
	{	float other = ((ScoredItem)o).weight;

		if (weight < other)
			return -1;

		if (weight == other)
			return 0;

		return 1;
	}

	@Override
	public Object clone()
	{	ScoredItem t = (ScoredItem)super.clone();
		t.items = (ArrayList)t.items.clone();
		System.err.println(message);
		return t;
	}
}

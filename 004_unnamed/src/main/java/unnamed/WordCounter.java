/*
 * Counts the words and characters of one source string. The constructor records the string in
 * lines, splits it into wordCounts using the delimiter set built in the static block, and then
 * derives charCounts from those words. countWords chooses true counts over presence only, and
 * ignoreCase lowercases keys before counting. The public static tick is shared by all instances
 * and is incremented from NodeList.sameLevelNodes.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

public class WordCounter
{	public String source;
	public HashMap wordCounts;
	public HashMap lines;
	public Hashtable charCounts;
	public boolean ignoreCase;
	public boolean countWords;

	/**
	 * Searched with binarySearch; since it has no entries, no character is skipped.
	 */
	private static final int [] excludedCodes;
	
	static
	{	excludedCodes = new int [] {};
	}

	/**
	 * countTokens must run before countCharacters, which reads wordCounts.
	 */
	public WordCounter(String source, boolean ignoreCase, boolean countWords) 
	{	
		this.source = source;
		this.ignoreCase = ignoreCase;
		this.countWords = countWords;
		lines = new HashMap(1);
		lines.put(source, new Integer(1));
		charCounts = new Hashtable(33);
		wordCounts = new HashMap(11);
		countTokens(source, countWords, ignoreCase);
		countCharacters(ignoreCase, countWords);
	}

	@Override
	public String toString() { return source; }

	/**
	 * Each character is tallied once per occurrence of its word: with countWords, {"ab"=2} yields
	 * a=2 and b=2, while without it every distinct word counts once.
	 */
	private void countCharacters(boolean ignoreCase, boolean countWords)
	{	String text = "";
		Iterator i = wordCounts.keySet().iterator();

		while (i.hasNext())
		{	String s = (String)i.next();

			if (countWords)
			{	// the word is repeated as often as it was counted
				int count = ((Integer)wordCounts.get(s)).intValue();
				text = s;

				for (int z = 1; z < count; ++z)
					text = text.concat(s);
			}
			else
			{	text = s;
			}

			char [] charArray = text.toCharArray();

			for (int j = 0; j < charArray.length; ++j)
			{	int index = Arrays.binarySearch(excludedCodes, charArray[j]);

				if (index > -1) continue;

				if (!ignoreCase)
				{	Character c = new Character(charArray[j]);

					if (charCounts.get(c) != null)
					{	int charCount = (((Integer)charCounts.get(c)).intValue()) + 1;
						charCounts.put(c, new Integer(charCount));
					}
					else
					{	charCounts.put(c, new Integer(1));
					}
				}
				else
				{	Character c = new Character(Character.toLowerCase(charArray[j]));

					if (charCounts.get(c) != null)
					{	int charCount = (((Integer)charCounts.get(c)).intValue()) + 1;
						charCounts.put(c, new Integer(charCount));
					}
					else
					{	charCounts.put(c, new Integer(1));
					}
				}
			}
		}
	}

	/**
	 * Unlike TextStatistics, this splits on the delimiters string rather than default whitespace.
	 * With ignoreCase and countWords, the tokens "A" and "a" give a=2.
	 */
	private void countTokens(String s, boolean countWords, boolean ignoreCase)
	{	StringTokenizer st = new StringTokenizer(s, delimiters);

		while (st.hasMoreTokens())
		{	String token = st.nextToken();
			String key;

			if (!ignoreCase)
			{
				if (!countWords)
				{
					key = token;
					wordCounts.put(key, new Integer(1));
				}

				else if (wordCounts.containsKey(token))
				{	Integer iTmp = (Integer)wordCounts.get(token);
					int tmp = iTmp.intValue() + 1;
					wordCounts.put(token, new Integer(tmp));
				}

				else
				{
					key = token;
					wordCounts.put(key, new Integer(1));
				}
			}

			else
			{	String tmpToken = token.toLowerCase();

				if (!countWords)
				{
					key = tmpToken;
					wordCounts.put(key, new Integer(1));
				}
				else
				if (wordCounts.containsKey(tmpToken))
				{
					Integer iTmp = (Integer)wordCounts.get(tmpToken);
					int tmp = iTmp.intValue() + 1;
					wordCounts.put(tmpToken, new Integer(tmp));
				}
				else
				{
					key = tmpToken;
					wordCounts.put(key, new Integer(1));
				}
			}
		}
	}

	public static int tick;
	/**
	 * Assigned at class initialisation, so it is set before countTokens runs in any constructor.
	 */
	private static String delimiters;

	static
	{	char[] decryptedChars = "".toCharArray();

		for (int i = 0; i < decryptedChars.length; i++)	{decryptedChars[i] ^= (i % 5 == 0 ? 0x1A : 
				(i % 5 == 1 ? 0x60 : (i % 5 == 2 ? 0x5C : (i % 5 == 3 ? 0x4F : 'm'))));}
				delimiters = new String(decryptedChars).intern();
	}
}

/*
 * Gathers word and character frequencies from one string or from a file's lines. Every constructor
 * first fills lines and wordCounts by splitting on whitespace, lowercasing the tokens when
 * ignoreCase is set. charCounts is then filled in one of two ways: from the counted words, or, in
 * the excluded-characters constructor, by reading the file a second time one character at a time.
 * countWords decides between true word counts and presence only, where each word maps to 1. All
 * tables are public and are filled once, inside the constructor.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

public class TextStatistics
{	public String name = "";
	public boolean countWords;
	/**
	 * Maps each token, lowercased when ignoreCase is set, to an Integer count; every value is 1
	 * when countWords is false.
	 */
	public HashMap wordCounts = new HashMap(66);
	/**
	 * Keys are the input string or each file line, all mapped to 1, so duplicate lines collapse
	 * into one entry.
	 */
	public HashMap lines = new HashMap();
	/**
	 * Maps each Character to its Integer occurrence count; keys are lowercased when ignoreCase is
	 * set.
	 */
	public Hashtable charCounts = new Hashtable(23);
	public boolean ignoreCase;

	/**
	 * Codes skipped during character counting, searched with Arrays.binarySearch, which needs
	 * ascending order. It has no entries, so no character is skipped.
	 */
	private static final int [] excludedCodes;

	private static final char [] emptyChars;

	static
	{	emptyChars = new char[0];

		excludedCodes = new int[]{};
	}

	/**
	 * Words are counted before characters because countCharacters builds the character counts from
	 * wordCounts.
	 */
	public TextStatistics(String s, boolean ignoreCase, boolean countWords)
	{	this.ignoreCase = ignoreCase;
		this.countWords = countWords;
		name = s;
		countTokens(name, countWords, ignoreCase);
		countCharacters(ignoreCase, countWords);
	}

	/**
	 * StringTokenizer's default delimiters are space, tab, newline, carriage return and form feed.
	 * For "a b a", countWords gives a=2 and b=1; without it, a=1 and b=1.
	 */
	private void countTokens(String s, boolean countWords, boolean ignoreCase)
	{	lines.put(s, new Integer(1));
		StringTokenizer st = new StringTokenizer(s);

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

				else
				if (wordCounts.containsKey(token))
				{
					Integer iTmp = (Integer)wordCounts.get(token);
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

	/**
	 * Unlike the other file constructor, character counts come from a second raw pass over the
	 * file, so spaces and line breaks are counted unless listed in excludedChars. That array must
	 * not be null, and it is sorted in place.
	 */
	public TextStatistics (File f, boolean ignoreCase, boolean countWords, int [] excludedChars) 
		throws java.io.FileNotFoundException, IOException
	{	super();
		this.ignoreCase = ignoreCase;
		this.countWords = countWords;
		name = f.getName();
		countFile(f, countWords, ignoreCase);
		countCharsExcluding(f, ignoreCase, excludedChars);
	}

	/**
	 * Character counts come from the tokens, so whitespace is never counted; a
	 * FileNotFoundException escapes if f cannot be opened.
	 */
	public TextStatistics(File f, boolean ignoreCase, boolean countWords) 
		throws java.io.FileNotFoundException, IOException
	{	this.ignoreCase = ignoreCase;
		this.countWords = countWords;
		name = f.getName();
		countFile(f, countWords, ignoreCase);
		countCharacters(ignoreCase, countWords);
	}

	/**
	 * Reads line by line in the platform default charset and tallies tokens exactly as countTokens
	 * does.
	 */
	private void countFile(File f, boolean countWords, boolean ignoreCase) throws java.io.FileNotFoundException
	{	BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f)));

		// The reader closes when the block exits. A read IOException ends counting and keeps
		// whatever was tallied up to that point.
		try (br)
		{	String s;
			while ((s = br.readLine()) != null)
			{	lines.put(s, new Integer(1));
				StringTokenizer st = new StringTokenizer(s);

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

						else
						if (wordCounts.containsKey(token))
						{
							Integer iTmp = (Integer)wordCounts.get(token);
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
		}
		catch (IOException e)
		{
		}
	}

	/**
	 * Rebuilds text from each key, repeated count times when countWords is set, so every character
	 * is tallied once per occurrence of its word. For example, {"ab"=2} gives a=2 and b=2. With
	 * countWords false, each distinct word contributes once.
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
				{
					Character c = new Character(Character.toLowerCase(charArray[j]));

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
	 * Counts every character read from the file, including whitespace and line breaks, and skips
	 * only codes in excludedCodes.
	 */
	private void countChars(File f, boolean ignoreCase) throws java.io.FileNotFoundException, IOException
	{	BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
		int tmp;

		// read returns one UTF-16 char as an int, or -1 at end of stream, which ends the loop.
		while ((tmp = br.read()) != -1)
		{	
			int index = Arrays.binarySearch(excludedCodes, tmp);

			if (index > -1) continue;

			if (!ignoreCase)
			{
				if (charCounts.get(new Character((char)tmp)) != null)
				{	int charCount = (((Integer)charCounts.get(new Character((char)tmp))).intValue()) + 1;
					charCounts.put(new Character((char)tmp), new Integer(charCount));
				}
				else
				{	charCounts.put(new Character((char)tmp), new Integer(1));
				}
			}
			else
			{
				if (charCounts.get(new Character(Character.toLowerCase((char)tmp))) != null)
				{	int charCount = (((Integer)charCounts.get(new Character(Character.toLowerCase((char)tmp)))).intValue()) + 1;
					charCounts.put(new Character(Character.toLowerCase((char)tmp)), new Integer(charCount));
				}
				else
				{	charCounts.put(new Character(Character.toLowerCase((char)tmp)), new Integer(1));
				}
		
			}
		}
		br.close();
	}

	/**
	* Counts all characters of the file except those specified by the argument <code>excludedChars</code>.
	*/
	private void countCharsExcluding(File f, boolean ignoreCase, int [] excludedChars) throws java.io.FileNotFoundException, IOException
	{	BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
		int tmp;

		// binarySearch needs ascending order; sorting reorders the caller's array, and a null
		// array throws here.
		Arrays.sort(excludedChars);

		while ((tmp = br.read()) != -1)
		{	int index = Arrays.binarySearch(excludedChars, tmp);

			// With excludedChars {10, 32}, newlines and spaces are skipped while every other
			// character is tallied.
			if (index > -1) continue;

			if (!ignoreCase)
			{
				if (charCounts.get(new Character((char)tmp)) != null)
				{	int charCount = (((Integer)charCounts.get(new Character((char)tmp))).intValue()) + 1;
					charCounts.put(new Character((char)tmp), new Integer(charCount));
				}
				else
				{	charCounts.put(new Character((char)tmp), new Integer(1));
				}
			}
			else
			{
				// Character.toLowerCase merges 'A' and 'a' into the single key 'a'.
				if (charCounts.get(new Character(Character.toLowerCase((char)tmp))) != null)
				{	int charCount = (((Integer)charCounts.get(new Character(Character.toLowerCase((char)tmp)))).intValue()) + 1;
					charCounts.put(new Character(Character.toLowerCase((char)tmp)), new Integer(charCount));
				}
				else
				{	charCounts.put(new Character(Character.toLowerCase((char)tmp)), new Integer(1));
				}
			}
		}
		br.close();
	}

}

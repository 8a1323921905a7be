/*
 * Lists the entries of a directory, filtered by SuffixFileFilter when an extension is given, and
 * prints each entry on its own line.
 */
package unnamed;

import java.io.File;

public class FileListing
{	public File [] files;

	public FileListing(String directory, String ext)
	{	File dir = new File(directory);
		files = (ext != null) ? (dir.listFiles(new SuffixFileFilter(this, ext))) : (dir.listFiles());
	}

	public void printFiles()
	{	for (int i = 0; i < files.length; ++i)
		{	System.out.println(files[i]);
		}
	}
}

/*
 * Accepts file names ending with the given suffix, but only while the containing directory is
 * readable.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class SuffixFileFilter implements FilenameFilter
{	final String suffix;
	final FileListing listing;

	SuffixFileFilter(FileListing listing, String suffix)
	{	this.listing = listing;
		this.suffix = suffix;
	}

	public boolean accept(File dir, String name) { return ((name.endsWith(suffix) && dir.canRead())); }
}

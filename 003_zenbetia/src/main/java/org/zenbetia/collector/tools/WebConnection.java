package org.zenbetia.collector.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import org.zenbetia.tools.Debug;

/**
 * A collection of utility functions used to access World Wide Web information.
 */
public class WebConnection 
{
	/**
	 * Both Reader.read() and StreamTokenizer.TT_EOF use -1 for end of input.
	 */
	private static final int END_OF_STREAM = -1;
    public static final String URL_DELIMITERS = " \n\t\"";
    
    
    /**
     * Hidden constructor.
     */
    private WebConnection()
    {
    	// empty
    }
    // empty constructor
    
    
	/**
	 * Factory method for <code>WebConnection</code>.
	 * @return an instance of WebConnection.
	 */
	public static WebConnection getConnection() 
	{
		return new WebConnection();
	}
	// getConnection
	
	
	/**
	 * Given an URL, this method reads the contents of the web page that is
	 * associated with the URL and returns those contents.
	 * @param url an instance of java.net.URL that specifies the world wide web location 
	 * of interest
	 * @return a string containing the contents of the page found at the given URL, 
	 * this string may be empty
	 * @throws IOException if an input / output error occurs at the operating system level
	 */
	public String getContents(URL url) throws IOException 
	{
		// getString closes the stream opened here.
		return this.getString( this.getInputStream( url ) );
	}
	// getContents 
	
	
	/**
	 * Factory method for java.io.InputStream instances, given an URL instance
	 * @param url an java.net.URL specifying the address of interest
	 * @return an instance of java.io.Inputstream specifying the address datastream of interest
	 * @throws IOException if an input / output error occurs at the operating system level
	 */
	protected InputStream getInputStream(URL url) throws IOException 
	{
	    Debug.assert_( (url != null), "Given a null URL." );
	    return url.openConnection().getInputStream();
	}
	// getInputStream
	
	
	/**
	 * Converts the given stream to a printable string.
	 * @param inStream an instance of java.io.Inputstream
	 * @return a String instance containing datastream in printable form
	 * @throws IOException if an input / output error occurs at the operating system level
	 */
	protected String getString( InputStream inStream ) throws IOException 
	{
	    Debug.assert_( (inStream != null), "Given a null InputStream" );
	    // Decodes with the platform default charset.
	    BufferedReader br = new BufferedReader(new InputStreamReader( inStream ) );
	    int i = 0;
	    StringBuffer content = new StringBuffer( "" );
	    // Reads one char per call; the BufferedReader keeps each call from being a read on the
	    // connection.
	    try
	    {
		    i = br.read();
		    while ( i != END_OF_STREAM )
		    {
				content.append( (char) i );
				i = br.read();
		    }
	    }
	    finally
	    {
		    br.close();
	    }
	    return content.toString();
	}
	// getString
	
	
	/**
	 * Get the URLs contained in the given datastream, assuming that content is HTML.
	 * @param inStream an instance of a java.io.Inputstream that contains html to parse for URLs
	 * @return a java.util.Vector instance containing any URLs found in the inputstream
	 */
	public Vector getURLs(InputStream inStream) 
	{
		// This method does not close inStream; the caller keeps ownership.
		Debug.assert_( (inStream != null), "Given a null InputStream" );
	    Vector parsedURLs = new Vector();
	    InputStreamReader isr = new InputStreamReader( inStream );
	    BufferedReader br = new BufferedReader( isr );
	    StreamTokenizer st = new StreamTokenizer( br );
	    // '/' is a comment character by default, so an unquoted slash would drop the rest of the
	    // line and any quoted URLs in it.
	    st.ordinaryChar( '/' );
	    // Only double-quoted values are examined; a single-quoted attribute arrives with token
	    // type '\'' and is skipped.
	    st.quoteChar( '\"' );
	    try 
	    {
			int tokenType = st.nextToken();
			String currentWord = "";
			while ( tokenType != END_OF_STREAM ) 
			{
		    	// For a quoted string the token type is the quote character, and sval holds the
		    	// text without the quotes.
		    	if ( tokenType == '\"' ) 
				{
		    		currentWord = st.sval;
				    if ( isURL( currentWord ) ) 
					{
						try 
						{
						    URL currentURL = new URL( currentWord );
						    parsedURLs.addElement( currentURL );
						} 
						catch ( MalformedURLException mue ) 
						{
						    // A malformed value is reported and skipped; parsing continues.
						    Debug.assert_( "Bad url: " + mue.getMessage() );
						}
					}
		    	// isURL
				}
				// if
	       		tokenType = st.nextToken();
			}
			// while
	    } 
	    catch ( IOException ioe ) 
	    {
			// An I/O error ends parsing; the URLs found so far are still returned.
			Debug.assert_(  "IOException thrown in parseUrlsFrom(): " + ioe.getMessage() );
	    }
	    return parsedURLs;
	}
	// getURLs
	
	
	/**
	 * Get the URLs contained in the given String, assuming that the string is HTML.
	 * @param htmlContent a java.lang.String instance containing html from which URLs are to 
	 * be collected
	 * @return a java.util.Vector containing zero or more java.net.URL instances found in
	 * the given string 
	 */
	public Vector getURLs(String htmlContent) 
	{
		Debug.assert_( (htmlContent != null), "Given a null String." );
		Vector v = new Vector();
		String url = "";
		StringTokenizer st = new StringTokenizer( htmlContent, URL_DELIMITERS );
		while ( st.hasMoreTokens() ) 
		{
	    	url = st.nextToken();
	    	if ( this.isURL( url ) ) 
			{
				try 
				{
				    v.addElement( new URL( url ) );
				} 
				catch ( MalformedURLException e ) 
				{
						Debug.assert_(  "Bad url: " + e.getMessage() );
				}
			}
	    	// isURL
		}
		// while
		return v;
	}
	// getURLs
	
	
	/**
	 * Tells whether the given string looks like an http link to a page or directory.
	 */
	protected boolean isURL( String  url ) 
	{
		Debug.assert_( (url != null), "Given a null String." );
        return url.startsWith("http") && (url.endsWith("html") ||
                url.endsWith("htm") ||
                url.endsWith("/") );
	}
	// isURL
}
// WebConnection

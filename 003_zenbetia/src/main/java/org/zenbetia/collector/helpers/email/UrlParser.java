package org.zenbetia.collector.helpers.email;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * UrlParser takes a file containing textual data and breaks the line into
 * tokens separated with " " (space) "\n" (newline) "\t" (tab) "\"" (quote).
 * For each token, a check is made to see if it is a valid URL. If "yes",
 * then it is enumerated on the standard output.
 */
public class UrlParser 
{
    public static final String URL_DELIMITERS = " \n\t\"";
    

    /**
     * Takes a string containing text and returns any URLs contained therein,
     * in a vector container.
     * @param text a String serialization of a possibly zero-length text file
     * @return a Vector containing strings of the currently supported URL protocol
     */
    public Vector getURLs( String text ) 
    {
        Vector v = new Vector();
        String url = "";
        StringTokenizer st = new StringTokenizer( text, URL_DELIMITERS );
        while ( st.hasMoreTokens() ) 
        {
            url = st.nextToken();
            if ( url.startsWith( "http://" ) ) 
            {
        		v.addElement( url );
            }
        }
        return v;
    }
    // getURLs
    
    
    /**
     * Provides a test vehicle for the class. 
     * @param args the first and only command-line argument should contain the name of
     * a file to be parsed. UrlParser will parse that file entirely and break tokens
     * separated by returns, blanks, tabs, and doublequotes.
     */
    public static void main( String args[] ) 
    {
        // Any other argument count only prints usage.
        if ( args.length == 1 ) 
        {
            String fileName = args[ 0 ];
            File sourceFile = null;
            FileInputStream fis = null;
            byte fileBytes[] = null;
            try 
            {
        		sourceFile = new File( fileName );
        		fis = new FileInputStream( sourceFile );
        		fileBytes = new byte[ (int) sourceFile.length() ];
        		fis.read( fileBytes );
        		fis.close();
            } 
            catch ( IOException e ) 
            {
        		e.printStackTrace();
        		return;
            }
            // Decoded with the platform default charset.
            String stringifiedContent = new String( fileBytes );
            Vector v = new UrlParser().getURLs( stringifiedContent );
            for ( int i = 0; i < v.size(); i++ ) 
            {
        		String sourceString = (String) v.elementAt( i );
        		System.out.println( "URL " + i + " = " + sourceString );
            }
        } 
        else 
        {
            System.out.println( "Usage: java UrlParser <fileName>" );
        }
    }
    // main
}
// UrlParser

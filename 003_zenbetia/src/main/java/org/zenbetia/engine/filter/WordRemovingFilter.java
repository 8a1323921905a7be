package org.zenbetia.engine.filter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.zenbetia.passiveentityvalue.StringEntityValue;

/**
*    The filter, which removes specified words
*    from the text
*/
public class WordRemovingFilter implements Filter {

    private Hashtable removableWords;

    /**
     * Same delimiters as FrequencyFilter, so both split text the same way.
     */
    private static final String delimiters =
        ".,\";:?!\n\t\r~!@%^&*()-+={}[]<> ,       ";

    /**
     * Shared placeholder value; only the presence of a key matters.
     */
    private static final StringEntityValue NOT_NULL = new StringEntityValue("NOT_NULL");

    /**
    *  Initializes filter without words
    *
    */
    public WordRemovingFilter() {
        removableWords = new Hashtable();
    }

    /**
    *  Initializes filter with array of words
    *
    *  @param words array of words to be checked
    */
    public WordRemovingFilter(String[] words) {
        removableWords = new Hashtable();
        for (int i = 0; i < words.length; i++) {
            removableWords.put(words[i], NOT_NULL);
        }
    }

    /**
    *  Inititalizes filter with words from given file
    *
    *  @param fileName file name with list of the words to be excluded
    */
    public WordRemovingFilter(String fileName) throws FilterException {
        removableWords = new Hashtable();
        String line = new String();
        try (BufferedReader lnr = new BufferedReader(
                                    new FileReader(fileName))) {
            while ((line = lnr.readLine()) != null) {
                // Each whole line, including any surrounding spaces, becomes one key; a line
                // containing a delimiter can never match, since tokens never contain delimiters.
                removableWords.put(line, NOT_NULL);
                System.out.println("putting line " + line);
            }
        } catch (IOException e) {
            throw new FilterException("Error reading the file " +
                fileName + " with list of the words");
        }
    }

    /**
    *  Exclude words from the statement
    *
    *  @param obj object to be processed
    *  @return the statment without excluded words
    */
    public Object process(Object obj) {

        if (! (obj instanceof String) ) {
            throw new IllegalArgumentException("Expected string");
        }

        // Kept tokens are joined by single spaces with a trailing space, and punctuation and line
        // breaks are lost, e.g. "the cat, sat" becomes "cat sat ".
        StringTokenizer stokens = new StringTokenizer( (String)obj, delimiters);
        StringBuffer sb = new StringBuffer();
        String token;

        while  ( stokens.hasMoreElements()) {
            token = stokens.nextToken();
            if (removableWords.get(token) == null) { //word not found
                sb.append(token).append(' ');
            }
        }

        return sb.toString();
    }

}

package org.zenbetia.engine.filter;

import java.util.StringTokenizer;

/**
*    The filter, which builds frequency list of the words.
*    It counts everything, except delimiters
*
*/
public class FrequencyFilter implements Filter {

    private static final String delimiters =
        ".,\";:?!\n\t\r~!@%^&*()-+={}[]<> ,       ";


    /**
    *  Process textual data
    *
    *  @param obj object to be processed
    *  @return the list of the unique words with their counts and weights
    */
    public Object process(Object obj) {

        if (! (obj instanceof String) ) {
            throw new IllegalArgumentException("Expected string");
        }

        // Tokens are counted as they appear, with case kept, so "Word" and "word" are separate
        // entries; empty input gives an empty list.
        StringTokenizer stokens = new StringTokenizer( (String)obj, delimiters);
        WeightedWordList wwl = new WeightedWordList();
        String token;

        while  ( stokens.hasMoreElements()) {
            token = stokens.nextToken();
            wwl.incrementCount(token);
        }

        // Weights are computed once after all counting, since they depend on the final maximum
        // count.
        wwl.doWeighting();

        return wwl;
    }

}

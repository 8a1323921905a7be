/*
 * Drops determiners, quantifiers and number words from text by passing a fixed list to
 * WordRemovingFilter, whose process keeps only the tokens not in that list.
 */
package org.zenbetia.engine.filter;

/**
    Filter for removal of determiners
 */
public class DetWordFilter extends WordRemovingFilter {

    /**
     * Tokens are matched by exact, case-sensitive lookup, so 'The' or 'Two' survive; the repeated
     * 'hundred' just rewrites the same key.
     */
    private  static String[] list = {
    "all",
    "an",
    "another",
    "any",
    "anybody",
    "anyone",
    "anything",
    "billion",
    "both",
    "eight",
    "eighty",
    "eleven",
    "every",
    "everybody",
    "everyone",
    "everything",
    "everywhere",
    "few",
    "fifth",
    "fifteen",
    "fifty",
    "first",
    "five",
    "four",
    "fourteen",
    "forty",
    "hundred",
    "last",
    "many",
    "million",
    "most",
    "much",
    "neither",
    "nine",
    "ninety",
    "nineteen",
    "no",
    "nobody",
    "none",
    "nothing",
    "other",
    "second",
    "seven",
    "six",
    "sixty",
    "somebody",
    "somehow",
    "some",
    "someone",
    "something",
    "ten",
    "the",
    "three",
    "hundred",
    "twelve",
    "twenty",
    "thirteen",
    "thirty",
    "two"
    };


    public DetWordFilter() {
        super(list);
    }



}

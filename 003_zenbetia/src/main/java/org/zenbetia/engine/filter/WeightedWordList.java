package org.zenbetia.engine.filter;

import java.util.HashMap;
import java.util.Iterator;

import org.zenbetia.kernel.EntityValue;

/**
    Map of the unique words to their counts, with a method for
    calculating weights relative to the most frequent word.
*/
public class WeightedWordList extends HashMap implements EntityValue {

    /**
     * Highest count of any word so far, kept current on each increment so weighting needs no extra
     * pass to find it.
     */
    private int maxCount;

    public WeightedWordList() {
        super();
        maxCount = 0;
    }

    /** 
    *  The method increase counter for given word.
    *  If necessary it also intializes the new word counter.
    *
    *  @param word the word
    */
    public void incrementCount(String word) {
        WeightedWord ww = getWeightedWord(word);
        if (ww != null) {
            ww.increment();
        } 
        else {
            ww = new WeightedWord(word);
            put(word, ww);
        }

        // Checked on both branches, so a first occurrence still raises the maximum from zero to
        // one.
        if (maxCount < ww.getCount()) {
            maxCount = ww.getCount();
        }
    }

    public WeightedWord getWeightedWord(String word) {
        return (WeightedWord)get(word);
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Weight is count divided by the maximum, e.g. counts 2 and 4 give 0.5 and 1.0, so the most
     * frequent word weighs 1.0. Weights are not updated by later increments and need this to be
     * run again.
     */
    public void doWeighting() {
        Iterator i1 = this.keySet().iterator();

        WeightedWord ww;
        while (i1.hasNext())  {
            ww = (WeightedWord) get(i1.next());
            // Avoids dividing by zero.
            if (maxCount == 0) {
                ww.weight = 0.0;
            }
            else {
                ww.weight = ((double)ww.getCount()) / ((double)maxCount);
            }
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        WeightedWord ww;
        Iterator iter = keySet().iterator();
        while (iter.hasNext()) {
            ww = (WeightedWord)get(iter.next());
            sb.append(ww.word + " [" + ww.weight + ", " + ww.count + "]\n");
        }

        return sb.toString();
    }
}

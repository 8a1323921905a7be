package org.zenbetia.engine.filter;

import org.zenbetia.kernel.EntityValue;

/** 
    The wrapper for the word and number of it's occurences 
 */
public class WeightedWord implements EntityValue {
    
    // the unique word
    String word;
    // the number of word occurrence for this word
    int count;
    // weight
    double weight;

    /**
    *  Constructs new WeightedWord for the unique word
    *  and allocates a default of one occurences for   
    *  given word.
    *
    *  @param word the unique word
    */
    public WeightedWord(String word) {
       this.word = word;
       // A new instance already counts the occurrence that created it, so callers increment only
       // on repeats.
       this.count = 1;
       // Stays zero until WeightedWordList.doWeighting writes this package-visible field directly.
       this.weight = 0.0;
    }

    /** Increment the count variable */
    public void increment() {
        count++;
    }

    /** 
    *  Returns number of this word
    *
    *  @return number of word
    */
    public int getCount() {
      return count;
    }

    /** 
    *  Returns weight of this word
    *
    *  @return weight
    */
    public double getWeight() {
        return weight;
    }

    /** 
    *  Returns string representation of this word
    *
    *  @return string representation
    */
    public String getWord() {
        return word;
    }
}

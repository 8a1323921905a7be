// Stand-in for fr.inrialpes.exmo.ontosim.string.StringDistances of the INRIA OntoSim library (not served by any registry).
package fr.inrialpes.exmo.ontosim.string;

/** Distances between strings. */
public class StringDistances {

    /**
     * The Levenshtein edit distance divided by the length of the longer string: 0 for equal
     * strings, 1 when nothing is shared. A null string counts as empty.
     */
    public static double levenshteinDistance(String s1, String s2) {
        String a = s1 == null ? "" : s1;
        String b = s2 == null ? "" : s2;
        int longest = Math.max(a.length(), b.length());
        if (longest == 0) {
            return 0.;
        }
        int[] previous = new int[b.length() + 1];
        int[] current = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int substitution = previous[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1);
                current[j] = Math.min(substitution, Math.min(previous[j], current[j - 1]) + 1);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return (double) previous[b.length()] / longest;
    }
}

// Stand-in for fr.inrialpes.exmo.ontosim.string.JWNLDistances of the INRIA OntoSim library (not served by any registry).
package fr.inrialpes.exmo.ontosim.string;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.didion.jwnl.JWNL;
import net.didion.jwnl.JWNLException;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.POS;
import net.didion.jwnl.data.Pointer;
import net.didion.jwnl.data.PointerType;
import net.didion.jwnl.data.Synset;
import net.didion.jwnl.data.Word;
import net.didion.jwnl.dictionary.Dictionary;

import org.semanticweb.owl.align.AlignmentException;

/**
 * Similarities of names in [0,1] from WordNet, read through JWNL. Names are looked up whole, else
 * word by word (split at case changes, digits, blanks, '_' and '-'). JWNL is global: when it is not
 * already running, each lookup starts it on the dictionary given to Initialize and shuts it down
 * again, so code that starts JWNL itself is not disturbed. Looked-up words are kept.
 */
public class JWNLDistances {

    /** What WordNet says about one word. */
    private static final class Entry {
        final Set<String> synsets = new HashSet<String>();
        final Set<String> lemmas = new HashSet<String>();
        /** Noun synsets reachable by hypernym links, with the fewest links needed. */
        final Map<String, Integer> ancestors = new HashMap<String, Integer>();
    }

    private static final int MAX_DEPTH = 25;

    private String dictionaryPath = null;
    private String version = null;
    private final Map<String, Entry> entries = new HashMap<String, Entry>();

    public JWNLDistances() {
    }

    /** Uses the WordNet files in dir (index.*, data.*, *.exc) of the given WordNet version. */
    public void Initialize(String dir, String version) throws AlignmentException {
        this.dictionaryPath = dir;
        this.version = version;
        entries.clear();
        // Checks at once that the dictionary can be opened.
        boolean started = start();
        if (started) {
            JWNL.shutdown();
        }
    }

    /**
     * 1 for equal names or names sharing a sense; else 1 / (1 + n), n being the fewest hypernym
     * links joining a noun sense of each; 0 when they are not joined.
     */
    public double computeSimilarity(String s1, String s2) throws AlignmentException {
        return nameSimilarity(s1, s2, 0);
    }

    /** 1 for equal names or names sharing a sense (synonyms), else 0; compared word by word. */
    public double basicSynonymySimilarity(String s1, String s2) throws AlignmentException {
        return nameSimilarity(s1, s2, 1);
    }

    /**
     * Shared synonyms over all synonyms: the words of all senses of each name are collected and
     * |common| / |all| is returned.
     */
    public double cosynonymySimilarity(String s1, String s2) throws AlignmentException {
        if (s1 == null || s2 == null) {
            return 0.;
        }
        Set<String> all1 = new HashSet<String>();
        Set<String> all2 = new HashSet<String>();
        for (String w : words(s1)) {
            all1.addAll(entry(w).lemmas);
        }
        for (String w : words(s2)) {
            all2.addAll(entry(w).lemmas);
        }
        Set<String> union = new HashSet<String>(all1);
        union.addAll(all2);
        all1.retainAll(all2);
        return union.isEmpty() ? 0. : (double) all1.size() / union.size();
    }

    /** Average, over the words of each name, of the best match among the other name's words. */
    private double nameSimilarity(String s1, String s2, int kind) throws AlignmentException {
        if (s1 == null || s2 == null) {
            return 0.;
        }
        List<String> w1 = words(s1);
        List<String> w2 = words(s2);
        if (w1.isEmpty() || w2.isEmpty()) {
            return 0.;
        }
        return (best(w1, w2, kind) + best(w2, w1, kind)) / 2;
    }

    private double best(List<String> from, List<String> to, int kind) throws AlignmentException {
        double sum = 0.;
        for (String a : from) {
            double max = 0.;
            for (String b : to) {
                max = Math.max(max, wordSimilarity(a, b, kind));
            }
            sum += max;
        }
        return sum / from.size();
    }

    private double wordSimilarity(String a, String b, int kind) throws AlignmentException {
        if (a.equals(b)) {
            return 1.;
        }
        Entry e1 = entry(a);
        Entry e2 = entry(b);
        for (String s : e1.synsets) {
            if (e2.synsets.contains(s)) {
                return 1.;
            }
        }
        if (kind == 1) {
            return 0.;
        }
        int links = Integer.MAX_VALUE;
        for (Map.Entry<String, Integer> up : e1.ancestors.entrySet()) {
            Integer other = e2.ancestors.get(up.getKey());
            if (other != null) {
                links = Math.min(links, up.getValue() + other);
            }
        }
        return links == Integer.MAX_VALUE ? 0. : 1. / (1 + links);
    }

    /** The name itself when WordNet knows it, else its words; all lower case. */
    private List<String> words(String name) throws AlignmentException {
        String whole = name.replaceAll("[_\\-]", " ").trim().toLowerCase();
        List<String> result = new ArrayList<String>();
        if (whole.isEmpty()) {
            return result;
        }
        if (!entry(whole).synsets.isEmpty()) {
            result.add(whole);
            return result;
        }
        String spaced = name.replaceAll("([a-z])([A-Z])", "$1 $2").replaceAll("([A-Z]+)([A-Z][a-z])", "$1 $2");
        for (String w : spaced.split("[^A-Za-z]+")) {
            if (!w.isEmpty()) {
                result.add(w.toLowerCase());
            }
        }
        return result;
    }

    private Entry entry(String word) throws AlignmentException {
        Entry e = entries.get(word);
        if (e != null) {
            return e;
        }
        e = new Entry();
        e.lemmas.add(word);
        boolean started = start();
        try {
            for (POS pos : new POS[] {POS.NOUN, POS.VERB, POS.ADJECTIVE, POS.ADVERB}) {
                IndexWord iw = Dictionary.getInstance().lookupIndexWord(pos, word);
                if (iw == null) {
                    continue;
                }
                for (Synset s : iw.getSenses()) {
                    e.synsets.add(pos.getKey() + s.getOffset());
                    for (Word w : s.getWords()) {
                        e.lemmas.add(w.getLemma().toLowerCase());
                    }
                    if (pos == POS.NOUN) {
                        addAncestors(s, e.ancestors);
                    }
                }
            }
        } catch (JWNLException ex) {
            throw new AlignmentException("WordNet lookup failed for " + word, ex);
        } finally {
            if (started) {
                JWNL.shutdown();
            }
        }
        entries.put(word, e);
        return e;
    }

    private static void addAncestors(Synset start, Map<String, Integer> ancestors) throws JWNLException {
        LinkedList<Synset> queue = new LinkedList<Synset>();
        LinkedList<Integer> depth = new LinkedList<Integer>();
        queue.add(start);
        depth.add(0);
        while (!queue.isEmpty()) {
            Synset s = queue.removeFirst();
            int d = depth.removeFirst();
            String key = "n" + s.getOffset();
            Integer known = ancestors.get(key);
            if (known != null && known <= d) {
                continue;
            }
            ancestors.put(key, d);
            if (d >= MAX_DEPTH) {
                continue;
            }
            for (Pointer p : s.getPointers()) {
                if (PointerType.HYPERNYM.equals(p.getType()) || PointerType.INSTANCE_HYPERNYM.equals(p.getType())) {
                    queue.add(p.getTargetSynset());
                    depth.add(d + 1);
                }
            }
        }
    }

    /** Starts JWNL on the dictionary unless it is running; true when it was started here. */
    private boolean start() throws AlignmentException {
        if (JWNL.isInitialized()) {
            return false;
        }
        if (dictionaryPath == null) {
            throw new AlignmentException("JWNLDistances used before Initialize");
        }
        try {
            JWNL.initialize(new ByteArrayInputStream(properties(dictionaryPath, version).getBytes(StandardCharsets.UTF_8)));
        } catch (JWNLException ex) {
            throw new AlignmentException("Cannot open WordNet in " + dictionaryPath, ex);
        }
        return true;
    }

    private static String properties(String dir, String version) {
        String path = dir.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<jwnl_properties language=\"en\">\n"
                + "  <version publisher=\"Princeton\" number=\"" + version + "\" language=\"en\"/>\n"
                + "  <dictionary class=\"net.didion.jwnl.dictionary.FileBackedDictionary\">\n"
                + "    <param name=\"morphological_processor\" value=\"net.didion.jwnl.dictionary.morph.DefaultMorphologicalProcessor\">\n"
                + "      <param name=\"operations\">\n"
                + "        <param value=\"net.didion.jwnl.dictionary.morph.LookupExceptionsOperation\"/>\n"
                + "        <param value=\"net.didion.jwnl.dictionary.morph.DetachSuffixesOperation\">\n"
                + "          <param name=\"noun\" value=\"|s=|ses=s|xes=x|zes=z|ches=ch|shes=sh|men=man|ies=y|\"/>\n"
                + "          <param name=\"verb\" value=\"|s=|ies=y|es=e|es=|ed=e|ed=|ing=e|ing=|\"/>\n"
                + "          <param name=\"adjective\" value=\"|er=|est=|er=e|est=e|\"/>\n"
                + "          <param name=\"operations\">\n"
                + "            <param value=\"net.didion.jwnl.dictionary.morph.LookupIndexWordOperation\"/>\n"
                + "            <param value=\"net.didion.jwnl.dictionary.morph.LookupExceptionsOperation\"/>\n"
                + "          </param>\n"
                + "        </param>\n"
                + "      </param>\n"
                + "    </param>\n"
                + "    <param name=\"dictionary_element_factory\" value=\"net.didion.jwnl.princeton.data.PrincetonWN17FileDictionaryElementFactory\"/>\n"
                + "    <param name=\"file_manager\" value=\"net.didion.jwnl.dictionary.file_manager.FileManagerImpl\">\n"
                + "      <param name=\"file_type\" value=\"net.didion.jwnl.princeton.file.PrincetonRandomAccessDictionaryFile\"/>\n"
                + "      <param name=\"dictionary_path\" value=\"" + path + "\"/>\n"
                + "    </param>\n"
                + "  </dictionary>\n"
                + "  <resource class=\"PrincetonResource\"/>\n"
                + "</jwnl_properties>\n";
    }
}

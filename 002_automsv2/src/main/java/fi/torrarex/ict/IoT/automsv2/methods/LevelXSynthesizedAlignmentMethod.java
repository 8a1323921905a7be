package fi.torrarex.ict.IoT.automsv2.methods;

/**
 * The level 4 method: the LSA vector-space method on labels, comments and data property labels
 * (no WordNet, so it also serves the default configuration), cut at 0.98.
 */
public class LevelXSynthesizedAlignmentMethod extends Level4SynthesizedAlignmentMethod {//class for Automatic Matching/Alignment methods
}

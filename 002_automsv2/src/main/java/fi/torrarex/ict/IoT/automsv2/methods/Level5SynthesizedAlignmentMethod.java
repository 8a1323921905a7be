package fi.torrarex.ict.IoT.automsv2.methods;

import org.semanticweb.owl.align.AlignmentProcess;

/**
 * Runs the LSA vector-space method, whose class vicinities include the instances once and keeps only cells with confidence of 0.98 or more.
 */
public class Level5SynthesizedAlignmentMethod extends Level4SynthesizedAlignmentMethod {//class for Automatic Matching/Alignment methods

    protected AlignmentProcess method() {
        return new LsaVectorSpaceAlignmentMethod();
    }
}

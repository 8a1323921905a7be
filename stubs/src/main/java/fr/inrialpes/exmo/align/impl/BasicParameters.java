// Stand-in for fr.inrialpes.exmo.align.impl.BasicParameters of the INRIA Alignment API (not served by any registry).
package fr.inrialpes.exmo.align.impl;

import java.util.Properties;

/** Parameters handed to AlignmentProcess.align and Evaluator.eval. */
public class BasicParameters extends Properties {
    private static final long serialVersionUID = 1L;
}

/*
 * Scores a computed alignment against a reference alignment with a precision/recall evaluator,
 * printing precision, recall and F-measure to standard error. evalThreshold cuts the alignment at
 * rising thresholds and keeps the best F-measure, while evalResult scores the alignment once as
 * given. Both catch any exception and print its stack trace instead of passing it on.
 */
package fi.torrarex.ict.IoT.automsv2.evaluation;

import fr.inrialpes.exmo.align.impl.BasicAlignment;
import fr.inrialpes.exmo.align.impl.BasicParameters;
import fr.inrialpes.exmo.align.impl.eval.PRecEvaluator;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Properties;

import org.semanticweb.owl.align.Alignment;
import org.semanticweb.owl.align.Evaluator;

public class SimpleEval {

	public void evalThreshold(BasicAlignment finalAlignment, Alignment reference) {
		
		try {
			double best = 0.0;
			Alignment result = null;
			Properties p = new BasicParameters();

			for (int i = 0; i <= 10; i = i + 2) {
				// Thresholds run 0.0, 0.2, … 1.0, which is six passes; dividing by 10.0 keeps the
				// division from being integer division, and each pass cuts the same object the
				// previous pass left.
				finalAlignment.cut(i / 10.0);

				Evaluator evaluator = new PRecEvaluator(reference, finalAlignment);
				evaluator.eval(p);
				
				
				 System.err.println("Precision  : "
				 + ((PRecEvaluator) evaluator)
				 .getPrecision() + " over " +
				 finalAlignment.nbCells() + " cells");
				 System.err.println("Recall  : "
				 + ((PRecEvaluator) evaluator)
				 .getRecall() + " over " +
				 finalAlignment.nbCells() + " cells");
				 System.err.println("Threshold " + i / 10.0 + " : "
				 + ((PRecEvaluator) evaluator)
				 .getFmeasure() + " over " +
				 finalAlignment.nbCells() + " cells");
				 System.err.println("_____________________________________________");
				 
				 
				// The strict comparison means ties keep the lowest threshold, and since best
				// starts at 0.0, an F-measure of zero everywhere leaves result null.
				if (((PRecEvaluator) evaluator).getFmeasure() > best) {

					// The clone keeps this threshold's cells, because later passes cut
					// finalAlignment further.
					result = (BasicAlignment) finalAlignment.clone();
					best = ((PRecEvaluator) evaluator).getFmeasure();
				}
			}
			System.out.println("Best F-measure:"+best);

			 PrintWriter writer = new PrintWriter(
			 new BufferedWriter(new OutputStreamWriter(System.out, "UTF-8")),
			 true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void evalResult(BasicAlignment finalAlignment, Alignment reference) {
		
		try {
			double best = 0.0;
			Alignment result = null;
			Properties p = new BasicParameters();


				// No cut is applied here; the line labelled Threshold prints the F-measure.
				Evaluator evaluator = new PRecEvaluator(reference, finalAlignment);
				evaluator.eval(p);
				
				
				 System.err.println("Precision  : "
				 + ((PRecEvaluator) evaluator)
				 .getPrecision() + " over " +
				 finalAlignment.nbCells() + " cells");
				 System.err.println("Recall  : "
				 + ((PRecEvaluator) evaluator)
				 .getRecall() + " over " +
				 finalAlignment.nbCells() + " cells");
				 System.err.println("Threshold  : "
				 + ((PRecEvaluator) evaluator)
				 .getFmeasure() + " over " +
				 finalAlignment.nbCells() + " cells");
				 System.err.println("_____________________________________________");
				 
				 
					
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	
}

package fi.torrarex.ict.IoT.automsv2.matchers;

import Jama.Matrix;
import Jama.SingularValueDecomposition;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import org.zenbetia.engine.filter.DetWordFilter;
import org.zenbetia.engine.filter.FrequencyFilter;
import org.zenbetia.engine.filter.StopWordFilter;
import org.zenbetia.engine.filter.WeightedWord;
import org.zenbetia.engine.filter.WeightedWordList;
import org.zenbetia.engine.tools.Assertion;

/**
 * Ranks a set of documents against a query with Latent Semantic Analysis over a term-by-document
 * count matrix. Each call overwrites the shared fields TermList, termsnum, sensesnum and SWDs.
 */
public class MapClassToDocumentsMatcherLSA {

	public MapClassToDocumentsMatcherLSA() {}
	
	
	/**
	 * Returns the text of the best document and its score as a string. computeLSI reports the best
	 * document as a 1-based number, hence the minus one.
	 */
	public String[] mapClassToDocumentsLSA(String query, String[] SWDset) {
		
		String[] MappedDocAndRankedListOfMappedSWDs= new String[2];
		
		int BestDoc = (int)computeLSI(query, SWDset)[0];
		MappedDocAndRankedListOfMappedSWDs[0] = SWDset[BestDoc-1];
		
		String RankedDocs = Double.toString(computeLSI(query, SWDset)[1]);
		MappedDocAndRankedListOfMappedSWDs[1] = RankedDocs;
		
		return MappedDocAndRankedListOfMappedSWDs;
	}
	
	
	/**
	 * Any exception is passed on to the caller as a RuntimeException, so the return value is never
	 * null.
	 */
	private double[] computeLSI(String query, String[] SWDset) {

		double[] RankedListOfMappedSWDs=null;
		// Preprocess the whole term-document matrix
		try {

			double[][] vals = preparespace(0,SWDset); // preprocess the term-document matrix by removing
														// stop words and extracting frequent terms
			String[] queryTerms = prepareQueryspace(0,query); // preprocess the query, by removing stop words

			RankedListOfMappedSWDs = computeLSA(vals, queryTerms, SWDset); // compute the LSA semantic space to get the latent semantics behind terms and documents
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
		
		return RankedListOfMappedSWDs;
	}

	/**
	 * Extracts frequent query terms(stems)
	 * 
	 * @return StringList of terms(or stems)
	 * @throws IOException 
	 */
	private String[] prepareQueryspace(int thresholdWeight, String querySense) throws IOException {
		// A Vector serves as a string list here.
		Vector queryTermList = new Vector();
		String totalstr = querySense;
		
			StopWordFilter stopFilter = new StopWordFilter();
			String afterStop = (String) stopFilter.process(totalstr);
			DetWordFilter detFilter = new DetWordFilter();
			String afterDet = (String) detFilter.process(afterStop);
			double hits = 0.0;
			
				FrequencyFilter freqFilter = new FrequencyFilter();
				WeightedWordList wordList = (WeightedWordList) freqFilter
						.process(afterDet.toUpperCase());
				String wordListText = wordList.toString();
				// Appends a sentinel so the scan below finds one last bracket pair and stops. Text
				// is upper-cased, so any term containing EOF also ends the scan there.
				wordListText = wordListText.concat("EOF [ ]");
				int endfile = -1;
				String term = "";
				int start = 0;
				int end = 0;
				int count = 0;
				while (endfile == -1) {
					// Each entry is read as "word [ ... ]". end sits one character before "[" to
					// drop the separating space, and start moves past the matching "]".
					end = wordListText.indexOf("[", start) - 1;
					term = "";
					term = wordListText.substring(start, end);
					start = wordListText.indexOf("]", end) + 1;
					endfile = term.indexOf("EOF", 0);
					if (endfile > -1) {
						break;
					}
					WeightedWord weightedWord = (WeightedWord) wordList
							.get(term.trim());
					// Query terms pass with a count of at least thresholdWeight, while document
					// terms need more than it. With 0, every query term is kept, and a document
					// term needs a count of at least 1.
					if (weightedWord.getCount() >= thresholdWeight) {
						queryTermList.add(weightedWord.getWord());
					}
				}
		String[] queryTerms = (String[]) queryTermList.toArray(new String[0]);
		
		for(int i=0;i<queryTerms.length;i++)
		{
		}
		return queryTerms;
		
	}
	/**************************************************************************************************/
	/** variable of preprocess of term-document matrix **/
	/*************************** ********************************************************************/
	 
	
	public int termsnum = 0; // the number of terms of whole term-document matrix
	public int sensesnum = 0;// the number of documnet of whole term-document matrix
	public Vector TermList = new Vector();// get the term frequency list

	/**
	 * PREPROCESS INPUT DOCUMENTS Perform filtering process, based on stop list
	 * on unique features from a set of input file
	 * 
	 * @return double[][] - the input vector, based on input doc
	 * @throws IOException 
	 */
	private double[][] preparespace(int thresholdWeight, String[] senses) throws IOException {
		
		// Start from an empty term list for this document set
		TermList.removeAllElements();
		// Add content string
		String totalstr = "";
		for (int i = 0; i < senses.length; i++) {
			// The space keeps the last word of a document apart from the first of the next.
			totalstr = totalstr + senses[i] + " ";

		}
				/* totalstr = the whole content of the given documents */
			StopWordFilter stopFilter = new StopWordFilter();
			String afterStop = (String) stopFilter.process(totalstr);
			
			/* afterStop - remove stop terms */
			DetWordFilter detFilter = new DetWordFilter();
			String afterDet = (String) detFilter.process(afterStop);
			
			/* afterDet = result by removeing ignorable terms from senses */
			double hits = 0.0;
				FrequencyFilter freqFilter = new FrequencyFilter();
				WeightedWordList wordList = (WeightedWordList) freqFilter
						.process(afterDet.toUpperCase());
				/* WeightedWordList = frequency of Word list */
				
				String wordListText = wordList.toString();
				wordListText = wordListText.concat("EOF [ ]");
				int endfile = -1;
				String term = "";
				int start = 0;
				int end = 0;
				int count = 0;
				while (endfile == -1) {
					end = wordListText.indexOf("[", start) - 1;
					term = "";
					term = wordListText.substring(start, end);
					start = wordListText.indexOf("]", end) + 1;
					endfile = term.indexOf("EOF", 0);
					if (endfile > -1) {
						break;
					}

					// threshold check, the level of discrimination value,
					// lamda value
					WeightedWord weightedWord = (WeightedWord) wordList
							.get(term.trim());
					if (weightedWord.getCount() > thresholdWeight) {
						TermList.add(weightedWord.getWord());
					}

				}
		String finalterm = "";
		this.termsnum = 0;
		this.termsnum = TermList.size();
		// Rows are terms and columns are documents. computeLSA requires at least as many rows as
		// documents, so with fewer terms the rows below the terms stay zero; they change no score.
		this.sensesnum = senses.length;

		// Process the document vectors from sets of documents

		double[][] vals = new double[Math.max(this.termsnum, this.sensesnum)][this.sensesnum];

		for (int y = 0; y < this.termsnum; y++) {
			for (int i = 0; i < this.sensesnum; i++) {
				{
					// Each document is filtered again for every term, so the cost grows with terms
					// times documents. Counts come from the upper-cased raw text, not from the
					// stop-filtered text.
					FrequencyFilter senseFreqFilter = new FrequencyFilter();
					WeightedWordList senseWordList = (WeightedWordList) senseFreqFilter
							.process(senses[i].toUpperCase());
					finalterm = TermList.get(y).toString();
					WeightedWord finalww = (WeightedWord) senseWordList.get(finalterm);
					
					if (finalww != null) {
						hits = finalww.getCount();						
					} else {
						hits = 0.0;
					}
					vals[y][i] = hits;
				}
			}
		}
		return vals;
	}

	private String[] SWDs = null;
	public static final double SIMILARITY_THRESHOLD = 0.95; // cosine similarity
															// input query
															// vector with
															// individual
															// document vectors
	private int maxDimension = 100;// the size dimension of k
	private Matrix Q; // the query vector

	public void setDimensions(int d) {
		// Clamps the dimension to the range 4..100, for example 2 becomes 4 and 500 becomes 100.
		maxDimension = Math.max(4, Math.min(100, d));
		System.err.println("maxDimension =" + maxDimension);
	}

	/**
	 * perform Latent Semantic Analysis
	 * 
	 * @return the similarity values, with the 1-based number of the best ranked
	 *         document at index 0 and its similarity value at index 1
	 * @throws IOException 
	 */

	public double[] computeLSA(double[][] vals, String[] queryterms, String[] displaySWDs) throws IOException {
		int resultcount = 0;
		int m = vals.length;
		int n = this.sensesnum;

		Assertion.check(m > 0);
		Assertion.check(n > 0);
		// Jama's SVD expects rows >= columns. Its U is then m x n, which bounds the reduced size
		// by the document count.
		Assertion.check(m >= n);
		Assertion.check(vals.length == m);
		Assertion.check(vals[0].length == n);

		Matrix A = new Matrix(vals, m, n); /* 'A' termdocument matrix setup */

		for (int i = 0; i < A.getRowDimension(); i++) {
			for (int j = 0; j < A.getColumnDimension(); j++) {}
		}

		SingularValueDecomposition svd = A.svd();

		/* SVD process : T0,D0,S0 */

		/*********************************************************************/
		/** variable of reduced dimension **/
		/*********************************************************************/
		int maxSize = Math.min(maxDimension - 1,
				svd.getU().getColumnDimension() - 1);

		/* Reduce the matrices U, S and V to the first maxSize + 1 dimensions */

		Matrix U = svd.getU().getMatrix(0, svd.getU().getRowDimension() - 1,
				0, maxSize); /* reduced U */

		for (int i = 0; i < U.getRowDimension(); i++) {
			for (int j = 0; j < U.getColumnDimension(); j++) {}
		}

		// Keeps the maxSize + 1 largest singular values, which Jama returns in descending order.
		Matrix S = svd.getS().getMatrix(0, maxSize, 0, maxSize);

		/*
		 * 'S' reduced matrix of singular values
		 */
		for (int i = 0; i < S.getRowDimension(); i++) {
			for (int j = 0; j < S.getColumnDimension(); j++) {
			}
		}

		Matrix D1 = svd.getV().getMatrix(0,
				svd.getV().getRowDimension() - 1, 0,
				svd.getV().getColumnDimension() - 1);

		Matrix Dtemp = D1.inverse();
		// V is orthogonal, so its inverse equals its transpose. D11 is therefore the first maxSize
		// + 1 rows of V transposed, and U*S*D11 is a reduced-rank m x n copy of A. For example,
		// with 5 documents and dimension 100, maxSize is 4, so full rank is kept and X reproduces
		// A.
		Matrix D11 = Dtemp.getMatrix(0, maxSize, 0,
				svd.getV().getColumnDimension() - 1);

		for (int i = 0; i < D1.getRowDimension(); i++) {
			for (int j = 0; j < D1.getColumnDimension(); j++) {
			}
		}

		for (int i = 0; i < D11.getRowDimension(); i++) {
			for (int j = 0; j < D11.getColumnDimension(); j++) {
			}
		}

		/*
		 * The latent k dimensional space is given by X = U * S * D'
		 */
		Matrix X = U.times(S).times(D11);

		for (int i = 0; i < X.getRowDimension(); i++) {
			for (int j = 0; j < X.getColumnDimension(); j++) {
			}
		}
		
		
		int count = 0;

		// The query vector holds 1.0 for each list term that matches a query term, trimmed and
		// ignoring case, and 0.0 otherwise. Its length must equal the row count of X.
		double[] querystring = new double[m];
		for(int TermListCount = 0; TermListCount < TermList.size(); TermListCount++)
		{ 
			for(int queryTermCount = 0 ; queryTermCount < queryterms.length ; queryTermCount++)
			{
				if(queryterms[queryTermCount]==null)
				{
					querystring[TermListCount] = 0.0;					
				}
				else
				{
					if (queryterms[queryTermCount].trim().compareToIgnoreCase(TermList.get(TermListCount).toString().trim()) == 0) {
						querystring[TermListCount] = 1.0;
						break;
					} else {
						querystring[TermListCount] = 0.0;
					}							
				}
			}
		}
		/* end mapping the query terms onto the term list */

		Assertion.check(querystring != null);
		Assertion.check(querystring.length == X.getRowDimension());

		/****************Retrieving Result****************/
		Matrix ma = new Matrix(querystring, 1);//Query Result Vector

		// A 1 x m vector times an m x n matrix gives one raw dot-product score per document, with
		// no normalisation.
		ma = ma.times(X);
		for (int i = 0; i < ma.getRowDimension(); i++)// Query Result 
		{
			for (int j = 0; j < ma.getColumnDimension(); j++) {
			}
		}

		double[] resultarray = ma.getColumnPackedCopy();// Array of similarity value
		double[] temparray = new double[resultarray.length];
		for (int i = 0; i < resultarray.length; i++) {
			temparray[i] = resultarray[i];
		}

		int docnum = 0;
		double[] RankedListOfMappedSWDs = new double[displaySWDs.length];
		for(int i=0;i<resultarray.length;i++)
		{
			docnum = i +1;
			RankedListOfMappedSWDs[i] = resultarray[i];
		}
	
		this.SWDs = new String[displaySWDs.length];
		for(int i=0;i<this.SWDs.length;i++)
		{
			this.SWDs[i] = displaySWDs[i];
		}
		
		String[] RankedList = new String[displaySWDs.length];
		RankedList = sensesBubbleSort(resultarray, displaySWDs);
		
		// Sort the results in descending order of similarity levels
		double[] sortresult = bubbleSort(resultarray);
		for (int i = 0; i < sortresult.length; i++) {
		}
		
		int i = 0;
		for (i = 0; i < sortresult.length;i++) {
			docnum = i + 1;
		}

		// Now check the result we get from the original with the new of the sort
		int rcount = 0;
		// Finds the first document whose score equals the maximum, so ties go to the lowest index.
		// The loop always ends because the maximum is one of the scores.
		while(((temparray[rcount] !=sortresult[0]) & (rcount < temparray.length)))
		{// If the first value is the same in both arrays we have found
		 // our top scoring document each time
			rcount ++;
		}
		resultcount = rcount + 1;
		
		// Reuses the score array, grown to two slots for a single document. Slot 0 becomes the
		// 1-based best document and slot 1 its score, while later slots keep per-document scores.
		resultarray = Arrays.copyOf(resultarray, Math.max(2, resultarray.length));
		resultarray[0]= resultcount;
		resultarray[1]= RankedListOfMappedSWDs[rcount];
		return resultarray;
	}

	
	/**
	 * Returns a copy sorted in descending order and leaves the input unchanged.
	 */
	static double[] bubbleSort(double[] array) {
		
		double[] numArray = new double[array.length];
		for(int i=0;i<array.length;i++)
		{
			numArray[i] = array[i];
		}
		
		  for (int pass = 0; pass < numArray.length; pass++)
				{
				  for (int i = 0; i < numArray.length-1; i++)
					{
				    if (numArray[i] < numArray[i+1])
				    {
				      // Swap elements
				      double temp = numArray[i];
				      numArray[i] = numArray[i+1];
				      numArray[i+1] = temp;
				    }
					}
				}
	    return numArray;
	  }
	
	/**
	 * Sorts the names in step with their scores, highest first. Equal scores keep their input
	 * order, and both arrays are expected to have the same length.
	 */
	static String[] sensesBubbleSort(double[] array, String[] SWDsenses) {
		
		double[] numArray = new double[array.length];
		String[] SWDsensesTable = new String[SWDsenses.length];
		for(int i=0;i<array.length;i++)
		{
			numArray[i] = array[i];
		}
		for(int i=0;i<SWDsenses.length;i++)
		{
			SWDsensesTable[i] = SWDsenses[i];
		}
		
		  for (int pass = 0; pass < numArray.length; pass++)
				{
				  for (int i = 0; i < numArray.length-1; i++)
					{
				    if (numArray[i] < numArray[i+1])
				    {
				      // Swap elements
				      double temp = numArray[i];
				      numArray[i] = numArray[i+1];
				      numArray[i+1] = temp;
				      String sensesTemp = SWDsensesTable[i];
				      SWDsensesTable[i] = SWDsensesTable[i+1];
				      SWDsensesTable[i+1] = sensesTemp;
				    }
					}
				}
	    return SWDsensesTable;
	  }

	/**
	 * Returns the documents from the last computeLSA call, or null before the first call.
	 */
	public String[] getSWDs() {
		
		return this.SWDs;
	}

}

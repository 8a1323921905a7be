/*
 * Picks the WordNet noun sense of a concept that best fits a comma-separated list of neighbouring
 * words, using latent semantic analysis. mapToWordNet2 opens JWNL and looks up the concept,
 * retrying once with its last character dropped. When only one sense is available it returns that
 * sense directly. With several senses it builds one text per sense from the sense's own words plus
 * its direct hypernyms and hyponyms. preparespace turns those texts into a term-by-sense count
 * matrix and stores the kept terms and the sizes in instance fields, which computeLSA reads
 * afterwards, so the two must run in that order on one object. computeLSA projects a 0/1 query
 * vector of the vicinity terms and the concept through an SVD of that matrix and returns the
 * 1-based number of the highest-scoring sense.
 */
package fi.torrarex.ict.IoT.automsv2.matchers;

import Jama.Matrix;
import Jama.SingularValueDecomposition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

import net.didion.jwnl.JWNL;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.POS;
import net.didion.jwnl.data.PointerUtils;
import net.didion.jwnl.data.Synset;
import net.didion.jwnl.data.list.PointerTargetNodeList;
import net.didion.jwnl.dictionary.Dictionary;

import org.zenbetia.engine.filter.DetWordFilter;
import org.zenbetia.engine.filter.FrequencyFilter;
import org.zenbetia.engine.filter.StopWordFilter;
import org.zenbetia.engine.filter.WeightedWord;
import org.zenbetia.engine.filter.WeightedWordList;
import org.zenbetia.engine.tools.Assertion;

public class MapTermsToWNsensesMatcherLSA {
	 /**
	  * Returns the chosen noun sense in uppercase, a message when the concept has no noun entry,
	  * or "" if disambiguation fails. A failed dictionary lookup is thrown as a RuntimeException.
	  */
	 public String mapToWordNet2(String[] CandV) {
	        
	         //CandV[0]: concept  : e.g.  price
	         //CandV[1]: vicinity : e.g.  attribute , article***, sheet** , price****
	         try { 
	        	String sep = System.getProperty("file.separator");
	     		String WordNetPropFIleDir =  new File("").getCanonicalPath() + sep  + "conf\\file_properties.xml";
	     		// This assignment replaces the path built just above, so JWNL is configured from
	     		// file_properties.xml relative to the working directory.
	     		WordNetPropFIleDir = "file_properties.xml";
	            JWNL.initialize(new FileInputStream(WordNetPropFIleDir));
	        } catch (Exception e) {
	            // A failed initialization is only printed, and execution goes on to the dictionary
	            // lookup.
	            e.printStackTrace();
	        }
	 
	         // Vicinity items are split on commas and trimmed, and index 0 of ConceptAndVicinity
	         // is always the concept, followed by the vicinity items in order.
	         Vector Vicinity = textToList(CandV[1]);
	         Vector ConceptAndVicinity = new Vector();
	         ConceptAndVicinity.addElement(CandV[0]);
	         
	         for(int count=0;count<Vicinity.size();count++){
	        	 ConceptAndVicinity.addElement(Vicinity.get(count));
	         }
	     
	         // Stays empty if the LSA step below throws, and that empty string is then returned to
	         // the caller.
	         String bestSense = "";
	         
	        try {
	        	//disambiguate the top term
	                 IndexWord wordNoun = Dictionary.getInstance().getIndexWord(POS.NOUN,ConceptAndVicinity.get(0).toString());
	                
	                 // With no noun entry for the exact concept, it retries with the last
	                 // character removed, so "prices" is looked up as "price".
	                 if (wordNoun == null){
	                         
	                         String sTrimedString = "";
	                         
	                         // A concept of one character or none leaves sTrimedString empty for
	                         // the retry.
	                         if ((ConceptAndVicinity.get(0).toString().length()) >1)
	                                 sTrimedString = (ConceptAndVicinity.get(0).toString()).substring(0,(ConceptAndVicinity.get(0).toString().length())-1);
	                         
	                         wordNoun = Dictionary.getInstance().getIndexWord(POS.NOUN,sTrimedString);
	                         
	                         if (wordNoun == null) {
	                                 bestSense = "Sorry, there is no entry in WordNet";
	                         }         else {
	                                 Synset[] sensesNoun = wordNoun.getSenses();
	                                 
	                                 // After a trimmed match, the first sense is taken without any
	                                 // disambiguation.
	                                 Synset sense = sensesNoun[0];
	                                 
	                                 String s = sense.toString().toUpperCase();
	                                 
	                                 // The start index skips the "Words:" label and the character
	                                 // after it, and the end drops the last character of the
	                                 // synset text.
	                                 bestSense=sense.toString().substring(sense.toString().indexOf("Words:")+7,sense.toString().length() -1).toUpperCase();
	                         }
	                 } else {
	                         // A single sense needs no context, so LSA runs only when the noun has
	                         // two or more senses.
	                         if (wordNoun.getSenseCount() ==1){
	                                 Synset[] sensesNoun = wordNoun.getSenses();
	                                 
	                                 Synset sense = sensesNoun[0];
	                                 
	                                 String s = sense.toString().toUpperCase();
	                                 
	                                 bestSense=sense.toString().substring(sense.toString().indexOf("Words:")+7,sense.toString().length() -1).toUpperCase();
	                         }else{
	                                 Synset[] sensesNoun = wordNoun.getSenses();
	                           
	                                 String[] sensesAll = new String[sensesNoun.length];
	                                 PointerTargetNodeList hypernyms;
	                                 PointerTargetNodeList hyponyms;
	                                 
	                                 // Each sensesAll entry becomes the sense's word text followed
	                                 // by its direct hypernyms and then its direct hyponyms,
	                                 // uppercased, with underscores turned into spaces. These
	                                 // strings are the documents of the LSA space.
	                                 for (int i=0;i<sensesAll.length;i++){
	                                         // sensesNoun[i] and wordNoun.getSense(i+1) refer to
	                                         // the same sense, because JWNL numbers senses from 1.
	                                         Synset sense = sensesNoun[i];
	                                         sensesAll[i] = sense.toString().substring(sense.toString().indexOf("Words:")+7,sense.toString().length() -1);
	                                         sensesAll[i] = replaceUnderscoreWithSpace(sensesAll[i].toUpperCase());   
	                                         
	                                         //Hypernyms of sense i
	                                         hypernyms = PointerUtils.getInstance().getDirectHypernyms(wordNoun.getSense(i+1));
	                                         String hypers = "";
	                                         String hyper = "";
	                                         for(int cc=0;cc<hypernyms.size();cc++){
	                                                 hyper = hypernyms.get(cc).toString().toUpperCase();
	                                                 // For text of the form "...WORDS: COST -- ..." this
	                                                 // appends "COST,". The start skips "WORDS: " and the
	                                                 // end stops before the space that precedes "--".
	                                                 hypers+= hyper.substring(hyper.toString().indexOf("WORDS:")+7,hyper.toString().indexOf("--")-1) + ",";
	                                         }              
	                                         
	                                         sensesAll[i]+= " "+ replaceUnderscoreWithSpace(hypers.toUpperCase());
	                                         
	                                         //Hyponyms of sense i
	                                         
	                                         hyponyms = PointerUtils.getInstance().getDirectHyponyms(wordNoun.getSense(i+1));
	                                         String hypos = "";
	                                         String hypo = "";
	                                         for(int cc=0;cc<hyponyms.size();cc++){
	                                                 hypo = hyponyms.get(cc).toString().toUpperCase();
	                                                 hypos+= hypo.substring(hypo.toString().indexOf("WORDS:")+7,hypo.toString().indexOf("--")-1) + ",";
	                                         }            
	                                         
	                                         // Caps the hyponym list, so a list of 250 characters
	                                         // is cut to its first 199, possibly in the middle of
	                                         // a word.
	                                         if (hypos.length()>200){
	                                                 hypos = hypos.substring(0,199);
	                                         }
	                                         sensesAll[i]+= " "+ replaceUnderscoreWithSpace(hypos.toUpperCase());         
	                                 }
	                                                 
	                                                 Vector cv = new Vector();
	                                                 
	                                                 // Query terms are the vicinity items, split on
	                                                 // commas, plus the concept itself.
	                                                 if (ConceptAndVicinity.size()>1)
	                                                         cv =  textToList(CandV[1].toUpperCase() );
	                                                         
	                                                         // This line sits outside the if, so the concept is a
	                                                         // query term even when there is no vicinity.
	                                                         cv.addElement(ConceptAndVicinity.get(0).toString().toUpperCase());
	                                                         
	                                                 String[] queryterms = new String[cv.size()];
	                                                
	                                                 for (int i=0;i<cv.size();i++){
	                                                         queryterms[i] = replaceUnderscoreWithSpace(cv.get(i).toString().toUpperCase());
	                                                 }
	                                                 
	                                                 
	                                                 String disambconcept = (ConceptAndVicinity.get(0).toString()).toUpperCase();
	                
	                                                 

	                                                 // Threshold 1 keeps terms that occur at least twice
	                                                 // over all sense texts. The call also fills
	                                                 // TermList, termsnum and sensesnum, which computeLSA
	                                                 // reads next.
	                                                 double[][] vals = preparespace(1,sensesAll);
	                                                 
	                                                 try{
	                                                        int  BestSenseNo = computeLSA(vals,queryterms,sensesAll,disambconcept);
	                                                        // computeLSA returns a 1-based number, and the text
	                                                        // is cut before its last ")". If the text has no
	                                                        // ")", substring throws here and bestSense stays
	                                                        // empty.
	                                                        bestSense = sensesAll[BestSenseNo -1].substring(0,sensesAll[BestSenseNo -1].lastIndexOf(")"));
	                                                         
	                                                 }catch(Exception e){
	                                                         System.err.println("MapToWordNet uncaught exception: " + e);
	                                                 }
	                                               
	                         
	                         }               
	                 }
	                 
	                 Dictionary.uninstall();                 
	         } catch (Exception ex) {
	                 ex.printStackTrace();
	                 // Any other lookup failure goes to the caller, once JWNL is shut down below.
	                 throw new RuntimeException(ex);
	         } finally {
	         Dictionary.uninstall();        
	          // JWNL is shut down on every exit, so each call initializes it again from the
	          // properties file.
	          JWNL.shutdown();
	         }
	         return bestSense;
       }
	
	/**
	 * Set by preparespace and read by computeLSA: the number of kept terms, which is the matrix
	 * row count.
	 */
	public int termsnum =0;
	/**
	 * The number of sense texts, which is the matrix column count.
	 */
	public int sensesnum =0;
	/**
	 * The kept terms in row order. preparespace clears and refills this list on each call.
	 */
	public Vector TermList = new Vector();
	public static final double SIMILARITY_THRESHOLD = 0.95;

	/**
	 * Builds the term-by-sense matrix, where vals[y][i] is how often kept term y occurs in sense
	 * text i. For example, a term seen twice in sense 1 and never in sense 2 gets the row [2.0,
	 * 0.0]. Terms come from the filtered union of all sense texts and are kept only when their
	 * count is above thresholdWeight.
	 */
	private double[][] preparespace(int thresholdWeight, String[] senses) throws IOException{
		
		//***************Prepare matrix****************
		//put senses and hypo/hyper in one large string
		String totalstr = "";
		
		for(int i=0;i<senses.length;i++){
			// The space keeps the last word of a sense apart from the first of the next.
			totalstr = totalstr + senses[i] + " ";
		}
	
		//preprocess : get the terms that are frequent enough
		StopWordFilter stopFilter = new StopWordFilter();
		String afterStop = (String)stopFilter.process(totalstr);
		
		DetWordFilter detFilter = new DetWordFilter();
		String afterDet = (String)detFilter.process(afterStop);  

		double hits=0.0;
		
		FrequencyFilter freqFilter = new FrequencyFilter();
		// Uppercased so the terms match the uppercased sense texts that are counted per sense
		// below.
		WeightedWordList wordList = (WeightedWordList)freqFilter.process(afterDet.toUpperCase());           

		String wordListText = wordList.toString();
		
		// Each entry in the list's text form is parsed as a term followed by a bracketed part. The
		// appended "EOF [ ]" gives the loop a final entry that ends it.
		wordListText = wordListText.concat("EOF [ ]");
		
		int endfile=-1;
		String term ="";
		int start=0;
		int end=0;
		int count=0;
		// Start from an empty term list for this set of senses
		TermList.removeAllElements();
		
		while(endfile==-1){
			// end is one before the next '[', which drops the separator in front of the bracket,
			// and start then moves past the matching ']'.
			end = wordListText.indexOf("[",start)-1;
			term = "";
			term = wordListText.substring( start, end );
			start = wordListText.indexOf("]",end)+1;
			// A term containing EOF ends the parsing, and the sentinel makes sure the last entry
			// does.
			endfile = term.indexOf("EOF",0);
			
			if ( endfile > -1){
				break;
			}else{				
   				WeightedWord weightedWord = (WeightedWord)wordList.get(term.trim());
   				
   				// Keeps a term only if its count exceeds thresholdWeight, so 1 keeps terms that occur
   				// at least twice across all sense texts.
   				if( weightedWord.getCount() > thresholdWeight){
   					// computeLSA reads this same list.
   					TermList.add(weightedWord.getWord());
   				}
			}
		}
		
		String finalterm="";
		
		termsnum=0;		
		termsnum=TermList.size();
		
		sensesnum = senses.length;
		
		// Rows are terms and columns are senses, so computeLSA needs at least as many kept terms
		// as senses.
		double[][] vals = new double [termsnum][sensesnum];
		
		for(int y=0;y<termsnum;y++){
		    for(int i=0;i<sensesnum;i++){        
			    FrequencyFilter senseFreqFilter = new FrequencyFilter();
			    WeightedWordList senseWordList = (WeightedWordList)senseFreqFilter.process(senses[i].toUpperCase());
			    finalterm = TermList.get(y).toString();
			    // A term absent from this sense's own count list gives 0 for that cell.
			    WeightedWord finalww = (WeightedWord)senseWordList.get(finalterm);

			    if (finalww!=null){
				        hits = finalww.getCount();				
			    }else{
				        hits=0.0;				
			    }		    
			    vals[y][i] = hits;	
			}
		}
	return vals;
	}
	
	/**
	 * Upper bound on the SVD dimensions kept. With the default of 100 and at most 100 senses,
	 * every dimension is kept.
	 */
	private int maxDimension = 100; // maximum dimension of result
			
	private Matrix	Q;
	
	public void setDimensions(int d) {
		// Clamps to the range 4 to 100, so setDimensions(2) gives 4 and setDimensions(500) gives
		// 100.
		maxDimension = Math.max(4, Math.min(100, d));
		System.err.println("maxDimension =" + maxDimension);
	}
	
	// Bubblesort algorithm
    static double[] bubbleSort(double[] array) {
        // Sorts ascending in place and returns the same array, so a caller that needs the original
        // order must copy it first. For example, [3,1,2] becomes [1,2,3].
        for (int pass=0; pass < array.length; pass++) {
            for (int i = 0; i < array.length - 1; i++) {
                if (array[i] > array[i+1]) {
                    // swap 
                    double temp = array[i];
                    array[i] = array[i+1]; 
                    array[i+1] = temp;
                }
            }
        }
        return array;
    }
    
    // Compute LSA for term matrix "vals" 
	public int computeLSA(double[][] vals, String[] queryterms,String displaysenses[],String selectedconceptfordisamb) throws IOException {		
		int resultcount = 0;
		
		//****************************LSA SPACE BASED ON TERMLIST*********************************
		//Prepare Term Matrix
		int m = termsnum; 
		// The sizes come from the fields set by preparespace, not from vals, and the checks below
		// tie the two together.
		int n = sensesnum;                      
		
		//A matrix has m rows and n columns
		Assertion.check(m > 0);
		Assertion.check(n > 0);
		//number of senses <= number of terms
		Assertion.check(m >= n); 
		// A has m rows and n columns		
		Assertion.check(vals.length == m); 
		Assertion.check(vals[0].length == n);
		
		// create A matrix; 
		Matrix A = new Matrix(vals,m,n); 
		
		// perform singular value decomposition
		SingularValueDecomposition svd = A.svd();			
			
		// get U component
		int maxSize = Math.min( maxDimension - 1, svd.getU().getColumnDimension() - 1 );
		
		//***** A = USV', S = Sigma 
			
		Matrix U = svd.getU().getMatrix( 0, svd.getU().getRowDimension() - 1, 0, maxSize );
			
		// get S component
		Matrix S = svd.getS().getMatrix( 0, maxSize, 0, maxSize );
		
		// calculate Dk matrix
		Matrix D1 = svd.getV().getMatrix(0, svd.getV().getRowDimension() - 1, 0,svd.getV().getColumnDimension() - 1);
		// For m >= n, JAMA's U has n columns, so maxSize is at most n-1 and U, S and D11 keep
		// maxSize+1 dimensions. V is square (n by n), so it can be inverted, and D11 takes the
		// first maxSize+1 rows of the inverse.
		Matrix Dtemp = D1.inverse();
		Matrix D11 = Dtemp.getMatrix( 0, maxSize, 0, svd.getV().getColumnDimension() -1);
		
		// X is m by n. With every dimension kept it reproduces A, and with fewer it is the
		// reduced-rank approximation of the term-by-sense matrix.
		Matrix X = U.times(S).times(D11);
		
		// Create query vector
		int count=0;
		int TermListCount =0;
		int queryTermCount=0;
		
		double [] querystring;
		
		querystring = new double[TermList.size()];
		
		//Compare items in query-Terms with LSASpace-Terms, set initial values in the query vector
		for (TermListCount=0;TermListCount<(TermList.size());TermListCount++){
			// Each term row gets 1.0 when any query term equals it, ignoring case and surrounding
			// spaces, and 0.0 otherwise. The break stops later query terms from resetting a match.
			for ( queryTermCount=0;queryTermCount<queryterms.length;queryTermCount++){				
				if (queryterms[queryTermCount]==null){
					 querystring[TermListCount] = 0.0;
			    }else{				
				    if ((queryterms[queryTermCount].trim().compareToIgnoreCase((TermList.get(TermListCount)).toString().trim()))==0){
					    querystring[TermListCount] = 1.0;
					    break;
				    }else{
					    querystring[TermListCount] = 0.0;
				    }	   
			    }
			}			
		}
		
		Assertion.check(querystring != null);
		// Holds when TermList was filled by the same preparespace call that produced vals.
		Assertion.check(querystring.length == X.getRowDimension());
		
		//querystring into Jama matrix		
		Matrix ma = new Matrix(querystring,1);
		
		// A 1-by-m vector times the m-by-n X gives one score per sense, in sense order.
		ma = ma.times(X);
 		
		double[] resultarray = ma.getColumnPackedCopy();

		// bubbleSort reorders resultarray itself, so this copy keeps the scores in sense order.
		double[] temparray = new double [resultarray.length];

		// **************************************RESULT******************************************
		for(int i=0;i<resultarray.length;i++){
		    temparray[i] = resultarray[i];
		}
		
		int docnum =0;
		
		for (int i=0;i<resultarray.length;i++){
			docnum = i +1;
		}
		
		double[] sortresult = bubbleSort(resultarray);

		int i=0;
		
		for (i=0;i<sortresult.length;i++){
			docnum = i +1;
		}

		// Scans for the first sense whose score equals the maximum, so ties go to the lower sense
		// number. For example, scores [0.4, 1.2, 1.2] give 2.
		int rcount=0;
		
		// find the position of the largest result value (the last after the ascending sort) in
		// the unsorted copy
		while ((temparray[rcount]!=sortresult[sortresult.length-1]) & (rcount<temparray.length)) {
		    rcount = rcount +1;
		}
		    // Converts the index to the 1-based sense number that mapToWordNet2 expects.
		    resultcount = rcount + 1;
		
		return resultcount;
	}

	/**
	 * Splits on commas, so "a,b" and "a,b," both give [a, b] and "a" gives [a]; blank text after
	 * the last comma adds no item.
	 */
	private Vector textToList( String intext) {
		String listitem = "";
		String itemslist = intext.trim();
		Vector list = new Vector();
		char ch = ','; 
		
		// Empty items between adjacent commas or before a leading comma are kept as empty strings,
		// so ",a" gives ["", a]. Only blank text after the last comma is dropped.
		for (int x=0;x<itemslist.length();x++){		
			if(itemslist.charAt(x)!=ch){
				listitem+=itemslist.charAt(x);
			}else{	
				list.addElement(listitem.trim());
				listitem="";
			}	
	    }		
		if (listitem.trim().length()>0){
			list.addElement(listitem.trim());
		}
		return list;
	}
	
	/**
	 * Replaces every underscore with a space, so "FOOD_ITEM" becomes "FOOD ITEM". replace handles
	 * all occurrences in one pass, so the loop body runs once.
	 */
	private String replaceUnderscoreWithSpace( String beforeString ) {
		String afterString;
		afterString="";
		
		if  (beforeString.indexOf("_")!=-1){
			do {
				beforeString = beforeString.replace('_', ' ');			
			} while (beforeString.indexOf("_")!=-1);
		}				
		afterString = beforeString;			
		return afterString;
	}
}

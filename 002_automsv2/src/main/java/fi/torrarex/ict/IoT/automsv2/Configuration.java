/*
 * Builds one ontology alignment for a pair of ontology URIs by running several alignment methods,
 * each a separate "level", and merging their results. Each public method is one fixed recipe: it
 * creates fresh level-method objects, calls computeMethod with the same two URIs on each, and
 * folds the results together by cloning the running alignment and ingesting the next level's cells
 * into the copy. The class keeps no fields, so nothing carries over between calls or between
 * recipes. AUTOMSv2.align picks one recipe from the configuration string returned by profiling and
 * renders whatever alignment it returns.
 */
package fi.torrarex.ict.IoT.automsv2;

import fi.torrarex.ict.IoT.automsv2.methods.Level1CommentsSynthesizedAlignmentMethod;
import fi.torrarex.ict.IoT.automsv2.methods.Level1LabelsSynthesizedAlignmentMethod;
import fi.torrarex.ict.IoT.automsv2.methods.Level1SynthesizedAlignmentMethod;
import fi.torrarex.ict.IoT.automsv2.methods.Level2SynthesizedAlignmentMethod;
import fi.torrarex.ict.IoT.automsv2.methods.Level3SynthesizedAlignmentMethod;
import fi.torrarex.ict.IoT.automsv2.methods.Level4SynthesizedAlignmentMethod;
import fi.torrarex.ict.IoT.automsv2.methods.Level5SynthesizedAlignmentMethod;
import fi.torrarex.ict.IoT.automsv2.methods.LevelXSynthesizedAlignmentMethod;

import fr.inrialpes.exmo.align.impl.BasicAlignment;

import java.io.IOException;
import java.net.URI;

import org.semanticweb.owl.align.AlignmentException;

/**
 * AUTOMSv2.align maps "conf1" to "conf5" onto the numbered methods and sends both "ruSMART" and
 * "default" to setConfXSynthesizedAlignmentMethod; any other string calls none of them.
 */
public class Configuration {

    /**
     * Runs levels 1, 2, 3, 4 and X in that order and merges all five. For example, if they return
     * cells {a}, {b}, {c}, {d} and {e}, the returned alignment holds a, b, c, d and e together.
     */
    public BasicAlignment setConf1SynthesizedAlignmentMethod (URI onto1, URI onto2) throws AlignmentException, IOException {
    	
    	BasicAlignment synthAlignment = new BasicAlignment();
    	
        // Level 1 classes and properties fusion
        BasicAlignment level1Alignment = new BasicAlignment();
        Level1SynthesizedAlignmentMethod level1SAM = new Level1SynthesizedAlignmentMethod();
        // The only input any level method gets is the pair of URIs; no level is handed another
        // level's result, so each one loads and reads the ontologies on its own.
        level1Alignment = level1SAM.computeMethod(onto1, onto2);
        
        
        // Level 2 classes and properties fusion        
            
	       	BasicAlignment level2Alignment = new BasicAlignment();
	       	Level2SynthesizedAlignmentMethod level2SAM = new Level2SynthesizedAlignmentMethod();
	       	level2Alignment = level2SAM.computeMethod(onto1, onto2);
 
        
	    // Ingesting into a clone rather than into level1Alignment keeps that level's own result
	    // unchanged while the merged copy grows.
	    BasicAlignment TwoLevelAlignment = (BasicAlignment)level1Alignment.clone();
	   TwoLevelAlignment.ingest(level2Alignment);

        
        // Level 3 classes and properties fusion        
            
	       	BasicAlignment level3Alignment = new BasicAlignment();
	       	Level3SynthesizedAlignmentMethod level3SAM = new Level3SynthesizedAlignmentMethod();
	       	level3Alignment = level3SAM.computeMethod(onto1, onto2);
	       	
	       	// From here on the new level's clone is the receiver and the earlier merged alignment
	       	// is ingested into it, the reverse of the step above; the same cells end up together
	       	// either way, only the receiving object differs.
	       	BasicAlignment ThreeLevelAlignment = (BasicAlignment)level3Alignment.clone();
	       	ThreeLevelAlignment.ingest(TwoLevelAlignment);
	       	

        // Level 4 classes and properties fusion        
            
	       	BasicAlignment level4Alignment = new BasicAlignment();
	       	Level4SynthesizedAlignmentMethod level4SAM = new Level4SynthesizedAlignmentMethod();
	       	level4Alignment = level4SAM.computeMethod(onto1, onto2);
	       	
	       	// Level 4's clone takes in everything merged from levels 1 to 3.
	       	BasicAlignment FourLevelAlignment = (BasicAlignment)level4Alignment.clone();
	       	FourLevelAlignment.ingest(ThreeLevelAlignment);
	
	    // Level X classes and properties fusion        
                
	       	BasicAlignment levelXAlignment = new BasicAlignment();
	       	LevelXSynthesizedAlignmentMethod levelXSAM = new LevelXSynthesizedAlignmentMethod();
	       	levelXAlignment = levelXSAM.computeMethod(onto1, onto2);
	       	
	       	// Level X is merged last, into a copy of the four-level result, so it is the only step
	       	// where the accumulated alignment is the clone base again.
	       	BasicAlignment FiveLevelAlignment = (BasicAlignment)FourLevelAlignment.clone();
	       	FiveLevelAlignment.ingest(levelXAlignment);
       
	   // Cloning once more returns an object separate from every intermediate alignment built
	   // above.
	   synthAlignment = (BasicAlignment)FiveLevelAlignment.clone();
	        
       // Printed only after every level has finished; an exception from any computeMethod, clone
       // or ingest leaves this method before it and propagates to the caller.
       System.out.println("setConf1SynthesizedAlignmentMethod: pass...");
       
       return synthAlignment;
       
       }
    
    /**
     * Same chain as conf1 with level 5 added between level 4 and level X, so six method results
     * are merged.
     */
    public BasicAlignment setConf2SynthesizedAlignmentMethod (URI onto1, URI onto2) throws AlignmentException, IOException {
    	
    	BasicAlignment synthAlignment = new BasicAlignment();
    	
        // Level 1 classes and properties fusion
        BasicAlignment level1Alignment = new BasicAlignment();
        Level1SynthesizedAlignmentMethod level1SAM = new Level1SynthesizedAlignmentMethod();
        level1Alignment = level1SAM.computeMethod(onto1, onto2);
        
        
        // Level 2 classes and properties fusion        
            
	       	BasicAlignment level2Alignment = new BasicAlignment();
	       	Level2SynthesizedAlignmentMethod level2SAM = new Level2SynthesizedAlignmentMethod();
	       	level2Alignment = level2SAM.computeMethod(onto1, onto2);
 	       	 
	    BasicAlignment TwoLevelAlignment = (BasicAlignment)level1Alignment.clone();
	   TwoLevelAlignment.ingest(level2Alignment);
 
        
        // Level 3 classes and properties fusion        
            
	       	BasicAlignment level3Alignment = new BasicAlignment();
	       	Level3SynthesizedAlignmentMethod level3SAM = new Level3SynthesizedAlignmentMethod();
	       	level3Alignment = level3SAM.computeMethod(onto1, onto2);
	       	
	       	BasicAlignment ThreeLevelAlignment = (BasicAlignment)level3Alignment.clone();
	       	ThreeLevelAlignment.ingest(TwoLevelAlignment);
	       	

        // Level 4 classes and properties fusion        
            
	       	BasicAlignment level4Alignment = new BasicAlignment();
	       	Level4SynthesizedAlignmentMethod level4SAM = new Level4SynthesizedAlignmentMethod();
	       	level4Alignment = level4SAM.computeMethod(onto1, onto2);
	       	
	       	BasicAlignment FourLevelAlignment = (BasicAlignment)level4Alignment.clone();
	       	FourLevelAlignment.ingest(ThreeLevelAlignment);
	
	       	// Level 5 classes and properties fusion        
            
	       	BasicAlignment level5Alignment = new BasicAlignment();
	       	Level5SynthesizedAlignmentMethod level5SAM = new Level5SynthesizedAlignmentMethod();
	       	level5Alignment = level5SAM.computeMethod(onto1, onto2);
	       	
	       	// Level 5's clone receives the four-level result, giving levels 1 to 5 before level X
	       	// is added.
	       	BasicAlignment FiveLevelAlignment = (BasicAlignment)level5Alignment.clone();
	       	FiveLevelAlignment.ingest(FourLevelAlignment);
	       	
	    // Level X classes and properties fusion        
                
	       	BasicAlignment levelXAlignment = new BasicAlignment();
	       	LevelXSynthesizedAlignmentMethod levelXSAM = new LevelXSynthesizedAlignmentMethod();
	       	levelXAlignment = levelXSAM.computeMethod(onto1, onto2);
	       	
	       	BasicAlignment SixLevelAlignment = (BasicAlignment)FiveLevelAlignment.clone();
	       	SixLevelAlignment.ingest(levelXAlignment);
       
	   synthAlignment = (BasicAlignment)SixLevelAlignment.clone();
	        
       System.out.println("setConf2SynthesizedAlignmentMethod: pass...");
       
       return synthAlignment;
       
       }
    
    /**
     * Runs only levels 1, 2, 4 and X; levels 3 and 5 are not called in this recipe.
     */
    public BasicAlignment setConf3SynthesizedAlignmentMethod (URI onto1, URI onto2) throws AlignmentException, IOException {
    	
    	BasicAlignment synthAlignment = new BasicAlignment();
    	
        // Level 1 classes and properties fusion
        BasicAlignment level1Alignment = new BasicAlignment();
        Level1SynthesizedAlignmentMethod level1SAM = new Level1SynthesizedAlignmentMethod();
        level1Alignment = level1SAM.computeMethod(onto1, onto2);
        
        
        // Level 2 classes and properties fusion        
            
	       	BasicAlignment level2Alignment = new BasicAlignment();
	       	Level2SynthesizedAlignmentMethod level2SAM = new Level2SynthesizedAlignmentMethod();
	       	level2Alignment = level2SAM.computeMethod(onto1, onto2);
 	       	 
	    BasicAlignment TwoLevelAlignment = (BasicAlignment)level1Alignment.clone();
	   TwoLevelAlignment.ingest(level2Alignment);

        // Level 4 classes and properties fusion        
            
	       	BasicAlignment level4Alignment = new BasicAlignment();
	       	Level4SynthesizedAlignmentMethod level4SAM = new Level4SynthesizedAlignmentMethod();
	       	level4Alignment = level4SAM.computeMethod(onto1, onto2);
	       	
	       	BasicAlignment FourLevelAlignment = (BasicAlignment)level4Alignment.clone();
	       	// With no level 3 here, level 4's clone ingests the two-level result directly.
	       	FourLevelAlignment.ingest(TwoLevelAlignment);
	
		    // Level X classes and properties fusion        
	             
		       	BasicAlignment levelXAlignment = new BasicAlignment();
		       	LevelXSynthesizedAlignmentMethod levelXSAM = new LevelXSynthesizedAlignmentMethod();
		       	levelXAlignment = levelXSAM.computeMethod(onto1, onto2);
		       	
		       	BasicAlignment FiveLevelAlignment = (BasicAlignment)FourLevelAlignment.clone();
		       	FiveLevelAlignment.ingest(levelXAlignment);
	       
		   synthAlignment = (BasicAlignment)FiveLevelAlignment.clone();
	        
       System.out.println("setConf3SynthesizedAlignmentMethod: pass...");
       
       return synthAlignment;
       
       }
    
	
    /**
     * Uses only the label-based variant of level 1; no other level runs and nothing is merged, so
     * the result is just a copy of that one output.
     */
    public BasicAlignment setConf4SynthesizedAlignmentMethod (URI onto1, URI onto2) throws AlignmentException, IOException {
	
    	 BasicAlignment synthAlignment = new BasicAlignment();
    	 
    	 // Level 1 alignment from labels only
         BasicAlignment level1LabelsAlignment = new BasicAlignment();
         Level1LabelsSynthesizedAlignmentMethod level1LabelsSAM1 = new Level1LabelsSynthesizedAlignmentMethod();
         level1LabelsAlignment = level1LabelsSAM1.computeMethod(onto1, onto2);

         // The clone means the caller gets an object distinct from the one computeMethod returned.
         synthAlignment = (BasicAlignment)level1LabelsAlignment.clone(); 
         System.out.println("setConf4SynthesizedAlignmentMethod(: pass...");
         
         return synthAlignment;
         
	}
    
    /**
     * Counterpart of conf4 using the comment-based variant of level 1 alone.
     */
    public BasicAlignment setConf5SynthesizedAlignmentMethod (URI onto1, URI onto2) throws AlignmentException, IOException {
		
   	 BasicAlignment synthAlignment = new BasicAlignment();
   	 
   	// Level 1 alignment from comments only
     BasicAlignment level1CommentsAlignment = new BasicAlignment();
     Level1CommentsSynthesizedAlignmentMethod level1CommentsSAM1 = new Level1CommentsSynthesizedAlignmentMethod();
     level1CommentsAlignment = level1CommentsSAM1.computeMethod(onto1, onto2);

     synthAlignment = (BasicAlignment)level1CommentsAlignment.clone();
     
     System.out.println("setConf5SynthesizedAlignmentMethod: pass...");
     
     return synthAlignment;
     
}
    
    /**
     * Starts from level X instead of level 1, then adds the label-based and comment-based level 1
     * variants; none of the numbered levels 2 to 5 run. With X giving {x}, labels {l} and comments
     * {c}, the result holds x, l and c.
     */
    public BasicAlignment setConfXSynthesizedAlignmentMethod (URI onto1, URI onto2) throws AlignmentException, IOException {
        
    	BasicAlignment synthAlignment = new BasicAlignment();
    	
    	// Level X alignment
    	
    	BasicAlignment levelXAlignment = new BasicAlignment();
	   	LevelXSynthesizedAlignmentMethod levelXSAM = new LevelXSynthesizedAlignmentMethod();
	   	levelXAlignment = levelXSAM.computeMethod(onto1, onto2);
	       
	   	// Level 1 alignment from labels
	   	
	    BasicAlignment level1LabelsAlignment = new BasicAlignment();
	    Level1LabelsSynthesizedAlignmentMethod level1LabelsSAM = new Level1LabelsSynthesizedAlignmentMethod();
	    level1LabelsAlignment = level1LabelsSAM.computeMethod(onto1, onto2);
	       
		// Level X's clone is the receiver here, so its result stays unchanged while the labels
		// cells are added to the copy.
		BasicAlignment TwoLevelAlignment = (BasicAlignment)levelXAlignment.clone();
	    TwoLevelAlignment.ingest(level1LabelsAlignment); 
	       
	    // Level 1 alignment from comments
          
	   	BasicAlignment level1CommentsAlignment = new BasicAlignment();
        Level1CommentsSynthesizedAlignmentMethod level1CommentsSAM = new Level1CommentsSynthesizedAlignmentMethod();
        level1CommentsAlignment = level1CommentsSAM.computeMethod(onto1, onto2);
	
	    // The comments cells go into a fresh copy of the X-plus-labels alignment, again leaving
	    // the earlier object as it was.
	    BasicAlignment ThreeLevelAlignment = (BasicAlignment)TwoLevelAlignment.clone();
	    ThreeLevelAlignment.ingest(level1CommentsAlignment);
	    
	    // The last clone detaches the returned alignment from the three-part working copy.
	    synthAlignment = (BasicAlignment)ThreeLevelAlignment.clone();
	             
	    System.out.println("setConfXSynthesizedAlignmentMethod: pass...");
	    
	    return synthAlignment;
	    
		}
};

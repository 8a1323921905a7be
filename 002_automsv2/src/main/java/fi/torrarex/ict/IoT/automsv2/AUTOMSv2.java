package fi.torrarex.ict.IoT.automsv2;

import fi.torrarex.ict.IoT.automsv2.utils.TranslateOnto;

import fr.inrialpes.exmo.align.impl.BasicAlignment;
import fr.inrialpes.exmo.align.impl.renderer.RDFRendererVisitor;
import fr.inrialpes.exmo.ontowrap.OntowrapException;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;

import org.semanticweb.owl.align.Alignment;
import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentVisitor;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyStorageException;

/**
 * The AutoMSv2 tool aimed to result in an alignment file from two ontologies
 *
 */
public class AUTOMSv2 
{
    /**
     * Runs the whole pipeline on the two ontology URIs given as arguments (two fixed benchmark
     * ontology URIs when none are given) and prints the RDF alignment.
     * Any loading, translation or alignment failure escapes main as an exception.
     */
    public static void main( String[] args ) throws URISyntaxException, AlignmentException, UnsupportedEncodingException, OntowrapException, OWLOntologyCreationException, OWLOntologyStorageException, IOException
    {        	
    	// Load test ontologies and initialise the AutoMSv2 tool
    	URI onto1 = new URI (args.length > 1 ? args[0] : "http://seals-test.sti2.at/tdrs-web/testdata/persistent/bch5-x2-benchmarks/bch5-x2-benchmarks-r1/suite/101/component/source/");
    	URI onto2 = new URI (args.length > 1 ? args[1] : "http://seals-test.sti2.at/tdrs-web/testdata/persistent/bch5-x2-benchmarks/bch5-x2-benchmarks-r1/suite/101/component/target/");
    	
    	System.out.println("onto1:"+onto1);
    	System.out.println("onto2:"+onto2);
    	
    	String output=null;
    	
    	output = align(onto1, onto2);
    	    
		System.out.println("Succesful run. Test output....");
		System.out.println(output);
		
    }
    
    
    /**
     * Returns the alignment of source to target as RDF text. Either ontology is replaced by a
     * translated copy when the check asks for one, so profiling and alignment run on the possibly
     * translated URIs.
     */
    public static String align(URI source, URI target) throws AlignmentException, UnsupportedEncodingException, OntowrapException, OWLOntologyCreationException, OWLOntologyStorageException, IOException, URISyntaxException {
    
    	String rendered="";
    	
    	// Load ontologies and initialise the AutoMS tool
        URI onto1 = source;
    	URI onto2 = target; 
    	boolean needForTranslation;
    	
    	//Start of checking if translations of the ontologies are needed 
    	
    	TranslateOnto tOnt = new TranslateOnto();
        
    	// check Onto 1    	
    	needForTranslation = tOnt.checkOntoForENTranslationNeed(onto1);
    	System.out.println("Need for translation:"+needForTranslation);
    	if (needForTranslation == true) {
    		// The second argument tells the translator which ontology this is; onto2 passes 2.
    		onto1 = tOnt.getTranslatedOnto(onto1, 1);
    	}
    	    	
    	// check Onto 2
    	needForTranslation = tOnt.checkOntoForENTranslationNeed(onto2);
    	if (needForTranslation == true) {
    		onto2 = tOnt.getTranslatedOnto(onto2, 2);
    	}
    	
    	System.out.println("Onto1 URI before profiling starts:"+onto1);
    	System.out.println("Onto2 URI before profiling starts:"+onto2);
        
        //Start of setting the configuration to the most suitable method
        Profiling conf = new Profiling();
        // Gets the profile for the ontologies according to the profiling process
        String profile = conf.getOntologiesProfile(onto1, onto2);
        System.out.println("Returned profile value:"+profile);
        
        String alignmentConfiguration = null;
        //Gets the most suitable alignment configuration for the ontologies
        alignmentConfiguration = conf.setToolConfiguration(profile);
        System.out.println("Returned configuration value:"+alignmentConfiguration);
                
        //Start of executing the selected alignment configuration on the given ontologies
        BasicAlignment finalAlignment = new BasicAlignment();
        
        //First: set the final alignment according to the configuration settings from above
        Configuration synthesizedMethod = new Configuration();
        
        System.out.println("Changed configuration value to:"+alignmentConfiguration);
  	  	// Only the listed strings pick a method. "default" is a literal case, not Java's default
  	  	// label, so any other value leaves finalAlignment as the empty alignment created above,
  	  	// and that empty alignment is rendered. A null configuration makes this switch throw
  	  	// NullPointerException.
  	  	switch(alignmentConfiguration) {
          case "conf1":
        	  finalAlignment = synthesizedMethod.setConf1SynthesizedAlignmentMethod(onto1, onto2);
              break; 
          case "conf2": 
        	  finalAlignment = synthesizedMethod.setConf2SynthesizedAlignmentMethod(onto1, onto2);
              break; 
          case "conf3": 
        	  finalAlignment = synthesizedMethod.setConf3SynthesizedAlignmentMethod(onto1, onto2);
              break; 
          case "conf4": 
        	  finalAlignment = synthesizedMethod.setConf4SynthesizedAlignmentMethod(onto1, onto2);
              break; 
          case "conf5": 
        	  finalAlignment = synthesizedMethod.setConf5SynthesizedAlignmentMethod(onto1, onto2);
              break; 
          case "ruSMART": 
        	  finalAlignment = synthesizedMethod.setConfXSynthesizedAlignmentMethod(onto1, onto2);
              break; 
          case "default": 
        	  finalAlignment = synthesizedMethod.setConfXSynthesizedAlignmentMethod(onto1, onto2);
              break;
  	  	}
    	
    	Alignment result = null;

        // Returning output
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        OutputStreamWriter out = new OutputStreamWriter( baos, "UTF-8" );
        BufferedWriter bout = new BufferedWriter( out );
        try ( PrintWriter writer = new PrintWriter( bout ) ) {
          AlignmentVisitor renderer = new RDFRendererVisitor(writer);
          // Rendering works on a clone, so finalAlignment itself is left untouched.
          result = (BasicAlignment)finalAlignment.clone();
          result.render(renderer);
          // The PrintWriter wraps a BufferedWriter over an OutputStreamWriter, and both buffer.
          // Without this flush the bytes are not yet in baos, so the string read next would be cut
          // short or empty.
          writer.flush();
          rendered = baos.toString("UTF-8");
          writer.close();
        }
        // END Returning serialized alignment

		return rendered;
    	
    }
    
}

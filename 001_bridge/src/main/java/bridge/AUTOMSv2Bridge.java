package bridge;

import eu.sealsproject.platform.res.domain.omt.IOntologyMatchingToolBridge;
import eu.sealsproject.platform.res.tool.api.ToolBridgeException;
import eu.sealsproject.platform.res.tool.api.ToolException;
import eu.sealsproject.platform.res.tool.api.ToolType;
import eu.sealsproject.platform.res.tool.impl.AbstractPlugin;

import fi.torrarex.ict.IoT.automsv2.AUTOMSv2;

import fr.inrialpes.exmo.ontowrap.OntowrapException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyStorageException;

/**
 * Lets the SEALS platform run AUTOMSv2 as an ontology matching tool and returns each alignment as
 * a URL to a file.
 */
public class AUTOMSv2Bridge extends AbstractPlugin implements IOntologyMatchingToolBridge{

	@Override
	public URL align(URL sourceOntology, URL targetOntology)
			throws ToolBridgeException, ToolException {

		// An IOException from tool setup or from matching, outside the file-writing block, reaches
		// the outer handler and is reported as a configuration access failure.
		try {
			// initalize the AUTOMSv2 tool
			AUTOMSv2 automs = new AUTOMSv2();
			
			try {
				// the actual alignment algorithm
                String alignment = AUTOMSv2.align(sourceOntology.toURI(), targetOntology.toURI());
                // An IOException in this block is reported as a file failure, not a configuration
                // failure.
                try {                	
                	// create a file for the resulting alignment
                	File file = File.createTempFile("alignment", ".rdf");
                	// The writer is closed before returning, so the caller sees the whole
                	// alignment; it is closed as well when writing fails.
                	try (FileWriter fstream = new FileWriter(file)) {
                		fstream.write(alignment);
                		fstream.flush();
                	}
                	// return the URL to the file
                	return file.toURI().toURL();
                	
                }catch(IOException e) {
                	// thrown, if the file cannot be created
                	throw new ToolBridgeException("cannot create file for resulting alignment", e);
                }
                
            }catch(URISyntaxException e) {
            	// thrown, if sourceOntology or targetOntology cannot be correctly converted
            	// to a URI
            	throw new ToolBridgeException("cannot convert the input param to URI as required");
            }catch(AlignmentException e) {                
                throw new ToolBridgeException("AlignmentException caught!");
            }catch(OntowrapException e) {
            	throw new ToolBridgeException("OntoWrapExpeption caught!");
            }catch(OWLOntologyCreationException e) {
            	throw new ToolBridgeException("OWLOntologyCreationException caught!");
            }catch(OWLOntologyStorageException e) {
            	throw new ToolBridgeException("OWLOntologyStorageException caught!");
            }
		}catch(NumberFormatException e) {
			// thrown if the configuration file cannot read from correctly
			throw new ToolBridgeException("cannot correctly read from configuration file", e);
		}catch (IOException e) {
			// thrown, when there is a problem accessing the configuration file
			throw new ToolBridgeException("cannot access configuration file", e);
		}
		
	}

	/**
	 * The variant that takes a reference ontology always throws ToolException.
	 */
	@Override
	public URL align(URL sourceOntology, URL targetOntology,
			URL referenceOntology) throws ToolBridgeException, ToolException {

		// we do currently not support the case that a reference ontology is 
		// provided; so we thrown a ToolException
		
		throw new ToolException("functionality of called method is not supported");
		
	}
	
	@Override
	public boolean canExecute() {
		// Always true, with no check that the tool can actually run.
		return true;
	}

	@Override
	public ToolType getType() {
		return ToolType.OntologyMatchingTool;
	}
}

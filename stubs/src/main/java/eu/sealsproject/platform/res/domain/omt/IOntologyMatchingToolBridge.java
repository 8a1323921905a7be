package eu.sealsproject.platform.res.domain.omt;

import eu.sealsproject.platform.res.tool.api.ToolBridgeException;
import eu.sealsproject.platform.res.tool.api.ToolException;
import eu.sealsproject.platform.res.tool.api.ToolType;

import java.net.URL;

/**
 * Stand-in for the SEALS platform's interface of ontology matching tools: what the platform calls
 * on a matcher.
 */
public interface IOntologyMatchingToolBridge {

	/** Aligns source with target and returns the URL of the alignment. */
	URL align(URL source, URL target) throws ToolBridgeException, ToolException;

	/** Aligns source with target, given an input alignment. */
	URL align(URL source, URL target, URL inputAlignment) throws ToolBridgeException, ToolException;

	boolean canExecute();

	ToolType getType();
}

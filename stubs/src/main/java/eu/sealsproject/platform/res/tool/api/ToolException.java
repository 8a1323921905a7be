package eu.sealsproject.platform.res.tool.api;

/**
 * Stand-in for the SEALS platform's exception for a failure of the tool itself.
 */
public class ToolException extends Exception {

	public ToolException(String message) {
		super(message);
	}
}

package eu.sealsproject.platform.res.tool.api;

/**
 * Stand-in for the SEALS platform's exception for a failure in a tool's bridge code.
 */
public class ToolBridgeException extends Exception {

	public ToolBridgeException(String message) {
		super(message);
	}

	public ToolBridgeException(String message, Throwable cause) {
		super(message, cause);
	}
}

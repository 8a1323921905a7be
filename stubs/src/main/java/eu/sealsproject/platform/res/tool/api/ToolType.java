package eu.sealsproject.platform.res.tool.api;

/**
 * Stand-in for the SEALS platform's kinds of tools.
 */
public enum ToolType {
	OntologyMatchingTool
}

package eu.sealsproject.platform.res.tool.impl;

/**
 * Stand-in for the SEALS platform's base class of tool plugins. The platform itself is a host
 * that no registry serves; a plugin here is only a class the caller creates and calls.
 */
public abstract class AbstractPlugin {
}

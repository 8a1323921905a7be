package com.javanetworkframework.rb.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Stand-in for the Java Network Framework's web translator bundle. The web translation service it
 * reached cannot be had here, so this stand-in translates nothing: getString returns null, which
 * callers read as "untranslated".
 */
public abstract class AbstractWebTranslator extends ResourceBundle {

	/** Returns null: no translation of text from src is available. */
	public Object getString(String text, Locale src) {
		return null;
	}

	@Override
	protected Object handleGetObject(String key) {
		return null;
	}

	@Override
	public Enumeration<String> getKeys() {
		return Collections.emptyEnumeration();
	}
}

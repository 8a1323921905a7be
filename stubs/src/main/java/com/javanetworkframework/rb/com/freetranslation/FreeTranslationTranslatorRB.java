package com.javanetworkframework.rb.com.freetranslation;

import com.javanetworkframework.rb.util.AbstractWebTranslator;

/**
 * Stand-in for the Java Network Framework's FreeTranslation bundle, loaded through
 * ResourceBundle.getBundle. The FreeTranslation web service cannot be reached here, so it
 * translates nothing (see AbstractWebTranslator).
 */
public class FreeTranslationTranslatorRB extends AbstractWebTranslator {
}

package org.zenbetia.engine;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public class EngineException extends RuntimeException {

    /**
     * Standard Exception Constructor.
     *
     * @param message String containing a message.
     */
    public EngineException(String message) {
        super(message);
    }

}

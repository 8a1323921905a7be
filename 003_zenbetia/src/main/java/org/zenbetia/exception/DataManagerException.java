package org.zenbetia.exception;

/**
 * Base class for all data manager exceptions
 */
public class DataManagerException extends Exception {
	/**
	 * Checked exception, so every Entity operation that declares it makes callers handle the
	 * failure.
	 */
	public DataManagerException() {
		super();
	}

	/**
	 * Carries a message only; neither constructor takes a cause.
	 */
	public DataManagerException(String message) {
		super(message);
	}
}

package org.zenbetia.kernel;

import java.io.Serializable;

/**
 *	Manufacturer of <code>Identifier</code> instances.
 *
 * @see Identifier
 */
class IdentifierManager implements Serializable {
    /**
	 * Identifier backed by an int value.
	 */
	class SimpleIdentifier implements Identifier, Serializable {
        private final int identifier;

        /**
		 * Constructor.
		 * 
		 * @param identifier
		 */
		public SimpleIdentifier(final int identifier) {
			super();
			this.identifier = identifier;
		}

        /**
		 * Query for equality.
		 */
		public boolean equals(Object object) {
			try {
				// Identifiers are equal by their int value alone; null gives false, and an object of
				// another type gives false through the caught ClassCastException.
				return object != null && (((SimpleIdentifier)object).identifier==identifier);
			} catch (ClassCastException cce) {
				return false;
			}
		}

        /**
		 * Hashcode for identification.
		 */
		public int hashCode() {
			// The int itself is the hash, consistent with equals.
			return identifier;
		}
    }

    /**
	 * The identifier manager.
	 */
	private static IdentifierManager instance=new IdentifierManager();

    /**
	 * Autoincrementor keeping track of the next identifier.
	 */
	private int nextIdentifier;

    /**
	 * Hidden constructor for singleton pattern.
	 */
	private IdentifierManager() {
		super();
	}

    /**
	 * Returns the identifier manager.
	 * @return Identifier manager.
	 */
	public static IdentifierManager getInstance() {
		return instance;
	}

    /**
	 * Query for a new identifier.
	 * <p/>
	 * This implementation simply creates a new
	 * instance of a SimpleIdentifier class that
	 * is unique for this invocation.
	 *
	 * @return a new Identifier instance.
	 */
	public Identifier getNextIdentifier() {
		// Counts up from 0: the first call gives 0, the next 1, and so on. SimpleIdentifier is an
		// inner class, so each one holds a reference to this manager and serializes it along with
		// itself.
		synchronized (this) {
			return new SimpleIdentifier(nextIdentifier++);
		}
	}
}

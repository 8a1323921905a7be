package org.zenbetia.kernel;

import org.zenbetia.exception.DataManagerException;

/**
 *   Defines the interface for a concrete and active entity value type.
 *
 */
public abstract class ActiveEntityValue implements EntityValue {
    /**
	 * Returns an entity value object, which can be a part of a single or multiple entities
	 *                                 to be manipulated by the DataManager
	 * @return the entity value
	 * @throws DataManagerException
	 */
	protected abstract EntityValue getEntityValue() throws DataManagerException;
}

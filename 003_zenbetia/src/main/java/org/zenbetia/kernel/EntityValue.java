package org.zenbetia.kernel;

import java.io.Serializable;

/**
 * Defines the interface for entity value types.
 * <p/>
 * <code>EntityValue</code> is indispencible for the definition of an
 * <code>Entity</code>. Since the value of an entity can comprehend any
 * Java type as well as any Java class
 * the type is used as a wildcard for leaving the type open.
 * <p/>
 * <code>EntityValue</code> does not define any behavior as such
 * but does inherit the property to be serializable making it possible
 * to store an entity to a persistent storage device.
 *
 * @see Entity
 */
public interface EntityValue extends Serializable {
}

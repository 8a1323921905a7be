package org.zenbetia.kernel;

import java.io.Serializable;

import org.zenbetia.constraint.EntityConstraint;
import org.zenbetia.constraint.EventConstraint;
import org.zenbetia.exception.DataManagerException;

/**
 * <code>Entity</code> defines the method of interest for the system users.
 * <p/>
 * <code>Entity</code> exposes a set of method that make it possible
 * to attach entities and values to an entity,
 * detach entities and get them from an entity.
 * In addition to that the method{@link #getValue()} accesses the
 * value of the entity itself.
 * <p/>
 * Entities that has been attached to an entity is said to be
 * subordinated the superior entity. If an entity is attached to
 * an entity as an attribute the subordinated entity gets the
 * base entity. The attachment of an entity to an entity means
 * the three things
 * <ul>
 * <li>the entity is considered to be an attribute of the entity
 * <li>the entity is considered to be attached to the last redefined
 * version of the entity
 * <li>the value of the attached entity is considered to be the actual
 * value of the attachment for the last redefined version of the entity
 * </ul>
 * Entities can be re-defined. Each new version of an entity is considered
 * a continuation of it anchestor,
 * that is a superset of the anchestor entity
 * comprehending all entities that have been attached to the anchestor
 * and all new that have been added to the new version. Additionally new
 * versions of an entity might override the value of an attached entity,
 * the syntactic combination of both old and new version being valid by a
 * context-sensitive version choice performed by the data manager according
 * to the predefined context.
 * <p/>
 * Entities can generate events.
 * <code>Entity</code> exposes the subscription
 * and unsubscription methods {@link #subscribe(EventHandler, EventConstraint)}
 * and {@link #unsubscribe(EventHandler)} to instruct the data manager
 * to notify registered {@link EventHandler}
 * on events having occured for the entity matching a specific
 * {@link EventConstraint}.
 * The {@link Entity} works according to the observer design pattern.
 *
 * @see EntityValue
 * @see EventGenerator
 */
public abstract class Entity implements EventGenerator, Serializable {
    /**
     * Protected, so only subclasses such as EntityProxy construct entities; other code gets one
     * through create. Entity is Serializable, so subclass fields that should not be stored, like
     * EntityProxy's event assistant, have to be transient.
     */
    protected Entity() {
        super();
    }

    /**
	 * @label Is Base
	 */
	protected abstract void addBase(final Entity base);

    /**
	 * Attaches a specified entity to this entity,
	 * thereby making the specified entitity an attribute
	 * to this entity the value of which is specified
	 * by its value
	 * <p/>.
	 * The running context must not have registered a
	 * new attribute under the same entity name.
	 *
	 * @param	entity
	 * @see                 Entity
	 */
	public abstract void attach(final Entity entity) throws DataManagerException;

    /**
	 * Factory method creating a new entity.
	 * <p/>
	 * Instrumental for starting up Simpletons.
	 *
	 * @param	entityName Is the name of the entity. Must be unique for the source.
	 * @return the Entity created
	 */
	public static synchronized Entity create(String entityName) {
        // Synchronized on the Entity class, so concurrent calls create entities one at a time. The
        // name is passed on as given; this method does not check that it is unique.
        return EntityManager.getInstance().createEntity(entityName);
    }

    /**
	 * Detaches a specified entity from this entity,
	 * thereby removing the entity from the set of
	 * attributes of this entity.
	 *
	 * @param	entity
	 * @see                 Entity
	 */
	public abstract void detach(final Entity entity) throws DataManagerException;

    /**
	 * Retrieves the attributes of this entity that comply
	 * with the specified {@link EntityConstraint}.
	 *
	 * @param    entityConstraint        The query constraining the return value.
	 * @return the Entity[] matching the constraint
	 * @see                 EntityConstraint
	 */
	public abstract Entity[] getAttributes(final EntityConstraint entityConstraint) throws DataManagerException;

    /**
	 * Method retrieving all the entities that has the receiver
	 * entity as an redefined attribute.
	 * <p/>
	 * An Entity can carry several redefined attributes of another
	 * entity decending from a common origin if the environment
	 * has the ability of offering several versions of the attached
	 * entity a the time of the getAttribute() call. In addition to
	 * this the returned entities shall comply with the specified
	 * {@link EntityConstraint}.
	 *
	 * @param    entityConstraint        The query constraining the return value.
	 * @see                 Entity
	 * @see                 EntityConstraint
	 */
	public abstract Entity[] getBases(final EntityConstraint entityConstraint) throws DataManagerException;

    /**
	 * Retrieves the name charterizing the entity.
	 *
	 * @return the name
	 */
	public abstract String getName() throws DataManagerException;

    /**
	 * Retrieves the value of the entity.
	 *
	 * @return the value
	 */
	public abstract EntityValue getValue() throws DataManagerException;

    /**
	 * @label Is Base
	 */
	protected abstract void removeBase(final Entity base);

    /**
	 * Sets the value of the entity.
	 *
	 * @param entityValue the new value
	 */
	public abstract void setValue(EntityValue entityValue) throws DataManagerException;

    /**
	 * Subscribes a specified {@link EventHandler}
	 * by keeping a reference to the specified handler.
	 * <p/>
	 * By subscribing to an entity an EventHandler
	 * tells the Entity to invoke the method
	 * {@link EventHandler#handle(DataManagerEvent)}
	 * on the handler when an event of interest occurs.
	 * In other words the handler is notified of events on entities of
	 * interest as it is defined by the specified {@link EventConstraint}.
	 *
	 * @param    eventHandler        The object subscribing to the source
	 */
	public abstract void subscribe(final EventHandler eventHandler, EventConstraint eventConstraint) throws DataManagerException;

	/**
	 * Abstract so every concrete entity has to supply its own text; EntityProxy returns the text
	 * of the entity it proxies.
	 */
	public abstract String toString();

    /**
	 * Unsubscribes a specified {@link EventHandler}
	 * by looking up any reference to the specified
	 * handler and delete the instance.
	 * <p/>
	 * By unsubscribing an EventHandler the subscription invoked
	 * by the EventHandler goes inactive and the EventHandler
	 * will not be notified of events on entities of interest
	 * any more.
	 *
	 * @param    eventHandler        The object subscribing to the source
	 */
	public abstract void unsubscribe(final EventHandler eventHandler) throws DataManagerException;
}

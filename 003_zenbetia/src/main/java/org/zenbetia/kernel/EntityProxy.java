package org.zenbetia.kernel;

import org.zenbetia.constraint.EntityConstraint;
import org.zenbetia.constraint.EventConstraint;
import org.zenbetia.event.AttachLinkEvent;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.event.DetachLinkEvent;
import org.zenbetia.event.GetValueEvent;
import org.zenbetia.event.SetValueEvent;
import org.zenbetia.event.SubscribeEvent;
import org.zenbetia.event.UnsubscribeEvent;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.passiveentityvalue.NullEntityValue;
import org.zenbetia.tools.Debug;

/**
 * Instantiates an entity.
 * <p/>
 * The class implements the Proxy design pattern by keeping
 * the identifier of the {@link VerySimpleEntity} it proxies.
 * The {@link VerySimpleEntity} as the source class does not
 * have to deal with the behavior exposed by the proxy class.
 * Consequently the source class gets a more straightforward
 * design and hence consistute a safer platform for
 * the subclasses to work upon.
 * <p/>
 * Since <code>EntityProxy</code> is an entity it can generate events.
 * The proxy delegates the task to
 * fire events to the appropriate {@link EventHandler}
 * to a {@link EventGeneratorAssistant}.
 *
 * @see VerySimpleEntity
 * @see EventGeneratorAssistant
 */
class EntityProxy extends Entity {
    /**
	 * The global identifier of the proxied entity.
	 */
	private Identifier identifier;

    /**
	 * Factory for this class and the underlying simple entities.
	 */
	private final EntityManager manager;

    /**
     * Transient, so a deserialized proxy has no assistant and has lost its subscriptions;
     * fireEvent, subscribe and unsubscribe create a new one when it is null.
     */
    private transient EventGeneratorAssistant assistant;

    /**
	 * @param    identifier        The global identifier charterizing this entity.
	 */
	EntityProxy(Identifier identifier) {
		super();
		this.manager = EntityManager.getInstance();
		this.identifier = identifier;
	}

    /**
	 * Construct anew attachment of a base entity to the entity.
	 *
	 * @param entity on entity to attach.
	 */
	protected void addBase(Entity entity) {
		Debug.assert_(entity != null, "Adding a null base!");
		// The cast means only EntityProxy arguments are supported; any other Entity throws
		// ClassCastException.
		getProxiedEntity().addBase(((EntityProxy) entity).getIdentifier());
		fireEvent(new AttachLinkEvent(this, entity));
	}

    /**
	 * Attaches a specified entity to this entity,
	 * thereby making the specified entitity an attribute
	 * to this entity
	 *
	 * @param    entity
	 */
	public void attach(Entity entity) throws DataManagerException {
		Debug.assert_(entity != null, "Attaching a null attribute!");
		// Order: the link is recorded in the proxied entity, this proxy fires, and then the
		// attached entity records this one as its base, which fires a second AttachLinkEvent on
		// that entity. Subscribers on both sides are notified.
		getProxiedEntity().attach(((EntityProxy) entity).getIdentifier());
		fireEvent(new AttachLinkEvent(this, entity));
		entity.addBase(this);
	}

    /**
	 * Detaches a specified entity from this entity,
	 * thereby removing the entity from the set of
	 * entity targets for this entity.
	 *
	 * @param    entity
	 */
	public void detach(Entity entity) throws DataManagerException {
		Debug.assert_(entity != null, "Detaching a null attribute!");
		// Mirrors attach: each side fires its own DetachLinkEvent, this proxy first.
		getProxiedEntity().detach(((EntityProxy) entity).getIdentifier());
		fireEvent(new DetachLinkEvent(this, entity));
		entity.removeBase(this);
	}

    /**
	 * Check if this proxy represent the same entity as the
	 * propped entity.
	 * <p/>
	 * This method compares the identifier of the entity with
	 * the identifier of the specfified entity.
	 *
	 * @param object on object to compare this proxy with.
	 * @return true if the two objects are equal
	 */
	public boolean equals(Object object) {
		try {
			// Proxies are equal when their identifiers are; null gives false, and an object of
			// another type gives false through the caught ClassCastException.
			return object != null && identifier.equals(((EntityProxy) object).getIdentifier());
		} catch (ClassCastException cce) {
			return false;
		}
	}

    /**
	 * Subcontract the work of firing each event to the delegated assistant,
	 * creating the assistant if needed.
	 *
	 * @param    event        Is the event to fire
	 */
	protected void fireEvent(DataManagerEvent event) {
		if (assistant == null) loadNewAssistant();
		assistant.fireEvent(event);
	}

    /**
	 * Retrieves the attributes of this entity that comply
	 * with the specified {@link EntityConstraint}.
	 *
	 * @param    entityConstraint        The query constraining the return value.
	 */
	public Entity[] getAttributes(EntityConstraint entityConstraint) throws DataManagerException {
        return getProxiedEntity().getAttributes(entityConstraint);
    }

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
	 * @see                 org.zenbetia.kernel.Entity
	 * @see                 EntityConstraint
	 */
	public Entity[] getBases(EntityConstraint entityConstraint) throws DataManagerException {
        return getProxiedEntity().getBases(entityConstraint);
    }

    /**
	 * Retrieves the global identifier charterizing this entity.
	 *
	 * @return the identifier
	 */
	protected Identifier getIdentifier() {
        return identifier;
    }

    /**
	 * Retrieves the name of this entity.
	 *
	 * @return the name
	 */
	public String getName() throws DataManagerException {
        return getProxiedEntity().getName();
    }

    /**
	 * Retrieves the simple entity that is proxied by this entity.
	 *
	 * @return the proxied entity.
	 */
	protected VerySimpleEntity getProxiedEntity() {
        // Looked up through the manager on every call, because the proxy keeps only the
        // identifier, not the entity.
        return EntityManager.getInstance().findEntity(identifier);
    }

    /**
	 * Retrieves the value of the entity.
	 * <p/>
	 * An {@link ActiveEntityValue} is resolved to the value it provides.
	 *
	 * @return the value
	 */
	public EntityValue getValue() throws DataManagerException {
		// The GetValueEvent fires before the read, so it is raised even when the read fails.
		fireEvent(new GetValueEvent(this));
		EntityValue entityValue = getProxiedEntity().getValue();
		// Only one level is resolved: if getEntityValue returns another ActiveEntityValue, that
		// value is returned as it is.
		if (entityValue instanceof ActiveEntityValue) return (((ActiveEntityValue) entityValue).getEntityValue());
		else return (entityValue);
	}

    /**
	 * Get a hash code to put this value in a hashtable.
	 * <p/>
	 * Since the hash term is the global identifier attached
	 * to this entity, the code returned shall be the hashcode
	 * of this identifier.
	 *
	 * @return hash code of the proxy.
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Consistent with equals: equal identifiers give equal hash codes, so proxies for the same
		// entity share a hashtable slot.
		return (identifier.hashCode());
	}

    /**
	 * Create anew event assistant.
	 */
	protected void loadNewAssistant() {
		assistant = new EventGeneratorAssistant();
	}

    /**
	 * Break up a specified structural relation to the entity.
	 *
	 * @param entity on entity to break up from this proxy
	 */
	protected void removeBase(Entity entity) {
		Debug.assert_(entity != null, "Removing a null base!");
		getProxiedEntity().removeBase(((EntityProxy) entity).getIdentifier());
		fireEvent(new DetachLinkEvent(this, entity));
	}

    /**
	 * Sets the value of the entity.
	 * <p/>
	 * A <code>null</code> value is stored as a {@link NullEntityValue}.
	 *
	 * @param    entityValue        The new value for the entity.
	 */
	public void setValue(EntityValue entityValue) throws DataManagerException {
		// The old value is read before the write so that the SetValueEvent can carry both the old
		// and the new value.
		EntityValue oldEntityValue = getProxiedEntity().getValue();
		EntityValue newEntityValue;
		// Null is replaced so the stored value is never null; the event then reports the
		// substitute, not null.
		if (entityValue == null) newEntityValue = new NullEntityValue();
		else newEntityValue = entityValue;
		getProxiedEntity().setValue(newEntityValue);
		fireEvent(new SetValueEvent(this, oldEntityValue, newEntityValue));
	}

    /**
	 * Subscribes a specified {@link EventHandler}
	 * by keeping a reference to the specified handler.
	 *
	 * @param    eventHandler
	 */
	public void subscribe(EventHandler eventHandler, EventConstraint eventConstraint) throws DataManagerException {
		// The handler is added before the SubscribeEvent fires, so it receives its own
		// subscription event if its constraint accepts it.
		if (assistant == null) loadNewAssistant();
		assistant.addEventHandler(eventHandler, eventConstraint);
		fireEvent(new SubscribeEvent(this, eventHandler, eventConstraint));
	}

	public String toString() {
		return (getProxiedEntity().toString());
	}

    /**
	 * Unsubscribes a specified {@link EventHandler}
	 * by looking up any reference to the specified
	 * handler and delete the instance.
	 *
	 * @param    eventHandler
	 */
	public void unsubscribe(EventHandler eventHandler) throws DataManagerException {
		if (assistant == null) loadNewAssistant();
		// The UnsubscribeEvent fires while the handler is still registered, so the handler can
		// receive it; removal follows.
		fireEvent(new UnsubscribeEvent(this, eventHandler));
		assistant.removeEventHandler(eventHandler);
	}
}

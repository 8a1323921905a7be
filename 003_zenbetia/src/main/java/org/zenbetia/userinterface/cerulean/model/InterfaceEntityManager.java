package org.zenbetia.userinterface.cerulean.model;

import java.io.Serializable;
import java.util.Vector;

import org.zenbetia.kernel.Entity;
import org.zenbetia.userinterface.cerulean.controller.entity.InterfaceEntityManagerEntityListener;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.model.event.EntityListener;

/**
 * The user interface Entity Manager.
 */

public class InterfaceEntityManager implements Serializable {

    /**
     * The single instance is created on the first getInstance call.
     */
    private static InterfaceEntityManager entityManager;

    /**
     * Listeners are kept here so that entities registered later also receive them.
     */
    private Vector listeners;

    private InterfaceEntityList groupedEntities;

    /**
     * Entities are added by InterfaceEntity.getEntityEventManager on first access.
     */
    private Vector entities; // all those registered in the system

    private InterfaceEntityManager() {
        InterfaceEntityManagerEntityListener interfaceEntityManagerEntityListener = new InterfaceEntityManagerEntityListener( this );

        this.listeners = new Vector( 10 );
        this.entities = new Vector( 20 );

        // No entities are registered yet, so this only stores the manager's own listener for later
        // registrations.
        this.addEntityListener( interfaceEntityManagerEntityListener );
        groupedEntities = new InterfaceEntityList();
    }

    /**
     * Add entity listener to all registered entities and keep it in the
     * entity manager so that it is also added to entities registered later.
     * 
     * @param listener
     *            the entity listener to add to all entities
     */

    public void addEntityListener( EntityListener listener ) {
        // adds the new entity listener to all current registered entities
        for ( int i = 0; i <= entities.size() - 1; i++ ) {
            ( (InterfaceEntity) entities.elementAt( i ) )
                    .addEntityListener( listener );
        }

        listeners.add( listener );
    }

    /**
     * Adds the specified entity to the current selected set.
     * 
     * @param entity
     *            the entity to add to the selected set
     */

    public void addToGroupedEntities( InterfaceEntity entity ) {
        // The entity is added to the group before the selected event fires, so listeners see it as
        // grouped.
        this.getGroupedEntities().addEntity( entity );
        // notifies the registered entity listeners
        entity.setSelected( this );

    }

    /**
     * Returns the <i>Interface Entity List</i> of all of the selected <i>
     * Interface Entities</i>.
     * 
     * @return the <i>Interface Entity List</i> of all of the selected <i>
     *         Interface Entities</i>
     */

    public InterfaceEntityList getGroupedEntities() {
        return groupedEntities;
    }

    /**
     * Returns the static <i>Interface Entity Manager</i>.
     * 
     * @return the static <i>Interface Entity Manager</i>
     */

    public static InterfaceEntityManager getInstance() {
        if ( entityManager == null ) {
            entityManager = new InterfaceEntityManager();
        }

        return entityManager;
    }

    /**
     * Returns <CODE>true</CODE> if a registered <i>Interface Entity</i> stands
     * for the specified kernel <i>Entity</i>.
     * 
     * @param entity
     *            the kernel entity
     * @return <CODE>true</CODE> if the entity has a registered interface entity
     */

    public boolean isRegistered( Entity entity ) {
        for ( int i = 0; i <= entities.size() - 1; i++ ) {
            if ( entity.equals( ( (InterfaceEntity) entities.elementAt( i ) ).getEntity() ) )
                return true;
        }
        return false;
    }

    /**
     * Registers an *Interface Entity*.
     * 
     * @param interfaceEntity
     *            the *Interface Entity* to register
     */
    public void registerEntity( InterfaceEntity interfaceEntity ) {
        // Duplicates are not checked. Registering the same entity twice stores it twice and adds
        // every listener to it again.
        entities.add( interfaceEntity );

        // add all existing listeners to this entity
        for ( int i = 0; i <= listeners.size() - 1; i++ ) {
            interfaceEntity.addEntityListener( (EntityListener) this.listeners
                    .elementAt( i ) );
        }
    }

    /**
     * Remove an entity listener from all registered entities and remove from
     * entity manager
     * 
     * @param l
     *            the entity listener to remove from all entities
     */

    public void removeEntityListener( EntityListener l ) {
        for ( int i = 0; i <= entities.size() - 1; i++ ) {
            ( (InterfaceEntity) entities.elementAt( i ) )
                    .removeEntityListener( l );
        }

        listeners.remove( l );
    }

    /**
     * Removes the specified entity from the current selected set.
     * 
     * @param entity
     *            the entity to remove from the selected set
     */

    public void removeFromGroupedEntities( InterfaceEntity entity ) {
        this.getGroupedEntities().removeEntity( entity );
        // notifies the registered entity listeners
        entity.setUnselected( this );

    }

    /**
     * Set the specified entity as the selected entity.
     * 
     * @param interfaceEntity
     *            the entity to select
     */

    public void setAsSelectedEntity( InterfaceEntity interfaceEntity ) {
        // Every previously grouped entity gets an unselected event before the new one is selected.
        this.ungroupAllEntities();
        this.addToGroupedEntities( interfaceEntity );
    }

    /**
     * Set the specified entity list as the new list of selected Entities
     * 
     * @param entities
     *            the list of entities to select
     */

    public void setGroupedEntities( InterfaceEntityList entities ) {
        this.ungroupAllEntities();
        // The given list is adopted as is, not copied, so later changes to it by the caller change
        // the selection.
        groupedEntities = entities;

        for ( int i = 0; i <= entities.size() - 1; i++ ) {
            entities.elementAt( i ).setSelected( this );
        }
    }

    public void ungroupAllEntities() {
        InterfaceEntityList grouped = this.getGroupedEntities();

        for ( int i = 0; i <= grouped.size() - 1; i++ ) {
            System.out.println( "ungrouping in EntityManager" + i );
            grouped.elementAt( i ).setUnselected( this );
        }

        // The old list object is replaced, not cleared, so anyone still holding it keeps its
        // contents.
        groupedEntities = new InterfaceEntityList();
    }

    /**
     * Unregisters an entity and removes the registered listeners from it.
     * 
     * @param interfaceEntity
     *            the entity to deregister
     */

    public void unregisterEntity( InterfaceEntity interfaceEntity ) {
        // Vector.remove removes only the first equal occurrence.
        entities.remove( interfaceEntity );

        // remove all existing listeners from this entity
        for ( int i = 0; i <= listeners.size() - 1; i++ ) {
            interfaceEntity
                    .removeEntityListener( (EntityListener) this.listeners
                            .elementAt( i ) );
        }
    }
}

package org.zenbetia.userinterface.cerulean.model;

import java.io.Serializable;

import org.zenbetia.constraint.EntityConstraint;
import org.zenbetia.constraint.NameEqualsConstraint;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;
import org.zenbetia.passiveentityvalue.BooleanEntityValue;
import org.zenbetia.passiveentityvalue.DoubleEntityValue;
import org.zenbetia.passiveentityvalue.IntegerEntityValue;
import org.zenbetia.passiveentityvalue.StringEntityValue;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceAttributeList;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.model.event.EntityListener;
import org.zenbetia.userinterface.cerulean.model.event.InterfaceEntityEventManager;
import org.zenbetia.userinterface.cerulean.model.kernel.KernelProxy;

/**
 * User Interface representation of an <i>Entity</i>. This class passes
 * all <i>Entity</i> object and attribute functionality to the <i>Kernel</i> via
 * the <i>Kernel Proxy</i>.
 * @see org.zenbetia.kernel.Entity
 */

public class InterfaceEntity implements Serializable {

    /**
     * Created lazily by getEntityEventManager. Creating it also registers this entity with
     * InterfaceEntityManager, so the first access is what attaches the global listeners to this
     * entity.
     */
    private InterfaceEntityEventManager eventManager;

    /**
     * Every attribute, value and name operation is passed to the kernel through KernelProxy
     * together with this object.
     */
    private Entity entity; // this is the object that holds the "business
    // Logic"

    private int x;

    /**
     * x, y and z hold the coordinates last set by setMoved. They start at 0, and relative moves
     * are added to them.
     */
    private int y;

    private int z;

    /**
     * Stays null until setParentCluster is called.
     */
    private InterfaceCluster parentCluster;

    /**
     * Holds the parent that setParentCluster replaced. It is null until the second call.
     */
    private InterfaceCluster oldCluster;

    /**
     * Class Constructor
     */

    public InterfaceEntity() {
        this( "" );
    }

    /**
     * Class Constructor
     * 
     * @param name
     *            the name of the entity
     */

    public InterfaceEntity( String name ) {
        // Each call creates a new kernel entity through the proxy. An existing entity with the
        // same name is not reused.
        this( KernelProxy.getInstance().createEntity( name ) );
    }

    /**
     * Class Constructor
     * 
     * @param entity
     *            the entity
     */

    public InterfaceEntity( Entity entity ) {
        // The entity must be set before createName, because createName reads and attaches through
        // getEntity().
        this.entity = entity;
        this.parentCluster = null;
        // parentCluster was just set to null, so oldCluster starts as null too.
        this.oldCluster = parentCluster;
        // The created event is fired after the name attribute exists, so listeners can already
        // call getEntityName. setCreated also creates the event manager, which registers this
        // entity and adds the global listeners before the event goes out.
        createName();
        // generate the event last!
        this.setCreated( this );
    }

    // Entity Event Stuff

    /**
     * Add an <i>Entity Listener</i> to this <i>Entity</i>.
     * 
     * @param l
     *            the <i>Entity Listener</i> to attach
     */

    public void addEntityListener( EntityListener l ) {
        this.getEntityEventManager().addEntityListener( l );
    }

    /**
     * Attach an attribute to this <i>Entity</i>.
     * 
     * @param attribute
     *            the attribute to attach
     */

    public void attachAttribute( InterfaceAttribute attribute ) {
        // Only the kernel link is made here. Unlike setAttached, no attached event is fired.
        KernelProxy.getInstance().attachEntity( this.getEntity(),
                attribute.getEntity() );
    }

    /**
     * Attaches an "InterfaceName" attribute holding the kernel entity name,
     * unless one is already attached.
     */
    protected void createName() {
        KernelProxy kp = KernelProxy.getInstance();
        // This check keeps a second name attribute off a wrapped kernel entity that already has
        // one.
        if ( !this.isAttributeAttached( "InterfaceName" ) ) {
            InterfaceAttribute entityName = new InterfaceAttribute(
                    "InterfaceName" );
            // The name attribute starts with the kernel entity's own name.
            entityName.setValue( kp.getEntityName( this.getEntity() ) );
            this.attachAttribute( entityName );
        }
    }

    /**
     * Detach an attribute from this <i>Entity</i>.
     * 
     * @param attribute
     *            the attribute to detach
     */

    public void detachAttribute( InterfaceAttribute attribute ) {
        KernelProxy.getInstance().detachEntity( this.getEntity(),
                attribute.getEntity() );
    }

    /**
     * Returns the attribute with the specified name that is attached to this
     * <i>Entity</i>.
     * 
     * @param lookupName
     *            the lookup name of the attribute
     * @return the attribute with the specified lookup name
     */

    public InterfaceAttribute getAttribute( String lookupName ) {
        return getAttribute( new NameEqualsConstraint( lookupName ) );
    }

    /**
     * Returns the attribute that satisfies the specified <i>Entity
     * Constraint</i>.
     * 
     * @param entityConstraint
     *            the <i>Entity Constraint</i>
     * @return the attribute that satisfies the specified constraint
     */

    public InterfaceAttribute getAttribute( EntityConstraint entityConstraint ) {
        InterfaceEntityList interfaceAttributes = getAttributes( entityConstraint );
        InterfaceAttribute interfaceAttribute = null;

        // Only the first match is returned, in the order the kernel gives. When nothing matches
        // the result is null.
        if ( interfaceAttributes.size() >= 1 ) {
            interfaceAttribute = (InterfaceAttribute) interfaceAttributes
                    .elementAt( 0 );
        }

        return interfaceAttribute;
    }

    /**
     * Returns an <i>Interface Attribute List</i> of all the attributes attached
     * to this <i>Entity</i>.
     * 
     * @return all of the attributes attached to this entity
     */

    public InterfaceAttributeList getAttributes() {
        // EntityConstraint.NONE matches every attached attribute.
        return getAttributes( EntityConstraint.NONE );
    }

    /**
     * Returns an <i>Interface Attribute List</i> of all the attributes attached
     * to this <i>Entity</i>.
     * 
     * @param lookupName
     *            the lookup name of the attribute
     * @return all of the attributes attached to this entity
     */

    public InterfaceAttributeList getAttributes( String lookupName ) {
        return getAttributes( new NameEqualsConstraint( lookupName ) );
    }

    /**
     * Return an <i>Interface Attribute List</i> of all the attributes attached to
     * this <i>Entity</i> that satisfy specified <i>Entity Constraint</i>.
     * 
     * @param entityConstraint
     *            the <i>Entity Constraint</i>
     * @return the attributes that satisfy the specified constraint
     */

    public InterfaceAttributeList getAttributes( EntityConstraint entityConstraint ) {
        Entity[] entities = KernelProxy.getInstance().getAttributes(
                this.getEntity(), entityConstraint );
        return new InterfaceAttributeList(entities);
    }

    /**
     * Return an <i>Interface Entity List</i> of the entities attached to this
     * <i>Entity</i> with the specified lookup name.
     * 
     * @param lookupName
     *            the lookup name
     * @return the entities with the specified lookup name
     */

    public InterfaceEntityList getBases( String lookupName ) {
        return this.getBases( new NameEqualsConstraint( lookupName ) );
    }

    /**
     * Return an <i>Interface Entity List</i> of the entities attached to this
     * <i>Entity</i> that satisfy specified <i>Entity Constraint</i>.
     * 
     * @param entityConstraint
     *            the <i>Entity Constraint</i>
     * @return the entities that satisfy the specified constraint
     */

    public InterfaceEntityList getBases( EntityConstraint entityConstraint ) {
        // This is the same kernel query as getAttributes. Only the type of the returned list
        // differs.
        Entity[] entities = KernelProxy.getInstance().getAttributes( this.getEntity(),
                entityConstraint );
        return new InterfaceEntityList( entities );
    }

    /**
     * Returns the kernel object associated with this interface entity.
     * 
     * @return the kernel object associated with this interface entity
     */

    protected Entity getEntity() {
        return this.entity;
    }

    /**
     * Returns the <i>Entity Event Manager</i> that manages the events
     * associated with this <i>Entity</i>.
     * 
     * @return the <i>Entity Event Manager</i> for this <i>Entity</i>
     */

    public InterfaceEntityEventManager getEntityEventManager() {
        // The entity is registered with the manager only when the event manager is first created,
        // so repeated calls do not register it again.
        if ( eventManager == null ) {
            eventManager = new InterfaceEntityEventManager();
            InterfaceEntityManager.getInstance().registerEntity( this );
        }
        return eventManager;
    }

    /**
     * Returns the name of this <i>Entity</i>.
     * 
     * @return the name of this entity
     */

    public String getEntityName() {
        // This throws NullPointerException if the name attribute has been removed or its value is
        // null. createName adds the attribute in every constructor.
        return this.getAttribute( "InterfaceName" ).getValue().toString();
    }

    /**
     * Returns the name of this <i>Entity</i>.
     * 
     * @return the name of this entity
     */

    public String getName() {
        return this.getEntityName();
    }

    public InterfaceCluster getOldCluster() {
        return oldCluster;
    }

    /**
     * Returns the cluster that contains this <i>Entity</i>.
     * 
     * @return the parent cluster
     */

    public InterfaceCluster getParentCluster() {
        return this.parentCluster;
    }

    /**
     * Returns the <i>Entity Value</i> of this <i>Entity</i>.
     * 
     * @return the <i>Entity Value</i> of this entity
     */

    public EntityValue getValue() {
        // The value is read from the kernel on each call and is not cached here.
        return KernelProxy.getInstance().getEntityValue( this.getEntity() );
    }

    // Muck with the position of the entity on the screen

    /**
     * Returns the x component of this <i>Entity</i>'s coordinates.
     * 
     * @return the x component of the coordinates
     */

    private int getX() {
        return this.x;
    }

    /**
     * Returns the y component of this <i>Entity</i>'s coordinates.
     * 
     * @return the y component of the coordinates
     */

    private int getY() {
        return this.y;
    }

    /**
     * Returns the z component of this <i>Entity</i>'s coordinates.
     * 
     * @return the z component of the coordinates
     */

    private int getZ() {
        return this.z;
    }

    /**
     * Returns <P>
     * <CODE>true</CODE> if there exists any attributes attached to this
     * <i>Entity</i> that satisfy no constraints (essentially true if it has any
     * attributes); otherwise, returns <CODE>false</CODE>.
     * 
     * @return <CODE>true </CODE> if this entity has any attributes;
     *         <CODE>false</CODE> otherwise
     */

    public boolean isAttributeAttached() {
        return this.isAttributeAttached( EntityConstraint.NONE );
    }

    /**
     * Returns <P>
     * <CODE>true</CODE> if there exists an attribute attached to this
     * <i>Entity</i> with the specified lookup name; otherwise, returns
     * <CODE>false</CODE>.
     * 
     * @param lookupName
     *            the lookup name of the attribute
     * @return <CODE>true</CODE> if there exists an attribute attached with the
     *         specified lookup name; otherwise, <CODE> false</CODE>
     */

    public boolean isAttributeAttached( String lookupName ) {
        return this.isAttributeAttached( new NameEqualsConstraint( lookupName ) );
    }

    /**
     * Returns <P>
     * <CODE>true</CODE> if there exists an attribute attached to this
     * <i>Entity</i> that satisfies the specified <i>Entity Constraint</i>;
     * otherwise, returns <CODE>false</CODE>.
     * 
     * @param entityConstraint
     *            the <i>Entity Constraint</i>
     * @return <CODE>true</CODE> if there exists an attribute attached that
     *         satisfies the specified <i>Entity Constraint</i>; otherwise,
     *         <CODE> false</CODE>
     */

    public boolean isAttributeAttached( EntityConstraint entityConstraint ) {
        // This does a full kernel lookup and builds a list just to test for one match.
        InterfaceAttribute interfaceAttribute = this
                .getAttribute( entityConstraint );
        boolean result = false;

        if ( interfaceAttribute != null ) {
            result = true;
        }

        return result;
    }

    /**
     * Removal order: first the parent cluster is notified, then each attached attribute is
     * removed, then the kernel entity itself.
     */
    public void remove() {
        // notify the Cluster that the entity is being deleted
        if ( this.getParentCluster() != null ) {
            this.getParentCluster().removeEntity( this );
        }

        // remove all attached attributes first
        InterfaceEntityList interfaceAttributes = this.getAttributes();

        // getAttributes builds a new list from the kernel's array, so removing attributes while
        // iterating does not shift the indices.
        for ( int i = 0; i < interfaceAttributes.size(); i++ ) {
            interfaceAttributes.elementAt( i ).remove();
        }

        KernelProxy.getInstance().removeEntity( this.getEntity() );
    }

    /**
     * Remove an <i>Entity Listener</i> from this <i>Entity</i>.
     * 
     * @param l
     *            the <i>Entity Listener</i> to remove
     */

    public void removeEntityListener( EntityListener l ) {
        this.getEntityEventManager().removeEntityListener( l );
    }

    /**
     * Set the source to have an attached entity entity.
     * 
     * @param source
     *            the Object that attached the entity to this source
     * @param entity
     *            the Entity that was attached to this source
     */

    public void setAttached( Object source, InterfaceEntity entity ) {
        // The kernel link is made before the event, so listeners already see the attached state.
        KernelProxy.getInstance().attachEntity( this.getEntity(),
                entity.getEntity() );
        this.getEntityEventManager().fireEntityAttached( source, this, entity );
    }

    /**
     * Set the coordinates for this <i>Entity</i>.
     * 
     * @param x
     *            the x value for the coordinate
     * @param y
     *            the y value for the coordinate
     * @param z
     *            the z value for the coordinate
     */

    private void setCoordinates( int x, int y, int z ) {
        // No event is fired here. setMoved calls this and then fires the moved event.
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Generate an <i>Entity Created</i> event for this <i>Entity</i>.
     * 
     * @param source
     *            the Object that created this source
     */

    public void setCreated( Object source ) {
        this.getEntityEventManager().fireEntityCreated( source, this );
    }

    /**
     * Set the source to have an detached entity entity.
     * 
     * @param source
     *            the Object that detached the entity to this source
     * @param entity
     *            the Entity that was detached from this source
     */

    public void setDetached( Object source, InterfaceEntity entity ) {
        // The kernel link is cut before the event, so listeners already see the detached state.
        KernelProxy.getInstance().detachEntity( this.getEntity(),
                entity.getEntity() );
        this.getEntityEventManager().fireEntityDetached( source, this, entity );
    }

    /**
     * Set the name of this <i>Entity</i>.
     * 
     * @param name
     *            New name that we want to set for this <i>Entity</i>
     */

    public void setEntityName( String name ) {
        // This relies on the name attribute existing. The modified event follows, so listeners
        // read the new name.
        InterfaceAttribute entityName = this
                .getAttribute( "InterfaceName" );
        entityName.setValue( name );
        this.setModified( this );
    }

    /**
     * Generate an <i>Entity Modified</i> event for this <i>Entity</i>.
     * 
     * @param source
     *            the Object that modified this source
     */

    public void setModified( Object source ) {
        // The field is used directly. It is never null after construction, because the
        // constructor's setCreated created it.
        this.eventManager.fireEntityModified( source, this );
    }

    /**
     * Generate an <i>Entity Moved</i> event for this <i>Entity</i>. Uses a
     * 2-Dimensional coordinate set-up.
     * 
     * @param source
     *            the Object that moved this source
     * @param x
     *            new x-component coordinate
     * @param y
     *            new y-component coordinate
     */

    public void setMoved( Object source, int x, int y ) {
        // The two-dimensional move sets z to 0 rather than keeping it. For example, an entity at
        // z=3 moved with setMoved(src, 5, 7) ends at (5, 7, 0).
        setMoved( source, x, y, 0 );
    }

    /**
     * Generate an <i>Entity Moved</i> event for this <i>Entity</i>. Uses a
     * 3-Dimensional coordinate set-up.
     * 
     * @param source
     *            the Object that moved this source
     * @param x
     *            new x-component coordinate
     * @param y
     *            new y-component coordinate
     * @param z
     *            new z-component coordinate
     */

    public void setMoved( Object source, int x, int y, int z ) {
        // The coordinates are stored before the event. The event carries the absolute position.
        this.setCoordinates( x, y, z );
        this.getEntityEventManager().fireEntityMoved( source, this, x, y, z );
    }

    /**
     * Generate an <i>Entity Opened</i> event for this <i>Entity</i>.
     * 
     * @param source
     *            the Object that opened this source
     */

    public void setOpened( Object source ) {
        this.getEntityEventManager().fireEntityOpened( source, this );
    }

    public void setParentCluster( InterfaceCluster p ) {
        // If the same cluster is set twice in a row, oldCluster ends up equal to parentCluster.
        oldCluster = parentCluster;
        parentCluster = p;
    }

    /**
     * Generate an <i>Entity Moved</i> event for this <i>Entity</i>. Disregards
     * specify starting location and moves the <i>Entity</i> to the specified
     * coordinates + its current coordinates. Uses a 2-Dimensional coordinate
     * set-up.
     * 
     * @param source
     *            the Object that moved this source
     * @param x
     *            relative x-component coordinate
     * @param y
     *            relative y-component coordinate
     */

    public void setRelativeMoved( Object source, int x, int y ) {
        // The relative move adds 0 to z, so z is kept. For example, (10, 20, 3) with
        // setRelativeMoved(src, 5, -4) becomes (15, 16, 3).
        setRelativeMoved( source, x, y, 0 );
    }

    /**
     * Generate an <i>Entity Moved</i> event for this <i>Entity</i>. Disregards
     * specify starting location and moves the <i>Entity</i> to the specified
     * coordinates + its current coordinates. Uses a 3-Dimensional coordinate
     * set-up.
     * 
     * @param source
     *            the Object that moved this source
     * @param x
     *            relative x-component coordinate
     * @param y
     *            relative y-component coordinate
     * @param z
     *            relative z-component coordinate
     */

    public void setRelativeMoved( Object source, int x, int y, int z ) {
        // Each sum is plain int addition and wraps on overflow.
        setMoved( source, this.getX() + x, this.getY() + y, this.getZ() + z );
    }

    /**
     * Generate an <i>Entity Selected</i> event for this <i>Entity</i>.
     * 
     * @param source
     *            the Object that selected this source
     */

    public void setSelected( Object source ) {
        this.getEntityEventManager().fireEntitySelected( source, this );
    }

    /**
     * Generate an <i>Entity Unselected</i> event for this <i>Entity</i>.
     * 
     * @param source
     *            the Object that selected this source
     */

    public void setUnselected( Object source ) {
        this.getEntityEventManager().fireEntityUnselected( source, this );
    }

    /**
     * Set the <i>Entity Value</i> of this <i>Entity</i> to the specified double
     * value.
     * 
     * @param d the new <i>Entity Value</i>
     */

    public void setValue( double d ) {
        this.setValue( new DoubleEntityValue( d ) );
    }

    /**
     * Set the <i>Entity Value</i> of this <i>Entity</i> to the specified int
     * value.
     * 
     * @param i the new <i>Entity Value</i>
     */

    public void setValue( int i ) {
        this.setValue( new IntegerEntityValue( i ) );
    }

    /**
     * Set the <i>Entity Value</i> of this <i>Entity</i> to the specified
     * string.
     * 
     * @param s
     *            the new <i>Entity Value</i>
     */

    public void setValue( String s ) {
        this.setValue( new StringEntityValue( s ) );
    }

    /**
     * Set the <i>Entity Value</i> of this <i>Entity</i> to the specified
     * <i>Entity Value</i>.
     * 
     * @param value
     *            the new <i>Entity Value</i>
     */

    public void setValue( EntityValue value ) {
        KernelProxy.getInstance().setEntityValue( this.getEntity(), value );
    }

    /**
     * Set the <i>Entity Value</i> of this <i>Entity</i> to the specified
     * <i>Boolean</i>.
     * 
     * @param b
     *            the new <i>Entity Value</i>
     */

    public void setValue( boolean b ) {
        this.setValue( new BooleanEntityValue( b ) );
    }

    /**
     * Returns a <i>String</i> representation of this <i>Entity</i>.
     * 
     * @return the <i>String</i> representation of this entity
     */

    public String toString() {
        // This fails the same way as getEntityName when the name attribute is missing.
        return new StringBuffer( "InterfaceEntity: " ).append(
                this.getEntityName() ).toString();
    }

}

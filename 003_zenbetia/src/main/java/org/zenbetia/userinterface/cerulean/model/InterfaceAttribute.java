/*
 * Wraps a kernel attribute entity for the interface. The String constructor creates the attribute
 * through the KernelProxy singleton, and createName reads its display name back from that proxy.
 * The entity event hooks are empty, so changes to an attribute are left to the entities that
 * contain it.
 */
package org.zenbetia.userinterface.cerulean.model;

import java.io.Serializable;

import org.zenbetia.kernel.Entity;
import org.zenbetia.userinterface.cerulean.model.kernel.KernelProxy;

public class InterfaceAttribute extends InterfaceEntity implements Serializable {

	/** The display name of the entity */
	private String entityName;

	public InterfaceAttribute() {
		this("");
	}

	public InterfaceAttribute (String entityName) {
		// Asks the KernelProxy singleton to create the kernel attribute, then wraps it through the
		// Entity constructor.
		this(KernelProxy.getInstance().createAttribute(entityName));
	}

	public InterfaceAttribute (Entity entity) { 
		super(entity);
	}
	
	protected void createName() {
		// set the entity name
		setEntityName(KernelProxy.getInstance().getEntityName(getEntity()));
	}

	public String getEntityName() {
		return entityName;
	}
	
	public String getName() {
		// entity's name
		return getEntityName();
	}
	
	public void setAttached(Object source, InterfaceEntity rhs) {}
	public void setCreated(Object source) {}
	public void setDetached(Object source, InterfaceEntity rhs) {}
	
	public void setEntityName(String value) {
		this.entityName = value;
	}
	
	public void setModified(Object source) {
		// Nothing happens here. Call setModified the containg entities
	}
	
	public void setMoved(Object source, int x, int y, int z) {
		// Nothing happens
	}

	public void setOpened(Object source) {
	}

	public void setSelected(Object source){
	}

	public void setUnselected(Object source) {
	}
	
	public String toString() {
	    return new StringBuffer("InterfaceAttribute: ").append(getEntityName()).append(" [value: ").append(getValue()).append("]").toString();
	}
	
}

/*
 * Builds the view component for each newly created entity, picking the component class from the
 * entity's content-source attribute.
 */
package org.zenbetia.userinterface.cerulean.controller.entity;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.event.EntityAdapter;
import org.zenbetia.userinterface.cerulean.model.event.EntityEvent;
import org.zenbetia.userinterface.cerulean.view.component.EmailEntityComponent;
import org.zenbetia.userinterface.cerulean.view.component.HTMLEntityComponent;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;
import org.zenbetia.userinterface.cerulean.view.component.NewsEntityComponent;

public class InterfaceEntityManagerEntityListener extends EntityAdapter {
	private InterfaceEntityManager entityManager;
	
	public InterfaceEntityManagerEntityListener(InterfaceEntityManager entityManager) {
		this.entityManager = entityManager;
	} 
	
	/**
	 * The created component is neither stored nor returned by this method.
	 */
	public void entityCreated(EntityEvent e) {
		InterfaceEntity entity = e.getEntity();
		if (entity.isAttributeAttached("content-source")) {
			// The value is read through toString, so any value type works; e.g. a value printing
			// as "www" yields an HTMLEntityComponent.
			String contentSource = entity.getAttribute("content-source").getValue().toString();
			// Matching is exact and case-sensitive, so a source such as "News" falls through to
			// the plain InterfaceEntityComponent.
			if (contentSource.equals("news")) 
				new NewsEntityComponent(entity);
			else if (contentSource.equals("www")) 
				new HTMLEntityComponent(entity);
			else if (contentSource.equals("email"))
				new EmailEntityComponent(entity);
			else 
				new InterfaceEntityComponent(entity);
		}
		else {
			// Entities without the attribute get the same plain component as unrecognized sources.
			new InterfaceEntityComponent(entity);
		}
	}
}

/*
 * Receives StageEventManager's reports that a list of entities was displayed or undisplayed.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import java.util.EventListener;

public interface StageListener extends EventListener
{
	void entitiesDisplayed( StageEvent evt );
	void entitiesUndisplayed( StageEvent evt );
}

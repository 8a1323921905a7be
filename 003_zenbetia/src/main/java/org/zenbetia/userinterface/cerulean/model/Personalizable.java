/*
 * The properties a user can personalize on a displayed item: its name, icon, shape and paint, each
 * readable and settable.
 */
package org.zenbetia.userinterface.cerulean.model;

import java.awt.Paint;
import java.awt.Shape;

import org.zenbetia.userinterface.cerulean.view.icon.CIcon;

public interface Personalizable {
	
	public String getName();
	
	public void setName(String value);
	
	public CIcon getIcon();
	
	public Shape getShape();
	
	public void setIcon(CIcon value);
	
	public void setShape(Shape value);
	
	public Paint getPaint();
	
	public void setPaint(Paint value);
	
	
}

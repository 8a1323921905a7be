/*
 * Extends the Swing Icon contract with a replaceable fill shape and paint, plus a shared
 * translucent gray.
 */
package org.zenbetia.userinterface.cerulean.view.icon;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Shape;

import javax.swing.Icon;

public interface CIcon extends Icon
{
	/**
	 * Alpha 200 of 255 makes this gray partly transparent.
	 */
	public static final Color GRAY_OUT_ICON_COLOR = new Color(100, 100, 100, 200);

	public Shape getIconShape();

	public Paint getPaint();

	public void setIconShape(Shape newIconShape);

	public void setPaint(Paint newPaint);
}

package org.zenbetia.userinterface.cerulean.view.icon;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;

/**
*	TabIconEnabled is the Icon representing the position of the
*   selected Tab. It is painted with the full default shape.
*/
public class TabIconEnabled extends TabIcon
{
	public TabIconEnabled(String newTabLabel)
	{
		super(newTabLabel);
	}
	
	public TabIconEnabled(String newTabLabel, Paint newTabColor)
	{
		super(newTabLabel, newTabColor);
	}

	/**
	*	Draw's the TabIcon within the Graphics context.
	*/
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		Rectangle componentBounds = c.getBounds();

		Graphics2D g2d = (Graphics2D)g;

        /** Use the full default shape. */
        Shape defaultShape = this.getDefaultIconShape();
        Area defaultShapeArea = new Area( defaultShape );

        // This resets the stored shape to the full circle on every paint, undoing any cut made
        // earlier to this icon.
        this.setIconShape(this.getDefaultIconShape());

        super.paintIcon(c, g, x, y);
	}
}

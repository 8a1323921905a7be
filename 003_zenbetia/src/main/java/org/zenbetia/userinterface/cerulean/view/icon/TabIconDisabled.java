package org.zenbetia.userinterface.cerulean.view.icon;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Area;

import org.zenbetia.userinterface.cerulean.view.component.Tab;

/**
*	TabIconDisabled is the Icon representing the position of a Tab
*   that is not selected. Its shape is the default shape with the
*   Stage removed.
*/
public class TabIconDisabled extends TabIcon
{
	public TabIconDisabled(String newTabLabel)
	{
		super(newTabLabel);
	}
	
	public TabIconDisabled(String newTabLabel, Paint newTabColor)
	{
		super(newTabLabel, newTabColor);
	}

	/**
	*	Draw's the TabIcon within the Graphics context.
	*/
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		Graphics2D g2d = (Graphics2D)g;
        // c must be a Tab, or the cast throws.
        Tab tab = (Tab)c;

        /** Remove the tab layer. This section should be concatenated into
            a method. */
        //  TODO - I need to create custom exceptions and instantiate the Area
        //  class correctly by checking for the shapes.
        //  TODO - I need to use an instance of the Template Design Pattern to process
        //  InterfaceEntities and CircleEntities.
        Area disabledShapeArea = new Area( this.getDefaultIconShape() );
        disabledShapeArea.subtract(new Area(tab.getStage()) );
        this.setIconShape(disabledShapeArea);
        super.paintIcon(c, g, x, y);
	}
}

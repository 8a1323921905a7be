package org.zenbetia.userinterface.cerulean.view.icon;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Paint;

import javax.swing.Icon;

/**
*	StageIcon is the Icon representing a TabSector in a Stage.
*/
public class StageIcon extends CircleIcon implements Icon
{
	public StageIcon(Paint defaultPaint)
	{
		super(defaultPaint);
	}

	/**
	*	Draw the StageIcon within the Graphics context.
	*/
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		// This paints exactly as CircleIcon does and only delegates to it.
		super.paintIcon(c, g, x, y);
	}
}

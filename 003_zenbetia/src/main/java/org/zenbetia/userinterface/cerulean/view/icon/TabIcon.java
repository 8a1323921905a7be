package org.zenbetia.userinterface.cerulean.view.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

import javax.swing.Icon;

import org.zenbetia.userinterface.cerulean.view.component.Tab;
import org.zenbetia.userinterface.cerulean.view.paint.RoundGradientPaint;

/**
*	This is the Icon that will be used by the Tab Component.
*	The Icon is a circle with a shadow.
*/
public class TabIcon implements Icon
{
	/**
	*	The current height of the TabIcon.
	*/
	protected int currentHeight = 60;

	/**
	*	The current width of the TabIcon.
	*/
	protected int currentWidth = 60;

	/**
	*	This is the label assigned to the Tab.
	*/
	protected String tabLabel;

	/**
	*	Reference to the Component on which to draw
	*	the TabIcon.
	*/
	private Component currentComponent;

	/**
	*	The current bounds of the component on which the TabIcon
	*	has been rendered (if there is one).
	*/
	private Rectangle currentComponentBounds;

	/**
	*	The shape of the TabIcon.
	*/
	private Shape iconShape;

	/**
	*	The color of the Tab.
	*/
	private Paint tabColor;

	/**
	*	Constructs a TabIcon with the specified label.
	*/
	public TabIcon(String newTabLabel)
	{
		/** Calculate the Shape. */
		this.setIconShape( this.getDefaultIconShape() );
		this.tabLabel = newTabLabel;
		this.tabColor = Color.white;
	}
	
	public TabIcon(String newTabLabel, Paint newTabColor)
	{
		// The chained constructor sets white first, and this line then replaces it.
		this(newTabLabel);
		this.tabColor = newTabColor;
	}

	/**
	*	Returns the default circular shape that will be rendered
	*	for this Icon.
	*/
	protected Shape getDefaultIconShape()
	{
		// The constructor calls this after the field initializers have set 60. The result is a 60
		// by 60 circle at the origin.
		return new Ellipse2D.Double(0, 0, currentWidth, currentHeight);
	}

	/**
	*	Returns the height of the Icon.
	*/
	public int getIconHeight()
	{
		// This reports the stored size, not the shape bounds. A shape cut by a subclass still
		// reports 60.
		return this.currentHeight;
	}

	/**
	*	Returns the calculated 2D shape.
	*/
	public Shape getIconShape()
	{
		return this.iconShape;
	}

	/**
	*	Returns the width of the Icon.
	*/
	public int getIconWidth()
	{
		return this.currentWidth;
	}

	/**
	*	Draws the outline of the Icon on the Component with the
	*	specifed Graphics context.
	*/
	public void paintBorder(Component c, Graphics g)
	{
		Graphics2D g2d = (Graphics2D)g;
		g2d.setColor(c.getForeground());
		g2d.draw(this.getIconShape());
	}

	/**
	*	Paints the Icon shadow and then the Icon shape.
	*/
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		Graphics2D g2d = (Graphics2D)g;

		/** Paint the shadow. */
		paintShadow(c, g);

		// The shadow is filled first, so this fill covers everything except the shadow's rim.
		g2d.setPaint(tabColor);

		/** Then paint the actual entity. */
		g2d.fill(this.getIconShape());
	}

	/**
	*	Draw the shadow of the CircleEntityIcon within the Graphics
	* 	context.
	*/
	public void paintShadow(Component c, Graphics g)
	{
		Graphics2D g2d = (Graphics2D)g;

		// The gradient runs from opaque dark gray at the center (30, 30) to fully transparent
		// light gray.
		Paint shadowGradient = new RoundGradientPaint(currentWidth / 2, currentHeight / 2, new Color(64, 64, 64, 255), new Point2D.Double(0, currentWidth), new Color(192, 192, 192, 0));
		g2d.setPaint(shadowGradient);

		Shape deviceIconShape = this.getIconShape();

		AffineTransform deviceShapeTransform = new AffineTransform();
		deviceShapeTransform.setToTranslation(currentWidth / 2,
											  currentHeight / 2);

		// Transforms apply last-added first. The shape moves to the origin, scales, and moves
		// back, so it grows around its center. A 60 circle becomes 63.6 wide, with 1.8 showing
		// past each edge.
		deviceShapeTransform.scale(1.06, 1.06);

		deviceShapeTransform.translate(-(currentWidth / 2),
									   -(currentHeight / 2));
		g2d.fill(deviceShapeTransform.createTransformedShape(deviceIconShape));
	}

	/**
	*	Draws the tab label, rotated according to the position of the
	*	Tab relative to the center of its parent.
	*/
	public void paintTabLabel(Component c, Graphics g)
	{
		Graphics2D g2d = (Graphics2D)g;

		Tab tab = (Tab)c;

		// c must be a Tab that has a parent, or this throws.
		int canvasHeight = tab.getParent().getHeight();
		int canvasWidth = tab.getParent().getWidth();

		/*	The center of the Stage */
		int centerPointX = canvasWidth / 2;
		int centerPointY = canvasHeight / 2;

		Point tabLocationOnStage = tab.getLocation();

		int opposite = tabLocationOnStage.y - centerPointY;
		int adjacent = tabLocationOnStage.x - centerPointX;

		// This is the angle from the parent's center to the tab's top-left corner. Directly above
		// or below the center, adjacent is 0 and the ratio is infinite, and atan gives plus or
		// minus pi/2. Since atan lies in (-pi/2, pi/2), theta lies in [0, pi].
		double tanTheta = (double)opposite / (double)adjacent;
		double theta = Math.atan(tanTheta) + (Math.PI / 2);

		System.out.println(Math.toDegrees(theta));

		/** Store the old AffineTransform. */
		AffineTransform oldAffineTransform = g2d.getTransform();

		if ( (theta > 180.0) && (theta < 360.0) )
		{
			theta = -theta;
		}

		/** Rotate the text. */
		AffineTransform tabLabelTransform = AffineTransform.getRotateInstance(theta, this.getIconWidth() / 2, this.getIconHeight() / 2);
		// The rotation about the icon center is added to the current transform, so the label is
		// drawn where the tab is. The transform saved above is put back after drawing.
		g2d.transform(tabLabelTransform);

		g2d.drawString(this.tabLabel, 0, (this.getIconHeight() / 2));

		/** Set the transform back to the original. */
		g2d.setTransform(oldAffineTransform);
	}

	/**
	*	Changes the height of the TabIcon.
	*/
	private void setIconHeight(int newHeight)
	{
		this.currentHeight = newHeight;
	}

	/**
	*	Changes the Shape of the TabIcon. The Shape is set
	*	to the default Shape upon construction.
	*/
	protected void setIconShape(Shape newIconShape)
	{
		this.iconShape = newIconShape;
	}

	/**
	*	Changes the width of the TabIcon.
	*/
	private void setIconWidth(int newWidth)
	{
		this.currentWidth = newWidth;
	}
}

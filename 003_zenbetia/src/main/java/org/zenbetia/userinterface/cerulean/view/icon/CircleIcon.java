package org.zenbetia.userinterface.cerulean.view.icon;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;

import javax.swing.JComponent;

import org.zenbetia.userinterface.cerulean.model.CircleManager;

/**
*	Icon representing a CircleEntity. TODO - allow different
* 	shapes to be used. Define functionality that is shared with
*	the Entity. There is duplicate code in the CircleIcon,
*	InterfaceEntityIcon and StageHandle.
*	TODO - Rename CircleTabIcon OR separate device icons from tab icons...
*/
public class CircleIcon implements CIcon
{
	private CircleManager circleManager;

	/**
	*	Location where the mouse is pressed.
	*/
	private Point pressedCoordinates;

	/**
	*	The name of the Entity. Maybe put in Entity class and
	*	use in Press-Point.
	*/
	private String entityName;

	/**
	*	Shape of the CircleEntityIcon.
	*/
	private Shape iconShape;

	/**
	*	Paint used to fill the CircleEntityIcon.
	*/
	private Paint currentPaint;

	/**
	*	The current width of the CircleEntityIcon.
	*/
	private int currentWidth;

	/**
	*	The current height of the CircleHandleIcon
	*/
	private int currentHeight;

	/**
	*	The width of the Tab on which the icon will be painted
	*	plus the shadow. Note - this assumes that the width of the
	*	shadow is 10.
	*/
	private int tabWidth;

	/**
	*	The height of the Tab on which the icon will be painted
	*	plus the shadow. Note - this assumes that the height of the
	*	shadow is 10.
	*/
	private int tabHeight;

	private Rectangle iconDimensions;

	/**
	*	Constructs a CircleEntityIcon of a default shape, dimensions
	*	and paint.
	*/
	public CircleIcon(Paint defaultPaint)
	{
		this.setPaint(defaultPaint);
		this.currentWidth  = 240;
		this.currentHeight = 240;
		this.tabWidth = 30;
		this.tabHeight = 30;
		// The x and y of this rectangle hold the tab offsets (30, 30). Width and height start at
		// 240.
		this.setIconDimensions(new Rectangle(tabWidth, tabHeight, this.currentWidth, this.currentHeight));

		this.circleManager = CircleManager.getInstance();
		// Insets and dimensions must be set before the transform below, because
		// getTransformedIconShape reads both and would fail on a null.
		this.setIconInsets(new Insets(0, 0, 0, 0));
		this.setNewIconShape(
			this.circleManager.getCurrentShape()
			);
	}

	/**
	 * This circle is inset by the tab size on every side. With the defaults it is 240 - 2 * 30 =
	 * 180 wide, placed at (30, 30).
	 */
	protected Shape getDefaultIconShape()
	{
		Rectangle iconDimensions = this.getIconDimensions();
		return new Ellipse2D.Double(tabWidth, tabHeight, iconDimensions.width - (2 * tabWidth), iconDimensions.height - (2 * tabHeight));
	}

	/**
	* 	Get the dimensions of the Icon.
	*/
	public Rectangle getIconDimensions()
	{
		return this.iconDimensions;
	}

	public int getIconHeight()
	{
		// This follows the current shape bounds, so it can change after each paint rescales the
		// shape.
		return this.getIconShape().getBounds().height;
	}

	/**
	*	Insets of the parent container around the CircleEntityIcon.
	*/
	private Insets iconInsets;
	public Insets getIconInsets()
	{
		return this.iconInsets;
	}

	/**
	*	Returns the Shape of the CircleEntityIcon.
	*/
	public Shape getIconShape()
	{
		return this.iconShape;
	}

	public int getIconWidth()
	{
		return this.getIconShape().getBounds().width;
	}

	/**
	*	Returns the current paint used by the CircleEntityIcon.
	*/
	public Paint getPaint()
	{
		return this.currentPaint;
	}

	/**
	 * This stretches the given shape so its bounds fill the parent width and height, less the
	 * insets. Only the parent's width and height are used. For example, a parent 240 wide, old
	 * bounds 120 wide and no insets give xScale 2.0. A shape with zero width or height gives an
	 * infinite or NaN scale.
	 */
	protected Shape getTransformedIconShape(Rectangle parentBounds, Rectangle oldShapeBounds, Shape newShape)
	{
		//	The amount of space between the edge of the parent
		//	container and the icon.
		Insets iconInsets = this.getIconInsets();
		int totalHorizontalInsets = iconInsets.left + iconInsets.right;
		int totalVerticalInsets = iconInsets.bottom + iconInsets.top;

		double deltaWidth = parentBounds.getWidth() - oldShapeBounds.getWidth();
		double deltaHeight = parentBounds.getHeight() - oldShapeBounds.getHeight();

		/*
		*	xScale and yScale are the scaling factors applied
		*	to the Icon, leaving room for the insets.
		*/
		double xScale = ( (parentBounds.getWidth() ) - totalHorizontalInsets ) / oldShapeBounds.getWidth();
		double yScale = ( (parentBounds.getHeight() ) - totalVerticalInsets) / oldShapeBounds.getHeight();

		double tdx = newShape.getBounds().getX();
		double tdy = newShape.getBounds().getY();

		AffineTransform scaleTransform = AffineTransform.getScaleInstance(
			xScale,
			yScale
			);
		//	The iconInsets divided by 2 is necessary - this allows the
		//	Icon to be centered within its parent. The translation is
		//	applied before the scale, so the insets are divided by it.
		scaleTransform.translate( -oldShapeBounds.getX() + (totalHorizontalInsets / 2) / xScale, - (oldShapeBounds.getY() - (totalVerticalInsets / 2) / yScale) );

		return scaleTransform.createTransformedShape(newShape);
	}

	/**
	*	Draw the CircleEntityIcon within the Graphics context. This method
	*	transforms the iconShape to the size of the parent container.
	*	This is necessary, because the Icon may be resized.
	*/
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		// c must be a JComponent and g a Graphics2D, or the casts throw. x and y are ignored, and
		// the shape is filled at its own coordinates.
		Graphics2D g2d = (Graphics2D)g;

		//	This retrieves the available space on a StageSecor.
		JComponent parent = (JComponent)c;

		Dimension availableSpace = c.getPreferredSize();
		this.setIconInsets(parent.getInsets());
		// The size comes from the preferred size, not the current bounds. The offsets stay at the
		// tab size.
		this.setIconDimensions(new Rectangle(tabWidth, tabHeight, availableSpace.width, availableSpace.height));
		
		this.updateIconShape(this.getIconShape());

		g2d.setPaint(this.getPaint());
		g2d.fill(this.getIconShape());
	}

	/**
	* 	Set the dimensions of the Icon.
	*/
	public void setIconDimensions(Rectangle newIconDimensions)
	{
		this.iconDimensions = newIconDimensions;
	}
	
	public void setIconInsets(Insets newInsets)
	{
		this.iconInsets = newInsets;
	}

	/**
	*	Sets the Shape of the CircleEntityIcon.
	*/
	public void setIconShape(Shape newShape)
	{
		this.iconShape = newShape;
	}
	
	public void setNewIconShape(Shape oldShape)
	{
		this.setIconShape(
			getTransformedIconShape(this.getIconDimensions(), oldShape.getBounds(), oldShape));
	}

	/**
	*	Sets the paint used to fill the CircleEntityIcon.
	*/
	public void setPaint(Paint newPaint)
	{
		this.currentPaint = newPaint;
	}
	
	private void updateIconShape(Shape iconShape)
	{
		// Rectangle.equals compares x, y, width and height. Each rescale starts from the current,
		// already transformed shape, not from the CircleManager shape.
		if(!this.getIconDimensions().equals(iconShape.getBounds()))
		{
			this.setNewIconShape(iconShape);
		}

	}
}

package org.zenbetia.userinterface.cerulean.view.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

/**
*	The Icon representing an InterfaceEntity. This Icon
*	is used by the CircleEntityIcon. The classes
*	have been separated because of the quirkness of the CircleEntityIcon
*	- it's default paint can vary. Therefore, it was better for
*	each Entity to have an Icon corresponding to the Icons.
*/
public class InterfaceEntityIcon implements CIcon
{
	/**
	*	Location where the mouse is pressed.
	*/
	private Point pressedCoordinates;

	/**
	*	The name of the Entity. Maybe put in Entity class
	*/
	private String entityName;

	/**
	*	Shape of the InterfaceEntityIcon.
	*/
	private Shape iconShape;

	/**
	*	Paint used to fill the InterfaceEntityIcon.
	*/
	private Paint currentPaint;

	/**
	*	The current width of the InterfaceEntityIcon.
	*/
	private int currentWidth;

	/**
	*	The current height of the InterfaceEntityIcon.
	*/
	private int currentHeight;

	/**
	 * This private constant hides CIcon.GRAY_OUT_ICON_COLOR inside this class, so the overlay here
	 * uses this color.
	 */
	private static final Color GRAY_OUT_ICON_COLOR = new Color(128, 128, 128, 192);

	/**
	*	Constructs a InterfaceEntityIcon of a default shape,
	*	dimensions and paint.
	*/
	public InterfaceEntityIcon(Paint defaultPaint)
	{
		this.currentPaint  = defaultPaint;
		// This gives a 10 by 10 circle at the origin, so width and height both report 10.
		this.currentWidth  = 10;
		this.currentHeight = 10;
		this.setIconShape(this.getDefaultIconShape());
	}

	/**
	* 	Returns the default shape.
	*/
	protected Shape getDefaultIconShape()
	{
		return new Ellipse2D.Double(0, 0, this.currentWidth, this.currentHeight);
	}

	public int getIconHeight()
	{
		return this.getIconShape().getBounds().height;
	}

	/**
	*	Returns the Shape of the InterfaceEntityIcon.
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
	*	Returns the current paint used by the InterfaceEntityIcon.
	*/
	public Paint getPaint()
	{
		return this.currentPaint;
	}

	/**
	*	Draw the InterfaceEntityIcon within the Graphics context.
	*/
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		// c must be an InterfaceEntityComponent, or the cast throws. x and y are ignored.
		InterfaceEntityComponent interfaceEntityComponent = (InterfaceEntityComponent)c;
		Graphics2D g2d = (Graphics2D)g;

		g2d.setPaint(this.currentPaint);

		g2d.fill(this.getIconShape());

		// The base fill must come first. The translucent gray is then laid over the same shape, so
		// a selected entity shows dimmed rather than hidden.
		if (interfaceEntityComponent.isSelected())
		{
			g2d.setPaint(GRAY_OUT_ICON_COLOR);
			g2d.fill(this.getIconShape());
		}
	}

	/**
	*	Sets the Shape of the InterfaceEntityIcon.
	*/
	public void setIconShape(Shape newShape)
	{
		this.iconShape = newShape;
	}

	/**
	*	Sets the paint used to fill the InterfaceEntityIcon.
	*/
	public void setPaint(Paint newPaint)
	{
		this.currentPaint = newPaint;
	}

}

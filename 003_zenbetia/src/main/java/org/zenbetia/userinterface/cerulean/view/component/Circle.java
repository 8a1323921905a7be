package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Shape;

import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

import org.zenbetia.userinterface.cerulean.model.Personalizable;
import org.zenbetia.userinterface.cerulean.view.icon.CIcon;
import org.zenbetia.userinterface.cerulean.view.icon.CircleIcon;

/**
 * This class repesents a Circle on the screen, painted by its CircleIcon.
 */
public class Circle extends JLayeredPane implements Personalizable
{
    protected String name;

    protected CircleIcon circleIcon;

    /**
     * Defaults the background paint to grey. 
     * Creates a new instance of Circle
     */
    public Circle()
    {
        // The declared type CircleIcon selects the setIcon(CircleIcon) overload, which stores the
        // icon.
        setIcon(new CircleIcon(new Color(100, 100, 100)));
        setVisible(true);
        setOpaque(false);
        // This 300x300 size holds only until the first paint, which replaces it with the parent's
        // size.
        setPreferredSize(new Dimension(300, 300));
    }

    public boolean contains(int x, int y)
    {
        // Hits follow the icon's shape, not the rectangle. A point in a corner of the bounds but
        // outside the shape is not inside.
        return circleIcon.getIconShape().contains(x, y);
    }

    public Point convertPoint(Component component, int x, int y)
    {
        return SwingUtilities.convertPoint(this, x, y, component);
    }

    public CIcon getIcon()
    {
        return circleIcon;
    }

    public Shape getIconShape()
    {
        return circleIcon.getIconShape();
    }

    public String getName()
    {
        return name;
    }

    public Paint getPaint()
    {
        return getIcon().getPaint();
    }

    /**
     * Returns the outline shape of the Circle.
     * @return the outline shape of the Circle.
     */
    public Shape getShape()
    {
        return getIcon().getIconShape();
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        //adjust the size when the parent changes
        Component parent = getParent();

        // A parent is required. Each paint copies the parent's size, e.g. 500x400, into the
        // preferred size used by the next layout.
        setPreferredSize(new Dimension(parent.getWidth(), parent.getHeight()));

        Graphics2D g2 = (Graphics2D)g;
        // Antialiasing smooths the curved outline that the icon draws.
        g2.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));

        //paint the top level background
        circleIcon.paintIcon(this, g2, 0, 0);
    }

    public void setIcon(CIcon icon)
    {
    }

    public void setIcon(CircleIcon circleIcon)
    {
        this.circleIcon = circleIcon;
    }

    /**
     * Sets the name of this Circle.  Uses this same name in ToolTips.
     */
    public void setName(String name)
    {
        this.name = name;

        // The name also becomes the tooltip, so it stays in step with later renames.
        setToolTipText(name);
    }

    public void setPaint(Paint paint)
    {
        getIcon().setPaint(paint);

        // The icon does not repaint itself, so the component must be repainted to show the change.
        repaint();
    }

    public void setShape(Shape shape)
    {
        getIcon().setIconShape(shape);

        // The shape drives both painting and contains(), so the repaint keeps what is shown in
        // line with what is hit.
        repaint();
    }
}

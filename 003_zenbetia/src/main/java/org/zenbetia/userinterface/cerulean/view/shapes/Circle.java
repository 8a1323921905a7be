package org.zenbetia.userinterface.cerulean.view.shapes;

import java.awt.geom.Ellipse2D;

/**
 * A plain circle, offered on the Shape tab of the Personalizer.
 */
public class Circle extends Ellipse2D.Double
{
    public Circle()
    {
        super(0, 0, 20, 20);
    }

    public String toString()
    {
        return "Circle";
    }
}

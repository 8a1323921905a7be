package org.zenbetia.userinterface.cerulean.view.shapes;

import java.awt.geom.Rectangle2D;

/**
 * A plain square, offered on the Shape tab of the Personalizer.
 */
public class Square extends Rectangle2D.Double
{
    public Square()
    {
        super(0, 0, 20, 20);
    }

    public String toString()
    {
        return "Square";
    }
}

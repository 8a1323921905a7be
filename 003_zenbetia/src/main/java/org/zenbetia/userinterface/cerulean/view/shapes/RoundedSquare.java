package org.zenbetia.userinterface.cerulean.view.shapes;

import java.awt.geom.RoundRectangle2D;

/**
 * A square with rounded corners, offered on the Shape tab of the Personalizer.
 */
public class RoundedSquare extends RoundRectangle2D.Double
{
    public RoundedSquare()
    {
        super(0, 0, 20, 20, 8, 8);
    }

    public String toString()
    {
        return "Rounded square";
    }
}

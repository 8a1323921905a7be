package org.zenbetia.userinterface.cerulean.view.paint;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.RadialGradientPaint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * A round gradient: pointColor at (x, y), fading to backgroundColor at the length of radius and
 * staying that colour beyond it. Alpha is blended with the colours.
 */
public class RoundGradientPaint implements Paint
{
    private Paint paint;

    public RoundGradientPaint(double x, double y, Color pointColor, Point2D radius, Color backgroundColor)
    {
        float r = (float) radius.distance(0, 0);
        paint = new RadialGradientPaint(new Point2D.Double(x, y), r > 0 ? r : 1f,
                new float[] {0f, 1f}, new Color[] {pointColor, backgroundColor});
    }

    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
                                      AffineTransform xform, RenderingHints hints)
    {
        return paint.createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    public int getTransparency()
    {
        return Transparency.TRANSLUCENT;
    }
}

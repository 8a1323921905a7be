/*
 * Offers two buttons that change a Personalizable's paint. One opens a ColorChooser beside the
 * button and applies each color it reports through stateChanged. The other opens a file dialog and
 * turns the chosen image into a tiled texture. Both buttons share actionPerformed, which tells
 * them apart by comparing the event source, and the chooser field holds the latest ColorChooser so
 * stateChanged can read its color.
 */
package org.zenbetia.userinterface.cerulean.model.personalize;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.TexturePaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.MalformedURLException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.zenbetia.userinterface.cerulean.model.Personalizable;
import org.zenbetia.userinterface.cerulean.model.colorchooser.ColorChooser;

public class PaintChooserPanel extends JPanel implements ActionListener, ChangeListener {

    private Personalizable entity;
    private JButton colorChooser;
    private JButton bitmapChooser;
    private ColorChooser chooser;

    public PaintChooserPanel (Personalizable entity) {
        this.entity = entity;
        colorChooser = new JButton ("choose a color");
        colorChooser.addActionListener (this);
        bitmapChooser = new JButton ("choose a texture");
        add (colorChooser);
        add (bitmapChooser);
        bitmapChooser.addActionListener (this);
    }

    public void actionPerformed (ActionEvent ev) {
        if (ev.getSource() == colorChooser)
            showColorChooser();
        else
            if (ev.getSource() == bitmapChooser)
                showBitmapChooser();
    }

    public void showBitmapChooser() {
        JFileChooser chooser = new JFileChooser();
        // Cancelling the dialog leaves the entity's paint as it was.
        if (chooser.showOpenDialog (this) == JFileChooser.APPROVE_OPTION) {
            try {
                File file = chooser.getSelectedFile();
                System.out.println ("opening" + chooser.getSelectedFile());
                Image image = new ImageIcon (file.toURL()).getImage();
                // The image is drawn at its own size onto a fixed 50 by 50 RGB canvas, so a larger
                // picture is cropped to its top-left corner and a smaller one leaves the rest
                // black; the texture then repeats that 50 by 50 tile.
                BufferedImage bufferedImage = new BufferedImage (50, 50, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = bufferedImage.createGraphics();
                g.drawImage (image, 0, 0, null);
                TexturePaint paint = new TexturePaint (bufferedImage, new Rectangle2D.Double (0,0,50,50));
                entity.setPaint(paint);
            }
            catch (MalformedURLException ev) {
                System.out.println ("File incorrect");
            }
        }
    }

    public void showColorChooser() {
        // A new chooser is built on every click and replaces the field, so stateChanged reads the
        // color from the most recent one.
        chooser = new ColorChooser (entity);
        chooser.addChangeListener (this);

        // place the chooser just to the right of the button
        Point p = colorChooser.getLocationOnScreen();
        Dimension size = colorChooser.getSize();
        chooser.setLocation (new Point (p.x + size.width,  p.y));
        chooser.setSize (chooser.getPreferredSize());
        chooser.show();
    }

    public void stateChanged (ChangeEvent ev) {
        // A Color is itself a Paint, so the chosen color can be set as the paint directly.
        entity.setPaint (chooser.getColor());
    }
}

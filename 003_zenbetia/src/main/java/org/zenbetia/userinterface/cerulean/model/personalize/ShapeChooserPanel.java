package org.zenbetia.userinterface.cerulean.model.personalize;

import java.awt.Shape;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.zenbetia.userinterface.cerulean.model.Personalizable;
import org.zenbetia.userinterface.cerulean.tools.DynamicLoader;

public class ShapeChooserPanel extends JPanel implements ItemListener, ChangeListener {

    private JComboBox shapeList;
    private JSlider widthSlider;
    private JSlider heightSlider;
    private Personalizable entity;

    public ShapeChooserPanel (Personalizable entity) {
        this.entity = entity;
        Vector shapes = getShapes();
        shapeList = new JComboBox (shapes);
        shapeList.setEditable (false);
        shapeList.addItemListener (this);
        add (shapeList);
        widthSlider = new JSlider (JSlider.HORIZONTAL, 0, 100, 50);
        // The slider clamps to 0..100. The listener is attached only after the value is set, so
        // the shape is rescaled by the user's moves alone, not by a clamped start value.
        widthSlider.setValue (entity.getShape().getBounds().width);
        widthSlider.addChangeListener (this);
        heightSlider = new JSlider (JSlider.VERTICAL, 0, 100, 50);
        // Same as the width slider.
        heightSlider.setValue (entity.getShape().getBounds().height);
        heightSlider.addChangeListener (this);
        add (widthSlider);
        add (heightSlider);
    }

    public Vector getShapes() {
        // A relative path is resolved against the working directory, not the classpath.
        File file = new File ("org" + File.separator + "zenbetia" + File.separator +
            "userinterface" + File.separator + "cerulean" + File.separator + "view" +
            File.separator + "shapes");
        Class shape = null;
        try {
            shape = Class.forName ("java.awt.Shape");
        } catch (ClassNotFoundException ev) {;}
        return DynamicLoader.getFiles (file, shape);
    }

    public void itemStateChanged (ItemEvent ev) {
        if (ev.getSource() == shapeList)
            if (ev.getStateChange() == ItemEvent.SELECTED) {
                // The cast assumes every list item is a Shape.
                Shape newShape = (Shape) shapeList.getSelectedItem();
                entity.setShape (newShape);
            }
    }

    public void stateChanged (ChangeEvent ev) {

        // for the following code, a default scale factor of 1 is used for points, lines, and
        // other invisible shapes that would otherwise get stuck in a sizing bind. They must
        // be resized by other means.

        if (ev.getSource() == widthSlider) {
            double value = (double) widthSlider.getValue();
            if (value == 0) value = 1.0;
            double nominalValue = entity.getShape().getBounds().getWidth();
            if (nominalValue == 0) nominalValue = 1.0;
            // Slider 80 on a 40-wide shape gives scaling 2.0. The scale is about the origin, so a
            // shape away from x=0 also moves.
            double scaling = value / nominalValue;
            Shape newShape = AffineTransform.getScaleInstance (scaling, 1.0).
                createTransformedShape (entity.getShape());
            entity.setShape (newShape);
        }

        else
            if (ev.getSource() == heightSlider) {
                double value = (double) heightSlider.getValue();
                if (value == 0) value = 1.0;
                double nominalValue = entity.getShape().getBounds().getHeight();
                if (nominalValue == 0) nominalValue = 1.0;
                double scaling = value / nominalValue;
                // Scales about the origin along y only, with the same zero clamps as the width
                // branch.
                Shape newShape = AffineTransform.getScaleInstance (1.0, scaling).
                    createTransformedShape (entity.getShape());
                entity.setShape (newShape);
            }
    }

}

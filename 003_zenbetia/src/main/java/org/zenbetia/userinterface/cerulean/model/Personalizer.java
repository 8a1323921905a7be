/*
 * A dialog that edits a Personalizable through three tabs, Shape, Image and Name, each panel built
 * around the same object.
 */
package org.zenbetia.userinterface.cerulean.model;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.zenbetia.userinterface.cerulean.model.personalize.NameChooserPanel;
import org.zenbetia.userinterface.cerulean.model.personalize.PaintChooserPanel;
import org.zenbetia.userinterface.cerulean.model.personalize.ShapeChooserPanel;

public class Personalizer extends JDialog {

    private Personalizable entity;

    private JTabbedPane tabbedPane;

    /**
     * Matches the Name tab's index, because it is the third tab added after Shape (0) and Image
     * (1); reordering the addTab calls breaks this.
     */
    public static final int NAME_CHANGE_PANEL = 2;

    public Personalizer( Personalizable entity ) {
        // The entity must be a JComponent whose window is a Frame, or has no window, or these
        // casts throw ClassCastException.
        super( (Frame) SwingUtilities.windowForComponent( (JComponent) entity ) );
        this.entity = entity;

        getContentPane().setLayout( new BorderLayout() );

        NameChooserPanel namePanel = new NameChooserPanel( entity );
        ShapeChooserPanel shapePanel = new ShapeChooserPanel( entity );
        PaintChooserPanel paintPanel = new PaintChooserPanel( entity );
        tabbedPane = new JTabbedPane();
        tabbedPane.addTab( "Shape", shapePanel );
        tabbedPane.addTab( "Image", paintPanel );
        tabbedPane.addTab( "Name", namePanel );
        getContentPane().add( tabbedPane, BorderLayout.CENTER );
    }

    /**
     * Takes a tab index such as NAME_CHANGE_PANEL.
     */
    public void setSelectedPane( int i ) {
        tabbedPane.setSelectedIndex( i );
    }

}

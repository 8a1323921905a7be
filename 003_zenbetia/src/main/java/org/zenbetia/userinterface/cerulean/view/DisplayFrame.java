/*
 * Frame with one centred editor pane that shows an entity value's text; each display call replaces
 * all the text and then shows the frame.
 */
package org.zenbetia.userinterface.cerulean.view;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JFrame;

import org.zenbetia.kernel.EntityValue;
import org.zenbetia.passiveentityvalue.NumericEntityValue;

public class DisplayFrame extends JFrame
{
    private JEditorPane editor = new JEditorPane();

    public DisplayFrame()
    {
        super("Entity Contains....");
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(editor, BorderLayout.CENTER);
        setSize(400, 200);
    }

    public void display(EntityValue value)
    {
        editor.setText(new StringBuffer("Not Yet Ready...right now just does toString() :\n").append(value.toString()).toString());
        show();
    }

    /**
     * Java picks this overload over the general one at compile time when the argument's static
     * type is NumericEntityValue. It shows toString alone, without the notice line.
     */
    public void display(NumericEntityValue value)
    {
        editor.setText(value.toString());
        show();
    }
}

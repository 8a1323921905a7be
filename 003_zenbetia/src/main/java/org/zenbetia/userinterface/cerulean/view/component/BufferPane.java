/*
 * Transparent pane whose constructor creates one BufferComponent and puts it in the centre of a
 * border layout.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.BorderLayout;

public class BufferPane extends CirclePane
{
    private BufferComponent buffer;

    public BufferPane()
    {
        setLayout(new BorderLayout());
        setVisible(true);
        setOpaque(false);

        buffer = new BufferComponent();
        addImpl(buffer, BorderLayout.CENTER, -1);
    }
}

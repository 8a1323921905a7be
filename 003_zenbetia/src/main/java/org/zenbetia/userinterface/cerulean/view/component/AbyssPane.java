/*
 * Transparent pane whose constructor creates one AbyssComponent and puts it in the centre of a
 * border layout.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.BorderLayout;

public class AbyssPane extends CirclePane
{
    private AbyssComponent abyss;

    public AbyssPane()
    {
        setLayout(new BorderLayout());
        setVisible(true);
        setOpaque(false);

        abyss = new AbyssComponent();

        addImpl(abyss, BorderLayout.CENTER, -1);
    }
}

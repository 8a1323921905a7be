/*
 * Shows a text field prefilled from a Personalizable's getName and writes the field's text back
 * through setName whenever the field fires an action event, which a JTextField does when Enter is
 * pressed.
 */
package org.zenbetia.userinterface.cerulean.model.personalize;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.zenbetia.userinterface.cerulean.model.Personalizable;

public class NameChooserPanel extends JPanel implements ActionListener {

    private JTextField nameField;
    private Personalizable entity;

    public NameChooserPanel(Personalizable entity) {
        setBorder(BorderFactory.createTitledBorder("Alter the Name"));
        this.entity = entity;
        nameField = new JTextField(30);
        add(new JLabel("Entity Name"));
        add(nameField);
        nameField.addActionListener(this);
        nameField.setText(entity.getName());
    }

    /** Required by ActionListener */

    public void actionPerformed(ActionEvent ev) {
        // The text is passed exactly as typed, with no trimming or check, so an empty field sets
        // an empty name.
        entity.setName(nameField.getText());
    }
}

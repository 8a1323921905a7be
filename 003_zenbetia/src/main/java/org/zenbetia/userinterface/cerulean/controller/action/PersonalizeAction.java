package org.zenbetia.userinterface.cerulean.controller.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.zenbetia.userinterface.cerulean.model.Personalizable;
import org.zenbetia.userinterface.cerulean.model.Personalizer;

/**
 * Opens the Personalizer for a circle or an entity.
 */
public class PersonalizeAction extends AbstractAction {

    private Personalizable target;

    public PersonalizeAction(Personalizable target) {
        // Only the reference is kept: the stage menu may be built before the stage exists.
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        Personalizer personalizer = new Personalizer(target);
        personalizer.pack();
        personalizer.setVisible(true);
    }
}

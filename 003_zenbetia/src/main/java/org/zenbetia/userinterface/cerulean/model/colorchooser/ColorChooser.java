/*
 * Shows an undecorated window holding a Swing color chooser, with ok and cancel buttons, for one
 * Personalizable entity. The constructor records the entity's paint before any change. Callers
 * hook color changes through addChangeListener and read the choice with getColor. The window
 * handles both buttons itself in actionPerformed, where cancel puts the recorded paint back.
 */
package org.zenbetia.userinterface.cerulean.model.colorchooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.event.ChangeListener;

import org.zenbetia.userinterface.cerulean.model.Personalizable;

public class ColorChooser extends JWindow implements ActionListener {
  private JButton ok;
  private JButton cancel;
  private JColorChooser chooser;
  private Personalizable entity;
  private Paint initialPaint;

  public ColorChooser(Personalizable entity) {
    super();
    this.entity = entity;
    // Captured only here, so every cancel reverts to the paint from construction time, even if the
    // window is shown several times.
    initialPaint = entity.getPaint();

    chooser = new JColorChooser();
    this.getContentPane().setLayout(new BorderLayout());
    this.getContentPane().add(this.chooser, BorderLayout.CENTER);
    Container panel = new JPanel();
    ok = new JButton("ok");
    ok.addActionListener(this);
    cancel = new JButton("cancel");
    cancel.addActionListener(this);
    panel.add(ok);
    panel.add(cancel);
    this.getContentPane().add(panel, BorderLayout.SOUTH);
    this.getRootPane().setBorder(BorderFactory.createRaisedBevelBorder());
  }

  public void actionPerformed(ActionEvent e) {
    // Ok only hides the window and keeps whatever paint the entity has at that moment.
    if (e.getSource() == ok)
      hide();
    if (e.getSource() == cancel) {
      // restore the paint the entity had before the chooser was opened
      entity.setPaint(initialPaint);
      hide();
    }
  }

  /**
   * Listeners attach to the chooser's selection model, so they are notified on each color change,
   * before ok or cancel is pressed.
   */
  public void addChangeListener(ChangeListener l) {
    chooser.getSelectionModel().addChangeListener(l);
  }

  public Color getColor() {
    return chooser.getColor();
  }
}

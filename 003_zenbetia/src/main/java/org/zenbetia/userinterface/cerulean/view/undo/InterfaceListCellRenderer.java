package org.zenbetia.userinterface.cerulean.view.undo;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.zenbetia.userinterface.cerulean.model.undo.InterfaceUndoEdit;

/**
 *   InterfaceListCellRenderer handles the rendering operations of the JList.
 *   
 *
 */
public class InterfaceListCellRenderer extends JLabel implements ListCellRenderer
{

	 /**
	  * Constructor for InterfaceListCellRenderer.
	  */
	 public InterfaceListCellRenderer()
	 {
	  super();
	  setOpaque(false);
	  // The background only shows when the label is opaque, which happens only for selected cells.
	  setBackground(new Color(206,206,255));
	  setForeground(Color.black);
	 }

	 /**
	  * undoIcon is used for edits that can still be undone, redoIcon for all others.
	  */
	 private ImageIcon undoIcon =
	  new ImageIcon("org/zenbetia/userinterface/cerulean/view/undo/images/historyarrowactive.gif");
	 private ImageIcon redoIcon =
	  new ImageIcon("org/zenbetia/userinterface/cerulean/view/undo/images/historyarrowinactive.gif");

	 public Component getListCellRendererComponent(
	  JList list,
	  Object value,// value to display
	  int index,// cell index

	  boolean isSelected,// is selected.
	  boolean cellHasFocus)// the list and the cell have the focus
	 {

	  // value must not be null; the trailing spaces pad the text.
	  setText(value.toString()+"  ");

	  // Every list value must be an InterfaceUndoEdit, or this cast throws ClassCastException.
	  if ( ((InterfaceUndoEdit)value).canUndo() )
	   setIcon(undoIcon);
	  else setIcon(redoIcon);

	  // Opacity is reset on every call because this label paints every cell.
	  if (isSelected)
	   setOpaque(true);
	  else setOpaque(false);

	  return this;
	 }
}

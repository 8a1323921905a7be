package org.zenbetia.userinterface.cerulean.view.undo;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

import org.zenbetia.userinterface.cerulean.controller.undo.ListClickHandler;
import org.zenbetia.userinterface.cerulean.model.undo.HistoryListModel;

/**
 * HistoryList is a JList utilising HistoryListModel's list memory. <br> 
 * It offers undoing and redoing transactions.
 * 
 *
 */
public class HistoryList extends JList
{
	
	/**
	 * Constructor for HistoryList
	 */
	public HistoryList()
	{
		// Each HistoryList gets its own HistoryListModel.
		setModel(new HistoryListModel());
		setCellRenderer(new InterfaceListCellRenderer());
		
		setOpaque(false);
		// Only one history entry can be selected at a time.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// ListClickHandler gets this list so clicks can act on the clicked entry.
		this.addMouseListener(new ListClickHandler(this));
	}
}

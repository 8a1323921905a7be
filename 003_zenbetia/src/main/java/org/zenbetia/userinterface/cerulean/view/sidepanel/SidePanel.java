package org.zenbetia.userinterface.cerulean.view.sidepanel;

import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

import org.zenbetia.userinterface.cerulean.controller.sidepanel.SidePanelResizer;
import org.zenbetia.userinterface.cerulean.view.tree.EntityTreePane;
import org.zenbetia.userinterface.cerulean.view.undo.HistoryPane;

/**
 * SidePanel.
 *
 */
public class SidePanel extends JSplitPane
{
	
	// The actual history pane that holds the UI for the history functionality.
	private HistoryPane history;
	// The actual EntityTreePane proxy object.
	private EntityTreePane treePane;
	
	/**
	 *  SidePanel constructor.
	 */
	public SidePanel()
	{
		// Vertical split with the entity tree on top and the history pane below.
		super(VERTICAL_SPLIT); // Set this component as a VERTICAL splitter.
		setOneTouchExpandable(false);
		// A zero-size divider cannot be dragged, so only HistoryPane moves it when it collapses or
		// expands.
		setDividerSize(0);
		
		// HistoryPane takes this split pane so it can move the divider itself.
		history = new HistoryPane(this);
		treePane = new EntityTreePane();
		
		this.setTopComponent(treePane);
		this.setBottomComponent(history);
		// The proportion is applied to the pane's height at the time of the call; it is the same
		// one HistoryPane restores when it expands.
		this.setDividerLocation(HistoryPane.PERCENTAGE_OF_SPLITPANE); // 2/3 tree, 1/3 history.
		// Replaces the look-and-feel border with blank space of the same insets.
		this.setBorder(new EmptyBorder(this.getInsets()));
		this.setOpaque(false);

		this.addComponentListener(new SidePanelResizer(history, this));
	}
}

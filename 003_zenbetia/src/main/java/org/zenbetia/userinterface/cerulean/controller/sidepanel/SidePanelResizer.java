/*
 * Keeps the side panel's divider in step with the history pane whenever the panel is resized or
 * shown.
 */
package org.zenbetia.userinterface.cerulean.controller.sidepanel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import org.zenbetia.userinterface.cerulean.view.sidepanel.SidePanel;
import org.zenbetia.userinterface.cerulean.view.undo.HistoryPane;

/**
 * The listener responsible for automatic
 * resizing of the <code>HistoryPane</code> in the
 * <code>SidePanel</code>.
 */
public class SidePanelResizer extends ComponentAdapter {
	private HistoryPane history;
	private SidePanel sidePanel;

	public SidePanelResizer(HistoryPane h, SidePanel sp) {
		history = h;
		sidePanel = sp;
	}

	public void componentResized(ComponentEvent e) {
	    // With the history pane up the divider goes to the fixed HistoryPane setting; otherwise it
	    // moves to the panel's maximum divider location.
	    if (history.isUp())
			sidePanel.setDividerLocation(HistoryPane.PERCENTAGE_OF_SPLITPANE);
		else
			sidePanel.setDividerLocation(sidePanel.getMaximumDividerLocation());
	}

	/**
	 * Same rule as on resize, so the first display matches later resizes.
	 */
	public void componentShown(ComponentEvent e) {
	    if (history.isUp())
			sidePanel.setDividerLocation(HistoryPane.PERCENTAGE_OF_SPLITPANE);
		else
			sidePanel.setDividerLocation(sidePanel.getMaximumDividerLocation());
	}
}

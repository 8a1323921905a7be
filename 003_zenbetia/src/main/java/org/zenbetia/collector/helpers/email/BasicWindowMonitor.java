package org.zenbetia.collector.helpers.email;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Used to close windows without terminating the JVM.
 */
class BasicWindowMonitor extends WindowAdapter 
{
	public void windowClosing( WindowEvent e ) 
	{
		// Closing only hides and disposes the event's window; nothing here exits the JVM.
		WindowClosingEvent( e );
	}

	/**
	 * Hides and disposes the window the event came from.
	 */
	public void WindowClosingEvent( WindowEvent e ) 
	{
		Window win = e.getWindow();
		win.setVisible( false );
		win.dispose();
	}
}
// BasicWindowMonitor

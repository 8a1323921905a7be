package org.zenbetia.userinterface.cerulean.view.viewer;

import java.io.IOException;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * HtmlViewer is a JFrame for displaying either HTML loaded from a URL,
 * or the plain HTML text given as source.
 * 
 *
 */
public class HtmlViewer extends JFrame
{
	private final static int WIDTH = 480;
	private final static int HEIGHT = 600;

	private String source;
	private String location;

	/**
	 * Default constructor for HtmlViewer
	 */
	public HtmlViewer()
	{
		setSize(600,480);
	}
	
	public JComponent createViewer(String source, String location)
	{
		
		JEditorPane htmlPane;
		try
		{
			// Let's suppose that location is a valid url,
			// if not, an IOException is thrown and the source text is shown.
			new URL(location);
			htmlPane = new JEditorPane(location);
		}
		catch (IOException ioe)
		{
			htmlPane = new JEditorPane("text/html",source);
		}
		htmlPane.setEditable(false);
		
        // The anonymous listener needs a final reference to the pane.
        final JEditorPane finalPane = htmlPane;
		
		try
		{
			htmlPane.addHyperlinkListener(new HyperlinkListener()
				{
					public void hyperlinkUpdate(HyperlinkEvent event)
					{
						try
						{
							// Only clicked links navigate; hover enter and exit events are
							// ignored.
							if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
								finalPane.setPage(event.getURL());
						}
						catch (IOException ioe)
						{ ioe.printStackTrace(); }
					}
				});
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{;}
		return new JScrollPane(htmlPane);
	}
	
	public void setLocation(String newLocation)
	{ location = newLocation; }
	
	public void setSource(String newSource)
	{ source = newSource; }
	
	public void setVisible(boolean is_visible)
	{ 
		// The viewer is built from the current source and location, so both must be set before
		// showing. It is built only when showing, and replaces the one built before.
		if (is_visible)
		{
			getContentPane().removeAll();
			getContentPane().add(createViewer(source, location));
		}
		
		super.setVisible(is_visible);

		// The title is the location string even when the source text is shown.
		setTitle(location);
	}
}

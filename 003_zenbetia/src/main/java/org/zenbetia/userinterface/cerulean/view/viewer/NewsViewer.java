/*
 * Shows a news message as text: callers fill the fields through the setters, and each setVisible
 * call rebuilds the editor pane's text from them before showing or hiding the frame.
 */
package org.zenbetia.userinterface.cerulean.view.viewer;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class NewsViewer extends JFrame
{
	/**
	 * Any field never set stays null and is printed as the word null by string concatenation.
	 */
	private String header, author, server, newsgroup, message;
	private String subject;
	private JEditorPane editorPane = new JEditorPane();
	
	public NewsViewer()
	{
		JScrollPane scroll = new JScrollPane(editorPane);
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(scroll,"Center");

		setSize(600,480);
	}

	public void constructMessage()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("Header: "+header+"\n");
		buffer.append("Server: "+server+"\n");
		buffer.append("Newsgroup: "+newsgroup+"\n");
		buffer.append("Author: "+author+"\n");
		buffer.append("Subject: "+subject+"\n");
		// The message follows the header lines directly, with no blank line between them.
		buffer.append(message+"\n");
		editorPane.setText(buffer.toString());
	}
	
	public void setAuthor(String inputAuthor)
	{ author = inputAuthor; }
	
	public void setHeader(String inputHeader)
	{ header = inputHeader; }

	public void setMessage(String inputMessage)
	{ message = inputMessage; }
	
	public void setNewsgroup(String inputNewsgroup)
	{ newsgroup = inputNewsgroup; }
	
	public void setServer(String inputServer)
	{ server = inputServer; }
	
	public void setSubject(String inputSubject)
	{ subject = inputSubject; }

	public void setVisible(boolean value)
	{
		// Runs on hiding as well as showing, so the text reflects the latest setter calls.
		constructMessage();
		super.setVisible(value);
	}
}

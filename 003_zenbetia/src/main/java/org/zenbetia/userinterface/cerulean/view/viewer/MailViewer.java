/*
 * Shows one mail entity as plain text in a frame that opens as soon as it is built. getText reads
 * the entity's named attributes through three typed helpers and joins them into header lines, a
 * blank line and the body, which fill a scrolling editor pane.
 */
package org.zenbetia.userinterface.cerulean.view.viewer;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.zenbetia.passiveentityvalue.IntegerEntityValue;
import org.zenbetia.passiveentityvalue.ObjectEntityValue;
import org.zenbetia.passiveentityvalue.PassiveEntityValue;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;

/**
 * MailViewer implements a text viewer.
 * 
 *
 */
public class MailViewer extends JFrame
{

	private InterfaceEntity mailMessage;
	
	public static final int WINDOW_WIDTH = 600;
	public static final int WINDOW_HEIGHT = 480;
	
	/**
	 * Constructor for MailViewer.
	 * 
	 * @param mailMessage is the message that is to be displayed.
	 */
	public MailViewer(InterfaceEntity mailMessage)
	{
		JEditorPane pane = new JEditorPane();
		JScrollPane scroll = new JScrollPane(pane);
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(scroll,"Center");

		setSize(WINDOW_WIDTH,WINDOW_HEIGHT);
		
		// Must be set before getText runs on the next line, since every helper reads this field.
		this.mailMessage = mailMessage;
		pane.setText(getText());
		// Shown through the superclass, because this class's own setVisible does nothing.
		super.setVisible(true);
	}
	
	/**
	 * Casts the attribute's value to IntegerEntityValue and returns its ceiling; a value of
	 * another type throws ClassCastException.
	 */
	private int getInteger(String attributeName)
	{
		return ( (IntegerEntityValue)
			( mailMessage.getAttribute(attributeName).getValue() )
			).getCeiling();
	}

	private String getMessageBody(String attributeName)
	{
		Object body = ((ObjectEntityValue)
			( mailMessage.getAttribute(attributeName).getValue() )
			).getObject();

		String bodyString = "";

		// A body object that is not a String leaves the result empty rather than failing.
		if (body instanceof String)
			bodyString = (String)body;

		return bodyString;
	}

	private String getString(String attributeName)
	{ return ( ((PassiveEntityValue)
		( mailMessage.getAttribute(attributeName).getValue() )
		).toString() ); }
	
	private String getText()
	{

		StringBuffer messageBuffer = new StringBuffer();
		
		messageBuffer.append("Sender(s): "+getString("email senders")+"\n");
		messageBuffer.append("Recipient(s): "+getString("email recipients")+"\n");
		messageBuffer.append("Subject: "+getString("email subject")+"\n");
		messageBuffer.append("Date: "+getString("email date")+"\n");
		messageBuffer.append("Size: "+getInteger("email size")+"\n");
		messageBuffer.append("Content Type: "+getString("email content type")+"\n");
		// The extra newline leaves one blank line between the Content Type line and the body.
		messageBuffer.append("\n"+getMessageBody("email message body"));
		
		return messageBuffer.toString();
	}

	/**
	 * Left empty, so later calls neither show nor hide the frame.
	 */
	public void setVisible(boolean value)
	{ }

}

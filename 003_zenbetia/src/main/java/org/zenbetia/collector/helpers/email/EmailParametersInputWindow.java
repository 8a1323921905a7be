/*
 * Shows a small Swing form for entering email account settings: user name, password, host, access
 * protocol and mailbox, each with a default value except the password. Pressing Okay wraps the
 * five field contents in an EmailParametersEnteredEvent built against the default Pool and hands
 * it to the KernelProxy instance, then hides and disposes the frame; Cancel only disposes it.
 * Closing the frame goes through BasicWindowMonitor, which also hides and disposes it instead of
 * leaving it merely hidden. The constructor must run before actionPerformed, since it sets the
 * five field references the handler reads.
 */
package org.zenbetia.collector.helpers.email;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.zenbetia.event.EmailParametersEnteredEvent;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.kernel.Pool;
import org.zenbetia.tools.Debug;
import org.zenbetia.userinterface.cerulean.model.kernel.KernelProxy;

public class EmailParametersInputWindow extends JFrame implements ActionListener 
{
	private JTextField userNameField;
	private JPasswordField passwordField;
	private JTextField hostMachineField;
	private JTextField accessProtocolField;
	private JTextField mailboxField;
	
	
	public EmailParametersInputWindow() 
	{
		super( "Set email configuration parameters" );
		setSize( 300, 200 );
		// Without this monitor, closing the frame would only hide it, which is the JFrame default,
		// and it would never be disposed.
		addWindowListener( new BasicWindowMonitor() );
		// create a label/field panel
		Container fieldsPanel = new JPanel();
		// Five rows of two columns: each label is added just before its field, so the grid fills
		// left to right as label/field pairs.
		fieldsPanel.setLayout( new GridLayout( 5, 2 ) );

		userNameField = new JTextField( "exampleuser", 30 );
		userNameField.setToolTipText( "Type user name" );
		fieldsPanel.add( new JLabel( "username" ) );
		fieldsPanel.add( userNameField );
		// Pressing Enter in a text field fires an event whose action command is the field's text,
		// since none is set, so it reaches neither branch of actionPerformed unless that text is
		// exactly "okay" or "cancel".
		userNameField.addActionListener( this );

		passwordField = new JPasswordField( 30 );
		passwordField.setToolTipText( "Type password" );
		fieldsPanel.add( new JLabel( "password" ) );
		fieldsPanel.add( passwordField );
		passwordField.addActionListener( this );

		hostMachineField = new JTextField( "mail.example", 30 );
		hostMachineField.setToolTipText( "Type email host name" );
		fieldsPanel.add( new JLabel( "email host name" ) );
		fieldsPanel.add( hostMachineField );
		hostMachineField.addActionListener( this );

		accessProtocolField = new JTextField( "imap", 30 );
		accessProtocolField.setToolTipText( "Type access protocol" );
		fieldsPanel.add( new JLabel( "access protocol" ) );
		fieldsPanel.add( accessProtocolField );
		accessProtocolField.addActionListener( this );

		mailboxField = new JTextField( "mailbox", 30 );
		mailboxField.setToolTipText( "Type email mailbox" );
		fieldsPanel.add( new JLabel( "email mailbox" ) );
		fieldsPanel.add( mailboxField );
		mailboxField.addActionListener( this );

		// create a button panel
		Container buttonPanel = new JPanel();
		buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER ) );

		JButton okayButton = new JButton( "Okay" );
		// These command strings are what actionPerformed compares against; changing one here
		// without changing it there makes the button do nothing.
		okayButton.setActionCommand( "okay" );
		okayButton.addActionListener( this );
		buttonPanel.add( okayButton );

		JButton cancelButton = new JButton( "Cancel" );
		cancelButton.setActionCommand( "cancel" );
		cancelButton.addActionListener( this );
		buttonPanel.add( cancelButton );

		Container c = getContentPane();

		c.add( fieldsPanel, BorderLayout.CENTER );
		c.add( buttonPanel, BorderLayout.SOUTH );
	}
	// constructor
	
	/**
	 * On "okay" posts the entered parameters to the kernel, then closes the window;
	 * on "cancel" just closes it.
	 */
	public void actionPerformed( ActionEvent ae ) 
	{
		String s = ae.getActionCommand();
		if ( s.equals( "okay" ) ) 
		{
			try
			{
				// The event is created and posted only when Okay is chosen; a DataManagerException
				// from this block is reported, and the window still closes below.
				Pool pool = Pool.getDefaultPool();
				EmailParametersEnteredEvent event = new 
						EmailParametersEnteredEvent( pool,
						userNameField.getText(),
						passwordField.getText(),
						hostMachineField.getText(),
						accessProtocolField.getText(),
						mailboxField.getText() );
				KernelProxy.getInstance().addEvent( event );
			}
			catch ( DataManagerException e )
			{
				Debug.assert_( "bug in kernel!" );
				e.printStackTrace();
			}
			setVisible( false );
			dispose();
		}
		else if ( s.equals( "cancel" ) ) 
		{
			setVisible( false );
			dispose();
		}
	}
	// actionPerformed
	
	public static void main( String args[] ) 
	{
		// Opens the form on its own; Okay still posts to the kernel, and closing the frame
		// disposes it rather than calling exit.
		EmailParametersInputWindow win =
			new EmailParametersInputWindow();
		win.setVisible( true );
	}
	// main
}
// EmailParametersInputWindow

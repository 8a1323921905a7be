package org.zenbetia.event;

import org.zenbetia.kernel.EventGenerator;

/**
 * The <code>EmailParametersEnteredEvent</code> class represents an event
 * to start infoGather process for emails.
 * 
 *
 */
public class EmailParametersEnteredEvent extends GenericEvent 
					   		implements CollectorEvent{

	/**
	 * The five connection parameters are stored exactly as passed; none is checked for null or
	 * empty.
	 */
	private String username;
	private String password;
	private String hostMachineName;
	private String accessProtocolName;
	private String mailboxName;
	
	////////////////////////////////////////
	/// 		constructors 		////
	//////////////////////////////////////
	
	/**
	 * Constructor.
	 * 
	 * @param source the <code>EventGenerator</code> that generated the event
	 * @param username the given user name
	 * @param password the given password
	 * @param hostMachineName the given name of the host computer
	 * @param accessProtocolName The given name of the access protocol
	 * @param mailboxName the name of the given mailbox
	 */
	public EmailParametersEnteredEvent(EventGenerator source, String username, String password, String hostMachineName, String accessProtocolName, String mailboxName){
		// Only source goes to GenericEvent, and time is set when the object is built.
		super(source);
		this.username = username;
		this.password = password;
		this.hostMachineName = hostMachineName;
		this.accessProtocolName = accessProtocolName;
		this.mailboxName = mailboxName;
	}

	////////////////////////////////////////
	/// 		public methods     		////
	//////////////////////////////////////
	
	/**
	 * Returns the given access protocol name. 
	 * 
	 * @return the given access protocol name. 
	 */
	public String getAccessProtocolName() {
		return this.accessProtocolName;
	}

	/**
	 * Returns the given host machine name.
	 * 
	 * @return the given host machine name.
	 */
	public String getHostMachineName() {
		return this.hostMachineName;
	}

	/**
	 * Returns the given mailbox.
	 * 
	 * @return the given mailbox.
	 */
	public String getMailboxName() {
		return this.mailboxName;
	}

	/**
	 * Returns the given protocol password. 
	 * 
	 * @return the given protocol password. 
	 */
	public String getPassword() {
		return this.password;
	}
	
	/**
	 * Returns the given protocol user name. 
	 * 
	 * @return the given protocol user name. 
	 */
	public String getUsername() {
		return this.username;
	}
	
	/**
	 * Returns the readable representation of the event.
	 * 
	 * @return the readable representation of the event.
	 */
	public String toString(){
		// Joins the five stored values with commas and no labels, in constructor order, the
		// password masked. Source and time are left out, and a null field prints as "null".
		return this.username + ",********," + this.hostMachineName + "," + this.accessProtocolName + "," + this.mailboxName;
	}
}

package org.zenbetia.event;

import org.zenbetia.kernel.EventGenerator;

/**
 * The <code>NewsGroupDownloadEvent</code> represents an event
 * to start news info gathering.
 * 
 *
 */
public class NewsGroupDownloadEvent extends GenericEvent 
					   		implements CollectorEvent{

	/**
	 * News group and server names, stored as given with no validation.
	 */
	private String group;
	private String server;
	
	////////////////////////////////////////
	/// 		constructors 		////
	//////////////////////////////////////
	
	/**
	 * Constructor.
	 * 
	 * @param source the <code>EventGenerator</code> that generated the event
	 * @param group news group
	 * @param server news server
	 */
	public NewsGroupDownloadEvent(EventGenerator source, String group, String server){
		super(source);
		this.group = group;
		this.server = server;
	}

	////////////////////////////////////////
	/// 		public methods     		////
	//////////////////////////////////////
	
	/**
	 * Returns the news group.
	 * 
	 * @return the news group.
	 */
	public String getNewsGroup() {
		// The getter name differs from the field: getNewsGroup returns group.
		return this.group;
	}

	/**
	 * Returns the server.
	 * 
	 * @return the server.
	 */
	public String getServer() {
		return this.server;
	}
	
	/**
	 * Returns the readable representation of the event.
	 * 
	 * @return the readable representation of the event.
	 */
	public String toString(){
		// Prints group, server, source and time, in that order.
		return "NewsGroupDownloadEvent["+
		"[" + "group: " + group + "]"+
		"[" + "server: " + server + "]"+
		"[" + "source: " + source + "]" +
		"[" + "time: " + time + "]]" ;
	}
}

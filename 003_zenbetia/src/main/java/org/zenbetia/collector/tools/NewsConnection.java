/*
 * Speaks NNTP over a plain socket to port 119 of a news server, ending each command with CRLF and
 * reading the three-digit status code from the first reply line. getConnection makes an
 * unconnected instance; connect opens the socket and the reader and writer that every other
 * command uses, and disconnect sends quit and clears them. group, next and stat set
 * currentMessage, which the no-argument article, body and head then fetch, so one of those must
 * succeed first. Multi-line replies are read until a lone ".", unstuffed and joined with newlines;
 * failures come back as text starting with the command name, while I/O errors propagate.
 */
package org.zenbetia.collector.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.net.UnknownHostException;

public class NewsConnection 
{
	protected static final int NNTP_PORT=119;
	protected Socket connection;
	protected PrintStream output;
	protected BufferedReader input;
	protected String server;
	/**
	 * Set by group, and reused by reconnect to select the same group again.
	 */
	protected String currentGroup;
	/**
	 * Message id of the selected article, taken from the server's reply in group and next or from
	 * the caller in stat; null until one of these succeeds.
	 */
	protected String currentMessage;
	
	
	/**
	 * Private so that instances come only from getConnection; the new instance has no socket until
	 * connect is called.
	 */
	private NewsConnection()
	{
		super();
	}
	
	
	public String article() throws IOException 
	{
		// Sends the stored currentMessage; before group, next or stat succeeds it is null, and the
		// command goes out as "article null".
		return this.article( this.currentMessage );
	}
	// article
	
	
	public String article(String msg) throws IOException 
	{
	    String s;
	    String ret;
	    
	    output.print("article " + msg + "\r\n");
	    
	    s = input.readLine();
	    // Only the status code is kept, e.g. "220 3000 <id> article" becomes "220".
	    s = s.substring(0, 3);
	    
	    // 220 means the head and body follow as a multi-line block ended by a lone ".".
	    if(s.equals("220")) 
		{
	    	ret = "";
		
			// should start reading out now until we encounter a "." on a line by itself
			s = input.readLine();
			while(!s.equals(".")) 
			{
			    // remove the leading period
			    if((s.length()>1) && (s.substring(0, 2).equals(".."))) 
				{
				    // Dot-stuffed lines are restored: a received "..x" becomes ".x", while "."
				    // alone has already ended the loop.
				    s = s.substring(1, s.length());
				}
			    
			    // Every line is prefixed with a newline, so lines "a" and "b" give "\na\nb"; the
			    // first newline is cut below.
			    ret += "\n" + s;
			    s = input.readLine();
			}
			
			// When the terminator comes first, ret stays empty and is returned as is.
			if(!ret.equals("")) 
			{
	    		ret = ret.substring(ret.indexOf("\n")+1, ret.length());
			}
	    }
	    else if(s.equals("412")) 
	    { 
	    	// Errors are returned as text, so a caller can tell them from content only by this
	    	// prefix.
	    	return "ARTICLE: No newsgroup selected."; 
	    } 
	    else if(s.equals("420")) 
	    { 
	    	return "ARTICLE: No current article has been selected."; 
	    } 
	    else if(s.equals("423")) 
	    { 
	    	return "ARTICLE: No such article found."; 
	    } 
	    else 
	    { 
	    	return "ARTICLE: Unknown error."; 
	    }
	    
	    return ret;
	}
	// article
	
	
	public String body() throws IOException 
	{
		return this.body( this.currentMessage );
	}
	// body
	
	
	public String body(String msg) throws IOException 
	{
	    String s;
	    String ret;
	    
	    output.print("body " + msg + "\r\n");
	    
	    s = input.readLine();
	    s = s.substring(0, 3);
	    
	    // 222 means only the body follows; it is read and unstuffed the same way as in article.
	    if(s.equals("222")) 
		{
	    	ret = "";
		
			// should start reading out now until we encounter a "." on a line by itself
			s = input.readLine();
			while(!s.equals(".")) 
			{
			    // remove the leading period
			    if((s.length()>1) && (s.substring(0, 2).equals(".."))) 
				{
				    s = s.substring(1, s.length());
				}
	    		ret += "\n" + s;
	    		s = input.readLine();
			}
			
			if(!ret.equals("")) 
			{
	    		ret = ret.substring(ret.indexOf("\n")+1, ret.length());
			}
	    }
	    else if(s.equals("412")) 
	    { 
	    	return "BODY: No newsgroup selected."; 
	    } 
	    else if(s.equals("420")) 
	    { 
	    	return "BODY: No current article has been selected."; 
	    } 
	    else if(s.equals("423")) 
	    { 
	    	return "BODY: No such article found."; 
	    } 
	    else 
	    { 
	    	return "BODY: Unknown error."; 
	    }  
	    
	    return ret;
	}
	// body
	
	
	private boolean connect() throws IOException, UnknownHostException 
	{
	    // Uses the server stored in the field, which connect(String) sets and reconnect reuses.
	    connection = new Socket(server, NNTP_PORT);
	    input = new BufferedReader(new InputStreamReader(connection.getInputStream()));
	    output = new PrintStream(connection.getOutputStream());
	    // discard the server greeting
	    input.readLine();
	    // The result is always true; a failure shows up as an exception instead.
	    return true;
	}
	// connect
	
	
	public boolean connect(String server) throws IOException, UnknownHostException 
	{
	    this.server = server;
	    return this.connect();
	}
	// connect
	
	
	public void disconnect() throws IOException 
	{
	    // Afterwards input, output and connection are null, so connect must be called again before
	    // any other command.
	    output.print("quit\r\n");
	    connection.close();
	    output = null;
	    input = null;
	    connection = null;
	}
	// disconnect
	
	
	public static NewsConnection getConnection() 
	{
		return new NewsConnection();
	}
	// getConnection
	
	
	public String getCurrentGroup() 
	{ 
		return currentGroup; 
	}
	// getCurrentGroup 
	
	
	public String getCurrentMessage() 
	{ 
		return currentMessage; 
	}
	// getCurrentMessage 
	
	
	public boolean group(String group) throws IOException 
	{
	    String s;
	    output.print("group " + group + "\r\n");
	    
	    s = input.readLine();
	    s = s.substring(0, 3);
	    
	    if(s.equals("211")) 
		{
	    	this.currentGroup = group;
	    	// A bare stat asks for the group's current article, whose id then becomes
	    	// currentMessage.
	    	output.print("stat\r\n");
		
	    	s = input.readLine();
		
	    	// Drops the status code and article number, then keeps the next field: "223 10 <id>
	    	// text" and "223 10 <id>" yield "<id>".
	    	for(int i=2; i>0; i--) 
			{
				s = s.substring(s.indexOf(" ")+1, s.length());
	    	}
		
			currentMessage = s.split(" ")[0];
	    	return true;
		} 
	    else if(s.equals("411")) { return false; } 
	    else { return false; }
	}
	// group
	
	
	public String head() throws IOException 
	{
		return this.head( this.currentMessage );
	}
	// head 
	
	
	public String head(String msg) throws IOException 
	{
	    String s;
	    String ret;
	    
	    output.print("head " + msg + "\r\n");
	    
	    s = input.readLine();
	    s = s.substring(0, 3);
	    
	    // 221 means only the header lines follow.
	    if(s.equals("221")) 
		{
	    	ret = "";
		
			// should start reading out now until we encounter a "." on a line by itself
			s = input.readLine();
			while(!s.equals(".")) 
			{
			    // remove the leading period
			    if((s.length()>1) && (s.substring(0, 2).equals(".."))) 
				{
				    s = s.substring(1, s.length());
				}
			    ret += "\n" + s;
			    s = input.readLine();
			}
		
			if(!ret.equals("")) 
			{
	    		ret = ret.substring(ret.indexOf("\n")+1, ret.length());
			}
		}
	    else if(s.equals("412")) 
	    { 
	    	return "HEAD: No newsgroup selected."; 
	    } 
	    else if(s.equals("420")) 
	    { 
	    	return "HEAD: No current article has been selected."; 
	    } 
	    else if(s.equals("430")) 
	    { 
	    	return "HEAD: No such article found."; 
	    } 
	    else 
	    { 
	    	return "HEAD: Unknown error."; 
	    }
		
	    return ret;
	}
	// head
	
	
	public boolean next() throws IOException 
	{
	    String s;
	    String line;
	    output.print("next\r\n");
	    
	    line = input.readLine();
	    
	    s = line.substring(0, 3);
	    // 223 means the server moved to the next article; a reply such as "223 11 <b@x> text"
	    // yields "<b@x>" by the same parsing as in group.
	    if(s.equals("223")) 
		{
			s = line;
	    
	    	for(int i=2; i>0; i--) 
			{
				s = s.substring(s.indexOf(" ")+1, s.length());
	    	}
			currentMessage = s.split(" ")[0];
	    	return true;
		} 
	    else if(s.equals("412")) { return false; } 
	    else if(s.equals("420")) { return false; } 
	    else if(s.equals("421")) { return false; } 
	    else { return false; }
	}
	// next
	
	
	private void reconnect() throws IOException, UnknownHostException 
	{
	    // Reopens the socket to the stored server, then selects currentGroup and fetches
	    // currentMessage again, discarding the article text.
	    this.connect();
	    this.group(currentGroup);
	    this.article(currentMessage);
	}
	// reconnect
	
	
	public boolean stat(String msg) throws IOException 
	{
	    String s;
	    output.print("stat " + msg + "\r\n");
	    
	    s = input.readLine();
	    
	    s = s.substring(0, 3);
	    if(s.equals("223")) 
		{
	    	// The id recorded is the one the caller passed, not one parsed from the reply.
	    	currentMessage = msg;
	    	return true;
		} 
	    else if(s.equals("412")) { return false; } 
	    // no such article number in this group
	    else if(s.equals("430")) { return false; } 
	    else { return false; }
	}
	// stat
}
// NewsConnection

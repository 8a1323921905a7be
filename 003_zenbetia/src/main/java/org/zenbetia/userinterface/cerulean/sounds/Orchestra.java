package org.zenbetia.userinterface.cerulean.sounds;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

/**
 * The Orchestra plays sounds
 * on command.
 */

public class Orchestra
	{
	private URL soundBaseURL;
	private Hashtable soundTable;


	/**
	 * Create an orchestra.
	 * @param	soundBaseURL	where the sounds are located
	 */
	public Orchestra(URL soundBaseURL)
		{
		this.soundBaseURL = soundBaseURL;
		this.soundTable = new Hashtable();
		}


	/**
	 * Load a sound relative to the base URL.
	 * @param	name	the sound's file name
	 */
	public void load(String name)
		{
		URL url = null;
		// The name is resolved against the base URL, so a base ending in "sounds/" and the name
		// "undo.au" give ".../sounds/undo.au".
		try { url = new URL(this.soundBaseURL, name); }
		catch (MalformedURLException e) { }
		AudioClip clip = Applet.newAudioClip(url);
		// Loading the same name twice replaces the earlier clip.
		this.soundTable.put(name, clip);
		}


	/**
	 * Play a sound.
	 */
	public void play(String name)
		{
		// A name that was never loaded returns null and plays nothing.
		AudioClip clip = (AudioClip)this.soundTable.get(name);
		if (clip != null) clip.play();	// don't bother with a "no such file" message,
										// that could be very annoying.
		}

	}

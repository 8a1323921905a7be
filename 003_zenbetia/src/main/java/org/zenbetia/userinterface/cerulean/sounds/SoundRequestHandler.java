package org.zenbetia.userinterface.cerulean.sounds;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * SoundRequestHandler services requests to
 * load/play back sounds in response to stuff
 * happening in the interface.
 */

public class SoundRequestHandler
	{
	private static SoundRequestHandler handler;
	private URL baseURL;
	private Orchestra band;

	/**
	 * Create a sound request handler reading sounds
	 * from the sounds directory under the working directory.
	 */
	public SoundRequestHandler()
		{
		// With the working directory /app, the base becomes
		// file:/app/org/zenbetia/userinterface/cerulean/sounds/. The trailing separator keeps
		// "sounds" in the path when Orchestra resolves names against it.
		String dir = System.getProperty("user.dir");
		String sep = System.getProperty("file.separator");
		URL url = null;
		try {
			url = new URL(	"file:" + dir + sep + "org" + sep
			+ "zenbetia" + sep + "userinterface" + sep
			+ "cerulean" + sep + "sounds" + sep);
			}
		catch (MalformedURLException e) { }
		this.baseURL = url;

		this.band = new Orchestra(url);
		}


	/**
	 * Get a sound request handler.
	 */
	public static SoundRequestHandler getInstance()
		{
		// Created on first request and shared afterwards, so a clip loaded through one caller can
		// be played by all.
		if (SoundRequestHandler.handler == null)
			SoundRequestHandler.handler = new SoundRequestHandler();
		return SoundRequestHandler.handler;
		}


	/**
	 * Load a sound with the given filename.
	 */
	public void load(String filename)
		{
		this.band.load(filename);
		}


	/**
	 * Play a sound with the given filename.
	 */
	public void play(String filename)
		{ this.band.play(filename); }
	}

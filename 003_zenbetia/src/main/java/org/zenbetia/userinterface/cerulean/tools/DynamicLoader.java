package org.zenbetia.userinterface.cerulean.tools;

import java.io.File;
import java.util.Vector;

/**
 * DynamicLoader reads a specified directory
 * for class files, which can then be loaded
 * on the fly.
 */

public class DynamicLoader
	{

	/**
	 * Load all of the class files within a directory.
	 * @param	dir		 the directory file object
	 * @param	type		 the class the loaded objects must be instances of
	 * @return the vector of loaded objects
	 */
	public static Vector getFiles(File dir, Class type)
		{
		// dir must be a readable directory; File.list() returns null otherwise.
		String[] classes = dir.list();
		String dirName = dir.getPath();
		Vector result = new Vector();
		String classPath = null;
		Class next = null;
		Object nextObject = null;

		for (int i=0; i<classes.length; i++)
			{
			if ( classes[i].endsWith(".class"))
				{
				try {
					// print the bare class name
					System.out.println(classes[i].substring(0, classes[i].lastIndexOf(".class")));

					// make a string we can use to load the class
					System.out.println(dirName + File.separator + classes[i]);
					// The class name comes from the path, so dir must be a classpath-relative path:
					// "org/x/plugins" with "A.class" gives "org.x.plugins.A".
					classPath = dirName + File.separator + classes[i].substring(0, classes[i].lastIndexOf(".class"));
					next = Class.forName(classPath.replace(File.separatorChar, '.'));
					System.out.println("loaded: " + next);

					// get an instance of this class
					System.out.println("making an instance of it...");
					// Needs an accessible no-argument constructor; without one, the exceptions
					// below are caught and the file is skipped.
					nextObject = next.newInstance();
					System.out.println("starting simpleton...");
					// An instance that is not of the given type is created and then dropped.
					if ((type.isInstance(nextObject))) result.addElement(nextObject);
					}
				catch (ClassNotFoundException e) { System.out.println("Invalid class file: " + classes[i]); }
				catch (IllegalAccessException e2) { e2.printStackTrace(); }
				catch (InstantiationException e3) { System.out.println("Cannot create an instance of '" + classes[i] + "'"); }
				catch (ClassCastException e4) { System.out.println("that is not a simpleton, ignoring..."); }
				}
			}
		// Empty when no class file in dir yields a matching instance.
		return result;
		}

	}

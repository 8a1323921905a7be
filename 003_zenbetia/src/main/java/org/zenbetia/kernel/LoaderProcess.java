package org.zenbetia.kernel;

import java.io.File;
import java.io.FilenameFilter;

import org.zenbetia.tools.Debug;

/**
 * Class entitled to make the loading of classes that should be
 * instantiated automatically.
 */
abstract class LoaderProcess implements DataManagerWorker {
  private File directory;

  /**
   * Constructor.
   * @param directory Path of the runtime directory which should
   * contain the class files to be loaded.
   */
  LoaderProcess(File directory) {
    this.directory = directory;
  }

  /**
   * Needs to be implemented by subclasses in order to actually
   * do something with the loaded object.
   * @param anObject Instantiated Object of an unknown class.
   */
  protected abstract void load(Object anObject);

  /**
   * Loads and instantiates every readable, non-interface class file
   * found in the directory registered in the constructor.
   */
  public void process() {
    // Only readable regular files whose names end in ".class" are listed; the names are taken
    // without any directory prefix.
    String[] classes = directory.list(new FilenameFilter() {
      public boolean accept(File dir, String name) {
        File file = new File(dir, name);
        return (file.exists() && file.isFile() && file.canRead() && isClass(name));
      }
      boolean isClass(String name) {
        return name.endsWith(".class");
      }
    });
    for (int i = 0; i < classes.length; i++) {
      try {
          // The file name minus ".class" is used as the class name through the caller's class
          // loader, so "Foo.class" loads a class named Foo.
          Class c = Class.forName(removeSuffix(classes[i], ".class"));
          // Interfaces are skipped. Abstract classes still reach newInstance, and the
          // InstantiationException is logged and skipped.
          if(!c.isInterface())
        	  load(c.newInstance());
      } catch(ClassNotFoundException e) {
        Debug.assert_("Invalid class file: " + classes[i]);
      } catch(IllegalAccessException e) {
        Debug.assert_("Cannot access: " + classes[i]);
        e.printStackTrace();
      } catch (InstantiationException e) {
    	Debug.assert_("Cannot create an instance of '" + classes[i] + "'");
      } catch (ClassCastException e) {
      	// Thrown by a subclass's load cast when the instance has the wrong type. It is logged, and
      	// the loop continues with the next file.
      	Debug.assert_(classes[i] + " is of wrong type: "+e);
      }
    }
  }

  /**
   * Removes the suffix from the given String.
   * @param name Name of a Class.
   * @param suffix The ending String which is supposed to be stripped off.
   * @return The SUFFIX-less version of the given NAME.
   */
  private String removeSuffix(String name, String suffix) {
    // Only the last occurrence is cut: "A.class.class" becomes "A.class". The filter guarantees
    // the suffix is present, so i is never negative.
    int i = name.lastIndexOf(suffix);
    return name.substring(0,i);
  }
  
}

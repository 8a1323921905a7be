package org.zenbetia.kernel;

import java.io.File;

/**
 * Loads user interface implementations from a directory and hands
 * each instance to the controller.
 */
class UserInterfaceLoaderProcess extends LoaderProcess {
  KernelWindow controller;
  
  UserInterfaceLoaderProcess(KernelWindow controller, File directory) {
    super(directory);
    this.controller = controller;
  }

  protected void load(Object anObject) {
  		// Every loaded class must be Initializable. Otherwise the ClassCastException is logged by
  		// process and the class is skipped.
  		controller.addInterface((Initializable)anObject);
  }
}

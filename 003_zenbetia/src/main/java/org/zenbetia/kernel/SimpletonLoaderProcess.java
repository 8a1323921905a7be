package org.zenbetia.kernel;

import java.io.File;

/**
 * Loads Simpleton implementations from a directory and hands each
 * instance to the controller.
 */
class SimpletonLoaderProcess extends LoaderProcess {
  KernelWindow controller;

  SimpletonLoaderProcess(KernelWindow controller, File directory) {
    super(directory);
    this.controller = controller;
  }

  protected void load(Object anObject) {
      // Every loaded class must be a Simpleton. Otherwise the ClassCastException is logged by
      // process and the class is skipped.
      controller.addSimpleton((Simpleton)anObject);
  }
  
}

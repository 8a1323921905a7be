/*
 * Records which cluster a change concerns; the protected setter lets subclasses and classes in
 * this package replace that cluster after construction.
 */
package org.zenbetia.userinterface.cerulean.model.event;

import java.util.EventObject;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;

public class ClusterEvent extends EventObject {

  protected InterfaceCluster cluster;


  public ClusterEvent(Object source, InterfaceCluster c) {
    super(source);
    setCluster(c);
  }

  public InterfaceCluster getCluster() {
    return cluster;
  }

  protected void setCluster(InterfaceCluster c) {
    cluster = c;
  }
}

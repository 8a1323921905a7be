/*
 * Wraps one InterfaceEntityComponent for drag-and-drop or clipboard transfer inside the same JVM,
 * offering a single JVM-local object flavor that names the component class. The transfer hands
 * back the component reference itself, with no serialization step.
 */
package org.zenbetia.userinterface.cerulean.model.data.transfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Serializable;

import org.zenbetia.tools.Debug;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

public class InterfaceEntityTransferable implements Transferable, Serializable {
  private String localFlavor;
  private InterfaceEntityComponent transferableEntity;
  private DataFlavor[] supportedFlavors;

  public InterfaceEntityTransferable(InterfaceEntityComponent e) {
    super();
    this.transferableEntity = e;
    localFlavor = DataFlavor.javaJVMLocalObjectMimeType
        + "; class=org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent";
    try {
      supportedFlavors = new DataFlavor[1];
      supportedFlavors[0] = new DataFlavor(localFlavor);
    } catch (ClassNotFoundException ce) {
      Debug.assert_("error in transferable");
      // If the flavor's class cannot be resolved, the transferable advertises no flavors at all.
      supportedFlavors = new DataFlavor[0];
    }
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException,
      IOException {

    // isMimeTypeEqual ignores MIME parameters, so any JVM-local object flavor matches here,
    // whatever its class parameter.
    if (flavor.isMimeTypeEqual(localFlavor))
      return transferableEntity;
    else
      Debug.assert_("dataflavor is unsupported " + flavor);
    throw new UnsupportedFlavorException(flavor);
  }

  public DataFlavor[] getTransferDataFlavors() {
    return supportedFlavors;
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    if (flavor.isMimeTypeEqual(localFlavor))
      return true;
    return false;
  }
}

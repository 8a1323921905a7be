/*
 * Runs the LayeredClusterPanel demo's main on the event thread and waits for the frame it opens.
 * It then checks that the frame contains the panel, and that the components for the "Cerulean
 * Hackers" cluster and the search cluster are both on screen.
 */
package org.zenbetia.userinterface;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.zenbetia.userinterface.Ui.*;

import javax.swing.JFrame;

import org.junit.Test;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterPeerTable;
import org.zenbetia.userinterface.cerulean.view.component.LayeredClusterPanel;

/**
 * The panel's own demo opens with its sample tabs. Needs a display.
 */
public class LayeredClusterPanelDemoTest {

    @Test
    public void demoOpensWithItsSampleTabs() throws Exception {
        edt(() -> LayeredClusterPanel.main(new String[0]));
        JFrame demo = waitForWindow(JFrame.class);
        assertNotNull(find(demo, LayeredClusterPanel.class));
        InterfaceClusterManager clusters = InterfaceClusterManager.getInstance();
        // The peer table maps a cluster model to its component, and isShowing is true only while
        // that component and all its ancestors are visible.
        assertTrue(InterfaceClusterPeerTable.getInstance().getPeer(clusters.findCluster("Cerulean Hackers")).isShowing());
        assertTrue(InterfaceClusterPeerTable.getInstance().getPeer(clusters.getSearchCluster()).isShowing());
    }
}

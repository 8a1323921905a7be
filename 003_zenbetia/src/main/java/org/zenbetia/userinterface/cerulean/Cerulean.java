package org.zenbetia.userinterface.cerulean;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.zenbetia.kernel.Initializable;
import org.zenbetia.tools.Information;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.kernel.KernelProxy;
import org.zenbetia.userinterface.cerulean.sounds.AutomaticSoundPlayer;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceClusterPane;
import org.zenbetia.userinterface.cerulean.view.component.LayeredClusterPanel;
import org.zenbetia.userinterface.cerulean.view.search.SearchPane;
import org.zenbetia.userinterface.cerulean.view.sidepanel.SidePanel;

/**
 * The Cerulean user interface as the kernel window lists and starts it: the stage with its
 * tabs, buffer and abyss, the side panel with the entity tree and the history, and the search
 * field.
 */
public class Cerulean implements Initializable {

    public Information getInformation() {
        String[] authors = { "Cerulean" };
        return new Information("Cerulean", "The Cerulean user interface",
                "Clusters as tabs around a stage of entities", "1.0", authors);
    }

    /**
     * Called by the kernel on a thread of its own; the window is built on the event thread.
     */
    public void initialize() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                open();
            }
        });
    }

    /**
     * Builds and shows the window. Must run on the event thread.
     */
    public void open() {
        // The panel comes first: the entity tree's root menu reads the stage it registers.
        LayeredClusterPanel panel = new LayeredClusterPanel();
        InterfaceClusterPane tabs = panel.getTabPane();
        // KernelProxy and SearchPane find these three clusters by name.
        tabs.addNewEntitiesCluster();
        tabs.addRecommendedCluster();
        tabs.addSearchCluster();
        // Loading the proxy subscribes it to the pool: pooled entities then come to "new".
        KernelProxy.getInstance();

        AutomaticSoundPlayer player = new AutomaticSoundPlayer();
        InterfaceClusterManager.getInstance().addClusterListener(player);
        InterfaceEntityManager.getInstance().addEntityListener(player);

        JPanel side = new JPanel(new BorderLayout());
        side.add(new SearchPane(), BorderLayout.NORTH);
        side.add(new SidePanel(), BorderLayout.CENTER);

        JFrame frame = new JFrame("Cerulean");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.getContentPane().add(side, BorderLayout.WEST);
        frame.setSize(800, 600);
        frame.setVisible(true);
    }
}

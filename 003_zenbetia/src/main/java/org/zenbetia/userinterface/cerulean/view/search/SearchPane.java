/*
 * A small transparent panel with a query field, a Search button and an advanced button. Pressing
 * Enter in the field or clicking Search runs a name search through the KernelProxy singleton and
 * puts the results into the search cluster from InterfaceClusterManager. The advanced button opens
 * an AdvancedSearchFrame seeded with the current query text.
 */
package org.zenbetia.userinterface.cerulean.view.search;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.model.kernel.KernelProxy;

public class SearchPane extends JPanel implements ActionListener
{

    private JTextField text;
    private JButton search, advanced;

    public SearchPane()
    {
        setPreferredSize(new Dimension(200, 80));
	    setOpaque(false);

        text = new JTextField(10);
        search = new JButton("Search");
        advanced = new JButton("advanced");

        text.addActionListener(this);
        search.addActionListener(this);
        advanced.addActionListener(this);

        add(text);
        add(search);
        add(advanced);
    }

    public void actionPerformed(ActionEvent evtSearch)
    {
        String queryEntered;

        if(evtSearch.getSource() == text || evtSearch.getSource() == search)
        {
            queryEntered = text.getText();

		    // An empty query skips the search and leaves the earlier results in the cluster.
		    if(!queryEntered.equals(""))
            {
                InterfaceEntityList results =
                    KernelProxy.getInstance().searchByName(queryEntered);

                InterfaceClusterManager clusterManager =
                    InterfaceClusterManager.getInstance();

                InterfaceCluster searchCluster =
                    clusterManager.getSearchCluster();

                // The results replace those of the last search, and the cluster is then selected
                // with this pane as the source.
                InterfaceEntityList last = new InterfaceEntityList();
                // The old entities are removed before the new results are added, so an entity
                // found by both searches stays in the cluster.
                last.addEntities(searchCluster.getEntities());
                searchCluster.removeEntities(last, true);
                searchCluster.addEntities(results);
                searchCluster.setSelected(this);
            }
        }
        // This is a separate test rather than an else branch; only the advanced button reaches it.
        if(evtSearch.getSource() == this.advanced)
        {
            AdvancedSearchFrame adv = new AdvancedSearchFrame(text.getText());
            // Each click opens a new frame; show is the deprecated form of setVisible(true).
            adv.show();
        }
    }

}

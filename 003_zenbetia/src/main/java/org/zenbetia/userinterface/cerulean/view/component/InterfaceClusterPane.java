/*
 * Ring of cluster tabs laid out by CircleLayout2. Each tab is added with an Integer constraint,
 * which JLayeredPane uses as its layer and which the placement code computes as a degree. The
 * fixed clusters go at set degrees: search at 0, recommended at 180 and new at 270. Each is marked
 * not dissolvable and shaded with a grey gradient. addCluster(InterfaceCluster) chooses the degree
 * through getClusterPlacement, which alternates between a top side starting at 90 and a bottom
 * side starting at 270. The pane registers a cluster listener with the shared
 * InterfaceClusterManager when it is built.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;

import javax.swing.BorderFactory;

import org.zenbetia.tools.Debug;
import org.zenbetia.userinterface.cerulean.controller.cluster.InterfaceClusterPaneClusterListener;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterPeerTable;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.view.layout.CircleLayout2;

public class InterfaceClusterPane extends CirclePane
{
    /**
     * Next free degree on the top side; it grows by each placed tab's angle.
     */
    private int topDegree = 90;

    private int bottomDegree = 270;

    /**
     * Says which side the next placement uses; it flips on every call to getClusterPlacement.
     */
    private boolean isClusterOnTop = true;

    
    /**
     * Static, so every pane shares it, and each addSearchCluster call replaces it.
     */
    private static InterfaceCluster searchCluster;
    
    
    public InterfaceClusterPane()
    {
        super();

        setLayout(new CircleLayout2());
        setBorder(BorderFactory.createEmptyBorder(60, 60, 60, 60));

        InterfaceClusterPaneClusterListener listener = new InterfaceClusterPaneClusterListener(this);
        InterfaceClusterManager.getInstance().addClusterListener(listener);
    }

    public void addCluster(String name, int index)
    {
        // The index becomes the Integer constraint. This variant uses the default white tab
        // colour.
        add(new InterfaceClusterComponent(name), new Integer(index));
    }
    public void addCluster(String name, int index, Paint paint)
    {
        add(new InterfaceClusterComponent(name, paint), new Integer(index));
    }
    public void addCluster(String name, int index, InterfaceEntityList list)
    {
        InterfaceCluster cluster = new InterfaceCluster(name, list);

        add(new InterfaceClusterComponent(cluster), new Integer(index));
    }

    public void addCluster(InterfaceCluster cluster)
    {
        // The tab is created before placement because its preferred width sets how far the side
        // advances.
        InterfaceClusterComponent tab = new InterfaceClusterComponent(cluster);

        int index = getClusterPlacement(tab);

        add(tab, new Integer(index));

        // revalidate and repaint are called here; the other addCluster variants do not call them.
        revalidate();
        repaint();
    }

    public void addCluster(InterfaceCluster cluster, int index)
    {
    	add(new InterfaceClusterComponent(cluster), new Integer(index));
    }
    
    public void addNewEntitiesCluster()
    {
        // Diagonal light-to-dark grey gradient over the first 50 by 50 pixels. GradientPaint is
        // acyclic by default, so the colour stays flat beyond that.
        GradientPaint paint = new GradientPaint(0, 0, Color.gray.brighter().brighter(), 50, 50, Color.gray.darker().darker());
        
		InterfaceCluster cluster = new InterfaceCluster("new");
		cluster.setDissolvable(false);
		
        add(new InterfaceClusterComponent(cluster, paint), new Integer(270));
    }
    
    public void addRecommendedCluster()
    {
        GradientPaint paint = new GradientPaint(0, 0, Color.gray.brighter().brighter(), 50, 50, Color.gray.darker().darker());
        
		InterfaceCluster cluster = new InterfaceCluster("recommended");
		cluster.setDissolvable(false);
		
        add(new InterfaceClusterComponent(cluster, paint), new Integer(180));
    }
    
    
	public void addSearchCluster()
	{
        GradientPaint paint = new GradientPaint(0, 0, Color.gray.brighter().brighter(), 50, 50, Color.gray.darker().darker());
        
        searchCluster = new InterfaceCluster("search");
        searchCluster.setDissolvable(false);
        
        add(new InterfaceClusterComponent(searchCluster, paint), new Integer(0));	
	}
    
	/**
	 * Returns the current degree for the next cluster, alternating between top and bottom,
	 * and advances that side by the angle the component takes up.
	 */
	public int getClusterPlacement(InterfaceClusterComponent tab)
	{
		int componentCount = getComponentCount() + 1;
		// The degree returned is the side's position before it advances. For example, the first
		// call returns 90 and the second returns 270.
		int degree = isClusterOnTop ? topDegree : bottomDegree;
		int zindex = degree;
		// The tab's angle is the atan of its width over half the pane's preferred width, halved by
		// integer division. For example, a 100-wide tab on a 300-wide pane gives atan(100/150) ≈
		// 33.7°, so the top side moves from 90 to 123. A pane width of 0 or 1 makes the divisor
		// zero, which gives 90° for a non-empty tab.
		double angle = Math.toDegrees(Math.atan((double)tab.getPreferredSize().width/(double)(getPreferredSize().width/2)));
		degree += (int)angle;
		Debug.assert_(new StringBuffer("angle").append(angle).toString());
		Debug.assert_(new StringBuffer("degree").append(degree).toString());
		
	    if(isClusterOnTop)
	    {
	        topDegree = degree;
	    }
	    else
	    {
	        bottomDegree = degree;
	    }
	
	    // Flips the side so the next tab goes on the other half of the ring.
	    isClusterOnTop = !isClusterOnTop;
	
	    return zindex;
	}
    
    public void removeCluster(InterfaceCluster cluster)
    {
        // Finds the tab registered as this cluster's peer; each InterfaceClusterComponent
        // registers itself when it is constructed.
        remove(InterfaceClusterPeerTable.getInstance().getPeer(cluster));

        repaint();
    }
}

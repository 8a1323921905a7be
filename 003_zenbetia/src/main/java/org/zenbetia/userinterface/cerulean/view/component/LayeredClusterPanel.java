/*
 * Builds a layered cluster view: a CRootPane fills the component and holds separate glass, tab,
 * stage, buffer and abyss panes. The pane getters and setters forward to that root pane, and the
 * getters cast to the expected pane types. The constructor first hands the default shape to the
 * shared CircleManager, then creates the root pane and installs each layer in turn. main assembles
 * a demo window with several clusters and a list of generated entities.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Shape;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Ellipse2D;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;

import org.zenbetia.kernel.Entity;
import org.zenbetia.tools.Debug;
import org.zenbetia.userinterface.cerulean.model.CircleManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;

/**
 * The LayeredClusterPanel represents a visual metaphor of
 * clustering file tabs onto a DataManager "Stage"
 * you can change the image of the tab/clusters
 */

public class LayeredClusterPanel extends JComponent {

   /**
    * Package-visible; clusterPanel is the same StagePane object that is installed as the stage
    * layer.
    */
   CRootPane rootPane;
   StagePane clusterPanel;

   /**
    * The resize listener repaints the whole panel on every size change and prints a line to
    * standard output.
    */
   public LayeredClusterPanel() {
   	// repaints the panel when it is resized
   	this.addComponentListener( new ComponentAdapter() {
        public void componentResized( ComponentEvent e ) {
            LayeredClusterPanel.this.repaint();
            System.out.println("resized");
        }
   	});
      // Done before any pane is built, so the shape is already in CircleManager when the panes are
      // created.
      CircleManager.getInstance().setCurrentShape(getDefaultShape());
      
      setLayout(new BorderLayout());
      rootPane = new CRootPane();
      add(rootPane, BorderLayout.CENTER);

      clusterPanel = new StagePane();
      new CirclePane();
      new ContentPane();


      // Reinstalls the root pane's own glass pane through the setter, then hides it.
      setGlassPane(getGlassPane());
      getGlassPane().setVisible(false);      
      setTabPane(new InterfaceClusterPane());
      setStagePane(clusterPanel);
      setBufferPane(new BufferPane());
      setAbyssPane(new  AbyssPane());
   }

   
   
   public AbyssPane getAbyssPane() {
      // These casts throw ClassCastException if a setter installed a pane of a different class.
      return (AbyssPane)getCRootPane().getAbyssPane();
   }

   public BufferPane getBufferPane() {
      return (BufferPane)getCRootPane().getBufferPane();
   }

   public CRootPane getCRootPane() {
      return rootPane;
   }

   // override this method to use your own shape
   protected Shape getDefaultShape() {
      // Ellipse bounds are 340 wide by 1000 tall, with the corner at the origin.
      return new Ellipse2D.Double(0, 0, 340, 1000);
   }   

   /**
    * Gets the glassPane object
    */
   public JComponent getGlassPane() {
      return getCRootPane().getGlassPane();     
   }


   /**
    * Returns the enclosing Swing root pane through the parent, not the CRootPane; it throws if the
    * parent is unset or is not a JComponent.
    */
   public JRootPane getRootPane() {
      return ((JComponent)getParent()).getRootPane();
   }
   
   
   public StagePane getStagePane() {
      return (StagePane)getCRootPane().getStagePane();
   }


   public InterfaceClusterPane getTabPane() {
      return (InterfaceClusterPane)getCRootPane().getTabPane();
   }
   
   
   /**
    * Demo entry point: turns on tracing, puts the panel in a frame that exits the process when
    * closed, and fills the tab pane with sample clusters.
    */
   public static void main(String args[]) {
      
      Debug.setTracer(true);
      LayeredClusterPanel panel = new LayeredClusterPanel();
      
      JFrame jframe = new JFrame();
		JPanel p = new JPanel(new BorderLayout());
      jframe.addWindowListener(new WindowAdapter() {
         
         public void windowClosing(WindowEvent e) {
            System.exit(0);
         }
         
      });
      
      jframe.getContentPane().add(p);
      p.add(panel, BorderLayout.CENTER); 
      
      /*
       * test data
       */
      panel.getTabPane().addRecommendedCluster();
      
      // Three clusters with the same name are added as separate objects.
      InterfaceCluster cluster = new InterfaceCluster("Testing");      
      panel.getTabPane().addCluster(cluster);

      InterfaceCluster cluster2 = new InterfaceCluster("Testing");
      
      panel.getTabPane().addCluster(cluster2);   
      
      InterfaceCluster cluster3 = new InterfaceCluster("Testing");
      
      panel.getTabPane().addCluster(cluster3);   
      
      InterfaceEntityList list = new InterfaceEntityList();

      // i runs from 0 to 10 inclusive, so eleven passes of ten entities put 110 entities, from
      // Anna0 to Jana10, into the list.
      for (int i = 0; i <= 10; i++) {
			list.addEntity(new InterfaceEntity(Entity.create("Anna" + (new Integer(i)).toString())));
			list.addEntity(new InterfaceEntity(Entity.create("Boris" + (new Integer(i)).toString())));
			list.addEntity(new InterfaceEntity(Entity.create("Carl" + (new Integer(i)).toString())));
			list.addEntity(new InterfaceEntity(Entity.create("Dana" + (new Integer(i)).toString())));
			list.addEntity(new InterfaceEntity(Entity.create("Emil" + (new Integer(i)).toString())));
			list.addEntity(new InterfaceEntity(Entity.create("Fiona" + (new Integer(i)).toString())));
			list.addEntity(new InterfaceEntity(Entity.create("Hugo" + (new Integer(i)).toString())));
			list.addEntity(new InterfaceEntity(Entity.create("Other people" + (new Integer(i)).toString())));
			list.addEntity(new InterfaceEntity(Entity.create("Ivo" + (new Integer(i)).toString())));
			list.addEntity(new InterfaceEntity(Entity.create("Jana" + (new Integer(i)).toString())));
		}

      
      panel.getTabPane().addSearchCluster();
      panel.getTabPane().addCluster("Cerulean Hackers", 145, list); 
      panel.getTabPane().addCluster("gradient", 45, 
            new GradientPaint(0, 0, Color.lightGray, 50, 50, Color.darkGray));
        
      panel.getGlassPane();
      
      panel.getStagePane().getStage();
      
      // The size is set before show, so the frame opens at 360 by 360.
      jframe.setSize(360, 360);
      jframe.show();
   }

   /**
    * Each setter replaces one layer in the root pane; the matching typed getter then expects that
    * layer's class.
    */
   public void setAbyssPane(JComponent component) {
      getCRootPane().setAbyssPane(component);
   }

   public void setBufferPane(JComponent component) {
      getCRootPane().setBufferPane(component);
   }
   
   public void setGlassPane(JComponent component) {
      getCRootPane().setGlassPane(component);
   }
   
   public void setStagePane(JComponent component) {
      getCRootPane().setStagePane(component);
   }
   
   public void setTabPane(JComponent component) {
      getCRootPane().setTabPane(component);     
   }


}

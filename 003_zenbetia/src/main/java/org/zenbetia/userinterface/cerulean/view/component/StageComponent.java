/*
 * Draws the stage as a Circle with a grey stage icon and lets the user rubber-band select entities
 * on it. It registers itself with CircleManager as the stage, which is how Tab finds the stage
 * shape. drawSelectionBox turns box drawing on and repaints the union of the old and new boxes.
 * paintComponent draws the box and records it as the last one. groupEntitiesAt passes every entity
 * component that meets the rectangle to the shared entity manager.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;

import org.zenbetia.userinterface.cerulean.controller.drop.StageDropListener;
import org.zenbetia.userinterface.cerulean.controller.mouse.StageMouseListener;
import org.zenbetia.userinterface.cerulean.controller.stage.StageComponentStageListener;
import org.zenbetia.userinterface.cerulean.model.CircleManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.Stage;
import org.zenbetia.userinterface.cerulean.model.data.storage.ClusterList;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.view.icon.StageIcon;
import org.zenbetia.userinterface.cerulean.view.layout.StageLayout;

public class StageComponent extends Circle {

   private Stage stage;
   private InterfaceEntityManager entityManager;
   private ClusterList clusterList;
   /**
    * The current rubber band; lastSelectionBox is the box last painted, whose area must be
    * repainted to erase it.
    */
   private Rectangle selectionBox;
   private Rectangle lastSelectionBox;
   private boolean isDrawingSelectionBox;
      
   public StageComponent() {
      super();
      setLayout(new StageLayout());
      setName("the Stage"); 
      setToolTipText(getName());
      
      CircleManager.getInstance().setStage(this);
      // An empty 60-pixel border on every side insets the area the layout uses.
      setBorder(BorderFactory.createEmptyBorder(60, 60, 60, 60));
      circleIcon = new StageIcon(new Color(100, 100, 100));      
      stage = new Stage();
      clusterList = new ClusterList();

	   // add mouselisteners
		StageMouseListener mouseListener = new StageMouseListener(this);
		addMouseListener(mouseListener);
		addMouseMotionListener(mouseListener);
      
      entityManager = InterfaceEntityManager.getInstance();
      new StageDropListener(this);
      
      selectionBox = new Rectangle();
      lastSelectionBox = new Rectangle();
      isDrawingSelectionBox = false;

      stage.addStageListener(new StageComponentStageListener(this));      
   }
   
   /**
    * Maps a point from this component's coordinates into those of the given component.
    */
   public Point convertPoint(Component component, int x, int y) {
      return SwingUtilities.convertPoint(this, x, y, component);
   }

   /**
    * Rectangle(Point) starts at startPoint with zero size, and add grows it to include endPoint,
    * so a drag in any direction gives a normal rectangle: start 50,40 and end 10,70 give x 10, y
    * 40, width 40, height 30.
    */
   public void drawSelectionBox(Point startPoint, Point endPoint) {
      setDrawingSelectionBoxEnabled(true);
      
		// prepare the new rectangle from the startPoint and bottomRight
		// corner:
		selectionBox = new Rectangle(startPoint);
		selectionBox.add(endPoint);

		// Repaints the area of the previous box and the new one; the drawn outline reaches one
		// pixel past the width and height.
		Rectangle area = selectionBox.union(lastSelectionBox);
		repaint(area.x, area.y, area.width + 1, area.height + 1);
   }

   public Stage getStage() {
      return stage;
   }
   
   public Shape getStageShape() {
      return circleIcon.getIconShape();
   }


   /**
    * Uses the same normalised rectangle as drawSelectionBox, so any overlap selects a child. A
    * plain click makes a zero-size rectangle, which intersects nothing, so an empty list is still
    * handed to the manager.
    */
   public void groupEntitiesAt(Point startPoint, Point endPoint) {
		Rectangle rect = new Rectangle(startPoint);
		rect.add(endPoint);

		InterfaceEntityList clientList = new InterfaceEntityList();

		Component[] components = getComponents();

		for (int x = 0; x <= components.length - 1; x++) {
			if (components[x].getBounds().intersects(rect)) {
				// Only entity components are collected; other children inside the box are skipped.
				if (components[x] instanceof InterfaceEntityComponent) {
					clientList.addEntity(((InterfaceEntityComponent) components[x])
							.getInterfaceEntity());
				}
			}
		}

		entityManager.setGroupedEntities(clientList);
	}   

   /**
    * lastSelectionBox changes only while drawing is on, so after drawing stops it still holds the
    * last box drawn.
    */
   public void paintComponent(Graphics g) {
		super.paintComponent(g);
    
		if (isDrawingSelectionBox) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setPaint(Color.black);
			g2.draw(selectionBox);
			lastSelectionBox = selectionBox;
		}        
   }

   public void setDrawingSelectionBoxEnabled(boolean value) {
      isDrawingSelectionBox= value;
   }

   public void ungroupAllEntities() {
      entityManager.ungroupAllEntities();
   }

   
}

/*
 * Draws one InterfaceEntity as a clickable icon and keeps a floating label centred over it. The
 * constructor builds an icon from a paint and sizes the component to it. It then registers the
 * component with the peer table as the view of its entity and attaches drag, entity-change and
 * mouse listeners that each receive this component. Painting draws the current icon at the origin,
 * then moves the label to the component's centre, or hides it while the component is invisible.
 * removeNotify records whether the label was showing, and addNotify shows it again, so the label
 * survives the component leaving and rejoining a container.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;

import org.zenbetia.userinterface.cerulean.controller.drop.InterfaceEntityDragListener;
import org.zenbetia.userinterface.cerulean.controller.entity.InterfaceEntityEntityListener;
import org.zenbetia.userinterface.cerulean.controller.mouse.InterfaceEntityMouseListener;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityPeerTable;
import org.zenbetia.userinterface.cerulean.model.Personalizable;
import org.zenbetia.userinterface.cerulean.view.DisplayFrame;
import org.zenbetia.userinterface.cerulean.view.Displayable;
import org.zenbetia.userinterface.cerulean.view.icon.CIcon;
import org.zenbetia.userinterface.cerulean.view.icon.InterfaceEntityIcon;

/**
 * InterfaceEntityComponent is a visualization of InterfaceEntity. Each 
 * InterfaceEntityComponent must have an state for it's CIcon and Dragability
 * during user interaction
 */


public class InterfaceEntityComponent extends JComponent implements Personalizable, Displayable {

	/**
	 * Icon size read once in the constructor; setShape later resizes the component without
	 * touching these two fields.
	 */
	private int width;
	private int height;
	
   private String localFlavor;
   private Transferable transferable;
   private CIcon currentIcon;
   private InterfaceEntityDragListener dragListener; 
   /**
    * The entity that this component represents
    */
   private InterfaceEntity entity;
   private double ratioX;
   private double ratioY;
   private int weight;
   private CeruleanToolTip cLabel; // tooltip
   /**
    * True while showLabel has put the label up; after removeNotify it instead marks that the label
    * must come back on the next addNotify.
    */
   private boolean isLabelDisplayed;
   private boolean isSelected; // visual state 

   
   public InterfaceEntityComponent() {
      this(Color.white, new InterfaceEntity());
   }

   
   public InterfaceEntityComponent(Paint paint) {
      this(paint, new InterfaceEntity());
   }

   
   /**
    * Order matters: the entity must be assigned before getEntityName builds the tooltip text, and
    * the icon must be set before its width and height are read.
    */
   public InterfaceEntityComponent(Paint paint,InterfaceEntity aEntity) {
      super();
      ratioX = 1.0;
      ratioY = 1.0;
      
      entity = aEntity;
      // the cursor is set to a hand 
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      setCurrentIcon(new InterfaceEntityIcon(paint));
      
	// The component takes the icon's size so the icon, painted at 0,0, fills it exactly.
	width = getCurrentIcon().getIconWidth();
	height = getCurrentIcon().getIconHeight();
	
		 setSize(width, height);
      setVisible(true);
      // set ceruleanToolTip
      setCeruleanToolTip(new CeruleanToolTip(getEntityName()));
      
      // Setting tooltip text registers the component with Swing's tooltip manager, which then asks
      // createToolTip for the label to show.
      setToolTipText(getEntityName());

      // set the drag and drop listener
      dragListener = new InterfaceEntityDragListener(this);

      // set up peering model
      InterfaceEntityPeerTable.getInstance().registerPeer(entity,this);
      
      // add MVC listeners
      entity.addEntityListener(new InterfaceEntityEntityListener(this));
      
      // add AWT mouse event listeners here
		addMouseListener(new InterfaceEntityMouseListener(this));
	}


   public InterfaceEntityComponent(InterfaceEntity aEntity) {
      this(Color.white, aEntity);
   }
   
   
   /**
    * When the component is re-added to a container, the label is shown again only if the flag is
    * set at that moment. The flag is cleared first, so that showLabel does the work.
    */
   public void addNotify() {
      super.addNotify();
      if (isLabelDisplayed) {
         isLabelDisplayed = false;
         showLabel();
      }
   }



   // hit test against the icon shape rather than the bounds
   public boolean contains(int x, int y) {
      // Coordinates are in this component's space, the same space in which the icon is painted at
      // 0,0.
      return getCurrentIcon().getIconShape().contains(x, y);
   }

   
   /**
    * Swing calls this when a tooltip is needed, so the single CeruleanToolTip held in cLabel is
    * returned instead of a new JToolTip.
    */
   public JToolTip createToolTip() {
      return getCeruleanToolTip();
   }

   public CeruleanToolTip getCeruleanToolTip() {
      return cLabel;
   }
   
   /*
    * Returns a point based on a random algorithm
    */
   
   public Point getClustering(int w, int h){
      // Each coordinate falls in [0, w) and [0, h): for w = 100 and a random value of 0.37, x is
      // 37; a w of 0 always yields 0.
      int x = (int)(Math.random() * w);
      int y = (int)(Math.random() * h);
      return new Point(x, y);     
   }
   
   
   public CIcon getCurrentIcon() {
      return currentIcon;
   }
   
   
   public String getEntityName() {
      return getInterfaceEntity().getEntityName();
   }


   public CIcon getIcon() {
      return getCurrentIcon();
   }


   public InterfaceEntity getInterfaceEntity() {
      return entity;
   }


   /**
    * The name always comes from the entity, not from a name stored on the component.
    */
   public String getName() {
      return getEntityName();
   }
   

   public Paint getPaint() {
      return getCurrentIcon().getPaint();
   }


   public Shape getShape() {
      return getCurrentIcon().getIconShape();
   }


   public Transferable getTransferable() {
      return transferable;
   }
   
   
   public int getWeight() {
      return weight;
   }


   public boolean isSelected() {
      return isSelected;
   }


   /**
    * Opens a new DisplayFrame on the entity's value on every call; NewsEntityComponent replaces
    * this with its own viewer.
    */
   public void openEntity() {
      DisplayFrame dFrame = new DisplayFrame();
      dFrame.display(entity.getValue());
   }


   /**
    * The icon is painted first, then the label is moved, so moving the component and repainting it
    * is enough to keep the label on its centre.
    */
   public void paintComponent(Graphics graphics) {
      getCurrentIcon().paintIcon(this, graphics, 0, 0);
      
      if (isVisible()) {
		updateLabel();
      } else {
		removeLabel();
      }
   }
   
   /**
    * Does the same work as paintComponent on the Graphics it is given.
    */
   public void paintEntity(Graphics graphics) {
      getCurrentIcon().paintIcon(this, graphics, 0, 0);
      
      if (isVisible()) {
		updateLabel();
      } else {
		removeLabel();
      }
   }
   /**
    * Hides only when the flag says the label is up, so repeated calls do nothing.
    */
   public void removeLabel() {
      if (isLabelDisplayed) {
		 isLabelDisplayed = false;
		 getCeruleanToolTip().hideLabel();
	  }
   }


   /**
    * removeLabel clears the flag, which is then set true again as a marker for addNotify; finally
    * the parent, still attached at this point, repaints the area the component covered so its
    * image is erased.
    */
   public void removeNotify() {
      super.removeNotify();
      if (getCeruleanToolTip().isDisplayed()) {
      removeLabel();
      isLabelDisplayed = true;
      }
      // paint over parent
      ((JComponent)getParent()).repaint(getBounds());
   }



   public void setCeruleanToolTip(CeruleanToolTip label) {
      cLabel = label;
   }


   public void setCurrentIcon(CIcon icon) {
      currentIcon = icon;
   }


   public void setEntityName(String name) {
       getInterfaceEntity().setEntityName(name);
   }


   /**
    * Marks layout stale and repaints, but unlike setShape it does not change the component's size.
    */
   public void setIcon(CIcon icon) {
      setCurrentIcon(icon);
      invalidate();
      repaint();
   }


   /**
    * Updates the Swing tooltip text, the entity's name and the floating label, so all three show
    * the same string.
    */
   public void setName(String name) {
		setToolTipText(name);
		setEntityName(name);
		getCeruleanToolTip().setTipText(name);
		getCeruleanToolTip().repaint();
   }


   public void setPaint(Paint paint) {
      getCurrentIcon().setPaint(paint);
      repaint();
   }


   public void setSelected(boolean selected) {
      isSelected = selected;
      repaint();
   }


   /**
    * The size comes from the shape's bounding box, ignoring its offset: bounds of 40x20 at 5,5
    * make the component 40x20.
    */
   public void setShape(Shape shape) {
      getCurrentIcon().setIconShape(shape);
      setSize(shape.getBounds().getSize());
      repaint(); 
   }

   
   public void setWeight(int weight){
     this.weight = weight;
   }


   /**
    * The anchor is the centre in the parent's coordinates: bounds at 100,50 of size 30x20 give the
    * point 115,60.
    */
   public void showLabel() {
      if (!isLabelDisplayed) {
         CeruleanToolTip ctt = getCeruleanToolTip();
         Rectangle rect = getBounds();
         isLabelDisplayed = true;
         ctt.showLabel(this, new Point(rect.x + rect.width / 2, rect.y + rect.height / 2));
         
      }   

   }
     

   
   /**
    * The centre is converted from this component's parent to the label's parent, so the label
    * stays aligned even when it sits in a different container.
    */
   public void updateLabel() {
      Rectangle bounds = getBounds();
      int x = bounds.x + bounds.width / 2;
      int y = bounds.y + bounds.height / 2;
      Point p = SwingUtilities.convertPoint(getParent(), x, y, getCeruleanToolTip().getParent());
      getCeruleanToolTip().setLocation(p.x, p.y);
   }

}

package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

import javax.swing.JCheckBox;

import org.zenbetia.userinterface.cerulean.model.CircleManager;
import org.zenbetia.userinterface.cerulean.view.icon.TabIcon;
import org.zenbetia.userinterface.cerulean.view.icon.TabIconDisabled;
import org.zenbetia.userinterface.cerulean.view.icon.TabIconEnabled;

/**
 * Tab makes tab state and visual image reactive by setting the 
 * selected, pressed and disabled images.
 */

public class Tab extends JCheckBox {
     
   private int currentHeight;
   private int currentWidth;

   private String tabLabel;
   
   private CircleManager circleManager;
   
   private TabIconEnabled tabIconEnabled;
   private TabIconDisabled tabIconDisabled;

   public Tab(String label) {
      this(label, Color.white);
   }

   /**
    * Only the selected icon differs; the disabled icon is used for the pressed, unselected and
    * both disabled states.
    */
   public Tab(String label, Paint paint) {
      tabIconEnabled = new TabIconEnabled(label, paint);
      tabIconDisabled = new TabIconDisabled(label, paint);
      
      // if i do not set all the different types of icons
      // i will get the default paint in the disabled state
      // hence it will not be transparent
      setPressedIcon(tabIconDisabled);
      // hence it will be transparent before selected
      setIcon(tabIconDisabled);
      
      setSelectedIcon(tabIconEnabled);
	   setPressedIcon(tabIconDisabled);
      setDisabledIcon(tabIconDisabled);
      setDisabledSelectedIcon(tabIconDisabled);
      
      // Not opaque, so only the icon's own pixels are painted.
      setOpaque(false);

      tabLabel = label;
      setToolTipText(label);
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));      
      // Starts unselected, so the disabled icon is shown first.
      setSelected(false);
      
		// A fixed 60 by 60 preferred size regardless of label length.
		setPreferredSize(new Dimension(60,60));    
	   
	   circleManager = CircleManager.getInstance();
   }
   
   public boolean contains(int x, int y) {
      Shape shape;
      // The hit area follows the icon currently shown, so it changes shape when the tab is
      // selected.
      if (isSelected()) {
         shape = tabIconEnabled.getIconShape();
      } else {
         shape = tabIconDisabled.getIconShape();
      }
      return shape.contains(x, y);
   }
   
	private TabIcon[] getIcons() {
		return new TabIcon[] {tabIconEnabled};
	}
  
  // the stage shape translated into this tab's coordinate space
  public Shape getStage() {
     StageComponent stage = circleManager.getStage();
     Shape stageShape = stage.getStageShape();
     
     // Uses the shape's top-left corner to measure the offset between stage and tab coordinates.
     Rectangle bounds = stageShape.getBounds();
     int x = bounds.x;
     int y = bounds.y;
          
     Point point = stage.convertPoint(this, x, y);
    
     // Translates by that offset, e.g. a corner at (60,60) that maps to (-40,10) shifts the shape
     // by (-100,-50).
     return AffineTransform.getTranslateInstance(point.x - x, point.y - y)
         .createTransformedShape(stageShape);
  }

   
}

package org.zenbetia.userinterface.cerulean.view.component;

import java.awt.BorderLayout;
import java.awt.Shape;

/**
 * StagePane will contain a "Stage." This JPanel will hold the icons and visual
 * elements associated with {@link org.zenbetia.userinterface.cerulean.model.Stage}.
 */

public class StagePane extends CirclePane {
   
   /**
   * The stage inside the stagePane
   */
   private StageComponent stage;


   /**
   * Instantiates a new stagePane.  A stagePane hosts a stage.
   * The stage is added with the <code>BorderLayout.CENTER</code> constraint
   * allowing it to take up the entire stagePane.
   */
   public StagePane() {
      setLayout(new BorderLayout());
      setVisible(true);
      // Not opaque, so whatever lies behind shows around the stage.
      setOpaque(false);
      stage = new StageComponent();
      // An index of -1 appends the stage after any existing children.
      addImpl(stage, BorderLayout.CENTER, -1);
   }


   public StageComponent getStage() {
      return stage;
   }

   public Shape getStageShape() {
      return stage.getStageShape();
   }
}

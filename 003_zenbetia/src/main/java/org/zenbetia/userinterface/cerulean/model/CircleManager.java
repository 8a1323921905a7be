package org.zenbetia.userinterface.cerulean.model;

import java.awt.Shape;
import java.io.Serializable;

import org.zenbetia.userinterface.cerulean.view.component.AbyssComponent;
import org.zenbetia.userinterface.cerulean.view.component.BufferComponent;
import org.zenbetia.userinterface.cerulean.view.component.StageComponent;

/**
 * Holds the current stage, abyss and buffer components and the selected shape.
 */

public class CircleManager implements Serializable {

    /**
     * Static, so serializing a CircleManager does not carry the shared instance.
     */
    private static CircleManager defaultCircleManager;
	
    /**
     * Each component is null until its setter is called, and the getters return null until then.
     */
    private AbyssComponent currentAbyss;
    private BufferComponent currentBuffer;
    private StageComponent currentStage;

    private Shape currentShape;

    /**
     * Protected so subclasses can exist, but getInstance only ever creates a plain CircleManager.
     */
    protected CircleManager() {
    }

    /**
     * Returns the abyss component.
     * 
     * @return The abyss component on the cerulean canvas
     */
    public AbyssComponent getAbyss() {
	return currentAbyss;
    }

    /**
     * Returns the buffer component.
     * 
     * @return The buffer component on the stage
     */
    public BufferComponent getBuffer() {
	return currentBuffer;
    }

    /**
     * Returns the current selected shape.  This should rarely be called.
     * 
     */
    public Shape getCurrentShape() {
    	return currentShape;
    }


    public static CircleManager getInstance() {
    	if (defaultCircleManager == null) {
	    defaultCircleManager = new CircleManager();
	}
	return defaultCircleManager;
    }
    
    public StageComponent getStage() {
	return currentStage;
    }

    public void setAbyss(AbyssComponent abyss) {
	currentAbyss = abyss;
    }

    public void setBuffer(BufferComponent buffer) {
	currentBuffer = buffer;
    }

    public void setCurrentShape(Shape shape) {
	currentShape = shape;
    }
    
    public void setStage(StageComponent stage) {
	currentStage = stage;
    }

}

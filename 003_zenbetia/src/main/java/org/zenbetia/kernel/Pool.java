/*
 * Keeps one shared, file-backed collection of entity identifiers and announces changes and queries
 * to subscribed handlers. The static block restores the instance from the default pool file in the
 * startup directory, or creates an empty one, and finalize writes that instance back to the same
 * file. Entities are stored by the identifier EntityManager gives for their proxy, and search maps
 * each identifier back to a proxy before testing it. Events go through fireEvent, which rebuilds
 * the transient assistant when it is null.
 */
package org.zenbetia.kernel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

import org.zenbetia.constraint.EntityConstraint;
import org.zenbetia.constraint.EventConstraint;
import org.zenbetia.event.AddEntityEvent;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.event.SearchEvent;
import org.zenbetia.event.SubscribeEvent;
import org.zenbetia.event.UnsubscribeEvent;
import org.zenbetia.exception.DataManagerException;
import org.zenbetia.tools.Debug;

public class Pool implements EventGenerator, Serializable {

	// Loads a previously saved pool from file, or starts with an empty one.
	static {
	    // If the file cannot be read or names a missing class, the pool starts empty instead.
	    File poolFile = new File(DataManager.STARTUP+File.separator+DataManager.DEFAULT_POOL);
	    if(poolFile.exists()) {
	      try (FileInputStream fileIn = new FileInputStream(poolFile)) {
	        Pool.instance = (Pool)(new ObjectInputStream(fileIn)).readObject();
	        // The assistant is transient and comes back null from the stream, so it is rebuilt
	        // before any event is fired.
	        Pool.instance.assistant = new EventGeneratorAssistant();
	        Debug.assert_("Pool.instance=="+Pool.instance);
	      } catch (OptionalDataException e) {
	    	  Debug.assert_("***loading DefaultPool: "+e);
	    	  Pool.instance = new Pool();
	      } catch (ClassNotFoundException e) {
	    	  Debug.assert_("***loading DefaultPool: "+e);
	    	  Pool.instance = new Pool();
	      } catch (IOException e) {
	    	  Debug.assert_("***loading DefaultPool: "+e);
	      	Pool.instance = new Pool();
	      }
	    } else {
	    	Pool.instance = new Pool();
	    }
	  }

	/**
	 * Not serialized, so handlers added through subscribe are not restored with a reloaded pool.
	 */
	private transient EventGeneratorAssistant assistant;
	  
    /**
     * Holds Identifier objects, not entities; add does not check for repeats, so one identifier
     * can appear more than once.
     */
    private Vector pool;

    /**
     * Has no initializer, so the value assigned by the static block above is kept.
     */
    private static Pool instance;
        
    private Pool() {
      assistant = new EventGeneratorAssistant();
      pool = new Vector();
    }

    public synchronized void add(DataManagerEvent event) throws DataManagerException {
      fireEvent(event);
    }

    public synchronized void add(Entity entity) throws DataManagerException {
      // The entity must be an EntityProxy, or the cast throws ClassCastException before anything
      // is stored or fired.
      pool.add(EntityManager.getInstance().findIdentifier((EntityProxy)entity));
      
      fireEvent(new AddEntityEvent(this, entity));
    }

    public void finalize() throws Throwable {
	    try {
	      // Only the pool in use is saved; the garbage collector finalizes others, such as one
	      // left half read by a failed load, which would overwrite the file with a broken pool.
	      if (this != instance) return;
	      File poolFile = new File(DataManager.STARTUP+File.separator+DataManager.DEFAULT_POOL);
	      try (FileOutputStream fileOut = new FileOutputStream(poolFile)) {
	        ObjectOutputStream out = new ObjectOutputStream(fileOut);
	        out.writeObject(this);
	        out.close();
	      }
	    } catch(Exception e) {
	    	e.printStackTrace();
	    } finally {
	    	super.finalize();
	    }
	  }
    
    protected void fireEvent(DataManagerEvent event) {
	    if(assistant == null) {
	      loadNewAssistant();
	    }
	    assistant.fireEvent(event);
	  }
    
    public static Pool getDefaultPool() throws DataManagerException {
      return instance;
    }
       
    protected void loadNewAssistant() {
      assistant = new EventGeneratorAssistant();
    }
    
    public synchronized void remove(Entity entity) throws DataManagerException {
      // Vector.remove drops only the first matching identifier, and unlike add no event is fired.
      pool.remove(EntityManager.getInstance().findIdentifier((EntityProxy)entity));
    }

    /** 
     * Returns the pooled entities accepted by the given constraint.
     */
    public synchronized Entity[] search(EntityConstraint constraint) throws DataManagerException {
    	fireEvent(new SearchEvent(this, constraint));
        Vector results = new Vector();
        Iterator it = pool.iterator();
        while(it.hasNext()) {
          // Each stored identifier is turned back into its proxy, and that proxy is what the
          // constraint tests and what is returned.
          EntityProxy aProxy = EntityManager.getInstance().findProxy((Identifier)it.next());
          if(constraint.accepts(aProxy)) {
            results.add(aProxy);
          }
        }
        // An empty pool or no match gives a zero-length array.
        Entity[] theResults = new Entity[results.size()];
        for(int i = 0; i < results.size(); i++) {
          theResults[i] = (Entity)results.elementAt(i);
        }
        return theResults;
    }

    public synchronized void subscribe(EventHandler eventHandler, EventConstraint constraint) throws DataManagerException {
      if(assistant == null) {
    	  loadNewAssistant();
      }
      // The handler is added before the SubscribeEvent is fired, so the assistant already lists it
      // when the event goes out.
      assistant.addEventHandler(eventHandler, constraint);
      fireEvent(new SubscribeEvent(this, eventHandler, constraint));
    }
    
    public synchronized void unsubscribe(EventHandler handler) throws DataManagerException {
      if(assistant == null) {
    	  loadNewAssistant();
      }
      assistant.removeEventHandler(handler);
      fireEvent(new UnsubscribeEvent(this, handler));
    }
}

package org.zenbetia.kernel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;

import org.zenbetia.tools.Debug;

/**
 * This class is the factory class for entities.
 * <p/>
 * The class implements the singleton pattern by
 * designing the class as a part of a generalization/
 * specialization relation meaning that this class is
 * dependent on a specialization having only one
 * instance.
 *
 * @see VerySimpleEntityManager
 */
abstract class EntityManager {

    /**
     * Assigned only in the static initializer below; no method reassigns it.
     */
    private static EntityManager instance;


    /**
	 *  Loads the stored entity manager, or creates a new one
	 *  if there is none or loading fails.
	 */
	static {
		// Resolves to startup/ObjectStore relative to the working directory. When the file is
		// present, the manager stored there is restored together with whatever state it
		// serialized; otherwise a new VerySimpleEntityManager is created.
		final File inputFile=new File(DataManager.STARTUP+File.separator+DataManager.OBJECT_STORE);
		if (inputFile.exists()) try (final FileInputStream fis=new FileInputStream(inputFile)) {
			final ObjectInputStream ois=new ObjectInputStream(fis);
			instance=(EntityManager)ois.readObject();
			Debug.assert_("EntityManager.instance=="+instance);
		} catch (OptionalDataException ode) {
			Debug.assert_("***loading system: "+ode);
			// Each read failure is reported through Debug and falls back to a new manager, so
			// startup continues without the stored data.
			instance=new VerySimpleEntityManager();
		} catch (ClassNotFoundException cnfe) {
			Debug.assert_("***loading system: "+cnfe);
			instance=new VerySimpleEntityManager();
		} catch (IOException ioe) {
			Debug.assert_("***loading system: "+ioe);
			instance=new VerySimpleEntityManager();
		} else instance=new VerySimpleEntityManager();
	}

    /**
	 * Factory method creating a new entity.
	 * <p/>
	 * Instrumental for starting up Simpletons.
	 *
	 * @param    entityName        Is the name of the entity. Must be unique for the source.
	 * @return the entity proxy.
	 */
	abstract EntityProxy createEntity(String entityName);

    /**
	 * Finds the entity corresponding to the specific identifier.
	 *
	 * @return the entity.
     * @see #findIdentifier(VerySimpleEntity)
	 */
	abstract VerySimpleEntity findEntity(Identifier identifier);

    /**
	 * Finds the identifier corresponding to the specific {@link EntityProxy}.
	 *
	 * @return the identifier.
     * @see #findIdentifier(VerySimpleEntity)
	 */
	abstract Identifier findIdentifier(EntityProxy entityProxy);

    /**
	 * Finds the identifier corresponding to the specific {@link VerySimpleEntity}.
	 *
	 * @return the identifier.
     * @see #findIdentifier(EntityProxy)
	 */
	abstract Identifier findIdentifier(VerySimpleEntity proxiedEntity);

    /**
	 * Finds the entity proxy corresponding to the specific identifier.
	 *
	 * @return the entity proxy.
	 * @see #findIdentifier(EntityProxy)
	 */
	abstract EntityProxy findProxy(Identifier identifier);

    /**
	 * Returns the EntityManager.
	 * <p/>
	 * Once instantiated the method returns the
	 * previously instantiated EntityManager.
	 *
	 * @return the entity manager.
	 */
	static EntityManager getInstance() {
        // Not null after class initialization, because every branch of the static initializer
        // assigns instance.
        return instance;
    }
}

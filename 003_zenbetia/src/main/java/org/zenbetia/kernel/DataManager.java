package org.zenbetia.kernel;

import java.io.File;

import org.zenbetia.tools.Debug;

/**
 * <code>DataManager</code> is the application class, which is the startup
 * class of the initial java command.
 * <p/>
 * <code>DataManager</code> defines the application behavior via the static
 * method {@link #main(String[])}.
 * The main method creates <code>KernelWindow</code> and starts loading
 * the Simpletons and user interfaces found in the startup directory.
 *
 * @see    Simpleton
 * @see    EntityManager
 * @see org.zenbetia.kernel.Initializable
 */
public class DataManager {

	public static final String STARTUP="startup";
	public static final String SIMPLETON="simpletons";
	public static final String USER_INTERFACE="userinterface";

	/**
	 * Both directories are relative to the working directory, e.g. startup/simpletons, so the
	 * program has to be started from the folder that holds startup.
	 */
	public static final File SIMPLETON_DIRECTORY=new File(STARTUP+File.separator+SIMPLETON);
	public static final File USER_INTERFACE_DIRECTORY=new File(STARTUP+File.separator+USER_INTERFACE);

	public static final String DEFAULT_POOL="DefaultPool";

	public static final String OBJECT_STORE="ObjectStore";

    /**
	 * Application entry point.
	 *
	 * @param	args	Parameter to the application.
	 */
	public static void main(String[] args) throws Throwable {
		final KernelWindow window;

		saveOnExit();
		// turn on the debugger
		Debug.setDebugger(true);
		// create the application window which in this version
		// represents the kernel
		window = new KernelWindow();
		// fix and make it visible
		window.pack();
		// The window is shown before the loaders are registered, and each loader receives it so it
		// can list what it finds. main returns right after registering; the visible window keeps
		// the program running until it is closed.
		window.setVisible(true);
		// load the Simpletons
		ThreadManager.getInstance().register(new SimpletonLoaderProcess(window, DataManager.SIMPLETON_DIRECTORY),
				2);
		// load the user interfaces
		ThreadManager.getInstance().register(new UserInterfaceLoaderProcess(window, DataManager.USER_INTERFACE_DIRECTORY),
				2);
    }

	/**
	 * Registers a shutdown hook that saves the pool (startup/DefaultPool) and then the entities
	 * (startup/ObjectStore) through their finalize methods when the program exits (window closed
	 * or Shutdown), so the next start restores both. The pool goes first, so every identifier it
	 * holds is in the ObjectStore written after it.
	 */
	static void saveOnExit() {
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				try {
					Pool.getDefaultPool().finalize();
					((VerySimpleEntityManager)EntityManager.getInstance()).finalize();
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		});
	}
}

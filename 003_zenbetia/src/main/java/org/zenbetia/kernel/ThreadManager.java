/*
 * Starts each registered worker, event delivery or initialization on a new DataManagerThread of
 * its own. Nothing is pooled or reused, and the caller does not wait for the work.
 */
package org.zenbetia.kernel;

import org.zenbetia.event.DataManagerEvent;

class ThreadManager {

	private ThreadManager() {
	}
	
	/**
	 * Returns a fresh object on each call; the register methods are static and keep no state.
	 */
	static ThreadManager getInstance() {
		return new ThreadManager();
	}
	
	static void register(DataManagerWorker toBeProcessed) {
	    DataManagerThread toBeRun = new DataManagerThread();
	    toBeRun.reset(toBeProcessed);
	    toBeRun.start();
	}
	
	static void register(DataManagerWorker toBeProcessed, int priority) {
	    DataManagerThread toBeRun = new DataManagerThread();
	    toBeRun.reset(toBeProcessed);
	    toBeRun.setPriority(priority);
	    toBeRun.start();
	}
	
	/**
	 * The handler and event are wrapped in an EventHandlerRunner so the thread is given a single
	 * worker.
	 */
	static void register(EventHandler eventHandler, DataManagerEvent event) {
	    EventHandlerRunner runner = new EventHandlerRunner();
	    runner.reset(eventHandler, event);
	    DataManagerThread toBeRun = new DataManagerThread();
	    toBeRun.reset(runner);
	    toBeRun.start();
	}
	
	static void register(Initializable init) {
	    InitializableRunner runner = new InitializableRunner();
	    runner.reset(init);
	    DataManagerThread toBeRun = new DataManagerThread();
	    toBeRun.reset(runner);
	    toBeRun.start();
	}
}

/*
 * Thread that runs one DataManagerWorker and carries a per-thread event flag, which constraints
 * and EventGeneratorAssistant read after casting the current thread to this type.
 */
package org.zenbetia.kernel;

class DataManagerThread extends Thread {
	private boolean generateEvent;
	private DataManagerWorker worker;

	DataManagerThread() {
		super();
		// create a new DataManagerThread from scratch and
		// enable event generation
		generateEvents(true);
	}

	void generateEvents(final boolean generateEvent) {
		this.generateEvent = generateEvent;
	}

	DataManagerWorker getWorker() {
		return worker;
	}

	boolean isEventGenerating() {
		return generateEvent;
	}

	void reset(final DataManagerWorker worker) {
		this.worker = worker;
	}

	/**
	 * reset must set a worker before the thread starts, since run and toString both call it.
	 */
	public void run() {
		worker.process();
	}

	public String toString() {
		return worker.toString();
	}
}

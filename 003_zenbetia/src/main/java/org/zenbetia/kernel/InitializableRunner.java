package org.zenbetia.kernel;

/**
 * Worker initializing an {@link Initializable}.
 */
class InitializableRunner implements DataManagerWorker {
    private Initializable initializable;

    /**
	 * Processes the worker
	 * <p/>
	 * Invokes the method {@link Initializable#initialize()}
	 * on the initializable instance.
	 */
	public void process() {
		// reset must run first; otherwise initializable is null here.
		initializable.initialize();
	}

    /**
	 * Resets the worker to have specified values
	 * <p/>
	 * @param initializable defines the {@link Initializable} the worker calls
	 */
	void reset(Initializable initializable) {
		this.initializable = initializable;
	}

	public String toString() {
		return "InitializableRunner["
				+ "initializable: "
				+ initializable
				+ "]";
	}

}

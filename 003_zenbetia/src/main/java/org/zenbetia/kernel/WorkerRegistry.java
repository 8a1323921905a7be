package org.zenbetia.kernel;

/**
 * Utility class used to register new DataManagerWorker instances to be run
 * in their own threads.
 */
public class WorkerRegistry {
  private WorkerRegistry() {
    super();
  }
  
  /**
   * A single shared instance, created eagerly when the class loads.
   */
  private static WorkerRegistry instance = new WorkerRegistry();
  
  public static WorkerRegistry getInstance() {
    return instance;
  }
  
  /**
   * Each registered worker gets its own new thread.
   */
  public void register(DataManagerWorker worker) {
    ThreadManager.register(worker);
  }
  
  public void register(DataManagerWorker worker, int priority) {
    ThreadManager.register(worker, priority);
  }
}

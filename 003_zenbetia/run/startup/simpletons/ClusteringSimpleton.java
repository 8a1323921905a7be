/**
 * Default-package launcher: the kernel loads the classes of startup/simpletons by bare class
 * name, so this subclass makes the engine's ClusteringSimpleton loadable from there.
 */
public class ClusteringSimpleton extends org.zenbetia.engine.simpleton.ClusteringSimpleton {}

/**
 * Default-package subclass, so Cerulean can be loaded by its bare class name.
 */
public class Cerulean extends org.zenbetia.userinterface.cerulean.Cerulean {}

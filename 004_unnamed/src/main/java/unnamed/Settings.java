/*
 * Serves as the base of settings objects that report through isEnabled whether they apply.
 */
package unnamed;

public abstract class Settings {

    public static int counter = 0;

    public abstract boolean isEnabled();
}

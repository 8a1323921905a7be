/*
 * A Settings whose isEnabled always returns true.
 */
package unnamed;

public class DefaultSettings extends Settings {

    @Override
    public boolean isEnabled() {
        return true;
    }
}

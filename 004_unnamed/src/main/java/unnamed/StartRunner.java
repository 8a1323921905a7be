/*
 * Passes a path and the two counting flags to its SessionRunner and returns that runner's result.
 */
package unnamed;

public class StartRunner {

    private final SessionRunner builder;

    public StartRunner(SessionRunner builder) {
        this.builder = builder;
    }

    public ResultBase run(String path, boolean ignoreCase, boolean countWords) {
        return this.builder.runString(path, ignoreCase, countWords);
    }
}

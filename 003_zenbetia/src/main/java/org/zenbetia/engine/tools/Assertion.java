package org.zenbetia.engine.tools;

/**
 * The Assertion class is a quick and dirty replacement of the assert statement in the language JAVA.
 *
 * The current implementation throws an AssertionFailedException exception if the check fails.
 */

public final class Assertion
{

    /** Method to throw an AssertionFailedException exception if the condition fails.
     *	@param condition boolean to evaluate
     * <strong class="src">@require</strong> none
     * <strong class="src">@raises</strong> AssertionFailedException if the condition is false.
     */
    public static final void check (boolean condition)
    {
        // Runs on every call whatever the JVM -ea setting is; a false condition throws an
        // unchecked AssertionFailedException without a message.
        if (!condition)
            throw new AssertionFailedException();
    }

    public static final boolean DEBUG = true;

    /** Tester
     */
    public static void main (String[] args)
    {

        Assertion.check(true);
        // This call always throws, so the tester always ends with an AssertionFailedException.
        Assertion.check(false);

    }
}

package org.zenbetia.tools;

/**
 * Debugging aid: reports failed assertions on standard error while switched on. It never throws,
 * so its callers carry on after a report.
 */
public final class Debug {

    /** Reports are printed while this flag is set */
    private static boolean debugger = false;

    /** A report also prints the stack trace of its caller while this flag is set */
    private static boolean tracer = false;

    private Debug() {
    }

    public static void setDebugger(boolean on) {
        debugger = on;
    }

    public static void setTracer(boolean on) {
        tracer = on;
    }

    /** Reports a message unconditionally, as an assertion that has failed. */
    public static void assert_(String message) {
        if (debugger || tracer)
            System.err.println("Debug: " + message);
        if (tracer)
            new Throwable("trace").printStackTrace();
    }

    /** Reports the message when the condition is false. */
    public static void assert_(boolean condition, String message) {
        if (!condition)
            assert_(message);
    }
}

package org.zenbetia.engine.tools;

/**
 * Print traces of the system (use only for development).
 */

public final class Trace
{
    /** Tracing flag */
    public static boolean TRACING = true;

    /** Width to which the class name is padded or truncated */
    public static final int TYPE_LENGTH = 32;

    /** Method to print a trace prefixed with the class name
     *	@param c Class
     *	@param s String to display
     * <strong class="src">@require</strong> none
     */
    public static final void println(Class c,String s){
        Trace.println(c.getName(), s);
    }

    /** Method to print a trace
     *	@param s String to display
     * <strong class="src">@require</strong> none
     */
    public static final void println(String s){
        // All traces go to standard error, and this method prints regardless of TRACING.
        System.err.println(s);
    }

    /** Method to print a trace prefixed with the simple class name, padded with dots
     *	@param className Name of the class
     *	@param s String to display
     * <strong class="src">@require</strong> none
     */
    public static final void println(String className, String s){
        // Keeps only the text after the last '.'. lastIndexOf returns -1 for an unqualified name,
        // so the whole name is kept.
        className = className.substring(className.lastIndexOf('.')+1);
        StringBuffer sb = new StringBuffer(className);
        sb.setLength(Trace.TYPE_LENGTH);
        for(int i=className.length();i<Trace.TYPE_LENGTH;i++){
            sb.setCharAt(i, '.');
        }
        Trace.println(sb + " " + s);
    }
}

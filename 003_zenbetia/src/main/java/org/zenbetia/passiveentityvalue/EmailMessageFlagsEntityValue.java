package org.zenbetia.passiveentityvalue;

import javax.mail.Flags;

/**
 * A class to expose Flags to QueryAlgebras.
 */

public class EmailMessageFlagsEntityValue extends Flags implements PassiveEntityValue {

    private Flags flags;

    /**
     * The superclass keeps its own copy of the flags, but equals, hashCode and toString use the
     * wrapped object, so inherited add or remove calls don't change them.
     */
    public EmailMessageFlagsEntityValue(Flags flags) {
        super(flags);
        this.flags = flags;
    }

    /**
    * Checks if the wrapped <code>Flags</code> are equal to the given object.
    *
    * @param object the object to test equalness with
    */
    public boolean equals(Object object) {
        return flags.equals(object);
    }

    public Flags getFlags() {
        return flags;
    }

    public int hashCode() {
        return flags.hashCode();
    }

    public String toString() {
        return flags.toString();
    }

}

package org.zenbetia.engine.tools;

/**
 * AssertionFailedException exceptions are emitted when an assertion check is false.
 */

class AssertionFailedException extends RuntimeException
{
    /**
     * Package-private, so only classes in this package, such as Assertion, can create one.
     */
    AssertionFailedException()
    {
        super();
    }

    AssertionFailedException(String msg)
    {
        super(msg);
    }
}

/*
 * Shares one SecureRandom per thread, created on that thread's first use.
 */
package app.crypto;

public abstract class SecureRandomHolder {
    public static final SharedThreadLocal threadRandom = new SharedThreadLocal(0);
}

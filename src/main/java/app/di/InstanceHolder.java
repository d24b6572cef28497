/*
 * Exposes the single SharedInstances object as the constant shared, readable by any implementing
 * type.
 */
package app.di;

public interface InstanceHolder {
    public static final SharedInstances shared = SharedInstances.instance;
}

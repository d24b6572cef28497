/*
 * Declares one suspending callback, g, that takes a value and a continuation.
 */
package Dd;

public interface j_2 {
    Object g(Object p0, kotlin.coroutines.Continuation p1);
}

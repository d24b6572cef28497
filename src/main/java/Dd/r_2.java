/*
 * Reads the flow concurrency property, which defaults to 16, but keeps no result.
 */
package Dd;

public abstract class r_2 {
    public static final int a;

    static {
        a = 0;
        kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}

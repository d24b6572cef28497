/*
 * Abstract base declaring eight abstract methods on long and int arguments; since it implements
 * raw Comparable without a compareTo, concrete subclasses must also supply one.
 */
package Xh;

import org.joda.time.DurationFieldType;

public abstract class d_2 implements Comparable {
    public d_2() {}

    public abstract long a(int value, long time);

    public abstract long b(long time, long amount);

    public abstract int c(long time, long otherTime);

    public abstract long d(long time, long otherTime);

    public abstract DurationFieldType e();

    public abstract long f();

    public abstract boolean g();

    public abstract boolean h();

    public d_2(int i) {}
}

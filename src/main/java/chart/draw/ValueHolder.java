/*
 * A mutable single-slot box whose value callers can read and replace freely.
 */
package chart.draw;

public final class ValueHolder<T> {
    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}

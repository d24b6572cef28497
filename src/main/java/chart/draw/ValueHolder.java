package chart.draw;

/**
 * Mutable single-value box, so a value can be changed from inside a lambda or passed by reference.
 */
public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}

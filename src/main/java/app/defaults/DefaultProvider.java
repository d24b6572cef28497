/*
 * Exposes the shared DefaultValues.DEFAULT instance as an interface constant.
 */
package app.defaults;

public interface DefaultProvider {
    public static final DefaultValues DEFAULT_VALUE = DefaultValues.DEFAULT;
}

/*
 * Holds two shared singletons: the default instance and a CompositeContributor.
 */
package app.defaults;

public final class DefaultValues {
    public static final DefaultValues DEFAULT = new DefaultValues();
    public static final CompositeContributor NONE = new CompositeContributor();
}

/*
 * Feature flag contract: whether it is enabled by default, and its bit mask.
 */
package app.json2;

public interface ToggleFeature {
    boolean enabledByDefault();

    int getMask();

}

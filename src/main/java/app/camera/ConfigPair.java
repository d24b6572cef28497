/*
 * Holds two use-case configurations in public mutable fields.
 */
package app.camera;

import androidx.camera.core.impl.UseCaseConfig;

public final class ConfigPair {
    public UseCaseConfig<?> first;
    public UseCaseConfig<?> second;
}

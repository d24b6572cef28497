package app.camera;

import androidx.camera.core.impl.f0_2;

/**
 * Mutable holder; both fields stay null until assigned.
 */
public final class ConfigPair {
    public f0_2 first;
    public f0_2 second;
}

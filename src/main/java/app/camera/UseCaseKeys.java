/*
 * Builds an equality key from the camera IDs of an ordered set of cameras, so two keys are equal
 * exactly when their ID lists match element by element and in order.
 */
package app.camera;

import androidx.camera.core.impl.CameraInternal;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class UseCaseKeys {
    public final ArrayList keys = new ArrayList<>();

    public UseCaseKeys(LinkedHashSet useCases) {
        for (Object obj : useCases) {
            // An element that is not a CameraInternal throws ClassCastException here.
            CameraInternal useCase = (CameraInternal) obj;
            keys.add(useCase.getCameraInfoInternal().getCameraId());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof UseCaseKeys) {
            return keys.equals(((UseCaseKeys) obj).keys);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return keys.hashCode() * 53;
    }
}

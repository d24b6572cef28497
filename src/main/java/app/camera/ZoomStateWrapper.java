/*
 * Presents a camera capture result as an ImageInfo by forwarding the tag bundle, EXIF population
 * and timestamp to the wrapped result.
 */
package app.camera;

import androidx.camera.core.impl.utils.ExifData;

import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.ImageInfo;

public final class ZoomStateWrapper implements ImageInfo {
    public final CameraCaptureResult delegate;

    public ZoomStateWrapper(CameraCaptureResult delegate) {
        this.delegate = delegate;
    }

    @Override
    public final TagBundle getTagBundle() {
        return delegate.getTagBundle();
    }

    @Override
    public final void populateExifData(ExifData.Builder event) {
        delegate.populateExifData(event);
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public final int getRotationDegrees() {
        // Rotation is not read from the capture result, so every wrapper reports 0 degrees.
        return 0;
    }
}

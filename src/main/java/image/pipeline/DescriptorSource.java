/*
 * ContextUtils subtype, the type ImageSource.getMetadata returns, holding an AssetFileDescriptor
 * for the image.
 */
package image.pipeline;

import android.content.res.AssetFileDescriptor;

import app.race.ui.ContextUtils;

public final class DescriptorSource extends ContextUtils {
    public final AssetFileDescriptor descriptor;

    public DescriptorSource(AssetFileDescriptor assetFileDescriptor) {
        this.descriptor = assetFileDescriptor;
    }
}

/*
 * ContextUtils subtype, the type ImageSource.getMetadata returns, pairing a path string with a
 * width and height.
 */
package image.pipeline;

import app.race.ui.ContextUtils;

public final class SizedSource extends ContextUtils {
    public final String path;
    public final int width;
    public final int height;

    public SizedSource(String str, int i, int i2) {
        this.path = str;
        this.width = i;
        this.height = i2;
    }
}

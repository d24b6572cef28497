/*
 * Immutable sample size and EXIF flag; the constructor takes the int first, and DEFAULT is 0 with
 * EXIF off.
 */
package image.pipeline;

public final class DecodeOptions {
    public static final DecodeOptions DEFAULT = new DecodeOptions(0, false);
    public final boolean exifEnabled;
    public final int sampleSize;

    public DecodeOptions(int i, boolean z) {
        this.exifEnabled = z;
        this.sampleSize = i;
    }
}

/*
 * Shared Paint with flags 3, that is ANTI_ALIAS_FLAG (1) plus FILTER_BITMAP_FLAG (2).
 */
package image.pipeline;

import android.graphics.Paint;

public abstract class Paints {
    public static final Paint paint = new Paint(3);
}

package drawables;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The bitmaps a confetti emitter picks its pieces from (one at random per new piece).
 */
public final class DrawableList {
    public final ArrayList bitmaps;

    public DrawableList(List<Bitmap> bitmaps) {
        this.bitmaps = new ArrayList(bitmaps);
    }
}

/*
 * Shared drawing objects created once when the class loads: one Canvas, one Paint and one
 * CacheStore key namespace, each held in a static field.
 */
package chart.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.patrykandpatrick.vico.core.common.data.CacheStore;

public abstract class DrawingDefaults {

    public static final Canvas canvas = new Canvas();
    public static final Paint paint = new Paint();
    public static final CacheStore.KeyNamespace defaultHolder = new CacheStore.KeyNamespace();
}

/*
 * Static wrappers that forward a single call each to Android and AndroidX APIs, so callers reach
 * newer platform methods through one class. setNotLongLived turns off the long-lived flag on a
 * shortcut builder. enforceNavigationBarContrast turns navigation bar contrast enforcement on.
 * saveStyleableAttributes uses R.attr.coordinatorLayoutStyle as the default style attribute and 0
 * as the default style resource.
 */
package app.events;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.media.MediaCodecInfo;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public abstract class ApiCompat {

  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(
      int width, int height, int maxFrameRate) {
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, maxFrameRate);
  }

  public static void setNotLongLived(ShortcutInfo.Builder builder){
      builder.setLongLived(false);
  }

  public static void setOptimalDateFormatter() {
  }

    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray styleables) {
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, styleables, R.attr.coordinatorLayoutStyle, 0);
    }
}

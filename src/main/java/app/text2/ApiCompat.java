/*
 * Static one-call wrappers for ImageDecoder, PrecomputedText.Params and
 * WindowManager.LayoutParams, keeping these platform calls and their raw constants in one class.
 */
package app.text2;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class ApiCompat {

    public static void castToSource(Object obj) {
        // Has no effect beyond the cast, which throws ClassCastException for anything but an
        // ImageDecoder.Source.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void setAllocatorHardware(ImageDecoder imageDecoder) {
        // 3 is ImageDecoder.ALLOCATOR_HARDWARE; the next method's 1 is ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(3);
    }

    public static void setAllocatorSoftware(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void setCutoutAlways(WindowManager.LayoutParams layoutParams) {
        // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS; the next method's 1 is SHORT_EDGES.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setDefaultMemorySizePolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}

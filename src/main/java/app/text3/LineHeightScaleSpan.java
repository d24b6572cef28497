package app.text3;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Line-height span that rewrites a line's ascent and descent so their span equals the requested
 * height rounded up, keeping the font's descent share. A non-positive font height leaves the
 * metrics untouched.
 */
public final class LineHeightScaleSpan implements LineHeightSpan {
   public final float lineHeight;

   public LineHeightScaleSpan(float lineHeight) {
      this.lineHeight = lineHeight;
   }

   // Scales the font metrics so the line takes the requested height.
   @Override
   public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
      int fontHeight = fm.descent - fm.ascent;
      if(fontHeight > 0) {
         int targetHeight = (int)((float)Math.ceil((double)this.lineHeight));
         // Example: ascent -12, descent 4 and lineHeight 19.2 give target 20 and ratio 1.25.
         // Descent becomes ceil(5.0) = 5 and ascent 5-20 = -15.
         float ratio = targetHeight * 1.0F / fontHeight;
         int descent = (int)Math.ceil((double)fm.descent * ratio);
         fm.descent = descent;
         fm.ascent = descent - targetHeight;
      }

   }
}

/*
 * Span that turns a spacing given in pixels into the em-based letter spacing TextPaint uses. It
 * applies the same value when drawing and when measuring, so measured layout matches the drawn
 * text.
 */
package app.text3;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class EmLetterSpacingSpan extends MetricAffectingSpan {
   public final float spacing;

   public EmLetterSpacingSpan(float spacing) {
      this.spacing = spacing;
   }

   // Converts the spacing into ems of the scaled text size.
   @Override
   public void updateDrawState(TextPaint tp) {
      float textSize = tp.getTextSize();
      float scaledSize = tp.getTextScaleX() * textSize;
      // Spacing 2 at size 16 and scale 1 gives 2/16 = 0.125 em. A zero scaled size leaves the
      // paint unchanged rather than dividing by zero.
      if(scaledSize != 0.0F) {
         tp.setLetterSpacing(this.spacing / scaledSize);
      }
   }

   @Override
   public void updateMeasureState(TextPaint tp) {
      float textSize = tp.getTextSize();
      float scaledSize = tp.getTextScaleX() * textSize;
      if(scaledSize != 0.0F) {
         tp.setLetterSpacing(this.spacing / scaledSize);
      }
   }
}

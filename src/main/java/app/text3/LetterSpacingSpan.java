package app.text3;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that sets one fixed letter spacing, in TextPaint's em units, for both drawing and
 * measuring, replacing any spacing the paint had.
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {
   public final float letterSpacing;

   public LetterSpacingSpan(float letterSpacing) {
      this.letterSpacing = letterSpacing;
   }

   @Override
   public void updateDrawState(TextPaint tp) {
      tp.setLetterSpacing(this.letterSpacing);
   }

   @Override
   public void updateMeasureState(TextPaint tp) {
      tp.setLetterSpacing(this.letterSpacing);
   }
}

package app.text3;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span whose two hooks apply the same change, so measured layout matches the drawn text. In mode 0
 * it adds a rounded fraction of the ascent to the baseline shift; in any other mode it adds amount
 * to the current horizontal skew.
 */
public final class ShiftOrSkewSpan extends MetricAffectingSpan {
   public final float amount;
   public final int mode;

   public ShiftOrSkewSpan(float amount, int mode) {
      super();
      this.mode = mode;
      this.amount = amount;
   }

   // Mode 0 shifts the baseline by a fraction of the ascent; any other mode skews the text.
   @Override
   public void updateDrawState(TextPaint paint) {
      switch(this.mode) {
      case 0:
         // ascent() is negative, so a positive amount raises the text. Ascent -20 and amount 0.5
         // give ceil(-10) = -10, i.e. 10px up, added to any shift already set.
         paint.baselineShift += (int)((float)Math.ceil((double)(paint.ascent() * this.amount)));
         break;
      default:
         paint.setTextSkewX(paint.getTextSkewX() + this.amount);
      }
   }

   @Override
   public void updateMeasureState(TextPaint paint) {
      switch(this.mode) {
      case 0:
         paint.baselineShift += (int)((float)Math.ceil((double)(paint.ascent() * this.amount)));
         break;
      default:
         paint.setTextSkewX(paint.getTextSkewX() + this.amount);
      }
   }
}

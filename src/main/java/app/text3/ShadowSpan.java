package app.text3;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Character style that puts a shadow with the stored blur radius, offsets and colour on the paint
 * when drawing; it does not change measurement.
 */
public final class ShadowSpan extends CharacterStyle {
   public final int color;
   public final float dx;
   public final float dy;
   public final float radius;

   public ShadowSpan(float dx, float dy, float radius, int color) {
      this.color = color;
      this.dx = dx;
      this.dy = dy;
      this.radius = radius;
   }

   @Override
   public void updateDrawState(TextPaint tp) {
      float radius = this.radius;
      float dx = this.dx;
      float dy = this.dy;
      int color = this.color;
      // setShadowLayer takes the radius first, not in the constructor's order.
      tp.setShadowLayer(radius, dx, dy, color);
   }
}

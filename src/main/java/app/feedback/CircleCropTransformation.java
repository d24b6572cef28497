/*
 * Coil transformation that turns an image into a square bitmap holding a centred circular crop
 * with a ring drawn over its edge. transform draws a filled circle and then draws the source with
 * SRC_IN, so only source pixels inside the circle survive. The ring is painted last, on top. The
 * cache key, equals and hashCode depend only on the class, so instances with different strokes
 * count as the same transformation.
 */
package app.feedback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import coil.size.Size;
import coil.transform.Transformation;
import kotlin.coroutines.Continuation;

public final class CircleCropTransformation implements Transformation {
   public final Stroke stroke;
   public final String transformationKey;

   static {
      new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
   }

   public CircleCropTransformation(Stroke stroke) {
      this.stroke = stroke;
      // The key is the class name alone, so outputs for different stroke colours share one cache
      // key.
      this.transformationKey = CircleCropTransformation.class.getName();
   }

   @Override
   public String getCacheKey() {
      return transformationKey;
   }

   /**
    * Crops the bitmap to the largest centred circle and draws the stroke, 54px wide in the stroke's
    * colour, along the inside of its edge.
    */
   @Override
   public Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
      // The requested size is not used: the output's side is the input's shorter side, e.g. 200
      // for a 300x200 input.
      int minSize = Math.min(input.getWidth(), input.getHeight());
      float radius = minSize / 2f;
      // A null or HARDWARE config falls back to ARGB_8888, because a HARDWARE bitmap cannot back a
      // Canvas.
      Bitmap.Config config = input.getConfig() != null && input.getConfig() != Bitmap.Config.HARDWARE
            ? input.getConfig() : Bitmap.Config.ARGB_8888;
      Bitmap output = Bitmap.createBitmap(minSize, minSize, config);
      Canvas canvas = new Canvas(output);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
      canvas.drawCircle(radius, radius, radius, paint);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      // Offsets centre the source on the circle. For 300x200, radius 100 gives left 100-150 = -50
      // and top 100-100 = 0, so 50px are cut from each side.
      canvas.drawBitmap(input, radius - input.getWidth() / 2f, radius - input.getHeight() / 2f, paint);
      Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(54f);
      strokePaint.setColor(stroke.color);
      // Insetting the centre line by half the 54px width keeps the whole ring inside the bitmap.
      // With radius 100 the ring covers 46..100 from the centre.
      canvas.drawCircle(radius, radius, radius - 27f, strokePaint);
      return output;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other instanceof CircleCropTransformation) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return CircleCropTransformation.class.hashCode();
   }

   @Override
   public final String toString() {
      return "CircleCropTransformation()";
   }
}

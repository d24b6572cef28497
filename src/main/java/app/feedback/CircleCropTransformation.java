package app.feedback;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import image.ImageTransformation;

/**
 * All instances compare equal and share one hash, whatever their stroke.
 */
public final class CircleCropTransformation implements ImageTransformation {
   public final Stroke stroke;
   public final String transformationKey;

   static {
      new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
   }

   public CircleCropTransformation(Stroke stroke) {
      this.stroke = stroke;
      // The key is the class name, so it is identical for every instance.
      this.transformationKey = CircleCropTransformation.class.getName();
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

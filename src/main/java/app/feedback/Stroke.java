/*
 * Value object for a circle-crop ring colour. The width is a constant 54px that takes part in
 * equality, hashing and the text form, so two strokes are equal exactly when their colours match.
 */
package app.feedback;

public final class Stroke {
   public final int color;

   public Stroke(int color) {
      this.color = color;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this != other) {
         // The stroke width is fixed at 54px, so only the color can differ.
         if(other instanceof Stroke && Float.compare(54.0F, 54.0F) == 0 && this.color == ((Stroke)other).color) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // The width term is the same for every instance, so hashes differ only through color.
      return Integer.hashCode(this.color) + Float.hashCode(54.0F) * 31;
   }

   @Override
   public final String toString() {
      // A color of 255 gives "Stroke(widthPx=54.0, color=255)".
      StringBuilder builder = new StringBuilder();
      builder.append("Stroke(widthPx=");
      builder.append(54.0F);
      builder.append(", color=");
      builder.append(this.color);
      builder.append(")");
      return builder.toString();
   }
}

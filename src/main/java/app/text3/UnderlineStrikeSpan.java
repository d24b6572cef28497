package app.text3;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Character style that sets underline and strike-through on the paint to the stored flags. A false
 * flag therefore clears that decoration if an earlier span set it.
 */
public final class UnderlineStrikeSpan extends CharacterStyle {
   public final boolean strikeThrough;
   public final boolean underline;

   public UnderlineStrikeSpan(boolean underline, boolean strikeThrough) {
      this.underline = underline;
      this.strikeThrough = strikeThrough;
   }

   @Override
   public void updateDrawState(TextPaint tp) {
      tp.setUnderlineText(this.underline);
      tp.setStrikeThruText(this.strikeThrough);
   }
}

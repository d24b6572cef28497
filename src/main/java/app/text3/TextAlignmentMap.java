package app.text3;

import android.text.Layout;

/** Ordinal lookup table used when switching over Layout.Alignment. */
public abstract class TextAlignmentMap {
   public static final int[] $SwitchMap$android$text$Layout$Alignment;

   static {
      // Only ALIGN_CENTER gets a case (1); every other alignment stays 0.
      int[] map = new int[Layout.Alignment.values().length];
      try {
         map[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$android$text$Layout$Alignment = map;
   }
}

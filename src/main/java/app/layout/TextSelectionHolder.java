package app.layout;

import androidx.compose.ui.text.g_2;

public final class TextSelectionHolder {
   public g_2 current;
   public final g_2 original;

   /**
    * current starts equal to original; only current can be reassigned afterwards.
    */
   public TextSelectionHolder(g_2 original) {
      this.original = original;
      this.current = original;
   }
}

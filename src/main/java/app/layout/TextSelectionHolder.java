package app.layout;

import androidx.compose.ui.text.AnnotatedString;

/**
 * Keeps the starting AnnotatedString next to a mutable current one, which begins as that same
 * object.
 */
public final class TextSelectionHolder {
   public AnnotatedString current;
   public final AnnotatedString original;

   public TextSelectionHolder(AnnotatedString original) {
      this.original = original;
      this.current = original;
   }
}

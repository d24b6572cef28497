package app.layout;

import androidx.compose.ui.text.Paragraph;

import androidx.compose.runtime.IntState;

/**
 * Pairs a Paragraph with a Compose snapshot int state that starts at 0, so reads of that int
 * during composition are tracked.
 */
public final class ParagraphHolder {
   public final IntState cache;
   public final Paragraph paragraph;

   public ParagraphHolder(Paragraph paragraph) {
      this.paragraph = paragraph;
      this.cache = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
   }
}

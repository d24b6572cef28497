package app.layout;

import content.Paragraph;

import state.IntState;

public final class ParagraphHolder {
   public final IntState cache;
   public final Paragraph paragraph;

   public ParagraphHolder(Paragraph paragraph) {
      this.paragraph = paragraph;
      // Every new holder starts its cached int at 0.
      this.cache = new IntState(0);
   }
}

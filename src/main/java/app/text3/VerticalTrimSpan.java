/*
 * Line-height span for a block of text that gives each line the requested height. trimTop can keep
 * the font's own top on the first line, and trimBottom its own bottom on the last line.
 * chooseHeight computes adjusted metrics on its first call with a positive font height, caches
 * them in the fields, then picks the first-line, middle or last-line values per line. topRatio
 * sets how extra or missing height is split above and below the text; -1 means use the font's own
 * ascent share.
 */
package app.text3;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import androidx.compose.ui.text.internal.InlineClassHelperKt;

public final class VerticalTrimSpan implements LineHeightSpan {
   public final boolean keepFontMetrics;
   public final int lastLine;
   public final float lineHeight;
   public final float topRatio;
   public final boolean trimBottom;
   public final boolean trimTop;
   public int ascentCache;
   public int ascentExtra;
   public int ascentOverride;
   public int descentCache;
   public int descentExtra;
   public int descentOverride;

   public VerticalTrimSpan(float lineHeight, int lastLine, boolean trimTop, boolean trimBottom, float topRatio, boolean keepFontMetrics) {
      this.lineHeight = lineHeight;
      this.lastLine = lastLine;
      this.trimTop = trimTop;
      this.trimBottom = trimBottom;
      this.topRatio = topRatio;
      this.keepFontMetrics = keepFontMetrics;
      // MIN_VALUE marks the cached metrics as not yet computed; chooseHeight tests ascentOverride
      // for it.
      this.ascentOverride = Integer.MIN_VALUE;
      this.ascentCache = Integer.MIN_VALUE;
      this.descentCache = Integer.MIN_VALUE;
      this.descentOverride = Integer.MIN_VALUE;
      boolean inRange;
      // topRatio must lie in 0..1 or be exactly -1: 0.5 passes, while 1.5 or -0.5 are rejected
      // with an IllegalArgumentException.
      if(0.0F > topRatio || topRatio > 1.0F) {
         inRange = false;
      } else {
         inRange = true;
      }

      if(!inRange && topRatio != -1.0F) {
         InlineClassHelperKt.throwIllegalArgumentException("topRatio should be in [0..1] range or -1");
      }

   }

   @Override
   public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
      int fontHeight = fm.descent - fm.ascent;
      if(fontHeight > 0) {
         boolean isFirstLine;
         if(start == 0) {
            isFirstLine = true;
         } else {
            isFirstLine = false;
         }

         boolean isLastLine;
         // lastLine is compared with the line's end character offset, so it must hold the offset
         // where the final line ends, not a line index.
         if(end == this.lastLine) {
            isLastLine = true;
         } else {
            isLastLine = false;
         }

         boolean trimBottom = this.trimBottom;
         boolean trimTop = this.trimTop;
         if(isFirstLine && isLastLine && trimTop && trimBottom) {
            // A single line trimmed at both ends keeps its font metrics.
         } else {
            // The adjusted metrics are computed once and then reused for every line.
            if(this.ascentOverride == Integer.MIN_VALUE) {
               // Example: ascent -12, descent 4 (height 16), lineHeight 20, topRatio 0.5 give
               // target 20 and extra 4. That yields descentShift ceil(2) = 2, a middle-line
               // descent of 6 and ascent -14. trimTop keeps -12 on the first line, and trimBottom
               // keeps 4 on the last.
               int targetHeight = (int)((float)Math.ceil((double)this.lineHeight));
               int extra = targetHeight - fontHeight;
               // With keepFontMetrics, a requested height at or below the font's leaves every line
               // with the font's own ascent and descent and no extra.
               if(this.keepFontMetrics && extra <= 0) {
                  int ascent = this.ascentCache = fm.ascent;
                  int descent = this.descentCache = fm.descent;
                  this.ascentOverride = ascent;
                  this.descentOverride = descent;
                  this.ascentExtra = 0;
                  this.descentExtra = 0;
               } else {
                  float ratio = this.topRatio;
                  if(ratio == -1.0F) {
                     // -1 uses the font's ascent share, e.g. ascent -12, descent 4 gives 12/16 =
                     // 0.75.
                     ratio = Math.abs((float)fm.ascent) / (float)(fm.descent - fm.ascent);
                  }

                  int descentShift;
                  // When shrinking, extra*ratio comes off the descent: extra -4 and ratio 0.75
                  // give -3, so descent 4 becomes 1 and ascent -12 becomes -11. When growing, the
                  // 1-ratio share goes below the text.
                  if(extra <= 0) {
                     descentShift = (int)((float)Math.ceil((double)((float)extra * ratio)));
                  } else {
                     descentShift = (int)((float)Math.ceil((double)((float)extra * (1.0F - ratio))));
                  }

                  int fontDescent = fm.descent;
                  int lineDescent = descentShift + fontDescent;
                  this.descentCache = lineDescent;
                  this.ascentCache = lineDescent - targetHeight;
                  int firstAscent;
                  if(trimTop) {
                     firstAscent = fm.ascent;
                  } else {
                     firstAscent = lineDescent - targetHeight;
                  }

                  this.ascentOverride = firstAscent;
                  int lastDescent;
                  if(trimBottom) {
                     lastDescent = fontDescent;
                  } else {
                     lastDescent = lineDescent;
                  }

                  this.descentOverride = lastDescent;
                  // These record how far the first line's top and last line's bottom moved from
                  // the font's; each is 0 when its trim applies.
                  this.ascentExtra = fm.ascent - firstAscent;
                  this.descentExtra = lastDescent - fontDescent;
               }
            }

            int ascent;
            // Middle lines get the cached pair. Only the first line's ascent and the last line's
            // descent use the values that honour trimTop and trimBottom.
            if(isFirstLine) {
               ascent = this.ascentOverride;
            } else {
               ascent = this.ascentCache;
            }

            fm.ascent = ascent;
            int descent;
            if(isLastLine) {
               descent = this.descentOverride;
            } else {
               descent = this.descentCache;
            }

            fm.descent = descent;
         }
      }

   }
}

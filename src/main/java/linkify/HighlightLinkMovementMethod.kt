/*
 * Turns touches on a TextView into link presses with a visible highlight. onTouchEvent maps each
 * touch point to a character offset and finds the ClickableSpan there. It remembers that span on
 * down and highlights it while the finger is down or moves. On up it either passes a network URL
 * and a context to b_2.A, when linkListener is set, or calls the span's onClick. pressedSpan,
 * highlighted and lineBounds carry state between calls on one instance, and highlight must run
 * before removeHighlight can undo it through the view tag.
 */
package linkify

import android.graphics.RectF
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.webkit.URLUtil
import android.widget.TextView
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.hash.ListenerAdapter

class HighlightLinkMovementMethod : LinkMovementMethod() {

    /**
     * When set, network URLs go to b_2.A instead of the span's onClick; its target is cast to
     * TextView to get a Context, so it must be one.
     */
    var linkListener: ListenerAdapter? = null

    /**
     * Span under the finger at ACTION_DOWN; an up only fires if it lands on this same span, and up
     * or cancel clears it.
     */
    var pressedSpan : ClickableSpan? = null
    /**
     * Makes highlight and removeHighlight run only in turn; while it is set, touching a different
     * link keeps the first highlight.
     */
    var highlighted = false
    var lastViewHash = 0
    var dispatching = false
    val lineBounds = RectF()

    @Override
    override fun onTouchEvent(view: TextView, text: android.text.Spannable, event: MotionEvent): Boolean {
        // Auto-linking is switched off once for each new text view.
        if (lastViewHash != view.hashCode()) {
            lastViewHash = view.hashCode()
            view.setAutoLinkMask(0)
        }

        val touchedX: Int = event.x.toInt()
        val touchedY: Int = event.y.toInt()
        val offsetX = touchedX - view.totalPaddingLeft
        val offsetY = touchedY - view.totalPaddingTop
        // Layout coordinates: a touch at x=50 with 10 px of left padding and 5 px of horizontal
        // scroll gives 45.
        val scrollX = offsetX + view.scrollX
        val scrollY = offsetY + view.scrollY
        val layout = view.layout
        val line: Int = layout.getLineForVertical(scrollY)
        val offset = layout.getOffsetForHorizontal(line, scrollX.toFloat())

        // Uses the line's own extent rather than the view width, so a touch past the end of a
        // short line finds no link even though getOffsetForHorizontal snaps to the last character.
        lineBounds.apply {
            left = layout.getLineLeft(line)
            top = layout.getLineTop(line).toFloat()
            right = left + layout.getLineWidth(line)
            bottom = layout.getLineBottom(line).toFloat()
        }

        val link: ClickableSpan? = if (lineBounds.contains(scrollX.toFloat(), scrollY.toFloat())) {
            text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
        } else null

        if (event.action == MotionEvent.ACTION_DOWN) {
            pressedSpan = link
        }
        // Only a span pressed at down counts, so a gesture that starts off every link returns
        // false throughout.
        val foundLink = pressedSpan != null

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if (!dispatching && foundLink && link === pressedSpan) {
                    val spanned = view.text as Spanned
                    val url = if (link is URLSpan) {
                        link.url
                    } else {
                        // Spans that are not URLSpans use the text they cover as the URL
                        // candidate.
                        spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link))
                            .toString()
                    }
                    val listener = linkListener
                    if (listener != null && URLUtil.isNetworkUrl(url)) {
                        b_2.A((listener.target as TextView).context, url)
                    } else {
                        link?.onClick(view)
                    }
                }
                dispatching = false
                pressedSpan = null
                removeHighlight(view)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dispatching) {
                    if (link != null) {
                        highlight(view, link, text)
                    } else {
                        removeHighlight(view)
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                dispatching = false
                pressedSpan = null
                removeHighlight(view)
                return false
            }

            MotionEvent.ACTION_DOWN -> {
                if (link != null) {
                    highlight(view, link, text)
                }
            }

            else -> return false
        }
        return foundLink
    }

    fun highlight(view: TextView, span: ClickableSpan, text: Spannable) {
        if (highlighted) return
        highlighted = true

        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val span = BackgroundColorSpan(view.highlightColor)

        text.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        view.setTag(R.id.bettermovementmethod_highlight_background_span, span)

        Selection.setSelection(text, start, end)
    }

    fun removeHighlight(view: TextView) {
        if (!highlighted) return
        highlighted = false
        val text = view.text as Spannable
        val span = view.getTag(R.id.bettermovementmethod_highlight_background_span) as BackgroundColorSpan?
        text.removeSpan(span)
        Selection.removeSelection(text)
    }
}

/*
 * An image view that keeps a checked flag, flips it on every click and reports each real change to
 * one optional listener. On a change the listener runs first, then the drawable state is
 * refreshed. The refresh adds state_checked to the state set, so state-list drawables and tints
 * can show the checked look. Each drawable state change then redraws the view.
 */
package nu.veldezo.shared.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs), Checkable {

    private var checked = false

    private var onCheckedChangedListener: ((CheckableImageView, Boolean) -> Unit)? = null

    init {
        setOnClickListener {
            toggle()
        }
    }

    final override fun isChecked() = checked

    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so mergeDrawableStates has room to append state_checked; without
        // it the merge would overflow the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            onCheckedChangedListener?.invoke(this, checked)
            refreshDrawableState()
        }
    }

    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    final override fun toggle() {
        isChecked = !isChecked
    }

    /**
     * Replaces any earlier listener, as only one is kept.
     */
    fun setOnCheckedChangedListener(listener: (CheckableImageView, Boolean) -> Unit) {
        onCheckedChangedListener = listener
    }

    companion object {
        val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }

}

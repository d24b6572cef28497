/*
 * Acts only after text has changed, choosing by mode how to treat target: modes 0 and 1 swap the
 * clear and regular icons, mode 2 passes the text to a TextCallback, and any other mode passes it
 * to an OnboardingNameObserver. target must have the type its mode casts to, or a
 * ClassCastException is thrown.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.callbacks.TextCallback
import app.onboarding.OnboardingNameObserver
import nu.veldezo.shared.components.VeldezoInput

class TextChangeListener(val mode: Int, val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            // Emptiness comes from the editable passed in; null counts as empty.
            0 -> {
                // Show the clear icon only while there is text, the regular icon otherwise
                val holder: DateRangeViewHolder = target as DateRangeViewHolder
                holder.binding.clearIconImageView.visibility =
                    if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
                (holder.binding.iconImageView as ImageView).visibility =
                    if (editable.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            1 -> {
                // Text input
                val input: VeldezoInput = target as VeldezoInput
                // Mode 1 checks the input's own text rather than editable.
                val isEmpty = input.text.isEmpty()
                input.binding.iconImageView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                input.binding.clearIconImageView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }

            // A null editable is passed on as an empty string.
            2 -> {
                (target as TextCallback).invoke(editable?.toString() ?: "")
            }

            else -> {
                // The observer is invoked as a (String) -> Unit function.
                val onChanged: (String) -> Unit = target as OnboardingNameObserver
                onChanged.invoke(editable?.toString() ?: "")
            }
        }
    }
}

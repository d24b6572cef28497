/*
 * Handles the delete key in the two-part verification code input. Each delete press hides the
 * retry button, and when the second part is empty it moves focus back to the first part with the
 * cursor at its end.
 */
package verificationcode

import android.view.KeyEvent
import android.view.View
import com.garnoro.close.ui.onboarding.view.VerificationCodeView

class VerificationCodeKeyListener(val view : VerificationCodeView) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                view.isRetryButtonVisible = false

                // Deleting in the empty second part moves back to the first part.
                if (view.binding.verificationCodeInputSecond.text.isNullOrEmpty()) {
                    val editText = view.binding.verificationCodeInputFirst
                    val text = editText.text.toString()

                    // For example, "123" becomes "12", while a shorter text is left as it is.
                    if (text.length >= 3) {
                        // a complete first part loses its last char
                        editText.setText(text.substring(0, text.length - 1))
                    }

                    editText.requestFocus()
                    editText.setSelection(editText.length())
                }
            }
        }
        // Returning false lets the field still handle the key itself.
        return false
    }
}

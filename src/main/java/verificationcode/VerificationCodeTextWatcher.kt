package verificationcode

import android.text.Editable
import android.text.TextWatcher
import com.garnoro.close.ui.onboarding.view.VerificationCodeView

/**
 * Type 0 watches the first field; any other value watches the second field.
 */
class VerificationCodeTextWatcher(val view: VerificationCodeView, val type : Int) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing to do here
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing to do here
    }

    override fun afterTextChanged(editable: Editable) {
        when (type) {
            0 -> {
                view.apply {
                    isRetryButtonVisible = false

                    val firstPartText = editable.toString()
                    val secondPartEditText = binding.verificationCodeInputSecond
                    val secondPartText = secondPartEditText.text.toString()

                    // Moving the focus only when the first part reaches exactly three characters
                    // lets the user type the code straight through.
                    if (firstPartText.length == 3) {
                        // Once the user inserted all the necessary code.
                        secondPartEditText.requestFocus()
                        // Puts the caret after any text already in the second part, so that text
                        // is not overwritten.
                        secondPartEditText.setSelection(secondPartText.length)

                        // we will notify the user of the whole code just when the second part is complete too
                        if (secondPartText.length == 3) {
                            error = null
                            onCodeProvidedListener?.invoke("$firstPartText$secondPartText")
                        }
                    }
                }
            }

            else -> {
                view.apply {
                    isRetryButtonVisible = false

                    val firstPartText = binding.verificationCodeInputFirst.text.toString()
                    val secondPartText = editable.toString()

                    // we will notify the user of the whole code just when both parts are complete
                    if (secondPartText.length == 3 && firstPartText.length == 3) {
                        error = null
                        onCodeProvidedListener?.invoke(firstPartText + secondPartText)
                    }
                }
            }
        }
    }
}

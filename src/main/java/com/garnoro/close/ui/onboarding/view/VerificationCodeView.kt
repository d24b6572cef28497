/*
 * Provides a two-field verification code input. Each field gets a text watcher and a paste
 * invoker, and the second field also gets a key listener; every one is built with a reference back
 * to this view and a field index. Pasted text is handled by applyPastedCode, while property
 * setters drive the error, retry button and progress bar, and showing progress disables the
 * inputs.
 */
package com.garnoro.close.ui.onboarding.view

import compat.ApiCompat
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import databinding.ViewVerificationCodeBinding
import codeparser.CodeSegmentParser
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.view.PasteActionEditText
import verificationcode.VerificationCodeInvoker
import verificationcode.VerificationCodeKeyListener
import verificationcode.VerificationCodeTextWatcher

class VerificationCodeView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    companion object {

        /**
         * Tries the first two-segment pattern, then the second, and only then the single regex; a
         * null paste changes nothing.
         */
        fun applyPastedCode(codeView: VerificationCodeView,
                            pastedString: String?,
                            codeEditText: PasteActionEditText) {
            if (pastedString != null) {
                val regex = CodeSegmentParser.regex

                // check for the two-segment code patterns
                val segments = CodeSegmentParser.parseSegments(pastedString, CodeSegmentParser.firstPattern) ?:
                CodeSegmentParser.parseSegments(pastedString, CodeSegmentParser.secondPattern)
                if (segments != null) {
                    codeView.setCodeSegments(segments)
                    return
                }

                // otherwise take the captured group of the regex if it holds only digits
                val match = regex.find(pastedString)
                // Two groups means the whole match plus one capture group. The capture is used
                // only if every character is a digit, so 482913 is written while 48a913 is
                // dropped. A capture with no value becomes an empty string, which passes the digit
                // check.
                val code = if (match?.groups?.size == 2) {
                    val invariantCode = match?.groups?.get(1)?.value ?: ""
                    if (invariantCode.toCharArray().all { ch -> ch.isDigit() })
                        invariantCode
                    else null
                } else {
                    null
                }

                if (code != null) {
                    with(codeEditText) {
                        setText(code)
                        // Puts the cursor after the last character of the code.
                        setSelection(code.length)
                    }
                }
            }
        }

    }

    /**
     * Bound to the inflated children in init, and the setters below dereference it, so it must be
     * assigned before they run.
     */
    val binding: ViewVerificationCodeBinding

    var onCodeProvidedListener: ((code: String) -> Unit)? = null

    var isRetryButtonVisible: Boolean = false
        set(value) {
            // Until the first assignment, the button's visibility comes from the layout and not
            // from the false default.
            binding.verificationCodeRetryButton.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_verification_code, this)
        binding = ViewVerificationCodeBinding.bind(this)

        with(binding) {
            // Indices 0 and 1 tell each watcher and paste invoker which field it serves.
            verificationCodeInputFirst.addTextChangedListener(VerificationCodeTextWatcher(this@VerificationCodeView, 0))
            verificationCodeInputSecond.addTextChangedListener(VerificationCodeTextWatcher(this@VerificationCodeView, 1))
            verificationCodeInputSecond.setOnKeyListener(VerificationCodeKeyListener(this@VerificationCodeView))

            verificationCodeInputFirst.pasteListener = VerificationCodeInvoker(this@VerificationCodeView, 0)
            verificationCodeInputSecond.pasteListener = VerificationCodeInvoker(this@VerificationCodeView, 1)
            verificationCodeRetryButton.setOnClickListener { initiateResendCode() }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ApiCompat.applyApi26(verificationCodeInputFirst)
                ApiCompat.applyApi26(verificationCodeInputSecond)
            }
        }
    }

    private fun setCodeSegments(codeSegments: Pair<String, String>) {
        binding.verificationCodeInputFirst.setText(codeSegments.first)
        binding.verificationCodeInputSecond.setText(codeSegments.second)
        binding.verificationCodeInputSecond.requestFocus()
        // Moves focus to the second field and places the cursor at offset 3.
        binding.verificationCodeInputSecond.setSelection(3)
    }

    var error: String? = null
        set(value) {
            binding.verificationCodeInputLayout.error = value
            // Clearing the error with null also hides a visible retry button, while a non-null
            // error leaves the button as it is.
            if (value == null && isRetryButtonVisible)
                isRetryButtonVisible = false
            field = value
        }

    fun setProgressBarVisible(value: Boolean) {
        with(binding.verificationCodeProgressBar) {
            if (value) {
                show()
            } else {
                hide()
            }
        }

        // Inside with, this is the inverted flag, so showing progress disables both fields and the
        // separator, and hiding progress enables them.
        with(!value) {
            binding.verificationCodeInputSecond.isEnabled = this
            binding.verificationCodeInputFirst.isEnabled = this
            binding.verificationCodeSeparator.isEnabled = this
        }
    }

    private fun initiateResendCode() {
        // Resending here only hides the retry button.
        isRetryButtonVisible = false
    }

}

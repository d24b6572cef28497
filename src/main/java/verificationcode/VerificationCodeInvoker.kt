/*
 * Passes a pasted code to VerificationCodeView.applyPastedCode together with the field it was
 * pasted into: type 0 selects the first input and any other value selects the second.
 */
package verificationcode

import com.garnoro.close.ui.onboarding.view.VerificationCodeView

class VerificationCodeInvoker(val view: VerificationCodeView, val type : Int) : (String) -> Unit {

    override fun invoke(code: String) {
        when (type) {
            0 -> {
                VerificationCodeView.applyPastedCode(
                    view,
                    code,
                    view.binding.verificationCodeInputFirst
                )
            }
            else -> {
                VerificationCodeView.applyPastedCode(
                    view,
                    code,
                    view.binding.verificationCodeInputSecond
                )
            }
        }
    }
}

/*
 * Reacts to one of four LiveData streams of a chat message detail sheet and drives the sheet in
 * response, with kind chosen when the observer is built. Kind 0 shows and binds the message
 * content. Kind 1 starts background services after a successful shop status. Kind 2 forwards a
 * chosen survey option. Any other kind treats the value as a submit flag.
 */
package app.chat2

import android.view.View
import androidx.lifecycle.Observer
import app.chat.content.ChatMessageContent
import app.chat.content.ShopStatusData
import app.model2.SurveyQuestionOption
import chat.ChatMessageDetailSheet
import app.model.LoadState

class ChatObserver(
    private val owner: ChatMessageDetailSheet,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as ChatMessageContent?).apply {
                if (this != null) {
                    owner.view?.visibility = View.VISIBLE
                    owner.detailViewBinderFactory.createBinder(chatMessage)
                        .bind(owner.requireView(), this)
                    // The payment result argument is removed once it is handled, so a later
                    // emission of the same content does not handle it a second time.
                    owner.arguments?.getString("ARGS_PAYMENT_RESULT")?.let {
                        owner.viewModel.handlePaymentResultCode(it)
                        owner.arguments?.remove("ARGS_PAYMENT_RESULT")
                    }
                }
            }

            1 -> (value as ShopStatusData).apply {
                // The value must be non-null for this cast, and services start only while the
                // sheet's state is not yet saved.
                if (shopStatusType == LoadState.SUCCESS && !owner.isStateSaved) {
                    owner.startBackgroundServices()
                }
            }

            2 -> (value as SurveyQuestionOption?).apply {
                val target = owner.surveyOptionTarget
                if (target != null && this != null) {
                    // Only the first question whose id matches the option's is used; with no
                    // match, nothing is forwarded.
                    val question = target.survey.questions.firstOrNull { q ->
                        q.surveyQuestion.surveyQuestionId == surveyQuestionId
                    }?.surveyQuestion
                    if (question != null) {
                        owner.chatFragment.surveyButtonOptionChanged(
                            target.chatMessage,
                            target.survey,
                            question,
                            this.value,
                            target.index
                        )
                    }
                }
            }

            else -> (value as Boolean).apply {
                if (this) {
                    // Without a submit target nothing is saved, but background services still
                    // start.
                    owner.surveySubmitTarget?.apply {
                        owner.chatFragment.saveAndSendSurveyAnswers(chatMessage, survey)
                    }
                    owner.startBackgroundServices()
                }
            }
        }
    }
}

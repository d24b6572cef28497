/*
 * Reports typing in a survey answer field and refreshes that message's buttons on every change.
 * The constructor captures the holder, the question, the content item, its position and the
 * required flag, so each watcher is tied to one question. On each text change the new text goes to
 * the holder's chat screen before the buttons are rebound, so the rebind runs after the change has
 * been reported. The before and after callbacks are left empty, so only onTextChanged does any
 * work.
 */
package app.chat.holder;

import android.text.Editable;
import android.text.TextWatcher;

import app.chat.content.ChatMessageContent;
import app.model2.SurveyQuestion;
import app.chat3.SurveyFull;

public final class SurveyTextWatcher implements TextWatcher {
    public final SurveyMessageViewHolder this$0;
    public final SurveyFull $question;
    public final SurveyQuestion surveyQuestion;
    public final ChatMessageContent $this_apply;
    public final int $viewPosition;
    public final boolean $required;

    public SurveyTextWatcher(SurveyMessageViewHolder surveyMessageViewHolder, SurveyFull surveyFull, SurveyQuestion surveyQuestion, ChatMessageContent chatMessageContent, int i, boolean z) {
        this.this$0 = surveyMessageViewHolder;
        this.$question = surveyFull;
        this.surveyQuestion = surveyQuestion;
        this.$this_apply = chatMessageContent;
        this.$viewPosition = i;
        this.$required = z;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The text arrives as a CharSequence and is turned into a String before it is passed on.
        this.this$0.chatScreen.surveyTextChanged$close_channel_release(this.$question, this.surveyQuestion, String.valueOf(charSequence));
        this.this$0.bindButtons(this.$this_apply.getChatMessage(), this.$question, this.$viewPosition, this.$required);
    }
}

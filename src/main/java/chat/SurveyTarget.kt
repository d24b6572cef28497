package chat

import app.chat3.SurveyFull
import app.model2.ChatMessage

/** A survey shown in a chat message detail sheet: its message, the survey and the question index. */
class SurveyTarget(
    val chatMessage: ChatMessage,
    val survey: SurveyFull,
    val index: Int
)

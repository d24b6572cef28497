/*
 * Holds one survey delivered as a chat message: its texts, button labels and flags, plus mutable
 * openedAt, closedAt and status that track its progress from NEW. uuid and sentAt are other names
 * for chatMessageUuid and closedAt. equals and hashCode cover the identifiers, the texts and
 * status but not the flags or dates, so setting status changes the hash while opening or closing
 * does not.
 */
package app.model2

import event.model.SurveyStatus
import java.util.Date

class Survey(
    @JvmField val chatMessageUuid: String,
    @JvmField val surveyId: Long,
    @JvmField val showId: Long,
    @JvmField val dismissible: Boolean,
    @JvmField val name: String,
    @JvmField val body: String,
    @JvmField val sendButtonText: String,
    @JvmField val cancelButtonText: String,
    @JvmField val editButtonText: String,
    @JvmField val recoverButtonText: String,
    @JvmField val thankYouMessage: String,
    @JvmField val showPushNotification: Boolean,
    @JvmField val active: Boolean
) {
    @JvmField var openedAt: Date? = null
    @JvmField var closedAt: Date? = null
    /**
     * Part of equals and hashCode, so reassigning it changes the hash; take the object out of any
     * hashed collection before changing it.
     */
    @JvmField var status: SurveyStatus = SurveyStatus.NEW

    /** The chat message the survey belongs to identifies it. */
    val uuid: String get() = chatMessageUuid

    /** When the answers were sent; stored as the closing date. */
    val sentAt: Date? get() = closedAt

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance is never equal to a Survey.
        if (javaClass != other?.javaClass) return false

        other as Survey

        if(chatMessageUuid!=other.chatMessageUuid) return false
        if(surveyId!=other.surveyId) return false
        if(showId!=other.showId) return false
        if(name!=other.name) return false
        if(body!=other.body) return false
        if(sendButtonText!=other.sendButtonText) return false
        if(cancelButtonText!=other.cancelButtonText) return false
        if(editButtonText!=other.editButtonText) return false
        if(recoverButtonText!=other.recoverButtonText) return false
        if(thankYouMessage!=other.thankYouMessage) return false
        // dismissible, showPushNotification, active, openedAt and closedAt are not compared, so
        // surveys that differ only in those are equal.
        if(status!=other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = surveyId.hashCode()
        result=31*result+showId.hashCode()
        result=31*result+name.hashCode()
        result=31*result+body.hashCode()
        result=31*result+sendButtonText.hashCode()
        result=31*result+cancelButtonText.hashCode()
        result=31*result+editButtonText.hashCode()
        result=31*result+recoverButtonText.hashCode()
        result=31*result+thankYouMessage.hashCode()
        result=31*result+chatMessageUuid.hashCode()
        result=31*result+status.hashCode()
        return result
    }

    /**
     * The three flags and both dates are left out of this text.
     */
    override fun toString(): String {
        return "Survey(" +
                "id=$surveyId, " +
                "showId=$showId, " +
                "name='$name', " +
                "body='$body', " +
                "sendButtonText='$sendButtonText', " +
                "cancelButtonText='$cancelButtonText', " +
                "editButtonText='$editButtonText', " +
                "recoverButtonText='$recoverButtonText', " +
                "thankYouMessage='$thankYouMessage', " +
                "chatMessageUuid=$chatMessageUuid, " +
                "status=$status)"
    }


}

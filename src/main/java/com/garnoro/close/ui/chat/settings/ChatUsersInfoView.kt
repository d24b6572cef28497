/*
 * Chat users info panel. Init inflates the layout without attaching it, adds it as a child and
 * then checks for six nested views, from the content layout to the share link text. It throws a
 * NullPointerException naming the first one missing. chat, show and tracker are plain fields that
 * callers set.
 */
package com.garnoro.close.ui.chat.settings

import app.analytics.EventTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import callback.ShareChatLinkCallback
import callback.UserSelectedCallback
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.model2.Chat
import app.model2.Show

class ChatUsersInfoView constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    var chat: Chat? = null
    var show: Show? = null

    // Callbacks are not retained; reads always give null
    var onUserSelectedCallback: UserSelectedCallback?
        get() = null
        set(value) {}
    var onShareChatLinkCallback: ShareChatLinkCallback?
        get() = null
        set(value) {}

    var tracker: EventTracker? = null

    init {
        // With attachToRoot false, inflate returns the layout's own root rather than this view,
        // which the cast below needs; addView then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_chat_users_info, this, false)
        addView(view)
        // The cast throws ClassCastException if the layout root is not a RelativeLayout. The
        // checks below are given this inflated root, not the outer view.
        view as RelativeLayout
        var missingId = R.id.infoUsersContent
        // found turns true only when all six checks pass. Otherwise missingId keeps the ID that
        // failed, for example shareLinkButton when the share link layout exists but its button
        // does not.
        var found = false
        if (b_2.o(R.id.infoUsersContent, view) as LinearLayout? != null) {
            missingId = R.id.infoUsersItemLayout
            if (b_2.o(R.id.infoUsersItemLayout, view) as LinearLayout? != null) {
                missingId = R.id.shareLink
                if (b_2.o(R.id.shareLink, view) as RelativeLayout? != null) {
                    missingId = R.id.shareLinkButton
                    if (b_2.o(R.id.shareLinkButton, view) as ImageButton? != null) {
                        missingId = R.id.shareLinkMore
                        if (b_2.o(R.id.shareLinkMore, view) as ImageView? != null) {
                            missingId = R.id.shareLinkText
                            if (b_2.o(R.id.shareLinkText, view) as TextView? != null) {
                                // Allocated but never stored
                                HashMap<Any, Any>()
                                found = true
                            }
                        }
                    }
                }
            }
        }
        if (!found) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}

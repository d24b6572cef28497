/*
 * Chat message header with an avatar image, avatar initials and a time text. Init inflates the
 * layout and wraps the three views in a ListItemBinding, throwing a NullPointerException that
 * names the first one missing. setTimestampLeftMargin then changes the left margin of the
 * binding's secondary view through its RelativeLayout parameters.
 */
package com.garnoro.close.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding3.ListItemBinding
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import de.hdodenhof.circleimageview.CircleImageView

class ChatAvatarAndTimeView constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    val binding: ListItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_avatar_and_time, this)
        binding = run {
            // Each check sets missingId first. With the image and initials present but no time
            // view, the message names chatMessageTime.
            var missingId = R.id.chatMessageAvatarImage
            val avatarImage = b_2.o(R.id.chatMessageAvatarImage, this) as CircleImageView?
            if (avatarImage != null) {
                missingId = R.id.chatMessageAvatarInitials
                val avatarInitials = b_2.o(R.id.chatMessageAvatarInitials, this) as TextView?
                if (avatarInitials != null) {
                    missingId = R.id.chatMessageTime
                    val time = b_2.o(R.id.chatMessageTime, this) as TextView?
                    if (time != null) {
                        return@run ListItemBinding(this, avatarImage, avatarInitials, time, 4)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }

    fun setTimestampLeftMargin(leftMargin: Int) {
        // The cast requires the view's parent to give it RelativeLayout params. The margin is in
        // pixels, so 16 means 16 px, not dp. Assigning layoutParams back below requests a new
        // layout, so the changed margin gets applied.
        val textLayoutParams = ((binding.secondaryView as TextView).layoutParams as RelativeLayout.LayoutParams).apply {
            this.leftMargin = leftMargin
        }
        (binding.secondaryView as TextView).layoutParams = textLayoutParams
    }
}

/*
 * Web page action bar. Init inflates its layout and checks in turn for the button, the button
 * layout, the icon and the URL text, throwing a NullPointerException that names the first one
 * missing. Only the button is passed into the ItemLoaderBinding. Both public methods reach an
 * AppCompatButton through binding.progress: one sets or clears its click listener, and the other
 * passes it with a Show to b_2.h.
 */
package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.ItemLoaderBinding
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.model2.Show

class WebPageActionBar constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ItemLoaderBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_web_page_action_bar, this)
        // missingId is updated just before each check. If webPageIcon is absent, the message names
        // webPageIcon, not the earlier views that were found.
        binding = run {
            var missingId = R.id.webPageButton
            val button = b_2.o(R.id.webPageButton, this) as AppCompatButton?
            if (button != null) {
                missingId = R.id.webPageButtonLayout
                if (b_2.o(R.id.webPageButtonLayout, this) as RelativeLayout? != null) {
                    missingId = R.id.webPageIcon
                    if (b_2.o(R.id.webPageIcon, this) as ImageView? != null) {
                        missingId = R.id.webPageUrl
                        if (b_2.o(R.id.webPageUrl, this) as TextView? != null) {
                            return@run ItemLoaderBinding(6, this, button)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        // The background is applied only after every required view was found, because the throw
        // above ends init first.
        background = context.getDrawable(R.drawable.close_action_bar_background)
    }

    /**
     * Passing null removes any click listener set earlier.
     */
    fun setOnButtonClickListener(onClickListener: View.OnClickListener?) {
        (binding.progress as AppCompatButton).setOnClickListener(onClickListener)
    }

    fun setShowBackgroundColor(show: Show) {
        b_2.h(binding.progress as AppCompatButton, show)
    }
}

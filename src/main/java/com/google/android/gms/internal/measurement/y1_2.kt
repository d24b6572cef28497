package com.google.android.gms.internal.measurement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import app.layouts.EditTextRowBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import filter.FilterViewHolder

/**
 * The app's own helpers that R8 merged into this class. Its library members are called in place
 * (see notes/x2-members.md), so only the app logic stands here.
 */
object y1_2 {

    /**
     * The ranking filters' text picker row (FilterAdapter, also for unknown row types):
     * item_filter_text_picker over an EditTextRowBinding, row kind 5, changes going to
     * [onValueChanged]. Throws naming the first view the layout lacks.
     */
    @JvmStatic
    fun i(parent: ViewGroup, onValueChanged: (Any?, Any?) -> Any?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_text_picker, parent, false)
        val ids = intArrayOf(
            R.id.clear_icon_image_view, R.id.editText, R.id.iconImageView, R.id.info_button,
            R.id.titleContainer, R.id.titleTextView
        )
        for (id in ids) {
            if (ViewBindings.findChildViewById<android.view.View>(view, id) == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
        val binding = EditTextRowBinding(
            view as LinearLayout,
            view.findViewById<ImageView>(R.id.clear_icon_image_view),
            view.findViewById<EditText>(R.id.editText),
            view.findViewById<ImageView>(R.id.iconImageView),
            view.findViewById<LinearLayout>(R.id.titleContainer),
            view.findViewById<TextView>(R.id.titleTextView),
            0
        )
        return FilterViewHolder(binding, onValueChanged, 5)
    }

    /**
     * The chat's in-app browser (DeepLinkResolver, for a link its message opens in the app): the
     * chat's WebPageViewerActivity with the address in extra com.garnoro.close.WEB_PAGE_URL, sliding
     * up as the chat's other viewers do (the activity slides down on back).
     */
    @JvmStatic
    fun d(context: Context, url: String) {
        val intent = Intent(context, WebPageViewerActivity::class.java)
        intent.putExtra("com.garnoro.close.WEB_PAGE_URL", url)
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(R.anim.close_slide_up, R.anim.close_no_change)
    }
}

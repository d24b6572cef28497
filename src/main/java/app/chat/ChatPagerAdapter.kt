/*
 * Pages between two views that already exist inside the pager: position 0 maps to the info layout
 * and 1 to the chat layout, found by id rather than inflated.
 */
package app.chat

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class ChatPagerAdapter : PagerAdapter() {

    override fun getCount(): Int {
        return 2
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val result = collection.findViewById<View>(when (position) {
            0 -> R.id.infoLayout
            1 -> R.id.chatLayout
            else -> 0
        })
        return result
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}

package app.layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Layout managers of the chat lists. */
object LayoutManagers {

    /** A linear layout manager of the given orientation, not reversed. */
    class ChatLinearLayoutManager(orientation: Int) : LinearLayoutManager(null as Context?, orientation, false)
}

package selfie.action

import androidx.recyclerview.widget.RecyclerView
import app.binding3.ListItemBinding
import app.listeners.DateOfBirthTransform
import com.google.common.util.concurrent.b_2

/**
 * Row holder of the selfie action list: the icon is primaryView, the title secondaryView and the
 * divider tertiaryView. A click passes the row's adapter position to [listener].
 */
class GpsTrackingRequest(
    val binding: ListItemBinding,
    listener: DateOfBirthTransform,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        b_2.F(this, listener)
    }
}

/*
 * Returns views or objects from MainActivity, chosen by the type code given at construction. Code
 * 0 syncs the first container with bottom-bar readiness, and code 1 sets the tracking icon; both
 * return Unit. Code 2 builds an error shield inside the snackbar anchor and returns it. Any other
 * code returns the event nav host's NavController.
 */
package app.main

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.overlay.ShieldController
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Supplies views and fragments for [MainActivity], dispatched by [type].
 */
public class MainViewSupplier(
    private val type: Int,
    private val activity: MainActivity,
) : () -> Any {
    override fun invoke(): Any {
        val unit = Unit
        val b1 = activity
        when (type) {
            0 -> {
                val isBottomBarReady = if (!b1.isBottomBarReady) 8 else 0
                b1.binding.firstContainer.setVisibility(isBottomBarReady)
                return unit
            }

            1 -> {
                val drawable = b1.getDrawable(`R`.drawable.ic_tracking)
                b1.binding.iconImage.setImageDrawable(drawable)
                return unit
            }

            2 -> {
                val viewGroup = b1.findViewById<ViewGroup>(`R`.id.snackbar_anchor)
                // Clearing the anchor first leaves the new shield as its only content.
                viewGroup.removeAllViews()
                val a1 = ShieldController.inflate(viewGroup)
                val viewGroup2 = a1.parent
                val context = viewGroup2.context
                val s = context.getString(`R`.string.general_oops)
                val binding = a1.binding
                val view = binding.thirdView
                val textView = view as TextView
                // 0 is View.VISIBLE, so the oops text shows.
                textView.setVisibility(0)
                textView.setText(s)
                a1.setCloseIcon()
                val context2 = viewGroup2.context
                val color = context2.getColor(`R`.color.defErrorColor)
                val view3 = binding.secondView
                val imageView = view3 as ImageView
                imageView.setColorFilter(color)
                // The shield is returned hidden and is not shown here.
                a1.hidden = true
                return a1
            }

            else -> {
                val h = b1.supportFragmentManager.findFragmentById(`R`.id.event_nav_host)
                // The cast throws if event_nav_host is missing or is not a NavHostFragment.
                val navController = (h as NavHostFragment).navController
                return navController
            }
        }
    }
}

/*
 * Scrolling a list fades and raises the info space back button, and decides whether the show
 * header still counts as visible. scrolledDistance sums the vertical scroll deltas and goes back
 * to zero at the top. The portion past disappearThreshold drives both the button's alpha and its
 * top margin. The distance in full is compared with the header height, and the fragment's status
 * bar appearance is refreshed only when that result flips. Margin, threshold and factors are read
 * once from resources when the listener is built.
 */
package app.chat.helpers


import app.ui.helpers.ViewUtils
import android.content.Context
import android.content.res.Resources
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatFragment
import app.binding3.HomeScreenBinding
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

class CloseButtonScrollListener(val chatFragment: ChatFragment, val context: Context) : RecyclerView.OnScrollListener() {

    /**
     * Running sum of dy in pixels, so its accuracy depends on every scroll passing through
     * onScrolled.
     */
    var scrolledDistance: Int = 0
    val closeButtonMarginTop: Int
    val disappearThreshold: Int
    val fadeOutFactor: Float
    val moveUpFactor: Float

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrolledDistance += dy

        // Reset scrolledDistance when scrolled to the top
        if (recyclerView.computeVerticalScrollOffset() == 0) {
            // Snapping to 0 at the top clears any drift the summed deltas built up.
            scrolledDistance = 0
        }
        // Returning here also skips the header visibility check below, so that flag is not updated
        // while the button is not shown.
        if (!chatFragment.displayInfoSpaceBackButton) return
        // With a threshold of 100 px and 250 px scrolled, this gives 150; anything at or under the
        // threshold gives 0.
        val adjustedScrolledDistance = (scrolledDistance - disappearThreshold).coerceAtLeast(0)
        val density = context.getResources().getDisplayMetrics().density
        // At density 2.5, 150 px becomes 60 dp, so the fade rate does not depend on screen
        // density.
        val densityScraledDistance: Int = (adjustedScrolledDistance / density).roundToInt()
        // With a fadeOutFactor of 0.01, 60 dp gives alpha 0.4, and the button hides once 100 dp is
        // reached.
        val alpha = 1 - (fadeOutFactor * densityScraledDistance)
        if (alpha > 0) {
            ViewUtils.show(chatFragment.binding.closeButton)
            chatFragment.binding.closeButton.setAlpha(alpha)
            // This uses pixels rather than dp: with a moveUpFactor of 0.5, 150 px raises the
            // button by 75 px.
            val finalMarginTop = closeButtonMarginTop - (moveUpFactor * adjustedScrolledDistance).roundToInt()
            val layoutParams = chatFragment.binding.closeButton.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.topMargin = finalMarginTop
            chatFragment.binding.closeButton.setLayoutParams(layoutParams)
        } else {
            ViewUtils.hide(chatFragment.binding.closeButton)
        }
        val showHeaderViewHeightPercentage = ResourcesCompat.getFloat(context.getResources(), R.dimen.chat_show_header_height_factor)
        val screenHeight = context.getResources().getDisplayMetrics().heightPixels
        val height = (showHeaderViewHeightPercentage * screenHeight).toInt()
        val statusBarHeight: Int
        val identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system dimen is missing, and then 24 dp rounded up in
        // pixels is used.
        if (identifier > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(identifier)
        } else {
            statusBarHeight = Math.ceil((24 * context.getResources().getDisplayMetrics().density).toDouble()).toInt()
        }
        // For a 2000 px screen, a factor of 0.3 and a 96 px status bar, this is 600 − 48 = 552 px.
        val n2 = height - (statusBarHeight / 2)
        // the show header counts as visible while the scrolled distance is below its height minus half the status bar height
        val eventSpaceShowHeaderIsVisible = scrolledDistance < n2
        // The status bar is refreshed only on a change, not on every scroll event.
        if (chatFragment.eventSpaceShowHeaderIsVisible != eventSpaceShowHeaderIsVisible) {
            chatFragment.eventSpaceShowHeaderIsVisible = eventSpaceShowHeaderIsVisible
            chatFragment.updateStatusBarAppearance() // need to update the status bar appearance
        }
    }

    init {
        val resources = chatFragment.getResources()
        this.closeButtonMarginTop = resources.getDimensionPixelSize(R.dimen.chat_close_button_margin_top)
        val resources2: Resources = chatFragment.getResources()
        this.disappearThreshold =
            resources2.getDimensionPixelSize(R.dimen.chat_close_button_disappear_threshold)
        val resources3: Resources = chatFragment.getResources()
        this.fadeOutFactor = ResourcesCompat.getFloat(resources3, R.dimen.chat_close_button_fade_out_factor).toFloat()
        val resources4: Resources = chatFragment.getResources()
        this.moveUpFactor = ResourcesCompat.getFloat(resources4, R.dimen.chat_close_button_move_up_factor).toFloat()
    }
}

/** The info space's back button, which this listener fades out and moves up as the list scrolls. */
private val HomeScreenBinding.closeButton get() = infoSpaceBackButton

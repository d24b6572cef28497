package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import androidx.core.view.updatePadding
import nu.veldezo.event_core.feature.plus.compare.CompareFragment

/**
 * Keeps a screen clear of the system bars; [kind] 24 is the compare screen and 6 the race replay
 * overview ([owner] the fragment): its toolbar is padded by the top inset and the screen by the bottom inset. The
 * insets are passed on unconsumed.
 */
class InsetsListener(private val kind: Int, private val owner: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            6 -> {
                (owner as RaceReplayFragment).binding.footerLayout.updatePadding(top = systemBars.top)
                view.updatePadding(bottom = systemBars.bottom)
            }
            24 -> {
                (owner as CompareFragment).binding.toolbar.updatePadding(top = systemBars.top)
                view.updatePadding(bottom = systemBars.bottom)
            }
        }
        return insets
    }
}

// Left out of the build (README): members of DeferredTask that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
package ui.tasks

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.sidesheet.SideSheetBehavior
import app.viewer.PagerHost
import audio.FocusListener
import audio.Logs

object DeferredTaskLeftOut {
    fun invokeLeftOut(p1: Any?): Any? {
        when (branch) {
            2 -> {
                val binding = (data as PagerHost).binding
                val viewPager: ViewPager = binding!!.pager as ViewPager
                // Tag 2 clears this pager flag before moving to the page with smooth scrolling.
                viewPager.u = false
                viewPager.v(hashCodeValue, 0, true, false)
            }

            3 -> {
                val focusListener: FocusListener = data as FocusListener
                val focusChange: Int = hashCodeValue
                val manager = focusListener.manager
                // Focus change 1 means focus was gained: set state 1 and update playback, keeping
                // the requested-play flag.
                if (focusChange == 1) {
                    manager.setFocusState(1)
                    val control = manager.playerControl
                    if (control != null) {
                        val player = control.player
                        player.updatePlayState(1, 1, player.isPlayRequested())
                    }
                } else if (focusChange != -2) {
                    // Focus change -3 only records state 3; playback isn't touched here.
                    if (focusChange == -3) {
                        manager.setFocusState(3)
                    } else if (focusChange == -1) {
                        val control = manager.playerControl
                        if (control != null) {
                            val player = control.player
                            val playRequested: Boolean = player.isPlayRequested()
                            // Passes 2 if play was requested, else 1.
                            player.updatePlayState(-1, if (!playRequested) 1 else 2, playRequested)
                        }
                        manager.abandonFocus()
                    } else {
                        // Any code other than 1, -1, -2 or -3 is logged and otherwise ignored.
                        Logs.logWithValue(focusChange, "Unknown focus change type: ", "AudioFocusManager")
                    }
                } else {
                    // This branch handles -2, a temporary loss: update playback, then record state
                    // 2.
                    val control = manager.playerControl
                    if (control != null) {
                        val player = control.player
                        val playRequested: Boolean = player.isPlayRequested()
                        player.updatePlayState(0, if (playRequested) 2 else 1, playRequested)
                    }
                    manager.setFocusState(2)
                }
            }

            else -> {
                val behavior: SideSheetBehavior<*> = data as SideSheetBehavior<*>
                // The view is held by reference and may already be gone, in which case nothing
                // happens.
                val view: View? = behavior.p.get() as View?
                if (view != null) {
                    behavior.z(view, hashCodeValue, false)
                }
            }
        }
        return null
    }
}

/*
 * Builds a ScrollActionBinding from a root view by checking its required children in a fixed
 * order. Each id is passed with the root to b_2.o, and the result is cast and null-checked. Any
 * null result drops out of the nested checks to the shared throw at the end. The `id` variable is
 * updated before each check so that the throw can name the view that failed. The controls child is
 * not stored directly but wrapped by PlaybackControlsBinding.bind.
 */
package app.replay

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.PlaybackControlsBinding
import app.layouts.ScrollActionBinding
import com.google.common.util.concurrent.b_2
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton

/**
 * A stateless singleton that can be passed anywhere a (View) -> ScrollActionBinding function is
 * expected.
 */
public object FragmentReplayBindingFactory : Function1<View, ScrollActionBinding> {
    override fun invoke(p0: View): ScrollActionBinding {
        // Id of the view looked up last; reported when it is missing
        var id = R.id.close
        // Each check that fails skips every later check, so at most one missing id is ever
        // reported, even when several are absent.
        val a = b_2.o(R.id.close, p0) as EventActionButton?
        if (a != null) {
            id = R.id.controls
            // The controls result is kept untyped because it is handed on to
            // PlaybackControlsBinding.bind rather than stored as a view.
            val la = b_2.o(R.id.controls, p0)
            if (la != null) {
                val c = PlaybackControlsBinding.bind(la)
                id = R.id.fullScreenButton
                val d = b_2.o(R.id.fullScreenButton, p0) as MaterialButton?
                if (d != null) {
                    id = R.id.lineGraph
                    // The lineGraph view must be present, but it is not passed into the binding.
                    if (b_2.o(R.id.lineGraph, p0) as ComposeView? != null) {
                        id = R.id.map
                        val g = b_2.o(R.id.map, p0) as FragmentContainerView?
                        if (g != null) {
                            id = R.id.mapCard
                            // The mapCard view is required in the same way and is also not kept.
                            if (b_2.o(R.id.mapCard, p0) as CardView? != null) {
                                id = R.id.participantRecycler
                                val j = b_2.o(R.id.participantRecycler, p0) as RecyclerView?
                                if (j != null) {
                                    id = R.id.toolbar
                                    val k = b_2.o(R.id.toolbar, p0) as LinearLayout?
                                    if (k != null) {
                                        // The root itself is cast to ScrollView, so a root of any
                                        // other type throws ClassCastException at this point, even
                                        // after every child was found.
                                        return ScrollActionBinding(
                                            p0 as ScrollView,
                                            a,
                                            c,
                                            d,
                                            g,
                                            j,
                                            k,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName gives the full "package:type/entry" name. For example, if only
        // the toolbar is absent, `id` is R.id.toolbar and the message names the toolbar entry.
        val missingId = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}

package app.following

import app.main.StartupViewModel
import m1.I_2
import m1.v_2
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.following.FollowingFragment

class FollowingResultHandler(
    private val receiver: Any?,
    private val branch: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when(branch) {
            0 -> {
                val requestCode = (p2 as Number).toInt()
                val resultCode = (p3 as Number).toInt()
                val fragment = receiver as FollowingFragment
                // Request code 4 is the unfollow action, and the result code carries the adapter
                // position of the swiped row.
                if (requestCode == 4) {
                    (fragment.adapter.getItem(resultCode) as? Participant)?.let { participant ->
                        val viewModel = fragment.eventViewModel.value as StartupViewModel
                        viewModel.unfollowParticipant(
                            context = fragment.requireContext(),
                            participant = participant
                        ) {
                            // After removal, the rows from that position onward are rebound so
                            // their positions stay correct.
                            fragment.adapter.notifyItemRemoved(resultCode)
                            fragment.adapter.notifyItemRangeChanged(
                                resultCode,
                                fragment.adapter.itemCount
                            )
                        }
                    }
                }
                return Unit
            }
            else -> {
                // This branch is only ever invoked with a null first argument
                if (p1 != null) {
                    throw ClassCastException()
                }
                // The size comes from the second argument and the draw block from the third; the
                // result of the final call is returned as given.
                val size = (p2 as V0.e_2).a
                val drawBlock = p3 as (Any?) -> Any?
                val view = receiver as v_2
                val resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                // Density and font scale are read from the view's own resources, so the shadow
                // follows the current display and text settings.
                val shadowBuilder = S0.b_2(E1.d_2(density, fontScale), size, drawBlock)
                return I_2.a.a(view, null, shadowBuilder)
            }
        }
    }
}

/*
 * Reacts to values emitted for the compare fragment: with index 0 it fills or hides the
 * selected-participant card, and otherwise it treats the value as the map and starts observing the
 * view model's race with it.
 */
package app.chart

import android.view.View
import app.dispatch3.DispatchLambda
import com.davemorrissey.labs.subscaleview.R
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.gms.maps.GoogleMap as MapController
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import participant.detail2.FunctionObserver
import com.google.android.material.color.MaterialColors

class CompareObserver(
    private val field: CompareFragment,
    private val operationIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        // 0: the selected participant changed; otherwise the map is ready
        when (operationIndex) {
            0 -> {
                // A null participant skips all filling and only hides the card below, leaving the
                // last shown texts in place.
                if (it != null) {
                    val participant = it as Participant
                    field.binding.selectedParticipantName.text = participant.getFullName()

                    val avatarUrl = participant.profile?.avatarUrl
                    if (avatarUrl != null) {
                        val binding = field.binding
                        binding.image.apply {
                            val imageLoader = context.imageLoader
                            val request = ImageRequest.Builder(context)
                            request.data(avatarUrl)
                            // The request targets this image view, so the avatar loads
                            // asynchronously into it.
                            imageLoader.enqueue(request.target(this).build())
                        }
                    }

                    field.binding.initials.text = participant.initials
                    // Initials show only when the URL is null or empty; an empty URL still
                    // enqueues a load above.
                    field.binding.initials.visibility = if (avatarUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

                    val finishTime = participant.formatFinishTime()
                    field.binding.selectedParticipantTime.text = finishTime

                    field.binding.followButton.setProfileState(participant)
                    field.binding.followButton.setColor(MaterialColors.getColor(field.requireContext(), R.attr.colorPrimary, 0))
                }
                field.binding.selectedParticipantCard.visibility = if (it != null) View.VISIBLE else View.GONE
            }
            else -> {
                // Any value that is not a GoogleMap throws ClassCastException here; the race
                // observer is bound to the view lifecycle.
                val map = it as MapController
                field.viewModel.race.observe(field.viewLifecycleOwner, FunctionObserver(DispatchLambda(15, field, map), 20))
            }
        }
    }
}

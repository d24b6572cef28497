/*
 * Reacts to observed values in one of two modes chosen by kind. With kind 0 it takes a participant
 * and either leaves a private, unfollowed profile (PIN prompt or closing the sheet) or renders the
 * sheet: it swaps in a child fragment that matches the race state, fills initials, name, avatar
 * and start number, and hands the participant to the live-tracking feature. Any other kind takes
 * participant stats and moves the progress bar. A null value is ignored in both modes.
 */
package participant.detail

import androidx.lifecycle.Observer
import app.event.model.ParticipantStats
import app.race.ui.ContextUtils
import app.settings.LoginCoroutine
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

class ParticipantDetailObserver2(
    private val fragment: ParticipantDetailBottomSheetFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null participant returns without touching the sheet.
                val participant = value as nu.veldezo.event_core.data.model.Participant? ?: return
                val profile = participant.profile
                // A private profile the user does not follow is never rendered; the sheet either
                // asks for a follow PIN or closes.
                if (!participant.isFollowing && profile != null && profile.isPrivate) {
                    val contentFragment =
                        fragment.binding.content.getFragment<androidx.fragment.app.Fragment?>()
                    // The PIN flow opens only while no child content is attached and following is
                    // not explicitly forbidden, so a null canBeFollowed counts as allowed; if
                    // content already exists or canBeFollowed is false, the back stack is popped
                    // instead.
                    if (contentFragment == null && participant.canBeFollowed != false) {
                        ContextUtils.navigate(
                            fragment.navArgs.value,
                            app.nav.FollowPinCodeAction(participant.participantId)
                        )
                    } else {
                        fragment.navArgs.value.popBackStack()
                    }
                } else {
                    val raceState = participant.state.raceState
                    // An empty placeholder Fragment stands in when the container is empty, so the
                    // class check below sees a different type and installs content.
                    val contentFragment =
                        fragment.binding.content.getFragment<androidx.fragment.app.Fragment?>()
                            ?: androidx.fragment.app.Fragment()

                    // This local name shadows the host fragment, which from here on is reached as
                    // this.fragment; each race state builds a fresh child whose only argument is
                    // the participant id from the host's args.
                    val fragment = when (raceState) {
                        nu.veldezo.event_core.data.model.RaceState.BEFORE -> {
                            val args = this.fragment.args
                            nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment()
                                .apply {
                                    arguments = android.os.Bundle().apply {
                                        putLong(
                                            "participantId",
                                            args.participantId
                                        )
                                    }
                                }
                        }

                        nu.veldezo.event_core.data.model.RaceState.DURING -> {
                            val args = this.fragment.args
                            nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment()
                                .apply {
                                    arguments = android.os.Bundle().apply {
                                        putLong(
                                            "participantId",
                                            args.participantId
                                        )
                                    }
                                }
                        }

                        nu.veldezo.event_core.data.model.RaceState.AFTER -> {
                            val args = this.fragment.args
                            nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment()
                                .apply {
                                    arguments = android.os.Bundle().apply {
                                        putLong(
                                            "participantId",
                                            args.participantId
                                        )
                                    }
                                }
                        }
                    }

                    // Replacing only when the class changes keeps the current child and its state
                    // across repeated emissions: going from BEFORE to DURING swaps in the during
                    // fragment, while a second DURING emission changes nothing.
                    if (fragment::class.java != contentFragment::class.java) {
                        val fragmentManager = this.fragment.childFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        transaction.setCustomAnimations(
                            com.mylaps.eventapp.harmonygenevamarathonforunicef.R.animator.nav_default_enter_anim,
                            com.mylaps.eventapp.harmonygenevamarathonforunicef.R.animator.nav_default_exit_anim,
                            com.mylaps.eventapp.harmonygenevamarathonforunicef.R.animator.nav_default_pop_enter_anim,
                            com.mylaps.eventapp.harmonygenevamarathonforunicef.R.animator.nav_default_pop_exit_anim
                        )
                        // With a null tag the child is found later only through its container, as
                        // getFragment does above.
                        transaction.replace(
                            com.davemorrissey.labs.subscaleview.R.id.content,
                            fragment,
                            null
                        )
                        // commit runs asynchronously, so getFragment on the container sees the new
                        // child only once the transaction has run.
                        transaction.commit()
                    }

                    this.fragment.binding.initials.text = participant.initials
                    this.fragment.binding.name.text = participant.getFullName()

                    // With an avatar URL, Coil loads it into the image view and the initials are
                    // hidden; without one the initials' visibility is left as it was.
                    if (profile != null) {
                        val avatarUrl = profile.avatarUrl
                        if (avatarUrl != null) {
                            val imageView = this.fragment.binding.image
                            val imageLoader = coil.Coil.imageLoader(imageView.context)
                            val request = coil.request.ImageRequest.Builder(imageView.context)
                            request.data(avatarUrl)
                            request.target(imageView)
                            imageLoader.enqueue(request.build())
                            this.fragment.binding.initials.visibility = android.view.View.GONE
                        }
                    }

                    // The host fragment and participant go to a LoginCoroutine of kind 1, passed
                    // through the live-tracking feature's applyIfEnabled.
                    nu.veldezo.event_core.global.Feature.LIVE_TRACKING.applyIfEnabled(
                        LoginCoroutine(
                            1,
                            this.fragment,
                            participant
                        )
                    )
                    this.fragment.binding.startNumber.text = participant.startNumber
                }
            }

            else -> {
                val stats =
                    value as ParticipantStats? ?: return
                // The fraction is scaled to a percent and truncated by toInt, so 0.756 gives 75,
                // not 76.
                this.fragment.binding.participantProgress.setProgress((stats.getProgressFraction() * 100).toInt())
            }
        }
    }
}

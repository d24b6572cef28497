package app.timeline

import android.view.View
import android.view.ViewGroup
import app.event.model.ParticipantStats
import app.layouts.EventItemBinding
import nu.veldezo.event_core.data.model.Participant

// The views of a participant row (EventItemBinding kind 0) under the names TimelineAdapter reads.
val EventItemBinding.mainButton: View get() = primaryView
val EventItemBinding.fallbackText: View get() = secondaryTextView
val EventItemBinding.name: View get() = tertiaryView
val EventItemBinding.updateProgress: View get() = trailingView
val EventItemBinding.rootView: ViewGroup get() = rootLayout

val Participant.fullName: String get() = getFullName()

val ParticipantStats.progressFraction: Float get() = getProgressFraction()

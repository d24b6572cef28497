package app.timeline

import android.view.View
import android.view.ViewGroup
import app.event.model.ParticipantStats
import app.binding3.MarkerBinding
import app.layouts.EventItemBinding
import kotlin.math.roundToInt
import nu.veldezo.event_core.data.model.Participant

// The views of a participant row (EventItemBinding kind 0) under the names TimelineAdapter reads.
val EventItemBinding.mainButton: View get() = primaryView
val EventItemBinding.fallbackText: View get() = secondaryTextView
val EventItemBinding.name: View get() = tertiaryView
val EventItemBinding.updateProgress: View get() = trailingView
val EventItemBinding.rootView: ViewGroup get() = rootLayout

val Participant.fullName: String get() = getFullName()

// The placeholder row (MarkerBinding kind 5) holds its follow button first.
val MarkerBinding.mainButton: Any get() = primaryView

// The race progress as the donut takes it: circleprogress 1.1.0 has an int progress of a default
// max of 100, so the fraction is given in percent.
val ParticipantStats.progressFraction: Int get() = (getProgressFraction() * 100).roundToInt()

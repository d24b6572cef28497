/*
 * Applies observed values to the start-number setup fragment, with one class serving as five
 * observers selected by mode. Modes 0 to 3 take a Boolean or String and adjust buttons or
 * view-model fields. Any other mode takes a StartNumberState, sets the title, the item's
 * description and the status icon, then reports the link result through viewModel.setLinked. Each
 * mode casts the untyped value itself, so null or a value of the wrong type fails the cast.
 */
package app.profile.setup

import android.widget.TextView
import event.ActiveEventHolder
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dates.formatDate
import java.time.format.FormatStyle
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import profile.startnumber.LinkedState
import profile.startnumber.StartNumberErrorState
import profile.startnumber.StartNumberIdleState
import profile.startnumber.StartNumberNotValidatedState
import profile.startnumber.StartNumberState
import profile.startnumber.StartNumberUnlinkedState

class StartNumberObserver(val fragment: ProfileSetupStartNumberFragment, val mode: Int) : (Any?) -> Unit {
    // mode selects which of the fragment's observers this instance acts as
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val linked = value as Boolean
                // 8 is View.GONE and 0 is View.VISIBLE, so the skip button hides once linked.
                fragment.binding.skipButton.visibility = if (linked) 8 else 0
                fragment.binding.connectButton.setText(
                    if (linked) {
                        // When linked, the label depends on errorHandler.value: finish if true,
                        // next otherwise.
                        if (fragment.errorHandler.value) R.string.general_finish else R.string.general_next
                    } else {
                        R.string.profile_setup_start_number_connect
                    }
                )
            }

            1 -> {
                val startNumber = value as String
                fragment.viewModel.startNumber.value = startNumber
            }

            // The value is ignored: any emission hides the status icon and marks the number as
            // unlinked.
            2 -> {
                fragment.binding.bind.statusIcon.visibility = 8
                fragment.viewModel.setLinked(false)
            }

            3 -> {
                fragment.binding.connectButton.isEnabled = value as Boolean
            }

            else -> {
                // A state that matches none of the branches below changes nothing.
                val state = value as StartNumberState
                when (state) {
                    is StartNumberIdleState -> {
                        fragment.binding.title.text = fragment.getString(R.string.profile_setup_start_number_title)
                        (fragment.binding.bind.secondaryTextView as TextView).setText(R.string.profile_setup_start_number_description)
                        fragment.binding.bind.statusIcon.visibility = 8
                        fragment.viewModel.setLinked(false)
                    }

                    is LinkedState -> {
                        fragment.binding.title.setText(R.string.profile_setup_start_number_connected_title)
                        val description = fragment.binding.bind.secondaryTextView as TextView
                        val race = state.participant.race
                        // A participant without a race fills both description placeholders with
                        // empty strings.
                        val raceName = race?.name ?: ""
                        val raceDate = if (race != null) race.start.formatDate(FormatStyle.LONG) else ""
                        description.text = fragment.getString(
                            R.string.profile_setup_start_number_connected_description,
                            raceName,
                            raceDate
                        )
                        val imageView = fragment.binding.bind.statusIcon
                        imageView.setImageResource(R.drawable.ic_check_circle)
                        imageView.imageTintList = ActiveEventHolder.successTint()
                        imageView.visibility = 0
                        fragment.viewModel.setLinked(true)
                    }

                    is StartNumberNotValidatedState -> {
                        fragment.binding.title.setText(R.string.profile_setup_start_number_not_validated_title)
                        (fragment.binding.bind.secondaryTextView as TextView).setText(R.string.profile_setup_start_number_not_validated_description)
                        val imageView = fragment.binding.bind.statusIcon
                        imageView.setImageResource(R.drawable.ic_question_circle)
                        imageView.imageTintList = ActiveEventHolder.warningTint()
                        imageView.visibility = 0
                        // A not-validated number still counts as linked, the same as LinkedState,
                        // but is shown with the warning tint.
                        fragment.viewModel.setLinked(true)
                    }

                    is StartNumberErrorState -> {
                        // Only codes 409 and 422 change the texts, hide the icon and clear the
                        // entered number; any other code leaves title, description and icon as
                        // they were.
                        when (state.code) {
                            409 -> {
                                fragment.binding.title.setText(R.string.profile_setup_start_number_already_claimed_title)
                                (fragment.binding.bind.secondaryTextView as TextView)
                                    .setText(R.string.profile_setup_start_number_already_claimed_description)
                                fragment.binding.bind.statusIcon.visibility = 8
                                // clearStartNumber runs before the branch's final
                                // setLinked(false).
                                fragment.viewModel.clearStartNumber()
                            }

                            422 -> {
                                fragment.binding.title.setText(R.string.profile_setup_start_number_invalid_title)
                                (fragment.binding.bind.secondaryTextView as TextView).setText(R.string.profile_start_number_description)
                                fragment.binding.bind.statusIcon.visibility = 8
                                fragment.viewModel.clearStartNumber()
                            }
                        }
                        // Every error code ends unlinked, including codes with no branch above.
                        fragment.viewModel.setLinked(false)
                    }

                    is StartNumberUnlinkedState -> {
                        // Unlike the idle and error branches, this one leaves the status icon's
                        // visibility unchanged.
                        fragment.binding.title.setText(R.string.profile_start_number_unlinked_title)
                        (fragment.binding.bind.secondaryTextView as TextView).setText(R.string.profile_start_number_description)
                        fragment.viewModel.setLinked(false)
                    }
                }
            }
        }
    }
}

/*
 * A single click listener that picks one action by an integer dispatch code, with primary and
 * secondary carrying the objects that each branch casts to its own types. Actions include toggling
 * collapsible filter sections, reporting filter keys, tracking and opening links, changing chat
 * message state, throttling a LoadingButton, feeding digits to pin-code screens and navigating. If
 * the code and the argument types do not match, the cast throws ClassCastException when the view
 * is clicked. Codes outside 0 to 19 all fall to the GPS setup branch.
 */
package app.listeners

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import analytics.EventProperties
import app.ui2.UiHelpers.openStoreLink as openUrl
import app.chat.content.ChatMessageContent
import app.chat.holder.ChatMessageViewHolder
import app.chat.holder.SurveyMessageViewHolder
import app.chat.holder.WebWidgetViewHolder
import app.model2.ChatMessage
import app.model2.QueueItem
import app.chat.countdown.ChatCountdownController
import app.screen.EventButtonViewHolder
import app.filter.EventFilterItem
import filter.FilterViewHolder
import app.gpssetup.GpsSetupIssue
import app.gpssetup.GpsSetupReady
import app.race.ui.ContextUtils.Companion.navigateSafely
import app.options.IntProvider
import event.ActiveEventHolder
import event.ActiveEventHolder as EventSession
import app.chat3.SurveyFull
import analytics.AnalyticsEvent
import com.google.android.material.datepicker.MaterialDatePicker
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.ui.view.LoadingButton
import com.garnoro.close.utils.LogForCrashlyticsException
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import kotlin.NoWhenBranchMatchedException

class MultiClickListener(
    val dispatch: Int,
    val primary: Any?,
    val secondary: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (dispatch) {
            // Code 0 flips dateContent's visibility and shows the minus icon when the section is
            // now visible, or the plus icon when it is hidden. It then reports the item's key
            // through onStartSelected whether the section opened or closed.
            0 -> {
                val holder = primary as DateRangeViewHolder
                holder.binding.dateContent.run {
                    val getVisibility = isVisible.not()
                    isVisible = getVisibility

                    holder.binding.plusMinusIcon.setImageResource(
                        if (getVisibility) R.drawable.ic_minus_small
                        else R.drawable.ic_plus_small
                    )
                }

                holder.onStartSelected((secondary as EventFilterItem<*>).key)
            }
            // Code 1 shows the given MaterialDatePicker through the date-range holder.
            1 -> {
                (primary as DateRangeViewHolder).showDatePicker(secondary as MaterialDatePicker<*>)
            }
            // Code 2 toggles the participant-stats section the same way as code 0, using
            // secondaryView and imageView.
            2 -> {
                val holder = primary as ParticipantStatsViewHolder
                holder.binding.secondaryView.run {
                    val getVisibility = isVisible.not()
                    isVisible = getVisibility
                    holder.binding.imageView.setImageResource(
                        if (getVisibility) R.drawable.ic_minus_small
                        else R.drawable.ic_plus_small
                    )
                }
                holder.onStartSelected((secondary as EventFilterItem<*>).key)
            }
            // Codes 3 and 4 do the same thing: they send the option's key with a null value to
            // onChange. Nothing happens when onChange is null.
            3 -> {
                (primary as FilterViewHolder).onChange?.invoke((secondary as FilterOption).key, null)
            }
            4 -> {
                (primary as FilterViewHolder).onChange?.invoke((secondary as FilterOption).key, null)
            }
            // Code 5 passes the country from the CountryCount to the holder's callback.
            5 -> {
                (primary as EventButtonViewHolder).callback.invoke((secondary as CountryCount).country)
            }
            // Code 6 records "explore_click_social" with the link name and the current event's id
            // and name, each null when there is no current event, and then opens the link's url.
            6 -> {
                val fragment = primary as ExploreFragment
                val analytics = fragment.viewModel.analytics
                val link = secondary as SocialLink
                // An event id of -1 and an empty event name mean there is no current event.
                val eventId = ActiveEventHolder.currentEventId().takeIf { it != -1L }
                val eventName = ActiveEventHolder.activeEventName().takeIf { it.isNotEmpty() }
                analytics.sender.track(
                    AnalyticsEvent(
                        "explore_click_social",
                        EventProperties(
                            mapOf(
                                "social_name" to link.name,
                                "event_id" to eventId?.toString(),
                                "event_name" to eventName
                            )
                        )
                    )
                )
                openUrl(fragment, link.url)
            }
            7 -> {
                val controller = primary as WebWidgetViewHolder
                val message = secondary as ChatMessage
                // For code 7 the holder's adapter is the chat fragment that opens the message.
                // When the adapter is null, the url is not opened and a LogForCrashlyticsException
                // is created with the message instead.
                when (val chatFragment = controller.adapter) {
                    null -> LogForCrashlyticsException("Open url not possible. ChatFragment == null", null)
                    else -> chatFragment.openUrl(message)
                }
            }
            // For code 8, primary must be a function that takes a nullable Int; it receives the
            // IntProvider's value. The cast is unchecked, so a function with a different signature
            // fails only when it is called.
            8 -> {
                val value = (secondary as IntProvider).value
                (primary as (Int?) -> Unit).invoke(value)
            }
            9 -> {
                val controller = primary as ChatCountdownController
                val uuid = secondary as String
                // A message without a stored state counts as true.
                controller.expandedStates[uuid] = !(controller.expandedStates[uuid] ?: true)
                controller.chatUi.notifyMessageChangedIfPossible(uuid)
            }
            // For codes 10 and 11 the holder's callback must be a ChatFragment. Code 10 opens the
            // image viewer for the queue item, and code 11 opens the url of the content's message.
            10 -> {
                val holder = primary as ChatMessageViewHolder
                (holder.callback as ChatFragment).goToImageViewer(secondary as QueueItem)
            }
            11 -> {
                val holder = primary as ChatMessageViewHolder
                (holder.callback as ChatFragment).openUrl((secondary as ChatMessageContent).chatMessage)
            }
            // Code 12 asks the holder's chat screen to recover the given survey.
            12 -> {
                (primary as SurveyMessageViewHolder).chatScreen.recoverSurvey(secondary as SurveyFull)
            }
            // For code 13, removing pendingAction before posting it again keeps only one copy
            // queued, so each press restarts the 500 ms delay. The press itself disables the inner
            // button and is forwarded to the secondary listener when one is given.
            13 -> {
                (primary as LoadingButton).run {
                    removeCallbacks(pendingAction)
                    binding.button.isEnabled = false
                    postDelayed(pendingAction, 500)

                    (secondary as View.OnClickListener?)?.onClick(binding.button)
                }
            }
            // Code 14 passes the participant to the bottom sheet's follow handler.
            14 -> {
                (primary as ParticipantDetailBottomSheetFragment).onFollowClick(secondary as Participant)
            }
            // Codes 15 and 16 read the tapped TextView's label as an Int digit, so a label that is
            // not a number throws NumberFormatException. Code 15 appends the digit to the settings
            // query, and code 16 enters it on the follow pin-code screen.
            15 -> {
                (primary as SettingsPinCodeFragment).viewModel.appendToQuery((secondary as TextView).text.toString().toInt())
            }
            16 -> {
                (primary as FollowPinCodeFragment).viewModel.enterDigit((secondary as TextView).text.toString().toInt())
            }
            17 -> {
                // For code 17 the profile must have a participant, otherwise the !! throws. That
                // participant's participantId and raceId go into the destination passed to
                // navigateSafely.
                val participant = (secondary as Profile).participant!!
                navigateSafely(
                    (primary as EventProfileFragment).navController.value,
                    com.bumptech.glide.e_2.f(4, participant.participantId, participant.raceId)
                )
            }
            // Codes 18 and 19 open, from the contact sheet, either a social link's url or the
            // contact's website.
            18 -> {
                (secondary as SocialLink).url.let { openUrl(primary as ContactBottomSheetFragment, it) }
            }
            19 -> {
                (secondary as ContactInfo).website.let { openUrl(primary as ContactBottomSheetFragment, it) }
            }
            else -> {
                // secondary is cast before primary is examined, so a wrong secondary fails even
                // for a valid GPS state. Location disabled opens the system location settings, and
                // a missing permission requests fine and coarse location. A ready state advances
                // the page with locationHelper's value cast to Boolean, and any other state
                // throws.
                val fragment = secondary as ProfileSetupGpsFragment
                when (primary) {
                    GpsSetupIssue.LOCATION_DISABLED -> fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    GpsSetupIssue.PERMISSION_MISSING -> fragment.permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        )
                    )
                    is GpsSetupReady -> fragment.activityViewModel.value.advancePage(fragment.locationHelper.value as Boolean)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

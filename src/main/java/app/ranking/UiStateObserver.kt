/*
 * Binds LiveData emissions to many screens through one Observer class, where the integer kind
 * picks a branch and target is the fragment, activity or service that registered it. onChanged
 * switches on kind (0 to 28, plus a default branch). Each branch casts the value to the model it
 * expects, such as Race, Profile, Participant, Article, ContactInfo or Event, and casts target to
 * the matching screen. It then writes the data into that screen's view binding, list adapter or
 * view model. The four largest bindings are split into private helpers that repeat the same null
 * check and casts. Every branch ignores a null emission, leaving the screen as it was. A kind
 * paired with the wrong target or value type fails at the cast with a ClassCastException. Shared
 * state is read from ActiveEventHolder, the Feature flags and the default preferences, all held
 * outside this observer.
 */
package app.ranking

import android.text.Selection
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.article.FeaturedArticleClickListener
import app.article.FeaturedArticleShareClickListener
import app.article.GeneralArticleClickListener
import app.article.GeneralArticleShareClickListener
import app.binding4.ItemParticipantStatsBinding
import app.dispatch2.CallbackDispatcher
import app.dispatch3.DispatchLambda
import errors.ErrorMessages
import app.event.EventDetailClickListener
import app.event.model.ButtonItem
import app.event.model.EmptyItem
import app.event.model.ImageItem
import app.event.model.ListItem
import app.event.model.ListShortcutsEntity
import app.event.model.ProfileButtonState
import nu.veldezo.event_core.components.RoleToggle
import app.event.model.SelfieJuichmomentOverlay
import app.event.model.ShareResultOverlay
import app.event.model.ValueButton
import event.ActiveEventHolder
import viewext.ViewExtensions
import features.FeatureViews
import app.event.ui.setHtmlText
import app.listeners.MultiClickListener
import app.nav.IxlaViaDialogAction
import app.race.ui.ContextUtils
import app.profile.EventProfileClickListener
import app.profile.initActivities
import app.profile.ProfileVisibilityCallback
import app.settings2.AppPreferences
import app.tasks.ProfileRefreshListener
import app.time.DateUtils
import app.timeline.TimelineObserver
import coil.dispose
import coil.load
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.google.common.util.concurrent.b_2
import countries.CountryFactory
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RaceState as EventState
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.NetworkError
import participant.detail2.ParticipantDetailClickListener
import profile.ProfileQrViewModel
import timetable.TimetableView
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.FormatStyle

/**
 * Observer shared by several screens; [kind] selects how the observed value is bound to [target].
 */
class UiStateObserver(val kind: Int, val target: Any?) :
    Observer<Any?> {
    /**
     * Both casts in each branch are unchecked, so the emitted value and target must match what
     * that kind expects. Any kind outside 0 to 28 falls into the default branch, which treats the
     * value as a Participant and the target as an IxlaViaDialogFragment.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Pushes the race's current state into the ranking adapter, then marks every row as
            // changed so visible rows rebind with that state. The list is not resubmitted, so row
            // order and content stay as they are.
            0 -> {
                if (value != null) {
                    val race = value as Race
                    val f = target as SearchRankingFragment
                    val adapter: ParticipantRankingAdapter = f.adapter
                    adapter.setRaceState(race.state)
                    // The range runs from position 0 and covers the whole list: with 50
                    // participants, positions 0 to 49 are rebound. A null payload asks for a full
                    // rebind of each row rather than a partial one.
                    adapter.notifyItemRangeChanged(
                        0,
                        adapter.participantsHolder.list.size,
                        null,
                    )
                }
                return
            }

            // Rebuilds the edit-profile settings list from scratch on each emission, always in
            // this order: image, name, date of birth, email, password, gender, then the optional
            // nationality row. The event section follows only when an event is active, and a
            // separator and the delete button always come last.
            1 -> {
                if (value != null) {
                    val f = target as SettingsEditProfileFragment
                    val ep = value as Profile
                    val profile = ep
                    val eventSettings = profile.eventSettings
                    val role = eventSettings?.role
                    // A profile with no event settings, or with settings but no role, gets an
                    // empty role label, so the role row can still be built without a string
                    // lookup.
                    val roleName = if (role == null) "" else f.getString(role.nameRes)
                    val items = java.util.ArrayList<ListItem>()
                    items.add(ImageItem(ep.avatarUrl, ep.fullName))
                    items.add(
                        ValueButton(
                            ep.initials,
                            SettingsButtonAction.NAME,
                        ),
                    )
                    // The date is formatted in the locale's SHORT style, and a missing date of
                    // birth gives an empty value. The rows are ValueButton items whose second
                    // argument is the SettingsButtonAction that identifies each row.
                    items.add(
                        ValueButton(
                            if (ep.dateOfBirth != null) if (ep.dateOfBirth != null) DateUtils.formatLocalDate(
                                ep.dateOfBirth!!,
                                FormatStyle.SHORT,
                            ) else "" else "",
                            SettingsButtonAction.DATE_OF_BIRTH,
                        ),
                    )
                    items.add(
                        ValueButton(
                            ep.email ?: "",
                            SettingsButtonAction.EMAIL,
                        ),
                    )
                    // The password row never shows a value and only carries its action.
                    items.add(
                        ValueButton(
                            "",
                            SettingsButtonAction.PASSWORD,
                        ),
                    )
                    items.add(
                        ValueButton(
                            if (ep.gender != null) f.getString(ep.gender!!.translatedName) else "",
                            SettingsButtonAction.GENDER,
                        ),
                    )
                    // The nationality row is kept when there is no active event, and also when the
                    // event leaves hideCountryOption false. An event with hideCountryOption true
                    // drops the row. A null or empty country code shows an empty value instead of
                    // being passed to CountryFactory.
                    val ev = ActiveEventHolder.eventFlow.value
                    if (ev == null || !ev.hideCountryOption) {
                        items.add(
                            ValueButton(
                                if (ep.country == null || ep.country!!.isEmpty()) "" else CountryFactory.fromCode(ep.country!!,
                                ).countryName,
                                SettingsButtonAction.NATIONALITY,
                            ),
                        )
                    }
                    // The event-specific rows appear only when ActiveEventHolder reports an event,
                    // and an EmptyItem separates them from the personal rows above.
                    if (ActiveEventHolder.hasEvent()) {
                        items.add(EmptyItem.EMPTY)
                        // The role row is hidden only when ROUTE is enabled and LIVE_TRACKING is
                        // disabled. With ROUTE off it is shown. With both flags on it is shown.
                        // With ROUTE on and LIVE_TRACKING off it is skipped, and the start-number
                        // row goes with it.
                        if (!Feature.ROUTE.isEnabled() || Feature.LIVE_TRACKING.isEnabled()) {
                            items.add(
                                ValueButton(
                                    roleName,
                                    SettingsButtonAction.ROLE,
                                ),
                            )
                            // Only participants get a start-number row, and a participant without
                            // a start number sees an empty value.
                            if (eventSettings?.role == ProfileRole.PARTICIPANT) {
                                items.add(
                                    ValueButton(
                                        if (eventSettings.startNumber == null) "" else eventSettings.startNumber!!,
                                        SettingsButtonAction.START_NUMBER,
                                    ),
                                )
                            }
                        }
                    }
                    // These last two items are added in every case, so the delete-profile button
                    // is always the final row, even with no active event.
                    items.add(EmptyItem.EMPTY)
                    items.add(
                        ButtonItem(
                            null,

                            SettingsButtonAction.DELETE_PROFILE,
                        ),
                    )
                    // The adapter is nullable on this fragment, and the safe call skips submission
                    // when it is absent instead of throwing.
                    val adapter = f.adapter
                    adapter?.submitList(items)
                }
                return
            }

            // Writes the profile's country as a display name resolved through CountryFactory. A
            // null country code leaves whatever the field already shows.
            2 -> {
                if (value != null) {
                    val countryCode: String? = (value as Profile).country
                    if (countryCode != null) (target as SettingsEditProfileCountryFragment).binding.country.setText(
                        (CountryFactory.fromCode(countryCode,
                        )).countryName,
                    )
                }
                return
            }

            // Runs against the main activity for the tracked participant. A race state of AFTER
            // makes the main view model call initAfter. The separate participant state then
            // decides whether the finish dialog is shown.
            3 -> {
                if (value != null) {
                    val p = value as Participant
                    val state = p.state
                    val raceState = state.raceState
                    val fa = target as MainActivity
                    if (raceState === RaceState.AFTER) {
                        fa.mainViewModel.initAfter()
                    }
                    // Only a participant state of AFTER or FINISHED can open the finish dialog.
                    // Every other state, including a null one, skips the block.
                    if (listOf<ParticipantState?>(
                            ParticipantState.AFTER,
                            ParticipantState.FINISHED,
                        ).contains(state)
                    ) {
                        // The finish dialog is shown only once per participant id
                        val ixlaViaShownRaw =
                            AppPreferences.defaultPreferences.getString("race_finish_shown", null)
                        // The preference holds every participant id already shown, as one
                        // semicolon-joined string such as "12;40". A missing or empty preference
                        // gives an empty list instead of a single blank entry.
                        val parts =
                            if (ixlaViaShownRaw.isNullOrEmpty()) listOf() else ixlaViaShownRaw.split(
                                ";",
                            )
                        // Entries that do not parse as a Long become -1 instead of throwing, so
                        // one damaged entry does not break the lookup of the others.
                        val ids = parts.map({ x: String -> x.toLongOrNull() ?: -1L })
                        val mid = ids.toMutableList()
                        val id = p.participantId
                        // The id is saved before navigating, so a later emission for the same
                        // participant finds it and skips the dialog. For example, stored "12" and
                        // participant 40 becomes "12;40" and opens the dialog once.
                        // SharedPreferences.apply updates the in-memory copy at once and writes to
                        // disk in the background.
                        if (id !in mid) {
                            mid.add(id)
                            AppPreferences.defaultPreferences.edit()
                                .putString("race_finish_shown", mid.joinToString(";"))
                                .apply()
                            // Navigates through ContextUtils.navigateSafely, passing the
                            // participant id as the argument of the IxlaViaDialogAction.
                            ContextUtils.navigateSafely(
                                fa.navController,
                                IxlaViaDialogAction(
                                    p.participantId,
                                ),
                            )
                        }
                    }
                }
                return
            }

            // Copies the date of birth into the fragment's view model LiveData rather than into a
            // view, and a null date is set as null.
            4 -> {
                if (value != null) {
                    val profile = target as SettingsEditProfileDateOfBirthFragment
                    val ep = value as Profile
                    profile.profileViewModel.dateOfBirthLive.setValue(ep.dateOfBirth)
                }
                return
            }

            // A null email passed to setText shows an empty field.
            5 -> {
                if (value != null) {
                    val email: String? = (value as Profile).email
                    (target as SettingsEditProfileEmailFragment).binding.email.setText(email)
                }
                return
            }

            // Shows the gender's translated string resource, and a null gender leaves the field
            // unchanged.
            6 -> {
                if (value != null) {
                    val gender: Gender? = (value as Profile).gender
                    if (gender != null) (target as SettingsEditProfileGenderFragment).binding.gender.setText(
                        gender.translatedName,
                    )
                }
                return
            }

            // Fills the first and last name inputs from the profile, each nullable as it stands.
            7 -> {
                if (value != null) {
                    val profile = target as SettingsEditProfileNameFragment
                    val ep = value as Profile
                    profile.binding.firstNameInput.setText(ep.firstName)
                    profile.binding.lastNameInput.setText(ep.lastName)
                }
                return
            }

            // Fills the start-number input from the profile's event settings. Missing settings or
            // a missing start number show an empty string.
            8 -> {
                if (value != null) {
                    val profile = target as SettingsEditProfileStartNumberFragment
                    val ep = value as Profile
                    (profile.binding.edtStartNumber.editText as AppCompatEditText).setText(if (ep.eventSettings == null || ep.eventSettings!!.startNumber == null) "" else ep.eventSettings!!.startNumber)
                    // Places the cursor after the last character so editing continues at the end.
                    // For example, "1234" puts the cursor at index 4.
                    if ((profile.binding.edtStartNumber.editText as AppCompatEditText).text != null) Selection.setSelection(
                        (profile.binding.edtStartNumber.editText as AppCompatEditText).text,
                        (profile.binding.edtStartNumber.editText as AppCompatEditText).text!!.length,
                    )
                    // The view model gets the profile only after the input has been filled.
                    profile.startNumberViewModel.setProfile(ep)
                }
                return
            }

            // The avatar is loaded only when a URL exists. The text view named initials, which
            // gets fullName, is shown only when the URL is null, so text and avatar are not
            // visible together.
            9 -> {
                if (value != null) {
                    val f = target as SettingsPinCodeFragment
                    val profile = value as Profile
                    if (profile.avatarUrl != null) f.binding.image.load(profile.avatarUrl)
                    f.binding.initials.setText(profile.fullName)
                    f.binding.initials.setVisibility(if (profile.avatarUrl == null) View.VISIBLE else View.GONE)
                    f.binding.name.setText(profile.initials)
                }
                return
            }

            // Binds the result screen of a finished participant: finish time, share and compare
            // buttons, start time, ranking row and the timing disclaimer.
            10 -> {
                if (value != null) {
                    val p = value as Participant
                    val f = target as ParticipantDetailAfterFragment
                    f.binding.finishTimeText.setText(p.getFormattedTime())
                    // The share button is hidden only when the dynamic overlay is
                    // SelfieJuichmomentOverlay and the PROFILE feature is off. Any other overlay,
                    // including none, keeps it visible.
                    f.binding.shareResultButton.setVisibility(
                        when (ActiveEventHolder.dynamicOverlayData) {
                            SelfieJuichmomentOverlay -> if (Feature.PROFILE.isEnabled()) View.VISIBLE else View.GONE
                            else -> View.VISIBLE
                        },
                    )
                    // Both buttons use ParticipantDetailClickListener with the same fragment and
                    // participant, and the trailing integer tells them apart: 1 for share, 2 for
                    // compare.
                    f.binding.shareResultButton.setOnClickListener(ParticipantDetailClickListener(f, p, 1))
                    // A linked participant is offered a comparison with others, and any other
                    // participant is offered a comparison with the user.
                    f.binding.compareButton.setText(
                        if (p.isLinkedParticipant) R.string.participant_detail_compare_with_others else R.string.participant_detail_compare_with_me,
                    )
                    f.binding.compareButton.setOnClickListener(ParticipantDetailClickListener(f, p, 2))
                    f.binding.startTimeText.setText(
                        f.getString(
                            R.string.participant_detail_statistics_start_time,
                            DateUtils.formatShortTime(p.start),
                        ),
                    )
                    // Visibility of the ranking row is delegated to FeatureViews.bindVisibility
                    // with the RANKINGS flag and a DispatchLambda built from the fragment and
                    // participant.
                    FeatureViews.bindVisibility(
                        f.binding.rankingRow,
                        arrayOf(Feature.RANKINGS),
                        true,
                        DispatchLambda(9, f, p),
                    )
                    // A participant without a race, or a race without a start type, falls back to
                    // GUNTIME. The when covers both RaceStartType values, so each has its own
                    // disclaimer string.
                    f.binding.disclaimerText.setText(
                        when (p.race?.startType ?: RaceStartType.GUNTIME) {
                            RaceStartType.GUNTIME -> R.string.participant_detail_data_disclaimer_guntime
                            RaceStartType.CHIPTIME -> R.string.participant_detail_data_disclaimer_chiptime
                        },
                    )
                }
                return
            }

            // Fills the shortcut sheet and only then hides the loader and shows the content, so
            // the content appears with its fields already set. The description is rendered as HTML
            // only when present. The action button needs both its text and its URL to be shown.
            11 -> {
                if (value != null) {
                    val shortcut = value as Shortcut
                    val f = target as ShortcutDetailBottomSheetFragment
                    f.binding.title.setText(shortcut.name)
                    if (shortcut.description != null) setHtmlText(f.binding.text, shortcut.description)
                    f.binding.actionButton.setVisibility(if (shortcut.btnText == null || shortcut.btnUrl == null) View.GONE else View.VISIBLE)
                    f.binding.actionButton.setText(shortcut.btnText)
                    f.binding.loader.visibility = View.GONE
                    f.binding.content.visibility = View.VISIBLE
                }
                return
            }

            // Hands the shortcut items straight to the list adapter, which handles the diffing.
            12 -> {
                if (value != null) {
                    val s = value as ListShortcutsEntity
                    (target as ShortcutListFragment).adapter.submitList(s.items)
                }
                return
            }

            // Builds the follow-pin header from the participant's profile. The avatar loads only
            // when the profile and its URL exist, and the initials show whenever there is no
            // avatar URL, including when the profile is null.
            13 -> {
                if (value != null) {
                    val profile = target as FollowPinCodeFragment
                    val p = value as Participant
                    val pro: ParticipantProfile? = p.profile
                    if (pro?.avatarUrl != null) profile.binding.avatarImage.load(pro.avatarUrl)
                    profile.binding.initialsText.setText(p.initials)
                    profile.binding.initialsText.setVisibility(if (pro?.avatarUrl == null) View.VISIBLE else View.GONE)
                    profile.binding.nameText.setText(p.getFullName())
                }
                return
            }

            // Builds two lists for the timeline. The header goes to listAdapter. A mixed list of
            // section markers, shortcut data, updates and string placeholders goes to
            // timelineAdapter, and that adapter must recognise each of these item kinds.
            14 -> {
                if (value != null) {
                    val timeline = value as Timeline
                    val f = target as TimelineFragment
                    // The live-tracking view is tied to the LIVE_TRACKING flag, and the callback
                    // invokes a TimelineObserver with kind 12 on the same fragment, passing true.
                    FeatureViews.bindVisibility(
                        f.binding.liveTrackingView,
                        arrayOf(Feature.LIVE_TRACKING),
                        true,
                        { TimelineObserver(f, 12)(true) },
                    )
                    f.listAdapter.submitList(timeline.header)
                    // A next link in the view model's pagination means more pages exist, which
                    // adds the "load_next" footer item.
                    val hasNext = (f.timelineViewModel.pagination?.links?.next != null)
                    val items = java.util.ArrayList<Any?>()
                    // The INFO marker and the whole shortcut list go in as two items, and are
                    // added only when there is at least one shortcut.
                    if (!timeline.shortcuts.isEmpty()) {
                        items.add(UpdateHeaderType.INFO)
                        items.add(timeline.shortcuts)
                    }
                    // The UPDATES marker is always present. When there are no updates it is
                    // followed by the "updates_empty" placeholder instead.
                    items.add(UpdateHeaderType.UPDATES)
                    if (!timeline.updates.isEmpty()) {
                        val updates = timeline.updates.toMutableList<Any?>()
                        // The partners header goes right before the first partner update
                        val pIndex = updates.indexOfFirst({ x: Any? -> x is ListUpdate.Partners })
                        // Only the first partner update gets the marker. For example, [A,
                        // Partners, B] gives pIndex 1 and becomes [A, PARTNERS, Partners, B].
                        // indexOfFirst returns -1 when there is none, so no marker is added.
                        if (pIndex > -1) {
                            updates.add(pIndex, UpdateHeaderType.PARTNERS)
                        }
                        items.addAll(updates)
                    } else items.add("updates_empty")
                    // A full result might read INFO, shortcuts, UPDATES, the updates, then
                    // "load_next". The footer is appended after either the updates or the empty
                    // placeholder.
                    if (hasNext) items.add("load_next")
                    f.timelineAdapter.submitList(items)
                }
                return
            }

            // Shows the race name and its start in the FULL locale date-time style, then hosts the
            // Compose TimetableView for the same race in the raceInfo view.
            15 -> {
                if (value != null) {
                    val race = value as Race
                    val fragment = target as TimetableFragment
                    fragment.binding.raceName.setText(race.name)
                    fragment.binding.raceDate.setText(
                        DateUtils.formatLocalDateTime(
                            race.start,
                            FormatStyle.FULL,
                        ),
                    )
                    // With this strategy the composition is disposed when the view tree's
                    // lifecycle is destroyed, so it follows the fragment's view rather than window
                    // attachment. It is set before setContent so it governs the new composition.
                    fragment.binding.raceInfo.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    fragment.binding.raceInfo.setContent {
                        TimetableView(race)
                    }
                }
                return
            }

            // Picks the child fragment from the article type and puts it into the sheet's content
            // container with the navigation animations. Kinds 17 and 18 in this class bind
            // FeaturedArticleFragment and GeneralArticleFragment. The when covers both ArticleType
            // values, so fragment is always assigned before the non-null assertion.
            16 -> {
                if (value != null) {
                    val article = value as Article
                    val f = target as ArticleBottomSheetFragment
                    var fragment: Fragment? = null
                    when (article.type) {
                        ArticleType.GENERAL -> {
                            fragment = GeneralArticleFragment()
                        }

                        ArticleType.FEATURED -> {
                            fragment = FeaturedArticleFragment()
                        }
                    }
                    f.childFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.animator.nav_default_enter_anim,
                            R.animator.nav_default_exit_anim,
                            R.animator.nav_default_pop_enter_anim,
                            R.animator.nav_default_pop_exit_anim,
                        )
                        .replace(
                            R.id.content,
                            fragment!!,
                            null,
                        )
                        .commit()
                    // The loader is hidden right after commit. commit is asynchronous, so the
                    // child fragment may attach slightly later.
                    f.binding.loader.visibility = View.GONE
                }
                return
            }

            // Fills the featured article view with title, subtitle, a relative publish time, an
            // optional image, HTML contents and the buttons. The image view is made visible only
            // when a URL exists, and otherwise keeps its prior visibility.
            17 -> {
                if (value != null) {
                    val article = value as Article
                    val f = target as FeaturedArticleFragment
                    f.binding.title.setText(article.title)
                    f.binding.subtitle.setText(article.subtitle)
                    f.binding.time.setText(
                        DateUtils.formatRelativeTime(
                            article.publishedFrom,
                            f.requireContext(),
                        ),
                    )
                    // Coil's load builder takes the placeholder drawable from b_2.C with the
                    // fragment's context, and it is shown while the image downloads.
                    if (article.imageUrl != null) {
                        f.binding.image.visibility = View.VISIBLE
                        f.binding.image.load(article.imageUrl) {
                            placeholder(b_2.C(f.requireContext()))
                        }
                    }
                    setHtmlText(f.binding.articleText, article.contents)
                    // As for shortcuts, the action button needs both btnText and btnUrl, and the
                    // click listener is attached whether or not the button is shown.
                    f.binding.actionButton.setVisibility(if (article.btnText == null || article.btnUrl == null) View.GONE else View.VISIBLE)
                    f.binding.actionButton.setText(article.btnText)
                    f.binding.actionButton.setOnClickListener(FeaturedArticleClickListener(f, article))
                    f.binding.shareButton.setOnClickListener(FeaturedArticleShareClickListener(f, article))
                }
                return
            }

            // Matches kind 17 except that it uses the general-article listeners and shows the
            // sponsored tag only when the article is marked sponsored.
            18 -> {
                if (value != null) {
                    val article = value as Article
                    val f = target as GeneralArticleFragment
                    f.binding.sponsoredTag.setVisibility(if (article.sponsored) View.VISIBLE else View.GONE)
                    f.binding.title.setText(article.title)
                    f.binding.subtitle.setText(article.subtitle)
                    f.binding.time.setText(
                        DateUtils.formatRelativeTime(
                            article.publishedFrom,
                            f.requireContext(),
                        ),
                    )
                    if (article.imageUrl != null) {
                        f.binding.image.visibility = View.VISIBLE
                        f.binding.image.load(article.imageUrl) {
                            placeholder(b_2.C(f.requireContext()))
                        }
                    }
                    setHtmlText(f.binding.articleText, article.contents)
                    f.binding.actionButton.setVisibility(if (article.btnText == null || article.btnUrl == null) View.GONE else View.VISIBLE)
                    f.binding.actionButton.setText(article.btnText)
                    f.binding.actionButton.setOnClickListener(GeneralArticleClickListener(f, article))
                    f.binding.shareButton.setOnClickListener(GeneralArticleShareClickListener(f, article))
                }
                return
            }

            // The tracking service stops only when the participant's race state is AFTER. Any
            // other state, or a null value, leaves tracking running.
            19 -> {
                if (value != null && (value as Participant).state.raceState === RaceState.AFTER) (target as GpsTrackingService).stopTracking()
                return
            }

            // Binds the event profile screen: counts, start number, role-dependent header and top
            // tab, feature-gated buttons, the avatar, pull-to-refresh and the activities list.
            // Role and race state are read through null checks on eventSettings and
            // participant.race because either can be missing.
            20 -> {
                if (value != null) {
                    val profile = value as Profile
                    val f = target as EventProfileFragment
                    val binding = f.binding
                    // "-" stands in when the profile has no event settings or no start number.
                    binding.startNumber.setText(
                        if (profile.eventSettings == null || profile.eventSettings!!.startNumber == null) "-" else profile.eventSettings!!.startNumber,
                    )
                    binding.following.setText(profile.followingCount.toString())
                    binding.followers.setText(profile.followersCount.toString())
                    // The live-tracking row depends only on the flag, while the three
                    // live-tracking buttons below also require the PARTICIPANT role.
                    binding.liveTrackingRow.setVisibility(
                        if (Feature.LIVE_TRACKING.isEnabled())
                            View.VISIBLE
                        else
                            View.GONE,
                    )
                    val isParticipant =
                        (profile.eventSettings != null && profile.eventSettings!!.role === ProfileRole.PARTICIPANT)
                    // The start-number layout is shown only to participants, and only while the
                    // fragment's routeEnabled is false.
                    binding.startNumberLayout.setVisibility(
                        if (isParticipant && !f.routeEnabled)
                            View.VISIBLE
                        else
                            View.GONE,
                    )
                    binding.liveTrackingButton.setVisibility(
                        if (isParticipant && Feature.LIVE_TRACKING.isEnabled())
                            View.VISIBLE
                        else
                            View.GONE,
                    )
                    binding.liveTrackingButtonTwo.setVisibility(
                        if (isParticipant && Feature.LIVE_TRACKING.isEnabled())
                            View.VISIBLE
                        else
                            View.GONE,
                    )
                    binding.liveTrackingButtonThree.setVisibility(
                        if (isParticipant && Feature.LIVE_TRACKING.isEnabled())
                            View.VISIBLE
                        else
                            View.GONE,
                    )
                    // The header title depends on the role. Participants get a title by race
                    // state, and a null or unlisted state uses the "before" title. Supporters get
                    // their own title. Any other role, including VOLUNTEER and a null role, also
                    // gets the participant "before" title. For example, a participant whose race
                    // is DURING sees the during title.
                    val headerText: String?
                    when (if (profile.eventSettings == null) null else profile.eventSettings!!.role) {
                        ProfileRole.PARTICIPANT -> {
                            val state =
                                if (profile.participant == null || profile.participant!!.race == null) null else profile.participant!!.race!!.state
                            headerText = when (state) {
                                RaceState.BEFORE -> f.getString(R.string.profile_header_title_participant_before)
                                RaceState.DURING -> f.getString(R.string.profile_header_title_participant_during)
                                RaceState.AFTER -> f.getString(R.string.profile_header_title_participant_after)
                                else -> f.getString(R.string.profile_header_title_participant_before)
                            }
                        }

                        ProfileRole.SUPPORTER -> headerText =
                            f.getString(R.string.profile_header_title_supporter)

                        else -> headerText =
                            f.getString(R.string.profile_header_title_participant_before)
                    }
                    binding.headerTitle.setText(headerText)
                    // A check icon is placed in the end slot of the start number only when
                    // isParticipantInEvent is true, and the other three slots are cleared.
                    binding.startNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        if (profile.isParticipantInEvent)
                            f.requireContext().getDrawable(R.drawable.ic_check_circle)
                        else
                            null,
                        null,
                    )
                    // The connect button is reset to DEFAULT on every emission before the role
                    // branch decides whether it is visible.
                    binding.connectStartNrButton.setProfileState(ProfileButtonState.DEFAULT)
                    val role = if (profile.eventSettings == null) null else profile.eventSettings!!.role
                    val actionText = binding.topTabText
                    val buttons = binding.actions
                    val action = binding.topTab
                    // Sets the top tab per role. A participant without a start number gets the
                    // connect prompt. One with a start number and a race gets the race name and
                    // the action buttons. One with a start number but no race gets the update
                    // prompt. Supporters get find-participants and volunteers get explore. A null
                    // role changes nothing here.
                    when (role) {
                        ProfileRole.PARTICIPANT -> {
                            action.setVisibility(if (!f.routeEnabled) View.VISIBLE else View.GONE)
                            if (profile.eventSettings == null || profile.eventSettings!!.startNumber == null) {
                                binding.connectStartNrButton.setVisibility(View.VISIBLE)
                                buttons.setVisibility(View.GONE)
                                actionText.setText(R.string.profile_connect_your_start_number)
                                action.setOnClickListener(EventProfileClickListener(f, 1))
                            } else if (profile.participant != null && profile.participant!!.race != null) {
                                binding.connectStartNrButton.setVisibility(View.GONE)
                                buttons.setVisibility(View.VISIBLE)
                                actionText.setText(profile.participant!!.race!!.name)
                                action.setOnClickListener(MultiClickListener(17, f, profile))
                            } else {
                                binding.connectStartNrButton.setVisibility(View.VISIBLE)
                                buttons.setVisibility(View.GONE)
                                actionText.setText(R.string.profile_update_your_start_number)
                                action.setOnClickListener(EventProfileClickListener(f, 2))
                            }
                        }

                        ProfileRole.SUPPORTER -> {
                            action.setVisibility(if (!f.routeEnabled) View.VISIBLE else View.GONE)
                            binding.connectStartNrButton.setVisibility(View.VISIBLE)
                            buttons.setVisibility(View.GONE)
                            actionText.setText(R.string.profile_find_participants)
                            action.setOnClickListener(EventProfileClickListener(f, 3))
                        }

                        ProfileRole.VOLUNTEER -> {
                            binding.connectStartNrButton.setVisibility(View.GONE)
                            buttons.setVisibility(View.VISIBLE)
                            actionText.setText(R.string.profile_explore)
                            action.setOnClickListener(EventProfileClickListener(f, 0))
                        }

                        else -> {}
                    }
                    // This runs after the role branch, so whatever FeatureViews applies to the top
                    // tab with the LIVE_TRACKING flag comes last.
                    FeatureViews.bindVisibility(
                        action,
                        arrayOf(Feature.LIVE_TRACKING),
                        true,
                        ProfileVisibilityCallback(profile, 1),
                    )
                    // Any pending Coil request is cancelled and the drawable cleared first.
                    // Otherwise a previous profile's avatar, or a late response for it, could stay
                    // visible when the new profile has no avatar URL.
                    binding.avatar.dispose()
                    binding.avatar.setImageDrawable(null)
                    if (profile.avatarUrl != null) binding.avatar.load(profile.avatarUrl)
                    binding.avatarPlaceholder.setVisibility(if (profile.avatarUrl == null) View.VISIBLE else View.GONE)
                    // The refresh listener is replaced on every emission so it holds the latest
                    // profile instance.
                    binding.swipeRefreshLayout.setOnRefreshListener(
                        ProfileRefreshListener(
                            24,
                            f,
                            profile,
                        ),
                    )
                    FeatureViews.bindVisibility(
                        binding.qrButton,
                        arrayOf(Feature.LIVE_TRACKING),
                        true,
                        ProfileVisibilityCallback(profile, 0),
                    )
                    // Activities are loaded only when the participant's race is DURING or AFTER.
                    // In every other case the list is set to empty, which clears entries left from
                    // an earlier emission.
                    val activities = if (profile.participant == null || profile.participant!!.race == null) null else profile.participant!!.race!!.state
                    if (activities === RaceState.DURING || activities === RaceState.AFTER) f.viewModel.initActivities() else f.viewModel.activitiesLive.setValue(
                        emptyList<Any?>(),
                    )
                }
                return
            }

            // Binds the global profile: counts, a header formatted with the first name, and the
            // same clear-then-load avatar sequence as kind 20.
            21 -> {
                if (value != null) {
                    val profile = target as GlobalProfileFragment
                    val ep = value as Profile
                    profile.binding.following.setText(ep.followingCount.toString())
                    profile.binding.followers.setText(ep.followersCount.toString())
                    profile.binding.headerTitle.setText(
                        profile.getString(
                            R.string.profile_header_title_global,
                            ep.firstName,
                        ),
                    )
                    profile.binding.avatar.dispose()
                    profile.binding.avatar.setImageDrawable(null)
                    if (ep.avatarUrl != null) profile.binding.avatar.load(ep.avatarUrl)
                    profile.binding.avatarPlaceholder.setVisibility(if (ep.avatarUrl == null) View.VISIBLE else View.GONE)
                }
                return
            }

            // Binds the QR sheet. It shows the avatar or the name text, a public or private marker
            // from isPrivate, and a description that depends on the pincode, then builds the QR
            // payload. The text view is hidden only when an avatar URL exists.
            22 -> {
                if (value != null) {
                    val profile = value as Profile
                    val f = target as ProfileQrBottomSheetFragment
                    if (profile.avatarUrl != null) {
                        f.binding.image.load(profile.avatarUrl)
                        f.binding.initials.visibility = View.GONE
                    }
                    f.binding.initials.setText(profile.fullName)
                    f.binding.name.setText(profile.initials)
                    if (profile.isPrivate) {
                        f.binding.privateStateIcon.setImageResource(R.drawable.ic_eye_private_profile)
                        f.binding.privateStateText.text = f.getString(R.string.profile_qr_private)
                    } else {
                        f.binding.privateStateIcon.setImageResource(R.drawable.ic_eye_public_profile)
                        f.binding.privateStateText.text = f.getString(R.string.profile_qr_public)
                    }
                    // A null pincode selects the public description. Any pincode is inserted into
                    // the private description string, independently of the isPrivate marker above.
                    val pinCode = profile.pincode
                    if (pinCode == null) f.binding.privateDescription.text =
                        f.getString(R.string.profile_qr_public_description) else f.binding.privateDescription.text =
                        f.getString(R.string.profile_qr_private_description, pinCode)
                    val profileQrViewModel: ProfileQrViewModel = f.viewModel
                    // -1 is used as the participant id when the profile has no participant.
                    val participantId =
                        if (profile.participant != null) profile.participant!!.participantId else -1L
                    val startPayload = ProfileQr(participantId, pinCode)
                    // The payload is serialised to JSON with the view model's Moshi adapter. Its
                    // UTF-8 bytes are then Base64-encoded with NO_WRAP, which keeps the result on
                    // a single line, and that string is what generateQrCode receives.
                    val json = profileQrViewModel.moshi.adapter<ProfileQr?>(ProfileQr::class.java)
                        .toJson(startPayload)
                    profileQrViewModel.generateQrCode(
                        Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                    )
                }
                return
            }

            23 -> {
                bindContact(value)
                return
            }

            // Selects the toggle matching the emitted role and sets the next-button label. Only
            // PARTICIPANT can read "next", and only while lazyHandler's value is false. Supporter
            // and volunteer always read "finish". The role is written to the view model after the
            // view is updated.
            24 -> {
                if (value != null) {
                    val profile = target as ProfileSetupRoleFragment
                    val role = value as ProfileRole
                    when (role) {
                        ProfileRole.PARTICIPANT -> {
                            profile.selectToggle(
                                profile.binding.bindRoles.primaryView as RoleToggle,
                            )
                            profile.binding.nextButton.setText(
                                if (!profile.lazyHandler.value) R.string.general_next else R.string.general_finish,
                            )
                        }

                        ProfileRole.SUPPORTER -> {
                            profile.selectToggle(
                                profile.binding.bindRoles.secondaryView as RoleToggle,
                            )
                            profile.binding.nextButton.setText(R.string.general_finish)
                        }

                        ProfileRole.VOLUNTEER -> {
                            profile.selectToggle(
                                profile.binding.bindRoles.tertiaryView as RoleToggle,
                            )
                            profile.binding.nextButton.setText(R.string.general_finish)
                        }
                    }
                    profile.profileViewModel.role = role
                }
                return
            }

            25 -> {
                bindProfileShare(value)
                return
            }

            26 -> {
                bindStartNumber(value)
                return
            }

            27 -> {
                bindEventDetail(value)
                return
            }

            // The value is a string resource id, read as a Number and then converted to Int. The
            // resolved text is wrapped in a NetworkError under the "scanError" key and posted to
            // the shared error LiveData. postValue delivers it on the main thread later rather
            // than immediately.
            28 -> if (value != null) {
                val messageRes = (value as Number).toInt()
                ErrorMessages.liveData.postValue(
                    NetworkError(
                        null,
                        null,
                        mapOf("scanError" to listOf((target as ScanQrFragment).getString(messageRes))),
                    ),
                )
            }
            else -> {
                // Fills the finish dialog. A missing race or race name gives an empty title, and
                // the same empty string is used inside the description format.
                if (value != null) {
                    val participant = value as Participant
                    val f = target as IxlaViaDialogFragment
                    f.binding.finishTimeText.text = participant.formatFinishTime()
                    f.binding.titleText.text = if (participant.race == null || participant.race!!.name == null) "" else participant.race!!.name
                    f.binding.descriptionText.text = f.getString(
                        R.string.race_finish_description,
                        if (participant.race == null || participant.race!!.name == null) "" else participant.race!!.name,
                    )
                }
                return
            }
        }
    }

    /**
     * Fills the contact sheet, setting each text first and then deciding its visibility from the
     * view's own text. A null or blank field therefore hides its row.
     */
    private fun bindContact(value: Any?) {
        if (value == null) return
        val contactInfo = value as ContactInfo

        val f = target as ContactBottomSheetFragment

        val binding = f.binding
        binding.text.setText(contactInfo.description)
        // A null description shows as empty text, which counts as blank and hides the view.
        binding.text.setVisibility(if (!binding.text.text.isBlank()) View.VISIBLE else View.GONE)

        val address = contactInfo.address

        binding.organization.setText(address.organization)
        binding.organization.setVisibility(if (binding.organization.text == null || binding.organization.text.isBlank()) View.GONE else View.VISIBLE)
        // Street and house number are joined with a space, and missing parts become empty strings.
        // When both are missing the text is " ", which isBlank treats as blank, so the row hides.
        // Street "Main" with no number gives "Main ", which stays visible.
        binding.street.setText(
            (if (address.street == null) "" else address.street) + " " + (if (address.houseNumber == null) "" else address.houseNumber),
        )
        binding.street.setVisibility(if (!binding.street.text.isBlank()) View.VISIBLE else View.GONE)
        // Postal code and country follow the same join-and-hide rule as the street line.
        binding.postalcode.setText(
            (if (address.postalCode == null) "" else address.postalCode) + " " + (if (address.country == null) "" else address.country),
        )
        binding.postalcode.setVisibility(if (!binding.postalcode.text.isBlank()) View.VISIBLE else View.GONE)

        binding.phone.setText(contactInfo.phoneNumber)
        binding.phoneContainer.setVisibility(if (!binding.phone.text.isBlank()) View.VISIBLE else View.GONE)

        binding.email.setText(contactInfo.emailAddress)
        binding.emailContainer.setVisibility(if (!binding.email.text.isBlank()) View.VISIBLE else View.GONE)

        // The container is emptied before inflating, so repeated emissions rebuild the social rows
        // instead of adding duplicates.
        binding.socialHeader.setVisibility(if (contactInfo.socialLinks.isEmpty()) View.GONE else View.VISIBLE)
        binding.socialContainer.removeAllViews()
        var idx = 0
        for (socialLink in contactInfo.socialLinks) {
            // Each social link inflates its own row. The icon is tinted with the event's primary
            // color, and links without an icon fall back to the general social icon.
            val linkBinding = ItemParticipantStatsBinding.inflateIntoLayout(f.layoutInflater, binding.socialContainer)
            (linkBinding.firstView as ImageView).imageTintList = ActiveEventHolder.primaryColorStateList
            (linkBinding.firstView as ImageView).setImageResource(socialLink.icon?.imageRes ?: Icon.GENERAL_SOCIAL.imageRes)
            (linkBinding.thirdView as TextView).setText(socialLink.name)
            // The separator is hidden only on the last row. For example, with three links the rows
            // at idx 0 and 1 show it and the row at idx 2 does not.
            linkBinding.fourthView.setVisibility(if (idx != contactInfo.socialLinks.lastIndex) View.VISIBLE else View.GONE)
            linkBinding.root.setOnClickListener(MultiClickListener(18, f, socialLink))

            idx++
        }

        // The website button is shown only when a website exists, and its click listener is
        // attached in both cases.
        binding.actionButton.setVisibility(if (contactInfo.website != null) View.VISIBLE else View.GONE)
        binding.actionButton.setOnClickListener(MultiClickListener(19, f, contactInfo))

        // The loader gives way to the content only after every field has been bound.
        binding.loader.setVisibility(View.GONE)
        binding.content.setVisibility(View.VISIBLE)
    }

    /**
     * Fills the share-profile step with the avatar or name, the initials, and the pincode spread
     * one character per digit box. The pin group is visible only when isParticipantInEvent is
     * true.
     */
    private fun bindProfileShare(value: Any?) {
        if (value == null) return
        val profile = value as Profile

        val f = target as ProfileSetupShareProfileFragment

        val binding = f.binding
        if (profile.avatarUrl != null) binding.image.load(profile.avatarUrl)
        binding.name.setText(profile.fullName)
        binding.name.setVisibility(if (profile.avatarUrl == null) View.VISIBLE else View.GONE)
        binding.initials.setText(profile.initials)

        // The pincode is split into single characters. The four boxes take the first four, and
        // missing positions become empty. For example, "73" gives "7", "3", "", "". A null pincode
        // empties all four boxes, and characters past the fourth are ignored.
        val startNumberArray = (if (profile.pincode == null) null else profile.pincode!!.map { it.toString() }) ?: emptyList()
        binding.digit1.setText(startNumberArray.getOrNull(0) ?: "")
        binding.digit2.setText(startNumberArray.getOrNull(1) ?: "")
        binding.digit3.setText(startNumberArray.getOrNull(2) ?: "")
        binding.digit4.setText(startNumberArray.getOrNull(3) ?: "")
        binding.pinFlow.setVisibility(if (profile.isParticipantInEvent) View.VISIBLE else View.GONE)
    }

    /**
     * Fills the start-number sheet. Once the view model holds a start number, that value wins over
     * the profile's. The profile's own number, or an empty string, is used only while the view
     * model value is null.
     */
    private fun bindStartNumber(value: Any?) {
        if (value == null) return
        val profile = value as Profile

        val f = target as ProfileStartNumberBottomSheetFragment


        f.binding.titleText.setText(profile.fullName)
        if (profile.avatarUrl != null) {
            f.binding.avatarImage.load(profile.avatarUrl)
            f.binding.titleText.visibility = View.GONE
        }

        f.binding.nameText.setText(profile.initials)

        (f.binding.vInput.etStartNumber as AppCompatEditText).setText(if (f.viewModel.startNumber.value == null) (if (profile.eventSettings == null) "" else profile.eventSettings!!.startNumber ?: "") else f.viewModel.startNumber.value)
        // As in kind 8, the cursor is moved to the end of the filled text.
        if ((f.binding.vInput.etStartNumber as AppCompatEditText).text != null) Selection.setSelection(
            (f.binding.vInput.etStartNumber as AppCompatEditText).text,
            (f.binding.vInput.etStartNumber as AppCompatEditText).text!!.length,
        )

        // setProfile is called only while the view model has no start number, so a re-emitted
        // profile does not reset a value the view model already holds.
        if (f.viewModel.startNumber.value == null) f.viewModel.setProfile(profile)


        // INVISIBLE keeps the error text's space in the layout when there is no start number, so
        // the sheet does not shift. It becomes VISIBLE once a number exists.
        f.binding.errorText.setVisibility(if ((if (profile.eventSettings == null) null else profile.eventSettings!!.startNumber) == null) View.INVISIBLE else View.VISIBLE)
    }


    /**
     * Fills the event detail sheet: images, favorite star, title line, description, links, a
     * state-dependent footer, and the footer button chosen by access and application.
     */
    private fun bindEventDetail(value: Any?) {
        if (value == null) return
        val event = value as Event

        val f = target as EventDetailBottomSheetFragment

        val binding = f.binding
        binding.image.load(event.imageUrl)
        binding.logo.load(event.logoUrl)
        binding.favorite.setImageResource(if (event.isFavorite) R.drawable.ic_star else R.drawable.ic_star_line)

        binding.title.setText(event.eventName)
        binding.date.setText(event.formatDateFrom())
        binding.location.setText(event.city)
        // The bullet between date and city shows only when the formatted date is non-empty and the
        // city is non-null and non-empty. For example, a date with a null city hides it.
        binding.bullet.setVisibility(if (!(event.formatDateFrom().length > 0) || !(event.city != null) || !(event.city!!.length > 0)) View.GONE else View.VISIBLE)

        binding.description.setText(if (event.description == null) "" else event.description)
        // A present description fades to full opacity over 200 ms after a 100 ms delay. A null
        // description hides the view instead.
        if (event.description != null) f.binding.description.animate().alpha(1f)
            .setDuration(200).setStartDelay(100).start()
        else f.binding.description.setVisibility(View.GONE)

        // The description view is given a flow callback through ViewExtensions, built as a
        // CallbackDispatcher with 6 and the fragment.
        ViewExtensions.applyFlowCallback(f.binding.description, CallbackDispatcher(6, f))

        if (event.country != null) binding.flag.setImageResource(event.country!!.flagResource)

        // Each link button gets an EventDetailClickListener whose integer selects the action. Each
        // button and its divider are hidden together when the matching URL is null.
        binding.websiteButton.setOnClickListener(EventDetailClickListener(f, event, 4))
        binding.websiteButton.setVisibility(if (event.website != null) View.VISIBLE else View.GONE)
        binding.websiteDivider.setVisibility(if (event.website != null) View.VISIBLE else View.GONE)

        binding.registerButton.setOnClickListener(EventDetailClickListener(f, event, 0))
        binding.registerButton.setVisibility(if (event.registerUrl != null) View.VISIBLE else View.GONE)
        binding.registerDivider.setVisibility(if (event.registerUrl != null) View.VISIBLE else View.GONE)

        // A null activeRunnerCount is shown as "0".
        f.binding.footerParticipantsAmount.setText(
            (if (event.activeRunnerCount == null) 0 else event.activeRunnerCount).toString() + "",
        )

        // The footer depends on the event state. BEFORE shows days until the start. DURING shows
        // the runner count. AFTER shows the footer icon. Each branch sets all three footer views.
        when (event.state) {
            EventState.BEFORE -> {
                f.binding.footerIcon.setVisibility(View.GONE)
                f.binding.footerParticipantsAmount.setVisibility(View.GONE)
                // Days until start come from the gap between now and dateFrom. A missing dateFrom
                // measures now against now, which gives about zero. A start already in the past
                // gives a negative duration, which ends as Duration.ZERO. toDays truncates, so 36
                // hours shows 1.
                var timeUntil = Duration.between(ZonedDateTime.now(), if (event.dateFrom == null) ZonedDateTime.now() else event.dateFrom)
                if (timeUntil.isNegative) timeUntil = null
                if (timeUntil == null) timeUntil = Duration.ZERO
                f.binding.footerText.setText(
                    f.getString(
                        R.string.event_detail_footer_text_before,
                        timeUntil.toDays(),
                    ),
                )
            }

            EventState.DURING -> {
                f.binding.footerIcon.setVisibility(View.GONE)
                f.binding.footerParticipantsAmount.setVisibility(View.VISIBLE)
                f.binding.footerText.setText(R.string.event_detail_footer_text_during)
            }

            EventState.AFTER -> {
                f.binding.footerIcon.setVisibility(View.VISIBLE)
                f.binding.footerParticipantsAmount.setVisibility(View.GONE)
                f.binding.footerText.setText(R.string.event_detail_footer_text_after)
            }
        }

        val actionButton = binding.footerButton
        // Access denied hides the footer button and skips its setup entirely.
        actionButton.setVisibility(if (event.accessDenied) View.GONE else View.VISIBLE)
        if (!event.accessDenied) {
            f.sportFacebookConfig
            // For an application id of 93, the button shows results when a results URL exists, and
            // join-event otherwise, with no icon in both cases. Every other application, including
            // a missing one, gets the Play Store icon and label.
            if (event.application != null && event.application!!.id == 93L) {
                if (event.resultsUrl != null) {
                    actionButton.setIcon(null)
                    actionButton.setText(R.string.event_detail_footer_button_results)
                    actionButton.setOnClickListener(EventDetailClickListener(f, event, 1))
                } else {
                    actionButton.setIcon(null)
                    actionButton.setText(R.string.event_detail_footer_button_join_event)
                    actionButton.setOnClickListener(EventDetailClickListener(f, event, 2))
                }
            } else {
                actionButton.setIconResource(R.drawable.ic_play_store)
                actionButton.setText(R.string.event_detail_footer_button_play_store)
                actionButton.setOnClickListener(EventDetailClickListener(f, event, 3))
            }
        }
    }
}

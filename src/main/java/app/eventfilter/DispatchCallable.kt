/*
 * Runs one of several no-argument actions or lookups. The integer kind picks the case, and the
 * target object is cast to the type that case needs. invoke is the single entry point. Action
 * kinds return Unit. These include loading the next page of a list, firing a stored callback,
 * refreshing a profile and navigating. Lookup kinds return a value built from the target: an error
 * banner, a disk cache, a file Uri, a customization parcel, a parent fragment, an iterator or a
 * list of route points. Every call re-reads the target, so nothing is cached between calls.
 */
package app.eventfilter

import coil.disk.DiskCache
import app.database.DatabaseHolder
import app.dispatch2.CoroutineLauncher
import app.eventlist.EventsOverviewAdapter
import app.geojson.Feature
import app.geojson.LineStringGeometry
import app.geojson.Position
import app.navigation.NavigationUtils
import app.main.StartupViewModel
import app.navigation.AppNavController
import app.notifications.NotificationsAdapter
import app.overlay.ShieldController
import app.paging.SearchLoader
import app.ranking.ParticipantRankingAdapter
import app.registration.ParcelableIds as Customization
import app.registration.BaseActivity as SportIdActivity
import app.util.ColorResolver
import app.binding.AvatarStorage
import saved.events.ui.LoadMoreEventsCoroutine
import auth.AuthHeaderInterceptor
import config.ConfigBridge
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.eventapp.EventApplication
import nu.veldezo.sportid.data.db.SportIdDatabase_Impl
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.io.File
import java.util.ArrayList

// Shared body for several no-argument callbacks; [kind] selects which one runs on [target].
class DispatchCallable(
    val kind: Int,
    val `target`: Any,
) : () -> Any? {
  /** The same callback under the name Java callers use (feature.ui.ClickHandler). */
  fun call(): Any? = invoke()

  /**
   * A target of the wrong type for its kind fails with ClassCastException at the cast. The else
   * branch throws UnsupportedOperationException for any kind value that has no case below.
   */
  public override fun invoke(): Any? {
    // Kinds that only perform an action return this, so callers always get a non-null result from
    // them.
    val unit = Unit

    // Kind 0 uses this helper, which follows the same pattern as kinds 3 and 4 with a different
    // view model and loader.
    fun loadNextEventsPage() {
      val vm = (`target` as EventsListFragment).viewModel
      val pagination = vm.pagination
      // The next link is null when no page has loaded yet or the last page is reached. In that
      // case nothing is launched and the call does nothing.
      val nextEventsUrl = pagination?.links?.next
      if (nextEventsUrl != null) {
        // The load runs in the view model's scope, so it is cancelled when that view model is
        // cleared. The loader gets the view model and the next-page URL.
        CoroutineLauncher.launch(
          vm.viewModelScope,
          null,
          null,
          EventsListNextPageCoroutine(vm, nextEventsUrl, null),
          3
        )
      }
    }

    return when (kind) {
      0 -> {
        loadNextEventsPage()
        unit
      }
      1 -> {
        (`target` as ParticipantRankingAdapter).timingRanking.invoke()
        unit
      }
      2 -> {
        (`target` as EventsOverviewAdapter).onSportClick.invoke()
        unit
      }
      3 -> {
        // Load the next search-results page.
        val vm = (`target` as SearchEventsFragment).searchViewModel
        val pagination = vm.pagination
        val nextSearchUrl = pagination?.links?.next
        // Same rule as kind 0: without a next link, no search request is started.
        if (nextSearchUrl != null) {
          CoroutineLauncher.launch(
            vm.viewModelScope,
            null,
            null,
            SearchLoader(vm, nextSearchUrl, null),
            3
          )
        }
        unit
      }
      4 -> {
        // Load the next saved-events page.
        val vm = (`target` as SavedEventsFragment).savedEventsViewModel
        val pagination = vm.pagination
        val nextSavedUrl = pagination?.links?.next
        // With no next link for saved events, this call has no effect.
        if (nextSavedUrl != null) {
          CoroutineLauncher.launch(
            vm.viewModelScope,
            null,
            null,
            LoadMoreEventsCoroutine(vm, nextSavedUrl, null),
            3
          )
        }
        unit
      }
      6 -> {
        val vm =
          (`target` as SettingsFragment).accountViewModel
        // The refresh itself runs inside the settings view model. This case only starts it and
        // returns Unit.
        vm.refreshProfile()
        unit
      }
      7 -> {
        val activity = `target` as SportIdActivity
        // The activity's content root must be a ViewGroup for the banner to be inflated into it.
        // The cast fails otherwise.
        val view = activity.findViewById<View>(android.R.id.content)
        val contentView = view as ViewGroup
        val controller =
          ShieldController.inflate(contentView)

        val message =
          controller.parent.context.getString(R.string.general_oops)

        val binding = controller.binding
        // The banner's fourth view is treated as its message TextView. It is made visible before
        // the localized error text is set.
        val textView = binding.fourthView as TextView
        textView.visibility = View.VISIBLE
        textView.text = message

        controller.setCloseIcon()
        // The error color comes from the activity's theme attribute, so it follows whatever theme
        // the activity uses.
        val color =
          ColorResolver.resolveColor(
            activity,
            com.davemorrissey.labs.subscaleview.R.attr.colorError
          )

        // The second view is cast to ImageView and tinted with that error color.
        val imageView = binding.secondView as ImageView
        imageView.setColorFilter(
          color
        )
        // The banner is set to hide itself and is returned, unlike the Unit of action kinds, so
        // the caller can hold or show it.
        controller.autoHide = true
        controller
      }
      8 -> {
        (`target` as NotificationsAdapter).dismissListener.invoke()
        unit
      }
      // Each call wraps the database in a new holder. The holder is not reused.
      9 -> DatabaseHolder(`target` as SportIdDatabase_Impl)
      // The cast only checks that the provider is a ConfigBridge; its value is discarded. The
      // result is a fixed string constant for every call.
      10 -> {
        (`target` as AuthHeaderInterceptor).appVersionProvider as ConfigBridge
        "geneve_marathon"
      }
      11 -> {
        // The controller is read from the fragment's navController property and must be an
        // AppNavController, or the cast fails.
        val navController =
          (`target` as OnboardingCreateProfileFragment).navController.value as AppNavController
        NavigationUtils.navigateTo(
          R.id.action_onboardingCreateProfileFragment_to_profile,
          navController
        )
        unit
      }
      12 -> {
        // Each call builds a new DiskCache in the application's cache directory, under the
        // image_cache subfolder.
        val builder = DiskCache.Builder()
        val cacheDir = (`target` as EventApplication).cacheDir
        val file = cacheDir.resolve("image_cache")
        builder.directory(file)
        builder.build()
      }
      13 -> {
        // The avatar file path is fixed, so every call points at the same temporary file. The file
        // itself is not created here.
        val file = File((`target` as AvatarStorage).activity.cacheDir, "avatar_temp")
        val context1 = EventApplication.context
        // The authority is the package name plus ".fileprovider". FileProvider throws
        // IllegalArgumentException if no provider with that authority covers this cache path.
        FileProvider.getUriForFile(context1, context1.packageName + ".fileprovider", file)
      }
      // requireParentFragment throws IllegalStateException when this fragment is not nested inside
      // another fragment.
      14 -> (`target` as ParticipantDetailBeforeFragment).requireParentFragment()
      // Kinds 15 to 24 share one rule: read a parcel under the key "extra_customization", from the
      // intent for activities or the arguments for fragments. If it is absent, fall back to a
      // Customization with both values null.
      15 -> {
        (`target` as LoginActivity).intent
          .getParcelableExtra<Customization>("extra_customization")
          ?: Customization(null, null)
      }
      // For fragments, requireArguments throws IllegalStateException if no arguments bundle was
      // set.
      16 -> {
        (`target` as MaterialLoginFragment).requireArguments()
          .getParcelable<Customization>("extra_customization")
          ?: Customization(null, null)
      }
      17 -> {
        (`target` as VeldezoLoginFragment).requireArguments()
          .getParcelable<Customization>("extra_customization")
          ?: Customization(null, null)
      }
      18 -> (`target` as ParticipantDetailDuringFragment).requireParentFragment()
      // The target is returned as is; a non-String target throws ClassCastException.
      19 -> `target` as String
      20 -> {
        (`target` as MaterialChangePasswordFragment).requireArguments()
          .getParcelable<Customization>("extra_customization")
          ?: Customization(null, null)
      }
      21 -> {
        (`target` as VeldezoChangePasswordFragment).requireArguments()
          .getParcelable<Customization>("extra_customization")
          ?: Customization(null, null)
      }
      22 -> {
        (`target` as ForgotPasswordActivity).intent
          .getParcelableExtra<Customization>("extra_customization")
          ?: Customization(null, null)
      }
      23 -> {
        (`target` as MaterialForgotPasswordFragment).requireArguments()
          .getParcelable<Customization>("extra_customization")
          ?: Customization(null, null)
      }
      24 -> {
        (`target` as VeldezoForgotPasswordFragment).requireArguments()
          .getParcelable<Customization>("extra_customization")
          ?: Customization(null, null)
      }
      // Kinds 26 and 27 hand back an iterator over the target array or iterable.
      26 -> (`target` as Array<Any?>).iterator()
      27 -> (`target` as Iterable<*>).iterator()
      28 -> {
        // Converts a race route into map points. A null route, a route with no features, or a
        // first feature without geometry all give an empty list.
        val route = (`target` as Race).route
        if (route != null) {

          // Only the first feature is used; any later features are ignored.
          val firstFeature = (route.features as List<Feature>).firstOrNull()
          if (firstFeature != null) {
            val geometry = firstFeature.geometry
            if (geometry != null) {

              // The geometry must be a LineStringGeometry, or the cast throws ClassCastException.
              val list = (geometry as LineStringGeometry).coordinates
              // The list is sized up front to the coordinate count. For example, three positions
              // give three LatLng values in the same order.
              val destination = ArrayList<LatLng>(list.size)

              for (item in list) {
                val position = item as Position
                // Each Position maps to a LatLng taking latitude first and then longitude.
                destination.add(
                  LatLng(position.latitude, position.longitude)
                )
              }

              destination
            } else {
              emptyList<LatLng>()
            }
          } else {
            emptyList<LatLng>()
          }
        } else {
          emptyList<LatLng>()
        }
      }
      // The kinds whose cases are left out of the build (DispatchCallableLeftOut) do not run here.
      else -> throw UnsupportedOperationException("DispatchCallable kind " + kind)
    }
  }
}

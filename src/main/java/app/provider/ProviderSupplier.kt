/*
 * Builds a ViewModelProvider.Factory on demand for one of many fragment screens, with the integer
 * id fixed at construction choosing the screen and the recipe. Most ids force a lazily held
 * ViewModelStoreOwner and use that owner's default factory, falling back to the receiver
 * fragment's own default factory when the owner has none. The other ids take the receiver
 * fragment's activity and a lazily held NavBackStackEntry and pass both to
 * createHiltViewModelFactory. Each instance is a Function0, so the caller hands it wherever a
 * factory producer is expected, and every invoke call re-reads the captured objects. The id and
 * both captured objects must agree, or a cast fails at call time.
 */
package app.provider


import androidx.navigation.NavBackStackEntry



import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import viewmodel.createHiltViewModelFactory


import kotlin.Lazy as ConverterLazy
import kotlin.Lazy as LazyValue


import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment




// Shared producer; [id] selects which value is produced from the two captured objects.
class ProviderSupplier(
    @JvmField val id: Int,
    @JvmField val receiver: Any?,
    @JvmField val viewModelStoreOwner: Any?,
) : Function0<Any?> {
    /**
     * Produces the factory for this instance's id on every call; nothing is cached here, so any
     * caching comes only from the captured Lazy itself. The declared result is Any?, but every
     * branch returns a ViewModelProvider.Factory?. Both captured objects are typed Any? and are
     * cast inside each branch, so a mismatch with the id surfaces as a ClassCastException from
     * invoke, not from the constructor.
     */
    public override operator fun invoke(): Any? {
        // Ids are matched exactly, and anything not listed, for example 6, 27, 0 or a negative
        // value, lands in the else branch and is treated as a ProgramBottomSheetFragment request.
        when (id) {
            // Owner-first recipe: the store owner's default factory wins and the receiver fragment
            // is a fallback; the same shape repeats for every id that reads the owner.
            1 -> {
                // Reading value runs the Lazy's initializer on the first call. ConverterLazy and
                // LazyValue both alias kotlin.Lazy, so this cast and the back stack entry cast
                // check the same interface; only the second cast tells the two recipes apart.
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                // The safe cast yields null when the owner does not implement
                // HasDefaultViewModelProviderFactory, which is what sends control to the fallback
                // on the next line.
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                // The elvis only runs on null, so the receiver cast is checked only then. If the
                // owner is, say, a NavBackStackEntry exposing its own default factory, that
                // factory is returned and a receiver of the wrong type goes unnoticed.
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as TracxPlusSubscribeFragment).defaultViewModelProviderFactory
                return factory
            }
            // Same owner-first recipe, with AnonymousProfileFragment as the fallback receiver.
            2 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as AnonymousProfileFragment).defaultViewModelProviderFactory
                return factory
            }
            // Same owner-first recipe, falling back to EventProfileFragment.
            3 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as EventProfileFragment).defaultViewModelProviderFactory
                return factory
            }
            // Same owner-first recipe, falling back to GlobalProfileFragment.
            4 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as GlobalProfileFragment).defaultViewModelProviderFactory
                return factory
            }
            // Same owner-first recipe, falling back to ProfileFragment.
            5 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ProfileFragment).defaultViewModelProviderFactory
                return factory
            }
            // Same owner-first recipe, falling back to CircuitBreakerDialogFragment.
            7 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as CircuitBreakerDialogFragment).defaultViewModelProviderFactory
                return factory
            }
            // Same owner-first recipe, falling back to ProfileQrBottomSheetFragment.
            8 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ProfileQrBottomSheetFragment).defaultViewModelProviderFactory
                return factory
            }
            // Same owner-first recipe, falling back to ContactBottomSheetFragment.
            9 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ContactBottomSheetFragment).defaultViewModelProviderFactory
                return factory
            }
            // Back stack recipe: the receiver is cast and requireActivity is called before the
            // Lazy is read. A fragment that is not attached therefore throws IllegalStateException
            // without forcing the back stack entry.
            10 -> {
                val activity =
                    (receiver as ProfileSetupFragment).requireActivity()
                // Forces the converter lazily and expects a back stack entry; the factory is then tied
                // to that back stack entry instead of the fragment itself.
                val result =
                    (viewModelStoreOwner as ConverterLazy<*>).value as NavBackStackEntry
                // There is no fallback in this recipe: whatever createHiltViewModelFactory returns
                // for the activity and entry pair is returned unchanged.
                val factory: ViewModelProvider.Factory? = createHiltViewModelFactory(
                    activity,
                    result,
                )
                return factory
            }
            // ProfileSetupGpsFragment has two ids. Id 11 builds from its activity and a back stack
            // entry, and id 12 uses the owner-first recipe, so the id chosen at construction
            // decides which scope the fragment's view model comes from.
            11 -> {
                val activity =
                    (receiver as ProfileSetupGpsFragment).requireActivity()
                val result =
                    (viewModelStoreOwner as ConverterLazy<*>).value as NavBackStackEntry
                val factory: ViewModelProvider.Factory? = createHiltViewModelFactory(
                    activity,
                    result,
                )
                return factory
            }
            // Owner-first counterpart of id 11 for ProfileSetupGpsFragment.
            12 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ProfileSetupGpsFragment).defaultViewModelProviderFactory
                return factory
            }
            // Back stack recipe for ProfileSetupImageFragment; id 14 is its owner-first
            // counterpart.
            13 -> {
                val activity =
                    (receiver as ProfileSetupImageFragment).requireActivity()
                val result =
                    (viewModelStoreOwner as ConverterLazy<*>).value as NavBackStackEntry
                val factory: ViewModelProvider.Factory? = createHiltViewModelFactory(
                    activity,
                    result,
                )
                return factory
            }
            // Owner-first counterpart of id 13, falling back to ProfileSetupImageFragment.
            14 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ProfileSetupImageFragment).defaultViewModelProviderFactory
                return factory
            }
            // ProfileSetupLiveTrackingFragment appears only under this back stack recipe, so an
            // owner-first request for it would land in the else branch and fail the
            // ProgramBottomSheetFragment cast whenever the owner lacks a default factory.
            15 -> {
                val activity =
                    (receiver as ProfileSetupLiveTrackingFragment).requireActivity()
                val result =
                    (viewModelStoreOwner as ConverterLazy<*>).value as NavBackStackEntry
                val factory: ViewModelProvider.Factory? = createHiltViewModelFactory(
                    activity,
                    result,
                )
                return factory
            }
            // Back stack recipe for ProfileSetupNotificationsFragment; id 17 is its owner-first
            // counterpart.
            16 -> {
                val activity =
                    (receiver as ProfileSetupNotificationsFragment).requireActivity()
                val result =
                    (viewModelStoreOwner as ConverterLazy<*>).value as NavBackStackEntry
                val factory: ViewModelProvider.Factory? = createHiltViewModelFactory(
                    activity,
                    result,
                )
                return factory
            }
            // Owner-first counterpart of id 16, falling back to ProfileSetupNotificationsFragment.
            17 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ProfileSetupNotificationsFragment).defaultViewModelProviderFactory
                return factory
            }
            // Back stack recipe for ProfileSetupPrivacyFragment; id 19 is its owner-first
            // counterpart.
            18 -> {
                val activity =
                    (receiver as ProfileSetupPrivacyFragment).requireActivity()
                val result =
                    (viewModelStoreOwner as ConverterLazy<*>).value as NavBackStackEntry
                val factory: ViewModelProvider.Factory? = createHiltViewModelFactory(
                    activity,
                    result,
                )
                return factory
            }
            // Owner-first counterpart of id 18, falling back to ProfileSetupPrivacyFragment.
            19 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ProfileSetupPrivacyFragment).defaultViewModelProviderFactory
                return factory
            }
            // Back stack recipe for ProfileSetupRoleFragment; id 21 is its owner-first
            // counterpart.
            20 -> {
                val activity =
                    (receiver as ProfileSetupRoleFragment).requireActivity()
                val result =
                    (viewModelStoreOwner as ConverterLazy<*>).value as NavBackStackEntry
                val factory: ViewModelProvider.Factory? = createHiltViewModelFactory(
                    activity,
                    result,
                )
                return factory
            }
            // Owner-first counterpart of id 20, falling back to ProfileSetupRoleFragment.
            21 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ProfileSetupRoleFragment).defaultViewModelProviderFactory
                return factory
            }
            // ProfileSetupShareProfileFragment appears only under the owner-first recipe and has
            // no back stack id here.
            22 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ProfileSetupShareProfileFragment).defaultViewModelProviderFactory
                return factory
            }
            // Back stack recipe for ProfileSetupStartNumberFragment; id 24 is its owner-first
            // counterpart.
            23 -> {
                val activity =
                    (receiver as ProfileSetupStartNumberFragment).requireActivity()
                val result =
                    (viewModelStoreOwner as ConverterLazy<*>).value as NavBackStackEntry
                val factory: ViewModelProvider.Factory? = createHiltViewModelFactory(
                    activity,
                    result,
                )
                return factory
            }
            // Owner-first counterpart of id 23, falling back to ProfileSetupStartNumberFragment.
            24 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ProfileSetupStartNumberFragment).defaultViewModelProviderFactory
                return factory
            }
            // Same owner-first recipe, falling back to CountryListFragment.
            25 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as CountryListFragment).defaultViewModelProviderFactory
                return factory
            }
            // Same owner-first recipe, falling back to ProfileStartNumberBottomSheetFragment,
            // which is a different class from the ProfileSetupStartNumberFragment used by ids 23
            // and 24.
            26 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ProfileStartNumberBottomSheetFragment).defaultViewModelProviderFactory
                return factory
            }
            // Same owner-first recipe, falling back to EmailValidationFragment.
            28 -> {
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as EmailValidationFragment).defaultViewModelProviderFactory
                return factory
            }
            else -> {
                // Catch-all for every unmatched id. The owner is still forced first, so an
                // unexpected id succeeds whenever the owner supplies a default factory, and it
                // only throws when the fallback cast to ProgramBottomSheetFragment is reached with
                // another receiver.
                val owner =
                    (viewModelStoreOwner as LazyValue<*>).value as ViewModelStoreOwner
                val result: ViewModelProvider.Factory? =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = result ?:
                    (receiver as ProgramBottomSheetFragment).defaultViewModelProviderFactory
                // Last return. Because every branch returns, the when never completes without a
                // value.
                return factory
            }
        }
    }
}

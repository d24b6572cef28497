/*
 * Produces a value chosen by costType from the payload held in costPerSlot. Kind 0 builds a new
 * SQLite open helper from a HelperConfig. Several kinds return the payload itself, cast to a
 * fragment type. Some wrap the payload's activity in a Koin ViewModelOwner. The rest call a nested
 * producer and cast its result to ViewModelStoreOwner. Both fields are fixed at construction, and
 * nothing is cached, so every invoke call repeats the work. For kind 0 that means a new helper on
 * each call.
 */
package app.db.sqlite

import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner as StoreHolder
import app.eventfilter.DispatchCallable
import host.HostOwnerProducer
import kotlin.jvm.internal.Lambda
import nested.NestedOwnerProducer
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.MaterialImageFragment
import nu.veldezo.sportid.image.VeldezoImageFragment
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import parent.ParentOwnerProducer
import scope.ScopeOwnerProducer
import screen.ScreenOwnerProducer

// costType selects what invoke produces from costPerSlot
class ProviderLambda(
    @JvmField val costType: Int,
    @JvmField val costPerSlot: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Reads costPerSlot once and branches on costType. A payload of the wrong type for the chosen
     * kind throws ClassCastException.
     */
    override fun invoke(): Any? {
        val payload = costPerSlot
        return when (costType) {
            0 -> {
                val helperConfig = payload as HelperConfig
                // Each helper gets its own fresh DatabaseRef, and its db slot is cleared before
                // the helper receives it, so the helper starts with no database reference.
                val dbRef = DatabaseRef()
                dbRef.db = null
                val supportSQLiteOpenHelper: SQLiteOpenHelper = DatabaseOpenHelper(
                    helperConfig.context,
                    helperConfig.name,
                    dbRef,
                    helperConfig.callback
                )
                // Applies the configured write-ahead logging flag before the helper is returned,
                // so the setting is in place before any database is opened through it.
                supportSQLiteOpenHelper.setWriteAheadLoggingEnabled(helperConfig.writeAheadLoggingEnabled)
                supportSQLiteOpenHelper
            }

            // Kinds 1, 7, 9, 14, 26 and 28 hand back the payload unchanged; the cast only checks
            // its type.
            1 -> payload as OnboardingCreateProfileFragment

            // Chains to another provider; the result must be a ViewModelStoreOwner or the cast fails.
            2 -> (payload as ProviderLambda).invoke() as ViewModelStoreOwner

            // Kinds 3 and 4 are left out of the build (ProviderLambdaLeftOut); nothing builds them.

            5 -> (payload as ParentOwnerProducer).invoke() as ViewModelStoreOwner

            // Kinds 5, 6, 11, 12, 13, 19 and 22 call an owner producer and require a non-null
            // ViewModelStoreOwner; any other result, null included, makes the cast throw.
            6 -> (payload as ScopeOwnerProducer).invoke() as ViewModelStoreOwner

            7 -> payload as OnboardingRoleFragment

            // Kinds 8, 10, 15 and 27 chain through another ProviderLambda, as does the else branch
            // for every unlisted kind, so nested providers resolve recursively.
            8 -> (payload as ProviderLambda).invoke() as ViewModelStoreOwner

            9 -> payload as SettingsFeaturesFragment

            10 -> (payload as ProviderLambda).invoke() as ViewModelStoreOwner

            11 -> (payload as ScreenOwnerProducer).invoke() as ViewModelStoreOwner

            12 -> (payload as HostOwnerProducer).invoke() as ViewModelStoreOwner

            13 -> (payload as NestedOwnerProducer).invoke() as ViewModelStoreOwner

            14 -> payload as SettingsUnitsFragment

            15 -> (payload as ProviderLambda).invoke() as ViewModelStoreOwner

            16 -> {
                val activity = payload as ImageActivity
                val viewModelStore = activity.viewModelStore
                // Passes the activity itself for both holder arguments.
                StoreHolder(activity, activity)
            }

            17 -> {
                val fragment = payload as MaterialImageFragment
                // Scopes to the host activity rather than the fragment; requireActivity throws
                // IllegalStateException when the fragment is not attached.
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreHolder(activity, owner)
            }

            18 -> {
                val fragment = payload as VeldezoImageFragment
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreHolder(activity, owner)
            }

            19 -> (payload as DispatchCallable).invoke() as ViewModelStoreOwner

            20 -> {
                val fragment = payload as MaterialLoginFragment
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreHolder(activity, owner)
            }

            21 -> {
                val fragment = payload as VeldezoLoginFragment
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreHolder(activity, owner)
            }

            22 -> (payload as DispatchCallable).invoke() as ViewModelStoreOwner

            23 -> {
                val activity = payload as ChangePasswordActivity
                val viewModelStore = activity.viewModelStore
                StoreHolder(activity, activity)
            }

            24 -> {
                val fragment = payload as MaterialChangePasswordFragment
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreHolder(activity, owner)
            }

            25 -> {
                val fragment = payload as VeldezoChangePasswordFragment
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreHolder(activity, owner)
            }

            26 -> payload as ShortcutDetailBottomSheetFragment

            27 -> (payload as ProviderLambda).invoke() as ViewModelStoreOwner

            28 -> payload as ShortcutListFragment

            else -> (payload as ProviderLambda).invoke() as ViewModelStoreOwner
        }
    }

}

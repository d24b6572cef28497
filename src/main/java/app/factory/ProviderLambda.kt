/*
 * Runs one of thirty zero-argument bodies, chosen by the integer kind given at construction, and
 * returns that body's result. Each body casts the stored receiver and argument to the exact types
 * it expects, so a caller that pairs a kind with the wrong objects, or with null, gets a cast
 * exception on invoke and not at construction. Most bodies produce view-model factories for
 * screens, either from the hosting activity keyed by an event id or from a lazily resolved owner.
 * The others run module and annotation lookups, build package holders, or perform side effects.
 * Only kind 15 writes to state that a caller can observe.
 */
package app.factory

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.billing.BillingClientWrapper
import app.binding.TrackingService
import app.db.dao.EventDao
import app.db.dao.EventDaoProvider
import app.db.sqlite.ParameterProvider
import app.di.AppComponent
import draw.DrawDelegate
import draw.DrawNode
import app.event.BillingEventService
import app.event.ScreenEvent
import app.event.ui.createHiltViewModelFactory
import app.lazy.ConverterLazy
import app.lazy.EmptyResult
import app.module.DeserializationInfo
import app.module.ModuleContext
import app.module.annotated.AnnotatedOwner
import app.module.annotations.AnnotationSet
import app.module.data.PackageData
import app.module.ref.FqNameRef
import app.reflect.metadata.ModuleFragment
import app.reflect.metadata.PackageFragmentHolder
import app.registration.RegistrationViewModel
import com.google.common.reflect.n
import com.google.common.util.concurrent.w
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import login.LoginViewModelProvider
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.MaterialImageFragment
import nu.veldezo.sportid.image.VeldezoImageFragment
import nu.veldezo.sportid.login.LoginActivity

/** Several no-argument lambdas merged into one class; [kind] selects the body that runs. */
internal class ProviderLambda(private val kind: Int, private val receiver: Any?, private val argument: Any?): Lambda<Any?>(0), () -> Any? {
    /**
     * Kinds 0 to 28 have their own branches, and every other value, including negatives, falls to
     * the last branch. An unknown kind therefore fails only if its receiver is not a
     * LoginActivity.
     */
    override fun invoke(): Any? = when (kind) {
        // The event id is read through the ConverterLazy on every invoke, so the factory reflects
        // the current ScreenEvent. requireActivity throws if the fragment is detached, so this
        // must run while the fragment is attached to an activity.
        0 -> (this.receiver as SettingsEditProfileDateOfBirthFragment).requireActivity().createHiltViewModelFactory(((this.argument as ConverterLazy).getValue() as ScreenEvent).eventId)
        1 -> {
            // The receiver's appContext must be a ModuleContext. The branch finds the class for
            // the reference's fully qualified name among the built-ins and returns that class's
            // default type.
            val this_ = this.receiver as BillingEventService
            (this_.appContext as ModuleContext).builtIns.classes.findClass((this.argument as FqNameRef).fqName).defaultType()
        }
        2 -> {
            // Reading value forces the Lazy. If the resolved owner implements
            // HasDefaultViewModelProviderFactory, its factory wins; if it does not, the fragment's
            // own default factory is used. For example, an owner that is a bare
            // ViewModelStoreOwner falls back to the fragment's factory.
            val this_ = this.receiver as NewsletterBottomSheetFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        // This is the same event-keyed factory as kind 0, built for the email editing screen.
        3 -> (this.receiver as SettingsEditProfileEmailFragment).requireActivity().createHiltViewModelFactory(((this.argument as ConverterLazy).getValue() as ScreenEvent).eventId)
        4 -> {
            // Only the owner's annotations are used; the owner object itself goes no further.
            val argument = this.argument as AnnotatedOwner
            val this_ = this.receiver as BillingEventService
            (this_.appContext as ModuleContext).annotationResolver.resolve((this_.appComponent as Lazy<*>).value as AppComponent, argument.annotations)
        }
        5 -> {
            // Kind 5 differs from kind 4 only in taking the annotation set directly instead of
            // reading it from an owner.
            val argument = this.argument as AnnotationSet
            val this_ = this.receiver as BillingEventService
            (this_.appContext as ModuleContext).annotationResolver.resolve((this_.appComponent as Lazy<*>).value as AppComponent, argument)
        }
        // A new holder is constructed on every invoke, so repeated calls do not share an instance.
        6 -> PackageFragmentHolder((this.receiver as DeserializationInfo).components, this.argument as PackageData)
        7 -> {
            // Kinds 7, 13, 17 to 24 and 28 repeat the lazy-owner fallback of kind 2, each for its
            // own fragment type.
            val this_ = this.receiver as NotificationsFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        8 -> (this.receiver as SettingsEditProfileGenderFragment).requireActivity().createHiltViewModelFactory(((this.argument as ConverterLazy).getValue() as ScreenEvent).eventId)
        // The package name comes from the module fragment's data, and the result is whatever the
        // class finder lists for that package.
        9 -> (this.receiver as BillingEventService).appContext.let { it as ModuleContext }.classFinder.classNamesInPackage((argument as ModuleFragment).data.fqName)
        10 -> (this.receiver as SettingsEditProfileNameFragment).requireActivity().createHiltViewModelFactory(((this.argument as ConverterLazy).getValue() as ScreenEvent).eventId)
        11 -> (this.receiver as SettingsEditProfilePasswordFragment).requireActivity().createHiltViewModelFactory(((this.argument as ConverterLazy).getValue() as ScreenEvent).eventId)
        // The node's pointerInput function is called with the delegate for its effect, and any
        // result it returns is dropped.
        12 -> {
            (this.receiver as DrawNode).pointerInput.invoke(this.argument as DrawDelegate)
            // EmptyResult gives side-effect branches a fixed return value, so callers of invoke
            // still receive a non-null marker.
            EmptyResult
        }
        13 -> {
            val this_ = this.receiver as OnboardingCreateProfileFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        14 -> (this.receiver as SettingsEditProfileRoleFragment).requireActivity().createHiltViewModelFactory(((this.argument as ConverterLazy).getValue() as ScreenEvent).eventId)
        15 -> {
            // eventDao is asked again on each invoke, and each call overwrites the ref's element.
            // Code holding the same ObjectRef sees the latest DAO after this branch runs.
            val rawValue = (this.argument as EventDaoProvider).eventDao()
            (this.receiver as Ref.ObjectRef<EventDao>).element = rawValue
            EmptyResult
        }
        // The branch returns the context's cache directory, and only after the client cast below
        // succeeds.
        16 -> {
            // Fails when the wrapper holds no client.
            (this.receiver as BillingClientWrapper).client as com.bugsnag.android.s_2
            (this.argument as Context).cacheDir
        }
        17 -> {
            val this_ = this.receiver as OnboardingAnonymousNameFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        18 -> {
            val this_ = this.receiver as SettingsEditProfileStartNumberFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        19 -> {
            val this_ = this.receiver as OnboardingRoleFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        20 -> {
            val this_ = this.receiver as SettingsFeaturesFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        21 -> {
            val this_ = this.receiver as ParticipantDetailBottomSheetFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        22 -> {
            val this_ = this.receiver as SettingsPinCodeFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        23 -> {
            val this_ = this.receiver as ParticipantDetailAfterFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        24 -> {
            val this_ = this.receiver as SettingsUnitsFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        // Kinds 25 and the final branch pass a class reference and the provider to n. Kinds 26 and
        // 27 pass them to w with nulls on either side.
        25 -> (this.receiver as ImageActivity).n(TrackingService::class, this.argument as ParameterProvider)
        26 -> (this.receiver as MaterialImageFragment).w(null, TrackingService::class, this.argument as ParameterProvider, null)
        27 -> (this.receiver as VeldezoImageFragment).w(null, TrackingService::class, this.argument as ParameterProvider, null)
        // Kind 28 applies the same owner-or-fragment factory choice to the screen shown before the
        // participant detail.
        28 -> {
            val this_ = this.receiver as ParticipantDetailBeforeFragment
            (this.argument as Lazy<*>).value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: this_.defaultViewModelProviderFactory
        }
        else -> (this.receiver as LoginActivity).n(RegistrationViewModel::class, this.argument as LoginViewModelProvider)
    }
}

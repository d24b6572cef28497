/*
 * Dispatches on index to one of many unrelated small tasks, casting owner to whatever type that
 * case expects. Most cases invoke an owner-providing function and cast its result to
 * ViewModelStoreOwner, or return owner itself as a fragment. The rest collect names from
 * deserialized class and scope data, build a coroutine context, format a trace string or flip a
 * toggle. If the owner's type does not match its index, the cast throws ClassCastException.
 */
package app.weather2

import androidx.lifecycle.ViewModelStoreOwner
import app.bindings.FunctionMember
import app.di4.DeserializedClass
import app.di4.DeserializedScope
import app.di4.PackageScope
import app.dispatch2.CoroutineName
import app.dispatch2.ExceptionHandlerKey
import app.dispatch2.SupervisorJobImpl
import app.owners.OwnerLambda
import app.plus.PlusOwnerLambda
import app.profile.ProfileOwnerLambda
import app.profile.setup.GpsNavControllerLazy
import app.profile.setup.ProfileSetupImageSupplier
import app.profile.setup.ProfileSetupNotificationsSupplier
import app.profile.setup.ProfileSetupPrivacySupplier
import app.profile.setup.ProfileSetupRoleNavSupplier
import app.profile.setup.ShareProfileArgumentsLazy
import app.profile.setup.StartNumberNavControllerLazy
import app.screens.ScreenOwnerLambda
import app.toggle.ToggleNode
import app.tracking.LazyFragmentAction
import client.engine.HttpEngine
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import components.DecodingComponents
import descriptors.Declaration
import descriptors.PropertyMember
import handlers.KeyedContextElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.d_2
import kotlin.reflect.jvm.internal.impl.types.w_2
import names.NameTable
import nav.NavigationUtils
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import parameters.ParameterList
import profile.ProfileQrViewModelProvider
import proto.ProtoFunction
import proto.ProtoProperty
import scopes.ScopeHelpers

class MultiCaseLambda(val index:Int, val owner: Any? ):Function0<Any?> {
override fun invoke(): Any? {
return when (index) {
0 -> (owner as OwnerLambda).invoke() as ViewModelStoreOwner
// Contributions from each supertype's scope come first, and only function and property
// declarations are kept. Next come the names in the class proto's own function and property lists,
// resolved through the class's name table. The HashSet drops repeats, so a name found in both
// places appears once.
1 -> (owner as d_2).let {
    // Names of the functions and properties from the supertypes and from the class proto
    val set = HashSet<Any?>()
    val classDescriptor = it.b as DeserializedClass
    val iterator = (classDescriptor.supertypes.invoke() as Collection<*>).iterator()
    while (iterator.hasNext()) {
        for (declaration in ScopeHelpers.getContributedDescriptors((iterator.next() as w_2).W(), null, 3) as Collection<*>) {
            if (declaration !is FunctionMember && declaration !is PropertyMember) {
                continue
            }
            set.add((declaration as Declaration).name)
        }
    }
    val classProto = classDescriptor.classProto
    for (function in classProto.functionList as Iterable<*>) {
        set.add(b_2.u(classDescriptor.context.nameTable as kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver, (function as ProtoFunction).name))
    }
    for (property in classProto.propertyList as List<*>) {
        set.add(b_2.u(classDescriptor.context.nameTable as kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver, (property as ProtoProperty).name))
    }
    set + set
}
2 -> (owner as DeserializedScope).let {
    val set = it.nonDeclaredClassifierNames()
    // If the non-declared classifier names are null, the whole result is null rather than a
    // partial set. Otherwise the result is the union of class names, type alias names and those
    // names.
    if (set == null) null else it.classNames() + it.impl.typeAliasProtos.keys + set
}
// Asks the class finder of the package's components for the class names in this package, resolved
// with the context's name table.
3 -> (owner as PackageScope).let {
    val context = it.context
    (context.components as DecodingComponents).classFinder.classNamesIn(it.packageName, context.nameTable as NameTable).toSet()
}
4 -> ((owner) as ArticleBottomSheetFragment)
// Here owner is another instance of this class, so that instance's index decides what comes back
// before the cast.
5 -> (owner as MultiCaseLambda).invoke() as ViewModelStoreOwner
6 -> (owner as LazyFragmentAction).invoke() as ViewModelStoreOwner
7 -> (owner as LazyFragmentAction).invoke() as ViewModelStoreOwner
8 -> (owner as PlusOwnerLambda).invoke() as ViewModelStoreOwner
9 -> (owner as TracxPlusSubscribeFragment)
10 -> (owner as MultiCaseLambda).invoke() as ViewModelStoreOwner
// Returns text rather than an object: the parameter list's string form between a fixed prefix and
// a trailing space.
11 -> "| put parameters on stack " + (owner as ParameterList) + " "
12 -> (owner as LazyFragmentAction).invoke() as ViewModelStoreOwner
13 -> (owner as LazyFragmentAction).invoke() as ViewModelStoreOwner
14 -> (owner as LazyFragmentAction).invoke() as ViewModelStoreOwner
15 -> (owner as ProfileOwnerLambda).invoke() as ViewModelStoreOwner
16 -> (owner as ScreenOwnerLambda).invoke() as ViewModelStoreOwner
17 -> (owner as ProfileQrViewModelProvider).invoke() as ViewModelStoreOwner
// Combines a supervisor job, an exception handler element, the engine's dispatcher and the name
// "ktor-okhttp-context" into one context, in that order.
18 -> (owner as HttpEngine).let {
    val overridenDispatcher =
        app.ui2.AppUtils.plusContext(SupervisorJobImpl(null), KeyedContextElement(ExceptionHandlerKey, 1))
    overridenDispatcher + it.dispatcher + CoroutineName("ktor-okhttp-context")
}
19 -> owner as ContactBottomSheetFragment
20 -> (owner as MultiCaseLambda).invoke() as ViewModelStoreOwner
21 -> (owner as GpsNavControllerLazy).invoke() as ViewModelStoreOwner
22 -> (owner as ProfileSetupImageSupplier).invoke() as ViewModelStoreOwner
// Returns the profileSetup back-stack entry of the fragment's nav controller; that destination
// must be on the back stack, or the lookup throws.
23 -> NavigationUtils.findNavController(owner as ProfileSetupLiveTrackingFragment).getBackStackEntry(R.id.profileSetup)
24 -> (owner as ProfileSetupNotificationsSupplier).invoke() as ViewModelStoreOwner
25 -> (owner as ProfileSetupPrivacySupplier).invoke() as ViewModelStoreOwner
26 -> (owner as ProfileSetupRoleNavSupplier).invoke() as ViewModelStoreOwner
27 -> (owner as ShareProfileArgumentsLazy).invoke() as ViewModelStoreOwner
28 -> (owner as StartNumberNavControllerLazy).invoke() as ViewModelStoreOwner
else -> (owner as ToggleNode).let {
    it.onValueChange.invoke(!it.value)
    Unit
}
}
}
}

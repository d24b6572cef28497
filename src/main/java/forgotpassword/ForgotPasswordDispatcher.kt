package forgotpassword

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.B_2
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.layout.w_2
import androidx.compose.ui.node.C_2
import androidx.compose.ui.node.f0_2
import androidx.compose.ui.text.input.c_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.Y_2
import androidx.lifecycle.t0_2
import builtins.FunctionTypeNames
import cancellation.CancellableAction
import compaction.ListCompaction
import coroutine.TaskScope
import descriptors.CallableMember
import descriptors.FunctionMember
import holder.ScopeHolder
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.O_2
import loading.LazyLoader
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment
import overriding.OverridingChecker
import provider.DeferredValue
import queries.ScopeQueries
import rendering.OptionProperty
import rendering.RendererOptions
import rendering.TypeRenderer
import resource.Resource
import scopes.DelegatingScope
import scopes.GivenFunctionsScope
import scopes.OverrideCollector
import sheet.ClosableSheet
import sheet.SheetContent
import sheet.SheetSpec
import status.Status
import tracking.IndexedCounter
import viewmodel.ViewModelOwner

/**
 * One callable shared by many call sites; index selects the branch and target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException.
 */
public final class ForgotPasswordDispatcher(
    public val index: Int,
    public val target: Any,
) : Lambda<Any?>(0), Function0<Any?> {
    public override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // Both requireActivity calls throw if the fragment is not attached, so this must
                // run after attachment.
                val fragment = target as MaterialForgotPasswordFragment
                val activity = fragment.requireActivity()
                val ownerActivity = fragment.requireActivity()
                // The view model is scoped to the activity's store, so it is shared with other
                // fragments of that activity.
                ViewModelOwner(activity.viewModelStore, ownerActivity)
            }

            1 -> {
                val fragment = target as VeldezoForgotPasswordFragment
                val activity = fragment.requireActivity()
                val ownerActivity = fragment.requireActivity()
                ViewModelOwner(activity.viewModelStore, ownerActivity)
            }

            2 -> {
                val state = (target as a0_2).a()
                val root = state.a
                val childCount = root.p().vector.size
                // Marks every tracked node for recomposition when the child count changed
                if (state.n != childCount) {
                    state.f.forEachValue { nodeState ->
                        (nodeState as w_2).d = true
                    }
                    // The request is skipped when the root check already reports true.
                    if (!root.r()) {
                        C_2.U(root, false, 7)
                    }
                }
                Unit
            }

            3 -> {
                val layoutDelegate = (target as C_2).E
                layoutDelegate.p.y = true
                val lookaheadDelegate = layoutDelegate.q
                // The lookahead delegate is optional; only the main delegate is always flagged.
                if (lookaheadDelegate != null) {
                    lookaheadDelegate.s = true
                }
                Unit
            }

            4 -> {
                val layerScope = f0_2.G
                (target as Function1<Any?, Any?>).invoke(layerScope)
                layerScope.outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density)
                Unit
            }

            5 -> {
                val systemService = (target as c_2).a.context.getSystemService("input_method")
                // Throws ClassCastException if the service lookup does not return an
                // InputMethodManager.
                systemService as InputMethodManager
            }

            // The false argument requests an input connection without full editor behaviour.
            6 -> BaseInputConnection((target as c_2).a, false)
            7 -> {
                (target as B_2).n = null
                Unit
            }

            8 -> t0_2.l(target as ViewModelStoreOwner)
            9 -> {
                val renderer = target as TypeRenderer
                val options = renderer.options
                val copy = RendererOptions()
                // Copies every option property into a fresh options instance
                val declaredFields = RendererOptions::class.java.declaredFields
                for (field in declaredFields) {
                    // Modifier bit 8 is static, so only instance fields are copied.
                    if ((field.modifiers and 8) == 0) {
                        field.isAccessible = true
                        val property = field.get(options) as? OptionProperty
                        if (property != null) {
                            val name = field.name
                            // The result of this check is discarded.
                            name.startsWith("is")
                            val ownerClass = RendererOptions::class
                            val fieldName = field.name
                            val getterBuilder = StringBuilder("get")
                            var capitalized = field.name
                            if (capitalized.length > 0) {
                                val rest = capitalized.substring(1)
                                capitalized = Character.toUpperCase(capitalized[0]).toString() + rest
                            }
                            // For a field named "debugMode" this builds "getDebugMode"; an empty
                            // name yields just "get".
                            val getterName = getterBuilder.append(capitalized).toString()
                            kotlin.jvm.internal.s_2(ownerClass, fieldName, getterName)
                            val value = property.value
                            // Each copied property is rebound to the new options object so later
                            // changes do not touch the original renderer's options.
                            field.set(copy, OptionProperty(value, copy))
                        }
                    }
                }
                // Adds the two function-type annotations to the exclusions on top of whatever the
                // copy already excluded.
                copy.excludedAnnotationClasses = copy.excludedAnnotationClasses +
                    listOf(FunctionTypeNames.extensionFunctionType, FunctionTypeNames.contextFunctionTypeParams)
                // Locked after all changes, so it must stay the last mutation before constructing
                // the renderer.
                copy.locked = true
                TypeRenderer(copy)
            }

            10 -> {
                val tracker = target as IndexedCounter
                val trackedIndex = tracker.index
                val counter = tracker.counter
                // Advances only when this tracker's index equals the current count, so repeated or
                // out-of-order calls do not double-increment.
                if (trackedIndex == counter.intValue) {
                    counter.intValue = counter.intValue + 1
                }
                Unit
            }

            11 -> {
                val sheet = target as ClosableSheet
                sheet.close()
                Unit
            }

            12 -> {
                val spec = target as SheetSpec
                SheetContent(spec.header, spec.body)
            }

            13 -> target as SponsorListBottomSheetFragment

            14 -> {
                val producer = target as ForgotPasswordDispatcher
                // The nested producer must itself be configured to return a ViewModelStoreOwner.
                producer.invoke() as ViewModelStoreOwner
            }

            15 -> {
                val projection = target as O_2
                val type = projection.b()
                type
            }

            16 -> {
                val producer = target as Function0<*>
                producer.invoke() as ViewModelStoreOwner
            }

            17 -> {
                val producer = target as Function0<*>
                producer.invoke() as ViewModelStoreOwner
            }

            18 -> {
                val producer = target as Function0<*>
                producer.invoke() as ViewModelStoreOwner
            }

            19 -> {
                val producer = target as Function0<*>
                producer.invoke() as ViewModelStoreOwner
            }

            20 -> {
                val producer = target as Function0<*>
                producer.invoke() as ViewModelStoreOwner
            }

            21 -> {
                val action = target as CancellableAction
                // Marked cancelled before the callback runs, so the callback already sees the
                // cancelled state; a null callback is skipped.
                action.cancelled = true
                val onCancel = action.onCancel
                if (onCancel != null) {
                    (onCancel as Function0<*>).invoke()
                }
                Unit
            }

            22 -> {
                val holder = target as ScopeHolder
                holder.scope as TaskScope
            }

            23 -> {
                val deferred = target as DeferredValue
                deferred.compute()
            }

            24 -> {
                val liveData = target as Y_2<Any?>
                // Posts a success resource with no data.
                val resource = Resource(Status.SUCCESS, null)
                liveData.i(resource)
                Unit
            }

            25 -> {
                val producer = target as Function0<*>
                producer.invoke() as ViewModelStoreOwner
            }

            26 -> target as List<*>

            27 -> {
                val loader = target as LazyLoader
                (loader.parent as LazyLoader).triggerLoad()
                Unit
            }

            28 -> {
                val scope = target as GivenFunctionsScope
                val declaredFunctions = scope.computeDeclaredFunctions()
                // Collects overrides produced by the checker through the collector.
                val generated = ArrayList<Any?>(3)
                val containingClass = scope.containingClass
                val supertypes = containingClass.typeConstructor.supertypes
                val inheritedDescriptors = ArrayList<Any?>()
                for (supertype in supertypes) {
                    inheritedDescriptors.addAll(ScopeQueries.contributedDescriptors(supertype.W(), null, 3))
                }
                val inheritedMembers = inheritedDescriptors.filterIsInstance<CallableMember>()
                // Generates overrides per member name, separately for functions and other members
                for ((name, members) in inheritedMembers.groupBy { it.name }) {
                    // Only function members are matched against declared functions; other members
                    // get an empty declared list.
                    for ((isFunction, group) in members.groupBy { it is FunctionMember }) {
                        val declared = if (isFunction) {
                            declaredFunctions.filter { (it as FunctionMember).name == name }
                        } else {
                            emptyList()
                        }
                        OverridingChecker.DEFAULT.generateOverrides(
                            name,
                            group,
                            declared,
                            containingClass,
                            OverrideCollector(generated, scope),
                        )
                    }
                }
                (declaredFunctions as Collection<Any?>) + ListCompaction.compact(generated)
            }

            else -> {
                val delegatingScope = target as DelegatingScope
                val innerScope = delegatingScope.scope
                // Wraps the inner scope's contributed descriptors.
                delegatingScope.wrap(ScopeQueries.contributedDescriptors(innerScope, null, 3))
            }
        }
    }

}

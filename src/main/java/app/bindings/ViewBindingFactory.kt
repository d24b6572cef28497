/*
 * Computes, on each invoke, a value picked by kind from owner. Kind 0 builds an intersection scope
 * over a type parameter's upper bounds, kind 1 gathers every function and variable a member scope
 * contributes, kind 2 returns owner as a list, and kinds 3 to 8 plus the fallback inflate an
 * activity layout and wrap it in a binding. owner is cast to the type each kind expects, so a
 * mismatched kind and owner fail with ClassCastException. Nothing is kept between calls, so each
 * call inflates or computes afresh.
 */
package app.bindings

import android.view.ViewGroup
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import explore.ExploreAsyncAction
import app.layouts.MainNavBinding
import app.viewbinding.CoordinatorImageBinding
import app.viewbinding.FragmentContainerBinding
import app.viewbinding.FragmentContainerQuaternaryBinding
import app.viewbinding.FragmentContainerQuinaryBinding
import app.viewbinding.FragmentContainerSecondaryBinding
import app.viewbinding.FragmentContainerTertiaryBinding
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.register.RegisterActivity
import nu.veldezo.sportid.successmodal.SuccessModalActivity

/**
 * Zero-argument factory whose result is chosen by [kind]: type parameter scopes,
 * member collections and the view bindings of several activities.
 */
public class ViewBindingFactory(
    val kind: Int,
    val owner: Any?
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * kind and owner are fixed at construction; ViewBindingFactory(5, loginActivity), for example,
     * inflates activity_login again on every call.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // action.target must be a Name and action.argument a TypeParameterDescriptor; the
                // name only appears in the label string, while the upper bounds are the types
                // passed in.
                val action = owner as ExploreAsyncAction
                return TypeIntersectionScope.create(
                    "Scope for type parameter " + (action.target as Name).asString(),
                    (action.argument as TypeParameterDescriptor).getUpperBounds()
                )
            }

            1 -> {
                val scope = owner as MemberScope
                // The HashSet drops repeated descriptors, and adding the two name sets gives their
                // union, so a name that is both a function and a variable name is queried once.
                val result = HashSet<Any?>()
                for (name in scope.getFunctionNames() + scope.getVariableNames()) {
                    val loc = NoLookupLocation.FOR_NON_TRACKED_SCOPE
                    result.addAll(scope.getContributedFunctions(name, loc))
                    result.addAll(scope.getContributedVariables(name, loc))
                }
                return result
            }

            // The nullable cast lets a null owner through; any non-list owner throws.
            2 -> return owner as List<*>?

            3 -> {
                // Inflated with no parent and not attached, so the returned view is the layout
                // root itself, cast to ConstraintLayout below.
                val view = (owner as MainActivity).layoutInflater
                    .inflate(R.layout.activity_event_main, null as ViewGroup?, false)
                // id is reassigned before each lookup, so when a nested if fails it still holds
                // the id of the first view that came back null.
                var id = R.id.bg_tracking
                // Each b_2.o result is cast to the expected widget class, so a view of another
                // class throws ClassCastException before the null check.
                val v1 = b_2.o(id, view) as android.widget.ImageView?
                if (v1 != null) {
                    id = R.id.bottom_nav
                    val v2 = b_2.o(id, view)
                            as com.google.android.material.bottomnavigation.BottomNavigationView?
                    if (v2 != null) {
                        id = R.id.centerButton
                        val v3 = b_2.o(id, view)
                                as android.widget.FrameLayout?
                        if (v3 != null) {
                            id = R.id.event_nav_host
                            val v4 = b_2.o(id, view)
                                    as androidx.fragment.app.FragmentContainerView?
                            if (v4 != null) {
                                id = R.id.loadingOverlay
                                val v5 = b_2.o(id, view)
                                        as android.widget.FrameLayout?
                                if (v5 != null) {
                                    id = R.id.snackbar_anchor
                                    val v6 = b_2.o(id, view)
                                            as androidx.coordinatorlayout.widget.CoordinatorLayout?
                                    if (v6 != null) {
                                        id = R.id.trackingIcon
                                        val v7 = b_2.o(id, view)
                                                as android.widget.ImageView?
                                        if (v7 != null) {
                                            // Reached only when all seven lookups are non-null.
                                            return MainNavBinding(
                                                view as androidx.constraintlayout.widget.ConstraintLayout,
                                                v1, v2, v3, v5, v6, v7
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the numeric id into its full resource name for the message; a null at the
                // bottom_nav lookup, for example, leaves id as R.id.bottom_nav and the message
                // ends with that view's resource name.
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }

            4 -> {
                // Kinds 4 to 8 share one pattern: inflate the layout with no parent, throw
                // NullPointerException("rootView") if inflation gives null, and wrap the root,
                // which must be a FragmentContainerView, in that kind's binding class.
                val view = (owner as ImageActivity).layoutInflater
                    .inflate(R.layout.activity_image, null as ViewGroup?, false)
                    ?: throw NullPointerException("rootView")
                return FragmentContainerTertiaryBinding(
                    view as androidx.fragment.app.FragmentContainerView
                )
            }

            5 -> {
                val view = (owner as LoginActivity).layoutInflater
                    .inflate(R.layout.activity_login, null as ViewGroup?, false)
                    ?: throw NullPointerException("rootView")
                return FragmentContainerQuaternaryBinding(
                    view as androidx.fragment.app.FragmentContainerView
                )
            }

            6 -> {
                val view = (owner as ChangePasswordActivity).layoutInflater
                    .inflate(R.layout.activity_change_password, null as ViewGroup?, false)
                    ?: throw NullPointerException("rootView")
                return FragmentContainerBinding(
                    view as androidx.fragment.app.FragmentContainerView
                )
            }

            7 -> {
                val view = (owner as ForgotPasswordActivity).layoutInflater
                    .inflate(R.layout.activity_forgot_password, null as ViewGroup?, false)
                    ?: throw NullPointerException("rootView")
                return FragmentContainerSecondaryBinding(
                    view as androidx.fragment.app.FragmentContainerView
                )
            }

            8 -> {
                val view = (owner as RegisterActivity).layoutInflater
                    .inflate(R.layout.activity_register, null as ViewGroup?, false)
                    ?: throw NullPointerException("rootView")
                return FragmentContainerQuinaryBinding(
                    view as androidx.fragment.app.FragmentContainerView
                )
            }

            else -> {
                // Taken for every kind not matched above, including negatives and values over 8,
                // so owner must then be a SuccessModalActivity.
                val view = (owner as SuccessModalActivity).layoutInflater
                    .inflate(R.layout.activity_success_modal, null as ViewGroup?, false)
                // Same chain as kind 3 over five ids with a CoordinatorLayout root; a null at any
                // step skips the return and reaches the throw below with id naming that view.
                var id = R.id.close_image_button
                val v1 = b_2.o(id, view) as android.widget.ImageButton?
                if (v1 != null) {
                    id = R.id.description_text_view
                    val v2 = b_2.o(id, view) as android.widget.TextView?
                    if (v2 != null) {
                        id = R.id.icon_background_image_view
                        val v3 = b_2.o(id, view)
                                as android.widget.ImageView?
                        if (v3 != null) {
                            id = R.id.icon_foreground_image_view
                            val v4 = b_2.o(id, view)
                                    as android.widget.ImageView?
                            if (v4 != null) {
                                id = R.id.title_text_view
                                val v5 = b_2.o(id, view)
                                        as android.widget.TextView?
                                if (v5 != null) {
                                    return CoordinatorImageBinding(
                                        view as androidx.coordinatorlayout.widget.CoordinatorLayout,
                                        v1, v2, v3, v4, v5
                                    )
                                }
                            }
                        }
                    }
                }
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
        }
    }
}

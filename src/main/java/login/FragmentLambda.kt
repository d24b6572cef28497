/*
 * FragmentLambda is a single function object that can act as many different zero-argument
 * callbacks: index picks one of 29 numbered cases or a fallback, target is the receiver and arg is
 * the extra input. Several cases pass a screen, RegistrationViewModel's class and a provider to a
 * shared helper. Others pick a view-model factory from an owner held in a Lazy, settle a draggable
 * state, launch a coroutine on a scope, walk or prune node trees, reorder child layouts, or hand a
 * list to a store. Each case casts target and arg to the types it expects, so a mismatched pairing
 * throws ClassCastException only when invoke runs.
 */
package login

import app.db.sqlite.ProviderLambda
import app.registration.RegistrationViewModel
import app.state2.StateHolder
import androidx.compose.material.p_2
import androidx.compose.material.s_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.V_2
import androidx.compose.material3.internal.n_2
import androidx.compose.material3.p0_2
import androidx.compose.ui.input.pointer.e_2
import androidx.compose.ui.input.pointer.f_2
import androidx.compose.ui.node.C_2
import androidx.compose.ui.node.I_2
import androidx.compose.ui.node.J_2
import androidx.compose.ui.node.LayoutNode.UsageByParent
import androidx.compose.ui.node.N_2
import androidx.compose.ui.node.f0_2
import androidx.compose.ui.node.q0_2
import androidx.compose.ui.node.r_2
import androidx.compose.ui.node.t0_2
import androidx.compose.ui.node.u0_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.y_2
import register.RegisterActivityInjector
import register.RegisterFragmentLazy
import register.RegisterViewModelFactory
import forgotpassword.ForgotPasswordActivityLambda
import forgotpassword.ForgotPasswordDispatcher
import F0.b_2
import Q0.m_2
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment
import nu.veldezo.sportid.register.MaterialRegisterFragment
import nu.veldezo.sportid.register.RegisterActivity
import nu.veldezo.sportid.register.VeldezoRegisterFragment
import kotlinx.coroutines.launch

/**
 * index is fixed at construction, so an instance always runs the same case. target and arg are
 * kept as Any? and are checked only by the casts inside invoke.
 */
class FragmentLambda(val index: Int, val target: Any?, val arg: Any?) :
    () -> Any? {
    /**
     * The result depends on the case. Indices 0 to 10 and 20 to 28, except 11 and 13, return the
     * helper's result or a factory. Index 12 returns true, 18 returns the ni.a_2 receiver, and
     * every other case returns Unit.
     */
    override fun invoke(): Any? {
        return when (this.index) {
            // Indices 0, 1, 4, 5, 9, 10, 20 and 22 all use this form: a fragment, null,
            // RegistrationViewModel's class, a provider, null. Only the fragment type and the
            // provider type change from case to case.
            0 -> {
                com.google.common.util.concurrent.b_2.w(
                    this.target as MaterialLoginFragment,
                    null,
                    RegistrationViewModel::class,
                    this.arg as ProviderLambda,
                    null
                )
            }

            1 -> {
                com.google.common.util.concurrent.b_2.w(
                    this.target as VeldezoLoginFragment,
                    null,
                    RegistrationViewModel::class,
                    this.arg as ProviderLambda,
                    null
                )
            }

            2 -> {
                // Reading value forces the Lazy, so the owner is resolved when the factory is
                // asked for, not when this object is built. If that owner is a y_2, its default
                // factory is used. Any other owner falls back to the fragment's own default
                // factory. Indices 6, 7, 19 and 23 to 28 repeat this pattern with other fragment
                // types.
                val owner = (this.arg as Lazy<ViewModelStoreOwner>).value
                (owner as? y_2)?.defaultViewModelProviderFactory
                    ?: (this.target as ParticipantDetailDuringFragment).defaultViewModelProviderFactory
            }

            // Indices 3, 8 and 21 pass an activity to the three-argument d_2.n instead. Unlike the
            // fragment form, this call has no null slots.
            3 -> {
                com.google.common.reflect.d_2.n(
                    this.target as ChangePasswordActivity,
                    RegistrationViewModel::class,
                    this.arg as ProviderLambda
                )
            }

            4 -> {
                com.google.common.util.concurrent.b_2.w(
                    this.target as MaterialChangePasswordFragment,
                    null,
                    RegistrationViewModel::class,
                    this.arg as ProviderLambda,
                    null
                )
            }

            5 -> {
                com.google.common.util.concurrent.b_2.w(
                    this.target as VeldezoChangePasswordFragment,
                    null,
                    RegistrationViewModel::class,
                    this.arg as ProviderLambda,
                    null
                )
            }

            6 -> {
                val owner = (this.arg as Lazy<ViewModelStoreOwner>).value
                (owner as? y_2)?.defaultViewModelProviderFactory
                    ?: (this.target as ShortcutDetailBottomSheetFragment).defaultViewModelProviderFactory
            }

            7 -> {
                val owner = (this.arg as Lazy<ViewModelStoreOwner>).value
                (owner as? y_2)?.defaultViewModelProviderFactory
                    ?: (this.target as ShortcutListFragment).defaultViewModelProviderFactory
            }

            8 -> {
                com.google.common.reflect.d_2.n(
                    this.target as ForgotPasswordActivity,
                    RegistrationViewModel::class,
                    this.arg as ForgotPasswordActivityLambda
                )
            }

            9 -> {
                com.google.common.util.concurrent.b_2.w(
                    this.target as MaterialForgotPasswordFragment,
                    null,
                    RegistrationViewModel::class,
                    this.arg as ForgotPasswordDispatcher,
                    null
                )
            }

            10 -> {
                com.google.common.util.concurrent.b_2.w(
                    this.target as VeldezoForgotPasswordFragment,
                    null,
                    RegistrationViewModel::class,
                    this.arg as ForgotPasswordDispatcher,
                    null
                )
            }

            // arg is the value to settle on, and anchors.c(arg) gives an offset for it. If the
            // offset is a real number, it is written to owner.f, owner.g is set to 0.0f and l is
            // given null. If the offset is NaN, those writes are skipped, but k(arg) is still
            // called in both outcomes.
            11 -> {
                val draggableState = this.target as s_2
                val anchoredDraggableState = draggableState.n as p_2
                val anchors = draggableState.f()
                val offset = anchors.c(this.arg)
                // The NaN check keeps the current f and g values whenever the lookup returns no
                // number for arg.
                if (!offset.isNaN()) {
                    val owner = anchoredDraggableState.a
                    owner.f.h(offset)
                    owner.g.h(0.0f)
                    draggableState.l(null)
                }
                draggableState.k(this.arg)
                Unit
            }

            // A coroutine is launched only when b.c returns true for PartiallyExpanded. launch
            // does not wait for the coroutine, so the caller receives true before V_2 has done
            // anything. The case also returns true when nothing was launched.
            12 -> {
                val sheetState = this.target as p0_2
                if (sheetState.b.c.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    (this.arg as kotlinx.coroutines.CoroutineScope).launch(block = V_2(sheetState, null))
                }
                true
            }

            // This case has the same steps and NaN guard as index 11. The only differences are
            // that n is cast to n_2 and anchors come from g() instead of f().
            13 -> {
                val draggableState = this.target as s_2
                val anchoredDraggableState = draggableState.n as n_2
                val anchors = draggableState.g()
                val offset = anchors.c(this.arg)
                if (!offset.isNaN()) {
                    val owner = anchoredDraggableState.a
                    owner.f.h(offset)
                    owner.g.h(0.0f)
                    draggableState.l(null)
                }
                draggableState.k(this.arg)
                Unit
            }

            14 -> {
                // Walks the tree depth-first and removes every child attached to the given node.
                val root = (this.target as X5.b_2).c as f_2
                // The stack is a field of the root rather than a new local, so c() and a(root) run
                // before the loop to start each walk from the root.
                val stack = root.b
                stack.c()
                stack.a(root)
                // Each pass takes the entry at index b - 1, so the loop ends once b reaches 0.
                while (stack.b != 0) {
                    val nodeParent = stack.i(stack.b - 1) as f_2
                    var flag = 0
                    while (flag < nodeParent.a.c) {
                        val nodeChild = nodeParent.a.a[flag] as e_2
                        // arg is compared by reference with each child's c. A null arg therefore
                        // matches children whose c is null.
                        val modifierNode = this.arg as m_2?
                        if (nodeChild.c == modifierNode) {
                            // flag is not advanced on a match, so the entry at the same index is
                            // examined next. Children that do not match are passed to stack.a and
                            // the index moves on.
                            nodeParent.a.k(nodeChild)
                            nodeChild.c()
                        } else {
                            stack.a(nodeChild)
                            flag++
                        }
                    }
                }
                Unit
            }

            15 -> {
                // Visits every node of the chain carrying the semantics flag, including delegated ones.
                val nodeChain = (this.target as C_2).D
                // Bit 8 is tested in three places: on the d of the chain's f, on each node's c,
                // and on each delegate and child.
                val soughtMask = 8
                // If f's d lacks the bit, no node in the chain is visited and arg's reference is
                // left as it was.
                if ((nodeChain.f as m_2).d and soughtMask != 0) {
                    // The walk starts at the chain's e and follows each node's e until it reaches
                    // null.
                    var node: m_2? = nodeChain.e as u0_2
                    while (node != null) {
                        if (node.c and soughtMask != 0) {
                            var delegateNode: m_2? = node
                            var mutableVector: F0.e_2? = null
                            while (delegateNode != null) {
                                if (delegateNode is t0_2) {
                                    val semanticsNode = delegateNode
                                    val mergeDescendants = semanticsNode.K()
                                    // When K() returns true, a new t1.i_2 with d set replaces
                                    // configRef.element. From then on, later nodes write into that
                                    // new object rather than the one the caller passed. If o0()
                                    // returns true, c is set on whichever object is current, and U
                                    // receives that object.
                                    val configRef = this.arg as Ref.ObjectRef<t1.i_2>
                                    if (mergeDescendants) {
                                        val config = t1.i_2()
                                        configRef.element = config
                                        config.d = true
                                    }
                                    if (semanticsNode.o0()) {
                                        configRef.element.c = true
                                    }
                                    semanticsNode.U(configRef.element)
                                } else if (delegateNode.c and soughtMask != 0 &&
                                    delegateNode is androidx.compose.ui.node.m_2
                                ) {
                                    // For a node that carries the bit and is an
                                    // androidx.compose.ui.node.m_2, its children are scanned from
                                    // p along f. Example: the children are A (bit set), B (no bit)
                                    // and C (bit set). A first becomes delegateNode. On C, a
                                    // 16-slot vector is created, A is moved into it, delegateNode
                                    // is cleared and C is added. The count ends at 2.
                                    var child: m_2? = delegateNode.p
                                    var count = 0
                                    while (child != null) {
                                        if (child.c and soughtMask != 0) {
                                            ++count
                                            if (count == 1) {
                                                delegateNode = child
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = F0.e_2(arrayOfNulls<m_2>(16))
                                                }
                                                if (delegateNode != null) {
                                                    mutableVector.b(delegateNode)
                                                    delegateNode = null
                                                }
                                                mutableVector.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // With exactly one matching child, continue re-enters the loop
                                    // with that child as delegateNode, and the vector is not used.
                                    if (count == 1)
                                        continue
                                }
                                // Any path that does not continue reaches this line. The next
                                // delegateNode is whatever f_2.f returns for mutableVector, which
                                // is still null if no earlier node had two or more matching
                                // children.
                                delegateNode = androidx.compose.ui.node.f_2.f(mutableVector)
                            }
                        }
                        node = node.e
                    }
                }
                Unit
            }

            // If d() returns null, nothing is invoked. Otherwise its function receives a new I_2
            // built from the J_2 in arg.
            16 -> {
                (this.target as q0_2).a.d()
                    ?.invoke(I_2(this.arg as J_2))
                Unit
            }

            17 -> {
                val measureDelegate = this.target as N_2
                val layoutDelegate = measureDelegate.f
                // h on the layout delegate is reset to 0 before any children are touched.
                layoutDelegate.h = 0
                val children = layoutDelegate.a.z()
                var flag = 0
                val childCount = children.c
                while (flag < childCount) {
                    // Each child's old i is saved in h and i becomes Int.MAX_VALUE. Example: a
                    // child with i = 3 ends up with h = 3 and i = MAX. If nothing gives it a new i
                    // before the later check, g0(true) runs for it. A child that was already at
                    // MAX has h equal to i and is left alone. Children marked InLayoutBlock drop
                    // to NotUsed.
                    val childDelegate = (children.a[flag] as C_2).E.q!!
                    childDelegate.h = childDelegate.i
                    childDelegate.i = Int.MAX_VALUE
                    if (childDelegate.j == UsageByParent.InLayoutBlock) {
                        childDelegate.j = UsageByParent.NotUsed
                    }
                    ++flag
                }
                val currentLayoutDelegate = measureDelegate.f
                val childrenTwo = currentLayoutDelegate.a.z()
                var flagTwo = 0
                val childCountTwo = childrenTwo.c
                // This pass does nothing except apply !! to every child's q. A missing q throws
                // NullPointerException before the call on arg is made.
                while (flagTwo < childCountTwo) {
                    val childDelegate = (childrenTwo.a[flagTwo] as C_2).E.q!!
                    childDelegate.q!!
                    ++flagTwo
                }
                val layoutNode = currentLayoutDelegate.a
                val lookahead = measureDelegate.e().L
                // While L exists, its h is copied onto each H0() result for the o() nodes before
                // s0().c() is called on arg. Those h values are set back to false after the call.
                // Entries whose H0() returns null are skipped both times.
                if (lookahead != null) {
                    val m = lookahead.h
                    val collection = layoutNode.o()
                    val size2 = collection.size
                    var flagThree = 0
                    while (flagThree < size2) {
                        val switchEnabled = ((collection as b_2).get(flagThree) as C_2).D.d as f0_2
                        switchEnabled.H0()?.h = m
                        ++flagThree
                    }
                }
                (this.arg as r_2).s0().c()
                if (measureDelegate.e().L != null) {
                    val collection = layoutNode.o()
                    val sizeTwo = collection.size
                    var flagFour = 0
                    while (flagFour < sizeTwo) {
                        val switchEnabledTwo = ((collection as b_2).get(flagFour) as C_2).D.d as f0_2
                        switchEnabledTwo.H0()?.h = false
                        ++flagFour
                    }
                }
                val childrenThree = layoutNode.z()
                var flagFive = 0
                val childCountThree = childrenThree.c
                while (flagFive < childCountThree) {
                    val childDelegate = (childrenThree.a[flagFive] as C_2).E.q!!
                    val previousOrder = childDelegate.h
                    val placeOrder = childDelegate.i
                    // Only a child whose i stayed at the MAX marker and differs from its saved h
                    // gets g0(true).
                    if (previousOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                        childDelegate.g0(true)
                    }
                    ++flagFive
                }
                val childrenFour = layoutNode.z()
                var flagSix = 0
                val childCountFour = childrenFour.c
                // The last pass sets q.c to false on every child, whether or not g0 ran for it.
                while (flagSix < childCountFour) {
                    val childDelegate = (childrenFour.a[flagSix] as C_2).E.q!!
                    childDelegate.q.c = false
                    ++flagSix
                }
                Unit
            }

            18 -> {
                // arg is appended to the receiver's list a, and the receiver itself is returned so
                // that calls can be chained.
                val parameters = this.target as ni.a_2
                parameters.a.add(this.arg as androidx.lifecycle.q0_2)
                parameters
            }

            19 -> {
                val owner = (this.arg as Lazy<ViewModelStoreOwner>).value
                (owner as? y_2)?.defaultViewModelProviderFactory
                    ?: (this.target as SponsorListBottomSheetFragment).defaultViewModelProviderFactory
            }

            20 -> {
                com.google.common.util.concurrent.b_2.w(
                    this.target as MaterialRegisterFragment,
                    null,
                    RegistrationViewModel::class,
                    this.arg as RegisterFragmentLazy,
                    null
                )
            }

            21 -> {
                com.google.common.reflect.d_2.n(
                    this.target as RegisterActivity,
                    RegistrationViewModel::class,
                    this.arg as RegisterActivityInjector
                )
            }

            22 -> {
                com.google.common.util.concurrent.b_2.w(
                    this.target as VeldezoRegisterFragment,
                    null,
                    RegistrationViewModel::class,
                    this.arg as RegisterViewModelFactory,
                    null
                )
            }

            23 -> {
                val owner = (this.arg as Lazy<ViewModelStoreOwner>).value
                (owner as? y_2)?.defaultViewModelProviderFactory
                    ?: (this.target as FindParticipantsFragment).defaultViewModelProviderFactory
            }

            24 -> {
                val owner = (this.arg as Lazy<ViewModelStoreOwner>).value
                (owner as? y_2)?.defaultViewModelProviderFactory
                    ?: (this.target as SearchParticipantsFragment).defaultViewModelProviderFactory
            }

            25 -> {
                val owner = (this.arg as Lazy<ViewModelStoreOwner>).value
                (owner as? y_2)?.defaultViewModelProviderFactory
                    ?: (this.target as FollowPinCodeFragment).defaultViewModelProviderFactory
            }

            26 -> {
                val owner = (this.arg as Lazy<ViewModelStoreOwner>).value
                (owner as? y_2)?.defaultViewModelProviderFactory
                    ?: (this.target as TimelineFragment).defaultViewModelProviderFactory
            }

            27 -> {
                val owner = (this.arg as Lazy<ViewModelStoreOwner>).value
                (owner as? y_2)?.defaultViewModelProviderFactory
                    ?: (this.target as CompareFragment).defaultViewModelProviderFactory
            }

            28 -> {
                val owner = (this.arg as Lazy<ViewModelStoreOwner>).value
                (owner as? y_2)?.defaultViewModelProviderFactory
                    ?: (this.target as CompareToCategoryFragment).defaultViewModelProviderFactory
            }

            else -> {
                // Any index outside 0 to 28, negative values included, ends up here. The list in
                // arg is submitted together with holder.ready, which is read at the time of the
                // call.
                val list = this.arg as List<Any?>
                val holder = this.target as StateHolder
                holder.store.submit(list, holder.ready)
                Unit
            }
        }
    }
}

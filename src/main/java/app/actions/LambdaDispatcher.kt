/*
 * Bundles many unrelated one-argument callbacks into one class. The constructor stores a numeric
 * kind and two captured values. invoke switches on that kind, casts the captured values and the
 * call argument to the types that branch expects, and runs it. Some branches append to a list or
 * register a listener and then return whatever M0.a_2 yields for a branch-specific code and the
 * same objects. Others launch coroutines, place layout children, update semantics or build chat
 * member lists. Branches cast without checks, so each kind must be built with matching first and
 * second values, or invoke throws ClassCastException.
 */
package app.actions

import android.content.Context
import android.view.Choreographer
import android.view.View

import androidx.compose.foundation.gestures.Orientation
import androidx.lifecycle.Lifecycle

import callbacks.ChatCallback
import callbacks.HomeSpaceCallback

import com.garnoro.close.model.transfer.HomeSpace
import com.garnoro.close.model.transfer.PhoneContact

import display.MemberItem
import display.MembersResult

import images.ImageKey

import app.actions.c0_2
import app.actions.e0_2
import app.actions.g0_2
import app.actions.h0_2
import app.actions.j0_2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineStart

import m0.K0_2
import m0.N0_2
import m0.p1_2

import m1.Q0_2
import m1.R0_2

import members.ChatMembers

import app.model2.Chat
import model.Image

import usertype.UserType

import viewmodel.ChatTask
import viewmodel.ChatViewModel
import viewmodel.HomeSpaceTask
import viewmodel.HomeViewModel
import kotlinx.coroutines.launch

/**
 * One-argument function whose behaviour is selected by [kind]; [first] and [second]
 * hold the values the selected behaviour works on.
 */
class LambdaDispatcher(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Needed because several branches cast to generic maps, pairs and function types whose type
     * arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kinds 0 to 28 have their own branch. The else branch handles every other value, so any
        // kind outside that range is treated as a chat task launch.
        return when (kind) {
            0 -> {
                val owner = second as j0_2
                // The task receives the owner from second and a null continuation; the scope to
                // launch on comes from first.
                val task = g0_2(owner, null)
                (first as kotlinx.coroutines.CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = task)
                // invoke returns a fresh h0_2 instead of the Job that launch produced. With
                // UNDISPATCHED, the block has already run up to its first suspension by this
                // point.
                h0_2()
            }

            1 -> {
                val owner = second as j0_2
                val list = owner.j
                val entry = first as j0_2
                // The entry is appended to owner.j before M0.a_2 is called, so the returned value
                // is built after the list already holds it.
                list.add(entry)
                M0.a_2(2, owner, entry)
            }

            2 -> {
                val owner = second as j0_2
                val entry = first as c0_2
                // Unlike kinds 1 and 3, this branch touches no list. It only returns M0.a_2 for
                // code 3 with the owner and entry.
                M0.a_2(3, owner, entry)
            }

            3 -> {
                val owner = second as j0_2
                val list = owner.i
                val entry = first as e0_2
                list.add(entry)
                M0.a_2(4, owner, entry)
            }

            4 -> {
                val scope = value as androidx.compose.ui.node.E_2
                scope.b()
                // scope.b() runs first. Y0.d_2.c0 then receives field e of first, whereas kind 5
                // passes first itself; the remaining arguments are the same.
                Y0.d_2.c0(scope, (first as W0.E_2).e, second as W0.n_2, 0.0f, null, 60)
                Unit
            }

            5 -> {
                val scope = value as androidx.compose.ui.node.E_2
                scope.b()
                Y0.d_2.c0(scope, first as W0.h_2, second as W0.n_2, 0.0f, null, 60)
                Unit
            }

            6 -> {
                val node = second as n0.h_2
                (first as n0.i_2).b(node)
                Unit
            }

            7 -> {
                (first as m0.a_2).a.k(second as m0.h_2)
                Unit
            }

            8 -> {
                // The velocity arrives as a single packed Long in field a of the argument.
                val velocity = (value as m0.s_2).a
                val state = second as m0.M_2
                // The factor is -1 when state.D is true and 1 otherwise, so the delta below has
                // its sign flipped for that state.
                val scaled = V0.b_2.i(if (state.D) -1.0f else 1.0f, velocity)
                val orientation = state.z
                m0.I_2.a
                // the packed value holds x in the upper and y in the lower 32 bits
                val delta = Float.fromBits(
                    (if (orientation == Orientation.Vertical) 0xffffffffL and scaled else scaled shr 32).toInt()
                )
                val callback = first as androidx.compose.material.r_2
                // Worked delta: with scaled = 0x3F800000_40000000, a horizontal orientation reads
                // the upper word and gives 1.0f, while vertical reads the lower word and gives
                // 2.0f. callback.a then selects the handler: 0 uses swipe.i with a material p_2,
                // and any other value uses swipe.h with a material3 n_2.
                when (callback.a) {
                    0 -> {
                        val swipe = callback.b as androidx.compose.material.s_2
                        val dragScope = swipe.n as androidx.compose.material.p_2
                        val newOffset = swipe.i(delta)
                        val target = dragScope.a
                        // Both handlers write the new offset to target.f and reset target.g to 0,
                        // so they differ only in how the offset is computed.
                        target.f.h(newOffset)
                        target.g.h(0.0f)
                    }

                    else -> {
                        val swipe = callback.b as androidx.compose.material.s_2
                        val dragScope = swipe.n as androidx.compose.material3.internal.n_2
                        val newOffset = swipe.h(delta)
                        val target = dragScope.a
                        target.f.h(newOffset)
                        target.g.h(0.0f)
                    }
                }
                Unit
            }

            9 -> {
                val velocity = (value as m0.s_2).a
                // Horizontal selects code 1 for V0.b_2.a. Vertical, and any other orientation,
                // selects code 2.
                val available = if ((second as N0_2).d == Orientation.Horizontal) V0.b_2.a(1, velocity) else V0.b_2.a(2, velocity)
                (first as K0_2).a(1, available)
                Unit
            }

            10 -> {
                val state = first as p1_2
                val pending = state.e
                // state.e is zeroed before the callback runs, so the pending amount is handed over
                // once. A re-entrant call made during the callback reads 0 rather than delivering
                // the same amount again.
                state.e = 0.0f
                (second as (Any?) -> Any?).invoke(pending)
                Unit
            }

            11 -> {
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as m1.Q_2
                // Registration goes to the application context, not the given one, so it lasts
                // with the application. The original context is still what M0.a_2 receives with
                // code 5.
                applicationContext.registerComponentCallbacks(callbacks)
                M0.a_2(5, context, callbacks)
            }

            12 -> {
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as m1.S_2
                // This is the same pattern as kind 11 but with an S_2 callback object and code 6
                // for the returned value.
                applicationContext.registerComponentCallbacks(callbacks)
                M0.a_2(6, context, callbacks)
            }

            13 -> {
                val dispatcher = first as m1.V_2
                val callback = second as m1.W_2
                // Removal holds the lock on dispatcher.e, so it cannot interleave with other code
                // that changes dispatcher.g under that same lock.
                synchronized(dispatcher.e) {
                    dispatcher.g.remove(callback)
                }
                Unit
            }

            // The Choreographer is taken from field b of first. The removed frame callback is the
            // same W_2 object kind 13 removes from its list.
            14 -> {
                ((first as D0.j0_2).b as Choreographer).removeFrameCallback(second as m1.W_2)
                Unit
            }

            15 -> {
                val owners = value as m1.m_2
                val composition = first as R0_2
                // When composition.c is set, the call does nothing.
                if (!composition.c) {
                    val lifecycle = owners.a.lifecycle
                    val content = second as L0.d_2
                    // The content is stored before either path below, so both use the latest
                    // content.
                    composition.e = content
                    // On the first call, the lifecycle is remembered and composition is passed to
                    // lifecycle.a. On later calls, new content is handed to composition.b.j only
                    // once the lifecycle is at least CREATED; below that, it is just stored.
                    if (composition.d == null) {
                        composition.d = lifecycle
                        lifecycle.a(composition)
                    } else if (lifecycle.b().isAtLeast(Lifecycle.State.CREATED)) {
                        composition.b.j(L0.d_2(-2000640158, Q0_2(composition, content, 1), true))
                    }
                }
                Unit
            }

            16 -> {
                val pair = value as Pair<*, *>
                val chatMembers = pair.first as ChatMembers
                val contactKeys = (second as Chat).contactKeys
                val contacts = pair.second as Map<String, PhoneContact?>
                val account = ((first as D2.E_2).c as HomeViewModel).account
                // With no account, appUserId is null and every member becomes CHAT_USER. With
                // appUserId 7 and users 7 and 9, user 7 becomes APP_USER and user 9 CHAT_USER.
                val appUserId: Long? = account?.userId
                val users = chatMembers.users.map { user ->
                    val type = if (appUserId == null || appUserId != user.id) UserType.CHAT_USER else UserType.APP_USER
                    val item = MemberItem(user, type)
                    // A missing image key yields null, so the item's image stays null.
                    item.image = chatMembers.images[ImageKey("USER_PROFILE", user.id)] as Image?
                    val contactKey = user.contactKey
                    // The contact is assigned only for users that have a key. A key absent from
                    // contacts still assigns null.
                    if (contactKey != null) {
                        item.contact = contacts[contactKey]
                    }
                    item
                }
                val invited = chatMembers.invitedUsers.map { user ->
                    val item = MemberItem(user, UserType.INVITATION_USER)
                    item.image = chatMembers.images[ImageKey("USER_PROFILE", user.id)] as Image?
                    val contactKey = user.contactKey
                    if (contactKey != null) {
                        item.contact = contacts[contactKey]
                    }
                    item
                }
                // Current members come first, then invited users, each group in its source order.
                val all = users + invited
                val contactsByKey = HashMap<String, PhoneContact?>()
                // The result map gets one entry per chat contact key, with null where contacts
                // lacks it. Duplicate keys collapse into a single entry.
                for (key in contactKeys) {
                    contactsByKey[key] = contacts[key]
                }
                MembersResult(all, contactsByKey)
            }

            17 -> {
                val name = value as kotlin.reflect.jvm.internal.impl.name.h_2
                val source = first as kotlin.reflect.jvm.internal.impl.load.kotlin.d_2
                // The name is looked up in source.c. When it is absent, the branch returns null
                // instead of building a descriptor.
                val member = (source.c as LinkedHashMap<Any?, Any?>)[name] as Wc.p_2?
                if (member != null) {
                    val descriptor = second as nd.g_2
                    Ic.t_2.G(
                        (descriptor.l.a as ld.j_2).a, descriptor, name,
                        source.e as kotlin.reflect.jvm.internal.impl.storage.i_2,
                        nd.a_2((descriptor.l.a as ld.j_2).a, if_.b_2(25, descriptor, member)), Fc.N_2.N2
                    )
                } else {
                    null
                }
            }

            18 -> {
                val insets = first as p0.j0_2
                val count = insets.t
                val view = second as View
                // Setup happens only when the counter is 0, while the counter grows on every call.
                // Three calls for views therefore run setup once and leave t at 3.
                if (count == 0) {
                    g2.W_2.a
                    val listener = insets.u
                    g2.M_2.m(view, listener)
                    // requestApplyInsets is called only for an already attached view. The attach
                    // listener added next covers views that attach later.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    g2.W_2.p(view, listener)
                }
                insets.t++
                M0.a_2(7, insets, view)
            }

            19 -> {
                val scope = value as androidx.compose.ui.layout.Q_2
                val measured = first as ArrayList<*>
                val size = measured.size
                // Children from first are placed before those from second, each in index order.
                for (index in 0 until size) {
                    (measured[index] as r0.n_2).b(scope)
                }
                val others = second
                val otherSize = (others as Collection<*>).size
                for (index in 0 until otherSize) {
                    ((others as List<*>)[index] as r0.n_2).b(scope)
                }
                Unit
            }

            20 -> {
                val map = value as Map<*, *>
                val registry = second as N0.g_2
                val parent = first as N0.i_2
                // The returned value is the new s0.J_2 built from parent, map and registry.
                s0.J_2(parent, map, registry)
            }

            21 -> {
                val holder = first as s0.J_2
                val keys = holder.c
                val key = second
                // The key is passed to keys.i before M0.a_2 receives code 8 with the holder and
                // key.
                keys.i(key)
                M0.a_2(8, holder, key)
            }

            22 -> {
                val builder = value as Cb.o_2
                (first as Cb.p_2).g(B4.f_2(5, builder))
                val values = (second as Db.d_2).c()
                values.g(B4.f_2(5, builder))
                Unit
            }

            23 -> {
                val layoutResult = value as androidx.compose.ui.text.G_2
                val state = first as w0.p_2?
                if (state != null) {
                    state.a.value = layoutResult
                }
                val onTextLayout = second as ((Any?) -> Any?)?
                if (onTextLayout != null) {
                    onTextLayout.invoke(layoutResult)
                }
                Unit
            }

            24 -> {
                val scope = value as androidx.compose.ui.layout.Q_2
                val offsets = (second as w0.k_2).a
                // When vi.f_2.h returns null, nothing is placed.
                val placeables = vi.f_2.h(first as List<*>, offsets)
                if (placeables != null) {
                    val size = placeables.size
                    for (index in 0 until size) {
                        val entry = placeables[index] as Pair<*, *>
                        val placeable = entry.first as androidx.compose.ui.layout.S_2
                        val offset = entry.second as kotlin.jvm.functions.Function0<*>?
                        androidx.compose.ui.layout.Q_2.e(scope, placeable, if (offset != null) (offset.d() as E1.i_2).a else 0L)
                    }
                }
                Unit
            }

            25 -> {
                val state = first as w0.p_2
                val listeners = state.c
                val callback = second as (Any?) -> Any?
                listeners.add(callback)
                M0.a_2(9, state, callback)
            }

            26 -> {
                val semantics = value as W0.K_2
                val state = first as w0.p_2
                var path: W0.h_2? = null
                // A path is built only when this check is true, a layout result exists and the
                // range is non-null. Otherwise semantics are left unchanged.
                if (w0.g_2(state, 2).d() as Boolean) {
                    val layoutResult = state.a.value as androidx.compose.ui.text.G_2?
                    if (layoutResult != null) {
                        val range = w0.p_2.c(second as androidx.compose.ui.text.f_2, layoutResult)
                        if (range != null) {
                            val start = range.b
                            val end = range.c
                            val rangePath = layoutResult.g(start, end)
                            path = rangePath
                            val startBox = layoutResult.a(start)
                            // end is exclusive, so the last character is end - 1. For range 3 to
                            // 8, the boxes of characters 3 and 7 are used.
                            val last = end - 1
                            val endBox = layoutResult.a(last)
                            // When both characters report the same value from layoutResult.b, left
                            // is the smaller box left; for lefts 40 and 12 it is 12. When they
                            // differ, left is 0.
                            val left = if (layoutResult.b(start) == layoutResult.b(last)) Math.min(endBox.a, startBox.a) else 0.0f
                            // packs (left, top) and flips both sign bits, moving the path by the negated corner
                            rangePath.h(
                                ((0xffffffffL and startBox.b.toRawBits().toLong()) or (left.toRawBits().toLong() shl 32))
                                    xor (-0x7fffffff80000000L)
                            )
                        }
                    }
                }
                val shape = if (path != null) w0.n_2(path) else null
                // semantics.i and semantics.d(true) are applied only when a path shape was built.
                if (shape != null) {
                    semantics.i(shape)
                    semantics.d(true)
                }
                Unit
            }

            27 -> {
                val scope = value as androidx.compose.ui.layout.Q_2
                val placed = first as ArrayList<*>?
                if (placed != null) {
                    val size = placed.size
                    for (index in 0 until size) {
                        val entry = placed[index] as Pair<*, *>
                        androidx.compose.ui.layout.Q_2.e(
                            scope, entry.first as androidx.compose.ui.layout.S_2,
                            (entry.second as E1.i_2).a
                        )
                    }
                }
                val pending = second as ArrayList<*>?
                if (pending != null) {
                    val size = pending.size
                    for (index in 0 until size) {
                        val entry = pending[index] as Pair<*, *>
                        val placeable = entry.first as androidx.compose.ui.layout.S_2
                        val offset = entry.second as kotlin.jvm.functions.Function0<*>?
                        androidx.compose.ui.layout.Q_2.e(scope, placeable, if (offset != null) (offset.d() as E1.i_2).a else 0L)
                    }
                }
                Unit
            }

            28 -> {
                val space = value as HomeSpace
                val scope = Ad.Y_2.a
                val dispatcher = kotlinx.coroutines.Dispatchers.IO
                val callback = second as HomeSpaceCallback
                val viewModel = first as HomeViewModel
                // The task runs on Dispatchers.IO in the scope Ad.Y_2.a. invoke returns Unit at
                // once, and the callback is passed into the task.
                scope.launch(dispatcher, block = HomeSpaceTask(viewModel, space, callback, null))
                Unit
            }

            else -> {
                // The same launch pattern as kind 28, with a Chat, ChatViewModel and ChatCallback.
                val chat = value as Chat
                val scope = Ad.Y_2.a
                val dispatcher = kotlinx.coroutines.Dispatchers.IO
                val callback = second as ChatCallback
                val viewModel = first as ChatViewModel
                scope.launch(dispatcher, block = ChatTask(viewModel, chat, callback, null))
                Unit
            }
        }
    }

    /**
     * Builds kind 19 with measured as first and placeables as second; the Boolean is not stored.
     */
    constructor(measured: ArrayList<*>, placeables: List<*>, marker: Boolean) : this(19, measured, placeables)

    /**
     * Owner and value are swapped on storage: value becomes first and owner becomes second. This
     * is the layout kinds 0 to 3 read.
     */
    constructor(owner: j0_2, value: Any?, kind: Int) : this(kind, value, owner)

    /**
     * Builds kind 23, where both the state and the text layout callback may be null.
     */
    constructor(state: w0.p_2, onTextLayout: ((Any?) -> Any?)?) : this(23, state, onTextLayout)
}

// Left out of the build (README): cases of LambdaDispatcher that are compiled-form Compose or library internals
// (Compose runtime/material/ui, foundation gestures, ktor header merging) under R8 or renamed names; they cannot compile.
package app.compose.lambda

import androidx.compose.material.G0_2
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.d0_2
import androidx.compose.material.z0
import androidx.compose.material3.C_2
import androidx.compose.material3.S_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.p_2
import androidx.compose.material3.internal.u
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.contentcapture.d_2
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Constraints
import app.paging.DispatchLambda
import gestures.CoroutineScopeHolder
import gestures.OffsetUpdateBlock
import headers.HeaderValuesBuilder
import items.ItemHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import layouts.LayoutContent
import app.actions.AnimationState
import network.AppUserInsertionAdapter
import protocol.HeaderLists
import requests.SelfieViewModel
import semantics.SemanticsEntry
import widgets.WidgetContent
import kotlin.coroutines.resume
import kotlin.math.max

object LambdaDispatcherLeftOut {
    // Cases of LambdaDispatcher.invoke(p1, p2) over its kind and captured.
    fun invokeLeftOut(kind: Int, captured: Any, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                (captured as RegisterFragmentCompanion).Content(p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val key = p1 as String
                val values = p2 as List<String>
                (captured as SelfieViewModel).headers.addHeaders(key, values)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                return Unit
            }
            3 -> {
                val changed = p1 as Set<Any>
                val recomposer = captured as Recomposer
                val continuation = synchronized(recomposer.stateLock) {
                    // Changes are recorded only once the recomposer is at least Idle. The check
                    // and the additions share stateLock with deriveStateLocked.
                    if (recomposer._state.value >= Recomposer.State.Idle) {
                        val invalidations = recomposer.snapshotInvalidations
                        if (changed is ScatterSetWrapper<Any>) {
                            changed.set.forEach {
                                // Non-state objects are always kept. State objects are kept only
                                // if composition has read them.
                                if (it !is StateObjectImpl || it.isReadIn(ReaderKind.Composition)) {
                                    invalidations.add(it)
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is StateObjectImpl && !element.isReadIn(ReaderKind.Composition)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        recomposer.deriveStateLocked()
                    } else {
                        null
                    }
                }
                // This resumes after the lock is released, so the woken code never runs while
                // stateLock is held.
                continuation?.resume(Unit)
                return Unit
            }
            4 -> {
                val changed = p1 as Set<Any>
                // Forward the change set only if it may contain a state read by the flow
                val maybeObserved = if (changed is ScatterSetWrapper<Any>) {
                    changed.set.any { it !is StateObjectImpl || it.isReadIn(ReaderKind.SnapshotFlow) }
                } else {
                    changed.any { it !is StateObjectImpl || it.isReadIn(ReaderKind.SnapshotFlow) }
                }
                if (maybeObserved) {
                    (captured as Channel<Set<Any>>).trySend(changed)
                }
                return Unit
            }
            5 -> {
                val key = p1 as String
                val values = p2 as List<String>
                (captured as HeaderValuesBuilder).addHeaders(key, values)
                return Unit
            }
            7 -> {
                val applied = p1 as Set<*>
                while (true) {
                    val observer = captured as SnapshotStateObserver
                    val pendingChanges = observer.pendingChanges
                    val old = pendingChanges.get()
                    // pendingChanges holds null, one set, or a list of sets. For example, null
                    // becomes S1, then [S1, S2], then [S1, S2, S3].
                    val new: Any =
                        when (old) {
                            null -> applied
                            is Set<*> -> listOf(old, applied)
                            is List<*> -> old + listOf(applied)
                            else -> composeRuntimeError("Unexpected notification")
                        }
                    // If another thread changed pendingChanges first, the loop rereads and
                    // retries.
                    if (pendingChanges.compareAndSet(old, new)) {
                        // The executor is asked to dispatch only when draining reports work.
                        if (observer.drainChanges()) {
                            observer.onChangedExecutor(DispatchLambda(20, observer))
                        }
                        return Unit
                    }
                }
            }
            8 -> {
                val acc = p1 as Modifier
                var element: Modifier = p2 as Modifier.Element
                // Composed modifiers are materialized with this composer before chaining. Other
                // elements are appended as they are.
                if (element is ComposedModifier) {
                    val factory = element.factory as Function3<Modifier, Composer, Int, Modifier>
                    val composer = captured as Composer
                    element = composer.materialize(factory.invoke(Modifier, composer, 0))
                }
                return acc.then(element)
            }
            9 -> {
                val sheetSize = p1 as IntSize
                val fullHeight = (p2 as Constraints).maxHeight.toFloat()
                val sheetState = captured as G0_2
                val config = z0(fullHeight, sheetState, sheetSize)
                // The LinkedHashMap keeps the order Hidden, HalfExpanded, Expanded.
                val anchors = LinkedHashMap<ModalBottomSheetValue, Float>()
                val height = config.b
                anchors[ModalBottomSheetValue.Hidden] = height
                val halfHeight = height / 2.0f
                val size = config.c
                // With height 1000 and a 700 sheet, the anchors are Hidden 1000, HalfExpanded 500
                // and Expanded 300. A 300 sheet gets no HalfExpanded anchor.
                if (size.height > halfHeight) {
                    anchors[ModalBottomSheetValue.HalfExpanded] = halfHeight
                }
                if (size.height != 0) {
                    // This is clamped at 0, so a 1200 sheet in height 1000 expands to 0. A
                    // zero-height sheet gets only Hidden.
                    anchors[ModalBottomSheetValue.Expanded] = max(0.0f, height - size.height)
                }
                val newAnchors = d0_2(anchors)
                val draggableState = sheetState.a
                val hasAnchors = draggableState.f().a.size > 0
                var newTarget = sheetState.b()
                // The target is recomputed when anchors already existed or the current target has
                // no anchor. Otherwise it is kept.
                if (hasAnchors || !anchors.containsKey(newTarget)) {
                    newTarget = when (draggableState.e.value as ModalBottomSheetValue) {
                        ModalBottomSheetValue.Hidden -> ModalBottomSheetValue.Hidden
                        // An open sheet prefers HalfExpanded, then Expanded, and falls back to
                        // Hidden.
                        ModalBottomSheetValue.HalfExpanded, ModalBottomSheetValue.Expanded -> when {
                            anchors.containsKey(ModalBottomSheetValue.HalfExpanded) -> ModalBottomSheetValue.HalfExpanded
                            anchors.containsKey(ModalBottomSheetValue.Expanded) -> ModalBottomSheetValue.Expanded
                            else -> ModalBottomSheetValue.Hidden
                        }
                    }
                }
                return Pair(newAnchors, newTarget)
            }
            10 -> {
                (captured as C_2).a(p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val sheetSize = p1 as IntSize
                val fullHeight = (p2 as Constraints).maxHeight.toFloat()
                val sheetState = captured as p0_2
                val calculateAnchors = S_2(fullHeight, sheetSize, sheetState)
                val config = p_2()
                calculateAnchors.invoke(config)
                val anchorMap = config.a
                val anchors = u(anchorMap)
                // Unlike kind 9, the target is always recomputed. Hidden stays Hidden.
                val newTarget = when (sheetState.b.e.value as SheetValue) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    SheetValue.PartiallyExpanded, SheetValue.Expanded -> when {
                        anchorMap.containsKey(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                        anchorMap.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                        else -> SheetValue.Hidden
                    }
                }
                return Pair(anchors, newTarget)
            }
            12 -> {
                val id = (p1 as Number).toInt()
                (captured as d_2).n(id, p2 as SemanticsEntry)
                return Unit
            }
            13 -> {
                (captured as AnimationState).Content(p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val oldOffset = (p1 as Number).toFloat()
                val newOffset = (p2 as Number).toFloat()
                val holder = captured as CoroutineScopeHolder
                holder.coroutineScope.launch(block = OffsetUpdateBlock(holder, oldOffset, newOffset, null))
                // This always reports true right away. The offset update runs later in the
                // launched coroutine.
                return true
            }
            15 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The content runs unless the low flag bits equal 0b10. In that case it skips to
                // the group end.
                if (composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)) {
                    (captured as ItemHolder).getRecentData(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                LayoutContent.Content(captured as Modifier, p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val key = p1 as String
                val values = p2 as List<String>
                // Content-Length and Content-Type are never forwarded. The comparison is
                // case-sensitive.
                if ("Content-Length" != key && "Content-Type" != key) {
                    val emit = captured as LambdaDispatcher
                    // These headers are emitted once per value. An empty list emits nothing.
                    if (HeaderLists.separateValueHeaders.contains(key)) {
                        for (value in values) {
                            // The captured dispatcher receives one String per call, as kind 21
                            // expects.
                            emit.invoke(key, value)
                        }
                    } else {
                        // Other headers are emitted once, with values joined. Cookie [x=1, y=2]
                        // gives "x=1; y=2", and Accept [a, b] gives "a,b". An empty list emits "".
                        val separator = if ("Cookie" == key) "; " else ","
                        emit.invoke(key, values.joinToString(separator))
                    }
                }
                return Unit
            }
            21 -> {
                val key = p1 as String
                val value = p2 as String
                // This is a case-sensitive match, so "content-length" is still added.
                if (key != "Content-Length") {
                    (captured as AppUserInsertionAdapter).addHeader(key, value)
                }
                return Unit
            }
            else -> {
                (captured as WidgetContent).Content(p1 as Composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}

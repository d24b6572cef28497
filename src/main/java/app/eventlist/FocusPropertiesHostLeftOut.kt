// Left out of the build (README): members of FocusPropertiesHost that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
package app.eventlist

import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.node.C_2
import androidx.compose.ui.node.c_2
import androidx.compose.ui.node.f_2
import app.checks.Preconditions
import app.focus.FocusManagerState
import app.focus.FocusOwnerState
import app.modifier.ModifierNode

object FocusPropertiesHostLeftOut {
    fun invokeLeftOut(p1: Any?): Any? {
        when (kind) {
            // Flushes pending focus changes. The enter and exit sets are always cleared and dirty
            // is reset after the callback, so the next invalidation starts from an empty state.
            6 -> (boundReceiver as FocusOwnerState).let { state ->
                val node2 = state.owner.get()
                val vector = state.enterListeners
                val vector2 = state.exitListeners
                if (node2 == null) {
                    // Visit each element of the set by scanning its metadata groups
                    val elements = vector2.elements
                    val metadata = vector2.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // This bit test is true when at least one byte in the word is not
                            // empty or deleted. Words with no full slots are skipped without
                            // looking at their bytes.
                            if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // The last group that is scanned may be partial. For example, when
                                // i equals lastIndex the count is 7, and for earlier words it is
                                // 8. After a partial group the loop stops.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val eventNode = elements[(i shl 3) + j] as c_2
                                        eventNode.F0()
                                        throw NullPointerException()
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (node2.isAttached) {
                    // The owner node is only re-invalidated when it also appears in the enter set.
                    // Its focus state is read either way before its ancestors are walked.
                    if (vector.contains(node2)) node2.invalidateFocus()
                    node2.focusState()
                    if (!node2.node.isAttached) Preconditions.throwIllegalState("visitAncestors called on an unattached node")
                    var child2: ModifierNode? = node2.node
                    // Walks up the layout tree from the owner. A node's modifier chain is only
                    // scanned when its aggregate kind set has any of the 0x1400 bits.
                    var layoutNode: C_2? = f_2.w(node2)
                    var count = 0
                    while (layoutNode != null) {
                        if (layoutNode.D.head.aggregateChildKindSet and 0x1400 != 0) {
                            while (child2 != null) {
                                val kindSet = child2.kindSet
                                if (kindSet and 0x1400 != 0) {
                                    // count is the number of ancestors that carry the 0x400 kind
                                    // bit. Both branches below call F0 on a matching exit node.
                                    if (kindSet and 0x400 != 0) {
                                        count++
                                    }
                                    if (child2 is c_2 && vector2.contains(child2)) {
                                        if (count <= 1) {
                                            child2.F0()
                                            throw NullPointerException()
                                        }
                                        child2.F0()
                                        throw NullPointerException()
                                    }
                                }
                                child2 = child2.parent
                            }
                        }
                        // Moves to the parent layout node and restarts at the tail of its modifier
                        // chain. The walk ends when there is no parent left.
                        layoutNode = layoutNode.v()
                        child2 = layoutNode?.D?.tail
                    }
                    // Visit each element of the set by scanning its metadata groups
                    val elements = vector2.elements
                    val metadata = vector2.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        val eventNode = elements[(i shl 3) + j] as c_2
                                        eventNode.F0()
                                        throw NullPointerException()
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                state.callback.invoke()
                vector.clear()
                vector2.clear()
                state.dirty = false
            }
            7 -> (boundReceiver as FocusManagerState).let { state2 ->
                if (state2.focusCallback == null || state2.rootTarget.focusState() == FocusStateImpl.Inactive) {
                    state2.callback.invoke()
                }
            }
        }
        return Unit
    }
}

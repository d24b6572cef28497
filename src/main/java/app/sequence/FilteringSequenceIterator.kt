package app.sequence

import kotlin.reflect.jvm.internal.impl.utils.DFS
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as MemberNode
import kotlin.jvm.internal.Ref

/**
 * Traversal handler with two modes.
 * Mode 0 keeps the first node that matches the predicate once its children were visited,
 * and stops descending as soon as one is found.
 * Mode 1 stops as soon as any visited node matches the predicate and reports whether one did.
 */
@Suppress("UNCHECKED_CAST")
class FilteringSequenceIterator : DFS.AbstractNodeHandler<Any?, Any?> {
    private val mode: Int

    // Mode 0: the holder of the found node. Mode 1: the predicate.
    private val first: Any

    // Mode 0: the predicate. Mode 1: the single-element "found" flag.
    private val second: Any

    /**
     * Mode 0 writes the first match into nextItem, so callers read it after traversal.
     */
    constructor(nextItem: Ref.ObjectRef<MemberNode?>, predicate: (MemberNode) -> Boolean) : super() {
        mode = 0
        first = nextItem
        second = predicate
    }

    /**
     * Mode 1 records a match in found[0], so the caller sees the flag after traversal.
     */
    constructor(predicate: (Any?) -> Boolean, found: BooleanArray) : super() {
        mode = 1
        first = predicate
        second = found
    }

    /**
     * Only mode 0 acts here; in mode 1 matching happens in doContinue, before children.
     */
    override fun afterChildren(current: Any?) {
        when (mode) {
            0 -> {
                val node = current as MemberNode
                val nextItem = first as Ref.ObjectRef<MemberNode?>
                // The null check keeps the earliest match; later matches never overwrite it.
                if (nextItem.element == null && (second as (MemberNode) -> Boolean)(node)) {
                    nextItem.element = node
                }
            }
            else -> {}
        }
    }

    override fun beforeChildren(current: Any?): Boolean {
        when (mode) {
            0 -> {
                current as MemberNode
                // Descent stops once a node is held, so at most one is ever stored.
                return (first as Ref.ObjectRef<MemberNode?>).element == null
            }
            else -> {
                // Once found[0] is set it stays true, so every later call returns false.
                val matched = (first as (Any?) -> Boolean)(current)
                val found = second as BooleanArray
                if (matched) {
                    found[0] = true
                }
                return !found[0]
            }
        }
    }

    /**
     * Mode 0 gives null when nothing matched; mode 1 gives false.
     */
    override fun result(): Any? {
        return when (mode) {
            0 -> (first as Ref.ObjectRef<MemberNode?>).element
            else -> (second as BooleanArray)[0]
        }
    }
}

/*
 * JobNode is a completion handler that sits either in a job's lock-free handler list or alone as
 * the job's whole state, and dispose takes it out of whichever place it is in. job must be
 * assigned before dispose, getParent or toString runs, since all of them read it. Subclasses
 * supply the cancellation behaviour.
 */
package app.dispatch2

import lockfree.LockFreeLinkedListNode
import lockfree.RemovedNode

public abstract class JobNode : LockFreeLinkedListNode(), CompletionHandle, ErrorHandler {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    final override fun dispose() {
        val currentState = requireJob()
        while (true) {
            val stateNotifier = Job.STATE.get(currentState)
            // If the state is some other kind of object, this node can only be in that state's
            // node list, if it has one.
            if (stateNotifier !is JobNode) {
                // The job keeps a node list: unlink this node from it.
                if (stateNotifier is ErrorHandler && stateNotifier.getList() != null) {
                    while (true) {
                        val stateNotifierNode = LockFreeLinkedListNode.NEXT.get(this)
                        when {
                            // If next is already a removal marker or points back at this node,
                            // there is nothing left to unlink.
                            stateNotifierNode is RemovedNode -> return
                            stateNotifierNode === this -> return
                            else -> {
                                val node = stateNotifierNode as LockFreeLinkedListNode
                                // One RemovedNode is cached per successor, so repeated removals
                                // reuse it.
                                val queue = LockFreeLinkedListNode.REMOVED_REF.get(node) as RemovedNode?
                                    ?: RemovedNode(node).also {
                                        LockFreeLinkedListNode.REMOVED_REF.set(node, it)
                                    }
                                do {
                                    // Swinging next to the marker logically removes this node, and
                                    // finishRemove completes the unlink. If next changes, the
                                    // outer loop re-reads it.
                                    if (LockFreeLinkedListNode.NEXT.compareAndSet(this, stateNotifierNode, queue)) {
                                        node.finishRemove()
                                        return
                                    }
                                } while (LockFreeLinkedListNode.NEXT.get(this) === stateNotifierNode)
                            }
                        }
                    }
                }
                return
            }

            // Another single node holds the state, so this node is in no list and there is nothing
            // to do.
            if (stateNotifier !== this) break

            // This node is the job's only handler: reset the state to the empty one.
            val empty = CoroutineLauncher.EMPTY_ACTIVE
            do {
                // The state is reset to EMPTY_ACTIVE only while this node is still the state; if
                // the state changes first, the loop re-examines it.
                if (Job.STATE.compareAndSet(currentState, stateNotifier, empty)) {
                    return
                }
            } while (Job.STATE.get(currentState) === stateNotifier)
        }
    }

    /**
     * A lone node standing as the job's state therefore reads as an active job.
     */
    final override fun isActive(): Boolean {
        return true
    }

    /**
     * null tells callers that this node is a single handler and not a list.
     */
    final override fun getList(): NodeList? {
        return null
    }

    open fun getParent(): CoroutineJobHandle {
        return requireJob()
    }

    fun requireJob(): Job {
        return job
    }

    final override fun toString(): String {
        return "${javaClass.simpleName}@${CoroutineLauncher.hexAddress(this)}[job@${CoroutineLauncher.hexAddress(requireJob())}]"
    }

    abstract fun handlesCancelling(): Boolean

    abstract fun onCancelled(cause: Throwable?)
}

/*
 * Keeps ShowService nodes in an array-backed binary min-heap ordered by compareTo, and each node
 * records its slot and its owning heap. add appends a node and sifts it up. removeAt moves the
 * last node into the hole and sifts it up or down. swap keeps each node.index equal to its slot,
 * which removeAt relies on. The count is a volatile field changed through sizeUpdater.
 */
package playcore.internal

import app.dispatch2.ShowService
import app.dispatch2.TaskQueue
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class TaskHeap {

    // Only accessed through sizeUpdater, which looks the field up by name.
    @Volatile
    private var `_size$volatile`: Int = 0

    @JvmField
    var heap: Array<ShowService?>? = null

    fun add(node: ShowService) {
        // The cast throws for a TaskHeap that is not a TaskQueue, before anything changes.
        node.setHeap(this as TaskQueue)
        var a: Array<ShowService?>? = heap
        val atomicFieldUpdater: AtomicIntegerFieldUpdater<TaskHeap> = sizeUpdater
        if (a == null) {
            a = arrayOfNulls<ShowService>(4)
            heap = a
        } else if (atomicFieldUpdater.get(this) >= a.size) {
            a = a.copyOf(atomicFieldUpdater.get(this) * 2)
            heap = a
        }
        val index = atomicFieldUpdater.get(this)
        atomicFieldUpdater.set(this, index + 1)
        a[index] = node
        node.index = index
        siftUp(index)
    }

    fun removeAt(index: Int): ShowService {
        var index = index
        val a = heap!!
        val size = sizeUpdater
        // Size drops first, so size.get(this) becomes the last filled slot. With 5 nodes,
        // removeAt(1) swaps slots 1 and 4, repositions the moved node, then clears slot 4.
        size.decrementAndGet(this)
        run {
            if (index < size.get(this)) {
                swap(index, size.get(this))
                val parent = (index - 1) / 2
                if (index > 0) {
                    val child = a.get(index)!!
                    val parentNode = a.get(parent)!!
                    if (child.compareTo(parentNode) < 0) {
                        swap(index, parent)
                        siftUp(parent)
                        return@run
                    }
                }
                while (true) {
                    val left = 2 * index + 1
                    if (left >= size.get(this)) {
                        break
                    }
                    val rightIndex = left + 1
                    // Holds the smaller child; the strict test lets the left child win ties.
                    val leftIndex: Int =
                        if (rightIndex < size.get(this) && a[rightIndex]!!
                                .compareTo(
                                    a[left]!!
                                ) < 0
                        ) rightIndex else left
                    if (a[index]!!
                            .compareTo(
                                a[leftIndex]!!
                            ) <= 0
                    ) {
                        break
                    }
                    swap(index, leftIndex)
                    index = leftIndex
                }
            }
        }
        // The removed node ends in this slot whether or not a swap happened, and is detached with
        // index -1.
        val lastNode = a[size.get(this)]!!
        lastNode.setHeap(null)
        lastNode.index = -1
        a[size.get(this)] = null
        return lastNode
    }

    fun siftUp(position: Int) {
        var position = position

        // Sift up while current node is less than its parent
        while (position > 0) {
            val a_ = heap!!
            // Slots 5 and 6 both have parent 2; an equal parent stops the climb.
            val parentPos = (position - 1) / 2
            val node = a_[position]!!
            val parent = a_[parentPos]!!
            if (parent.compareTo(node) > 0) {
                swap(position, parentPos)
                position = parentPos
            } else {
                break
            }
        }
    }

    fun swap(i: Int, j: Int) {
        val a_ = heap!!
        // Swap
        val iNode = a_[i]!!
        val jNode = a_[j]!!
        a_[i] = jNode
        a_[j] = iNode

        // Update indices
        jNode.index = i
        iNode.index = j
    }

    companion object {

        /**
         * newUpdater finds the field by name when the class initialises, so the field must stay a
         * volatile Int with exactly this name.
         */
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<TaskHeap> =
            AtomicIntegerFieldUpdater.newUpdater(
                TaskHeap::class.java, "_size\$volatile"
            )!!
    }
}

package app.logging

import java.util.concurrent.CopyOnWriteArrayList

/** The planted log trees; a [LogTree.PRIORITY_CHAIN] tree relays each call to all of them. */
object LogForest {
    @JvmField
    val trees: MutableList<LogTree> = CopyOnWriteArrayList()

    @JvmStatic
    fun plant(tree: LogTree) {
        // A chain tree relays to the forest, so planting one would relay to itself forever.
        require(tree.priority != LogTree.PRIORITY_CHAIN) { "Cannot plant the relaying tree into itself." }
        trees.add(tree)
    }
}

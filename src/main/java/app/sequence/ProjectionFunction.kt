package app.sequence

import app.tree.NodeHolder

/** Maps a holder to the node it holds. */
object ProjectionFunction : (NodeHolder) -> Any? {
    /**
     * A holder with no node yields null, so results may contain nulls.
     */
    override fun invoke(nodeHolder: NodeHolder): Any? {
        return nodeHolder.node
    }
}

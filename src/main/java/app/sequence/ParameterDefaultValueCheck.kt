package app.sequence

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as TreeNode

/** Predicate that tells whether a node declares a default value. */
object ParameterDefaultValueCheck : (TreeNode) -> Boolean {
    /**
     * Returns whatever the node reports, with no checks of its own.
     */
    override fun invoke(node: TreeNode): Boolean = node.declaresDefaultValue()
}

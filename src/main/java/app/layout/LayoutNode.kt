package app.layout

/**
 * A node of the laid-out tree as the merged node comparators order it: by its depth in the tree,
 * then by the order in which it was placed among its siblings.
 */
interface LayoutNode {
    val depth: Int
    val placeOrder: Int
}

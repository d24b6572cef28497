/*
 * Models a group node in a vector image tree. A group has a name, a transform (rotation about a
 * pivot, scale and translation), a clip path and an ordered, mutable list of child nodes. Equality
 * and hashing are structural over all ten properties, and iterating a group goes through
 * VectorGroupIterator.
 */
package app.ui.vector

import app.ui.iterators.VectorGroupIterator

class VectorGroup(
    val name: String,
    val rotation: Float,
    val pivotX: Float,
    val pivotY: Float,
    val scaleX: Float,
    val scaleY: Float,
    val translateX: Float,
    val translateY: Float,
    val clipPathData: List<PathNode>,
    val children: ArrayList<VectorNode>
) : VectorNode(), Iterable<VectorNode> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorGroup) return false
        return name == other.name &&
            rotation == other.rotation &&
            pivotX == other.pivotX &&
            pivotY == other.pivotY &&
            scaleX == other.scaleX &&
            scaleY == other.scaleY &&
            translateX == other.translateX &&
            translateY == other.translateY &&
            clipPathData == other.clipPathData &&
            children == other.children
    }

    /**
     * Combines the same ten properties that equals compares, in a fixed order with factor 31.
     * Because children is a mutable ArrayList, the hash changes whenever children are added or
     * removed.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + translateX.hashCode()
        result = 31 * result + translateY.hashCode()
        result = 31 * result + clipPathData.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    /**
     * Each call builds a new VectorGroupIterator over this group.
     */
    override fun iterator(): Iterator<VectorNode> {
      return VectorGroupIterator(this)
    }
}

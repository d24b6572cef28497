package coil.size

/**
 * A width and a height, each given as a [Dimension].
 *
 * @see RealSizeResolver
 */
data class Size(val width: Dimension, val height: Dimension) {

    /**
     * As a data class, any Size built from two Dimension.Undefined values equals ORIGINAL.
     */
    companion object {
        /** A size whose width and height are both undefined. */
        @JvmField val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}

package coil.size

/** A [SizeResolver] that always returns [size]. */
data class RealSizeResolver(private val size: Size) : SizeResolver {
    /**
     * Every call returns the same instance, with no work or suspension.
     */
    override suspend fun size() = size
}

package app.density

class DensityConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: F1.a_2
) : Density {
    override fun toPx(unit: Long): Float {
        // Only a unit whose type matches the Sp tag converts; any other unit type throws.
        if (!TextUnitType.matches(TextUnit.type(unit), 4294967296L)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        return converter.b(TextUnit.value(unit))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityConverter) return false
        // compareTo is used rather than == so NaN equals NaN and 0.0 differs from -0.0, consistent
        // with the Float hash codes below.
        return density.compareTo(other.density) == 0 &&
            fontScale.compareTo(other.fontScale) == 0 &&
            converter == other.converter
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toSp(pixels: Float): Long = v7.d_2.v(converter.a(pixels), 4294967296L)

    override fun toString(): String =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}

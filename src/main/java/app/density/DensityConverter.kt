/*
 * Implements Compose's Density with a fixed density and font scale. Every sp-to-dp and dp-to-sp
 * conversion goes through the supplied FontScaleConverter instead of multiplying by fontScale, and
 * equality and hashing cover all three values.
 */
package app.density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter

class DensityConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {
    override fun TextUnit.toDp(): Dp {
        // Any unit other than Sp, such as Em or Unspecified, throws instead of being converted.
        if (type != TextUnitType.Sp) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        return Dp(converter.convertSpToDp(value))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityConverter) return false
        // compareTo compares Floats bit by bit, so NaN equals NaN while 0.0f and -0.0f differ,
        // which agrees with Float.hashCode below.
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

    override fun Dp.toSp(): TextUnit = TextUnit(converter.convertDpToSp(value), TextUnitType.Sp)

    override fun toString(): String =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}

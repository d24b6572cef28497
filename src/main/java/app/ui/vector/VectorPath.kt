/*
 * Models a single path leaf in a vector image tree. A path holds its path commands, fill and
 * stroke brushes with their alphas, stroke geometry and a trim range. equals is structural over
 * all fourteen properties, and hashCode mixes the same set of properties in its own fixed order.
 */
package app.ui.vector

import app.graphics.Brush

class VectorPath(
    val name: String,
    val pathData: List<PathNode>,
    val fillType: Int,
    val fill: Brush?,
    val fillAlpha: Float,
    val stroke: Brush?,
    val strokeAlpha: Float,
    val strokeLineWidth: Float,
    val strokeLineCap: Int,
    val strokeLineJoin: Int,
    val strokeLineMiter: Float,
    val trimPathStart: Float,
    val trimPathEnd: Float,
    val trimPathOffset: Float
) : VectorNode() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and any other class return false here, before the cast below.
        if (other == null || VectorPath::class.java != other.javaClass) return false
        other as VectorPath
        // The scalar checks come before pathData, so a mismatch in any of them ends the && chain
        // before the path list is walked.
        return name == other.name &&
            fill == other.fill &&
            fillAlpha == other.fillAlpha &&
            stroke == other.stroke &&
            strokeAlpha == other.strokeAlpha &&
            strokeLineWidth == other.strokeLineWidth &&
            strokeLineCap == other.strokeLineCap &&
            strokeLineJoin == other.strokeLineJoin &&
            strokeLineMiter == other.strokeLineMiter &&
            trimPathStart == other.trimPathStart &&
            trimPathEnd == other.trimPathEnd &&
            trimPathOffset == other.trimPathOffset &&
            fillType == other.fillType &&
            pathData == other.pathData
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + pathData.hashCode()
        // A null brush contributes 0, so paths without a fill or stroke can still be hashed.
        result = 31 * result + (fill?.hashCode() ?: 0)
        result = 31 * result + fillAlpha.hashCode()
        result = 31 * result + (stroke?.hashCode() ?: 0)
        result = 31 * result + strokeAlpha.hashCode()
        result = 31 * result + strokeLineWidth.hashCode()
        result = 31 * result + strokeLineCap.hashCode()
        result = 31 * result + strokeLineJoin.hashCode()
        result = 31 * result + strokeLineMiter.hashCode()
        result = 31 * result + trimPathStart.hashCode()
        result = 31 * result + trimPathEnd.hashCode()
        result = 31 * result + trimPathOffset.hashCode()
        result = 31 * result + fillType.hashCode()
        return result
    }
}

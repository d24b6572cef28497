package app.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds the corners [cornerType] names with [radius] pixels; the other
 * corners stay square.
 */
class CornerTransform(private val radius: Int, private val cornerType: CornerType) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)

        val r = radius.toFloat()
        fun corner(on: Boolean) = if (on) r else 0f
        val radii = floatArrayOf(
            corner(cornerType.topLeft), corner(cornerType.topLeft),
            corner(cornerType.topRight), corner(cornerType.topRight),
            corner(cornerType.bottomRight), corner(cornerType.bottomRight),
            corner(cornerType.bottomLeft), corner(cornerType.bottomLeft),
        )
        val path = Path().apply {
            addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID(radius=$radius, cornerType=${cornerType.name})".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is CornerTransform && other.radius == radius && other.cornerType == cornerType

    override fun hashCode(): Int = ID.hashCode() + radius * 10 + cornerType.ordinal

    override fun toString(): String = "CornerTransform(radius=$radius, cornerType=$cornerType)"

    private companion object {
        const val ID = "app.util.CornerTransform"
    }
}

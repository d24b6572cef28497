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
import event.model.CornerType
import event.model.CornerType.ALL
import event.model.CornerType.BOTTOM
import event.model.CornerType.BOTTOM_LEFT
import event.model.CornerType.BOTTOM_RIGHT
import event.model.CornerType.LEFT
import event.model.CornerType.RIGHT
import event.model.CornerType.TOP
import event.model.CornerType.TOP_LEFT
import event.model.CornerType.TOP_RIGHT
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
        fun corner(vararg rounded: CornerType) = if (cornerType == ALL || cornerType in rounded) r else 0f
        val topLeft = corner(TOP_LEFT, TOP, LEFT)
        val topRight = corner(TOP_RIGHT, TOP, RIGHT)
        val bottomRight = corner(BOTTOM_RIGHT, BOTTOM, RIGHT)
        val bottomLeft = corner(BOTTOM_LEFT, BOTTOM, LEFT)
        val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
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

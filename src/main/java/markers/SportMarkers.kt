package markers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import nu.veldezo.event_core.data.model.Sport

/**
 * Map marker icons of events: the sport's icon in white on a circle of the sport's colour; the
 * selected event's marker is drawn larger.
 */
object SportMarkers {

    @JvmStatic
    fun icon(context: Context, sport: Sport, selected: Boolean): BitmapDescriptor {
        val density = context.resources.displayMetrics.density
        val size = ((if (selected) 44 else 32) * density).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = sport.getColor(context) }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        AppCompatResources.getDrawable(context, sport.iconRes)?.mutate()?.let { drawable ->
            val padding = size / 4
            drawable.setTint(Color.WHITE)
            drawable.setBounds(padding, padding, size - padding, size - padding)
            drawable.draw(canvas)
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}

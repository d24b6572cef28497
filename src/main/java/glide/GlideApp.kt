package glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Entry point for Glide image requests. */
object GlideApp {
    fun with(context: Context): RequestManager = Glide.with(context)
}

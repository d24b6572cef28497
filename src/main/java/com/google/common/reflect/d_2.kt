package com.google.common.reflect

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.overlay.ShieldController

/**
 * The app's shield (top snackbar) makers that R8 merged under this name; not Guava. [r] puts a
 * plain shield into a container, [s] one with an icon in a tint, a title and a message
 * (ImageActivityProvider, TimelineCallback, ExploreDeferredAction, RegisterActivityLazy,
 * LockedFeatureMessage call them). The caller slides the shield in.
 */
object d_2 {

    @JvmStatic
    fun r(group: ViewGroup): ShieldController = ShieldController.inflate(group)

    @JvmStatic
    fun s(group: ViewGroup, icon: Drawable, tint: Int, title: String, message: String): ShieldController {
        val controller = ShieldController.inflate(group)
        val iconView = controller.binding.secondView as ImageView
        iconView.setImageDrawable(icon)
        iconView.imageTintList = ColorStateList.valueOf(tint)
        (controller.binding.fourthView as TextView).text = title
        controller.showMessage(message)
        return controller
    }
}

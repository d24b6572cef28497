package app.overlay

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util.ColorResolver

/**
 * Shows [message] as the app's in-screen message (the shield, as in DispatchCallable case 7) over
 * the content of the window holding this view, with [icon] tinted [iconTint]; a warning without a
 * tint uses the theme's error colour. The message hides itself after a few seconds.
 */
fun View.showToastWithIcon(
    message: Int,
    icon: Int? = null,
    iconTint: Int? = null,
    showAsWarning: Boolean = false,
) {
    val content = rootView.findViewById<ViewGroup>(android.R.id.content) ?: rootView as ViewGroup
    val controller = ShieldController.inflate(content)
    controller.showMessageRes(message)
    val iconView = controller.binding.secondView as ImageView
    if (icon != null) iconView.setImageResource(icon)
    val tint = iconTint
        ?: if (showAsWarning) ColorResolver.resolveColor(context, com.davemorrissey.labs.subscaleview.R.attr.colorError) else null
    if (tint != null) iconView.setColorFilter(tint)
    controller.autoHide = true
    controller.slideIn()
}

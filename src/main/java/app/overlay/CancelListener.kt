/*
 * Dialog cancel listener: with kind 0 it runs the stored no-argument function if one is set, and
 * other kinds ignore the cancel.
 */
package app.overlay

import android.content.DialogInterface

class CancelListener(
    val kind: Int,
    val target: Any?
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        when (kind) {
            0 -> (target as kotlin.jvm.functions.Function0<*>?)?.invoke()
        }
    }
}

package app.ixlavia

import app.layouts.FragmentIxlaViaDialogBinding

/**
 * Holds the binding factory used to bind the race finish dialog's view.
 */
object FinishDialogBinder {
    val BINDER = FragmentIxlaViaDialogBinding::bind
}

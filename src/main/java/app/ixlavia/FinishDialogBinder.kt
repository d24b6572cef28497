/*
 * Exposes the finish dialog binding's bind function as a reusable reference.
 */
package app.ixlavia

import nu.veldezo.event_core.databinding.FragmentIxlaViaDialogBinding

object FinishDialogBinder {
    val BINDER = FragmentIxlaViaDialogBinding::bind
}

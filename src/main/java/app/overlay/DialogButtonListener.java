/*
 * Handles a click on one button of an AlertDialog. The action value picks which of the builder's
 * three stored listeners to call, and that listener gets the dialog and its button index. Every
 * path then dismisses the dialog, including a null listener, action 3 and unknown actions.
 */
package app.overlay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import android.content.DialogInterface;
import app.services.BillingEventService;

public final class DialogButtonListener implements View.OnClickListener {
    // selects which button this listener handles
    public final int action;
    /**
     * The listeners are read from the builder at click time, so listeners assigned after
     * construction are still used.
     */
    public final BillingEventService builder;
    public final AlertDialog dialog;

    public DialogButtonListener(BillingEventService builder, AlertDialog dialog, int action) {
        this.action = action;
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The stored value is cast, so a non-listener object throws ClassCastException
                // here. A null listener is skipped.
                DialogInterface.OnClickListener callback = (DialogInterface.OnClickListener) this.builder.firstButtonListener;
                Dialog dialog = this.dialog;
                if (callback != null) {
                    // The button code passed is this button's index, 0 to 2, matching the action.
                    callback.onClick(dialog, 0);
                }
                // Dismissing after the callback lets the callback act on the dialog while it is
                // still open.
                dialog.dismiss();
                return;
            }
            case 1: {
                DialogInterface.OnClickListener callback2 = (DialogInterface.OnClickListener) this.builder.secondButtonListener;
                Dialog dialog2 = this.dialog;
                if (callback2 != null) {
                    callback2.onClick(dialog2, 1);
                }
                dialog2.dismiss();
                return;
            }
            case 2: {
                DialogInterface.OnClickListener callback3 = (DialogInterface.OnClickListener) this.builder.thirdButtonListener;
                Dialog dialog3 = this.dialog;
                if (callback3 != null) {
                    callback3.onClick(dialog3, 2);
                }
                dialog3.dismiss();
                return;
            }
            // Action 3, like any other value, only closes the dialog and calls no listener.
            case 3: {
                this.dialog.dismiss();
                return;
            }
            default: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}

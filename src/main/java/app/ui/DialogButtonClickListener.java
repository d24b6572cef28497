/*
 * Routes a click on a dialog button to the matching listener stored in an AlertDialogBuilder, then
 * dismisses the AlertDialog. The buttonIndex fixed at construction picks the branch: 0 positive, 1
 * negative, 2 no listener, 3 neutral, and any other value the secondary listener. Each branch
 * calls its listener only when it is set and then dismisses, so the listener runs while the dialog
 * is still showing.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final AlertDialogBuilder dialogListeners;
    public final AlertDialog dialog;

    public DialogButtonClickListener(AlertDialogBuilder dialogListeners, AlertDialog dialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialogListeners = dialogListeners;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.buttonIndex) {
            case 0: {
                // The stored listener is cast on read, so an object of another type throws
                // ClassCastException here instead of being skipped.
                DialogInterface.OnClickListener positiveListener = (DialogInterface.OnClickListener) dialogListeners.positiveListener;
                AppCompatDialog dialog = this.dialog;
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, 0);
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                DialogInterface.OnClickListener negativeListener = (DialogInterface.OnClickListener) dialogListeners.negativeListener;
                AppCompatDialog dialog = this.dialog;
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, 1);
                }
                dialog.dismiss();
                break;
            }
            case 2: {
                // getClass only forces a NullPointerException when dialogListeners is null; this
                // branch calls no listener.
                dialogListeners.getClass();
                this.dialog.dismiss();
                break;
            }
            case 3: {
                DialogInterface.OnClickListener neutralListener = (DialogInterface.OnClickListener) dialogListeners.neutralListener;
                AppCompatDialog dialog = this.dialog;
                if (neutralListener != null) {
                    // The neutral branch reports -2 as the button argument and the default branch
                    // reports -1, while the first two branches pass their own index.
                    neutralListener.onClick(dialog, -2);
                }
                dialog.dismiss();
                break;
            }
            default:
                DialogInterface.OnClickListener secondaryListener = (DialogInterface.OnClickListener) dialogListeners.secondaryListener;
                AppCompatDialog dialog = this.dialog;
                if (secondaryListener != null) {
                    secondaryListener.onClick(dialog, -1);
                }
                dialog.dismiss();
                break;
        }
    }
}

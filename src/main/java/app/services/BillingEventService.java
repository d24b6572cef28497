package app.services;

import android.content.Context;

import app.binding4.GpsDialogBinding;

/**
 * The sign-in module's options dialog builder: the event alert dialog layout, its three option
 * rows set up by the caller (AvatarStorage) and one listener for each; DialogButtonListener runs
 * them when the dialog is shown (ImageActivityAction kind 0).
 */
public final class BillingEventService {
    public final Context activity;
    public final GpsDialogBinding binding;
    public Object firstButtonListener;
    public Object secondButtonListener;
    public Object thirdButtonListener;

    public BillingEventService(Context activity) {
        this.activity = activity;
        this.binding = GpsDialogBinding.inflate(android.view.LayoutInflater.from(activity));
    }
}

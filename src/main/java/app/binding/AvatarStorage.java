/*
 * Builds a photo-choice dialog and the four activity result launchers that carry out its choices.
 * The constructor fills the dialog with take-photo, gallery and reset buttons wired to
 * PhotoDialogClickListener with indices 0, 1 and 2. It then registers permission, camera, gallery
 * and crop launchers whose ImageResultCallback instances get indices 0 to 3. The listeners read
 * the launchers and the lazy camera Uri from this object, and startCrop passes a chosen image to
 * the crop launcher.
 */
package app.binding;

import app.services.BillingEventService;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.binding4.GpsDialogBinding;
import app.eventfilter.DispatchCallable;
import kotlin.LazyKt;
import kotlin.Lazy;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class AvatarStorage {
    public final AppCompatActivity activity;
    public final ImageActivityAction listener;
    public final ImageActivityProvider sheet;
    public final BillingEventService dialog;
    /**
     * Computed on the first getValue call and then reused, so every camera launch writes to the
     * same Uri.
     */
    public final Lazy cameraUri;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher cropLauncher;

    public AvatarStorage(AppCompatActivity activity, ImageActivityAction listener, ImageActivityProvider sheet) {
        this.activity = activity;
        this.listener = listener;
        this.sheet = sheet;
        BillingEventService alertDialog = new BillingEventService(activity);
        String title = activity.getString(R.string.photo_alert_dialog_title);
        GpsDialogBinding binding = (GpsDialogBinding) alertDialog.binding;
        binding.titleText.setText(title);
        View headerLayout = (LinearLayout) binding.titleMessageContainer;
        // 0 is View.VISIBLE and 8 is View.GONE throughout this constructor.
        headerLayout.setVisibility(0);
        binding.titleText.setVisibility(0);
        String message = activity.getString(R.string.photo_alert_dialog_message);
        TextView messageView = binding.messageText;
        messageView.setText(message);
        headerLayout.setVisibility(0);
        messageView.setVisibility(0);
        // With index 0 the listener checks the camera permission before launching the camera, 1
        // opens the gallery, and 2 falls to its default branch and runs sheet.
        PhotoDialogClickListener takePhotoListener = new PhotoDialogClickListener(this, 0);
        String takePhoto = activity.getString(R.string.take_photo);
        View optionsPlaceholder = binding.defaultButtonBar;
        // defaultButtonBar is hidden before each of the three button steps and shown again before
        // thirdButton's text is set, so it ends visible; reordering these calls changes that final
        // state.
        optionsPlaceholder.setVisibility(8);
        binding.firstButtonLayout.setVisibility(0);
        binding.firstButton.setText(takePhoto);
        alertDialog.firstButtonListener = takePhotoListener;
        PhotoDialogClickListener galleryListener = new PhotoDialogClickListener(this, 1);
        String chooseFromGallery = activity.getString(R.string.choose_from_gallery);
        optionsPlaceholder.setVisibility(8);
        binding.secondButtonLayout.setVisibility(0);
        binding.secondButton.setText(chooseFromGallery);
        alertDialog.secondButtonListener = galleryListener;
        PhotoDialogClickListener resetListener = new PhotoDialogClickListener(this, 2);
        String imageReset = activity.getString(R.string.image_reset);
        optionsPlaceholder.setVisibility(8);
        binding.defaultButtonBar.setVisibility(0);
        binding.thirdButton.setText(imageReset);
        alertDialog.thirdButtonListener = resetListener;
        String cancel = activity.getString(R.string.cancel);
        TextView cancelText = binding.neutralText;
        cancelText.setText(cancel);
        // The cancel entry is a text view and gets no click listener in this constructor.
        binding.buttonDivider.setVisibility(0);
        binding.buttonContainer.setVisibility(0);
        cancelText.setVisibility(0);
        // Show the divider between the buttons only when the other button is visible too
        if (binding.secondaryText.getVisibility() == 0) {
            binding.textButtonDivider.setVisibility(0);
        }
        this.dialog = alertDialog;
        this.cameraUri = LazyKt.lazy(new DispatchCallable(13, this));
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // object has to be built while the activity is being created; AndroidX throws
        // IllegalStateException otherwise.
        this.permissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImageResultCallback(this, 0));
        // TakePicture writes into the Uri passed to launch and reports a Boolean success;
        // GetContent below returns the picked Uri, or null on cancel.
        this.cameraLauncher = activity.registerForActivityResult(new ActivityResultContracts.TakePicture(), new ImageResultCallback(this, 1));
        this.galleryLauncher = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), new ImageResultCallback(this, 2));
        this.cropLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageResultCallback(this, 3));
    }

    /**
     * Opens CropImageActivity on uri through cropLauncher, so its result reaches the
     * ImageResultCallback with index 3. The options lock a 1:1 frame, turn off rotation and
     * flipping, and set output quality to 95 out of 100; context is only used to address the
     * intent.
     */
    public final void startCrop(Context context, Uri uri) {
        CropImageOptions options = new CropImageOptions();
        options.allowCounterRotation = false;
        options.allowRotation = false;
        options.allowFlipping = false;
        options.aspectRatioX = 1;
        options.aspectRatioY = 1;
        options.fixAspectRatio = true;
        options.outputCompressQuality = 95;
        Intent intent = new Intent();
        intent.setClass(context, CropImageActivity.class);
        Bundle bundle = new Bundle();
        // Source and options travel nested in one Bundle under CROP_IMAGE_EXTRA_BUNDLE rather than
        // as top-level extras.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        this.cropLauncher.launch(intent);
    }
}

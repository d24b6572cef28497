package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoro.close.ui.onboarding.view.VerificationCodeView;
import com.garnoro.close.ui.view.PasteActionEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of view_verification_code (a merge layout: the root is the view it is inflated into,
 * {@link VerificationCodeView}).
 */
public final class ViewVerificationCodeBinding implements ViewBinding {
    private final View rootView;
    public final PasteActionEditText verificationCodeInputFirst;
    public final TextInputLayout verificationCodeInputLayout;
    public final PasteActionEditText verificationCodeInputSecond;
    public final ContentLoadingProgressBar verificationCodeProgressBar;
    public final Button verificationCodeRetryButton;
    public final TextView verificationCodeSeparator;

    private ViewVerificationCodeBinding(View rootView, PasteActionEditText verificationCodeInputFirst,
            TextInputLayout verificationCodeInputLayout, PasteActionEditText verificationCodeInputSecond,
            ContentLoadingProgressBar verificationCodeProgressBar, Button verificationCodeRetryButton,
            TextView verificationCodeSeparator) {
        this.rootView = rootView;
        this.verificationCodeInputFirst = verificationCodeInputFirst;
        this.verificationCodeInputLayout = verificationCodeInputLayout;
        this.verificationCodeInputSecond = verificationCodeInputSecond;
        this.verificationCodeProgressBar = verificationCodeProgressBar;
        this.verificationCodeRetryButton = verificationCodeRetryButton;
        this.verificationCodeSeparator = verificationCodeSeparator;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_verification_code, parent);
        return bind(parent);
    }

    public static ViewVerificationCodeBinding bind(View rootView) {
        int id = R.id.verification_code_input_first;
        PasteActionEditText inputFirst = ViewBindings.findChildViewById(rootView, id);
        if (inputFirst != null) {
            id = R.id.verification_code_input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                id = R.id.verification_code_input_second;
                PasteActionEditText inputSecond = ViewBindings.findChildViewById(rootView, id);
                if (inputSecond != null) {
                    id = R.id.verification_code_progress_bar;
                    ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.verification_code_retry_button;
                        Button retryButton = ViewBindings.findChildViewById(rootView, id);
                        if (retryButton != null) {
                            id = R.id.verification_code_separator;
                            TextView separator = ViewBindings.findChildViewById(rootView, id);
                            if (separator != null) {
                                return new ViewVerificationCodeBinding(rootView, inputFirst, inputLayout,
                                        inputSecond, progressBar, retryButton, separator);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

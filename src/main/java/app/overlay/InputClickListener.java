/*
 * Handles a click on a VeldezoInput icon: one action empties the text, and the other toggles
 * whether the text is masked as a password, swapping the icon to match.
 */
package app.overlay;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import databinding.StartupCallback;

import nu.veldezo.shared.components.VeldezoInput;

public final class InputClickListener implements View.OnClickListener {
    // 0 clears the text, any other value toggles password visibility
    public final int action;
    public final VeldezoInput veldezoInput;

    public InputClickListener(VeldezoInput veldezoInput, int action) {
        this.action = action;
        this.veldezoInput = veldezoInput;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VeldezoInput veldezoInput = this.veldezoInput;
        switch (this.action) {
            case 0: {
                // The length check avoids calling setText, and triggering the text callbacks it
                // fires, when the input is already empty.
                if (veldezoInput.getText().length() > 0) {
                    veldezoInput.setText("");
                }
                return;
            }
            default: {
                // A true styled value means the text is currently visible, so this click masks it
                // and shows the view icon. A false value unmasks the text and shows the hide icon.
                boolean styled = veldezoInput.styled;
                StartupCallback binding = veldezoInput.getBinding();
                if (styled) {
                    binding.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    veldezoInput.setIcon(R.drawable.ic_view);
                } else {
                    binding.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    veldezoInput.setIcon(R.drawable.ic_hide);
                }
                // Puts the cursor back at the end after the switch; for example, an 8-character
                // text gets selection 8.
                veldezoInput.setSelection(veldezoInput.getText().length());
                // Flipped last, so the next click takes the other branch.
                veldezoInput.styled ^= true;
                return;
            }
        }
    }
}

package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** The start number field of the start number sheet (layout view_start_number_input). */
public final class ViewStartNumberInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etStartNumber;

    public ViewStartNumberInputBinding(LinearLayout root, EditText etStartNumber) {
        this.root = root;
        this.etStartNumber = etStartNumber;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewStartNumberInputBinding bind(View view) {
        EditText etStartNumber = ViewBindings.findChildViewById(view, R.id.etStartNumber);
        if (etStartNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.etStartNumber));
        }
        return new ViewStartNumberInputBinding((LinearLayout) view, etStartNumber);
    }
}

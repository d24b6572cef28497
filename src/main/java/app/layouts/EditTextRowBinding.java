package app.layouts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Icon + edit text row with a second icon, an inner row and a text
 */
public final class EditTextRowBinding implements ViewBinding {
    /**
     * kind is stored but every branch of b() returns rootLayout.
     */
    public final int kind;
    public final LinearLayout rootLayout;
    public final ImageView leadingIcon;
    public final EditText inputField;
    public final ImageView trailingIcon;
    public final LinearLayout actionRow;
    public final TextView hintText;
    /**
     * leadingIcon and trailingIcon share a type, as do rootLayout and actionRow. Arguments are
     * positional, so a swap compiles but binds the wrong views.
     */
    public EditTextRowBinding(LinearLayout rootLayout, ImageView leadingIcon,
             EditText inputField, ImageView trailingIcon,
             LinearLayout actionRow, TextView hintText, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.inputField = inputField;
        this.trailingIcon = trailingIcon;
        this.actionRow = actionRow;
        this.hintText = hintText;
    }

    @Override
    public final View getRoot() {
        // Any kind value returns the outer linear layout.
        switch (kind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    // The filter rows' names for the same views (item_filter_date_picker, item_filter_text_picker):
    // the clear icon, the field, the calendar/picker icon, the title container and the title.
    public final ImageView getClearIconImageView() {
        return leadingIcon;
    }

    public final EditText getEditText() {
        return inputField;
    }

    public final ImageView getIconImageView() {
        return trailingIcon;
    }

    public final LinearLayout getTitleContainer() {
        return actionRow;
    }

    public final TextView getTitleTextView() {
        return hintText;
    }
}

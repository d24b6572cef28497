package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** Binding of item_program_race, one race row of the programme sheet: icon, name, countdown. */
public final class ItemParticipantStatsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView name;
    public final TextView countdown;

    public ItemParticipantStatsBinding(ConstraintLayout root, ImageView icon, TextView name, TextView countdown) {
        this.root = root;
        this.icon = icon;
        this.name = name;
        this.countdown = countdown;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemParticipantStatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_program_race, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemParticipantStatsBinding bind(View view) {
        int id = R.id.icon;
        ImageView icon = view.findViewById(id);
        if (icon != null) {
            id = R.id.name;
            TextView name = view.findViewById(id);
            if (name != null) {
                id = R.id.countdown;
                TextView countdown = view.findViewById(id);
                if (countdown != null) {
                    return new ItemParticipantStatsBinding((ConstraintLayout) view, icon, name, countdown);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

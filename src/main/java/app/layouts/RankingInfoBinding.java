package app.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * The ranking info sheet (fragment_ranking_info_bottom_sheet): two legend rows with an icon each,
 * the badges and icons it explains, and the close button.
 */
public final class RankingInfoBinding implements ViewBinding {
    /** A legend row: its root and its icon. */
    public static final class Row {
        public final LinearLayout root;
        public final ImageView icon;

        public Row(LinearLayout root, ImageView icon) {
            this.root = root;
            this.icon = icon;
        }

        public static Row bind(View rootView) {
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
            }
            return new Row((LinearLayout) rootView, icon);
        }
    }

    public final LinearLayout rootLayout;
    public final LinearLayout container;
    public final Row firstRow;
    public final Row secondRow;
    public final View firstBadge;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final View secondBadge;
    public final ImageView thirdIcon;
    public final Button closeButton;

    public RankingInfoBinding(LinearLayout rootLayout, LinearLayout container, Row firstRow, Row secondRow,
             View firstBadge, ImageView firstIcon, ImageView secondIcon, View secondBadge,
             ImageView thirdIcon, Button closeButton) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstBadge = firstBadge;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.secondBadge = secondBadge;
        this.thirdIcon = thirdIcon;
        this.closeButton = closeButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Looks up every child; throws naming the first id that is missing. */
    public static RankingInfoBinding bind(View rootView) {
        int[] ids = {R.id.container, R.id.firstRow, R.id.secondRow, R.id.firstBadge, R.id.firstIcon,
                R.id.secondIcon, R.id.secondBadge, R.id.thirdIcon, R.id.closeButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new RankingInfoBinding((LinearLayout) rootView, (LinearLayout) views[0], Row.bind(views[1]),
                Row.bind(views[2]), views[3], (ImageView) views[4], (ImageView) views[5], views[6],
                (ImageView) views[7], (Button) views[8]);
    }
}

package app.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnoro.close.ui.base.FitsSystemWindowsExceptTopCoordinatorLayout;
import com.garnoro.close.ui.view.DisabledSwipeViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for a single layout rooted in the coordinator. Every view is supplied by the caller, and
 * this class does no lookup or null check of its own.
 */
public final class HomeScreenBinding implements ViewBinding {
    public final FitsSystemWindowsExceptTopCoordinatorLayout coordinator;

    public final RelativeLayout contentContainer;

    public final ImageButton backButton;

    public final CircleImageView avatar;

    public final TextView title;

    public final LinearLayout headerLayout;

    public final RecyclerView messageList;

    public final RecyclerView participantList;

    public final ConstraintLayout contentLayout;

    public final DisabledSwipeViewPager pager;

    public final TextView subtitle;

    /**
     * The argument order must match the field order exactly, because several parameters share a
     * type: two RecyclerViews, and TextViews for the title and the subtitle. Swapping them
     * compiles without error but binds the wrong view.
     */
    public HomeScreenBinding(FitsSystemWindowsExceptTopCoordinatorLayout rootView, RelativeLayout contentContainer, ImageButton backButton, CircleImageView avatar, TextView title, LinearLayout headerLayout, RecyclerView messageList, RecyclerView participantList, ConstraintLayout contentLayout, DisabledSwipeViewPager pager, TextView subtitle) {
        this.coordinator = rootView;
        this.contentContainer = contentContainer;
        this.backButton = backButton;
        this.avatar = avatar;
        this.title = title;
        this.headerLayout = headerLayout;
        this.messageList = messageList;
        this.participantList = participantList;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        // Always the coordinator passed in as rootView, for any layout state.
        return this.coordinator;
    }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoro.close.ui.view.HideNotFullyVisibleChildrenLinearLayout;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * View binding of the merge layout view_ticket_item (TicketItemView): the ticket artwork, the proof
 * code image, the owner area (picture, initials, name), the no-owner text, the property rows and
 * the bottom space.
 */
public final class TicketItemBinding implements ViewBinding {
    public final ViewGroup rootView;
    /** ticketBackground: the ticket artwork. */
    public final ImageView imageView;
    /** ticketCodeImage: the proof code image. */
    public final ImageView badgeView;
    public final RelativeLayout infoUserLayout;
    /** infoUserProfileImage: the owner's picture. */
    public final ImageView secondary;
    /** infoUserInitials: the owner's initials, shown when there is no picture. */
    public final TextView titleView;
    /** infoUserName: the owner's name. */
    public final TextView timeView;
    public final TextView noTicketOwner;
    /** ticketProperties: the property rows. */
    public final HideNotFullyVisibleChildrenLinearLayout extraView;
    public final View bottomSpace;

    public TicketItemBinding(ViewGroup rootView, ImageView imageView, ImageView badgeView,
            RelativeLayout infoUserLayout, ImageView secondary, TextView titleView, TextView timeView,
            TextView noTicketOwner, HideNotFullyVisibleChildrenLinearLayout extraView, View bottomSpace) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.infoUserLayout = infoUserLayout;
        this.secondary = secondary;
        this.titleView = titleView;
        this.timeView = timeView;
        this.noTicketOwner = noTicketOwner;
        this.extraView = extraView;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the merge layout into parent and binds its views. */
    public static TicketItemBinding bind(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_ticket_item, parent);
        return bind(parent);
    }

    public static TicketItemBinding bind(ViewGroup rootView) {
        int id = R.id.ticketBackground;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.ticketCodeImage;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView != null) {
                id = R.id.infoUserLayout;
                RelativeLayout infoUserLayout = ViewBindings.findChildViewById(rootView, id);
                if (infoUserLayout != null) {
                    id = R.id.infoUserProfileImage;
                    ImageView secondary = ViewBindings.findChildViewById(rootView, id);
                    if (secondary != null) {
                        id = R.id.infoUserInitials;
                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = R.id.infoUserName;
                            TextView timeView = ViewBindings.findChildViewById(rootView, id);
                            if (timeView != null) {
                                id = R.id.noTicketOwner;
                                TextView noTicketOwner = ViewBindings.findChildViewById(rootView, id);
                                if (noTicketOwner != null) {
                                    id = R.id.ticketProperties;
                                    HideNotFullyVisibleChildrenLinearLayout extraView = ViewBindings.findChildViewById(rootView, id);
                                    if (extraView != null) {
                                        id = R.id.bottomSpace;
                                        View bottomSpace = ViewBindings.findChildViewById(rootView, id);
                                        if (bottomSpace != null) {
                                            return new TicketItemBinding(rootView, imageView, badgeView, infoUserLayout,
                                                    secondary, titleView, timeView, noTicketOwner, extraView, bottomSpace);
                                        }
                                    }
                                }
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

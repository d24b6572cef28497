/*
 * Wraps several different item layouts in a single binding type. Each bind method checks a set of
 * required child views, keeps at most three of them in the primary, secondary and tertiary slots,
 * and tags the binding with an integer that records which layout it came from. getRoot reads that
 * integer to cast the stored root back to the matching view class. The slot accessors simply
 * return a slot, so their meaning depends on which builder filled it. Views that a builder checks
 * but does not store are required only so that a missing one fails fast.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import com.garnoro.close.ui.chat.detail.view.ProductQuantityView;
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar;
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView;

import nu.veldezo.event_core.components.RoleToggle;
import nu.veldezo.event_core.components.SportChip;
import nu.veldezo.event_core.components.SwitchItem;

public final class ListItemBinding implements ViewBinding {
    // Selects which layout this binding wraps; decides the root's type in getRoot().
    public final int switching_field;

    /**
     * Stored as a plain ViewGroup; the concrete class is recovered only by the cast in getRoot.
     */
    public final ViewGroup root;

    public final View primaryView;

    public final View secondaryView;

    public final View tertiaryView;


    /**
     * Fills the slots in argument order: second to primaryView, third to secondaryView and fourth
     * to tertiaryView. It takes the layout value as given.
     */
    public ListItemBinding(ViewGroup rootView, View button, View disabledButtonTint, View separator, int switching_field) {
        this.switching_field = switching_field;
        this.root = rootView;
        this.primaryView = button;
        this.secondaryView = disabledButtonTint;
        this.tertiaryView = separator;
    }

    /**
     * The bar itself is both the search root and the binding root, so value 3 makes getRoot cast
     * back to ShopProductActionBar. The buy layout and price layout are only checked for presence.
     * The buy button, price text and quantity view fill the three slots in that order.
     */
    public static ListItemBinding bindShopProductActionBar(ShopProductActionBar bar) {
        int id = R.id.shopProductBuyButton;
        AppCompatButton buyButton = (AppCompatButton)ViewBindings.findChildViewById(bar, id);
        if (buyButton != null) {
            id = R.id.shopProductBuyLayout;
            if ((LinearLayout)ViewBindings.findChildViewById(bar, id) != null) {
                id = R.id.shopProductPrice;
                TextView price = (TextView)ViewBindings.findChildViewById(bar, id);
                if (price != null) {
                    id = R.id.shopProductPriceLayout;
                    if ((RelativeLayout)ViewBindings.findChildViewById(bar, id) != null) {
                        id = R.id.shopProductQuantityView;
                        ProductQuantityView quantityView = (ProductQuantityView)ViewBindings.findChildViewById(bar, id);
                        if (quantityView != null) {
                            return new ListItemBinding(bar, buyButton, price, quantityView, 3);
                        }
                    }
                }
            }
        }
        String resourceName = bar.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requires the backspace and scan buttons plus all ten digit views, 0 through 9, but keeps
     * only the two buttons; the digits are checked and dropped.
     */
    public static ListItemBinding bindKeypad(View rootView) {
        int id = R.id.buttonBackspace;
        ImageView buttonBackspace = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (buttonBackspace != null) {
            id = R.id.buttonScanQr;
            ImageView buttonScanQr = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (buttonScanQr != null) {
                id = R.id.digit0;
                if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                    id = R.id.digit1;
                    if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                        id = R.id.digit2;
                        if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                            id = R.id.digit3;
                            if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                id = R.id.digit4;
                                if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                    id = R.id.digit5;
                                    if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                        id = R.id.digit6;
                                        if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                            id = R.id.digit7;
                                            if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                                id = R.id.digit8;
                                                if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                                    id = R.id.digit9;
                                                    if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                                        // The root must be a GridLayout. It is stored twice,
                                                        // as the binding root and in tertiaryView, so
                                                        // getRoot with value 19 and the third slot return
                                                        // the same object.
                                                        GridLayout layout = (GridLayout)rootView;
                                                        // The casts to View pick the first five-argument
                                                        // constructor. Without them, the ImageView scan
                                                        // button as third argument would select the
                                                        // ImageView overload, which swaps the primary and
                                                        // secondary slots.
                                                        return new ListItemBinding((ViewGroup)layout, (View)buttonBackspace, (View)buttonScanQr, (View)layout, 19);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps address, distance and name in the primary, secondary and tertiary slots. The root is
     * cast to LinearLayout, matching case 20 in getRoot.
     */
    public static ListItemBinding bindDetails(View rootView) {
        int id = R.id.address;
        TextView address = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (address != null) {
            id = R.id.distance;
            TextView distance = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (distance != null) {
                id = R.id.name;
                TextView name = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (name != null) {
                    return new ListItemBinding((LinearLayout)rootView, address, distance, name, 20);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The three role toggles fill the slots in participant, supporter, volunteer order. Value 21
     * makes getRoot return the root as a LinearLayout.
     */
    public static ListItemBinding bindRoles(View rootView) {
        int id = R.id.participantToggle;
        RoleToggle participantToggle = (RoleToggle)ViewBindings.findChildViewById(rootView, id);
        if (participantToggle != null) {
            id = R.id.supporterToggle;
            RoleToggle supporterToggle = (RoleToggle)ViewBindings.findChildViewById(rootView, id);
            if (supporterToggle != null) {
                id = R.id.volunteerToggle;
                RoleToggle volunteerToggle = (RoleToggle)ViewBindings.findChildViewById(rootView, id);
                if (volunteerToggle != null) {
                    return new ListItemBinding((LinearLayout)rootView, participantToggle, supporterToggle, volunteerToggle, 21);
                }
            }
        }
        // When any lookup fails, control skips the return and reaches this line with id still set
        // to the missing view's ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The ticket viewer's close button (value 1: fragment_ticket_viewer). */
    public final View getCloseButton() {
        // Each accessor returns its slot whatever layout filled it, so on a binding made by
        // bindDetails this returns the address text.
        return primaryView;
    }

    /** The ticket viewer's info button (value 1). */
    public final View getInfoButton() {
        return secondaryView;
    }

    /** The ticket viewer's pager (value 1). */
    public final View getPager() {
        return tertiaryView;
    }

    // The filter button row's names (item_filter_button, built with the button, the title
    // container and the title in that order).
    public final View getButton() {
        return primaryView;
    }

    public final View getTitleContainer() {
        // This is the same slot as getInfoButton; on a keypad binding it holds the scan button.
        return secondaryView;
    }

    public final View getTitleTextView() {
        return tertiaryView;
    }

    // SwitchItem's switch (item_switch, built with the divider, the title and the toggle).
    public final View getSwitchView() {
        return tertiaryView;
    }

    /**
     * Each value casts the root to its layout's class. A value outside 0 to 22, such as 23 or -1,
     * falls out of the switch to the RoleToggle cast below. A value that does not match the root's
     * real class throws ClassCastException here, so switching_field and the root passed to a
     * constructor have to agree.
     */
    @Override
    public final View getRoot() {
        switch (this.switching_field) {
            case 0:
                return (ConstraintLayout)this.root;
            case 1:
                return (ConstraintLayout)this.root;
            case 2:
                return (RelativeLayout)this.root;
            case 3:
                return (ShopProductActionBar)this.root;
            case 4:
                return (ChatAvatarAndTimeView)this.root;
            case 5:
                return (ConstraintLayout)this.root;
            case 6:
                return (LinearLayout)this.root;
            case 7:
                return (LinearLayout)this.root;
            case 8:
                return (LinearLayout)this.root;
            case 9:
                return (LinearLayoutCompat)this.root;
            case 10:
                return (FrameLayout)this.root;
            case 11:
                return (ConstraintLayout)this.root;
            case 12:
                return (FrameLayout)this.root;
            case 13:
                return (RelativeLayout)this.root;
            case 14:
                return (ConstraintLayout)this.root;
            case 15:
                return (RelativeLayout)this.root;
            case 16:
                return (ConstraintLayout)this.root;
            case 17:
                return (LinearLayout)this.root;
            case 18:
                return (SwitchItem)this.root;
            case 19:
                return (GridLayout)this.root;
            case 20:
                return (LinearLayout)this.root;
            case 21:
                return (LinearLayout)this.root;
            case 22:
                return (SportChip)this.root;
            default:
                break;
        }
        return (RoleToggle)this.root;
    }

    /**
     * When the third argument's static type is ImageView, Java's overload resolution prefers this
     * constructor. It puts the third argument in primaryView and the second in secondaryView, the
     * reverse of the other five-argument constructor.
     */
    public ListItemBinding(ViewGroup rootView, View parentLayout, ImageView supportView, View divider, int switching_field) {
        this.switching_field = switching_field;
        this.root = rootView;
        this.secondaryView = parentLayout;
        this.primaryView = supportView;
        this.tertiaryView = divider;
    }

    /**
     * Fixes the value at 9, which getRoot casts to LinearLayoutCompat. The action button goes to
     * primaryView, the message to secondaryView and the support ID text to tertiaryView.
     */
    public ListItemBinding(LinearLayoutCompat rootView, TextView message, TextView supportId, ImageView actionButton) {
        this.switching_field = 9;
        this.root = rootView;
        this.secondaryView = message;
        this.tertiaryView = supportId;
        this.primaryView = actionButton;
    }
}

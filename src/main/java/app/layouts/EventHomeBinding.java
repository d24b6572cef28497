/*
 * Holds every view of a screen built on a ConstraintLayout root: event buttons, five floating
 * action buttons, image views next to constraint Groups, a fragment container, a ViewPager2 with a
 * page indicator, two ComposeView hosts, a bottom navigation bar and a nested binding. The caller
 * supplies all 35 references through the constructor, and getRoot returns the root layout. No
 * lookup or check happens here, so each argument, null included, is stored exactly as passed.
 */
package app.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding3.ListItemBinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

/**
 * This class has one fixed root type and no kind field, so getRoot needs no switch.
 */
public final class EventHomeBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final EventActionButton primaryAction;
    public final ConstraintLayout headerLayout;
    public final EventButton secondaryButton;
    public final EventActionButton tertiaryAction;
    public final EventButton footerButton;
    /**
     * fabMain, fabShare, fabFavorite, fabAdd and fabEdit all share the FloatingActionButton type.
     * The compiler therefore cannot catch two of them being swapped at construction.
     */
    public final FloatingActionButton fabMain;
    public final ImageView logoImage;
    /**
     * Each ImageView in this class is declared next to a constraint Group. A Group sets the
     * visibility of the views it references, so a visibility set directly on one of those views
     * can be overridden by its Group.
     */
    public final Group logoGroup;
    public final ImageView bannerImage;
    public final Group bannerGroup;
    public final ConstraintLayout contentLayout;
    public final FragmentContainerView fragmentContainer;
    public final FloatingActionButton fabShare;
    public final FloatingActionButton fabFavorite;
    public final IndefinitePagerIndicator pagerIndicator;
    public final ViewPager2 viewPager;
    public final FrameLayout frameContainer;
    public final ImageView iconImage;
    public final Group iconGroup;
    /**
     * This is a binding object, not a view. The included layout's views are reached through its
     * own fields.
     */
    public final ListItemBinding expandablePanel;
    public final FloatingActionButton fabAdd;
    /**
     * ComposeView hosts Jetpack Compose content inside this view hierarchy. composeTop and
     * composeBottom are separate hosts.
     */
    public final ComposeView composeTop;
    public final ImageView avatarImage;
    public final Group avatarGroup;
    public final FloatingActionButton fabEdit;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView thumbImage;
    public final Group thumbGroup;
    public final TextView timeText;
    public final ImageView statusImage;
    public final ProgressBar loadingBar;
    public final BottomNavigationView bottomNav;
    public final ComposeView composeBottom;
    /**
     * The parameters follow the field declaration order exactly. Many neighbours share a type
     * (ImageView and Group pairs, TextViews, FloatingActionButtons), so check the argument order
     * by hand when adding or moving a view.
     */
    public EventHomeBinding(ConstraintLayout rootLayout,
             EventActionButton primaryAction, ConstraintLayout headerLayout,
             EventButton secondaryButton, EventActionButton tertiaryAction,
             EventButton footerButton, FloatingActionButton fabMain,
             ImageView logoImage, Group logoGroup,
             ImageView bannerImage, Group bannerGroup,
             ConstraintLayout contentLayout,
             FragmentContainerView fragmentContainer,
             FloatingActionButton fabShare, FloatingActionButton fabFavorite,
             IndefinitePagerIndicator pagerIndicator, ViewPager2 viewPager,
             FrameLayout frameContainer, ImageView iconImage,
             Group iconGroup, ListItemBinding expandablePanel,
             FloatingActionButton fabAdd, ComposeView composeTop,
             ImageView avatarImage, Group avatarGroup,
             FloatingActionButton fabEdit, TextView titleText,
             TextView subtitleText, ImageView thumbImage,
             Group thumbGroup, TextView timeText,
             ImageView statusImage, ProgressBar loadingBar,
             BottomNavigationView bottomNav, ComposeView composeBottom) {
        this.rootLayout = rootLayout;
        this.primaryAction = primaryAction;
        this.headerLayout = headerLayout;
        this.secondaryButton = secondaryButton;
        this.tertiaryAction = tertiaryAction;
        this.footerButton = footerButton;
        this.fabMain = fabMain;
        this.logoImage = logoImage;
        this.logoGroup = logoGroup;
        this.bannerImage = bannerImage;
        this.bannerGroup = bannerGroup;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.fabShare = fabShare;
        this.fabFavorite = fabFavorite;
        this.pagerIndicator = pagerIndicator;
        this.viewPager = viewPager;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.iconGroup = iconGroup;
        this.expandablePanel = expandablePanel;
        this.fabAdd = fabAdd;
        this.composeTop = composeTop;
        this.avatarImage = avatarImage;
        this.avatarGroup = avatarGroup;
        this.fabEdit = fabEdit;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbImage = thumbImage;
        this.thumbGroup = thumbGroup;
        this.timeText = timeText;
        this.statusImage = statusImage;
        this.loadingBar = loadingBar;
        this.bottomNav = bottomNav;
        this.composeBottom = composeBottom;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, whatever the other fields
     * hold.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}

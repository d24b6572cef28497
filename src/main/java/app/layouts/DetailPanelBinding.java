package app.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import nu.veldezo.event_core.components.EventButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout root with thirty-one child references. The constructor arguments are
 * positional and their names differ from the fields, so match callers by position, not by name.
 */
public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EventButton actionButton;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View footerView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View spacerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final View bottomSpacer;

  public DetailPanelBinding(@NonNull FrameLayout rootView, @NonNull View headerText,
      @NonNull TextView nameText, @NonNull TextView dateText, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull View descriptionText, @NonNull TextView nextRaceText,
      @NonNull RecyclerView tagsView, @NonNull EventButton signupButton,
      @NonNull ImageView image3, @NonNull TextView raceTimeText,
      @NonNull TextView distanceText, @NonNull ImageView flagImage,
      @NonNull TextView metaText, @NonNull ImageView avatarImage,
      @NonNull FragmentContainerView mapContainer, @NonNull View topDivider,
      @NonNull TextView statusNote, @NonNull RecyclerView eventsView,
      @NonNull TextView progressText, @NonNull LinearLayout progressLayout,
      @NonNull View progressTrack, @NonNull ImageView avatarOverlay,
      @NonNull TextView favoriteText, @NonNull ConstraintLayout eventHeader,
      @NonNull Flow flowView, @NonNull TextView resultsText, @NonNull View mapDivider,
      @NonNull LinearLayout quickRouteLayout, @NonNull View avatarBorder) {
    this.rootLayout = rootView;
    // Several arguments are typed as View though their names suggest text: headerText becomes
    // headerView and descriptionText becomes dividerView.
    this.headerView = headerText;
    this.nameText = nameText;
    this.dateText = dateText;
    this.firstImage = image1;
    this.secondImage = image2;
    this.dividerView = descriptionText;
    this.countText = nextRaceText;
    // tagsView is stored as listView and eventsView as secondListView, so both RecyclerViews are
    // told apart only by position.
    this.listView = tagsView;
    this.actionButton = signupButton;
    this.thumbnailImage = image3;
    this.timeText = raceTimeText;
    this.locationText = distanceText;
    this.badgeImage = flagImage;
    this.infoText = metaText;
    // avatarImage is stored as arrowImage, and avatarOverlay below it is stored as iconImage.
    this.arrowImage = avatarImage;
    this.fragmentContainer = mapContainer;
    this.footerView = topDivider;
    this.priceText = statusNote;
    this.secondListView = eventsView;
    this.noteText = progressText;
    this.bottomLayout = progressLayout;
    this.spacerView = progressTrack;
    this.iconImage = avatarOverlay;
    this.statusText = favoriteText;
    // eventHeader is stored as contentLayout; flowView is the Flow helper inside that constraint
    // layout.
    this.contentLayout = eventHeader;
    this.flowLayout = flowView;
    this.captionText = resultsText;
    this.separatorView = mapDivider;
    this.buttonLayout = quickRouteLayout;
    // avatarBorder is stored as bottomSpacer, the last positional argument.
    this.bottomSpacer = avatarBorder;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}

package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_event_detail_bottom_sheet: its root and the views the screen binds by id.
 */
public final class FragmentEventDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bullet;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final View followingDivider;

  @NonNull
  public final TextView followingHeader;

  @NonNull
  public final RecyclerView followingRecycler;

  @NonNull
  public final EventButton footerButton;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerParticipantsAmount;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final View raceDivider;

  @NonNull
  public final TextView raceHeader;

  @NonNull
  public final RecyclerView raceRecycler;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final LinearLayout registerButton;

  @NonNull
  public final View registerDivider;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView showOnMapButton;

  @NonNull
  public final ConstraintLayout sportsContainer;

  @NonNull
  public final Flow sportsFlow;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout websiteButton;

  @NonNull
  public final View websiteDivider;

  public FragmentEventDetailBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull View bullet, @NonNull TextView date, @NonNull TextView description, @NonNull ImageView favorite, @NonNull ImageView flag, @NonNull View followingDivider, @NonNull TextView followingHeader, @NonNull RecyclerView followingRecycler, @NonNull EventButton footerButton, @NonNull ImageView footerIcon, @NonNull TextView footerParticipantsAmount, @NonNull TextView footerText, @NonNull ImageView image, @NonNull TextView location, @NonNull ImageView logo, @NonNull FragmentContainerView mapContainer, @NonNull View raceDivider, @NonNull TextView raceHeader, @NonNull RecyclerView raceRecycler, @NonNull TextView readMore, @NonNull LinearLayout registerButton, @NonNull View registerDivider, @NonNull ImageView share, @NonNull TextView showOnMapButton, @NonNull ConstraintLayout sportsContainer, @NonNull Flow sportsFlow, @NonNull TextView title, @NonNull View topDivider, @NonNull LinearLayout websiteButton, @NonNull View websiteDivider) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.date = date;
    this.description = description;
    this.favorite = favorite;
    this.flag = flag;
    this.followingDivider = followingDivider;
    this.followingHeader = followingHeader;
    this.followingRecycler = followingRecycler;
    this.footerButton = footerButton;
    this.footerIcon = footerIcon;
    this.footerParticipantsAmount = footerParticipantsAmount;
    this.footerText = footerText;
    this.image = image;
    this.location = location;
    this.logo = logo;
    this.mapContainer = mapContainer;
    this.raceDivider = raceDivider;
    this.raceHeader = raceHeader;
    this.raceRecycler = raceRecycler;
    this.readMore = readMore;
    this.registerButton = registerButton;
    this.registerDivider = registerDivider;
    this.share = share;
    this.showOnMapButton = showOnMapButton;
    this.sportsContainer = sportsContainer;
    this.sportsFlow = sportsFlow;
    this.title = title;
    this.topDivider = topDivider;
    this.websiteButton = websiteButton;
    this.websiteDivider = websiteDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBottomSheetBinding bind(@NonNull View rootView) {
    return (FragmentEventDetailBottomSheetBinding) app.event.BottomSheetBinder.BINDING_FACTORY.invoke(rootView);
  }
}

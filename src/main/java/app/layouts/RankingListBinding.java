package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ranking.RankingListBinder;
import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Binding of fragment_ranking_list: the app bar with race picker, buttons, rankings row, header
 * texts and the linked participant, the results list in its swipe refresh, and the scroll-to-top
 * button.
 */
public final class RankingListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View bullet;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final EventActionButton filterButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final EventActionButton infoButton;

  @NonNull
  public final ParticipantItemBinding linkedParticipant;

  @NonNull
  public final TextView officialText;

  @NonNull
  public final LinearLayout raceContainer;

  @NonNull
  public final TextView raceName;

  @NonNull
  public final RecyclerView rankingRecycler;

  @NonNull
  public final FrameLayout recyclerContainer;

  @NonNull
  public final RecyclerView resultsRecycler;

  @NonNull
  public final CardView scrollToTopButton;

  @NonNull
  public final EventActionButton searchButton;

  @NonNull
  public final EventSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView timingType;

  public RankingListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView arrow, @NonNull View bullet, @NonNull ImageView dropdownArrow,
      @NonNull EventActionButton filterButton, @NonNull TextView headerText,
      @NonNull EventActionButton infoButton, @NonNull ParticipantItemBinding linkedParticipant,
      @NonNull TextView officialText, @NonNull LinearLayout raceContainer,
      @NonNull TextView raceName, @NonNull RecyclerView rankingRecycler,
      @NonNull FrameLayout recyclerContainer, @NonNull RecyclerView resultsRecycler,
      @NonNull CardView scrollToTopButton, @NonNull EventActionButton searchButton,
      @NonNull EventSwipeRefreshLayout swipeRefresh, @NonNull TextView timingType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arrow = arrow;
    this.bullet = bullet;
    this.dropdownArrow = dropdownArrow;
    this.filterButton = filterButton;
    this.headerText = headerText;
    this.infoButton = infoButton;
    this.linkedParticipant = linkedParticipant;
    this.officialText = officialText;
    this.raceContainer = raceContainer;
    this.raceName = raceName;
    this.rankingRecycler = rankingRecycler;
    this.recyclerContainer = recyclerContainer;
    this.resultsRecycler = resultsRecycler;
    this.scrollToTopButton = scrollToTopButton;
    this.searchButton = searchButton;
    this.swipeRefresh = swipeRefresh;
    this.timingType = timingType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingListBinding bind(@NonNull View rootView) {
    return RankingListBinder.INSTANCE.invoke(rootView);
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ranking2.RankingFilterBindingFactory;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventActionTextButton;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_ranking_filter: back and reset buttons, the filter list with its loader,
 * and the confirm button.
 */
public final class FragmentRankingFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EventActionButton back;

  @NonNull
  public final EventButton buttonConfirm;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EventActionTextButton reset;

  public FragmentRankingFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EventActionButton back, @NonNull EventButton buttonConfirm,
      @NonNull LinearLayout content, @NonNull ProgressBar loader, @NonNull RecyclerView recycler,
      @NonNull EventActionTextButton reset) {
    this.rootView = rootView;
    this.back = back;
    this.buttonConfirm = buttonConfirm;
    this.content = content;
    this.loader = loader;
    this.recycler = recycler;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ranking_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingFilterBinding bind(@NonNull View rootView) {
    return RankingFilterBindingFactory.INSTANCE.invoke(rootView);
  }
}

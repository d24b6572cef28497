package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of participant_detail_after: result header, ranking, status, the stats lists and the action button.
 */
public final class ParticipantDetailAfterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EventButton actionButton;

  @NonNull
  public final RecyclerView footerRecycler;

  @NonNull
  public final RecyclerView headerRecycler;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final RecyclerView statsRecycler;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView finishTimeText;

  @NonNull
  public final EventButton shareResultButton;

  @NonNull
  public final EventButton compareButton;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final RelativeLayout rankingRow;

  @NonNull
  public final TextView disclaimerText;

  public ParticipantDetailAfterBinding(@NonNull LinearLayout rootView, @NonNull EventButton actionButton, @NonNull RecyclerView footerRecycler, @NonNull RecyclerView headerRecycler, @NonNull TextView headerText, @NonNull TextView rankingText, @NonNull RecyclerView statsRecycler, @NonNull TextView statusText, @NonNull TextView finishTimeText, @NonNull EventButton shareResultButton, @NonNull EventButton compareButton, @NonNull TextView startTimeText, @NonNull RelativeLayout rankingRow, @NonNull TextView disclaimerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.footerRecycler = footerRecycler;
    this.headerRecycler = headerRecycler;
    this.headerText = headerText;
    this.rankingText = rankingText;
    this.statsRecycler = statsRecycler;
    this.statusText = statusText;
    this.finishTimeText = finishTimeText;
    this.shareResultButton = shareResultButton;
    this.compareButton = compareButton;
    this.startTimeText = startTimeText;
    this.rankingRow = rankingRow;
    this.disclaimerText = disclaimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantDetailAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantDetailAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.participant_detail_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantDetailAfterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fragment's action button (labelled with the event's overlay, e.g. "Share result") is the share button
      // whose click the participant observer sets: one view.
      id = R.id.shareResultButton;
      EventButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.footerRecycler;
      RecyclerView footerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (footerRecycler == null) {
        break missingId;
      }
      id = R.id.headerRecycler;
      RecyclerView headerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (headerRecycler == null) {
        break missingId;
      }
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.rankingText;
      TextView rankingText = ViewBindings.findChildViewById(rootView, id);
      if (rankingText == null) {
        break missingId;
      }
      id = R.id.statsRecycler;
      RecyclerView statsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statsRecycler == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.finishTimeText;
      TextView finishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (finishTimeText == null) {
        break missingId;
      }
      id = R.id.shareResultButton;
      EventButton shareResultButton = ViewBindings.findChildViewById(rootView, id);
      if (shareResultButton == null) {
        break missingId;
      }
      id = R.id.compareButton;
      EventButton compareButton = ViewBindings.findChildViewById(rootView, id);
      if (compareButton == null) {
        break missingId;
      }
      id = R.id.startTimeText;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }
      id = R.id.rankingRow;
      RelativeLayout rankingRow = ViewBindings.findChildViewById(rootView, id);
      if (rankingRow == null) {
        break missingId;
      }
      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }
      return new ParticipantDetailAfterBinding((LinearLayout) rootView, actionButton, footerRecycler, headerRecycler, headerText, rankingText, statsRecycler, statusText, finishTimeText, shareResultButton, compareButton, startTimeText, rankingRow, disclaimerText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

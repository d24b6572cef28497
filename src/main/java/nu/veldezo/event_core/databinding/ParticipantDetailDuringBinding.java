package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of participant_detail_during: status line and the header, stats and footer lists of a running participant.
 */
public final class ParticipantDetailDuringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView footerRecycler;

  @NonNull
  public final RecyclerView headerRecycler;

  @NonNull
  public final RecyclerView statsRecycler;

  @NonNull
  public final TextView statusText;

  public ParticipantDetailDuringBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView footerRecycler, @NonNull RecyclerView headerRecycler, @NonNull RecyclerView statsRecycler, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.footerRecycler = footerRecycler;
    this.headerRecycler = headerRecycler;
    this.statsRecycler = statsRecycler;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantDetailDuringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantDetailDuringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.participant_detail_during, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantDetailDuringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      return new ParticipantDetailDuringBinding((LinearLayout) rootView, footerRecycler, headerRecycler, statsRecycler, statusText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

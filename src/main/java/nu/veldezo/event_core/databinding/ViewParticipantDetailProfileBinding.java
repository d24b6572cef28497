package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_participant_detail_profile, the participant detail sheet's profile group (included as groupProfile).
 */
public final class ViewParticipantDetailProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewParticipantDetailProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParticipantDetailProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewParticipantDetailProfileBinding((LinearLayout) rootView);
  }
}

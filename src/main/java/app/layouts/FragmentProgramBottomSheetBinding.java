package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of fragment_program_bottom_sheet: its root and the views the screen binds by id.
 */
public final class FragmentProgramBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView raceRecycler;

  public FragmentProgramBottomSheetBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout container, @NonNull LinearLayout content, @NonNull ProgressBar loader, @NonNull RecyclerView raceRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.loader = loader;
    this.raceRecycler = raceRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_program_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramBottomSheetBinding bind(@NonNull View rootView) {
    return new app.program.ProgramSheetBinder().invoke(rootView);
  }
}

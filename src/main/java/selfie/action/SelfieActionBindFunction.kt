/*
 * Builds the bottom sheet's binding from its inflated root view, which must be a FrameLayout
 * holding a RecyclerView with the recycler id.
 */
package selfie.action

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.databinding.FragmentSelfieActionBottomSheetBinding

object SelfieActionBindFunction : (View) -> FragmentSelfieActionBottomSheetBinding {

  override fun invoke(view: View): FragmentSelfieActionBottomSheetBinding {
    val viewId = R.id.recycler
    val recycler = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView?
    if (recycler == null) {
      val resName: String = view.getResources().getResourceName(viewId)
      throw NullPointerException("Missing required view with ID: " + resName)
    }
    return FragmentSelfieActionBottomSheetBinding(view as FrameLayout, recycler)
  }
}

package app.task.bound;

import app.countrylist.ItemClickHandler;
import app.layouts.IconTextPairBinding;

import com.google.common.util.concurrent.b_2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * RecyclerView view holder whose item view is an IconTextPairBinding's root layout. It keeps the
 * binding so its views stay reachable and takes a click handler at construction.
 */
public final class BoundTaskWrapper extends ViewHolder {
   public final IconTextPairBinding owner;

   public BoundTaskWrapper(IconTextPairBinding owner, ItemClickHandler itemClickHandler) {
      super(owner.rootLayout);
      this.owner = owner;
      // Wires the item click handler to this holder.
      b_2.F(this, itemClickHandler);
   }
}

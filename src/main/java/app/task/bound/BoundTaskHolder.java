package app.task.bound;

import app.countrylist.ItemClickHandler;
import app.layouts.IconLabelBinding;

import com.google.common.util.concurrent.b_2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * RecyclerView view holder whose item view is an IconLabelBinding's root layout. It keeps the
 * binding so its views stay reachable and takes a click handler at construction.
 */
public final class BoundTaskHolder extends ViewHolder {
   public final IconLabelBinding owner;

   public BoundTaskHolder(IconLabelBinding owner, ItemClickHandler itemClickHandler) {
      super(owner.rootLayout);
      this.owner = owner;
      // Wires the item click handler to this holder.
      b_2.F(this, itemClickHandler);
   }
}

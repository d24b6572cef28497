/*
 * RecyclerView holder on an IconTextPairBinding's root layout that keeps the binding and takes no
 * click handler.
 */
package app.tour;

import app.layouts.IconTextPairBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TourItemViewHolder extends RecyclerView.ViewHolder {
   public final IconTextPairBinding owner;

   public TourItemViewHolder(IconTextPairBinding owner) {
      super(owner.rootLayout);
      this.owner = owner;
   }
}

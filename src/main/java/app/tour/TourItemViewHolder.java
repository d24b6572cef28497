package app.tour;

import app.layouts.IconTextPairBinding;

import recycler.ViewHolder;

/**
 * Same binding type as BoundTaskWrapper, but no click handler is attached.
 */
public final class TourItemViewHolder extends ViewHolder {
   public final IconTextPairBinding owner;

   public TourItemViewHolder(IconTextPairBinding owner) {
      super(owner.rootLayout);
      this.owner = owner;
   }
}

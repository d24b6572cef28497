/*
 * Implements SourceHolder by keeping the TaskSource given at construction, unchanged.
 */
package app.layout;

import app.tasks.TaskSource;

import holder.SourceHolder;

public final class ItemHolder implements SourceHolder {
   public final TaskSource source;

   public ItemHolder(TaskSource source) {
      this.source = source;
   }
}

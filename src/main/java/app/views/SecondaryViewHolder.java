/*
 * Final ViewTagIterator subclass with no members beyond those it inherits.
 */
package app.views;

import view.tags.ViewTagIterator;

public final class SecondaryViewHolder extends ViewTagIterator {
}

/*
 * Final ViewTagIterator subclass adding no members or behaviour of its own.
 */
package app.views;

import view.tags.ViewTagIterator;

public final class PrimaryViewHolder extends ViewTagIterator {
}

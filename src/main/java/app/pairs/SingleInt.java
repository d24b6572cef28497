/*
 * Mutable holder of one public int value that implements Sized.
 */
package app.pairs;

import markers.Sized;

public final class SingleInt implements Sized {
    public int value;
}

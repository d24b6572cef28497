/*
 * Final mutable holder of three public int fields that implements Sized.
 */
package app.pairs;

import markers.Sized;

public final class IntTriple implements Sized {
    public int first;

    public int second;

    public int third;
}

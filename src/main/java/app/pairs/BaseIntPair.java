/*
 * Mutable holder of two public int fields that implements Sized.
 */
package app.pairs;

import markers.Sized;

public class BaseIntPair implements Sized {
    public int first;
    public int second;
}

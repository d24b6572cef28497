/*
 * Final mutable pair of public ints that implements Sized, outside IntPair's hierarchy.
 */
package app.pairs;

import markers.Sized;

public final class IntPairHolder implements Sized {
    public int first;
    public int second;
}

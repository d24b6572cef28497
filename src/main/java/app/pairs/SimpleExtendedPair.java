/*
 * Extends IntPair with two more public ints, four in total.
 */
package app.pairs;

public final class SimpleExtendedPair extends IntPair {
    public int third;

    public int fourth;
}

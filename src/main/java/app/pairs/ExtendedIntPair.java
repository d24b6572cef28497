/*
 * Extends IntPair with four more public ints, six in total.
 */
package app.pairs;

public final class ExtendedIntPair extends IntPair {

    public int third;

    public int fourth;

    public int fifth;

    public int sixth;
}

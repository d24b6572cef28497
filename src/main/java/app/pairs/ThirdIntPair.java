/*
 * Extends BaseIntPair with a third public int field.
 */
package app.pairs;

public final class ThirdIntPair extends BaseIntPair {
    public int third;
}

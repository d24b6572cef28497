/*
 * Marker interface that adds nothing to Comparable, so implementers only write compareTo.
 */
package Xh;

public interface e_2 extends Comparable {}

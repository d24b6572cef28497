/*
 * Declares no members of its own; implementing it just requires compareTo.
 */
package Xh;

public interface g_2 extends Comparable {}

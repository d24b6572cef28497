/*
 * Empty abstract type with no members; it can only be subclassed, not instantiated.
 */
package app.program;

public abstract class RaceStateMapping {

}

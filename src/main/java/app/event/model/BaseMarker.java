/*
 * Declares an empty abstract base type with no fields or methods of its own.
 */
package app.event.model;

public abstract class BaseMarker {
}

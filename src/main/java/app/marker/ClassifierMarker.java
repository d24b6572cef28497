/*
 * Empty marker interface; implementing it only tags a type and adds no methods.
 */
package app.marker;

public interface ClassifierMarker {
}

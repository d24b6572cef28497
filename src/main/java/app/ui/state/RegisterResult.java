/*
 * Marker interface with no methods, implemented by RegisterSuccess and RegisterEmailResult.
 */
package app.ui.state;

public interface RegisterResult {
}

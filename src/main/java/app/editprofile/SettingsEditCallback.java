/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package app.editprofile;

public interface SettingsEditCallback {
}

/*
 * Declares an empty marker interface that gives implementers no members to provide.
 */
package app.profile;

public interface ProfileMarker {
}

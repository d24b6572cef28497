/*
 * Declares no members; it is an empty marker interface.
 */
package followers;

public interface FollowersFragmentComponent {
}

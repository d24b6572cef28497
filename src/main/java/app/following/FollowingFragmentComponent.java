package app.following;

/**
 * Hilt injector entry for FollowingFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface FollowingFragmentComponent {
}

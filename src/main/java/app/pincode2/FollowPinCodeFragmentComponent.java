package app.pincode2;

/**
 * Hilt injector entry for FollowPinCodeFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface FollowPinCodeFragmentComponent {
}

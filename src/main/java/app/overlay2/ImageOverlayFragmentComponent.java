package app.overlay2;

/**
 * Hilt injector entry for ImageOverlayFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface ImageOverlayFragmentComponent {
}

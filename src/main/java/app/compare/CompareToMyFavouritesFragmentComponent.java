package app.compare;

/**
 * Hilt injector entry for CompareToMyFavouritesFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface CompareToMyFavouritesFragmentComponent {
}

package Zf;

/**
 * Hilt injector entry for ShareResultFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface ShareResultMarker {
}

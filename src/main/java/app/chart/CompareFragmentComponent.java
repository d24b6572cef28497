package app.chart;

/**
 * Hilt injector entry for CompareFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface CompareFragmentComponent {
}

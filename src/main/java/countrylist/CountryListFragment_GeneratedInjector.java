package countrylist;

/**
 * Hilt injector entry for CountryListFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface CountryListFragment_GeneratedInjector {
}

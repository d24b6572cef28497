package country;

/**
 * Hilt injector entry for SettingsEditProfileCountryFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface SettingsCountryInjector {
}

package editname;

/**
 * Hilt injector entry for SettingsEditProfileNameFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface NameFragmentInjector {
}

package app.settings;

/**
 * Hilt injector entry for SettingsFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface SettingsFragmentComponent {
}

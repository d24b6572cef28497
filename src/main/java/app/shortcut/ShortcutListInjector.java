package app.shortcut;

/**
 * Hilt injector entry for ShortcutListFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface ShortcutListInjector {
}

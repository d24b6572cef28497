package app.profile.setup;

/**
 * Hilt injector entry for ProfileSetupRoleFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface ProfileSetupRoleFragmentInjector {
}

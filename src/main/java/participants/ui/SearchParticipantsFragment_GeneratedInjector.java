package participants.ui;

/**
 * Hilt injector entry for SearchParticipantsFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface SearchParticipantsFragment_GeneratedInjector {
}

package participant.detail2;

/**
 * Hilt injector entry for ParticipantDetailAfterFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface ParticipantDetailAfterFragment_GeneratedInjector {
}

package participantdetail;

/**
 * Hilt injector entry for ParticipantDetailBeforeFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface ParticipantDetailBeforeFragment_GeneratedInjector {
}

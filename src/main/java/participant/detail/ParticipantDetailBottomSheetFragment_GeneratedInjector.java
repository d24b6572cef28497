package participant.detail;

/**
 * Hilt injector entry for ParticipantDetailBottomSheetFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface ParticipantDetailBottomSheetFragment_GeneratedInjector {
}

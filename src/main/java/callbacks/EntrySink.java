package callbacks;

/**
 * Receives entries one at a time (MultiStateHolder appends each to its StringBuilder).
 */
public interface EntrySink {
    void appendEntry(Object entry);
}

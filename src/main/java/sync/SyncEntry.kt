package sync

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A saveable entry: its lock flag and whether it is forced; DefinitionLambda's kind 8 saves the
 * two as a pair.
 */
class SyncEntry(val progress: AtomicBoolean, val flag: Boolean)

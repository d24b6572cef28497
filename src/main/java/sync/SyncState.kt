package sync

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A saveable switch state: its lock flag and whether it is enabled; DefinitionLambda's kind 7
 * saves the two as a pair.
 */
class SyncState(val progress: AtomicBoolean, val enabled: Boolean)

// Left out of the build (README): members of DelegatingCallback that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
package app.race

import app.ranking.ParticipantProgress

object DelegatingCallbackLeftOut {
    fun invokeLeftOut(p1: Any?): Any? {
        // getFunctionDelegate
        when (branch) {
        2 -> target as ParticipantProgress
        }
        // onChanged
        when (branch) {
            2 -> (target as ParticipantProgress).invoke(value)
        }
        // equals
        return when (branch) {
            2 -> (target as ParticipantProgress) == delegate
        }
    }
}

package app.transform

import nu.veldezo.event_core.data.model.Profile

/** The participant detail view model's one-argument maps; [kind] selects the body. */
class LiveDataTransforms(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        // The participant's race, once a selection was made.
        15 -> (input as Pair<*, *>).first
        // Whether the signed-in user has Tracx Plus; null without a profile.
        16 -> (input as Profile?)?.participant?.tracxPlus
        // The live passings while something is selected, none otherwise.
        else -> {
            val (selection, passings) = input as Pair<*, *>
            if (selection != null) passings else emptyList<Any?>()
        }
    }
}

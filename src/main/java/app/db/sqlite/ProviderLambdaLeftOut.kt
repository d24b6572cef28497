// Left out of the build (README): kinds 3 and 4 of ProviderLambda name classes (loading.LoadRaceCoroutine,
// producer.Producer, producer.ProducerTask) that stand nowhere in the tree, under these or other names, and
// that no caller builds; they cannot compile under these names.
package app.db.sqlite

import loading.LoadRaceCoroutine
import producer.Producer
import producer.ProducerTask

object ProviderLambdaLeftOut {
    fun invokeLeftOut(costType: Int, payload: Any?): Any? {
        return when (costType) {
            3 -> {
                (payload as LoadRaceCoroutine).start()
                Unit
            }

            // Kind 4 wraps the producer in a task of type 0 without running it.
            4 -> ProducerTask(0, payload as Producer)
            else -> null
        }
    }
}

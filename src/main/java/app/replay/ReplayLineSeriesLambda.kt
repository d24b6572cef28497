package app.replay

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import app.event.model.ParticipantData
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

/**
 * Fills the replay line chart with one series per participant, showing either
 * the speed or the pace of each split depending on [options].
 *
 * Mode 0 runs on the model transaction, mode 1 builds the line series.
 */
class ReplayLineSeriesLambda(
    private val participants: List<ParticipantData>,
    private val options: RaceReplayLineGraphOptions,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Mode 0 expects a model transaction and mode 1 a line-series builder scope; any other
     * receiver type throws on the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                val transaction = receiver as CartesianChartModelProducer.Transaction
                // The nested instance in mode 1 receives the builder scope as its receiver.
                transaction.lineSeries(
                    ReplayLineSeriesLambda(participants, options, 1)
                        as LineCartesianLayerModel.BuilderScope.() -> Unit
                )
            }

            else -> {
                val scope = receiver as LineCartesianLayerModel.BuilderScope
                for (participant in participants) {
                    // Every series starts at zero, followed by one value per split
                    val values = when (options) {
                        RaceReplayLineGraphOptions.Speed ->
                            listOf(0.0) + participant.splitData.map { it.speed ?: 0.0 }

                        RaceReplayLineGraphOptions.Pace ->
                            listOf(0.0) + participant.splitData.map { it.pace ?: 0.0 }
                    }
                    // X values are the indices 0 to n, so series of equal split counts line up by
                    // split.
                    scope.series(values.indices.toList(), values)
                }
            }
        }
    }
}

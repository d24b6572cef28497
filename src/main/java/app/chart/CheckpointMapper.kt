package app.chart

import app.compare.ParticipantWithSplits
import chart.draw.ColorPalette
import nu.veldezo.event_core.data.model.Participant

/**
 * The checkpoint timesheet of the ranking view model: the chosen participant first (when there is
 * one), then the race's other participants, each with its chart colour (the palette's series
 * colours in turn) and as splits the timing loops (checkpoints) of its race.
 */
class CheckpointMapper : suspend (Participant?, List<Participant>) -> List<ParticipantWithSplits> {
    override suspend fun invoke(participant: Participant?, raceParticipants: List<Participant>): List<ParticipantWithSplits> {
        val ordered = listOfNotNull(participant) + raceParticipants.filter { it.id != participant?.id }
        val colors = ColorPalette.LIGHT.colors
        return ordered.mapIndexed { index, item ->
            ParticipantWithSplits(
                (colors[index % colors.size] as Long).toInt(),
                item.race?.timelines.orEmpty(),
                item,
            )
        }
    }
}

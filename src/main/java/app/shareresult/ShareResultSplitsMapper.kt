/*
 * Mapping functions for the share-result view model, picked by index, that chain LiveData sources.
 * They map a participant id to the observed participant (0), a participant to its observed race
 * while starting a race load (1), and a participant id to its mapped splits while starting a
 * participant load (2). Any other index turns a list of sport splits into timings-table rows. The
 * table keeps only some splits per sport, and fewer still on short screens.
 */
package app.shareresult

import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import format.DurationFormat
import kotlinx.coroutines.launch
import mapping.LiveDataMappers
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SportSplits
import java.util.ArrayList

class ShareResultSplitsMapper(
    private val viewModel: ShareResultViewModel,
    private val index: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (index) {
            0 -> {
                val participantId = p0 as Long
                // p0 must be a non-null Long; the repository's observable for that id is returned.
                return viewModel.participantsRepository.observeParticipant(participantId)
            }
            1 -> {
                val participant = p0 as Participant?
                if (participant != null) {
                    // A race load is started only for a non-null participant.
                    val raceId = participant.raceId
                    viewModel.viewModelScope.launch(block = RaceLoadCoroutine(viewModel, raceId))
                }
                // A null participant still gets a source, observing race id -1 instead of
                // returning nothing.
                return viewModel.raceRepository.observeRace(participant?.raceId ?: -1L)
            }
            2 -> {
                val participantId = p0 as Long
                // The participant load is launched before the splits are observed, and both use
                // the same id.
                viewModel.viewModelScope.launch(block = ParticipantLoadCoroutine(viewModel, participantId))
                return viewModel.participantsRepository.observeSplits(participantId).map(LiveDataMappers(27))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = p0 as List<SportSplits>
                val result: Any
                // An empty list gives an empty table with no headers.
                if (list.isEmpty()) {
                    result = emptyList<Any>()
                } else {
                    // Screens under 600dp tall use larger steps, so fewer rows are kept.
                    val isSmallScreen = viewModel.application.resources.configuration.screenHeightDp < 600
                    val arrayList: ArrayList<Any>
                    // A single sport gets no inline header or total time, and its tall-screen
                    // thresholds differ from the multi-sport ones.
                    if (list.size == 1) {
                        val sportSplits = list.first()
                        // Only the first, the last and every n-th split are shown; n grows with the split count
                        val step: Int = if (isSmallScreen) {
                            // E.g. 12 splits on a short screen give step 5, keeping positions 0,
                            // 5, 10 and 11, the last.
                            when (sportSplits.splits.size) {
                                in 1..3 -> 1
                                in 4..10 -> 3
                                in 11..20 -> 5
                                else -> 10
                            }
                        } else {
                            // E.g. 14 splits on a tall screen give step 2, keeping every even
                            // position plus 13, the last.
                            when (sportSplits.splits.size) {
                                in 1..10 -> 1
                                in 11..15 -> 2
                                else -> 5
                            }
                        }
                        arrayList = ArrayList()
                        sportSplits.splits.forEachIndexed { position, split ->
                            val item: TimingsData? =
                                if (position != 0 && position != sportSplits.splits.lastIndex && position % step != 0) {
                                    null
                                } else {
                                    // Hours appear only when the split has at least one whole
                                    // hour; e.g. a 59-minute split is shown without hours.
                                    val showHours = split.time.toHours() != 0L
                                    val time = DurationFormat.format(split.time, showHours, true, null, 20)
                                    val distance = split.formattedDistance()
                                    TimingsData(split.name, time, distance)
                                }
                            if (item != null) {
                                arrayList.add(item)
                            }
                        }
                    } else {
                        arrayList = ArrayList()
                        // Each sport gets its own step from its own split count.
                        for (sportSplits in list) {
                            val step: Int = if (isSmallScreen) {
                                when (sportSplits.splits.size) {
                                    in 1..3 -> 1
                                    in 4..10 -> 3
                                    in 11..20 -> 5
                                    else -> 10
                                }
                            } else {
                                // The ranges 11..30 and 30..50 both contain 30; when takes the
                                // first match, so 30 splits get step 3, and more than 50 get step
                                // 10.
                                when (sportSplits.splits.size) {
                                    in 1..10 -> 1
                                    in 11..30 -> 3
                                    in 30..50 -> 5
                                    else -> 10
                                }
                            }
                            val totalTime = sportSplits.totalTime
                            // The total is formatted with showHours false and a different last
                            // argument than the split times; a null total gives a header with no
                            // time text.
                            val totalTimeText = if (totalTime != null) DurationFormat.format(totalTime, false, true, null, 22) else null
                            // Each sport's header goes before its kept splits, so rows read
                            // header, splits, header, splits.
                            arrayList.add(TimingsTableInlineHeader(sportSplits.sport.iconRes, totalTimeText))
                            val splits = sportSplits.splits
                            val sportItems = ArrayList<TimingsData>()
                            splits.forEachIndexed { position, split ->
                                val item: TimingsData? =
                                    if (position != 0 && position != splits.lastIndex && position % step != 0) {
                                        null
                                    } else {
                                        val showHours = split.time.toHours() != 0L
                                        val time = DurationFormat.format(split.time, showHours, true, null, 20)
                                        val distance = split.formattedDistance()
                                        TimingsData(split.name, time, distance)
                                    }
                                if (item != null) {
                                    sportItems.add(item)
                                }
                            }
                            arrayList.addAll(sportItems)
                        }
                    }
                    // Copied into a read-only List, which is the mapper's result.
                    result = arrayList.toList()
                }
                return result
            }
        }
    }
}

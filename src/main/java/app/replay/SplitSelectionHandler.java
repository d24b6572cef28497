/*
 * Flow collector that ReplayViewModel uses in two modes chosen by kind. Kind 0 takes the current
 * replay time as a Duration, finds the latest split the view model's participant has passed,
 * stores its 1-based number in pendingSelection and publishes every participant's data at that
 * split to highlightedLines. Any other kind takes a pair of graph items and line options and hands
 * them to the map renderer.
 */
package app.replay;

import app.collections.CollectionExtensions;
import app.collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import app.event.model.AthleteParticipantData;
import app.event.model.ParticipantData;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.StateFlowImpl;
import app.lang.Pair;
import kotlin.Unit;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.CompareParticipantsSplitsItem;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.SplitX;
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions;

public final class SplitSelectionHandler implements FlowCollector {
    /**
     * 0 selects the split-tracking branch; every other value selects graph rendering.
     */
    public final int kind;
    public final ReplayViewModel owner;

    public SplitSelectionHandler(ReplayViewModel replayViewModel, int kind) {
        this.kind = kind;
        this.owner = replayViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Duration split = (Duration) obj;
                ReplayViewModel replayViewModel = this.owner;
                // With no segments loaded the emission is ignored.
                boolean empty = replayViewModel.lineSegments.isEmpty();
                Unit unit = Unit.INSTANCE;
                if (!empty) {
                    // Finds the segment of the view model's participant; if segments exist but
                    // none matches, this throws NoSuchElementException.
                    Iterator iterator = ((Iterable) replayViewModel.lineSegments).iterator();
                    CompareParticipantsSplitsItem item;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        item = (CompareParticipantsSplitsItem) iterator.next();
                    } while (item.getParticipantId() != replayViewModel.getParticipantId());
                    List list = item.getSplits();
                    // Walks splits from the end and stops at the first one whose passing time is
                    // set and not later than the replay time. Example: passings at 10, 20 and 30
                    // minutes with a replay time of 25 minutes skip 30 and pick 20, at index 1,
                    // giving split number 2.0.
                    ListIterator listIterator = list.listIterator(list.size());
                    Object candidate;
                    Duration other;
                    do {
                        if (!listIterator.hasPrevious()) {
                            candidate = null;
                            break;
                        }
                        candidate = listIterator.previous();
                        other = ((SplitX) candidate).getPassing();
                    } while (other == null || split.compareTo(other) < 0);
                    SplitX splitX = (SplitX) candidate;
                    // Before the first passing no split qualifies and nothing changes.
                    if (splitX == null) {
                        return unit;
                    }
                    double number = list.indexOf(splitX) + 1.0d;
                    StateFlowImpl selection = replayViewModel.pendingSelection;
                    Double current = (Double) selection.getValue();
                    // The selection state is written only when the number differs from the current
                    // one.
                    if (current == null || current.doubleValue() != number) {
                        Double boxed = new Double(number);
                        selection.updateState(null, boxed);
                    }
                    Double selected = (Double) selection.getValue();
                    if (selected != null) {
                        // Converts the 1-based selection back to an index; participants with fewer
                        // splits get a null split rather than an error.
                        int index = (int) (selected - 1.0d);
                        Iterable iterable = (Iterable) ((StateFlowImpl) replayViewModel.replayProgress.flow).getValue();
                        int size = CollectionExtensions.sizeOrDefault(iterable);
                        ArrayList arrayList = new ArrayList<>(size);
                        for (ParticipantData participantData : (Iterable<ParticipantData>) iterable) {
                            Participant participant = participantData.getParticipant();
                            SplitX participantSplit = (SplitX) CollectionUtils.getOrNull(participantData.getSplitData(), index);
                            int seriesColor = participantData.getSeriesColor();
                            arrayList.add(new AthleteParticipantData(participant, seriesColor, participantSplit));
                        }
                        StateFlowImpl highlightedLines = replayViewModel.highlightedLines;
                        highlightedLines.updateState(null, arrayList);
                    }
                    return unit;
                }
                return unit;
            }
            default: {
                Pair pair = (Pair) obj;
                List items = (List) pair.first;
                RaceReplayLineGraphOptions options = (RaceReplayLineGraphOptions) pair.second;
                // Returns COROUTINE_SUSPENDED when rendering suspends, so the caller waits;
                // otherwise Unit.
                Object result = this.owner.mapRenderer.render(new LineGraphUpdate(items, options, 0), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}

/*
 * Composes the timeline top bar for one event and, when saving is allowed for an active event, a
 * save-event bottom sheet. Every callback is a remembered object bound to the TimelineFragment or
 * its view model. It is rebuilt only when composer.changed reports a different owner, and is
 * otherwise reused across recompositions. Feature flags come from FeatureRegistry, the close-code
 * flag comes from ActiveEventHolder, and the event's name and formatted start date become the
 * bar's title and subtitle.
 */
package app.timeline;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;


import java.util.Collection;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;
import nu.veldezo.event_core.global.Feature;

import app.ui.compose.FragmentComposeLambda;
import app.eventlist.FocusPropertiesHost;
import kotlin.collections.ArraysKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import features.FeatureRegistry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;
import kotlin.Unit;
import event.ActiveEventHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class TimelineContent implements Function2 {
    public final boolean $hasActiveEvent;
    public final boolean $isSaveAllowed;
    public final TimelineFragment $this_setupCompose;
    public final boolean $showFeatures;
    public final boolean $showLiveTracking;
    public final Event event;

    public TimelineContent(Event event, TimelineFragment timelineFragment, boolean showLiveTracking, boolean hasActiveEvent, boolean showFeatures, boolean isSaveAllowed) {
        this.event = event;
        this.$this_setupCompose = timelineFragment;
        this.$showLiveTracking = showLiveTracking;
        this.$hasActiveEvent = hasActiveEvent;
        this.$showFeatures = showFeatures;
        this.$isSaveAllowed = isSaveAllowed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips the body when the low two bits of the changed flags equal 2 and the composer may
        // skip.
        if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            Event eventInfo = this.event;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each remember block reads the next slot in order, so the blocks must run in the same
            // sequence on every composition. Inserting a block before another, or making one
            // conditional, would hand it a slot that belongs to a different block.
            composerImpl.startReplaceableGroup(5004770);
            TimelineFragment timelineFragment = this.$this_setupCompose;
            boolean changed = composerImpl.changed(timelineFragment);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || rememberedValue == empty) {
                // A reference to the fragment's switchEvent method, later passed to the top bar as
                // a plain Function0.
                rememberedValue = new FocusPropertiesHost(0, timelineFragment, TimelineFragment.class, "switchEvent", "switchEvent()V", 0, 10);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            KFunction switchEventFunction = (KFunction) rememberedValue;
            composerImpl.endReplaceableGroup();
            FeatureRegistry featureRegistry = FeatureRegistry.INSTANCE;
            // Each containsAll on a one-element list is true exactly when that feature is in the
            // enabled set. For example, with only PROFILE enabled, containsAll is false and
            // containsAll2 is true.
            boolean containsAll = FeatureRegistry.INSTANCE.getEnabledFeatures().containsAll((Collection) ArraysKt.toList(new Feature[]{Feature.LIVE_TRACKING}));
            boolean containsAll2 = FeatureRegistry.INSTANCE.getEnabledFeatures().containsAll((Collection) ArraysKt.toList(new Feature[]{Feature.PROFILE}));
            composerImpl.startReplaceableGroup(5004770);
            boolean changed2 = composerImpl.changed(timelineFragment);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new FocusPropertiesHost(0, timelineFragment, TimelineFragment.class, "openLastCloseChannel", "openLastCloseChannel()V", 0, 11);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            KFunction openLastCloseChannelFunction = (KFunction) rememberedValue2;
            composerImpl.endReplaceableGroup();
            Event activeEvent = (Event) ActiveEventHolder.activeEvent.getValue();
            // True only when there is an active event and its close code is non-null; with no
            // active event the result is false.
            boolean hasCloseCode = (activeEvent != null ? activeEvent.getCloseCode() : null) != null;
            composerImpl.startReplaceableGroup(5004770);
            boolean changed3 = composerImpl.changed(timelineFragment);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = new FocusPropertiesHost(0, timelineFragment, TimelineFragment.class, "openSettingsScreen", "openSettingsScreen()V", 0, 12);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            KFunction openSettingsFunction = (KFunction) rememberedValue3;
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(5004770);
            boolean changed4 = composerImpl.changed(timelineFragment);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changed4 || rememberedValue4 == empty) {
                // Two TimelineCallback objects bound to the fragment, told apart by the numbers 7
                // and 8, become the bar's first and second click callbacks.
                rememberedValue4 = new TimelineCallback(timelineFragment, 7);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function0 firstCallback = (Function0) rememberedValue4;
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(5004770);
            boolean changed5 = composerImpl.changed(timelineFragment);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (changed5 || rememberedValue5 == empty) {
                rememberedValue5 = new TimelineCallback(timelineFragment, 8);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            Function0 secondCallback = (Function0) rememberedValue5;
            composerImpl.endReplaceableGroup();
            // Arguments go by position: a null modifier, the title, the subtitle and the five
            // callbacks in order. Then come the six flags (showLiveTracking, hasActiveEvent,
            // showFeatures, live tracking enabled, close code present, profile enabled), and 0 for
            // both changed-flag values.
            TimelineTopBar.TimelineTopBar(null, eventInfo.getEventName(), eventInfo.formatDateFrom(), firstCallback, secondCallback, (Function0) switchEventFunction, (Function0) openLastCloseChannelFunction, (Function0) openSettingsFunction, this.$showLiveTracking, this.$hasActiveEvent, this.$showFeatures, containsAll, hasCloseCode, containsAll2, composerImpl, 0, 0);
            // The sheet is composed only when saving is allowed and an event is active; while
            // either is false, no sheet state or save callback is remembered.
            if (this.$isSaveAllowed && this.$hasActiveEvent) {
                // The first argument, true, asks for a sheet state that skips the partially
                // expanded position.
                SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composerImpl, 6, 2);
                EventViewModel timelineViewModel = timelineFragment.getTimelineViewModel();
                composerImpl.startReplaceableGroup(5004770);
                // Keyed on the view model rather than the fragment, so the save reference is
                // rebuilt when getTimelineViewModel() returns a different object.
                boolean changed6 = composerImpl.changed(timelineViewModel);
                Object rememberedValue6 = composerImpl.rememberedValue();
                if (changed6 || rememberedValue6 == empty) {
                    rememberedValue6 = new FocusPropertiesHost(0, timelineViewModel, EventViewModel.class, "saveAlreadyOpenedEvent", "saveAlreadyOpenedEvent()V", 0, 13);
                    composerImpl.updateRememberedValue(rememberedValue6);
                }
                KFunction saveFunction = (KFunction) rememberedValue6;
                composerImpl.endReplaceableGroup();
                // Passes the save reference, the sheet state and, as the Function3 body, a
                // composable lambda around FragmentComposeLambda bound to the fragment.
                TimelineSaveSheet.SaveEventSheet((Function0) saveFunction, sheetState, (Function3) ComposableLambdaKt.composableLambda(composerImpl, 947077574, true, new FragmentComposeLambda(2, timelineFragment)), composerImpl, 0);
            }
        }
        return Unit.INSTANCE;
    }
}

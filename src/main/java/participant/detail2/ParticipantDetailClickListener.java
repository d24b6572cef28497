/*
 * Routes a click on a participant detail screen to an analytics call and a navigation, chosen by
 * the type index fixed at construction. Index 0 opens the ranking list and 1 the share
 * destination, each after tracking an event tagged with the participant id. Any other index picks
 * between two TracxPlus destinations based on the view model's profile state. The NavController
 * comes from the fragment's statsLogger Lazy and is cast on each use.
 */
package participant.detail2;

import analytics.AnalyticsEvent;

import app.ranking.SenderHolder;

import androidx.navigation.NavController;

import participant.detail.ParticipantDetailViewModel;
import participant.detail.ActionToTracxPlus;

import app.race.ui.ContextUtils;
import event.ActiveEventHolder;
import kotlin.Lazy;

import android.view.View;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment;

public final class ParticipantDetailClickListener implements View.OnClickListener {
    public final int type;
    public final ParticipantDetailAfterFragment fragment;
    public final Participant participant;

    public ParticipantDetailClickListener(ParticipantDetailAfterFragment fragment, Participant participant, int type) {
        this.type = type;
        this.fragment = fragment;
        this.participant = participant;
    }

    @Override
    public final void onClick(View view) {
        Participant participant = this.participant;
        ParticipantDetailAfterFragment participantDetailAfterFragment = this.fragment;
        switch (this.type) {
            case 0: {
                ParticipantDetailAfterFragment.Companion companion = ParticipantDetailAfterFragment.Companion;
                long participantId = participant.getId();
                SenderHolder preferences = participantDetailAfterFragment.getViewModel().preferences;
                // Tracking happens before navigation, so the event is recorded even if the
                // navigate call then throws.
                AnalyticsEvent event = new AnalyticsEvent("participant_detail_click_show_rankings", new app.analytics.event.AnalyticsEvent(participantId));
                preferences.getSender().track(event);
                ((NavController) participantDetailAfterFragment.statsLogger.getValue()).navigate(R.id.action_participantDetailBottomSheetFragment_to_ranking_list);
                return;
            }
            case 1: {
                ParticipantDetailAfterFragment.Companion companion = ParticipantDetailAfterFragment.Companion;
                ParticipantDetailViewModel viewModel = participantDetailAfterFragment.getViewModel();
                long participantId = participant.getId();
                SenderHolder preferences = viewModel.preferences;
                AnalyticsEvent event = new AnalyticsEvent("participant_detail_click_share_result", new app.analytics.event.AnalyticsEvent(participantId));
                preferences.getSender().track(event);
                // The destination comes from ActiveEventHolder's overlay data for this
                // participant, and navigation goes through ContextUtils.navigateSafely instead of
                // a direct navigate call.
                ContextUtils.navigateSafely((NavController) participantDetailAfterFragment.statsLogger.getValue(), ActiveEventHolder.getDynamicOverlayData().getNavDirections(participant));
                return;
            }
            default: {
                ParticipantDetailAfterFragment.Companion companion = ParticipantDetailAfterFragment.Companion;
                Boolean bool = (Boolean) participantDetailAfterFragment.getViewModel().getProfileState().getValue();
                // A null profile state counts as false, so before any value is set the click goes
                // to the tracxPlusSubscribe action.
                boolean isSubscribed = bool != null ? bool.booleanValue() : false;
                // statsLogger is cast to NavController, so it must hold one; the cast throws
                // ClassCastException otherwise.
                Lazy converterLazy = participantDetailAfterFragment.statsLogger;
                if (isSubscribed) {
                    long participantId = participant.getId();
                    // True leads to ActionToTracxPlus with the participant id and race id.
                    ContextUtils.navigateSafely((NavController) converterLazy.getValue(), new ActionToTracxPlus(participantId, participant.getRaceId()));
                } else {
                    long participantId = participant.getId();
                    ((NavController) converterLazy.getValue()).navigate(R.id.action_participantDetailBottomSheetFragment_to_tracxPlusSubscribe);
                }
                return;
            }
        }
    }
}

/*
 * Handles taps on a participant detail view for one fragment and participant. Kind 0 records a
 * show-on-map analytics event with the participant id, then navigates to a destination built from
 * the participant id and race id. Any other kind records a show-rankings event and navigates by
 * the ranking-list action id. In both branches the event is tracked before navigation, and the
 * NavController comes from the fragment's statsLogger value.
 */
package app.ui.participant;

import analytics.AnalyticsEvent;
import app.ranking.SenderHolder;
import androidx.navigation.NavController;
import args.ArgsKey;
import app.hash.ValueHelpers;
import app.race.ui.ContextUtils;
import params.ParticipantParam;
import android.view.View;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment;
import participant.detail.ParticipantDetailViewModel;

public final class ParticipantClickListener implements View.OnClickListener {
    /**
     * 0 selects the map branch; every other value selects the rankings branch.
     */
    public final int kind;
    public final ParticipantDetailDuringFragment fragment;
    public final Participant participant;

    public ParticipantClickListener(ParticipantDetailDuringFragment fragment, Participant participant, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.participant = participant;
    }

    @Override
    public final void onClick(View it) {
        ParticipantDetailDuringFragment fragment = this.fragment;
        Participant participant = this.participant;
        switch (kind) {
            case 0: {
                ArgsKey companion = ParticipantDetailDuringFragment.Companion;
                ParticipantDetailViewModel viewModel = fragment.getViewModel();
                long participantId = participant.getId();
                // Tracking goes through the view model's preferences holder, and the event is
                // handed to whatever its getSender() returns.
                SenderHolder tracker = viewModel.preferences;
                AnalyticsEvent event = new AnalyticsEvent("participant_detail_click_show_on_map", new ParticipantParam(participantId));
                tracker.getSender().track(event);
                // The cast throws ClassCastException if statsLogger's value isn't a NavController.
                // The helper receives 4, then the participant id, then the race id.
                ContextUtils.navigate((NavController) fragment.statsLogger.getValue(), com.bumptech.glide.e_2.f(4, participant.getId(), participant.getRaceId()));
                return;
            }
            default: {
                ArgsKey companion = ParticipantDetailDuringFragment.Companion;
                long participantId = participant.getId();
                SenderHolder tracker = fragment.getViewModel().preferences;
                AnalyticsEvent event = new AnalyticsEvent("participant_detail_click_show_rankings", new ParticipantParam(participantId));
                tracker.getSender().track(event);
                // The ranking-list action resource id is passed together with the NavController;
                // in this branch the participant id is used only for the analytics event.
                ValueHelpers.subscribeWithIndex(R.id.action_participantDetailBottomSheetFragment_to_ranking_list, (NavController) fragment.statsLogger.getValue());
                return;
            }
        }
    }
}

/*
 * Dialog button listener for a ParticipantDetailBottomSheetFragment with two modes chosen by
 * $r8$classId; the clicked button index is never read. Mode 0 gets a NavController from the
 * fragment's getNavArgs value and passes it, with the profile action id, to
 * ValueHelpers.subscribeWithIndex. Any other mode opens a store link built from the active event's
 * external link.
 */
package participant.detail;

import android.content.DialogInterface;

import androidx.navigation.NavController;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import event.ActiveEventHolder;
import app.hash.ValueHelpers;
import kotlin.reflect.KProperty;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;
import app.ui2.UiHelpers;

public final class ParticipantDetailClickListener implements DialogInterface.OnClickListener {
    public final int $r8$classId;
    public final ParticipantDetailBottomSheetFragment f$0;

    public ParticipantDetailClickListener(ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment, int mode) {
        this.$r8$classId = mode;
        this.f$0 = participantDetailBottomSheetFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                // getNavArgs().getValue() is cast to NavController, so a value of any other type
                // throws ClassCastException here.
                ValueHelpers.subscribeWithIndex(R.id.action_participantDetailBottomSheetFragment_to_profile, (NavController) participantDetailBottomSheetFragment.getNavArgs().getValue());
                return;
            default:
                Event event = (Event) ActiveEventHolder.currentEvent.getValue();
                // When no event is active, null is passed on as the link instead of stopping here.
                UiHelpers.openStoreLink(participantDetailBottomSheetFragment, event != null ? event.getExternalLink() : null);
                return;
        }
    }
}

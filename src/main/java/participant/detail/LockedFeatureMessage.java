/*
 * Function0 that picks one of two behaviours by $r8$classId for a single
 * ParticipantDetailBottomSheetFragment. Mode 0 inflates a ShieldController into the fragment
 * binding's container and styles it as an error message. The title shows the unable_to_follow
 * string, the body shows athlete_didnt_unlock_this_feature, and an icon is added. Mode 0 then
 * returns the controller. Any other mode sets the view model's showDialog to false and returns
 * Unit.
 */
package participant.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import app.binding4.ItemParticipantStatsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;
import app.overlay.ShieldController;

public final class LockedFeatureMessage implements Function0 {
    public final int $r8$classId;
    public final ParticipantDetailBottomSheetFragment f$0;

    public LockedFeatureMessage(ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment, int mode) {
        this.$r8$classId = mode;
        this.f$0 = participantDetailBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                ShieldController shieldController = ShieldController.Companion.inflate(participantDetailBottomSheetFragment.getBinding().container);
                View view = shieldController.getParent();
                // The string is read through the shield view's context, so it follows that view's
                // configuration.
                String string = view.getContext().getString(R.string.unable_to_follow);
                ItemParticipantStatsBinding binding = shieldController.getBinding();
                // fourthView is cast to TextView and made visible (0 is View.VISIBLE) in the same
                // step that gives it text.
                TextView title = (TextView) binding.fourthView;
                title.setVisibility(0);
                title.setText(string);
                shieldController.showMessageRes(R.string.athlete_didnt_unlock_this_feature);
                shieldController.showIcon();
                // defErrorColor is resolved from the view's context and applied as a color filter
                // to the secondView ImageView.
                int color = view.getContext().getColor(R.color.defErrorColor);
                ((ImageView) binding.secondView).setColorFilter(color);
                shieldController.isError = true;
                return shieldController;
            default:
                // This branch touches only the view model's showDialog state and builds no view.
                participantDetailBottomSheetFragment.getViewModel().showDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

package participant.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import binding.ShieldBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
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
        // Mode 0 builds the "unable to follow" shield and returns it; any other mode clears
        // showDialog and returns Unit.
        switch (this.$r8$classId) {
            case 0:
                KProperty[] delegates = ParticipantDetailBottomSheetFragment.delegatedProperties;
                float offset = ShieldController.defaultOffset;
                // The shield is tied to the binding's container, so the binding must still exist,
                // meaning the view must not be destroyed.
                ShieldController shieldController = com.google.common.reflect.d_2.r(participantDetailBottomSheetFragment.getBinding().container);
                View view = shieldController.view;
                String string = view.getContext().getString(R.string.unable_to_follow);
                ShieldBinding binding = shieldController.binding;
                TextView title = (TextView) binding.title;
                // 0 is View.VISIBLE; the title is made visible before its text is set.
                title.setVisibility(0);
                title.setText(string);
                shieldController.setMessage(R.string.athlete_didnt_unlock_this_feature);
                shieldController.showIcon();
                // The error tint and isError flag go together, so the controller is left in its
                // error state.
                int color = view.getContext().getColor(R.color.defErrorColor);
                ((ImageView) binding.icon).setColorFilter(color);
                shieldController.isError = true;
                return shieldController;
            default:
                KProperty[] delegates2 = ParticipantDetailBottomSheetFragment.delegatedProperties;
                participantDetailBottomSheetFragment.getDetailViewModel().showDialog.k(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Click handler for CompareFragment whose behaviour is fixed by a selector. Selector 0 goes back
 * up the navigation stack, and any other value opens race replay for the participant and race this
 * fragment was opened with.
 */
package app.chart;

import android.view.View;

import analytics.AnalyticsEvent;

import app.race.ui.ContextUtils;

import androidx.navigation.NavController;

import nu.veldezo.event_core.feature.plus.compare.CompareFragment;

public final class CompareClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CompareFragment f$0;

    public /* synthetic */ CompareClickListener(CompareFragment compareFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = compareFragment;
    }

    @Override
    public final void onClick(View view) {
        CompareFragment compareFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                compareFragment.getFragmentLazy().getValue().navigateUp();
                return;
            default:
                // It reuses the fragment's own arguments, so the replay shows the same participant
                // and race as the compare screen.
                NavController navController = compareFragment.getFragmentLazy().getValue();
                CompareFragmentArgs args = compareFragment.getArgs();
                ContextUtils.navigate(navController, new ActionCompareToRaceReplay(args.participantId, args.raceId));
                return;
        }
    }
}

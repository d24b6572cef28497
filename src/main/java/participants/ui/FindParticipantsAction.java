/*
 * Zero-argument callback for FindParticipantsFragment whose kind picks one of two actions, each
 * returning Unit. Kind 0 navigates to the settings fragment. Any other kind asks
 * FindParticipantsViewModel for the next page of participants by launching
 * LoadParticipantsByQueryCoroutine with the pagination's next link.
 */
package participants.ui;


import app.dispatch2.CoroutineLauncher;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;


import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;
import nu.veldezo.shared.data.model.Pagination;

import kotlin.reflect.KProperty;

import kotlin.Unit;

public final class FindParticipantsAction implements Function0 {
    public final int kind;
    public final FindParticipantsFragment fragment;

    public FindParticipantsAction(FindParticipantsFragment findParticipantsFragment, int i10) {
        this.kind = i10;
        this.fragment = findParticipantsFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        final FindParticipantsFragment this$0 = this.fragment;
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                KProperty[] kPropertyArr = FindParticipantsFragment.propertyReferences;
                ((NavController) this$0.getLifecycleHelper().getValue()).navigate(R.id.action_findParticipantsFragment_to_settingsFragment);
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                KProperty[] kPropertyArr2 = FindParticipantsFragment.propertyReferences;
                FindParticipantsViewModel viewModel = this$0.getViewModel();
                Pagination pagination = viewModel.getPagination();
                String link;
                // Nothing happens when pagination is null or its links have no next URL, so
                // repeated calls once no next link exists start no coroutine.
                if (pagination != null && (link = pagination.getLinks().getNext()) != null) {
                    // viewModelScope cancels the coroutine when the view model is cleared.
                    CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new LoadParticipantsByQueryCoroutine(viewModel, link, null), 3);
                }
                return unit2;
        }
    }
}

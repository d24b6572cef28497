/*
 * Zero-argument callback for SearchParticipantsFragment whose kind picks one of two actions, each
 * returning Unit. Kind 0 opens the settings fragment. Any other kind loads the next page through
 * ParticipantsViewModel by launching LoadParticipantsPageCoroutine with the next link, reading the
 * view model's pagination field directly rather than through a getter.
 */
package participants.ui;


import app.dispatch2.CoroutineLauncher;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;


import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment;
import nu.veldezo.shared.data.model.Pagination;

import kotlin.reflect.KProperty;

import kotlin.Unit;

public final class ParticipantsAction implements Function0 {
    public final int kind;
    public final SearchParticipantsFragment fragment;

    public ParticipantsAction(SearchParticipantsFragment searchParticipantsFragment, int i10) {
        this.kind = i10;
        this.fragment = searchParticipantsFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        final SearchParticipantsFragment this$0 = this.fragment;
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                KProperty[] kPropertyArr = SearchParticipantsFragment.propertyReferences;
                ((NavController) this$0.getLifecycleHelper().getValue()).navigate(R.id.action_searchParticipantsFragment_to_settingsFragment);
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                KProperty[] kPropertyArr2 = SearchParticipantsFragment.propertyReferences;
                ParticipantsViewModel viewModel = this$0.getViewModel();
                Pagination pagination = viewModel.pagination;
                String link;
                // A null pagination or a missing next link skips the load, so extra calls once no
                // next link exists start nothing.
                if (pagination != null && (link = pagination.getLinks().getNext()) != null) {
                    // The launch is tied to viewModelScope and is cancelled when the view model is
                    // cleared.
                    CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new LoadParticipantsPageCoroutine(viewModel, link, null), 3);
                }
                return unit2;
        }
    }
}

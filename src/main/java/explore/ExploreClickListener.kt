package explore

import android.view.View
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * Clicks on the explore toolbar buttons. Kind 1, the following button (ExploreActionHandler kind 4
 * sets it up), opens the favourites screen.
 */
class ExploreClickListener(val fragment: ExploreFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.navArgs.navigate(R.id.favoritesFragment)
    }
}

package app.ranking

import android.view.View
import nu.veldezo.event_core.databinding.FragmentSearchRankingsBinding

/** Binds the search rankings layout; throws when one of its required views is missing. */
val searchRankingsBinder: (View) -> FragmentSearchRankingsBinding = FragmentSearchRankingsBinding::bind

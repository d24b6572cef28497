/*
 * Lazy producers for view model and argument lookups; each one runs only when invoked.
 */
package app.ranking

import androidx.fragment.app.Fragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

/**
 * Uses the activity's store, extras and factory, so the view model is scoped to the activity.
 */
fun SearchRankingFragment.activityViewModelStore() = { requireActivity().viewModelStore }

fun SearchRankingFragment.activityCreationExtras() = { requireActivity().defaultViewModelCreationExtras }

fun SearchRankingFragment.activityViewModelFactory() = { requireActivity().defaultViewModelProviderFactory }

/**
 * Throws IllegalStateException when the fragment has no arguments.
 */
fun SearchRankingFragment.navArguments() = {
    val fragment: Fragment = this
    fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

fun SearchRankingFragment.fragmentProducer() = { this }

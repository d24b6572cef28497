/*
 * Pairs a ranking with a flag for whether it is selected.
 */
package app.event.model

import nu.veldezo.event_core.data.model.Ranking

data class SelectableRanking(val ranking: Ranking, val selected: Boolean)

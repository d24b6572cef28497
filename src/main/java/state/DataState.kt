package state

/**
 * State of a tracked entry as the data layer reports it: nothing yet, loading, live with its current
 * stats, or finished with its final stats. AppUtils.toUiModel maps it to the screen's [uistate.UiState].
 */
sealed interface DataState

object DataStateIdle : DataState

object DataStateLoading : DataState

data class DataStateLive(val entry: Any?, val stats: Any?) : DataState

data class DataStateFinished(val entry: Any?, val stats: Any?) : DataState

package uistate

/**
 * What the screen shows for a tracked entry, mapped one to one from [state.DataState] by
 * AppUtils.toUiModel: idle, loading, live or finished, the last two with the entry and its stats.
 */
sealed interface UiState

object UiStateIdle : UiState

object UiStateLoading : UiState

data class UiStateLive(val entry: Any?, val stats: Any?) : UiState

data class UiStateFinished(val entry: Any?, val stats: Any?) : UiState

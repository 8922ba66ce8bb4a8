package app.dialog

/** What a page's view model reports for its screen: loading, ready, or failed with an optional message. */
sealed class UiState

object LoadingState : UiState()

object ReadyState : UiState()

class ErrorState(val message: String?) : UiState()

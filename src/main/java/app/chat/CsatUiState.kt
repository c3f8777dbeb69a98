package app.chat

/**
 * Only Success carries data; Hidden and Dismissed are singletons.
 */
sealed class CsatUiState {
    object Hidden : CsatUiState()
    object Dismissed : CsatUiState()
    data class Success(val showCsat: Boolean) : CsatUiState()
}

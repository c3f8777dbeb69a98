package app.chat

/**
 * Only Success and Shown carry data; the other states are singletons.
 */
sealed class CsatUiState {
    object Idle : CsatUiState()
    object Loading : CsatUiState()
    data class Shown(val showCsat: Boolean) : CsatUiState()
    object Hidden : CsatUiState()
    object Dismissed : CsatUiState()
    data class Success(val showCsat: Boolean) : CsatUiState()
}

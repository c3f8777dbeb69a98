/*
 * Loads a room's CSAT state into csatState, posting Loading, then Shown with the result or
 * Shown(true) on failure.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ChatViewModel.getCsat(id: Long) {
	viewModelScope.launch {
		csatState.postValue(CsatUiState.Loading)

		getCsatUseCase.getCsat(id)
			.onSuccess { data ->
				csatState.postValue(CsatUiState.Shown(data))
			}.onFailure {
				csatState.postValue(CsatUiState.Shown(true))
			}
	}
}

/*
 * Turns each gift-with-purchase state into the error text held in a shared MutableState, so the
 * screen shows an Error's message and clears the text for any other state.
 */
package app.cart.ui6

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.cart.presentation.GwpState
import app.cart.presentation.getEligibleGwp
import app.cart.presentation.SuperCartViewModel
import kotlinx.coroutines.launch

class ErrorMessageHandler(
    val viewModel: SuperCartViewModel,
    val errorMessage: MutableState<String>,
): (GwpState) -> Unit {
    override operator fun invoke(gwpState: GwpState) {
        when(gwpState) {
            is GwpState.Error -> {
                errorMessage.value = gwpState.message

                // When the second sentence says another gift can be claimed, fetch the eligible gifts again
                val errorDesc = gwpState.message.split(".")
                // Splitting "A. B" gives ["A", " B"], so the search text starts with a space to
                // match the one after the period; a message with no period gives one piece and
                // never triggers a refetch.
                if ((errorDesc.size > 1) && errorDesc[1].contains(" Kamu berhak untuk dapetin hadiah yang lain ya")) {
                    // Runs in viewModelScope, so the fetch is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch { viewModel.getEligibleGwp() }
                }
            }
            else -> {
                errorMessage.value = ""
            }
        }
    }
}

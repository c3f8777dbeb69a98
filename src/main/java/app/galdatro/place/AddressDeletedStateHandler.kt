/*
 * Reacts to the result of deleting an address in SearchPlaceActivity. Fail shows its message as an
 * error, and Loading and Idle are ignored. Success shows a confirmation, resets the address form
 * to Default and the place search to Empty, then reloads the address history in the view model's
 * scope.
 */
package app.galdatro.place

import welrotra.bottomsheet.AddressPageState
import androidx.lifecycle.viewModelScope
import app.result.LoginResult
import com.fendavel.shop.R
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity
import kotlinx.coroutines.launch
import util.ValueUtils

internal class AddressDeletedStateHandler(
    private val activity: SearchPlaceActivity
) : (LoginResult) -> Unit {
    override fun invoke(result: LoginResult) {
        when (result) {
            is LoginResult.Loading, is LoginResult.Idle -> Unit
            is LoginResult.Fail ->
                ValueUtils.showError(activity.findViewById(android.R.id.content), Exception(result.message))
            is LoginResult.Success -> {
                ValueUtils.showMessage(
                    activity.findViewById(android.R.id.content),
                    activity.getString(R.string.address_deleted_notification)
                )
                activity.viewModel.addressFormState.value = AddressPageState.Default
                val viewModel = activity.viewModel
                viewModel.placeSearchState.value = SearchPlaceResult.Empty
                // getAddressHistory runs inside viewModelScope, so the reload is cancelled along
                // with the view model rather than being tied to this handler.
                viewModel.viewModelScope.launch {
                    viewModel.getAddressHistory()
                }
            }
        }
    }
}

/*
 * Holds the address-edit screen's repositories and the LiveData its observers watch for
 * instruction, delete and save results. Instructions load on creation, while delete and update are
 * suspend calls that must be run from a coroutine.
 */
package app.addressedit

import kotlinx.coroutines.coroutineScope


import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import app.result.LocationInstructionsResult
import app.result.LoginResult
import app.result.ProfileResult
import customer.api.CustomerAddressApi
import kotlinx.coroutines.launch
import location.service.LocationApi

class EditAddressViewModel(
    val locationRepository: LocationApi,
    val customerDataRepository: CustomerAddressApi,
) : ViewModel() {

    init {
        // viewModelScope is cancelled when the ViewModel is cleared, so an unfinished fetch stops
        // with it.
        viewModelScope.launch {
            FetchLocationInstructionCoroutine()
        }
    }

    val addressLiveData = MutableLiveData<CustomerAddressDataModel>(CustomerAddressDataModel())
    var locationInstructionsLiveData: MutableLiveData<LocationInstructionsResult> =
        MutableLiveData(LocationInstructionsResult.Loading)
    var deleteResultLiveData: MutableLiveData<LoginResult> = MutableLiveData(LoginResult.Loading)
    var saveResultLiveData: MutableLiveData<ProfileResult> = MutableLiveData(ProfileResult.Loading)

    suspend fun deleteCustomerAddress(id: String) = DeleteCustomerAddressCoroutine(id)

    /**
     * coroutineScope suspends until every child the lambda launches in it has finished, so this
     * call returns only after that work.
     */
    suspend fun updateAddress(address: CustomerAddressDataModel) =
        coroutineScope { UpdateAddressSuspendLambda(this@EditAddressViewModel, address)(this) }
}

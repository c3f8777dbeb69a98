/*
 * Backs the edit-account screen: deactivation, profile update and deactivation-content loading
 * each launch a coroutine in viewModelScope that calls a top-level function with this view model.
 * Those functions read the repositories and session through the public constructor properties.
 * They send results to the three LiveData fields with postValue, so they may finish on any thread.
 */
package app.account2

import app.analytics.events.CollectiveAnalyticsHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.customer.network.model.request.CustomerDataRequest
import kotlinx.coroutines.launch
import customer.api.CustomerAccountApi
import customer.api.CustomerAddressApi
import session.UserSession
import app.state3.ActionResult
import app.state3.CustomerState
import app.state3.ProductDataResult

class EditAccountViewModel(
    val accountRepository: CustomerAccountApi,
    val customerDataRepository: CustomerAddressApi,
    val accountAnalytics: CollectiveAnalyticsHolder,
    val userSession: UserSession
) : ViewModel() {

    private val _deactivateContentLiveData = MutableLiveData<ProductDataResult>(ProductDataResult.Empty)
    /**
     * Shares the object held in _deactivateContentLiveData and starts as Empty until content
     * arrives.
     */
    val deactivateContentLiveData: MutableLiveData<ProductDataResult> = _deactivateContentLiveData
    private val _deactivateAccountLiveData =
        MutableLiveData<ActionResult>(ActionResult.Pending)
    /**
     * The getter returns the private object on every read; it starts as Pending before any
     * request.
     */
    val deactivateAccountLiveData: MutableLiveData<ActionResult> get() = _deactivateAccountLiveData
    private val _updateCustomerLiveData = MutableLiveData<CustomerState>(CustomerState.Empty)
    val updateCustomerLiveData: MutableLiveData<CustomerState> = _updateCustomerLiveData

    fun deactivateAccount() {
        viewModelScope.launch { app.account2.deactivateAccount(this@EditAccountViewModel) }
    }

    fun updateCustomerData(request: CustomerDataRequest) {
        viewModelScope.launch { app.account2.updateCustomerData(this@EditAccountViewModel, request) }
    }

    fun loadDeactivateAccountState() {
        viewModelScope.launch { loadDeactivateAccountContent(this@EditAccountViewModel) }
    }
}

/*
 * Address states with Idle, Success and Fail outcomes.
 */
package app.state

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

sealed class CustomerAddressState {
    object Idle : CustomerAddressState()
    /**
     * Success wraps a List, which the type allows to be empty, so an empty result still counts as
     * Success.
     */
    data class Success(val customerAddressDataModel: List<CustomerAddressDataModel>) : CustomerAddressState()
    data class Fail(val message: String) : CustomerAddressState()
}

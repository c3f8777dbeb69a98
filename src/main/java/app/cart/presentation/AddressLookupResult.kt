/*
 * Holds an address lookup outcome: an address, or a possibly null failure message.
 */
package app.cart.presentation

import app.ui.model.AddressUIModel

sealed class AddressLookupResult {
    data class Failed(val message: String?) : AddressLookupResult()
    data class Success(val address: AddressUIModel) : AddressLookupResult()
}

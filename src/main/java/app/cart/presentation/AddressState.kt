/*
 * Represents the cart's address loading outcome: nothing yet, a loaded address with a
 * change-address flag, or a failure message.
 */
package app.cart.presentation

import app.ui.model.AddressUIModel

sealed class AddressState {
    object Empty : AddressState()

    data class Success(val addressDataModel: AddressUIModel, val changeAddress: Boolean) : AddressState()

    data class Fail(val message: String) : AddressState()
}

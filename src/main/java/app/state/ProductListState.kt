/*
 * Two states only: Idle, or Success holding one FloatingButtonModel.
 */
package app.state

import app.customer.address.FloatingButtonModel

sealed class ProductListState {

    object Idle : ProductListState()

    data class Success(
        val data: FloatingButtonModel,
    ) : ProductListState()

}

/*
 * Customer loading result: Empty, Fail with a message, or Success holding the CustomerDataModel.
 * Being sealed, it can be matched exhaustively.
 */
package app.state3

import com.fendavel.shop.data.customer.model.CustomerDataModel

sealed class CustomerState {
    object Empty : CustomerState()
    data class Fail(val message: String) : CustomerState()
    data class Success(val data: CustomerDataModel) : CustomerState()
}
